/*
 * Extends SelectDepartAcitvity with view binding, main-thread and background dispatch, and timed
 * logging of creation. onCreate wraps creation in CreateTrackAspect logging, and initActivity
 * registers this object as a view listener, runs the parent onCreate and sets the list layout.
 * Setting the layout triggers onViewChanged, which binds the list views and calls initView. The UI
 * methods post runnables to a main-looper Handler, and loadData runs a task on BackgroundExecutor.
 * Both reach the parent's own code through the static callSuper methods and the private super
 * bridges, so that code runs on the intended thread.
 */
package com.app.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.HasNameAndId;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDepartAcitvity_
    extends SelectDepartAcitvity
    implements HasViews, OnViewChangedListener
{

    /**
     * Static description of the onCreate execution, built once in the static initializer; it is
     * used to make a new join point on each creation.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint38 = null;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the object is built, so posts from any thread run on the UI
     * thread in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SelectDepartAcitvity_.java", SelectDepartAcitvity_.class);
        joinPoint38 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.SelectDepartAcitvity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint38, this, this, savedInstanceState);
        aspectOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), ((org.aspectj.lang.ProceedingJoinPoint) joinPoint));
    }

    private static final Object aspectOnCreate(SelectDepartAcitvity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint5) {
        Object result = null;
        String name = joinPoint5.getSignature().getDeclaringTypeName();
        // depth is a shared counter, raised before and lowered after initActivity, so each nested
        // creation logs with a deeper indent and nested logs line up.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, name, DateUtils2.formatMillis(start)}), 6);
        target.initActivity(savedInstanceState,joinPoint5);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds, so a start at 1000 and an end at 1012
        // logs 12; result stays null.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, name, DateUtils2.formatMillis(end), (end.getTime() - start.getTime())}), 6);
        CreateTrackAspect.depth--;

        return result;
    }

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperLoadData(SelectDepartAcitvity_ activity) {
        activity.superLoadData();
    }

    static void callSuperShowMessageResOnUi(SelectDepartAcitvity_ activity, int message) {
        activity.superShowMessageResOnUi(message);
    }

    static void callSuperAppendItems(SelectDepartAcitvity_ activity, ListView listView, List<HasNameAndId> items) {
        activity.superAppendItems(listView, items);
    }

    static void callSuperShowError(SelectDepartAcitvity_ activity, String message) {
        activity.superShowError(message);
    }

    static void callSuperShowProgress(SelectDepartAcitvity_ activity, boolean show) {
        activity.superShowProgress(show);
    }

    private void initActivity(Bundle savedInstanceState, JoinPoint jp) {
        // The notifier is swapped in only while the parent onCreate runs, so listener registration
        // goes to this activity's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the notifyViewChanged it fires binds the
        // views only once the parent has finished creating.
        setContentView(R.layout.list_expandable);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so the view fields are bound again whenever the
        // content is replaced.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static SelectDepartIntentBuilder intentBuilder(Context context) {
        return new SelectDepartIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into onBackPressed by hand; the event still
        // goes on to the parent's handler.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static SelectDepartIntentBuilder intentBuilder(Fragment fragment) {
        return new SelectDepartIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up in the current content, and initView runs only after all four fields
        // are set.
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress));
        footerLayout = ((LinearLayout) hasViews.findViewById(R.id.lsv_listview_footer_layout));
        listView = ((ListView) hasViews.findViewById(R.id.listview));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.lsv_listview_header_layout));
        initView();
    }

    @Override
    public void showError(final String message) {
        // Posted rather than run directly, so callers on a background thread can use these
        // methods; each runnable gets this activity and the argument.
        handler.post(new SelectDepartStringRunnable(this, message));
    }

    @Override
    public void showProgress(final boolean show) {
        handler.post(new SelectDepartBooleanRunnable(this, show));
    }

    @Override
    public void showMessageResOnUi(final int message) {
        handler.post(new SelectDepartIntRunnable(this, message));
    }

    @Override
    public void appendItems(final ListView listView, final List<HasNameAndId> items) {
        handler.post(new DepartUpdateListRunnable(this, listView, items));
    }

    @Override
    public void loadData() {
        // Queues SelectDepartTask on BackgroundExecutor with an empty id and tag and no delay, so
        // the parent loadData runs off the UI thread.
        BackgroundExecutor.execute(new SelectDepartTask(this, "", 0, ""));
    }

    /**
     * These private bridges call the parent versions directly and skip the dispatching overrides
     * above; if the task called the override instead, it would only queue itself again.
     */
    private void superLoadData() {
        super.loadData();
    }

    private void superShowMessageResOnUi(int message) {
        super.showMessageResOnUi(message);
    }

    private void superShowError(String message) {
        super.showError(message);
    }

    private void superShowProgress(boolean show) {
        super.showProgress(show);
    }

    private void superAppendItems(ListView listView, List<HasNameAndId> items) {
        super.appendItems(listView, items);
    }

}
