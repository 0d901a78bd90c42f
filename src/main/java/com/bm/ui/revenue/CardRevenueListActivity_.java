/*
 * Extends CardRevenueListActivity so onCreate is timed and logged and so five of its overrides run
 * away from the calling thread. startLoading, showError, showRecords and finishRefresh queue tasks
 * on a main-looper Handler, while loadRecords goes to BackgroundExecutor. performCreate makes the
 * instance's viewNotifier current only around the superclass onCreate; it registers no listener of
 * its own, sets no layout and binds no views. The static callSuper methods pair with private
 * super$ bridges so that a task can run a superclass body without re-entering the override that
 * queued it.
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

import com.bm.data.entity.CardRevenueRecord;

import java.util.Date;
import java.util.List;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardRevenueListActivity_
    extends CardRevenueListActivity
    implements HasViews
{

    /**
     * This class adds no listener to it, yet every setContentView overload still notifies it after
     * a layout change.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint42 = null;
    /**
     * Main-looper handler; UI tasks posted to it run on the main thread whichever thread called.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CardRevenueListActivity_.java", CardRevenueListActivity_.class);
        joinPoint42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.CardRevenueListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint42, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Let the posted tasks reach the superclass implementations.
    static void callSuperStartLoading(CardRevenueListActivity_ activity) {
        activity.super$startLoading();
    }

    static void callSuperShowError(CardRevenueListActivity_ activity, String message) {
        activity.super$showError(message);
    }

    static void callSuperShowRecords(CardRevenueListActivity_ activity, List<CardRevenueRecord> records) {
        activity.super$showRecords(records);
    }

    static void callSuperFinishRefresh(CardRevenueListActivity_ activity) {
        activity.super$finishRefresh();
    }

    static void callSuperLoadRecords(CardRevenueListActivity_ activity) {
        activity.super$loadRecords();
    }

    /**
     * Wraps performCreate in two log lines and a rise and fall of the shared
     * CreateTrackAspect.depth counter; it always returns null.
     */
    private final static Object traceOnCreate(CardRevenueListActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint aspectJoinPoint) {
        Object result = null;
        String sig = aspectJoinPoint.getSignature().getDeclaringTypeName();
        String indent = null;
        // An onCreate traced at depth 2 logs with the depth-2 indent and leaves depth at 3 while
        // its body runs.
        indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth += 1;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(start)), 6);
        performCreate(_this, savedInstanceState, aspectJoinPoint);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth -= 1;
        return result;
    }

    private final static void performCreate(CardRevenueListActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // Restored after super.onCreate so the previous notifier is current again for whatever
        // follows.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.viewNotifier);
        _this.registerListener(savedInstanceState);
        _this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Empty because this activity implements HasViews but not OnViewChangedListener, so it has
     * nothing to register.
     */
    private void registerListener(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static CardRevenueListActivityIntentBuilder createBuilder(Context context) {
        return new CardRevenueListActivityIntentBuilder(context);
    }

    public static CardRevenueListActivityIntentBuilder createBuilder(Fragment supportFragment) {
        return new CardRevenueListActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a back press with repeat count 0 triggers onBackPressed; with repeat count
        // 1 or more, only the superclass handles the key.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String message) {
        // Queues the message for the main thread and returns; the superclass showError sees it
        // only when the task runs.
        handler.post(new ShowCardListErrorTask(this, message));
    }

    @Override
    public void showRecords(List<CardRevenueRecord> records) {
        // Returns before the records are shown. Because all UI calls share one Handler, calls made
        // in sequence from one thread keep their order.
        handler.post(new ShowCardRecordsTask(this, records));
    }

    @Override
    public void startLoading() {
        // startLoading followed by showRecords from a background thread therefore runs in that
        // same order on the main thread.
        handler.post(new StartCardLoadingTask(this));
    }

    @Override
    public void finishRefresh() {
        // Queued behind any earlier posted tasks, so a refresh finishes only after records or
        // errors queued before it are handled.
        handler.post(new FinishCardRefreshTask(this));
    }

    @Override
    public void loadRecords() {
        // Runs on the background executor, unlike the UI methods. The task reaches the superclass
        // body through callSuperLoadRecords.
        BackgroundExecutor.execute(new LoadCardRecordsTask(this, "", 0, ""));
    }

    /**
     * These private bridges are reachable from the static callSuper methods; they invoke the
     * superclass bodies that the overrides above replace with task queuing.
     */
    private void super$startLoading() {
        super.startLoading();
    }

    private void super$showError(String message) {
        super.showError(message);
    }

    private void super$showRecords(List<CardRevenueRecord> records) {
        super.showRecords(records);
    }

    private void super$finishRefresh() {
        super.finishRefresh();
    }

    private void super$loadRecords() {
        super.loadRecords();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
