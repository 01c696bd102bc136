/*
 * Shows nearby-search categories in an expandable list and starts a POI search when a child row is
 * tapped. onCreate reads a city name and an optional search centre from the intent extras, then
 * initViews attaches the adapter and starts AroundCategoryLoadTask. readAssetFile and
 * parseCategories turn JSON asset text into AroundSearchDto groups appended to categories, the
 * list that onChildClick indexes by position. searchNearby checks the network and picks the search
 * centre before calling searchPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.AroundSearchDto;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDTitle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AroundSearchActivity extends GDActivity implements OnChildClickListener, OnGroupClickListener{
	ExpandableListView categoryList;
	ArrayList<AroundSearchDto> categories = new ArrayList<AroundSearchDto>();
	AroundSearchAdapter adapter;
	protected LayoutInflater inflater;
	/**
	 * Created with the activity itself, so it exists before onCreate runs.
	 */
	Handler handler = new AroundSearchHandler(AroundSearchActivity.this);
	/**
	 * onCreate replaces this default with the cityName extra, which is null if the bundle lacks
	 * that key.
	 */
	private String cityName = "厦门市";
	/**
	 * A null value means no centre was passed; searchNearby then falls back to the service's
	 * current location.
	 */
	private LatLng aroundLocation;

	//加载分类菜单图标
	void setCategoryDrawables(TextView tv, String drawbleName, boolean isUp) {
		// getIdentifier returns 0 when no drawable with this name exists in the package;
		// getDrawable(0) then throws Resources.NotFoundException.
		final int drawleId = getResources().getIdentifier(drawbleName,"drawable", getPackageName());
		final int indicatorImgId;
		Drawable drawleIcon, drawlelndicator;
		if (isUp) {
			indicatorImgId = R.drawable.listitem_drop_up;
		} else {
			indicatorImgId = R.drawable.listitem_drop_down;
		}
		drawlelndicator = getResources().getDrawable(indicatorImgId);
		drawleIcon = getResources().getDrawable(drawleId);
		// setCompoundDrawables draws nothing for a drawable without bounds, so both get bounds at
		// their minimum size first.
		drawlelndicator.setBounds(0, 0, drawlelndicator.getMinimumWidth(),
				drawlelndicator.getMinimumHeight());
		drawleIcon.setBounds(0, 0, drawleIcon.getMinimumWidth(),
				drawleIcon.getMinimumHeight());
		// The category icon goes on the left and the up or down indicator on the right.
		tv.setCompoundDrawables(drawleIcon, null, drawlelndicator, null);

		tv.setCompoundDrawablePadding((int) (getResources().getDimension(R.dimen.textview_left_drawable_padding)));
	}

	//解析分类菜单JSON页
	void parseCategories(String categoryJson){
		try {
			// The expected input is an array of groups, each with parent_id, parent_name,
			// parent_drawable and a "chilelist" array of child_id/child_name objects. A missing
			// key throws JSONException and stops the loop, but groups already added stay in
			// categories.
			JSONArray jsonlist = new JSONArray(categoryJson);
			for(int i=0;i<jsonlist.length();i++){
				JSONObject json = jsonlist.getJSONObject(i);
				AroundSearchDto dto = new AroundSearchDto();
				dto.setId(json.getString("parent_id"));
				dto.setName(json.getString("parent_name"));
				dto.setDrawable(json.getString("parent_drawable"));
				JSONArray jsonChildList = json.getJSONArray("chilelist");
				for(int t=0;t<jsonChildList.length();t++){
					JSONObject jsonChild = jsonChildList.getJSONObject(t);
					AroundSearchDto chidDto = new AroundSearchDto();
					chidDto.setId(jsonChild.getString("child_id"));
					chidDto.setName(jsonChild.getString("child_name"));
					dto.addChildDto(chidDto);
				}
				// A group is appended only after all its children have parsed, so a bad child
				// drops its whole group.
				categories.add(dto);
			}
		} catch (JSONException e) {
			Logger.logErrorWithTag("[AroundSearchActivity] praseJosn : JSONException = {?}",e,"");
		}
	}

	//从assets中读取分类菜单JSON页
	String readAssetFile(String filePath) {

		InputStreamReader inputStreamReader = null;
		BufferedReader bufferReader = null;
		// readLine strips line endings, so the lines are joined with no separator. On any failure
		// the method returns whatever was read so far, possibly an empty string.
		StringBuffer stringBuffer = new StringBuffer();
			try {
				inputStreamReader = new InputStreamReader(getResources()
						.getAssets().open(filePath));
				bufferReader = new BufferedReader(inputStreamReader);
				String line;
				while ((line = bufferReader.readLine()) != null)
					stringBuffer.append(line);
			} catch (Exception e) {
				Logger.logErrorWithTag("[AroundSearchActivity] getFromAssets : Exception = {?}",e,"");
			} finally {
				try {
					// Closing the BufferedReader also closes the wrapped reader, and the second
					// close has no further effect.
					if (bufferReader != null) {
						bufferReader.close();
					}
					if (inputStreamReader != null) {
						inputStreamReader.close();
					}
				} catch (IOException e) {
					Logger.logErrorWithTag("[AroundSearchActivity] getFromAssets : IOException = {?}",e,"");
				}
			}
		return stringBuffer.toString();
	}

	//具体分类的周边搜索操作
	private void searchNearby(String keyWord){
		// With no network the user only gets a toast and no search is made.
		if(!DeviceUtils.isNetworkConnected(getApplicationContext())){
			showToastRes(R.string.toast_network_error);
		}else{
			LatLng aroundLoc = aroundLocation;
			// The location passed in the extras wins. Otherwise the service's last location is
			// used, and if neither exists the method toasts and returns without searching.
			if (aroundLocation == null) {
				if(GDService.getInstance() != null && GDService.getInstance().getLocation() != null){
					AMapLocation location = GDService.getInstance().getLocation();
					aroundLoc = new LatLng(location.getLatitude(), location.getLongitude());
				} else {
					showToastRes(R.string.toast_un_location);
					return;
				}
			}
			searchPoi(1,cityName,null,keyWord,aroundLoc);
		}
	}

	/**
	 * 控件初始化
	 */
	private void initViews() {
		categoryList = (ExpandableListView)findViewById(R.id.elv_aroundsearch);
		categoryList.setOnGroupClickListener(AroundSearchActivity.this);
		categoryList.setOnChildClickListener(AroundSearchActivity.this);
		inflater = LayoutInflater.from(getApplicationContext());
		adapter = new AroundSearchAdapter(AroundSearchActivity.this);
		categoryList.setAdapter(adapter);
		AroundCategoryLoadTask task = new AroundCategoryLoadTask(AroundSearchActivity.this);
		task.execute();
	}



	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,long id) {
		// Child 0 searches by the group's own name, and any other child by its own name. For
		// example, childPosition 2 uses children.get(2).getName().
		List<AroundSearchDto> children = categories.get(groupPosition).getChildList();
		String keyWork = categories.get(groupPosition).getName();
		if(childPosition!=0){
			keyWork = children.get(childPosition).getName();
		}
		Logger.logDebugWithTag("[AroundSearch] onChildClick : groupPosition = {?} , childPosition = {?} ," +
				"id = {?} ,keyWork = " , groupPosition ,
				childPosition ,  id ,  keyWork);
		searchNearby(keyWork);
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aroundsearch);
		GDTitle title = (GDTitle) findViewById(R.id.tv_aroundsearch_title);
		title.setText(R.string.tx_around_category);
		// The launching intent must carry extras, because getExtras returns null otherwise and
		// this line throws.
		cityName = getIntent().getExtras().getString("cityName");
		aroundLocation = getIntent().getExtras().getParcelable("aroundLoc");
		initViews();
	}



	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Logger.logDebugWithTag("[AroundSearch] onGroupClick : groupPosition = {?} , id = {?}" , groupPosition , id);
		// Returning false lets the list expand or collapse the group as usual.
		return false;
	}
}
