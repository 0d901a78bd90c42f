/*
 * Wraps DrugListActivity so that onCreate is timed and logged through CreateTrackAspect, UI calls
 * run on the main thread, and page loading runs in the background. onCreate builds a join point
 * from the static part prepared at class load and hands it to aroundOnCreate, which logs, tracks
 * nesting depth and runs onCreateWithNotifier. showPage, initJoinPoints, showLoading and showError
 * are posted to a main-looper Handler, and loadPage goes to BackgroundExecutor. The private super*
 * methods let deferred work reach the inherited versions without re-entering these overrides.
 */
package com.app.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.Drug.DrugItem;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public  final class DrugDetailActivity_
    extends DrugListActivity
    implements HasViews
{

    /**
     * Shared by every instance; it is set once by the static initializer and read by each onCreate
     * call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so posted work runs on the UI thread even when
     * the call comes from a background thread.
     */
    private Handler handler;

    private static void initJoinPoints10() {
        Factory localAspectFactory = new Factory("DrugDetailActivity_.java", DrugDetailActivity_.class);
        onCreateJoinPoint = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.study.DrugDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    public DrugDetailActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static DrugDetailActivityIntentBuilder builder(Context context) {
        return new DrugDetailActivityIntentBuilder(context);
    }

    public static DrugDetailActivityIntentBuilder builder(Fragment fragmentSupport) {
        return new DrugDetailActivityIntentBuilder(fragmentSupport);
    }

    /**
     * Logs entry with an indent derived from the shared depth and raises depth by one while
     * onCreateWithNotifier runs, so nested onCreate logs indent further. It then logs the exit
     * time with the elapsed milliseconds and lowers depth again. For example, if depth is 0,
     * before is 1000 ms and end is 1042 ms, depth is 1 during the call, the second message reports
     * 42, and depth returns to 0. The result is always null and is ignored.
     */
    private static final Object aroundOnCreate(DrugDetailActivity_ this1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
        Signature tSign = joinPoint.getSignature();
        String methodName = tSign.getName();
        String indent = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, methodName, DateUtils2.formatMillis(before)
        }), 6);
        this1.onCreateWithNotifier(savedInstanceState, joinPoint);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, methodName, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - before.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent) {
        // Key code 4 is KEYCODE_BACK. Below API level 5, a first press (repeat count 0) is routed
        // to onBackPressed, and the event still goes to the superclass in every case.
        if ((SdkVersionHelper.getSdkInt() < 5) && (i == 4) && (keyevent.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A fresh join point is built on each call from the shared static part, with this activity
        // as both this and target and the bundle as the argument.
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) thisJoinPoint;
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, aspectOf, joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void invokeSuperInitJoinPoints(DrugDetailActivity_ activity) {
        activity.superInitJoinPoints();
    }

    static void invokeSuperShowError(DrugDetailActivity_ activity, String s) {
        activity.superShowError(s);
    }

    static void invokeSuperShowPage(DrugDetailActivity_ activity, List list, boolean flag) {
        activity.superShowPage(list, flag);
    }

    static void invokeSuperLoadPage(DrugDetailActivity_ activity, boolean flag) {
        activity.superLoadPage(flag);
    }

    static void invokeSuperShowLoading(DrugDetailActivity_ activity) {
        activity.superShowLoading();
    }

    /**
     * Makes this instance's notifier the current one during registration and super.onCreate, then
     * puts the previous one back.
     */
    private void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    /**
     * Registers nothing, so this class adds no view-changed listener.
     */
    private void registerListeners(Bundle bundle) {

    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Notifies only after the superclass has set the layout, so any listener finds the views
        // in place.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void showPage(List<DrugItem> list, boolean flag) {
        // Posts the list and flag to the main thread and returns before the page is shown, so
        // callers on any thread can use it.
        handler.post(new DrugDetailListRunnable(this, list, flag));
    }

    @Override
    public final void initJoinPoints() {
        handler.post(new DrugDetailRefreshRunnable(this));
    }

    @Override
    public final void showLoading() {
        handler.post(new DrugDetailRetryRunnable(this));
    }

    @Override
    public final void showError(String s) {
        handler.post(new DrugDetailStringRunnable(this, s));
    }

    @Override
    public final void loadPage(boolean flag) {
        // Runs the load off the UI thread through BackgroundExecutor and returns immediately.
        BackgroundExecutor.execute(new DrugDetailBackgroundTask(this, "", 0, "", flag));
    }

    /**
     * These call the inherited code directly. The public overrides only post or schedule, so
     * deferred work that called them would post again instead of doing the work.
     */
    private void superInitJoinPoints() {
        super.initJoinPoints();
    }

    private void superShowError(String s) {
        super.showError(s);
    }

    private void superShowPage(List list, boolean flag) {
        super.showPage(list, flag);
    }

    private void superLoadPage(boolean flag) {
        super.loadPage(flag);
    }

    private void superShowLoading() {
        super.showLoading();
    }

    static {
        // Runs once at class load, so onCreateJoinPoint is set before any onCreate reads it.
        initJoinPoints10();
    }
}
