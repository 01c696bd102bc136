/*
 * Shows the received destination points stored by a PoiDao and lets the user switch between
 * browsing and multi-select deletion. onCreate builds the views, loads the rows into two parallel
 * lists (poiInfos and checkedList) shared with the adapter, then posts locationTask.
 * updateListViews picks the edit state from whether rows exist, and applyEditState in turn sets
 * the adapter mode, the title's right button and the bottom bar through applyBottomBarState.
 * openMainMap sends a seven-slot route list to MapWholeActivity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;
import java.util.List;

public class ReceivedDestinationActivity extends GDActivity {

    private GDTitle title;
    private Button rightButton;
    /**
     * Current state of the title's right button, set only through applyEditState; onKeyDown reads
     * it to decide whether Back leaves selection mode.
     */
    EditButtonState editState;

    /** 底部栏文本 */
    private TextView bottomBarText;
    /** 底部栏图标 */
    private ImageView bottomBarIcon;
    /** 底部栏 */
    private View bottomBar;
    /** 底部栏状态 */
    private ReceivedBarAction bottomBarState;

    /** 列表 */
    private ListView listView;
    /** 列表适配器 */
    PoiListAdapter adapter;
    /** 列表数据 */
    List<PoiInfo> poiInfos;
    /**
     * One flag per row of poiInfos, at the same index; loadPois rebuilds it all false whenever the
     * rows are reloaded.
     */
    List<Boolean> checkedList;
    /** 没有数据的布局 */
    private View noDataLayout;
    private UserInfo userInfo; // 用户信息
    Dialog dialog;
    PoiDao poiStore;

    /** 被选中的行数 */
    int checkedCount = 0;
    private final int placeholder = 0;

    /**
     * openMainMap puts startPoi in the first route slot and endPoi in the last.
     */
    PoiItem startPoi, endPoi;
    PoiItem selectedPoi = null;

    /**
     * The handlers and locationTask are created here rather than in onCreate, so they exist before
     * any lifecycle method uses them; Handler() binds to the looper of the constructing thread.
     */
    public ReceivedDestinationActivity() {
	handler = new ReceivedDestinationHandler(this);
	refreshHandler = new Handler();
	location = null;
	locationTask = new LocationRunnable(this);
    }

    @Override
    public void onStatusChanged(int index) {

    }

    @Override
    public void enableNaviAndOpenMap() {
	openMainMap();
    }

    @Override
    public void onRouteFailed() {
    }

    @Override
    protected void openMainMap() {

	// Builds a fixed list of seven slots: index 0 is startPoi, index 6 is endPoi or, when that is
	// null, destinationPoi, and indexes 1 to 5 are null.
	Intent intent = new Intent(this, MapWholeActivity.class);
	ArrayList<PoiItem> poisList = new ArrayList<PoiItem>();
	// 添加导航路线
	Bundle extras = new Bundle();
	intent.putExtra("isNavi", true);
	for (int i = 0; i < 7; i++) {
	    if (i == 0) {
		poisList.add(startPoi);
	    } else if (i == 6) {
		if (endPoi !=null) {
		    poisList.add(endPoi);
		} else {
		    poisList.add(destinationPoi);
		}
	    } else {
		poisList.add(null);
	    }
	}
	extras.putParcelableArrayList("routepois", poisList);
	intent.putExtras(extras);
	startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_received_destination);
	initViews();
	// Runs only after initViews, so the views and adapter exist before locationTask first runs.
	startLocating();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Drops every pending callback on refreshHandler, so locationTask cannot run after the activity
	// is gone.
	cancelRefresh();
    }

    private void startLocating() {
	refreshHandler.post(locationTask);
    }

    private void cancelRefresh() {
	if (refreshHandler != null) {
	    refreshHandler.removeCallbacksAndMessages(null);
	}
    }

    /**
     * poiStore must be created before loadPois and the list filled before the adapter, which keeps
     * references to poiInfos and checkedList; updateListViews comes last because applyEditState
     * uses adapter and rightButton.
     */
    private void initViews() {

	poiStore = new PoiDao(this, PoiTable.revPoiTable);
	AppPreferences preferences = new AppPreferences(this);
	userInfo = preferences.getUserInfo();
	title = (GDTitle) findViewById(R.id.gdtitle);

	title.setText(R.string.title_activity_received_destination);
	rightButton = title.getRightButton();

	rightButton.setOnClickListener(new EditModeClickListener(this));

	bottomBarText = (TextView) findViewById(R.id.bottombar_tv);
	bottomBarIcon = (ImageView) findViewById(R.id.bottombar_img);
	bottomBar = findViewById(R.id.bottombar);
	bottomBar.setVisibility(View.GONE);

	listView = (ListView) findViewById(R.id.rev_list);

	loadPois();

	adapter = new PoiListAdapter(this, this, poiInfos, checkedList,
		placeholder);

	listView.setAdapter(adapter);
	adapter.notifyDataSetChanged();
	noDataLayout = findViewById(R.id.nodate_layout);

	updateListViews();
    }

    /**
     * Fills the existing list objects in place instead of assigning new ones, so the adapter,
     * which holds the same references, sees the new rows without being rebuilt.
     */
    final void loadPois() {
	if (poiInfos == null) {
	    poiInfos = new ArrayList<PoiInfo>();
	}
	poiInfos.clear();
	poiInfos.addAll(poiStore.listSortedUnprocessed());

	if (checkedList == null) {
	    checkedList = new ArrayList<Boolean>();
	}
	checkedList.clear();
	// 初始化checkedList
	for (int i = 0; i < poiInfos.size(); i++) {
	    checkedList.add(false);
	}
	checkedCount = 0;

    }

    /**
     * Needs initViews to have run first, since it calls adapter and the views directly.
     */
    final void refreshData() {
	loadPois();
	adapter.notifyDataSetChanged();
	updateListViews();
	showToastRes(R.string.toast_refresh_success);
    }

    /**
     * 根据列表数据更新界面
     */
    final void updateListViews() {

	// With rows the screen returns to the plain edit button; with none the right button and list
	// are hidden and the empty layout is shown.
	if (poiInfos != null && poiInfos.size() > 0) {
	    applyEditState(EditButtonState.btn_edit);
	    noDataLayout.setVisibility(View.GONE);
	    listView.setVisibility(View.VISIBLE);
	    adapter.setMode(0);
	} else {
	    applyEditState(EditButtonState.btn_invisible);
	    listView.setVisibility(View.INVISIBLE);
	    noDataLayout.setVisibility(View.VISIBLE);
	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean consumed = false;
	// 手机退出键
	if (keyCode == KeyEvent.KEYCODE_BACK && // 是退出键
		(editState == EditButtonState.btn_check_all || editState == EditButtonState.btn_invert_check)) {
	    // In either selection state Back leaves selection instead of closing the screen: it clears
	    // the count and every flag, switches back to btn_edit and consumes the event.
	    checkedCount = 0;
	    applyEditState(EditButtonState.btn_edit);
	    adapter.setMode(0);
	    for (int i = 0; i < checkedList.size(); i++) {
		checkedList.set(i, false);
	    }
	    consumed = true;
	} else {
	    consumed = super.onKeyDown(keyCode, event);
	}
	return consumed;
    }

    void applyBottomBarState(ReceivedBarAction state) {

	bottomBarState = state;

	// Resets colour, enabled state and visibility first, so a disabled delete bar from an earlier
	// call does not carry over into the next state.
	bottomBarText.setTextColor(Color.BLACK);
	bottomBar.setEnabled(true);
	bottomBar.setVisibility(View.VISIBLE);

	switch (bottomBarState) {
	case bar_refresh: {
	    bottomBarIcon.setImageResource(R.drawable.fav_syn);
	    bottomBarText.setText(R.string.tx_refresh);

	    // The refresh bar gets its icon, text and listener but stays GONE, so it never shows in
	    // this state.
	    bottomBar.setVisibility(View.GONE);
	    bottomBar.setOnClickListener(new DestinationClickListener(this));
	}
	    break;
	case bar_del: {

	    // Delete is active only when at least one row is checked; otherwise the text turns
	    // translucent black and the bar is disabled with a listener that does nothing.
	    if (checkedCount > 0) {
		bottomBarIcon.setImageResource(R.drawable.fav_del_enable);
		bottomBarText.setText(R.string.tx_delete);
		bottomBar.setOnClickListener(new SendMessageClickListener(this));
	    } else {
		bottomBarIcon.setImageResource(R.drawable.fav_del_unable);
		bottomBarText.setText(R.string.tx_delete);
		bottomBarText.setTextColor(0x28000000);
		bottomBar.setEnabled(false);
		bottomBar.setOnClickListener(new NoOpClickListener(this));
	    }
	}
	    break;
	default:
	    break;
	}
    }

    /**
     * btn_edit sets adapter mode 0 and the refresh bar, while both selection states set mode 1 and
     * the delete bar, differing only in the button label; btn_invisible hides the button without
     * touching the adapter.
     */
    void applyEditState(EditButtonState state) {
	editState = state;
	switch (editState) {
	case btn_invisible:
	    rightButton.setVisibility(View.INVISIBLE);
	    applyBottomBarState(ReceivedBarAction.bar_refresh);
	    break;
	case btn_edit:
	    adapter.setMode(0);
	    adapter.notifyDataSetChanged();
	    rightButton.setVisibility(View.VISIBLE);
	    rightButton.setText(R.string.gdtitle_right_btn_edit);
	    applyBottomBarState(ReceivedBarAction.bar_refresh);
	    break;
	case btn_check_all:
	    adapter.setMode(1);
	    adapter.notifyDataSetChanged();
	    rightButton.setVisibility(View.VISIBLE);
	    rightButton.setText(R.string.gdtitle_right_btn_check_all);
	    applyBottomBarState(ReceivedBarAction.bar_del);
	    break;
	case btn_invert_check:
	    adapter.setMode(1);
	    adapter.notifyDataSetChanged();
	    rightButton.setVisibility(View.VISIBLE);
	    rightButton.setText(R.string.gdtitle_right_btn_invert_check);
	    applyBottomBarState(ReceivedBarAction.bar_del);
	    break;
	default:
	    break;
	}
    }

    /**
     * Latitude is stored as Y and longitude as X, each converted by PoiConverter.degreesToMicro
     * before being set.
     */
    PoiInfo createPoiInfo(double latitude, double longitude, String name) {
	PoiInfo poiInfo = new PoiInfo();
	poiInfo.setY(PoiConverter.degreesToMicro(latitude));
	poiInfo.setX(PoiConverter.degreesToMicro(longitude));
	poiInfo.setName(name);
	return poiInfo;
    }

    /**
     * handler is created with a reference to this activity in the constructor.
     */
    Handler handler;
    /**
     * Runs locationTask; onDestroy removes all its pending callbacks.
     */
    Handler refreshHandler;
    AMapLocation location;
    private Runnable locationTask;

}
