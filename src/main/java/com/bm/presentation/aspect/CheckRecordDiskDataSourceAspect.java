/*
 * Replaces the body of any AspectInject-annotated CheckRecordDiskDataSource.localData() with
 * around advice that never proceeds to the original. The advice reads check.json from the app
 * assets, parses it with Gson into CheckItem objects and sorts them by time. It then sets each
 * item's checkTime from the stored birth date and the item's week. setBirthDate must run before
 * the advice for those dates to be computed. One instance is built in the static initializer and
 * exposed through getInstance.
 */
package com.bm.presentation.aspect;

import com.app.BaseApplication;
import com.bm.common.Debugger;
import com.bm.data.entity.CheckItem;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckRecordDiskDataSourceAspect {
    /**
     * Matches only those no-argument localData() methods in a CheckRecordDiskDataSource class
     * under com.bm that carry the AspectInject annotation.
     */
    public static final String LOCAL_DATA_EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.CheckRecordDiskDataSource.localData())";

    public static CheckRecordDiskDataSourceAspect INSTANCE = null;

    private static final String FILE_NAME = "check.json";

    /**
     * Read fresh on every advice call and null until setBirthDate is called.
     */
    private static String birthDate;

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static String readAssetFor(CheckRecordDiskDataSourceAspect aspect, String path) {
        return aspect.readAsset(path);
    }

    /**
     * Fails with NoAspectBoundException, with the static initializer's error as its cause, when no
     * instance could be created.
     */
    public static CheckRecordDiskDataSourceAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.CheckRecordDiskDataSourceAspect",
                    initError);
        }
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new CheckRecordDiskDataSourceAspect();
    }

    public static void setBirthDate(String birthDate) {
        CheckRecordDiskDataSourceAspect.birthDate = birthDate;
    }

    @Pointcut(LOCAL_DATA_EXPRESSION)
    void method() {
    }

    @Around("method()")
    public Object localData(ProceedingJoinPoint joinPoint) throws Throwable {
        final String jsonString = readAssetFor(this, FILE_NAME);
        // A missing or unreadable asset gives null, not an empty list.
        if (jsonString == null) {
            return null;
        }
        Type listType = new CheckItemListType(this).getType();
        List<CheckItem> checkItems = AppUtils.getGson().fromJson(jsonString, listType);

        // Sorts in place, so the returned list is in ascending time order.
        Collections.sort(checkItems, CheckItemComparator.getInstance());

        Debugger.print("CheckRecordDiskDataSourceAspect", "born:" + birthDate, 6);
        // Any exception here is printed and swallowed, so the sorted list is still returned, with
        // dates set only on items before the failing step.
        try {
            Date birth = DateUtils2.parseDate(birthDate);
            for (CheckItem item : checkItems) {
                item.checkTime = calcCheckTime(item.week, birth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return checkItems;
    }

    /**
     * Subtracts the int times: with times 3 and 7 the result is -4, so the item with time 3 sorts
     * first.
     */
    static int compareByTime(CheckItem left, CheckItem right) {
        return left.time - right.time;
    }

    /**
     * The net shift from birth is week * 7 - 280 days: week 12 lands 196 days before it, and week
     * 40 lands on the birth date itself.
     */
    private String calcCheckTime(int week, Date birth) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(birth);
        // Weeks are counted from 280 days (40 weeks) before the given date.
        calendar.add(Calendar.DAY_OF_YEAR, -280);
        calendar.add(Calendar.DAY_OF_YEAR, week * 7);
        return DateUtils2.formatDate(calendar.getTime());
    }

    /**
     * Opens the named asset and reads it to a string; on IOException it prints the trace and
     * returns null.
     */
    private String readAsset(String path) {
        String json = null;
        try {
            InputStream inputStream = BaseApplication.getInstance().getAssets().open(path);
            json = AppUtils.readString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}//end class
