/*
 * Extends ExpertInterviewActivity with timed onCreate, view binding and main-thread dispatch.
 * After super.onCreate, it sets the view-pager layout itself, and the resulting notification makes
 * onViewChanged bind the pager, tab indicator and progress bar before setupViews. Progress,
 * message and expert-list calls are posted to a main-looper Handler and reach the inherited
 * versions through the private super* methods.
 */
package com.app.ui.study;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public  final class InterviewActivity_
    extends ExpertInterviewActivity
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart onCreateJoinPoint;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler; every public UI override here posts to it, including loadExpertList, so
     * all of them run on the UI thread.
     */
    private Handler handler;

    private static void initJoinPoints12() {
        Factory localAspectFactory = new Factory("InterviewActivity_.java", InterviewActivity_.class);
        onCreateJoinPoint = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.study.InterviewActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    public InterviewActivity_() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static InterviewActivityIntentBuilder builder(Context context) {
        return new InterviewActivityIntentBuilder(context);
    }

    public static InterviewActivityIntentBuilder builder(Fragment fragmentSupport) {
        return new InterviewActivityIntentBuilder(fragmentSupport);
    }

    /**
     * Depth is raised before onCreateWithNotifier and lowered after the exit log, so nested
     * creations log with a deeper indent. The elapsed figure is the difference of the two
     * timestamps; for example, 300 ms and 360 ms are logged as 60. It always returns null.
     */
    private static final Object aroundOnCreate(InterviewActivity_ this1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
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
        // The back key (code 4) with repeat count 0 also calls onBackPressed below API level 5;
        // super.onKeyDown always runs.
        if ((SdkVersionHelper.getSdkInt() < 5) && (i == 4) && (keyevent.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A new join point is created on each call from the shared static part, with this activity
        // and the bundle.
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) thisJoinPoint;
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, aspectOf, joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void invokeSuperShowProgress(InterviewActivity_ activity) {
        activity.superShowProgress();
    }

    static void invokeSuperShowMessageRes(InterviewActivity_ activity, int id) {
        activity.superShowMessageRes(id);
    }

    static void invokeSuperShowMessage2(InterviewActivity_ activity, String msg) {
        activity.superShowMessage2(msg);
    }

    static void invokeSuperHideProgress(InterviewActivity_ activity) {
        activity.superHideProgress();
    }

    static void invokeSuperLoadExpertList(InterviewActivity_ activity) {
        activity.superLoadExpertList();
    }

    private void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Registration happens while this notifier is current, so this activity becomes a listener
        // on its own notifier.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        // Runs after the previous notifier is restored, but setContentView notifies the instance
        // field directly, so onViewChanged still fires for this layout.
        setContentView(R.layout.layout_act_viewpager_base);
    }

    private void registerListeners(Bundle bundle) {
        // Registers this activity on the notifier made current in onCreateWithNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int i) {
        // Each overload triggers onViewChanged after the layout is set, so view fields follow the
        // latest layout.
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
    public final void onViewChanged(HasViews hasviews) {
        // Fields are null if the current layout lacks the matching ids; setupViews runs only after
        // all three are assigned.
        viewPager = (ViewPager)hasviews.findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator)hasviews.findViewById(R.id.indicator);
        progressBar = (ProgressBar)hasviews.findViewById(R.id.pb_bar);
        setupViews();
    }

    @Override
    public final void showMessage2(String msg) {
        // Posts the message to the main thread and returns at once.
        handler.post(new InterviewActivityStringRunnable(this, msg));
    }

    @Override
    public final void showMessageRes(int id) {
        // Same deferral for a resource id; the id is passed unchanged to the inherited
        // showMessageRes.
        handler.post(new InterviewActivityIntRunnable(this, id));
    }

    @Override
    public final void showProgress() {
        handler.post(new InterviewActivityRefreshRunnable(this));
    }

    @Override
    public final void hideProgress() {
        handler.post(new InterviewActivityTaskRunnable(this));
    }

    @Override
    public final void loadExpertList() {
        // Unlike loading in the other activities, this is posted to the main thread, not sent to
        // BackgroundExecutor.
        handler.post(new InterviewActivityFinishRunnable(this));
    }

    /**
     * Direct paths to the inherited implementations for deferred work, bypassing the posting
     * overrides.
     */
    private void superShowProgress() {
        super.showProgress();
    }

    private void superShowMessageRes(int id) {
        super.showMessageRes(id);
    }

    private void superShowMessage2(String msg) {
        super.showMessage2(msg);
    }

    private void superHideProgress() {
        super.hideProgress();
    }

    private void superLoadExpertList() {
        super.loadExpertList();
    }

    static {
        // Sets the static join point once at class load.
        initJoinPoints12();
    }
}
