/*
 * Lists favourite POIs from the local favourites table, lets the user select entries for deletion,
 * and syncs the table with a server. loadFavs fills favPois and the parallel checkedStates list
 * (same size, same index) and resets checkedCount. updateListViews then chooses between the empty
 * view and the list, while updateEditMode sets the adapter mode and the title's right button, and
 * through updateBottomBar decides whether the bottom bar syncs or deletes. When the static
 * needRefresh flag is set, onResume reloads everything once.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiUpBody;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiUpContext;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiUpItem;
import com.autonavi.xmgd.e.aosapi.VolleyFactory;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;
import java.util.List;

public class MyFavActivity extends GDActivity {

	public static boolean needRefresh = false;

	private GDTitle titleBar;
	private Button rightButton;

	private View bottomBar;
	private ImageView bottomBarIcon;
	private TextView bottomBarText;

	private ListView favListView;

	FavPoiAdapter favAdapter;
	List<PoiInfo> favPois;
	List<Boolean> checkedStates;
	private View emptyLayout;

	Dialog deleteDialog;
	PoiDao favDb;
	private UserInfo userInfo;

	/**
	 * Number of true entries in checkedStates. The delete action is enabled only while it is above
	 * zero.
	 */
	int checkedCount = 0;
	private final static int MODE_NORMAL = 0;

	private final int UNUSED_MODE = 0;

	void updateBottomBar(BarAction action) {
		barMode = action;

		bottomBarText.setTextColor(Color.BLACK);
		bottomBar.setEnabled(true);

		switch (barMode) {
		case bar_sync:
			bottomBarIcon.setImageResource(R.drawable.fav_syn);
			bottomBarText.setText(R.string.tx_synchronization);
			bottomBar.setOnClickListener(new MyFavRefreshListener(this));
			break;
		case bar_del:
			// With nothing checked, the bar stays visible but is disabled, greyed out and given a
			// listener that does nothing.
			if (checkedCount > 0) {
				bottomBarIcon.setImageResource(R.drawable.fav_del_enable);
				bottomBarText.setText(R.string.tx_delete);
				bottomBar.setOnClickListener(new MyFavDeleteClickListener(this));
			} else {
				bottomBarIcon.setImageResource(R.drawable.fav_del_unable);
				bottomBarText.setText(R.string.tx_delete);
				// Alpha 0x28 is 40 of 255, about 16% opacity.
				bottomBarText.setTextColor(0x28000000); // 低透明度的黑色
				bottomBar.setEnabled(false);
				bottomBar.setOnClickListener(new MyFavNoOpListener(this));
			}
			break;
		}

	}

	private BarAction barMode;
	ButtonAction editMode;

	void updateEditMode(ButtonAction mode) {

		editMode = mode;

		// When getMapMode() returns 1, the right button and the bottom bar are hidden whatever
		// mode is passed, though editMode has already been recorded above.
		if (getMapMode() == 1) {
			rightButton.setVisibility(View.INVISIBLE);
			bottomBar.setVisibility(View.GONE);
		} else {
			// Both selection modes put the adapter in mode 1 with a delete bar. btn_edit returns
			// the adapter to mode 0 with a sync bar. btn_invisible leaves the adapter mode
			// untouched.
			switch (mode) {
			case btn_check_all:
				favAdapter.setMode(1);
				favAdapter.notifyDataSetChanged();
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(R.string.gdtitle_right_btn_check_all);
				updateBottomBar(BarAction.bar_del);
				break;
			case btn_invert_check:
				favAdapter.setMode(1);
				favAdapter.notifyDataSetChanged();
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(R.string.gdtitle_right_btn_invert_check);
				updateBottomBar(BarAction.bar_del);
				break;
			case btn_edit:
				favAdapter.setMode(0);
				favAdapter.notifyDataSetChanged();
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(R.string.gdtitle_right_btn_edit);
				updateBottomBar(BarAction.bar_sync);

				break;
			case btn_invisible:
				rightButton.setVisibility(View.INVISIBLE);
				updateBottomBar(BarAction.bar_sync);
				break;
			}
		}
	}

	final void updateListViews() {
		// A null or empty list hides the right button and shows the empty layout, while the bottom
		// bar still offers sync.
		if (favPois != null && favPois.size() > 0) {
			updateEditMode(ButtonAction.btn_edit);
			emptyLayout.setVisibility(View.INVISIBLE);
			favListView.setVisibility(View.VISIBLE);
			favAdapter.setMode(0);
		} else {
			updateEditMode(ButtonAction.btn_invisible);
			favListView.setVisibility(View.INVISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

	}

	private void initViews() {
		// favDb must exist before loadFavs runs, and emptyLayout must be found before
		// updateListViews runs.
		favDb = new PoiDao(this, PoiTable.favPoiTable);
		userInfo = new AppPreferences(this).getUserInfo();

		// 自定义title
		titleBar = (GDTitle) findViewById(R.id.gdtitle);
		titleBar.setText(R.string.title_activity_my_fav);
		rightButton = titleBar.getRightButton();
		rightButton.setOnClickListener(new MyFavCheckAllListener(this));
		
		bottomBarText = (TextView) findViewById(R.id.bottombar_tv);
		bottomBarIcon = (ImageView) findViewById(R.id.bottombar_img);
		bottomBar = findViewById(R.id.bottombar);

		favListView = (ListView) findViewById(R.id.fav_list);
		// Must run before the adapter is built, because the adapter receives the favPois and
		// checkedStates references.
		loadFavs();

		favAdapter = new FavPoiAdapter(this, this, favPois, checkedStates,
				MODE_NORMAL);
		favListView.setAdapter(favAdapter);
		favAdapter.notifyDataSetChanged();

		emptyLayout = findViewById(R.id.nodate_layout);
		updateListViews();
	}

	final void loadFavs() {
		// The lists are created once and afterwards only cleared and refilled, so the references
		// handed to the adapter in initViews stay the ones being filled.
		if (favPois == null) {
			favPois = new ArrayList<PoiInfo>();
		}
		favPois.clear();
		favPois.addAll(favDb.listSortedUnprocessed());
		if (checkedStates == null) {
			checkedStates = new ArrayList<Boolean>();
		}
		checkedStates.clear();
		// One false flag per POI keeps checkedStates index-aligned with favPois.
		for (int i = 0; i < favPois.size(); i++) {
			checkedStates.add(false);
		}
		checkedCount = 0;
	}

	final void syncFavs() {

		if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
			this.showToastRes(R.string.toast_network_error);
		} else {
			GDDialog dialog = this.showAlertDialog(R.string.process_syncing,
					new MyFavCancelDialogListener(this));
			// The back key can cancel the progress dialog, but a touch outside it cannot.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnCancelListener(new MyFavCancelListener(this));

			VolleyFactory.create(this, PoiInfo.class)
					.syncFavorites(buildSyncJson(), userInfo.access_token, new MyFavSyncCallback(this));

		}
	}

	private String buildSyncJson() {
		// Unlike loadFavs, this reads every row through listAll. It then drops items whose
		// converted state equals "0"; the comparison needs state to be non-null.
		List<PoiInfo> dbList = favDb.listAll();

		List<NGIPoiUpItem> apiList = new ArrayList<NGIPoiUpItem>();
		for (PoiInfo po : dbList) {
			NGIPoiUpItem item = PoiConverter.toUpItem(po);
			if (!item.state.equals("0")) {
				apiList.add(item);
			}
		}

		// The kept items are nested as body.archive.context and serialized with Gson.
		NGIPoiUpContext context = new NGIPoiUpContext();
		context.context = apiList;

		NGIPoiUpBody body = new NGIPoiUpBody();
		body.archive = context;

		com.google.gson.Gson serializer = new com.google.gson.Gson();
		return serializer.toJson(body);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fav);

		initViews();
	}

	Handler handler = new MyFavDeleteHandler(MyFavActivity.this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back in either selection mode leaves selection, clears every checked flag and
			// consumes the key. In any other mode the default back handling runs.
			if (editMode == ButtonAction.btn_check_all
					|| editMode == ButtonAction.btn_invert_check) {
				checkedCount = 0;
				updateEditMode(ButtonAction.btn_edit);
				favAdapter.setMode(0);

				for (int i = 0; i < checkedStates.size(); i++) {
					checkedStates.set(i, false);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh is static and is not set in this class. The reload runs once and then the
		// flag is cleared.
		if (needRefresh) {
			loadFavs();
			favAdapter.notifyDataSetChanged();
			updateListViews();
			needRefresh = false;
		}
	}

}
