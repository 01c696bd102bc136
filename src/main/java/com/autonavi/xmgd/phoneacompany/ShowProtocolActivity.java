/*
 * Shows the usage terms by loading ApiConfig.termsUrl into a WebView under a fixed title, with the
 * soft keyboard kept hidden on entry.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import com.autonavi.xmgd.app.GDBaseActivity;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDTitle;

/*
 * 显示使用协议
 */
public class ShowProtocolActivity extends GDBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_show_protocol);

        GDTitle titleView = (GDTitle) findViewById(R.id.gd_title_id);
		titleView.setText(R.string.title_activity_show_protocol);

		WebView webView = (WebView) findViewById(R.id.webview_id);
		webView.loadUrl(ApiConfig.termsUrl);
		WebSettings webSettings = webView.getSettings();
		// The wide viewport and overview mode fit the page to the screen width. Built-in zoom
		// allows pinch zooming while the on-screen zoom buttons stay hidden, and file access is
		// turned off.
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
	}
}
