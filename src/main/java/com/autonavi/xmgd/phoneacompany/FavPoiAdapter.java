/*
 * Binds the favorites list: each row shows a POI's name, district and address, its distance from
 * the current location and a type icon, and its controls depend on mode. In mode 0 the row shows
 * distance and, by the activity's map mode, a send-to-car or select-route button, and tapping the
 * left area opens details; in mode 1 a checkbox replaces them and tapping toggles it.
 * checkedStates is read at the same index as pois and is shared with CheckedChangeListener, which
 * changes its entries and the activity's checkedCount. Coordinates are stored scaled by 1e6 and
 * are divided back to degrees before the distance is formatted.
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

/**
 * <pre>
 * 我的收藏POI列表的适配器
 * </pre>
 */
class FavPoiAdapter extends BaseAdapter {

    /**
     * The owning screen; the row listeners use it to start screens, read the map mode and update
     * the selection count.
     */
    final MyFavActivity activity;

    private Context context;       // 上下文对象
    private LayoutInflater inflater; // 布局填充者

    List<PoiInfo> pois; // 展示的POI列表
    /**
     * Parallel to pois: getView reads checkedStates.get(position) for every row, so it needs at
     * least as many entries as pois.
     */
    List<Boolean> checkedStates; // 勾选列表
    int mode = 0; // 0：正常模式 显示发送到车机或选择前往按钮 点击跳转到详情
                  // 1：编辑模式 显示勾选框

    // 带参的构造函数
    public FavPoiAdapter(MyFavActivity outer, Context context, List pois, List checkedStates, int mode) {
        this.activity = outer;

        this.context = context;
        this.pois = pois;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = checkedStates;
        this.mode = mode;
    }

    /**
     * Only stores the mode; rows show it on their next getView, for example after
     * notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return pois != null ? pois.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavPoiViewHolder holder;

        // A new row inflates the layout and caches its views in a holder; a recycled row gets the
        // holder back from its tag.
        if (convertView == null) {
            // 加载要显示的xml布局
            convertView = inflater.inflate(R.layout.poi_list_item, null);

            // 创建holder对象
            holder = new FavPoiViewHolder(this);

            // POI标题
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            // POI的具体地址
            holder.areaView = (TextView) convertView.findViewById(R.id.area_tv);
            // 布局左边
            holder.leftLayout = convertView.findViewById(R.id.leftlayout);
            // POI距当前位置的距离
            holder.distanceView = (TextView) convertView.findViewById(R.id.distance_tv);
            // 发送到车机按钮
            holder.sendToCarButton = (ImageButton) convertView.findViewById(R.id.sendtocar_btn);
            // 选择前往按钮
            holder.selectRouteButton = (ImageButton) convertView
                    .findViewById(R.id.btn_select2route_id);
            // 勾选框
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.radio_cb);
            // 地点类型图标
            holder.typeImage = (ImageView) convertView.findViewById(R.id.poi_type_img);

            convertView.setTag(holder);
        } else {
            holder = (FavPoiViewHolder) convertView.getTag();
        }

        // 根据布局的宽度，动态截断地址文字的显示
        holder.areaView.getViewTreeObserver().addOnPreDrawListener(new TextTruncateOnPreDraw(this, holder));

        // 为布局中的每个子View初始化数据
        final PoiInfo p = pois.get(position); // 取当前位置对应的POI
        // Listeners are set again on every bind, so a recycled row acts on its current POI and
        // position, not those from its earlier use.
        holder.sendToCarButton.setOnClickListener(new SendToCarClickListener(this, p));

        // 选择前往的按钮事件
        holder.selectRouteButton.setOnClickListener(new SelectRouteClickListener(this, p));

        // 标题显示name
        holder.nameView.setText(p.getName());

        // 副标题显示dname和address
        boolean dnameFlag = p.getRemark().getDname() == null
                || p.getRemark().getDname().equals("null") || p.getRemark().getDname().trim().length() == 0;
        // dname counts as missing when it is null, the literal text "null" or blank; then only the
        // address is shown, otherwise dname "A" gives "A", a tab, then the address.
        if (dnameFlag) {
            holder.areaView.setText(p.getAddress());
        } else {
            holder.areaView.setText(p.getRemark().getDname() + "\t" + p.getAddress());
        }

        // 距离显示distance
        holder.distanceView.setText(PoiConverter.formatDistance(PoiConverter.distanceFromCurrent(new LatLng(
                Double.valueOf(p.getY()) / 1e6, Double.valueOf(p.getX()) / 1e6))));

        // 地点类型图标：1收藏，2家，3公司
        switch (p.getSubtype()) {
        case 1: // 收藏
            holder.typeImage.setImageResource(R.drawable.icn_fav_favorite);
            break;
        case 2: // 家
            holder.typeImage.setImageResource(R.drawable.icn_fav_home);
            break;
        case 3: // 公司
            holder.typeImage.setImageResource(R.drawable.icn_fav_company);
            break;
        // Any subtype other than 2 or 3 gets the favorite icon, the same as subtype 1.
        default:
            holder.typeImage.setImageResource(R.drawable.icn_fav_favorite);
            break;
        }

        if (mode == 0) { // 正常模式
            // 隐藏控制
            holder.typeImage.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);

            if (activity.getMapMode() == 0) {// 显示发送到车机按钮
                holder.sendToCarButton.setVisibility(View.VISIBLE);
                holder.selectRouteButton.setVisibility(View.GONE);
            } else if (activity.getMapMode() == 1) {// 显示选择前往按钮
                holder.sendToCarButton.setVisibility(View.GONE);
                holder.selectRouteButton.setVisibility(View.VISIBLE);
            }

        } else { // 编辑模式
            // 隐藏控制
            holder.typeImage.setVisibility(View.GONE);
            // typeImage is GONE and gives up its space, while distance and both buttons are
            // INVISIBLE and keep theirs.
            holder.distanceView.setVisibility(View.INVISIBLE);
            holder.sendToCarButton.setVisibility(View.INVISIBLE);
            holder.selectRouteButton.setVisibility(View.INVISIBLE);

            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // 处理勾选框的勾选事件
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        // The new listener is set before setChecked, so restoring the stored value cannot reach
        // the listener left from this view's earlier position, and the equal-state check in
        // CheckedChangeListener keeps the count unchanged.
        holder.checkBox.setChecked(checkedStates.get(position).booleanValue());

        // 设置布局左边的监听
        if (mode == 0) {// 正常模式
            // In normal mode a tap opens details; in edit mode the same area toggles the row's
            // checkbox.
            holder.leftLayout.setOnClickListener(new PoiDetailClickListener(this, position));
        } else if (mode == 1) { // 编辑模式
            holder.leftLayout.setOnClickListener(new SelectRowClickListener(this, holder, position));
        }

        return convertView;
    }

} // END FavPoiAdapter
