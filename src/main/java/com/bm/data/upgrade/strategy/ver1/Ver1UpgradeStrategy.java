/*
 * Upgrade step that checks every entity class listed in DbTableUtil.ENTITY_CLASS_NAMES and
 * rebuilds each table whose schema no longer matches its class. Classes marked Persistent are
 * dropped and recreated empty. The others have their rows captured as an insert statement first,
 * then are recreated and refilled.
 */
package com.bm.data.upgrade.strategy.ver1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bm.common.Debugger;
import com.bm.data.DbTableUtil;
import com.bm.data.annotation.Converter2;
import com.bm.data.annotation.Criterion;
import com.bm.data.annotation.Operator;
import com.bm.data.annotation.Persistent;
import com.bm.data.annotation.reader.ConditionReader;
import com.bm.data.upgrade.strategy.UpgradeStrategy;

import org.apache.http.util.TextUtils;

/**
 * UpgradeManager compares the condition read from these values against the old database version to
 * decide whether this step runs.
 */
@Criterion(priority = 1, maxPriority = Integer.MAX_VALUE, operator = Operator.GT)
@Converter2(value = ConditionReader.class)
public class Ver1UpgradeStrategy implements UpgradeStrategy {

    private static final String TAG = "Ver1UpgradeStrategy";

    @Override
    @SuppressWarnings("unchecked")
    public void upgrade(Context c, SQLiteDatabase db) {
        for (String name : DbTableUtil.ENTITY_CLASS_NAMES) {
            // Each class is handled in its own try, so a missing class or a failed check skips
            // only that table.
            try {
                Class<?> clazz = Class.forName(name);
                boolean valid = DbTableUtil.isTableSchemaValid(db, clazz);
                if (!valid) {
                    Debugger.print(TAG, "表结构已经发生改变:" + clazz.getSimpleName(), 4);
                    upgradeTable(db, clazz);
                } else {
                    Debugger.print(TAG, "表结构没问题:" + clazz.getSimpleName(), 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void upgradeTable(SQLiteDatabase db, Class<?> clazz) {
        boolean tableExists = false;
        String insertSql = null;
        // Persistent tables are rebuilt without keeping their rows.
        if (clazz.isAnnotationPresent(Persistent.class)) {
            try {
                DbTableUtil.dropTable(db, clazz);
                DbTableUtil.createTable(db, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tableExists = DbTableUtil.tableExists(db, clazz);
                if (tableExists) {
                    // The insert statement must be built before dropTable, since it is taken from
                    // the existing table.
                    insertSql = DbTableUtil.buildInsertSql(db, clazz);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A missing table is created below; one whose rows could not be captured is kept.
                if (tableExists) {
                    return;
                }
            }
            try {
                // Reached both when the table was missing and when its rows were captured; a
                // failure here is logged and the restore below is still attempted.
                DbTableUtil.dropTable(db, clazz);
                DbTableUtil.createTable(db, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Restores the captured rows into the new schema; failures here are logged.
                if (tableExists) {
                    if (!TextUtils.isEmpty(insertSql))
                        db.execSQL(insertSql);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
