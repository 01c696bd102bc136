/*
 * Runs turn-by-turn navigation on an AMapNaviView for the route already planned in the AMapNavi
 * singleton. onCreate reads the traffic flag, starts navigation in GDService, and then, through
 * initNavi, binds the view and listeners, starts the voice listener and starts GPS or emulated
 * guidance. Finally it asks the user to enable GPS when the system reports it as off. onDestroy
 * undoes these steps in reverse and stops the service's navigation only when the activity is
 * really finishing.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.autonavi.xmgd.app.GDMapActivity;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.speech.NaviListener;
import com.autonavi.xmgd.view.GDDialog;

/**
 * 开始导航界面
 */
public class MapGuideActivity extends GDMapActivity {

    /**
     * Fixed at false here, so initNavi always takes the GPS branch; true would instead simulate
     * driving at speed 100.
     */
    private boolean emulatorMode = false;

    private AMapNaviView naviView;
    private AMapNaviViewListener naviViewListener = new GuideNaviViewListener(this);
	private AMapNaviListener routeListener = new GuideRouteListener(this);
    private Button trafficButton;
    AMap map;
    Handler handler;

    /**
     * Starts as -1 and is not read or written by any other method in this class.
     */
    private int naviMode = -1;

    private void initExtras(Bundle extras) {

    }

    /**
     * naviView.onCreate must run before the view is configured or its map is fetched.
     */
    private void initNavi(Bundle savedInstanceState) {

        naviView = (AMapNaviView) findViewById(R.id.simplenavimap);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(naviViewListener);
		AMapNavi mapNavi=AMapNavi.getInstance(this);
		mapNavi.setAMapNaviListener(routeListener);

       // Paired with the stop call in onDestroy, so each creation of this screen starts exactly
       // one session.
       NaviListener.getInstance(this).start();

        if (emulatorMode) {
        	mapNavi.setEmulatorNaviSpeed(100);
        	mapNavi.startNavi(AMapNavi.EmulatorNaviMode);
        }
        
        else{
        	mapNavi.startNavi(AMapNavi.GPSNaviMode);
        	mapNavi.startGPS();
        }

        AMapNaviViewOptions viewProperties = new AMapNaviViewOptions();
        viewProperties.setRouteListButtonShow(true);
        viewProperties.setTrafficLayerEnabled(false); // 导航交通实时路况是否打开
        // Integer.MAX_VALUE is the largest delay the int parameter allows.
        viewProperties.setLockMapDelayed(Integer.MAX_VALUE);
        naviView.setViewOptions(viewProperties);

        map = naviView.getMap();
        setupUiSettings(map);
        // openTraffic comes from the intent and must be set before initNavi, which is why onCreate
        // reads it first.
        map.setTrafficEnabled(openTraffic);
        trafficButton = (Button) findViewById(R.id.btn_real_traffic_id);
        trafficButton.setOnClickListener(new GuideTrafficToggleListener(this));
        updateTrafficButton();
    }

    /**
     * Unlike the other map screens, this version does not write the state to preferences, so
     * toggling traffic during guidance stays local to this screen.
     */
    final void updateTrafficButton() {
        if (map.isTrafficEnabled()) {
            trafficButton.setBackgroundResource(R.drawable.real_traffic_enable);
        } else {
            trafficButton.setBackgroundResource(R.drawable.real_traffic_disabled);
        }
    }
    
    final void goBackToHome(){
        Intent intent = new Intent(this, HomePageActivity.class);
        // The home screen is started with this action string; HomePageActivity is expected to
        // match on it.
        intent.setAction("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_GO_BACK");
        startActivity(intent);
    }

    @Override
    public void setupUiSettings(AMap naviMap) {
        super.setupUiSettings(naviMap);
        naviMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_guide);

        // The handler is bound to the main looper, and onDestroy removes everything posted to it.
        handler = new Handler(Looper.getMainLooper());
        Bundle extras = getIntent().getExtras();
        openTraffic = getIntent().getBooleanExtra("isOpenTraffic", false);
        initExtras(extras);
        // The service's navigation starts before the view and listeners are set up in initNavi.
        GDService.getInstance().startNavi();
        initNavi(savedInstanceState);
        checkGpsEnabled();
    }
  
    @SuppressWarnings("deprecation")
	@Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            // Dialog id 100 is the one checkGpsEnabled shows when GPS is off; choosing the
            // positive button goes to GuideLocationSettingsListener.
            case 100:
                GDDialog.Builder b = new GDDialog.Builder(this);
                b.setMessage(R.string.gddialog_open_location_msg);
                b.setPositiveButton(R.string.btn_dialog_submit, new GuideLocationSettingsListener(this));
                // The builder's show both displays the dialog and returns it, so the framework
                // receives an already visible dialog.
                dialog = b.show();
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
    /**
     * The isFinishing check keeps the service's navigation running when the activity is destroyed
     * only to be recreated, as on a configuration change.
     */
    @Override
	public void onDestroy() {
		super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        AMapNavi mapNavi=AMapNavi.getInstance(this);
        mapNavi.removeAMapNaviListener(routeListener);
        naviView.onDestroy();
        if (isFinishing()) {
            GDService.getInstance().stopNavi();
        }
        NaviListener.getInstance(this).stop();
    }

    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back finishes the screen, and the key is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
        }  
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    // GPS未开启时弹出提示对话框
    public void checkGpsEnabled(){
		boolean gps = false;
		String str = Settings.Secure.getString(
				getApplicationContext().getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		gps = str.indexOf(LocationManager.GPS_PROVIDER) != -1;

		if (!gps) {
			showDialog(100);
		}
    }
}
