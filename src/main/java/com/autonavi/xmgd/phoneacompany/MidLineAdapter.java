/*
 * Supplies the connector image drawn beside each point row of the route plan screen. The first row
 * gets a start image, the last row an end image and the rows between a middle image. The row count
 * is read from the activity's showPoiNum, which RoutePoiAdapter also uses, so both lists have the
 * same length.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class MidLineAdapter extends BaseAdapter {
    final RoutePlanActivity activity;
    LayoutInflater inflater;
    
    @Override
    public int getCount() {
        // showPoiNum is read on every call, so notifyDataSetChanged must follow any change to it
        // before the list grows or shrinks.
        return activity.showPoiNum;
    }
    
    @Override
    public Object getItem(int position) {
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        MidLineHolder midLineHolder;
        // Recycled rows carry a MidLineHolder in their tag, so the ImageView lookup runs only when
        // a row is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.route_plan_set_poi_midline, null);
            midLineHolder = new MidLineHolder(this);
            midLineHolder.midLine = (ImageView) view
                    .findViewById(R.id.iv_route_plan_set_poi_midLine);
            view.setTag(midLineHolder);
        } else {
            midLineHolder = (MidLineHolder) view.getTag();
        }
        // Index 0 is tested first, so when showPoiNum is 1 the only row gets the start image. With
        // showPoiNum 4, row 0 is start, rows 1 and 2 are middle and row 3 is end.
        if (index == 0) {
            midLineHolder.midLine
                    .setBackgroundResource(R.drawable.route_plan_set_waypoi_start);
        } else if (index == activity.showPoiNum - 1) {
            midLineHolder.midLine
                    .setBackgroundResource(R.drawable.route_plan_set_waypoi_end);
        } else if (index < activity.showPoiNum - 1) {
            midLineHolder.midLine

                    .setBackgroundResource(R.drawable.route_plan_set_waypoi_middle);
        }
        return view;
    };

    /**
     * Instantiates a new mid line adapter.
     */
    public MidLineAdapter(final RoutePlanActivity routePlanActivity) {
        super();
        this.activity = routePlanActivity;
        inflater = LayoutInflater.from(routePlanActivity.getApplicationContext());
    }
}
