/*
 * Extends ConsultRevenueListActivity so onCreate is timed and logged and so five of its overrides
 * run on a set thread. showRecords, showError, finishRefresh and prepareRefresh are queued on a
 * main-looper Handler, and loadRecords on BackgroundExecutor. performCreate makes the instance's
 * viewNotifier current only around the superclass onCreate and sets no layout or views of its own.
 * Each queued task gets back to the superclass through a static callSuper method and a private
 * super$ bridge. The withJoinPoints flag given to loadRecords and showRecords is passed through
 * unchanged.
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

import com.bm.data.entity.ConsultRevenueRecord;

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

public final class ConsultRevenueListActivity_
    extends ConsultRevenueListActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * initJoinPoints fills this during class loading, and onCreate builds each call's join point
     * from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint44 = null;
    /**
     * Every UI task is posted here, so they run one at a time on the main thread in the order they
     * were posted.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ConsultRevenueListActivity_.java", ConsultRevenueListActivity_.class);
        joinPoint44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.ConsultRevenueListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint44, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Let the posted tasks reach the superclass implementations.
    static void callSuperFinishRefresh(ConsultRevenueListActivity_ activity) {
        activity.super$finishRefresh();
    }

    static void callSuperShowError(ConsultRevenueListActivity_ activity, String message) {
        activity.super$showError(message);
    }

    static void callSuperShowRecords(ConsultRevenueListActivity_ activity, List<ConsultRevenueRecord> records, boolean withJoinPoints) {
        // withJoinPoints is forwarded unchanged to the superclass showRecords.
        activity.super$showRecords(records, withJoinPoints);
    }

    static void callSuperLoadRecords(ConsultRevenueListActivity_ activity, boolean withJoinPoints) {
        activity.super$loadRecords(withJoinPoints);
    }

    static void callSuperPrepareRefresh(ConsultRevenueListActivity_ activity) {
        activity.super$prepareRefresh();
    }

    /**
     * Same timing wrapper as in the other activities: log, raise the shared depth, run
     * performCreate, log the elapsed milliseconds, lower the depth. The result is null.
     */
    private final static Object traceOnCreate(ConsultRevenueListActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint aspectJoinPoint) {
        Object result = null;
        String sig = aspectJoinPoint.getSignature().getDeclaringTypeName();
        String indent = null;
        indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        // Raised before performCreate, so any traced onCreate started inside it logs one indent
        // level deeper.
        CreateTrackAspect.depth += 1;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(start)), 6);
        performCreate(_this, savedInstanceState, aspectJoinPoint);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth -= 1;
        return result;
    }

    private final static void performCreate(ConsultRevenueListActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // The previous notifier is kept and put back after super.onCreate, so this activity's
        // notifier is current only for that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.viewNotifier);
        _this.registerListener(savedInstanceState);
        _this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * No body, since without OnViewChangedListener there is nothing to register.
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

    public static ConsultRevenueListActivityBuilder createBuilder(Context context) {
        return new ConsultRevenueListActivityBuilder(context);
    }

    public static ConsultRevenueListActivityBuilder createBuilder(Fragment supportFragment) {
        return new ConsultRevenueListActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only SDK levels below 5 get the explicit onBackPressed call, and only on the first,
        // non-repeated back event.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showRecords(List<ConsultRevenueRecord> records, boolean withJoinPoints) {
        // The task captures both the list and the flag; the superclass showRecords runs when the
        // main thread reaches it.
        handler.post(new ShowConsultRecordsTask(this, records, withJoinPoints));
    }

    @Override
    public void showError(String message) {
        handler.post(new ShowConsultListErrorTask(this, message));
    }

    @Override
    public void finishRefresh() {
        // Here finishRefresh runs on the main thread, not on the background executor.
        handler.post(new FinishConsultRefreshTask(this));
    }

    @Override
    public void prepareRefresh() {
        // Posted to the same handler as finishRefresh, so a prepareRefresh posted first is handled
        // first.
        handler.post(new PrepareConsultRefreshTask(this));
    }

    @Override
    public void loadRecords(boolean withJoinPoints) {
        // The flag travels with the background task to the superclass loadRecords, and the call
        // itself returns straight away.
        BackgroundExecutor.execute(new LoadConsultRecordsTask(this, "", 0, "", withJoinPoints));
    }

    private void super$finishRefresh() {
        super.finishRefresh();
    }

    private void super$showError(String message) {
        super.showError(message);
    }

    private void super$showRecords(List<ConsultRevenueRecord> records, boolean withJoinPoints) {
        super.showRecords(records, withJoinPoints);
    }

    /**
     * Bridge used by callSuperLoadRecords; calling loadRecords directly would queue yet another
     * background task.
     */
    private void super$loadRecords(boolean withJoinPoints) {
        super.loadRecords(withJoinPoints);
    }

    private void super$prepareRefresh() {
        super.prepareRefresh();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
