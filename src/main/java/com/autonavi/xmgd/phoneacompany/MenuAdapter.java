/*
 * List adapter that draws the home page menu from a list of MenuItem objects, one row per item,
 * with the item's text and its icon as the label's top drawable.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.List;

class MenuAdapter extends BaseAdapter {

	final HomePageActivity activity;
	private List<MenuItem> items;
	private Context context;
	private LayoutInflater inflater;

	public MenuAdapter(HomePageActivity parent, Context context, List menuItems) {
		activity = parent;
		this.items = menuItems;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so there are zero rows.
		return this.items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position past the end returns null instead of throwing.
		return this.items != null && items.size() > position ? items.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		MenuViewHolder holder = null;
		// Rows are recycled: a row is inflated only when none is passed in, and its MenuViewHolder
		// goes into the view tag so reused rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_page, null);
			holder = new MenuViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		MenuItem item = this.items.get(position);
		// Text and icon are set on every call because a reused row still shows its previous item.
		holder.label.setText(item.textRes);
		activity.setTopDrawable(holder.label, item.iconRes);
		return convertView;
	}
}
