/*
 * Binds a list of PoiInfo records to history rows, each showing a name, an area line, the distance
 * from the current position, and either action buttons or a check box. In mode 0 a row shows its
 * icon, its distance and one of two action buttons chosen by the activity's map mode, and tapping
 * the row opens the POI. Any other mode shows the check box instead, and in mode 1 tapping the row
 * toggles it. The pois and checked lists are stored as passed and read by the same position, so
 * checked needs an entry for every POI. The button handlers call back into the owning activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

class HistoryPoiListAdapter extends BaseAdapter {

    /**
     * Receives the send-to-car and route-plan calls and is asked for the map mode on every bind.
     */
    final HistoryDestinationActivity activity;

    private Context context;
    private LayoutInflater inflater;
    /**
     * A null list makes getCount return 0, so no rows are bound.
     */
    List<PoiInfo> pois;
    /**
     * One flag per entry of pois, read at the same position to restore each row's check box.
     */
    List<Boolean> checked;
    /**
     * 0 shows action buttons and opens the POI on a row tap; 1 shows check boxes and toggles them
     * on a tap; other values show check boxes but set no row click listener.
     */
    int mode = 0;

    /**
     * The raw lists are assigned unchecked, and last_mode lets a rebuilt adapter start in the mode
     * that was active before.
     */
    public HistoryPoiListAdapter(HistoryDestinationActivity activity, Context context, List pois, List checked, int last_mode) {
        this.activity = activity;
        this.context = context;
        this.pois = pois;
        this.inflater = LayoutInflater.from(this.context);
        this.checked = checked;
        this.mode = last_mode;
    }

    /**
     * Does not notify the list, so visible rows keep their old layout until the caller asks for a
     * redraw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        return this.pois != null ? this.pois.size() : 0;
    }

    public Object getItem(int position) {
        return this.pois.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled row still carries the visibilities and listeners of its previous position, so
     * each call resets all of them.
     */
    public View getView(final int position, View row, ViewGroup parent) {
        final PoiRowViewHolder holder;
        // Inflates and caches the child views once per row and keeps the holder in the row tag.
        if (row == null) {
            // Inflated with a null parent, so layout attributes on the item's root are not
            // applied.
            row = this.inflater.inflate(R.layout.poi_list_item, null);
            holder = new PoiRowViewHolder(this);
            holder.nameView = (TextView) row.findViewById(R.id.name_tv);
            holder.addressView = (TextView) row.findViewById(R.id.area_tv);
            holder.rowView = row.findViewById(R.id.leftlayout);
            holder.distanceView = (TextView) row.findViewById(R.id.distance_tv);
            holder.sendToCarButton = (ImageButton) row.findViewById(R.id.sendtocar_btn);
            holder.routePlanButton = (ImageButton) row.findViewById(R.id.btn_select2route_id);
            holder.checkBox = (CheckBox) row.findViewById(R.id.radio_cb);
            holder.iconView = (ImageView) row.findViewById(R.id.poi_type_img);
            // Set only at inflate time, because every row shows the same icon.
            holder.iconView.setImageResource(R.drawable.icn_fav_destination);
            row.setTag(holder);
        } else {
            holder = (PoiRowViewHolder) row.getTag();
        }

        // 当view被添加到视图中，且还没有被显示之前调用的回调
        ViewTreeObserver vto = holder.addressView.getViewTreeObserver();
        // Before the next draw, shortens the area text to fit its width and appends "...", then
        // removes itself, so rebinding a row adds no listener to those of earlier binds.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                holder.addressView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The width left for text once the left and right padding are taken off.
                int viewWidth = holder.addressView.getMeasuredWidth() - holder.addressView.getPaddingLeft() - holder.addressView.getPaddingRight();
                Paint testPaint = new Paint();
                testPaint.setTextSize(holder.addressView.getTextSize());
                float ellipsisWidth = 0.0f;
                final int MIN_TO_POP = 3;
                String rawText = holder.addressView.getText().toString();
                float textWidth = testPaint.measureText(rawText);
                if (textWidth > viewWidth) {
                    rawText = holder.addressView.getText().toString();
                    float pading = 4 * 3;
                    ellipsisWidth = testPaint.measureText("...");
                    // Starts three characters short of the full text and drops one character per
                    // step, keeping the first prefix where ellipsis + prefix + 12 px fits. For
                    // example, with 200 px free and a 15 px ellipsis, the prefix may take at most
                    // 173 px. Text under three characters, or text for which no prefix fits, is
                    // left unchanged.
                    for (int i = rawText.length() - MIN_TO_POP; i >= 0; --i) {
                        if ( (ellipsisWidth + testPaint.measureText(rawText, 0, i) + pading)
                                <= viewWidth) {
                            String shrinkedText = rawText.substring(0, i);
                            holder.addressView.setText(shrinkedText + "...");
                            break;
                        }
                    }
                }
                // Returning true lets the pending draw go ahead with the shortened text.
                return true;
            }
        });

        // Final, so the click handlers below act on this row's POI, not on whatever the row shows
        // later.
        final PoiInfo info = this.pois.get(position);
        holder.sendToCarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.sendRouteToCar(null, null, info);
            }
        });
        holder.routePlanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.openRoutePlanWithPoi(info);
            }
        });
        holder.nameView.setText(info.getName());
        // The district name and a tab are prefixed only when the name is non-null, is not the
        // literal text "null" and is not blank.
        if (null != info.getRemark().getDname() && !info.getRemark().getDname().equals("null") && info.getRemark().getDname().trim().length() != 0) {
            holder.addressView.setText(info.getRemark().getDname() + "\t" + info.getAddress());
        } else {
            holder.addressView.setText(info.getAddress());
        }

        // Y and X are divided by 1,000,000 to give latitude and longitude in degrees; for example,
        // Y 39904200 gives 39.9042.
        holder.distanceView.setText(PoiConverter.formatDistance(PoiConverter.distanceFromCurrent(new LatLng(Double.valueOf(info.getY()).doubleValue() / 1000000d, Double.valueOf(info.getX()).doubleValue() / 1000000d))));
        if (this.mode == 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);

            // Map mode 0 shows send-to-car and mode 1 shows route planning; any other value leaves
            // both buttons as an earlier bind left them.
            if (activity.getMapMode() == 0) {
                holder.sendToCarButton.setVisibility(View.VISIBLE);
                holder.routePlanButton.setVisibility(View.GONE);
            } else if (activity.getMapMode() == 1) {
                holder.sendToCarButton.setVisibility(View.GONE);
                holder.routePlanButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The icon collapses with GONE, while the other views use INVISIBLE and keep their
            // space in the row.
            holder.iconView.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.INVISIBLE);
            holder.sendToCarButton.setVisibility(View.INVISIBLE);
            holder.routePlanButton.setVisibility(View.INVISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The new listener is attached before setChecked, so when a recycled box differs from this
        // position's stored value, restoring it notifies HistoryCheckListener for this position.
        holder.checkBox.setOnCheckedChangeListener(new HistoryCheckListener(this, position));
        holder.checkBox.setChecked(this.checked.get(position).booleanValue());

        // In a mode other than 0 or 1, the row keeps the click listener from its previous bind.
        if (this.mode == 0) {
            holder.rowView.setOnClickListener(new PoiOpenClickListener(this, position));
        } else if (this.mode == 1) {
            holder.rowView.setOnClickListener(new RowCheckToggleListener(this, holder, position));
        }
        return row;
    }

}
