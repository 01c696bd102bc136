/*
 * Stores POI records in one of three tables, chosen by PoiTable and scoped to the phone number of
 * the user logged in when the DAO was built. Each method opens the database through PoiDbHelper
 * and closes it before returning, so no handle is kept between calls. A row is soft-deleted by
 * setting oprtype to 2 with a new oprtime. The find and list methods, except listAll and
 * mergeExisting, skip those rows. Subtypes 2 and 3 are looked up by subtype alone, while other
 * subtypes match by place: phone_no, x, y and name.
 */
package com.autonavi.xmgd.favorite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.PoiRemark;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiDao {

	private PoiDbHelper helper;
	/**
	 * Holds one of the three table names created in PoiDbHelper.onCreate, and is concatenated
	 * directly into every statement.
	 */
	private String tableName;
	/**
	 * Read once in the constructor, so a later login or logout is not seen by this instance.
	 */
	private String phoneNo;

	public PoiDao(Context context, PoiTable poiType) {
		helper = new PoiDbHelper(context);
		UserInfo userInfo = new AppPreferences(GDApplication.getAppContext()).getUserInfo();
		if (userInfo != null) {
			phoneNo = userInfo.phone_no;
		} else {
			// An empty value means no user: insert then keeps the POI's own phone_no, and the list
			// methods select rows stored with an empty phone_no.
			phoneNo = "";
		}
		switch (poiType) {
		case favPoiTable:
			tableName = "FavPoiTable";
			break;
		case hisHisTable:
			tableName = "HisPoiTable";
			break;
		case revPoiTable:
			tableName = "RevPoiTable";
			break;
		}
	}

	/**
	 * Overwrites the POI's phone number with the current user's (logged out, it keeps the one
	 * GDReceiver set: the recent user's) and fills an empty oprtime with the current time, changing
	 * the caller's object. The leading null lets _id autoincrement. The
	 * VALUES order must match the columns in PoiDbHelper.onCreate. getRemark() must not be null.
	 */
	public void insert(PoiInfo info) {
		if (!"".equals(phoneNo)) {
			info.setPhone_no(phoneNo);
		}
		if (info.getOprtime() == null || info.getOprtime().trim().equals("")) {
			info.setOprtime(DeviceUtils.getCurrentTimestamp());
		}
		// The first call to getWritableDatabase creates all three tables through
		// PoiDbHelper.onCreate.
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "INSERT INTO " + tableName + " VALUES" + "(null,?,?, ?, ?, ?,?,?,?,?,?,?,?,?,?)";
		sqlitedatabase.execSQL(sql, new Object[] { info.getPhone_no(), info.getId(), info.getX(), info.getY(), info.getName(),
		        info.getAddress(), info.getTel(), info.getAdcode(), info.getEdogtype(), info.getOprtype(), info.getOprtime(),
		        info.getProcessTime(), info.getSubtype(), info.getRemark().toString() });
		sqlitedatabase.close();
	}

	/**
	 * Inserts every POI in one transaction, so a failing statement leaves none of them committed.
	 * Unlike insert, it always overwrites phone_no with phoneNo, even when that is empty, and it
	 * also fills an empty oprtime.
	 */
	public void insertAll(List<PoiInfo> list) {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		sqlitedatabase.beginTransaction();
		try {
			String sql = "INSERT INTO " + tableName + " VALUES" + "(null,?,?,?, ?, ?,?,?,?,?,?,?,?,?,?)";
			for (PoiInfo info : list) {
				if (info.getOprtime() == null || info.getOprtime().trim().equals("")) {
					info.setOprtime(DeviceUtils.getCurrentTimestamp());
				}
				info.setPhone_no(phoneNo);
				sqlitedatabase.execSQL(sql, new Object[] { info.getPhone_no(), info.getId(), info.getX(), info.getY(), info.getName(),
				        info.getAddress(), info.getTel(), info.getAdcode(), info.getEdogtype(), info.getOprtype(), info.getOprtime(),
				        info.getProcessTime(), info.getSubtype(), info.getRemark().toString() });
			}
			// Without this mark, endTransaction rolls back every insert made in the loop.
			sqlitedatabase.setTransactionSuccessful();
		} finally {
			sqlitedatabase.endTransaction();
		}
		sqlitedatabase.close();
	}

	/**
	 * Without matchSubtype this is findMatch. With matchSubtype, the subtype must also be equal. A hit
	 * copies _id and id from the first matching row into poi. Matching uses the POI's own phone
	 * number, not the current user's.
	 */
	public boolean lookup(PoiInfo poi, boolean matchSubtype) {
		if (!matchSubtype) {
			return findMatch(poi);
		}

		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "SELECT * FROM " + tableName
		        + " WHERE phone_no = ? AND x = ? AND y = ? AND name = ? AND oprtype != 2 AND "
		        + "subtype = " + poi.getSubtype();
		// x and y are bound as text; because those columns have INTEGER affinity, SQLite compares
		// them as numbers.
		Cursor cursor = sqlitedatabase.rawQuery(sql, new String[] { String.valueOf(poi.getPhone_no()),
		        String.valueOf(poi.getX()), String.valueOf(poi.getY()), poi.getName() });
		boolean flag = false;
		// Only the first matching row is read; any duplicates at the same place are ignored.
		if (cursor.moveToNext()) {
			poi.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			poi.setId(cursor.getString(cursor.getColumnIndex("id")));
			flag = true;
		}
		cursor.close();
		sqlitedatabase.close();
		return flag;
	}

	/**
	 * Decides whether poiInfo should overwrite an existing row instead of adding a new one. On
	 * true, it has copied that row's _id and id into poiInfo. The place query does not filter on
	 * oprtype, so soft-deleted rows count too. Subtypes 2 and 3 prefer the user's existing row of
	 * the same subtype. Other subtypes take the first live place row along with its subtype, or
	 * the last place row when every place row is deleted.
	 */
	public boolean mergeExisting(PoiInfo poiInfo) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "SELECT * FROM " + tableName + " WHERE " + "phone_no = ? AND x = ? AND y = ? AND name = ?";
		Cursor poinameCursor = db.rawQuery(sql, new String[] { String.valueOf(poiInfo.getPhone_no()), String.valueOf(poiInfo.getX()),
		        String.valueOf(poiInfo.getY()), poiInfo.getName() });

		boolean poinameExists = false; 
		// Holds the first place row's subtype. The default 1 is never read, because every use of
		// it also requires poinameExists.
		int subtypeInPoiname = 1;
		if (poinameCursor.moveToNext()) {
			poinameExists = true;
			subtypeInPoiname = poinameCursor.getInt(poinameCursor.getColumnIndex("subtype"));
		}

		Cursor result = null;
		Cursor subtypeCursor = null;
		
		boolean toMerge = true;
		if (poiInfo.getSubtype() == 2 || poiInfo.getSubtype() == 3) {
			sql = "SELECT * FROM " + tableName + " WHERE " + "phone_no = ? AND subtype = ?";
			subtypeCursor = db.rawQuery(sql, new String[] { String.valueOf(poiInfo.getPhone_no()),
			        String.valueOf(poiInfo.getSubtype()) });

			boolean subtypeExists = false;
			if (subtypeCursor.moveToNext()) {
				subtypeExists = true;
			}

			// a different, ordinary record at the same place as the subtype record
			boolean expireOthers = poinameExists && subtypeExists
			        && poinameCursor.getInt(poinameCursor.getColumnIndex("_id")) != subtypeCursor
			                .getInt(subtypeCursor.getColumnIndex("_id"))
			        && !(subtypeInPoiname == 2 || subtypeInPoiname == 3);

			// For example, if the user has a subtype-2 row with _id 5 and an ordinary row with _id
			// 9 at the new place, the result is row 5 and row 9 gets oprtype 2.
			if (subtypeExists) {
				result = subtypeCursor;
				if (expireOthers) {
					// mark the ordinary records at this place as deleted
					while (!poinameCursor.isAfterLast()) {
						int subtype = poinameCursor.getInt(poinameCursor.getColumnIndex("subtype"));
						if (!(subtype == 2 || subtype == 3)) {
							markProcessedById(poinameCursor.getInt(poinameCursor.getColumnIndex("_id")));
						}
						poinameCursor.moveToNext();
					}
				}
			} else if (poinameExists) {
				// An ordinary row at this place is taken over by the new record. A place row
				// holding the other special subtype is left alone, and no merge happens.
				if (!(subtypeInPoiname == 2 || subtypeInPoiname == 3)) {
					result = poinameCursor;
				} else {
					toMerge = false;
				}
			} else {
				toMerge = false;
			}
		} else {
			if (poinameExists) {
				// Stops at the first row whose oprtype is not 2 and copies that row's subtype into
				// poiInfo. For rows with oprtype 2 then 1, the second row is chosen. For rows 2
				// then 2, the cursor runs past the end, is moved back to the last row, and no
				// subtype is copied.
				while (poinameCursor.getInt(poinameCursor.getColumnIndex("oprtype")) != 2 || poinameCursor.moveToNext()) {
					if (poinameCursor.getInt(poinameCursor.getColumnIndex("oprtype")) != 2) {
						poiInfo.setSubtype(poinameCursor.getInt(poinameCursor.getColumnIndex("subtype")));
						break;
					}
				}
				if (poinameCursor.isAfterLast()) {
					poinameCursor.moveToLast();
				}
				result = poinameCursor;
			} else {
				toMerge = false;
			}
		}

		// result is non-null here, because every path that leaves toMerge true assigns it.
		if (toMerge) {
			poiInfo.set_id(result.getInt(result.getColumnIndex("_id")));
			poiInfo.setId(result.getString(result.getColumnIndex("id")));
		}

		poinameCursor.close();
		if (subtypeCursor != null) {
			subtypeCursor.close();
		}
		db.close();

		return toMerge;
	}

	/**
	 * Returns true for the first live row of poi's phone number at the same place, copying its _id
	 * and id into poi. Soft-deleted rows never match.
	 */
	public boolean findMatch(PoiInfo poi) {
		boolean exist;
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "SELECT * FROM " + tableName + " WHERE "
		        + "phone_no = ? AND x = ? AND y = ? AND name = ? AND oprtype != 2";
		Cursor cursor = db.rawQuery(sql,
		        new String[] { String.valueOf(poi.getPhone_no()), String.valueOf(poi.getX()), String.valueOf(poi.getY()), poi.getName() });

		if (cursor.moveToNext()) {
			poi.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			poi.setId(cursor.getString(cursor.getColumnIndex("id")));
			exist = true;
		} else {
			exist = false;
		}

		cursor.close();
		db.close();

		return exist;
	}

	/**
	 * Rewrites every column of the row whose _id equals poi's, filling an empty oprtime first.
	 * phone_no is written as poi carries it, not replaced with phoneNo, and an _id with no row
	 * changes nothing.
	 */
	public void update(PoiInfo poi) {
		if (poi.getOprtime() == null || poi.getOprtime().trim().equals("")) {
			poi.setOprtime(DeviceUtils.getCurrentTimestamp());
		}
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "UPDATE " + tableName + " SET phone_no=?,id=?,x= ?,y=?,name=?,address=?,tel=?,adcode=?,edogtype=?,"
		        + "oprtype=?,oprtime=?,processTime=?,subtype=?,remark=? WHERE " + "_id = ?";
		sqlitedatabase.execSQL(sql, new Object[] { poi.getPhone_no(), poi.getId(), poi.getX(), poi.getY(), poi.getName(), poi.getAddress(),
		        poi.getTel(), poi.getAdcode(), poi.getEdogtype(), poi.getOprtype(), poi.getOprtime(), poi.getProcessTime(),
		        poi.getSubtype(), poi.getRemark().toString(), poi.get_id() });
		sqlitedatabase.close();
	}

	/**
	 * Soft-deletes rows with oprtype 2 and poi's oprtime, filled with the current time if empty.
	 * For subtypes 2 and 3, every row of that subtype in the table is marked, whatever its
	 * phone_no; other subtypes mark only poi's _id.
	 */
	public void markProcessed(PoiInfo poi) {
		if (poi.getOprtime() == null || poi.getOprtime().trim().equals("")) {
			poi.setOprtime(DeviceUtils.getCurrentTimestamp());
		}
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "";
		if (poi.getSubtype() == 2 || poi.getSubtype() == 3) {
			sql = "UPDATE " + tableName + " SET " + "oprtype='2',oprtime=? WHERE " + "subtype = ? ";
			sqlitedatabase.execSQL(sql, new Object[] { poi.getOprtime(), poi.getSubtype() });
		} else {
			sql = "UPDATE " + tableName + " SET " + "oprtype='2',oprtime=? WHERE " + "_id = ?";
			sqlitedatabase.execSQL(sql, new Object[] { poi.getOprtime(), poi.get_id() });
		}
		sqlitedatabase.close();
	}

	/**
	 * Marks all listed rows in one UPDATE with a single shared oprtime. The loop joins ids with
	 * commas and no trailing comma, so [3, 7, 9] gives "3,7,9".
	 */
	public void markProcessedByIds(List<Integer> ids) {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ids.size(); i++) {
			if (i == ids.size() - 1) {
				sb.append(ids.get(i));
			} else {
				sb.append(String.valueOf(ids.get(i)) + ",");
			}
		}
		String sql = "UPDATE " + tableName + " SET " + "oprtype=2,oprtime=?  WHERE " + "_id IN (" + sb.toString() + ")";
		sqlitedatabase.execSQL(sql, new Object[] { DeviceUtils.getCurrentTimestamp() });
		sqlitedatabase.close();
	}

	/**
	 * Soft-deletes one row with the current time; mergeExisting calls it for each ordinary place
	 * row it expires.
	 */
	public void markProcessedById(int _id) {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "UPDATE " + tableName + " SET " + "oprtype=2,oprtime=? WHERE " + "_id = ?";
		sqlitedatabase.execSQL(sql, new Object[] { DeviceUtils.getCurrentTimestamp(), _id });
		sqlitedatabase.close();
	}

	/**
	 * Soft-deletes every row in the table, for all phone numbers, using one timestamp.
	 */
	public void markAllProcessed() {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		String sql = "UPDATE " + tableName + " SET oprtype=2,oprtime=? ";
		sqlitedatabase.execSQL(sql, new Object[] { DeviceUtils.getCurrentTimestamp() });
		sqlitedatabase.close();
	}

	/**
	 * Removes all rows of the table for every user, whereas the mark methods keep rows with
	 * oprtype 2.
	 */
	public void deleteAll() {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		StringBuffer sb = new StringBuffer();
		String sql = "DELETE FROM " + tableName;
		sqlitedatabase.execSQL(sql);
		sqlitedatabase.close();
	}

	/**
	 * Returns every row of the current user, soft-deleted ones included, each copied into a new
	 * PoiInfo.
	 */
	public List<PoiInfo> listAll() {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		List<PoiInfo> list = new ArrayList<PoiInfo>();
		String sql = "SELECT * FROM " + tableName + " WHERE phone_no = ?";
		Cursor cursor = sqlitedatabase.rawQuery(sql, new String[] { String.valueOf(phoneNo) });
		while (cursor.moveToNext()) {
			PoiInfo poi = new PoiInfo();
			poi.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			poi.setPhone_no(cursor.getString(cursor.getColumnIndex("phone_no")));
			poi.setId(cursor.getString(cursor.getColumnIndex("id")));
			poi.setX(cursor.getInt(cursor.getColumnIndex("x")));
			poi.setY(cursor.getInt(cursor.getColumnIndex("y")));
			poi.setName(cursor.getString(cursor.getColumnIndex("name")));
			poi.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			poi.setTel(cursor.getString(cursor.getColumnIndex("tel")));
			poi.setAdcode(cursor.getString(cursor.getColumnIndex("adcode")));
			poi.setEdogtype(cursor.getInt(cursor.getColumnIndex("edogtype")));
			poi.setOprtype(cursor.getInt(cursor.getColumnIndex("oprtype")));
			poi.setOprtime(cursor.getString(cursor.getColumnIndex("oprtime")));
			poi.setProcessTime(cursor.getString(cursor.getColumnIndex("processTime")));
			poi.setSubtype(cursor.getInt(cursor.getColumnIndex("subtype")));
			// insert stores getRemark().toString(), so a remark survives only as far as that text
			// can rebuild a PoiRemark.
			poi.setRemark(new PoiRemark(cursor.getString(cursor.getColumnIndex("remark"))));

			list.add(poi);
		}
		cursor.close();
		sqlitedatabase.close();
		return list;
	}

	/**
	 * Sorts the fresh list from listUnprocessed in place with OprTimeComparator and returns it.
	 */
	public List<PoiInfo> listSortedUnprocessed() {
		List<PoiInfo> unprocessedList = listUnprocessed();

		Collections.sort(unprocessedList, new OprTimeComparator(this));

		return unprocessedList;
	}

	/**
	 * Returns the current user's live rows of one subtype, in whatever order SQLite yields, since
	 * no ORDER BY is given.
	 */
	public List<PoiInfo> listBySubtype(int subtype) {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		List<PoiInfo> list = new ArrayList<PoiInfo>();
		String sql = "SELECT * FROM " + tableName + " WHERE subtype = ? AND oprtype != 2 AND phone_no = ?";
		Cursor cursor = sqlitedatabase.rawQuery(sql, new String[] { String.valueOf(subtype), String.valueOf(phoneNo) });
		while (cursor.moveToNext()) {
			PoiInfo poi = new PoiInfo();
			poi.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			poi.setPhone_no(cursor.getString(cursor.getColumnIndex("phone_no")));
			poi.setId(cursor.getString(cursor.getColumnIndex("id")));
			poi.setX(cursor.getInt(cursor.getColumnIndex("x")));
			poi.setY(cursor.getInt(cursor.getColumnIndex("y")));
			poi.setName(cursor.getString(cursor.getColumnIndex("name")));
			poi.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			poi.setTel(cursor.getString(cursor.getColumnIndex("tel")));
			poi.setAdcode(cursor.getString(cursor.getColumnIndex("adcode")));
			poi.setEdogtype(cursor.getInt(cursor.getColumnIndex("edogtype")));
			poi.setOprtype(cursor.getInt(cursor.getColumnIndex("oprtype")));
			poi.setOprtime(cursor.getString(cursor.getColumnIndex("oprtime")));
			poi.setProcessTime(cursor.getString(cursor.getColumnIndex("processTime")));
			poi.setSubtype(cursor.getInt(cursor.getColumnIndex("subtype")));
			poi.setRemark(new PoiRemark(cursor.getString(cursor.getColumnIndex("remark"))));

			list.add(poi);
		}
		cursor.close();
		sqlitedatabase.close();
		return list;
	}
	
	/**
	 * Maps rows exactly as listAll does, but leaves out rows with oprtype 2.
	 */
	public List<PoiInfo> listUnprocessed() {
		SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
		List<PoiInfo> list = new ArrayList<PoiInfo>();
		String sql = "SELECT * FROM " + tableName + " WHERE oprtype != 2 AND phone_no = ?";
		Cursor cursor = sqlitedatabase.rawQuery(sql, new String[] { String.valueOf(phoneNo) });
		
		while (cursor.moveToNext()) {
			PoiInfo poi = new PoiInfo();
			poi.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			poi.setPhone_no(cursor.getString(cursor.getColumnIndex("phone_no")));
			poi.setId(cursor.getString(cursor.getColumnIndex("id")));
			poi.setX(cursor.getInt(cursor.getColumnIndex("x")));
			poi.setY(cursor.getInt(cursor.getColumnIndex("y")));
			poi.setName(cursor.getString(cursor.getColumnIndex("name")));
			poi.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			poi.setTel(cursor.getString(cursor.getColumnIndex("tel")));
			poi.setAdcode(cursor.getString(cursor.getColumnIndex("adcode")));
			poi.setEdogtype(cursor.getInt(cursor.getColumnIndex("edogtype")));
			poi.setOprtype(cursor.getInt(cursor.getColumnIndex("oprtype")));
			poi.setOprtime(cursor.getString(cursor.getColumnIndex("oprtime")));
			poi.setProcessTime(cursor.getString(cursor.getColumnIndex("processTime")));
			poi.setSubtype(cursor.getInt(cursor.getColumnIndex("subtype")));
			poi.setRemark(new PoiRemark(cursor.getString(cursor.getColumnIndex("remark"))));

			list.add(poi);
		}
		cursor.close();
		sqlitedatabase.close();
		return list;
	}
	

	/**
	 * Returns null when the user has no live row of that subtype. With several, which row comes
	 * first is not fixed.
	 */
	public PoiInfo firstBySubtype(int subtype) {
		List<PoiInfo> list = listBySubtype(subtype);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
