/*
 * Feeds the search result list with rows built from PoiItem objects. The constructor asks the
 * activity to compute distances on the list before storing it. getView then shows each item's
 * title, area, snippet and formatted distance. Views are reused through SearchResultViewHolder,
 * which caches the row's subviews in the view tag. The activity's map mode chooses which action
 * icon a row shows.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

import java.util.List;

/**
 * Adapter for the list on SearchResultActivity.
 *
 */
class SearchResultAdapter extends BaseAdapter{
	
	private Context context;
	private List<PoiItem> items;
	private LayoutInflater inflater;
	
	final SearchResultActivity activity;
	
	/**
	 * 构造器.
	 * @param activity
	 * @param context
	 * @param items
	 */
	public SearchResultAdapter(final SearchResultActivity activity, 
			final Context context, List items){
		this.activity = activity;
		// Distances are computed on the caller's list before the adapter keeps it, and getView
		// later formats item.getDistance() from these items.
		this.activity.computeDistances(items);
		
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView index the list without such a
		// check.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
        final PoiItem item = items.get(position);
        View view = null;
        SearchResultViewHolder holder = null;

        // A fresh row is inflated and its subviews are looked up once and stored in the tag. A
        // recycled row reuses the holder from its tag, so every field below must be reset on each
        // bind.
        if(convertView == null)
        {
            view = this.inflater.inflate(R.layout.item_search_result, null);
            holder = new SearchResultViewHolder(this);

            holder.titleText = (TextView)view.findViewById(R.id.tx_poi_name_id);
            holder.cityText = (TextView)view.findViewById(R.id.tx_poi_city_id);
            holder.addressText = (TextView)view.findViewById(R.id.tx_poi_address_id);
            holder.distanceText = (TextView)view.findViewById(R.id.iv_poi_distance_id);
            holder.sendToCarIcon = (ImageView)view.findViewById(R.id.iv_send_2_car_id);
            //添加至行程
            holder.addJourneyIcon = (ImageView)view.findViewById(R.id.tx_add_2_jouryney_id);
            holder.divider = (ImageView)view.findViewById(R.id.iv_divide);
            holder.optionView = (TextView)view.findViewById(R.id.tv_opt_id);

            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (SearchResultViewHolder)view.getTag();
        }

        holder.titleText.setText(item.getTitle());
        // TextUtils.isEmpty is true for null or "", and in either case the city name is shown in
        // place of the district name.
        if (TextUtils.isEmpty(item.getAdName()))
            holder.cityText.setText(item.getCityName());
        else
            holder.cityText.setText(item.getAdName());

        holder.addressText.setText(item.getSnippet());

        holder.distanceText.setText(PoiConverter.formatDistance(item.getDistance()));
        
        // A new listener is attached on every bind, so a recycled row acts on its current item and
        // not on the item it showed before.
        holder.optionView.setOnClickListener(new SearchResultActionListener(this, item));
        
        // Mode 0 shows the send-to-car icon. The other icon is made INVISIBLE rather than GONE, so
        // it still keeps its space in the row.
        if (activity.getMapMode() == 0)
        {
            holder.sendToCarIcon.setVisibility(View.VISIBLE);
            holder.addJourneyIcon.setVisibility(View.INVISIBLE);

        }
        else
        {
            holder.sendToCarIcon.setVisibility(View.INVISIBLE);
            holder.addJourneyIcon.setVisibility(View.VISIBLE);
        }

        // The last row's divider runs full width, while other rows indent it by item_padding. With
        // 5 items, only position 4 gets zero padding.
        if(position == this.getCount() -1)
        {
            holder.divider.setPadding(0, 0, 0, 0);
        }
        else
        {
            holder.divider.setPadding((int)activity.getResources().getDimension(R.dimen.item_padding), 0, 0, 0);
        }
        
        // With exactly one result, the divider is hidden.
        if(this.getCount() == 1)
        {
        	holder.divider.setVisibility(View.GONE);
        }

        return view;
    }
	
}
