/*
 * Extends SelectHospitalActivity with view binding, thread dispatch and timed logging of creation.
 * onCreate wraps creation in CreateTrackAspect logging, and initActivity registers this object for
 * view changes, runs the parent onCreate and then sets the list layout. Setting the layout fires
 * onViewChanged, which binds the list, header, footer and progress views and calls initView. UI
 * updates are posted to a main-looper Handler, while loadData and searchHospitals queue tasks on
 * BackgroundExecutor. Each path reaches the parent's own code through the static callSuper methods
 * and private super bridges.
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

public final class SelectHospitalActivity_
    extends SelectHospitalActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Built once in the static initializer, it describes the onCreate execution; a new join point
     * is made from it on each creation.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint39 = null;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so runnables posted from background tasks run on the UI thread in
     * the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SelectHospitalActivity_.java", SelectHospitalActivity_.class);
        joinPoint39 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.SelectHospitalActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint39, this, this, savedInstanceState);
        aspectOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), ((org.aspectj.lang.ProceedingJoinPoint) joinPoint));
    }

    private static final Object aspectOnCreate(SelectHospitalActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint5) {
        Object result = null;
        String name = joinPoint5.getSignature().getDeclaringTypeName();
        // The shared depth counter gives nested creations a deeper indent; it is raised before
        // initActivity and lowered after it.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, name, DateUtils2.formatMillis(start)}), 6);
        target.initActivity(savedInstanceState,joinPoint5);
        Date end = new Date();
        // The logged time is end minus start in milliseconds, for example 1500 and 1530 give 30;
        // the returned result is always null.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, name, DateUtils2.formatMillis(end), (end.getTime() - start.getTime())}), 6);
        CreateTrackAspect.depth--;

        return result;
    }

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperLoadData(SelectHospitalActivity_ activity) {
        activity.superLoadData();
    }

    static void callSuperShowMessageResOnUi(SelectHospitalActivity_ activity, int message) {
        activity.superShowMessageResOnUi(message);
    }

    static void callSuperAppendItems(SelectHospitalActivity_ activity, ListView listView, List<HasNameAndId> items) {
        activity.superAppendItems(listView, items);
    }

    static void callSuperShowError(SelectHospitalActivity_ activity, String message) {
        activity.superShowError(message);
    }

    static void callSuperShowProgress(SelectHospitalActivity_ activity, boolean show) {
        activity.superShowProgress(show);
    }

    static void callSuperSearchHospitals(SelectHospitalActivity_ activity) {
        activity.superSearchHospitals();
    }

    private void initActivity(Bundle savedInstanceState, JoinPoint jp) {
        // The current notifier is replaced only for the duration of the parent onCreate, so the
        // view listener registers with this activity's notifier; the old one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calling setContentView after the parent's onCreate means view binding and initView
        // happen only once parent setup is done.
        setContentView(R.layout.list_expandable);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant fires the notifier, so the view fields follow whatever
        // content is currently set.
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

    public static SelectHospitalIntentBuilder intentBuilder(Context context) {
        return new SelectHospitalIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first back-key press is sent to onBackPressed by hand, and the
        // parent handler still gets the event.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static SelectHospitalIntentBuilder intentBuilder(Fragment fragment) {
        return new SelectHospitalIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from the content just set, and initView is called only once all four
        // are in place.
        listView = ((ListView) hasViews.findViewById(R.id.listview));
        footerLayout = ((LinearLayout) hasViews.findViewById(R.id.lsv_listview_footer_layout));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.lsv_listview_header_layout));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress));
        initView();
    }

    @Override
    public void showProgress(final boolean show) {
        // Posting lets background code call these UI methods; the runnable carries this activity
        // and the value to pass on.
        handler.post(new SelectHospitalBooleanRunnable(this, show));
    }

    @Override
    public void showMessageResOnUi(final int message) {
        handler.post(new SelectHospitalIntRunnable(this, message));
    }

    @Override
    public void appendItems(final ListView listView, final List<HasNameAndId> items) {
        handler.post(new HospitalUpdateListRunnable(this, listView, items));
    }

    @Override
    public void showError(final String message) {
        handler.post(new SelectHospitalStringRunnable(this, message));
    }

    @Override
    public void loadData() {
        // Runs SelectHospitalTask off the UI thread with an empty id and tag and zero delay.
        BackgroundExecutor.execute(new SelectHospitalTask(this, "", 0, ""));
    }

    @Override
    public void searchHospitals() {
        // Hospital search has its own task, SelectHospitalLoadTask, so it runs in the background
        // separately from loadData.
        BackgroundExecutor.execute(new SelectHospitalLoadTask(this, "", 0, ""));
    }

    /**
     * Private bridges to the parent versions; the tasks and runnables must use these, because
     * calling the overrides would only dispatch again instead of doing the work.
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

    private void superSearchHospitals() {
        super.searchHospitals();
    }

}
