/*
 * Generic SQLite repository that maps each public field of an entity to a column named with a
 * leading underscore. Subclasses supply the table name, id column, key lookup and cursor-to-entity
 * mapping, and BaseDao builds where clauses, content values and queries from those by reflection.
 * Each operation that touches the database opens it from the helper, keeps it in the shared
 * database field and closes it before returning, so calls on one instance are not meant to
 * overlap. insert drops an object whose non-id fields already match a stored row.
 */
package com.bm.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.data.DatabaseHelper;
import com.bm.data.repository.Repository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseDao<T> implements Repository<T>{

    private static final String tag = "DefaultDao";

    protected DatabaseHelper helper;

    protected SQLiteDatabase database;

    public BaseDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    protected abstract String getTableName();

    protected abstract T fromCursor(Cursor cursor);
     
    /**
     * 保证为该对象为_开头字段的下划线
     */
    protected WhereClause buildWhere(Object object, boolean excludeId) {
        WhereClause clause = new WhereClause();
        Field[] flds = object.getClass().getFields();
        StringBuffer wherell = new StringBuffer();
        List<String> arg = new ArrayList<String>();
        for (Field fld : flds) {
            String name = fld.getName();
            String column = "_" + name;
            if (name.equals("serialVersionUID")) {
                continue;
            }
            // 不构建ID
            if (excludeId) {
                // The underscored field name is compared case-insensitively, so id column "_id"
                // matches a field named id or ID.
                if (getIdColumn().equalsIgnoreCase(column)) {
                    continue;
                }
            }
            try {
                Object obj = fld.get(object);
                if (obj != null) {
                    Debugger.verbose("name:" + name + "  value:" + obj);
                    wherell.append(column + "=?");
                    wherell.append(" And ");
                    arg.add(obj + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 去除多余的条件
        wherell.delete(wherell.lastIndexOf("?") + 1, wherell.length());
        // Text after the last '?' has been cut off, which removes the trailing " And ". With no
        // non-null field the clause is "0;", which matches no row, and has no args.
        if (wherell.length() == 0) {
            wherell.append("0");
        }
        wherell.append(";");
        clause.where = wherell.toString();
        clause.args = arg.toArray(new String[0]);
        return clause;
    }

    /**
     * Keys are used as given, with no underscore added, and are joined in map iteration order; an
     * empty map yields an empty where string and no args, so the query applies no filter.
     */
    public WhereClause buildWhere(Map<String, String> conditions) {
        WhereClause clause = new WhereClause();
        Set<String> keys = conditions.keySet();
        Iterator<String> iterator = keys.iterator();
        StringBuffer wherell = new StringBuffer();
        List<String> arg = new ArrayList<String>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = conditions.get(key);
            wherell.append(key + "=?");
            wherell.append(" AND ");
            arg.add(value);
        }
        // 去除多余的条件
        wherell.delete(wherell.lastIndexOf("?") + 1, wherell.length());
        clause.where = wherell.toString();
        clause.args = arg.toArray(new String[0]);
        return clause;
    }

    @Override
    public void update(T object) {
        // Writes every non-null public field except serialVersionUID and the id column as a
        // string, choosing the one row by getKey.
        boolean isNull = object == null;
        if (isNull) {
            return;
        }
        database = helper.getWritableDatabase();
        Field[] flds = object.getClass().getFields();
        ContentValues values = new ContentValues();
        for (Field field : flds) {
            String name = field.getName();
            String column = "_" + name;
            if (name == null) {
                continue;
            }
            if ("serialVersionUID".equals(name)) {
                continue;
            }
            if (getIdColumn().equalsIgnoreCase(column)) {
                continue;
            }
            try {
                if (field.get(object) != null) {
                    String value = "" + field.get(object);
                    values.put(column, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nothing is written when no field is set or the key is null, but the opened database is
        // still closed.
        if (values.size() == 0 || getKey(object) == null) {
            database.close();
            return;
        }
        // Fields left null are not in values, so their stored columns keep their old contents.
        database.update(getTableName(), values, getIdColumn() + "=?", new String[] { getKey(object) });
        database.close();
    }

    protected abstract String getKey(T object);
  

    @Override
    public void insert(Object object) {
        // The duplicate lookup and the insert run in one transaction.
        boolean isNull = object == null;
        if (isNull) {
            return;
        }
        database = helper.getWritableDatabase();
        database.beginTransaction();
        try {
        Class<?> clz = object.getClass();
        // The lookup uses every non-null non-id field, so an object equal to a stored row in those
        // fields is dropped even with a different id; with all of them null the clause is "0;" and
        // nothing matches.
        WhereClause clause = buildWhere(object, true);
        Debugger.verbose("add-where:" + clause.where);
        StringBuffer argll = new StringBuffer();
        for (String arg : clause.args) {
            argll.append(arg + ",");
        }
        Debugger.verbose("add-args:" + argll.toString());
        Cursor cursor = database.query(getTableName(), null, clause.where, clause.args, null, null, null);
        if (cursor.moveToNext()) {
            cursor.close();
            // Returning here skips setTransactionSuccessful, so endTransaction in finally ends the
            // transaction without committing, and nothing had been written anyway.
            return;
        }
        cursor.close();
        Field[] flds = clz.getFields();
        ContentValues values = new ContentValues();
        // Unlike the lookup, these values include the id field when it is non-null.
        for (Field field : flds) {
            String name = field.getName();
            if (name == null) {
                continue;
            }
            if ("serialVersionUID".equals(name)) {
                continue;
            }
            try {
                if (field.get(object) != null) {
                    String value = "" + field.get(object);
                    values.put("_" + name, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        database.insert(getTableName(), null, values);

        // Marking success before finally lets endTransaction commit the insert.
        database.setTransactionSuccessful();
        } finally {
        database.endTransaction();
        database.close();
        }
    }

    @Override
    public void deleteAll() {
        database = helper.getWritableDatabase();
        database.delete(getTableName(), null, null);
        database.close();
    }

    @Override
    public int delete(T object) {
        // Deletes by id when getKey gives a non-empty string, otherwise by equality on every
        // non-null public field; returns the affected row count, 0 for a null object.
        boolean isNull = object == null;
        if (isNull) {
            return 0;
        }
        int affectedRows = 0;
        database = helper.getWritableDatabase();
        String id2 = getKey(object);
        if(!TextUtils.isEmpty(id2)) {
            /* 根据ID进行删除 */
            affectedRows = database.delete(getTableName(), getIdColumn() + "=?", new String[] { id2 });
            Debugger.debug("根据ID进行删除", tag);
        } else {
            WhereClause whereClause = buildWhere(object, false);
            affectedRows = database.delete(getTableName(), whereClause.where, whereClause.args);
            Debugger.debug("根据字段匹配进行删除", tag);
        }

        database.close();
        return affectedRows;
    }

    protected abstract String getIdColumn();

    @Override
    public int deleteById(String id) {
        int affectedRows = 0;
        // A null or empty id returns 0 without opening the database.
        if(TextUtils.isEmpty(id)) {
            return affectedRows;
        }
        database = helper.getWritableDatabase();
        affectedRows = database.delete(getTableName(), getIdColumn() + "=?", new String[] { id });
        database.close();
        return affectedRows;
    }

    @Override
    public ArrayList<T> query(HashMap<String, String> conditions) {
        return query(conditions, null);
    }

    public ArrayList<T> query(HashMap<String, String> conditions, String orderBy) {
        return query(conditions, orderBy, null);
    }

	public ArrayList<T> query(HashMap<String, String> conditions, String orderBy, String limit) {
		// Null conditions return null rather than an empty list; findById checks for both.
		if (conditions == null) {
			return null;
		} else {
			return query(buildWhere(conditions),orderBy,limit);
		}
	}

	public ArrayList<T> query(WhereClause whereClause){
		return query(whereClause,null,null);
	}

	public ArrayList<T> query(WhereClause whereClause, String orderBy, String limit) {
		if (whereClause == null) {
			return null;
		}
		// The handle is closed only after the cursor is drained, so fromCursor must copy values
		// out instead of keeping the cursor.
		database = helper.getWritableDatabase();

		// Not distinct, all columns, no grouping or having; orderBy and limit may be null.
		Cursor cursor = database.query(false, getTableName(), null, whereClause.where, whereClause.args, null, null,
				orderBy, limit);
		ArrayList<T> list = new ArrayList<T>();
		while (cursor.moveToNext()) {
			list.add(fromCursor(cursor));
		}
		cursor.close();
		database.close();
		return list;
	}
	
	@Override
	public T findById(String id) {
		// The single-key map on the id column gives where "_id=?"; the first row found is
		// returned, or null.
		HashMap<String, String> conditions = new HashMap<String, String>();
		conditions.put(getIdColumn(), id);
		ArrayList<T> results = query(conditions);
		return (results != null && results.size() > 0) ? results.get(0) : null;
	}

	@Override
	public ArrayList<T> findAll() {
		// Reads every row with no filter or ordering.
		database = helper.getWritableDatabase();

		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = database.query(getTableName(), null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			list.add(fromCursor(cursor));
		}
		cursor.close();
		database.close();
		return list;
	}
}
