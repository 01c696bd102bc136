/*
 * Feeds the suggested-city list from a JSONArray of objects that carry "cityName" and
 * "sugguestionNum". Each row shows the count in brackets and the city name. Its divider runs full
 * width on the last row and is indented on the others. Views are reused through
 * SuggestCityViewHolder.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the list on SuggestCityActivity.
 */
class SuggestCityAdapter extends BaseAdapter {
    public SuggestCityAdapter(final SuggestCityActivity owner, final Context context, final JSONArray items) {
        this.owner = owner;
        this.context = context;

        this.cities = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows.
        return this.cities == null ? 0 : this.cities.length();
    }

    @Override
    public Object getItem(final int position) {
        Object city = null;
        // An out-of-range position makes JSONArray throw JSONException, which is swallowed here,
        // so the method returns null.
        try {
            city = this.cities.get(position);
        } catch (final JSONException e) {
        }
        return city;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        SuggestCityViewHolder viewHolder = null;

        if (convertView == null) {
            view = this.inflater.inflate(R.layout.item_suggest_city, null);
            viewHolder = new SuggestCityViewHolder(this);
            viewHolder.countText = (TextView) view.findViewById(R.id.tx_suggest_city_num_id);
            viewHolder.nameText = (TextView) view.findViewById(R.id.tx_suggest_city_name_id);
            viewHolder.divider = (ImageView) view.findViewById(R.id.iv_divide);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (SuggestCityViewHolder) convertView.getTag();
        }

        JSONObject city = null;
        try {
            city = this.cities.getJSONObject(position);
            Logger.logDebugWithTag("getView {?} = {?}", position, city);
            // The count is wrapped in brackets, so sugguestionNum 12 shows "(12)". A missing key
            // throws JSONException, which is logged along with the city.
            viewHolder.countText.setText("(" + city.getInt("sugguestionNum") + ")");
            viewHolder.nameText.setText(city.getString("cityName"));
        } catch (final JSONException e) {
            Logger.logErrorWithTag("parse json error : {?} ", e, city);
        }

        // The last row's divider gets zero padding, and the other rows are indented by
        // view_margin.
        if (position == this.getCount() - 1) {
            viewHolder.divider.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.divider.setPadding((int) this.owner.getResources().getDimension(R.dimen.view_margin), 0, 0, 0);
        }

        // With exactly one city, the divider is hidden.
        if (this.getCount() == 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }

        return view;
    }

    private Context context;
    private JSONArray cities;
    private LayoutInflater inflater;

    final SuggestCityActivity owner;
}
