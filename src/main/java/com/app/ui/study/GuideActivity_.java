/*
 * Wraps GuideListActivity with the same timed onCreate and moves its UI and loading calls to the
 * proper threads. onCreate passes a join point to aroundOnCreate, which logs around
 * onCreateWithNotifier and adjusts the shared depth. showGuideItems, initJoinPoints, getCount2 and
 * showErrorMessage are posted to a main-looper Handler; loadGuideItems runs on BackgroundExecutor.
 * Private super* methods give deferred work a direct path to the inherited implementations.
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
import com.bm.data.entity.GuideItem;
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

public  final class GuideActivity_
    extends GuideListActivity
    implements HasViews
{

    /**
     * Static part shared by all instances; it must be set by the static initializer before
     * onCreate builds join points from it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so posted UI work runs on the UI thread even when called from the
     * loading task.
     */
    private Handler handler;

    private static void initJoinPoints11() {
        Factory localAspectFactory = new Factory("GuideActivity_.java", GuideActivity_.class);
        onCreateJoinPoint = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.study.GuideActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    public GuideActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static GuideActivityIntentBuilder builder(Context context) {
        return new GuideActivityIntentBuilder(context);
    }

    public static GuideActivityIntentBuilder builder(Fragment fragmentSupport) {
        return new GuideActivityIntentBuilder(fragmentSupport);
    }

    /**
     * The indent comes from the depth before it is raised, so a top-level onCreate logs at depth 0
     * while anything nested inside logs at 1. Elapsed time is end minus before in milliseconds;
     * for example, 2000 and 2125 give 125. Depth is lowered after the exit log, and null is
     * returned.
     */
    private static final Object aroundOnCreate(GuideActivity_ this1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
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
        // On API levels below 5 only, a first press of key code 4 (KEYCODE_BACK) calls
        // onBackPressed before the usual superclass handling.
        if ((SdkVersionHelper.getSdkInt() < 5) && (i == 4) && (keyevent.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each call makes a new join point carrying this activity and the bundle; only the static
        // part is shared.
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) thisJoinPoint;
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, aspectOf, joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void invokeSuperInitJoinPoints(GuideActivity_ activity) {
        activity.superInitJoinPoints();
    }

    static void invokeSuperShowErrorMessage(GuideActivity_ activity, String s) {
        activity.superShowErrorMessage(s);
    }

    static void invokeSuperShowGuideItems(GuideActivity_ activity, List list, boolean flag) {
        activity.superShowGuideItems(list, flag);
    }

    static void invokeSuperLoadGuideItems(GuideActivity_ activity, boolean flag) {
        activity.superLoadGuideItems(flag);
    }

    static void invokeSuperGetCount2(GuideActivity_ activity) {
        activity.superGetCount2();
    }

    private void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint joinPoint) {
        // The previous notifier is kept and restored after super.onCreate, so this instance's
        // notifier is current only during creation.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    /**
     * Empty, so no listener is added and notifyViewChanged has no listener from this class to
     * call.
     */
    private void registerListeners(Bundle bundle) {

    }

    @Override
    public final void setContentView(int i) {
        // Notifies after the layout is in place, matching the order the other overloads keep.
        super.setContentView(i);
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
    public final void showGuideItems(List<GuideItem> list, boolean flag) {
        // Returns before the items are shown; the list and flag are applied later on the main
        // thread.
        handler.post(new GuideActivityListRunnable(this, list, flag));
    }

    @Override
    public final void initJoinPoints() {
        handler.post(new GuideActivityRunnable(this));
    }

    @Override
    public final void getCount2() {
        // Posted rather than run inline, so it is safe to call from a background thread.
        handler.post(new GuideActivityRefreshRunnable(this));
    }

    @Override
    public final void showErrorMessage(String s) {
        handler.post(new GuideActivityStringRunnable(this, s));
    }

    @Override
    public final void loadGuideItems(boolean flag) {
        // Runs the load off the UI thread; results must come back through the posted methods
        // above.
        BackgroundExecutor.execute(new GuideActivityTask(this, "", 0, "", flag));
    }

    /**
     * Call the inherited code without posting, so deferred work does not loop back through the
     * overrides.
     */
    private void superInitJoinPoints() {
        super.initJoinPoints();
    }

    private void superShowErrorMessage(String s) {
        super.showErrorMessage(s);
    }

    private void superShowGuideItems(List list, boolean flag) {
        super.showGuideItems(list, flag);
    }

    private void superLoadGuideItems(boolean flag) {
        super.loadGuideItems(flag);
    }

    private void superGetCount2() {
        super.getCount2();
    }

    static {
        // Class-load hook that fills onCreateJoinPoint once.
        initJoinPoints11();
    }
}
