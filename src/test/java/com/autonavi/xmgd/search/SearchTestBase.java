package com.autonavi.xmgd.search;

import android.content.Intent;
import android.widget.EditText;

import com.autonavi.xmgd.AppTestBase;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.SearchActivity;

import org.junit.Before;

/** The app as the home page leaves it (GDService running with the default fix in central Beijing), for the search screens. */
public abstract class SearchTestBase extends AppTestBase {

	@Before
	public void startLocation() {
		startService();
	}

	SearchActivity openSearch() {
		return open(SearchActivity.class, new Intent(app, SearchActivity.class));
	}

	/** Types the keyword and presses the search button; returns the screen it opened (or null). */
	static Intent searchFor(SearchActivity s, String keyword) {
		((EditText) s.findViewById(R.id.et_keyword_id)).setText(keyword);
		idle();
		click(s, R.id.btn_search_id);
		return next(s);
	}
}
