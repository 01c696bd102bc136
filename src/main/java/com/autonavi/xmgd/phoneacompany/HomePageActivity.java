/*
 * Runs the home screen after login. It starts the background service, builds a six-entry menu grid
 * and fills a weather panel from the current location. Each Dispatcher notification reruns the
 * location and weather lookup. That lookup either requests the forecast by area code or first
 * reverse-geocodes the coordinates. Scan results, push-message dialogs and find-car requests each
 * start a network call whose callback is given this activity. Route planning stores myLocationPoi
 * and destinationPoi, which openMainMap later packs into the list it sends to the map screen.
 * onCreate registers the observer and receiver only when a user is loaded, and onDestroy undoes
 * them under the same check.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.android.volley.VolleyError;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.aos.CarLocation;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.meng.DaUmengPush;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.e.aosapi.AosApi;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.observer.Dispatcher;
import com.autonavi.xmgd.observer.Observable;
import com.autonavi.xmgd.observer.Observer;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends GDActivity implements Observer {

	/**
	 * The logged-in user read in onCreate. When it is null, onCreate has quit through logoutQuick,
	 * and onDestroy uses this to skip unregistering things that were never registered.
	 */
	private UserInfo user;

	private RelativeLayout weatherLayout;
	/**
	 * Package-visible, unlike the other weather views, so other classes in this package can reach
	 * it.
	 */
	TextView cityView;
	private TextView dateView;
	private TextView temperatureView;
	private TextView weatherView;
	private TextView minTempView;
	private TextView maxTempView;
	private TextView carWashView;
	/**
	 * Last known city name. locateAndLoadWeather resets it to the location-error string before
	 * each attempt.
	 */
	private String city;
	private GridView gridView;

	/**
	 * Preferences created in onCreate. The logout branch of onNewIntent uses its own local
	 * instance instead.
	 */
	AppPreferences userStore;

	private MenuAdapter adapter;

	/**
	 * Starts GDService on every call, even when the intent or its action is null. Only the restart
	 * action also marks the application initialized. Called from onCreate and onNewIntent.
	 */
	private void handleIntent(Intent intent) {
		final Intent svrIntent = new Intent(this, GDService.class);
		startService(svrIntent);
		if (intent == null || intent.getAction() == null) {
			return;
		}

		if (intent.getAction().equals(
				"com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_RESTART")) {
			Logger.logDebugWithTag("{?} restart", this);
			GDApplication.setInitialized(true);
		}
	}

	void setTopDrawable(TextView textview, int ResId) {
		// setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
		// minimum width and height first.
		Drawable drawable = getResources().getDrawable(ResId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		textview.setCompoundDrawables(null, drawable, null, null);
		textview.setCompoundDrawablePadding((int) getResources().getDimension(
				R.dimen.textview_top_drawable_padding));
	}

	/**
	 * Plans a walking route from the service's last known position to endPoint. With no position
	 * yet it shows a toast and plans nothing.
	 */
	void planRouteFromCurrent(NaviLatLng endPoint) {
		LatLng latLng = GDService.getInstance().getLatLng();

		if (latLng == null) {
			showToastRes(R.string.toast_route_fail_no_located);
			return;
		}
		NaviLatLng startPoint = new NaviLatLng(latLng.latitude, latLng.longitude);
		// Recorded so openMainMap can place the start, labelled with the "my location" string, in
		// the first slot of the route list.
		myLocationPoi = PoiConverter.naviToPoiItem(startPoint, getString(R.string.tv_my_location));
		
		planWalkRoute(startPoint, endPoint);
	}

	void showWeather(WeatherInfo weather) {
		// Dashes become slashes so the forecast date matches the yyyy/MM/dd text from
		// getCurrentDate.
		String current_date = weather.getForecast_date().replace("-", "/");
		// A forecast for any day but today clears the temperature, weather, min/max and car-wash
		// views and their icons. The city and date views keep their old text.
		if (!getCurrentDate().equals(current_date)) {
			temperatureView.setText("");
			weatherView.setText("");
			setLeftDrawable(weatherView, -1);
			maxTempView.setText("");
			setLeftDrawable(maxTempView, -1);
			minTempView.setText("");
			setLeftDrawable(minTempView, -1);
			carWashView.setText("");
			setLeftDrawable(carWashView, -1);
		} else {
			cityView.setText(weather.getCity());

			dateView.setText(getCurrentDate());

			// createFromAsset throws if this font path is missing from the assets.
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"fonts/HelveticaNeueLight.ttf");
			temperatureView.setTypeface(typeFace);
			temperatureView.setText(weather.getTemperature() + "°");
			showWeatherIcon(weather);
			maxTempView.setText(weather.getMax_temp() + "°");
			setLeftDrawable(maxTempView, R.drawable.homepage_weather_temperature_max);
			minTempView.setText(weather.getMin_temp() + "°");
			setLeftDrawable(minTempView, R.drawable.homepage_weather_temperature_min);
			carWashView.setText(weather.getDesc());
			setLeftDrawable(carWashView, R.drawable.homepage_weather_car_wash);
		}
	}

	/**
	 * An ResId of -1 means no icon: drawable stays null and setCompoundDrawables removes any
	 * previous left icon. The padding is set in both cases.
	 */
	private void setLeftDrawable(TextView textview, int ResId) {
		Drawable drawable = null;
		if (ResId != -1) {
			drawable = getResources().getDrawable(ResId);
			if (drawable != null) {
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
			}
		}
		textview.setCompoundDrawables(drawable, null, null, null);
		textview.setCompoundDrawablePadding((int) getResources().getDimension(
				R.dimen.textview_left_drawable_padding));
	}

	/**
	 * Weather icons are found by resource name: this prefix plus the weather code, so code 7 looks
	 * up "icon_weather_day_7".
	 */
	private final String weatherIconPrefix = "icon_weather_day_";

	private void showWeatherIcon(WeatherInfo weather) {
		String defaultWeather = getString(R.string.tv_undefine_weather);
		String weatherName = weather.getWeather_name();
		weatherView.setText(weatherName);
		String imgName = weatherIconPrefix + weather.getWeather_code();
		int resid = getResources().getIdentifier(imgName, "drawable",
				getPackageName());
		// A code without its drawable (identifier 0) shows no icon.
		setLeftDrawable(weatherView, resid == 0 ? -1 : resid);
	}

	/**
	 * Sends the scanned text to queryTarget as the target URL through a client built on the
	 * application context. HomePageScanCallback receives the reply.
	 */
	private void handleScanResult(String url) {
		AosApi<String> client = VolleyFactory.create(
				getApplicationContext(), String.class);
		client.queryTarget(url, new HomePageScanCallback(this));
	}

	/**
	 * Asks for a one-day forecast (days=1, index_flag=1) for the given area code. WeatherCallback
	 * receives the result.
	 */
	void requestWeather(String adCode) {
		Logger.logDebugWithTag(
				"[HomePageActivity] requestWeatherAos adcode  = {?}", adCode);
		String url = ApiConfig.WEATHER_URL;
		Map<String, String> params = new HashMap<String, String>();
		params.put("adcode", adCode);
		params.put("days", "1");
		params.put("index_flag", "1");
		AosApi<WeatherInfo> client = VolleyFactory.create(
				HomePageActivity.this, WeatherInfo.class);
		client.fetchWeatherForecast(url, params, new WeatherCallback(this));
	}

	public static String getCurrentDate() {
		// A new formatter on each call, using the default locale and time zone. showWeather
		// compares forecast dates against this same format.
		Date d = new Date();// 取得当前时间
		SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd");// 设置日期格式
		return sdf3.format(d);
	}

	/**
	 * Binds the weather views inside the weather layout and shows today's date before any forecast
	 * arrives.
	 */
	private void initWeatherViews() {
		weatherLayout = (RelativeLayout) findViewById(R.id.rl_homepage_weather);
		cityView = (TextView) weatherLayout
				.findViewById(R.id.tv_homepage_location_city);
		dateView = (TextView) weatherLayout.findViewById(R.id.tv_homepage_date);
		dateView.setText(getCurrentDate());
		temperatureView = (TextView) weatherLayout
				.findViewById(R.id.tv_homepage_temperature);

		weatherView = (TextView) weatherLayout
				.findViewById(R.id.tv_homepage_weather);
		maxTempView = (TextView) weatherLayout.findViewById(R.id.tv_homepage_temperature_max);
		minTempView = (TextView) weatherLayout.findViewById(R.id.tv_homepage_temperature_min);
		carWashView = (TextView) weatherLayout
				.findViewById(R.id.tv_homepage_car_wash);
	}

	/**
	 * Builds the six menu entries in a fixed order.
	 */
	private void initGridItems() {
		gridView = (GridView) findViewById(R.id.gv_home_items_id);

		List<MenuItem> menuList = new ArrayList<MenuItem>();

		menuList.add(new SearchMenuItem(this, R.string.tx_item_go_to,
				R.drawable.homepage_item_go_to));
		menuList.add(new RoutePlanMenuItem(this, R.string.tx_item_route_plan,
				R.drawable.homepage_item_route_plan));
		menuList.add(new CruiseMenuItem(this, R.string.tx_item_map,
				R.drawable.homepage_item_map));
		menuList.add(new MyCarMenuItem(this,
				R.string.tx_item_my_car, R.drawable.homepage_item_my_car));
		menuList.add(new PersonCenterMenuItem(this,
				R.string.tx_item_user_center,
				R.drawable.homepage_item_user_center));
		menuList.add(new CaptureMenuItem(this,
				R.string.tx_item_codescan, R.drawable.homepage_item_codescan));

		adapter = new MenuAdapter(this, this, menuList);
		gridView.setAdapter(adapter);

		// The same list feeds the adapter and the click listener, so a grid position maps to the
		// same entry for both.
		gridView.setOnItemClickListener(new MenuItemClickListener(this,
				menuList));

	}
	
	/**
	 * Blocks overlapping find-car requests. findCar sets it, and onResume clears it.
	 */
	boolean carSearchPending;
	
	/**
	 * Returns at once while a search is pending. Otherwise it shows a progress message that the
	 * back key can cancel but an outside touch cannot, with CancelFindCarListener on cancel. It
	 * then requests the car location through FindCarCallback.
	 */
	final void findCar() {
		if (carSearchPending) {
			return;
		}
		carSearchPending = true;
		GDDialog dialog = showMessageDialogRes(R.string.toast_finding_car);
		
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new CancelFindCarListener(this));

		AosApi<CarLocation> client = VolleyFactory.create(
				HomePageActivity.this, CarLocation.class);

		client.getCarLocation(new FindCarCallback(this));
	}

	final void locateAndLoadWeather() {
		// Set first, so every path that finds no city leaves the error text in place.
		setCity(getResources().getString(R.string.tv_city_location_err));
		final GDService service = GDService.getInstance();
		// Without a service instance there is no location to read, and the city stays at the error
		// text.
		if (service == null) {
			return;
		}
		AMapLocation aMapLocation = service.getLocation();
		if (aMapLocation != null) {
			String c = aMapLocation.getCity();
			// With a non-empty city name, the area code goes straight to requestWeather. Otherwise
			// the coordinates are reverse-geocoded and RegeocodeListener carries on from there.
			if (c != null && c.length() > 0) {
				setCity(aMapLocation.getCity());
				requestWeather(aMapLocation.getAdCode());
			} else {
				double lon = aMapLocation.getLongitude();
				double lat = aMapLocation.getLatitude();

				PoiConverter.reverseGeocode(new LatLng(lat, lon),
						new RegeocodeListener(this));
			}
		} else {
			// No location fix yet. If there is also no network, the GPS check may raise dialog 2.
			showToastRes(R.string.toast_locating_please_hold_on);
			boolean connected = DeviceUtils.isNetworkConnected(this);

			if (!connected) {
				checkGpsEnabled();
			}
		}
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Every Dispatcher notification reruns the location and weather lookup, whatever the result
	 * object is.
	 */
	@Override
	public void update(Observable observable, Object result) {
		locateAndLoadWeather();
	}

	/**
	 * Sends the map screen exactly seven route slots: index 0 holds myLocationPoi, index 6 holds
	 * destinationPoi, and indexes 1 to 5 are null. isNavi is set to true.
	 */
	@Override
	protected void openMainMap() {
		Intent intent = new Intent(HomePageActivity.this,
				MapWholeActivity.class);
		intent.putExtra("isNavi", true);
		ArrayList<PoiItem> ps = new ArrayList<PoiItem>();
		Bundle b = new Bundle();
		for (int i = 0; i < 7; ++i) {
			if (i == 0) {
				ps.add(myLocationPoi);
			} else if (i == 6) {
				ps.add(destinationPoi);
			} else {
				ps.add(null);
			}
		}
		b.putParcelableArrayList("routepois", ps);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Reads the allowed location providers from secure settings. A value of "network" opens dialog
	 * 2 (the location-settings prompt), while "network,gps" does nothing.
	 */
	public void checkGpsEnabled() {
		boolean status = false;

		ContentResolver resolver = getApplicationContext()
				.getContentResolver();
		String provider = Settings.Secure.getString(resolver,
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		// GPS counts as enabled when "gps" is among the allowed providers
		status = (provider.indexOf("gps") != -1);
		if (!status) {
			showDialog(2);
			return;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 3 is handled here; any other code goes only to super.
		switch (requestCode) {

		case 3:

			if (resultCode == RESULT_OK) {
				// With RESULT_OK the scanner is expected to return data with a "result" extra.
				Bundle bundle = data.getExtras();
				String url = bundle.getString("result");
				Logger.logDebugWithTag("SCANNIN_REQUEST_CODE : url =  {?}", url);
				// Request code 3 carries a scan result. Results containing a colon (plain or
				// percent-encoded as %3A/%3a), "/", "[", "class." or "classLoader." are rejected;
				// anything else is passed to handleScanResult (queryTarget).
				if (DeviceUtils
						.matchesPattern(
								url,
								"%3A|%3a|:|class.|classLoader.|/|\\[")) {
					showQrMessageRes(R.string.toast_invalid_qr_code);
				} else {
					handleScanResult(url);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The restart action marks the application initialized before GDActivity checks it.
		handleIntent(getIntent());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		// A push-message payload passed in the launch intent is rebroadcast as an ordered
		// broadcast limited to this package.
		String content = getIntent().getStringExtra("content");
		if (!TextUtils.isEmpty(content)) {
			Intent intent = new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE");
			intent.putExtra("content", content);
			intent.setPackage(getPackageName());
			sendOrderedBroadcast(intent, null);
		}
		// With no stored user the screen logs out and returns before any registration, which is
		// why onDestroy checks user.
		user = account.getUserInfo();
		if (user == null) {
			logoutQuick();
			return;
		}
		DaUmengPush.setOnAppStart(this);
		setMapMode(0);
		final Dispatcher dispatcher = Dispatcher.getInstance();
		// Registers for the notifications that drive update.
		dispatcher.addObserver(this);

		final GDService service = GDService.getInstance();
		Logger.logDebugWithTag("{?} onCreate {?}", this, service);
		userStore = new AppPreferences(getApplicationContext());
		
		// Sets the push alias to the stored user's phone number.
		DaUmengPush.setAlias(HomePageActivity.this, userStore.getUserInfo().phone_no);
		
		initWeatherViews();

		initGridItems();

		// Listens for connectivity changes. onDestroy unregisters this under the same user check.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
		showPushMessage();
		// Checks GPS once at startup.
		checkGpsEnabled();
	}

	/**
	 * Id 2 builds the prompt to open location settings, with LocationSettingsListener on the
	 * confirm button. builder.show() both creates and displays the dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 2:
			GDDialog.Builder builder = new GDDialog.Builder(this);
			builder.setMessage(R.string.gddialog_open_location_msg);
			builder.setPositiveButton(R.string.btn_dialog_submit,
					new LocationSettingsListener(this));
			dialog = builder.show();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	/**
	 * Id 1 shows a pushed destination. The "message" argument is JSON whose "text" field is itself
	 * a JSON string with name, x and y. For example, x=120.5 and y=30.2 give an end point of
	 * latitude 30.2 and longitude 120.5.
	 */
	@Override
	public Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		switch (id) {
		case 1:
			String strObject = args.getString("message");

			Logger.logDebugWithTag(
					"onCreateDialog DLG_AGOO content ={?}", strObject);
			String strPoiContent = "";
			String strNavName = null;
			double navLng = 0;
			double navLat = 0;
			// If parsing fails, the log records it and the dialog still opens, with a null name
			// and coordinates 0,0.
			try {

				JSONObject jsonObject_content = new JSONObject(strObject);
				strPoiContent = jsonObject_content.getString("text");
				Logger.logDebugWithTag(
						"onCreateDialog DLG_AGOO text={?}", strPoiContent);
				JSONObject jsonObject_text = new JSONObject(strPoiContent);
		 		strNavName = jsonObject_text.getString("name");
				// "x" holds the longitude, "y" the latitude
				navLng = jsonObject_text.getDouble("x");
				navLat = jsonObject_text.getDouble("y");
			} catch (JSONException e) {
				Logger.logErrorWithTag("Dialog DLG_AGOO", e);
				e.printStackTrace();
			}
			NaviLatLng endPoint = new NaviLatLng(navLat, navLng);
			// Stored before the user answers, so openMainMap can place it in the last route slot.
			destinationPoi = PoiConverter.naviToPoiItem(endPoint, strNavName);
			GDDialog.Builder builder = new GDDialog.Builder(this);
			builder.setMessage(getString(R.string.gddialog_send_msg, strNavName));
			// Confirm hands endPoint to RouteConfirmListener, and cancel goes to
			// PushDialogCancelListener. The dialog is marked not cancelable, so a button choice is
			// expected.
			builder.setPositiveButton(R.string.btn_dialog_submit,
					new RouteConfirmListener(this, endPoint));
			builder.setNegativeButton(R.string.btn_diglog_cancel,
					new PushDialogCancelListener(this));
			builder.setCancelable(false);
			dialog = builder.show();
			break;
		default:
			dialog = super.onCreateDialog(id, args);
			break;
		}
		return dialog;
	}

	/**
	 * Registered in onCreate only when a user exists, and unregistered in onDestroy under the same
	 * condition.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(
			this);

	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;

	@Override
	protected void onDestroy() {
		if (user != null) {
			Logger.logDebugWithTag("{?} onDestroy {?}", this, isFinishing());
			// The service stops only when the activity is really finishing, not when it is
			// destroyed for recreation.
			if (isFinishing()) {
				stopService(new Intent(this, GDService.class));
			}
			final Dispatcher dispatcher = Dispatcher.getInstance();
			dispatcher.removeObserver(this);
			PoiConverter.clearGeocodeListener();
			unregisterReceiver(connectivityReceiver);
		}

		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Push content arriving on a reused activity is rebroadcast the same way as in onCreate.
		String content = intent.getStringExtra("content");
		if (!TextUtils.isEmpty(content)) {
			Intent i = new Intent("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE");
			i.putExtra("content", content);
			i.setPackage(getPackageName());
			sendOrderedBroadcast(i, null);
		}

		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}

		// Starts the service again and handles the restart action before the actions below are
		// checked.
		handleIntent(intent);

		// Logout clears the stored user info, opens the login screen and closes the home page.
		if ("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_LOGOUT".equals(action)) {
			AppPreferences userStore = new AppPreferences(this);
			userStore.setUserInfo(null);

			Intent login = new Intent("com.autonavi.xmgd.navigator.android.ACTION_LOGIN");
			login.setPackage(getPackageName());
			startActivity(login);
			finish();
		} else if ("com.autonavi.xmgd.navigator.android.ACTION_HOME_PAGE_GO_BACK".equals(action)) {
			setMapMode(0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Clears the find-car guard, so the search can be started again after returning to this
		// screen.
		carSearchPending = false;
	}

}
