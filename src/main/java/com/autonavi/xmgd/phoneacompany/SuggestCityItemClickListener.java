/*
 * Handles a tap on the suggested-city list by reading the city at the tapped position and
 * searching the suggestion again with its name.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.autonavi.xmgd.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * list 点击监听器.
 */
class SuggestCityItemClickListener implements OnItemClickListener {
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        try {
            // The position is shifted down by one before indexing, so position 1 reads element 0.
            // Position 0 gives index -1, and the resulting JSONException is caught and only
            // logged.
            JSONObject city = this.owner.suggestions.getJSONObject(position - 1);
            this.owner.searchSuggestion(city.getString("cityName"));
        } catch (JSONException e) {
            Logger.logErrorWithTag("{?} onItemClick ,error", e, new Object[0]);
        }

    }

    /**
     * 构造.
     * 
     * @param owner
     */
    SuggestCityItemClickListener(final SuggestCityActivity owner) {
        this.owner = owner;
    }

    final SuggestCityActivity owner;

}
