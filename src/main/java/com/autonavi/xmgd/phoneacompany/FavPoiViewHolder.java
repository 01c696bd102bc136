/*
 * Caches one list row's child views so FavPoiAdapter.getView looks them up once, when the row is
 * inflated, and reuses them through the row's tag when it is recycled.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class FavPoiViewHolder {
    final FavPoiAdapter adapter;
    TextView nameView;    // POI标题
    TextView areaView;    // POI的详细地址
    TextView distanceView; // POI的当前距离
    View leftLayout;      // 布局左边区域
    ImageButton sendToCarButton;  // 发送到车机的按钮
    ImageButton selectRouteButton;  // 选择前往按钮
    CheckBox checkBox;    // 编辑模式下的勾选框
    ImageView typeImage;  // POI类型的图标：收藏、家、公司

    FavPoiViewHolder(FavPoiAdapter outer) {
        this.adapter = outer;
    }
}
