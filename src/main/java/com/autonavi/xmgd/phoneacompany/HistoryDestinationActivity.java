/*
 * Lists destination history from a PoiDao table and lets the user select entries to delete. The
 * title's right button and the bottom bar are driven by two state enums: setEditState switches the
 * adapter between mode 0 and mode 1 and then calls setBottomBarState. poiList and checkedList are
 * parallel lists shared with the adapter; loadHistory rebuilds them, and updateListViews chooses
 * between the list and the empty view. syncToServer shows a progress dialog and posts a Gson
 * payload built from the table with the user's access token.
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
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;
import java.util.List;

public class HistoryDestinationActivity extends GDActivity{
	HistoryPoiListAdapter historyAdapter;
	/**
	 * poiList and checkedList stay index-aligned, and checkedCount is meant to equal the number of
	 * true entries.
	 */
	List<PoiInfo> poiList;
	List<Boolean> checkedList;
	int checkedCount = 0;
	/**
	 * The initial adapter mode passed at construction and reapplied by updateListViews.
	 */
	private final int mode = 0;

	private GDTitle titleBar;
	private Button rightButton;
	//right button state
	HistoryButtonAction editState;
	//gdtitle 同步按钮
	private View bottomBar;
	private ImageView bottomIcon;
	private TextView bottomText;
	private HistoryBarAction bottomBarState;

	private ListView historyList;
	private View emptyView;
	private UserInfo userInfo;
	Dialog deleteDialog;
	// Database Access.
	PoiDao poiDatabase;

	/**
	 * gdtitle底部按钮区域 状态变更
	 * @param barMode bar_sync同步状态  bar_del删除状态
	 */
	void setBottomBarState(HistoryBarAction barMode){
		bottomBarState = barMode;
		// Colour and enabled state are reset on every call because the empty-selection delete
		// state greys out and disables the bar; without this reset, later states would inherit
		// that look.
		bottomText.setTextColor(Color.BLACK);
		bottomBar.setEnabled(true);
		switch (bottomBarState) {
		case bar_sync:
			bottomIcon.setImageResource(R.drawable.fav_syn);
			bottomText.setText(R.string.tx_synchronization);
			bottomBar.setVisibility(View.GONE);
			bottomBar.setOnClickListener(new HistoryActionListener(HistoryDestinationActivity.this));
			break;
		case bar_del:
			bottomBar.setVisibility(View.VISIBLE);
			// The delete bar is live only when checkedCount is above zero, so callers must update
			// checkedCount before calling this to refresh it.
			if(checkedCount > 0){
				bottomIcon.setImageResource(R.drawable.fav_del_enable);
				bottomText.setText(R.string.tx_delete);
				bottomBar.setOnClickListener(new HistoryDeleteClickListener(HistoryDestinationActivity.this));
			}else{
				bottomIcon.setImageResource(R.drawable.fav_del_unable);
				bottomText.setText(R.string.tx_delete);
				bottomBar.setEnabled(false);
				// An ARGB colour: black with alpha 0x28 (40 of 255), a faint grey for the disabled
				// label.
				bottomText.setTextColor(0x28000000);
				bottomBar.setOnClickListener(new HistoryNoOpClickListener(HistoryDestinationActivity.this));			}
			break;
		default:
			break;
		}
	}
	/**
	 * 右按钮 状态变更
	 * @param btnActions
	 *  btn_edit 编辑状态
	 *  btn_invisible 隐藏按钮
	 *  btn_check_all 全选状态
	 *  btn_invert_check 反选状态
	 */
	void setEditState(HistoryButtonAction btnActions){
		editState = btnActions;

		switch (editState) {
		case btn_edit:
			// The browsing states use adapter mode 0 and both check states use mode 1, each
			// followed by notifyDataSetChanged so rows redraw.
			historyAdapter.setMode(0);
			historyAdapter.notifyDataSetChanged();
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.gdtitle_right_btn_edit);
			setBottomBarState(HistoryBarAction.bar_sync);
			break;
		case btn_invisible:
			rightButton.setVisibility(View.INVISIBLE);
			setBottomBarState(HistoryBarAction.bar_sync);
			break;
		case btn_invert_check:
			historyAdapter.setMode(1);
			historyAdapter.notifyDataSetChanged();
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.gdtitle_right_btn_invert_check);
			setBottomBarState(HistoryBarAction.bar_del);
			break;
		case btn_check_all:
			historyAdapter.setMode(1);
			historyAdapter.notifyDataSetChanged();
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.gdtitle_right_btn_check_all);
			setBottomBarState(HistoryBarAction.bar_del);
			break;
		default:
			break;
		}
	}


	/**
	 * 显示页面，没数据显示nodata。有数据显示listview
	 */
	final void updateListViews(){
		if(poiList != null && poiList.size() >0){
			setEditState(HistoryButtonAction.btn_edit);
			emptyView.setVisibility(View.INVISIBLE);
			historyList.setVisibility(View.VISIBLE);
			historyAdapter.setMode(mode);
		}else{
			setEditState(HistoryButtonAction.btn_invisible);
			historyList.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}


	private void initViews(){
		// Reads and writes the history table, used both for display and for building the sync
		// payload.
		poiDatabase = new PoiDao(this, PoiTable.hisHisTable);
		userInfo = new AppPreferences(this).getUserInfo();

		// init title bar.
		titleBar = (GDTitle) findViewById(R.id.gdtitle);
		titleBar.setText(R.string.title_activity_history_destination);

		// init right button
		rightButton = titleBar.getRightButton();
		rightButton.setOnClickListener(new ToolbarClickListener(HistoryDestinationActivity.this));

		//init botton bar
		bottomText = (TextView)findViewById(R.id.bottombar_tv);
		bottomIcon = (ImageView)findViewById(R.id.bottombar_img);
		bottomBar = findViewById(R.id.bottombar);
		bottomBar.setVisibility(View.GONE);

		// init HISTORY  list view.
		historyList = (ListView)findViewById(R.id.his_list);
		// Runs before the adapter is built so the adapter receives the filled lists. Because
		// loadHistory reuses the same list objects, later reloads reach the adapter without
		// passing new references.
		loadHistory();
		historyAdapter = new HistoryPoiListAdapter(HistoryDestinationActivity.this,HistoryDestinationActivity.this, poiList, checkedList,mode);
		historyList.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();


		// Must be found before updateListViews, which toggles it.
		emptyView = findViewById(R.id.nodate_layout);

		updateListViews();
	}

	/**
	 * 获取数据库中POIlist
	 */
	final void loadHistory(){
		if(poiList == null){
			poiList = new ArrayList<PoiInfo>();
		}
		// clear plus addAll keeps the instance the adapter holds instead of replacing it.
		poiList.clear();
		poiList.addAll(poiDatabase.listSortedUnprocessed());

		if(checkedList == null){
			checkedList = new ArrayList<Boolean>();
		}
		checkedList.clear();
		// One false per POI keeps the lists aligned; for example, 3 POIs give [false, false,
		// false] with checkedCount 0.
		for (int i = 0; i < poiList.size(); i++) {
			checkedList.add(false);
		}
		checkedCount = 0;
	}

	/**
	 * 同步
	 */
	final void syncToServer(){
		GDDialog dialog = showAlertDialog(R.string.process_syncing, new SyncCancelDialogListener(HistoryDestinationActivity.this));
		// The back key can cancel the dialog but an outside touch can't, and cancellation is
		// reported to SyncCancelListener.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new SyncCancelListener(HistoryDestinationActivity.this));
		VolleyFactory.create(HistoryDestinationActivity.this, PoiInfo.class).syncFavoriteAddresses(buildSyncJson(),userInfo.access_token,new SyncResultCallback(HistoryDestinationActivity.this));
	}

	/**
	 *  同步时，从数据库中取POI，生成同步的JSON包
	 * @return 同步的JSON
	 */
	private String buildSyncJson(){
		List<NGIPoiUpItem> itemList = new ArrayList<NGIPoiUpItem>();
		// Uses every row from listAll rather than the sorted unprocessed list on screen, keeping
		// only items whose converted state is not "0".
		List<PoiInfo> poiAry = poiDatabase.listAll();
		NGIPoiUpItem item;
		for(PoiInfo poi : poiAry){
			item = PoiConverter.toUpItem(poi);
			if (!item.state.equals("0")){
				itemList.add(item);
			}
		}


		NGIPoiUpContext poiContenxt = new NGIPoiUpContext();
		poiContenxt.context = itemList;
		NGIPoiUpBody poibody = new NGIPoiUpBody();
		poibody.archive = poiContenxt;
		com.google.gson.Gson gson = new com.google.gson.Gson();
		return gson.toJson(poibody);
	}

	Handler handler = new DeleteDialogHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_destination);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed;
		// Back in either check state clears the selection and returns to the edit state; the event
		// is consumed so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				(editState == HistoryButtonAction.btn_check_all || editState == HistoryButtonAction.btn_invert_check)) {
			checkedCount = 0;
			setEditState(HistoryButtonAction.btn_edit);
			historyAdapter.setMode(0);
			for(int i=0;i<checkedList.size();i++){
				checkedList.set(i, false);
			}
			consumed = true;
		} else {
			// Other keys, or back while browsing, get the default handling.
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
}
