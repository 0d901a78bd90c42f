/*
 * Extends ConferenceListActivity with the same timed onCreate and adds view binding. While
 * super.onCreate runs, this activity is registered on its own notifier and a presenter is created.
 * Every setContentView then makes onViewChanged look up the refresh layout, recycler view, empty
 * view and back button before setupViews and initViews run. showEmptyView and hideEmptyView are
 * posted to a main-looper Handler and reach the inherited versions through the private super*
 * methods.
 */
package com.app.ui.study;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ContextListPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public  final class GuideActivityNew_
    extends ConferenceListActivity
    implements HasViews, OnViewChangedListener
{

    private static JoinPoint.StaticPart onCreateJoinPoint;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Created on the main looper, so the posted empty-view changes always run on the UI thread.
     */
    private Handler handler;

    private static void bindRefreshProperty() {
        Factory localAspectFactory = new Factory("GuideActivityNew_.java", GuideActivityNew_.class);
        onCreateJoinPoint = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.study.GuideActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    public GuideActivityNew_() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static GuideActivityNewIntentBuilder builder(Context context) {
        return new GuideActivityNewIntentBuilder(context);
    }

    public static GuideActivityNewIntentBuilder builder(Fragment fragmentSupport) {
        return new GuideActivityNewIntentBuilder(fragmentSupport);
    }

    /**
     * Indents the entry log by the current shared depth and holds depth one higher during
     * onCreateWithNotifier. It then logs the end time and the difference in milliseconds. For
     * example, a start at 500 ms and an end at 530 ms is logged as 30. It always returns null.
     */
    private static final Object aroundOnCreate(GuideActivityNew_ this1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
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
        // On API levels below 5, the first back-key press (code 4, repeat 0) also triggers
        // onBackPressed; super.onKeyDown runs either way.
        if ((SdkVersionHelper.getSdkInt() < 5) && (i == 4) && (keyevent.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) thisJoinPoint;
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, aspectOf, joinPoint);
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void invokeSuperShowEmptyView(GuideActivityNew_ activity) {
        activity.superShowEmptyView();
    }

    static void invokeSuperHideEmptyView(GuideActivityNew_ activity) {
        activity.superHideEmptyView();
    }

    private void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Registration must happen while this notifier is current so that the listener lands on
        // it. Otherwise setContentView would notify a notifier without this activity and
        // onViewChanged would never run.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    /**
     * Runs before super.onCreate, so presenter is already assigned and the listener is in place
     * when the superclass sets its layout.
     */
    private void registerListeners(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ContextListPresenter.create(this);

    }

    @Override
    public final void setContentView(int i) {
        // Each overload fires onViewChanged on this activity after the layout is set, so the
        // fields below are rebound on every layout change.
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
        // findViewById returns null for an id absent from the current layout, so each field may be
        // null after binding.
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        emptyView = hasviews.findViewById(R.id.tipsView);
        View view = hasviews.findViewById(R.id.header_back_btn);
        // The back button is optional; a click listener is attached only when the layout contains
        // it.
        if (view != null) {
            view.setOnClickListener(new GuideActivityNewClickListener(this));
        }
        // setupViews and then initViews run only after every view field above has been assigned.
        setupViews();
        initViews();
    }

    @Override
    public final void showEmptyView() {
        // Deferred to the main thread; the empty view changes after this call returns.
        handler.post(new GuideActivityNewRunnable(this));
    }

    @Override
    public final void hideEmptyView() {
        handler.post(new GuideActivityNewPageRunnable(this));
    }

    /**
     * Direct calls to the inherited code, used by deferred work so it does not re-enter the
     * posting overrides.
     */
    private void superShowEmptyView() {
        super.showEmptyView();
    }

    private void superHideEmptyView() {
        super.hideEmptyView();
    }

    static {
        // Prepares the static join point once, before any instance is created.
        bindRefreshProperty();
    }
}
