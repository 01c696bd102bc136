/*
 * Binds the received-destination PoiInfo list to rows that show a name, a distance, an icon, a
 * check box and action buttons. In mode 0 (browse) the icon, distance and walk button show, the
 * activity's map mode picks send-to-car or route planning, and a tap opens the map detail. In mode
 * 1 (select) only the check box shows and a tap toggles it. checkedStates is indexed like items
 * and shared with the per-row listeners. All listeners are rebuilt on every getView, so each
 * carries the row's current position and item.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

import java.util.List;

class PoiListAdapter extends BaseAdapter {
    List<PoiInfo> items;
    /**
     * 0 is browse and 1 is select; any other value shows the select layout but attaches no new row
     * click listener.
     */
    int mode = 0;

    public PoiListAdapter(ReceivedDestinationActivity activity, Context context, List<PoiInfo> items, List<Boolean> checked, int mode) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = checked;
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        // A null items list shows an empty list.
        return this.items != null ? this.items.size() : 0;
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.poi_list_item, null);
            holder = new ItemViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.addressView = (TextView) convertView.findViewById(R.id.area_tv);
            holder.container = convertView.findViewById(R.id.leftlayout);
            holder.distanceView = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.sendToCarButton = (ImageButton) convertView.findViewById(R.id.sendtocar_btn);
            holder.walkButton = (ImageButton) convertView.findViewById(R.id.startWalkNavigation);
            holder.walkButton.setVisibility(View.VISIBLE);
            holder.routePlanButton = (ImageButton) convertView.findViewById(R.id.btn_select2route_id);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.radio_cb);
            holder.icon = (ImageView) convertView.findViewById(R.id.poi_type_img);
            holder.icon.setImageResource(R.drawable.icn_fav_destination);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // A new truncating pre-draw listener is added on each bind; it removes itself on its first
        // pre-draw.
        holder.addressView.getViewTreeObserver().addOnPreDrawListener(new PreDrawTextTruncator(this, holder));
        PoiInfo info = this.items.get(position);
        // Button listeners capture this row's PoiInfo at bind time, replacing those of any earlier
        // item the recycled row showed.
        holder.sendToCarButton.setOnClickListener(new ReceivedSendToCarClickListener(this, info));
        holder.walkButton.setOnClickListener(new StartWalkNavigationListener(this, info));
        holder.routePlanButton.setOnClickListener(new ReceivedSelectRouteClickListener(this, info));
        holder.nameView.setText(info.getName());
        holder.addressView.setVisibility(View.GONE);
        // y and x are stored in millionths of a degree, with y the latitude and x the longitude;
        // e.g. y = 39908692 gives 39.908692. PoiConverter measures the distance from the current
        // position and formats it.
        holder.distanceView.setText(PoiConverter.formatDistance(PoiConverter.distanceFromCurrent(new LatLng(Double.valueOf(info.getY()).doubleValue() / 1000000.0d, Double.valueOf(info.getX()).doubleValue() / 1000000.0d))));

        //显示方式
        if (this.mode == 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.walkButton.setVisibility(View.VISIBLE);

            //根据界面模式显示发送或选择按钮
            if (this.activity.getMapMode() == 0) {
                holder.sendToCarButton.setVisibility(View.VISIBLE);
                holder.routePlanButton.setVisibility(View.GONE);
            } else if (this.activity.getMapMode() == 1) {
                holder.sendToCarButton.setVisibility(View.GONE);
                holder.routePlanButton.setVisibility(View.VISIBLE);
            }

        } else {
            holder.icon.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.INVISIBLE);
            holder.sendToCarButton.setVisibility(View.INVISIBLE);
            holder.routePlanButton.setVisibility(View.INVISIBLE);
            holder.walkButton.setVisibility(View.INVISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // The new listener is attached before setChecked, so restoring the stored flag reaches a
        // listener for this position, which ignores it as unchanged; otherwise a recycled row's
        // old listener would update a different position.
        holder.checkBox.setOnCheckedChangeListener(new ItemCheckChangeListener(this, position));
        holder.checkBox.setChecked(this.checkedStates.get(position).booleanValue());
        // Row taps open the detail in browse mode and toggle the check box in selection mode.
        if (this.mode == 0) {
            holder.container.setOnClickListener(new ReceivedPoiDetailClickListener(this, position));
        } else if (this.mode == 1) {
            holder.container.setOnClickListener(new ItemToggleClickListener(this, holder, position));
        }
        return convertView;
    }

    final ReceivedDestinationActivity activity;
    private Context context;
    private LayoutInflater inflater;
    List<Boolean> checkedStates;
}
