/*
 * Finds database upgrade strategies in the running app and runs the ones whose condition matches
 * the old schema version. getInstance stores the Context and, on the first call in a process,
 * scans the app's dex for classes under upgradePackage that are annotated with Criterion, adding
 * an instance of each to a static list. onUpgrade then reads each strategy's condition with
 * ConditionReader and calls its upgrade with the stored Context and the database. All state is
 * static and shared by every caller.
 */
package com.bm.data.upgrade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.bm.data.annotation.Criterion;
import com.bm.data.annotation.reader.Condition;
import com.bm.data.annotation.reader.ConditionReader;
import com.bm.data.upgrade.strategy.UpgradeStrategy;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class UpgradeManager {

    private static UpgradeManager instance = new UpgradeManager();

    private static Context context;

    private static String upgradePackage = "com.bm.data.upgrade.strategy";

    private static List<UpgradeStrategy> strategies = null;

    /**
     * Must be called before onUpgrade, since it supplies the Context used both for the scan and
     * for each strategy. Each call replaces the stored Context, but the scan runs only while
     * strategies is null.
     */
    public static UpgradeManager getInstance(Context c) {
        context = c;
        if (strategies == null) {
            loadStrategies();
        }
        return instance;
    }

    /**
     * Takes effect only if called before the first getInstance, because after that the list is
     * already built.
     */
    public static void setUpgradePackage(String rootPackageName) {
        upgradePackage = rootPackageName;
    }

    @SuppressWarnings("unchecked")
    private static void loadStrategies() {
        DexFile dex = null;
        try {
            // The list is assigned before scanning, so if the scan fails part way the partial list
            // is kept and no later call rescans.
            strategies = new ArrayList<UpgradeStrategy>();
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), 0);
            String path = info.sourceDir;
            dex = new DexFile(path);
            Enumeration<String> iterator = dex.entries();
            while (iterator.hasMoreElements()) {
                String name = iterator.nextElement();
                // This is a prefix match, so classes in subpackages such as ver1 are included.
                if (!name.startsWith(upgradePackage)) {
                    continue;
                }
                Class<?> clazz = Class.forName(name);
                if (clazz.isAnnotationPresent(Criterion.class)) {
                    // The class needs a public no-argument constructor and must implement
                    // UpgradeStrategy; otherwise the exception ends the whole scan.
                    UpgradeStrategy strategy = (UpgradeStrategy) clazz.newInstance();
                    strategies.add(strategy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dex != null) {
                try {
                    dex.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVerion, int newVersion) {
        if (strategies == null || strategies.size() == 0) {
            return;
        }
        for (UpgradeStrategy strategy : strategies) {
            if (strategy == null) {
                continue;
            }
            try {
                ConditionReader reader = new ConditionReader();
                Condition condition = reader.parse(strategy);
                // priority is on the left of each comparison against oldVerion: for a GT condition
                // with priority 1, the strategy runs only when oldVerion is 0 or lower. Strategies
                // run in dex entry order, and an exception in one is logged without stopping the
                // rest.
                switch (condition.operator) {
                    case EQ:
                        if (condition.priority == oldVerion)
                            strategy.upgrade(context, db);
                        break;
                    case GE:
                        if (condition.priority >= oldVerion)
                            strategy.upgrade(context, db);
                        break;
                    case GT:
                        if (condition.priority > oldVerion)
                            strategy.upgrade(context, db);
                        break;
                    case LE:
                        if (condition.priority <= oldVerion)
                            strategy.upgrade(context, db);
                        break;
                    case LT:
                        if (condition.priority < oldVerion)
                            strategy.upgrade(context, db);
                        break;
                    case NE:
                        if (condition.priority != oldVerion)
                            strategy.upgrade(context, db);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
