/*
 * Extends TaskRevenueDetailActivity to time and log onCreate, set the reward points detail layout
 * and bind four views. onCreate hands a join point to _traceOnCreate, which wraps
 * onCreateInternal. That method registers this activity with its own notifier, runs the superclass
 * onCreate, restores the previous notifier and only then sets the layout. The layout's
 * setContentView fires onViewChanged, which fills the progress, status, revenue and button fields
 * and calls initViews.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RewardPointsDetailsActivity_
    extends TaskRevenueDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload calls this notifier, so onViewChanged runs each time the
     * content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RewardPointsDetailsActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final JoinPoint _joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        _traceOnCreate(this, savedInstanceState, _joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) _joinPoint);
    }

    private static final void onCreateInternal(RewardPointsDetailsActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // This activity's notifier is current during registration and the superclass onCreate, so
        // registrations made then attach here; the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this_.onViewChangedNotifier_);
        this_.registerListeners(savedInstanceState);
        this_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after registration makes the notification reach onViewChanged; the
        // other order would leave the fields unbound.
        this_.setContentView(R.layout.activity_reward_points_detail);
    }

    private void registerListeners(Bundle savedInstanceState) {
        // Registers with the notifier that onCreateInternal made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has inflated the layout, so findViewById can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds an intent for starting this activity from a Context or a support Fragment.
     */
    public static RewardPointsDetailsActivityBuilder builderFor(Context context) {
        return new RewardPointsDetailsActivityBuilder(context);
    }

    public static RewardPointsDetailsActivityBuilder builderFor(Fragment fragment) {
        return new RewardPointsDetailsActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a non-repeated press calls
        // onBackPressed, then the superclass handles the event as usual.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static {
        // bindRevenue only builds onCreateStaticPart, once at class load, before any onCreate
        // reads it.
        bindRevenue();
    }


    // Woven CreateTrackAspect advice: logs when onCreate starts and how long it took.
    private static final Object _traceOnCreate(RewardPointsDetailsActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect _aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        String cls = joinPoint1.getSignature().getDeclaringTypeName();
        // The indent is taken before the depth is raised, so an onCreate nested inside this one
        // logs one level deeper; the depth drops back after the body.
        String indentStr = CreateTrackAspect.indentOf(_aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, cls, DateUtils2.formatMillis(start)), 6);
        onCreateInternal(this_, savedInstanceState, joinPoint1);
        Date end = new Date();
        // Elapsed milliseconds are end minus start; 300 ms to 420 ms logs 120.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, cls, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static void bindRevenue() {
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("RewardPointsDetailsActivity_.java", RewardPointsDetailsActivity_.class);
        onCreateStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.RewardPointsDetailsActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up in the current content and stay null if the layout lacks an id.
        progressView = ((TextView) hasViews.findViewById(R.id.task_progress));
        descView = ((TextView) hasViews.findViewById(R.id.task_status_text));
        revenueView = ((TextView) hasViews.findViewById(R.id.task_revenue));
        actionButton = ((Button) hasViews.findViewById(R.id.int_action_button));
        // initViews runs after all four fields are assigned.
        initViews();
    }

    /**
     * Called only from onCreateInternal, between the two notifier swaps.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
