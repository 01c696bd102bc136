package com.autonavi.xmgd.fav;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.xmgd.AppTestBase;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.PersonCenterActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Places, pushes and rows of the list screens. */
public abstract class FavTestBase extends AppTestBase {

	/** A push message as DaUmengIntentService passes it on: {"text": "{name, x: lon, y: lat}"}. */
	static String pushContent(String name, double lat, double lon) {
		try {
			String text = new JSONObject().put("name", name).put("x", lon).put("y", lat).toString();
			return new JSONObject().put("text", text).toString();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	static PoiInfo poi(String name, double lat, double lon, int subtype, String oprtime) {
		PoiInfo p = new PoiInfo();
		p.setName(name);
		p.setAddress(name + " Road");
		p.setX((int) (lon * 1e6));
		p.setY((int) (lat * 1e6));
		p.setSubtype(subtype);
		p.setOprtime(oprtime);
		return p;
	}

	/** As the home grid's "me" item opens it. */
	PersonCenterActivity personCentre() {
		return open(PersonCenterActivity.class, new Intent(app, PersonCenterActivity.class));
	}

	/** A row of the person centre opens its list. */
	<T extends Activity> T fromPersonCentre(PersonCenterActivity pc, int rowId, Class<T> cls) {
		pc.findViewById(rowId).performClick();
		return openNext(pc, cls);
	}

	/** Binds the list's rows again n times, a frame after each, and counts the window's pre-draw listeners. */
	static int preDrawListenersAfterRebinding(ListView list, int n) {
		ViewTreeObserver window = list.getViewTreeObserver();
		for (int i = 0; i < n; i++) {
			((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
			layout(list);
			window.dispatchOnPreDraw();
		}
		return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(window, "mOnPreDrawListeners"), "size");
	}

	/** The names of the rows a list shows, laid out as on screen. */
	static List<String> rowNames(ListView list) {
		layout(list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
		}
		return names;
	}
}
