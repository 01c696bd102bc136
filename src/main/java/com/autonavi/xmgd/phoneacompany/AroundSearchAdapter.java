/*
 * Supplies the around-search categories to an ExpandableListView. Groups are the entries of
 * activity.categories and children are each category's child list, and both are read from the
 * activity on every call, so counts and rows always reflect the current list. Group and child rows
 * inflate the same item layout and keep its TextView in a TextHolder tag, so a recycled row skips
 * the findViewById lookup. Children are set apart by a left indent and 16sp text, and groups by
 * the icon the activity sets for the expanded state.
 */
package com.autonavi.xmgd.phoneacompany;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

//周边搜索分类ExpandableListView数据适配器
class AroundSearchAdapter extends BaseExpandableListAdapter {
    AroundSearchAdapter(AroundSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the child position boxed as an Integer, not the child data; rows read their data
     * from activity.categories instead.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            // Children reuse the group layout, so the same TextHolder cast works for both kinds of
            // row.
            convertView = this.activity.inflater.inflate(R.layout.item_aroundsearch_group, null);
            holder = new TextHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_group_name_id);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        // The 50 px left padding and the text size are reapplied on every bind, so a recycled
        // child always gets the indented look.
        holder.titleView.setPadding(50, 0, 0, 0);
        holder.titleView.setText(this.activity.categories.get(groupPosition).getChildList().get(childPosition).getName());
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return this.activity.categories.get(groupPosition).childList.size();
    }

    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    public int getGroupCount() {
        return activity.categories.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            convertView = this.activity.inflater.inflate(R.layout.item_aroundsearch_group, null);
            holder = new TextHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_group_name_id);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        holder.titleView.setText(activity.categories.get(groupPosition).getName());
        // isExpanded is passed on so the activity can pick the category icon for the open or
        // closed state.
        activity.setCategoryDrawables(holder.titleView, activity.categories.get(groupPosition).getDrawable(), isExpanded);

        return convertView;
    }

    public boolean hasStableIds() {
        // Ids are plain positions and change whenever the category list changes, so they are
        // reported as unstable.
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    final AroundSearchActivity activity;
}
