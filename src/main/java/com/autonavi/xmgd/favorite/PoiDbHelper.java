/*
 * Creates PoiDB.db at version 1 with three tables of identical columns: FavPoiTable, HisPoiTable
 * and RevPoiTable. onCreate builds the statement once and swaps the first table name to make the
 * other two. That keeps their column order the same, which PoiDao's positional INSERTs rely on.
 */
package com.autonavi.xmgd.favorite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PoiDbHelper extends SQLiteOpenHelper {

    public PoiDbHelper(Context context) {
        super(context, "PoiDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase) {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("CREATE TABLE FavPoiTable(");
        // AUTOINCREMENT makes SQLite assign _id when PoiDao inserts null in the first position.
        stringbuffer.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
        stringbuffer.append("phone_no TEXT, ");
        stringbuffer.append("id TEXT, ");
        stringbuffer.append("x INTEGER,");
        stringbuffer.append("y INTEGER,");
        stringbuffer.append("name TEXT,");
        stringbuffer.append("address TEXT,");
        stringbuffer.append("tel TEXT,");
        stringbuffer.append("adcode TEXT,");
        stringbuffer.append("edogtype INTEGER,");
        stringbuffer.append("oprtype INTEGER,");
        stringbuffer.append("oprtime TEXT,");
        stringbuffer.append("processTime TEXT,");
        stringbuffer.append("subtype INTEGER,");
        stringbuffer.append("remark TEXT)");
        sqlitedatabase.execSQL(stringbuffer.toString());
        // replaceFirst takes a regex, but these table names contain no special characters, so
        // exactly the name at the start is replaced.
        sqlitedatabase.execSQL(stringbuffer.toString().replaceFirst("FavPoiTable", "HisPoiTable"));
        sqlitedatabase.execSQL(stringbuffer.toString().replaceFirst("FavPoiTable", "RevPoiTable"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion) {
    }

}
