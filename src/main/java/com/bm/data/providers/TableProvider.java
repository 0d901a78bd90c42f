/*
 * Serves one SQLite table as a ContentProvider, with the table name, authority and id column
 * supplied by each subclass. The table path addresses all rows, and the table path plus a number
 * addresses one row. Query, update and delete turn that number into an id condition ANDed with any
 * caller selection. Insert, update and delete then notify observers of the affected URI.
 */
package com.bm.data.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.data.DatabaseHelper;

import java.util.Map;

/**
 * <br>
 * <br>功能：连接第三方的桥梁
 */
public abstract class TableProvider extends ContentProvider {

	private static final String TAG = "WeightProvider";

	private SQLiteDatabase database;

	/**
	 * Static, so all subclass providers in the process share one helper, while each provider keeps
	 * its own database handle.
	 */
	private static DatabaseHelper dbHelper;

	private UriMatcher uriMatcher;
	private static final int MATCH_DIR = 1, MATCH_ITEM = 2;
	/**
	 * Built in initMatcher, e.g. vnd.android.cursor.dir/Table_TalkMessage for the table URI.
	 */
	public String dirMimeType, itemMimeType;

	private String idColumn;

	protected abstract String getTableName();

	protected abstract String getAuthority();

	protected abstract String getIdColumn();

	@Override
	public boolean onCreate() {

		// Every other override switches on this matcher, so it must be built before they run.
		initMatcher();

		if (dbHelper == null)
			dbHelper = new DatabaseHelper(getContext());

		if (database == null)
			database = dbHelper.getWritableDatabase();

		return true;
	}

	private void initMatcher() {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(getAuthority(), getTableName(), MATCH_DIR);
		// The # wildcard matches only digits, so a non-numeric row segment is rejected as an
		// unknown URI.
		uriMatcher.addURI(getAuthority(), getTableName() + "/#", MATCH_ITEM);

		dirMimeType = "vnd.android.cursor.dir/" + getTableName();
		itemMimeType = "vnd.android.cursor.item/" + getTableName();

		idColumn = getIdColumn();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		int count = 0;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			count = database.delete(getTableName(), selection, selectionArgs);
			break;
		case MATCH_ITEM:
			// Segment 0 is the table name and segment 1 is the row id: for .../Table_TalkMessage/7
			// with selection a=1, this deletes where _id=7 AND (a=1).
			String wid = uri.getPathSegments().get(1);
			count = database.delete(getTableName(), idColumn + "=" + wid
					+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""),
					selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);

		}

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public String getType(Uri uri) {

		String type;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			type = dirMimeType;
			break;
		case MATCH_ITEM:
			type = itemMimeType;
			break;

		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);

		}

		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		int uriType = uriMatcher.match(uri);
		// Only a row URI is refused here; the new id comes from SQLite.
		if (uriType == MATCH_ITEM)
			throw new IllegalArgumentException("Uri can not match," + uri);

		// insert returns -1 on failure, so the returned URI then ends in /-1.
		long wid = database.insert(getTableName(), null, values);

		Debugger.debug("插入记录:" + wid, TAG);

		Uri resultUri = ContentUris.withAppendedId(uri, wid);

		getContext().getContentResolver().notifyChange(resultUri, null);

		return resultUri;
	}

	private ContentParams toParams(ContentValues values) {

		ContentParams params = null;
		if (values != null) {

			params = new ContentParams();

			for (Map.Entry<String, Object> item : values.valueSet()) {

				if (idColumn.equals(item.getKey())) {

				} else {

					params.addKey((String) item.getKey());
					params.addValue(item.getValue() + "");
				}
			}

		}

		return params;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		Cursor cursor = null;

		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:

			// Logs the selection and only the first selection argument, if there is one.
			Debugger.verbose("args is null:" + (selectionArgs == null));
			Debugger.verbose(""
					+ selection
					+ "  "
					+ (selectionArgs == null ? "null"
							: String
									.valueOf(selectionArgs.length <= 0 ? ""
											: selectionArgs[0])));

			cursor = database.query(getTableName(), projection, selection, selectionArgs, null, null, sortOrder);

			break;
		case MATCH_ITEM:

			StringBuffer sb = new StringBuffer();
			// parseId reads the last segment; the parentheses stop an OR in the caller's selection
			// from bypassing the id test.
			long wid = ContentUris.parseId(uri);
			sb.append(idColumn + "=" + wid);

			if (!TextUtils.isEmpty(selection))
				sb.append(" AND (" + selection + ")");

			cursor = database.query(getTableName(), projection, sb.toString(), selectionArgs, null, null, sortOrder);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);

		}

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int count = 0;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			count = database.update(getTableName(), values, selection, selectionArgs);
			break;
		case MATCH_ITEM:
			// Same id-plus-selection condition as query, so a row URI updates at most that row.
			StringBuffer sb = new StringBuffer();
			long wid = ContentUris.parseId(uri);
			sb.append(idColumn + "=" + wid);

			if (!TextUtils.isEmpty(selection))
				sb.append(" AND (" + selection + ")");

			count = database.update(getTableName(), values, sb.toString(), selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);
		}

		// Observers are told even when no row changed.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Closes only this provider's handle; the shared helper stays as it is.
	 */
	public void close() {
		if (database != null)
			database.close();
	}
}
