/*
 * Receives input tips from the AMap Inputtips service and shows their names as keyword suggestions
 * in the search activity's keyList. The names are copied into the activity's shared keywordList,
 * and each response wraps that list in a new ArrayAdapter.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.List;

class InputTipsListener implements InputtipsListener {
    final SearchActivity activity;

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

        // Only result code 0 is handled. Any other code leaves the current suggestions unchanged
        // and logs nothing.
        if (rCode == 0) {// 返回成功
            if (tipList == null) {
                Logger.logErrorWithTag(
                        "[SearchActivity] onTextChanged : tipList = {?}", null, //$NON-NLS-1$
                        new Object[] {tipList});
            } else {
                // The old suggestions are cleared first, so the list holds only this response's
                // names. An empty tip list therefore empties the list.
                activity.keywordList.clear();
                for (int ii = 0; ii < tipList.size(); ii++) {
                    Tip poitip = tipList.get(ii);
                    activity.keywordList.add(poitip.getName());
                }
                
                // headLine is shown when there is at least one suggestion. It is never hidden
                // here, even when the list comes back empty.
                if (activity.keywordList.size() > 0) {
                    activity.headLine.setVisibility(View.VISIBLE);
                }
                
                // A new adapter is built for every response. It wraps keywordList itself, not a
                // copy.
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                        activity.getApplicationContext(), R.layout.search_keyword_inputs,
                        activity.keywordList);
                activity.keyList.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();

            }
        }

    }
    
    /**
     * Instantiates a new input tips listener.
     */
    InputTipsListener(final SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }
}
