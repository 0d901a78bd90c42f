/*
 * Builds and maintains one SQLite table per entity class by reflection. Each public field becomes
 * a column named with a leading underscore, in a table named Table_ plus the class's simple name.
 * createAllTables and updateAllTables walk ENTITY_CLASS_NAMES and load each class by name. The
 * update path compares the stored CREATE statement with the class's fields and drops and recreates
 * any table that does not match. buildInsertSql can render a table's current rows as one multi-row
 * INSERT, limited to the columns the class still has.
 */
package com.bm.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DbTableUtil {
	
	private static final String TAG = "DbUpdateUtil";
	
	/**
	 * Fully qualified names of the entity classes that get tables; the list order is the order in
	 * which tables are created or checked.
	 */
	public static List<String> ENTITY_CLASS_NAMES = new ArrayList<String>();
	
	static {
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.TalkMessage");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.DoctorInfo");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.ContactInfo");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.FriendshipMessage");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.UserInfo");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.RecentContact");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.DoctorTimepart");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.Marker");
		ENTITY_CLASS_NAMES.add("com.bm.data.entity.OrderEntity");
	}
	
	public static boolean tableExists(SQLiteDatabase db, String tableName) {
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		// Gives true only when the query returns at least one row, so the result depends on the
		// table's rows rather than its schema.
		boolean exists = cursor != null && cursor.moveToFirst();
		if(cursor != null) {
			cursor.close();
		}
		return exists;
	}
	
	public static boolean tableExists(SQLiteDatabase db, Class<?> c) {
		// Uses the same Table_ plus simple name convention as createTable, so DoctorInfo maps to
		// Table_DoctorInfo.
		return tableExists(db, "Table_" + c.getSimpleName());
	}
	
	public static boolean isTableSchemaValid(SQLiteDatabase db, Class<?> c) {
		boolean result = false;
		if(db == null || c == null) {
			return result;
		}
		String tableName = "Table_" + c.getSimpleName();
		
		// sqlite_master holds the CREATE statement SQLite stored for each table; when no row
		// matches, the table does not exist and the result stays false.
		String querySql = "select sql from sqlite_master where type=? and name=?;";
		Cursor cursor = db.rawQuery(querySql, new String[]{"table", tableName});
		if(cursor.moveToFirst()) {
			String sql = cursor.getString(cursor.getColumnIndex("sql"));
			Debugger.verbose("sql :" + sql);
			if(!TextUtils.isEmpty(sql) && sql.contains("(") && sql.contains(")")) {
				// Keeps the text between the first opening and the last closing parenthesis, which
				// is the list of column definitions.
				String fieldSection = sql.substring(sql.indexOf("(") + 1, sql.lastIndexOf(")"));
				Field[] fields = c.getFields();
				result = true;
				for(Field f : fields) {
					String fName = f.getName();
					Debugger.verbose("field name:" + fName);
					// A plain substring test: the table passes when every public field's
					// underscored name appears somewhere in the column text, and extra columns in
					// the table do not make it fail.
					if(!fieldSection.contains("_" + fName)) {
						// Once result is cleared it can no longer become true, because the
						// following & true leaves it unchanged.
						result = result & false;
					}
					result = result & true;
				}
			}
		}
		cursor.close();
		return result;
	}
	
	public static void createAllTables(SQLiteDatabase db) {
		
		for (String entityClassName : ENTITY_CLASS_NAMES) {
			try {
				// A class that cannot be loaded or whose table fails is printed and skipped, and
				// the loop goes on with the next name.
				Class<?> c = Class.forName(entityClassName);
				createTable(db, c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void updateAllTables(SQLiteDatabase db) {
		
		for (String entityClassName : ENTITY_CLASS_NAMES) {
			try {
				Class<?> c = Class.forName(entityClassName);
				
				// A missing table also fails this check, so it is created here. Dropping discards
				// the table's existing rows, and they are not copied into the new table on this
				// path.
				if(!isTableSchemaValid(db, c)) { // 更新
					Debugger.print(TAG, "表结构已经发生改变:" + c.getSimpleName(), Log.INFO);
					// 因为表结构确认有变，所以先删除原表
					dropTable(db, c);
					// 再创建新表
					createTable(db, c);
					continue;
				}
				Debugger.print(TAG, "表结构没问题:" + c.getSimpleName(), Log.INFO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public static void createTable(SQLiteDatabase db, Class<?> c) {
		if (db == null || c == null) {
			return;
		}
		String query = null;

		// Any SQL or reflection error is printed and swallowed, so callers cannot tell whether the
		// table was created.
		try {
			Debugger.verbose("Table_" + c.getSimpleName());
			Field[] fields = c.getFields();
			
			String tableName = "Table_" + c.getSimpleName();
			StringBuffer querySb = new StringBuffer();
			// For a class with public fields id and name the statement becomes CREATE TABLE IF NOT
			// EXISTS Table_X(_id T1,_name T2); where each type comes from AppUtils.getSqlType.
			querySb.append("CREATE TABLE IF NOT EXISTS ");
			querySb.append(tableName);
			querySb.append("(");
			
			for (Field field : fields) {
				String name = field.getName();
				Class<?> type = field.getType();
				// serialVersionUID is left out of the table even when getFields returns it because
				// it is public.
				if(!"serialVersionUID".equals(name)) {
					querySb.append("_" + name + " " + AppUtils.getSqlType(type) + ",");
				}
			}
			// Removes the comma appended after the last column before the parenthesis is closed.
			querySb.delete(querySb.length() - 1, querySb.length());
			querySb.append(");");
			query = querySb.toString();
			Debugger.verbose("" + query);

			if (query != null) {
				db.execSQL(query);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void dropTable(SQLiteDatabase db, Class<?> c) {
		if (db == null || c == null) {
			return;
		}
		String query = null;

		try { 
			String tableName = "Table_" + c.getSimpleName();
			Debugger.print(TAG, "删除表:" + tableName, Log.INFO);
			// IF EXISTS lets the drop run without error on a table that was never created.
			query = "DROP TABLE IF EXISTS " + tableName + ";";
			db.execSQL(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String buildInsertSql(SQLiteDatabase db, Class<?> c) {
		String newFormatTableName = null;
		// Gives the class's public fields the same underscore prefix used for column names, so
		// they can be compared with the table's columns.
		Field[] newFields = c.getFields();
		List<String> newFieldNames = new ArrayList<String>();
		for (Field field : newFields) {
			newFieldNames.add("_" + field.getName());
		}
		Debugger.verbose("" + newFieldNames);
		
		String tableName = "Table_" + c.getSimpleName();
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		if(cursor != null) {
			// Column names come from the table as it is now, which may differ from the class after
			// a schema change.
			List<String> existColumns = Arrays.asList(cursor.getColumnNames());
			if(existColumns == null || existColumns.size() == 0) {
				cursor.close();
				return newFormatTableName;
			}
			// Only columns present in both the table and the class are copied, in the table's
			// column order.
			List<String> intersectList = intersectLists(existColumns, newFieldNames);
			String tableColumns = joinBackquoted(intersectList, ",");
			// Null here means there is no shared column, so there is nothing to insert and null is
			// returned.
			if(tableColumns == null) {
				cursor.close();
				return newFormatTableName;
			}
			
			StringBuffer querySb = new StringBuffer();
			// The cursor starts before the first row, so every row is visited. Every non-null
			// value is written as a quoted string.
			while(cursor.moveToNext()) {
				querySb.append("(");
				for(String s : intersectList) {
					// True for every name taken from the intersection, so each shared column
					// contributes one value per row.
					if(newFieldNames.contains(s)) {
						String value = cursor.getString(cursor.getColumnIndex(s));
						// 转义单引号，避免值破坏SQL语句
						querySb.append(value == null ? "NULL" : "'" + value.replace("'", "''") + "'");
						querySb.append(",");
					}
				}
				// 删除多余的","
				querySb.delete(querySb.length() - 1, querySb.length());
				// Each row becomes one parenthesised tuple followed by a comma, for example
				// ('1','Ann'),('2',NULL),
				querySb.append("),");
			}
			// An empty builder means the table had no rows, in which case the method returns null.
			if(querySb.length() > 0) {
				// 删除多余的","
				querySb.delete(querySb.length() - 1, querySb.length());
				
				// Two rows over columns _id and _name yield INSERT INTO `Table_X` (`_id`,`_name`)
				// VALUES ('1','Ann'),('2',NULL);
				String query = "INSERT INTO `" + tableName + "` ("+ tableColumns +") VALUES " + querySb.append(";").toString();
				
				newFormatTableName = query;
			}
			cursor.close();
		}
		
		return newFormatTableName;
	}
	
	private static List<String> intersectLists(List<String> list1, List<String> list2) {
        // Keeps list1's order. A null list1 yields null, and a null list2 yields list1 unchanged.
        if(list1 == null) {
            return null;
        } else if(list2 == null){
            return list1;
        }
        List<String> resultList = new ArrayList<String>();
        for (String orderNo : list1) {
            if (list2.contains(orderNo)) {
                resultList.add(orderNo);
            }
        }

        return resultList;
    }
	
	private static String joinBackquoted(Collection<String> list, String separater) {
		StringBuffer sb = new StringBuffer();
		// Joining [_id, _name] with "," gives `_id`,`_name`.
		for(String part : list) {
			sb.append("`" + part + "`");
			sb.append(separater);
		}
		// An empty collection gives null rather than an empty string, and buildInsertSql checks
		// for that null.
		if(sb.length() == 0) {
			return null;
		}
		
		// Strips the trailing separator by its length, so separators longer than one character
		// also work.
		sb.delete(sb.length() - separater.length(), sb.length());
		return sb.toString();
	}
}
