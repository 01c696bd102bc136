/*
 * AsyncTask that passes its string parameters to request() on the background thread and hands the
 * returned string to logResponse on the UI thread. The onPreExecute and onCancelled hooks add no
 * work of their own.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.AsyncTask;

import com.autonavi.xmgd.log.Logger;

class MtopRequestTask extends AsyncTask<String, Void, String> {
    MtopRequestTask(PersonCenterActivity activity) {
        this.activity = activity;
    }

    protected String request(String... strArr) {
        return null;
    }

    protected void onPreExecute() {
    }

    protected void logResponse(String response) {
        Logger.logDebugWithTag("mtop response : {?}", response);
    }

    protected void onCancelled() {
        super.onCancelled();
    }

    protected String doInBackground(String... params) {
        return request(params);
    }

    protected void onPostExecute(String result) {
        logResponse(result);
    }

    final PersonCenterActivity activity;
}
