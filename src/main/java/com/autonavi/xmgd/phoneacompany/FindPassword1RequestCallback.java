package com.autonavi.xmgd.phoneacompany;

import android.util.Log;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FindPassword1RequestCallback implements ResultCallback<String> {
    final NgiFindPassword1Activity activity;

    FindPassword1RequestCallback(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Errors and server codes go through the same showResult and showAskRegisterDialog pair.
        activity.dismissCurrentDialog();
        activity.showResult(errCode);
        activity.showAskRegisterDialog(errCode);
    }

    @Override
    public void onResult(String result) {
        activity.dismissCurrentDialog();
        // A null result only closes the dialog. Unparsable JSON, or one with no code, shows the
        // parse error.
        if (result != null) {
            JSONObject jobj = null;
            try {
                jobj = new JSONObject(result);
                Integer code = (Integer) jobj.get("code");
                activity.showResult(code);
                activity.showAskRegisterDialog(code);
                Log.i("=====", code + "");
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showToastRes(R.string.toast_parse_error);
            }
        }
    }
}
