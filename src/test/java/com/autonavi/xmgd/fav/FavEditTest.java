/*
 * Checks the favourites list's edit mode. The title's right button moves from edit to check-all to
 * invert, and the bottom bar turns from sync into a delete that is enabled only while a row is
 * checked. A confirmed delete drops rows from the list but leaves them in the table, marked for
 * the next sync.
 */
package com.autonavi.xmgd.fav;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.MyFavActivity;
import com.autonavi.xmgd.view.GDTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavEditTest extends FavTestBase {

	@Test
	public void editChecksRowsAllAndInvertThenDeletesTheCheckedOnesSoftly() {
		login(PHONE);
		PoiDao fav = dao(PoiTable.favPoiTable);
		// The time strings fall from A to C, so the list shows A, B, C and the row indexes below
		// map to those names.
		fav.insert(poi("A", 39.90, 116.40, 1, "20240103000000"));
		fav.insert(poi("B", 39.91, 116.41, 1, "20240102000000"));
		fav.insert(poi("C", 39.92, 116.42, 1, "20240101000000"));
		MyFavActivity screen = open(MyFavActivity.class, new Intent(app, MyFavActivity.class));
		ListView list = (ListView) screen.findViewById(R.id.fav_list);
		Button edit = ((GDTitle) screen.findViewById(R.id.gdtitle)).getRightButton();
		TextView bar = (TextView) screen.findViewById(R.id.bottombar_tv);
		// Outside edit mode the bottom bar is the sync bar.
		assertEquals(str(R.string.tx_synchronization), bar.getText().toString());

		edit.performClick(); // edit -> check rows
		assertEquals(str(R.string.gdtitle_right_btn_check_all), edit.getText().toString());
		assertEquals(str(R.string.tx_delete), bar.getText().toString());
		assertFalse(screen.findViewById(R.id.bottombar).isEnabled());
		// Checking a single row enables the delete bar.
		row(list, 0, R.id.leftlayout).performClick();
		assertTrue(screen.findViewById(R.id.bottombar).isEnabled());

		edit.performClick(); // check all
		assertEquals(str(R.string.gdtitle_right_btn_invert_check), edit.getText().toString());
		// Inverting with every row checked leaves none checked, so delete is disabled again.
		edit.performClick(); // invert: nothing checked
		assertFalse(screen.findViewById(R.id.bottombar).isEnabled());
		row(list, 1, R.id.leftlayout).performClick();
		// B and C are checked, leaving A.
		row(list, 2, R.id.leftlayout).performClick();

		click(screen, R.id.bottombar);
		clickDialog(R.id.dialog_cancel); // the delete button
		assertEquals(asList("A"), rowNames(list));
		// Counts the rows the DAO still holds with operation type 2; both deleted rows must be
		// among them.
		int deleted = 0;
		for (PoiInfo p : fav.listAll()) {
			deleted += p.getOprtype() == 2 ? 1 : 0;
		}
		assertEquals("rows are kept, marked deleted, for the next sync", 2, deleted);
	}
}
