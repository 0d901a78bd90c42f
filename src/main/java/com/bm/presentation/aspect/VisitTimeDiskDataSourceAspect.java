/*
 * Replaces the annotated VisitTimeDiskDataSource.localData() with advice that never proceeds. The
 * advice builds the week's visiting schedule from the current doctor's visiting-time string and
 * the week_items string array. buildVisitTimes makes exactly seven VisitTimeEntity rows, one per
 * index. Each row gets a label from weekItems, fixed am and pm codes, and am/pm checked flags set
 * when the doctor's string contains those codes. Any exception while fetching inputs or building
 * rows is printed, and null is returned. The single instance comes from the static initializer, as
 * in the other aspects.
 */
package com.bm.presentation.aspect;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.VisitTimeEntity;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class VisitTimeDiskDataSourceAspect {

    private static final String TAG = "VisitTimeDiskDataSourceAspect";
    private static final String EXPRESSION =
            "execution(@com.bm.common.AspectInject * com.bm..*.VisitTimeDiskDataSource.localData())";

    /**
     * Count of rows built, and therefore the minimum length weekItems must have.
     */
    private static final int WEEK_COUNT = 7;

    public static VisitTimeDiskDataSourceAspect INSTANCE = null;

    /**
     * Static entry point that forwards to the private buildVisitTimes on the given instance.
     */
    public static List queryVisitTimes(VisitTimeDiskDataSourceAspect visitTimeDiskDataSourceAspect, String visitingTimes, String[] weekItems) {
        return visitTimeDiskDataSourceAspect.buildVisitTimes(visitingTimes, weekItems);
    }

    public static VisitTimeDiskDataSourceAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.VisitTimeDiskDataSourceAspect",
                    initError);
        }
        return INSTANCE;
    }


    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    private static void createInstance() {
        INSTANCE = new VisitTimeDiskDataSourceAspect();
    }

    @Pointcut(EXPRESSION)
    void method() {
    }

    /**
     * Ignores the intercepted method's own result and computes the list afresh on every call.
     */
    @Around("method()")
    public Object localData(ProceedingJoinPoint joinPoint) throws Throwable {
        BaseApplication app = BaseApplication.getInstance();

        List<VisitTimeEntity> entities = null;
        try {
            // A null doctor info, a missing resource or a too-short array throws inside this try,
            // so the advice returns null rather than a partial list.
            entities = queryVisitTimes(this, app.getDoctorInfo().getVisitingTime(), app.getResources().getStringArray(R.array.week_items));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }

    /**
     * Checks are plain substring tests, so separators in times do not matter. For example,
     * "mo_a,we_b" marks row 0 am and row 2 pm and leaves every other flag false.
     */
    private List<VisitTimeEntity> buildVisitTimes(String times, String[] weekItems) {
        Debugger.print(TAG, String.format("times:%s, weekItems:%s", times, AppUtils.toJson2(weekItems)), 6);

        // A null string becomes empty, so every row is built unchecked rather than failing on
        // contains.
        if (times == null) {
            times = "";
        }

        List<VisitTimeEntity> visitTimeEntities = new ArrayList<VisitTimeEntity>();
        for (int i = 0; i < WEEK_COUNT; i++) {
            VisitTimeEntity visitTimeEntity = new VisitTimeEntity();
            // Row i takes its label from weekItems[i]. Fewer than seven entries throws
            // ArrayIndexOutOfBoundsException.
            visitTimeEntity.setWeek(weekItems[i]);

            // Each index has its own fixed pair of codes, with the _a code for am and the _b code
            // for pm. The codes are set even when the flags stay false, so callers always have
            // both codes.
            switch (i) {
                case 0:
                    if (times.contains("mo_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("mo_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("mo_a");
                    visitTimeEntity.setPm("mo_b");
                    break;
                case 1:
                    if (times.contains("tu_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("tu_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("tu_a");
                    visitTimeEntity.setPm("tu_b");
                    break;
                case 2:
                    if (times.contains("we_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("we_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("we_a");
                    visitTimeEntity.setPm("we_b");
                    break;
                case 3:
                    if (times.contains("th_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("th_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("th_a");
                    visitTimeEntity.setPm("th_b");
                    break;
                case 4:
                    if (times.contains("fr_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("fr_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("fr_a");
                    visitTimeEntity.setPm("fr_b");
                    break;
                case 5:
                    if (times.contains("sa_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("sa_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("sa_a");
                    visitTimeEntity.setPm("sa_b");
                    break;
                case 6:
                    if (times.contains("su_a")) {
                        visitTimeEntity.setAmChecked(true);
                    }
                    if (times.contains("su_b")) {
                        visitTimeEntity.setPmChecked(true);
                    }

                    visitTimeEntity.setAm("su_a");
                    visitTimeEntity.setPm("su_b");
                    break;

                default:
                    break;
            }

            // Every row is added whether or not it is checked, so the list always holds seven
            // entries in index order.
            visitTimeEntities.add(visitTimeEntity);
        }

        // Logs the finished list as JSON at level 6, which the debugger aspect maps to Android's
        // ASSERT priority.
        Debugger.print(TAG, String.format("entities:%s", AppUtils.toJson2(visitTimeEntities)), 6);
        return visitTimeEntities;
    }//end buildVisitTimes
}//end class
