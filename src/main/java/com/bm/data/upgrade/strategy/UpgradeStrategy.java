/*
 * Contract for one database upgrade step, given the Context and the open database.
 */
package com.bm.data.upgrade.strategy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface UpgradeStrategy {

    void upgrade(Context context, SQLiteDatabase db);
}
