/*
 * Builds the rows of the route plan's editable point list: a start, zero or more waypoints and a
 * destination. The row count comes from the activity's showPoiNum, but the data lives in the
 * routePois array. Row 0 reads slot 0, the last row always reads the last array slot, and each row
 * between reads the slot with the same index. Empty slots show prompt text. Waypoint rows show a
 * delete button that passes its row position to PoiDeleteClickListener.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class RoutePoiAdapter extends BaseAdapter {
    final RoutePlanActivity activity;
    LayoutInflater inflater;

    @Override
    public int getCount() {
        // MidLineAdapter returns the same count, so the connector column and this list stay
        // aligned.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The log reads routePois[position] directly, so showPoiNum must not exceed the array
        // length. An empty slot is printed as -1.
        Logger.logDebugWithTag(
                "{?} this getView mRoutePois[{?}]= {?} " //$NON-NLS-1$
                , this, position,
                (activity.routePois[position] == null) ? "-1" : activity.routePois[position].getTitle()); //$NON-NLS-1$
        RoutePoiItemHolder routePoiItemHolder;
        // Views are looked up only when a row is first inflated. Recycled rows get their holder
        // back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.route_plan_set_poi_listview_item,
                    null);
            routePoiItemHolder = new RoutePoiItemHolder(this);
            routePoiItemHolder.rootView = view
                    .findViewById(R.id.rl_route_plan_set_poi_item);
            routePoiItemHolder.nameView = (TextView) routePoiItemHolder.rootView
                    .findViewById(R.id.tv_route_plan_set_poi_item_name);
            routePoiItemHolder.deleteButton = (ImageButton) routePoiItemHolder.rootView
                    .findViewById(R.id.ib_route_plan_set_poi_item_del);
            routePoiItemHolder.changeIcon = (ImageView) view
                    .findViewById(R.id.routes_plan_set_poi_item_change);

            view.setTag(routePoiItemHolder);
        } else {
            routePoiItemHolder = (RoutePoiItemHolder) view.getTag();
        }

        // The background and both text colours are reset on every bind because a recycled row may
        // still carry the colours set for another position.
        view.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.list_item_background_routeplan));

            routePoiItemHolder.nameView.setHintTextColor(activity.getResources()
                    .getColor(
                            R.color.routes_plan_set_poi_item_edit_hintcolor));
            routePoiItemHolder.nameView.setTextColor(activity.getResources().getColor(
                    R.color.routes_plan_set_poi_item_edit_name_textcolor));
  
        if (position == 0) {

            // An empty start shows its prompt as real text in the hint colour, not as a hint as
            // the other rows do. The else branch must therefore restore the normal text colour.
            if (activity.routePois[0] == null) {
                routePoiItemHolder.nameView
                        .setText(R.string.tx_route_plan_setstart);
                routePoiItemHolder.nameView
                        .setTextColor(activity.getResources()
                                .getColor(
                                        R.color.routes_plan_set_poi_item_edit_hintcolor));
            } else {
                routePoiItemHolder.nameView
                        .setText(activity.routePois[0].getTitle());
                routePoiItemHolder.nameView
                        .setTextColor(activity.getResources()
                                .getColor(
                                        R.color.routes_plan_set_poi_item_edit_name_textcolor));
            }
            // Start and destination rows cannot be deleted. Their button is made INVISIBLE, so it
            // still takes its space in the layout.
            routePoiItemHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else if (position == activity.showPoiNum - 1) {
            // The destination row reads the last array slot, not routePois[position]. For example,
            // with 7 slots and showPoiNum 3, row 2 shows routePois[6].
            if (activity.routePois[activity.routePois.length - 1] == null) {
                routePoiItemHolder.nameView
                        .setHint(R.string.tx_route_plan_setDest);
                // Clearing the text removes a title left by a recycled row, so the hint becomes
                // visible.
                routePoiItemHolder.nameView.setText(""); //$NON-NLS-1$
            } else {
                String poiName = activity.routePois[activity.routePois.length - 1]
                        .getTitle();
                routePoiItemHolder.nameView.setText(poiName);
            }
            routePoiItemHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else if (position < activity.showPoiNum - 1) {
            // Every row between the start and the destination is a waypoint and gets a visible
            // delete button.
            routePoiItemHolder.deleteButton.setVisibility(View.VISIBLE);
            if (activity.routePois[position] == null) {
                routePoiItemHolder.nameView
                        .setHint(R.string.tx_route_plan_setWayPoint);
                routePoiItemHolder.nameView.setText(""); //$NON-NLS-1$
            } else {
                String poiName = activity.routePois[position].getTitle();
                routePoiItemHolder.nameView.setText(poiName);
            }
        }
        routePoiItemHolder.changeIcon.setImageDrawable(activity.getResources()
                .getDrawable(R.drawable.route_plan_list_grabber));

        // A focusable button would take focus from the row, and row clicks would then no longer
        // reach RoutePoiItemClickListener.
        routePoiItemHolder.deleteButton.setFocusable(false);
        // The tag is rewritten on each bind because a recycled button may still hold the position
        // of a different row.
        routePoiItemHolder.deleteButton.setTag(position);
        // A new listener is created on every bind. It keeps only this adapter and reads the
        // position from the tag.
        routePoiItemHolder.deleteButton.setOnClickListener(new PoiDeleteClickListener(this));

        return view;
    }

    /**
     * Instantiates a new route poi adapter.
     */
    public RoutePoiAdapter(final RoutePlanActivity routePlanActivity,
            final Context context) {
        super();
        this.activity = routePlanActivity;
        // Inflation uses the context passed in, while colours and drawables come from the
        // activity's resources.
        inflater = LayoutInflater.from(context);
    }
}
