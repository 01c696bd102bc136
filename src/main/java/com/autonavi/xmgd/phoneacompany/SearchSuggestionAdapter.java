/*
 * Feeds the search suggestion list with two kinds of items: PoiInfo destination history entries,
 * and keyword maps read under "keyWord". getCount also keeps the owner's list chrome in step with
 * the data: it removes the footer and hides the headline when empty, and adds the footer and shows
 * the headline otherwise. getView shows one of two row layouts per item and gives each row a
 * KeywordClickListener that copies the row's text into the input box.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the search suggestion list on SearchActivity.
 * 
 */
class SearchSuggestionAdapter extends BaseAdapter {
    public void setItems(final List<Object> items) {
        // The old list is emptied in place before the reference is swapped, so any other holder of
        // that list also sees it empty.
        this.items.clear();
        this.items = items;
    }

    @Override
    public int getCount() {
        // getCount is called repeatedly by the list, so these view changes run on every call. A
        // null or empty list removes the footer and hides the headline.
        if (this.items == null || this.items.size() == 0) {
            this.owner.historyList.removeFooterView(this.owner.footerView);
            this.owner.headLine.setVisibility(View.INVISIBLE);
            return 0;
        } else {
            // The footer is added only when none is attached, which keeps repeated getCount calls
            // from stacking footers. It is added as not selectable.
            if (owner.historyList.getFooterViewsCount() == 0) {
                this.owner.historyList.addFooterView(this.owner.footerView, null, false);
            }

            this.owner.headLine.setVisibility(View.VISIBLE);
            return this.items.size();
        }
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
        final Object item = this.items.get(position);
        View view = null;
        SearchSuggestionViewHolder viewHolder = null;

        // A recycled row reuses the holder from its tag, and titleText is looked up again below
        // because it lives in whichever layout is shown.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.item_search_keyword, null);
            viewHolder = new SearchSuggestionViewHolder(this);
            viewHolder.clickView = view.findViewById(R.id.iv_copyKeyWordToEt_id);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.iv_left_icon_id);
            viewHolder.addressText = (TextView) view.findViewById(R.id.tx_destHistory_address_id);
            viewHolder.keywordLayout = view.findViewById(R.id.ll_keyWord_id);
            viewHolder.historyLayout = view.findViewById(R.id.ll_destHistory_id);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (SearchSuggestionViewHolder) convertView.getTag();
        }

        String keyword;

        // A PoiInfo is shown as destination history, using its name as the keyword. Anything else
        // is cast to a String map.
        if (item instanceof PoiInfo) {
            final PoiInfo aDestHistroyInfo = (PoiInfo) item;
            keyword = aDestHistroyInfo.getName();
            Logger.logDebugWithTag("[SearchActivity] getView : destPoi = {?}", aDestHistroyInfo);

            viewHolder.keywordLayout.setVisibility(View.GONE);
            viewHolder.historyLayout.setVisibility(View.VISIBLE);

            viewHolder.titleText = (TextView) viewHolder.historyLayout.findViewById(R.id.tx_destHistory_id);
            viewHolder.titleText.setText(keyword);
            // The district name is prefixed only when it is non-null, is not the literal text
            // "null", and is not blank after trim. For example, "Haidian" and "1 Main Rd" give
            // "Haidian\t1 Main Rd".
            if (aDestHistroyInfo.getRemark().getDname() != null
                    && !aDestHistroyInfo.getRemark().getDname().equals("null")
                    && aDestHistroyInfo.getRemark().getDname().trim().length() != 0) {
                viewHolder.addressText.setText(aDestHistroyInfo.getRemark().getDname() + "\t"
                        + aDestHistroyInfo.getAddress());
            } else {
                viewHolder.addressText.setText(aDestHistroyInfo.getAddress());
            }
            viewHolder.iconView.setBackgroundResource(R.drawable.search_dest_hisroty);
        } else {
            // A keyword item must be a HashMap of strings, and its text is read under "keyWord".
            final HashMap<String, String> aMap = (HashMap<String, String>) item;
            keyword = aMap.get("keyWord");

            viewHolder.historyLayout.setVisibility(View.GONE);
            viewHolder.keywordLayout.setVisibility(View.VISIBLE);

            // titleText is reassigned to the view inside the visible layout, because the two
            // layouts each have their own title view.
            viewHolder.titleText = (TextView) viewHolder.keywordLayout.findViewById(R.id.tx_keyword_id);
            viewHolder.titleText.setText(keyword);
            viewHolder.iconView.setBackgroundResource(R.drawable.search_keyword);
        }

        // A new listener is attached per bind, so the copy button uses this row's current keyword.
        viewHolder.clickView.setOnClickListener(new KeywordClickListener(this, keyword));
        return view;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list starts empty and not null, so getCount returns 0 before setItems is ever called.
     */
    private List<Object> items = new ArrayList<Object>();

    final SearchActivity owner;

    /**
     * 构造器.
     * 
     * @param owner
     * @param context
     */
    public SearchSuggestionAdapter(final SearchActivity owner, final Context context) {
        this.owner = owner;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }
}
