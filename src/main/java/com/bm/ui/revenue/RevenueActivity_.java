/*
 * Extends RevenueActivity to bind the revenue views, move UI work to the main thread and loading
 * to the background, and time and log onCreate. onCreate builds an AspectJ join point and hands it
 * to _traceOnCreate, which logs around onCreateInternal. onCreateInternal makes this activity's
 * notifier current while the superclass onCreate runs, then sets the layout, and that
 * setContentView fires onViewChanged to bind the fields and call initViews. showRevenueTotal is
 * posted to the main looper and loadRevenueTotal runs on BackgroundExecutor, each through a helper
 * object that reaches the superclass version via the static invokeSuper methods.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.RevenueTotal;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.TitleContentView;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RevenueActivity_
    extends RevenueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, and every setContentView overload calls it, so listeners
     * registered during onCreate, this activity included, are told once the content views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
     * showRevenueTotal.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public RevenueActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries the static part built in registerJoinPoints plus this instance
        // and the bundle; the tracing method receives it and runs the real body.
        final JoinPoint _joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        _traceOnCreate(this, savedInstanceState, _joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) _joinPoint);
    }

    private static final void onCreateInternal(RevenueActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // replaceNotifier makes this activity's notifier the current one and returns the old one.
        // Listeners registered here, or during the superclass onCreate, attach to this activity;
        // the old notifier is put back afterwards so later registrations elsewhere do not land
        // here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this_.onViewChangedNotifier_);
        this_.registerListeners(savedInstanceState);
        this_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the listener is registered, and setContentView then
        // notifies, which calls onViewChanged; setting it before registration would leave every
        // view field unbound.
        this_.setContentView(R.layout.activity_revenue);
    }

    private void registerListeners(Bundle savedInstanceState) {
        // Adds this activity to whichever notifier is current, which onCreateInternal has made
        // this activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super has inflated the content lets onViewChanged find the views by
        // id.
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
     * Entry points for building an intent that starts this activity from a Context or a support
     * Fragment.
     */
    public static RevenueActivityBuilder builderFor(Context context) {
        return new RevenueActivityBuilder(context);
    }

    public static RevenueActivityBuilder builderFor(Fragment fragment) {
        return new RevenueActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 the first, non-repeated press calls
        // onBackPressed here, and the event still goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static {
        // Runs once at class load, so onCreateStaticPart exists before any onCreate builds a join
        // point from it.
        registerJoinPoints();
    }

    // Woven CreateTrackAspect advice: logs when onCreate starts and how long it took.
    private static final Object _traceOnCreate(RevenueActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect _aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        // The static depth counter nests the log lines: it is read for the indent before being
        // raised, so an onCreate traced inside this one gets an indent one level deeper, and it is
        // lowered again once the body returns.
        String cls = joinPoint1.getSignature().getDeclaringTypeName();
        String indentStr = CreateTrackAspect.indentOf(_aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, cls, DateUtils2.formatMillis(start)), 6);
        onCreateInternal(this_, savedInstanceState, joinPoint1);
        Date end = new Date();
        // The elapsed figure is end minus start in milliseconds; a start at 1000 ms and an end at
        // 1250 ms logs 250.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, cls, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static void registerJoinPoints() {
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("RevenueActivity_.java", RevenueActivity_.class);
        // Describes the method-execution of this class's onCreate(Bundle savedInstanceState)
        // returning void, shared by every join point that onCreate builds.
        onCreateStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.RevenueActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the current content and stays null if the layout has no
        // view with that id.
        cardRow = ((View) hasViews.findViewById(R.id.int_card_row));
        taskRow = ((View) hasViews.findViewById(R.id.int_time_row));
        cardIncomeText = ((TextView) hasViews.findViewById(R.id.int_card_income_text));
        otherRow = ((View) hasViews.findViewById(R.id.int_other_row));
        withdrawnTotalCard = ((TitleContentView) hasViews.findViewById(R.id.withdrawn_total_card));
        settlementRow = ((View) hasViews.findViewById(R.id.income_settlement_row));
        exchangeRow = ((View) hasViews.findViewById(R.id.int_exchange_row));
        vipCommissionText = ((TextView) hasViews.findViewById(R.id.int_first_vip_text));
        scanCodeIncomeText = ((TextView) hasViews.findViewById(R.id.income_scan_text));
        consultRow = ((View) hasViews.findViewById(R.id.int_consultation_row));
        mallCommissionText = ((TextView) hasViews.findViewById(R.id.int_mall_first_text));
        withdrawRow = ((View) hasViews.findViewById(R.id.income_withdraw_row));
        totalIncomeCard = ((TitleContentView) hasViews.findViewById(R.id.total_income_card));
        frozenFbText = ((TextView) hasViews.findViewById(R.id.frozen_fb_text));
        behaviorIncentiveText = ((TextView) hasViews.findViewById(R.id.int_act_text));
        tzIncomeText = ((TextView) hasViews.findViewById(R.id.int_tz_text));
        telephoneIncomeText = ((TextView) hasViews.findViewById(R.id.income_phone_text));
        totalIntegralText = ((TextView) hasViews.findViewById(R.id.total_integral_text));
        // initViews runs only after every field above has been assigned, so it can use them.
        initViews();
    }

    @Override
    public void showRevenueTotal(final RevenueTotal total) {
        // The total is handed to the superclass showRevenueTotal on the main thread by the posted
        // runnable; this call returns before that runs.
        handler.post(new RevenueShowTotalRunnable(this,total));
    }

    @Override
    public void loadRevenueTotal() {
        // The superclass loadRevenueTotal runs on a BackgroundExecutor thread through the task
        // object, so this call returns at once.
        BackgroundExecutor.execute(new RevenueLoadTask(this, "", 0, ""));
    }

    // Let the helper runnables reach the superclass implementations.
    static void invokeSuperLoadRevenueTotal(RevenueActivity_ activity) {
        activity.superLoadRevenueTotal();
    }

    static void invokeSuperShowRevenueTotal(RevenueActivity_ activity, RevenueTotal total) {
        activity.superShowRevenueTotal(total);
    }

    /**
     * A super call can only be made from an instance method, so these private wrappers make it on
     * behalf of the static invokers.
     */
    private void superLoadRevenueTotal() {
        super.loadRevenueTotal();
    }

    private void superShowRevenueTotal(RevenueTotal total) {
        super.showRevenueTotal(total);
    }

    /**
     * Called only from onCreateInternal, while this activity's notifier is the current one.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
