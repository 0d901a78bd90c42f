/*
 * Opens the app's SQLite database at schema version 24. On first creation every entity table is
 * built, and on a version increase each table is checked against its entity class and rebuilt if
 * it differs.
 */
package com.bm.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	private static final String DATABASE_NAME = "beautifuldoctor.db";
	private static final int VERSION = 24;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("SQLiteOpenHelper onCreate");
		DbTableUtil.createAllTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("database upgrade");
		// The old and new version numbers are ignored, so the same check runs for every upgrade
		// step.
		DbTableUtil.updateAllTables(db);
	}
}
