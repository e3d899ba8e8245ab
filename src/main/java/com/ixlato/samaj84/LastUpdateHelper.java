package com.ixlato.samaj84;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Remembers the time of the last member data update in a database of its own. The table holds at
 * most one row (id 1): insertData replaces it.
 */
public class LastUpdateHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "lastupdate.db";
    public static final String TABLE_NAME = "lastupdate";
    public static final String COL_1 = "id";
    public static final String COL_2 = "time";

    public LastUpdateHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (" + COL_1 + " INTEGER PRIMARY KEY, " + COL_2 + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, 1);
        contentValues.put(COL_2, time);
        long result = db.replace(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Column 0 is the id, column 1 the time. The Cursor belongs to the caller.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        return res;
    }
}
