/*
 * Extends CardRevenueActivity to time and log onCreate, set layout_act_revenue_card, bind three
 * TextViews and a LinearLayout before initViews, and move two calls off the calling thread.
 * onCreate passes through traceOnCreate to performCreate, which registers the activity on its own
 * viewNotifier during the superclass onCreate and then sets the layout. That layout change makes
 * the setContentView override trigger onViewChanged. showCardStatus queues a task on a main-looper
 * Handler and loadCardStatus hands one to BackgroundExecutor. Static callSuper methods and private
 * super$ bridges let those tasks reach the superclass bodies in spite of the overrides.
 */
package com.bm.ui.revenue;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.data.entity.CardStatus;

import java.util.Date;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardRevenueActivity_
    extends CardRevenueActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint41 = null;
    /**
     * Bound to the main looper at construction, so tasks posted from any thread run on the main
     * thread.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CardRevenueActivity_.java", CardRevenueActivity_.class);
        joinPoint41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.CardRevenueActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint41, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Let the posted tasks reach the superclass implementations.
    static void callSuperLoadCardStatus(CardRevenueActivity_ activity) {
        // Calling loadCardStatus here would re-enter the override and queue another task, so the
        // private bridge runs the superclass body instead.
        activity.super$loadCardStatus();
    }

    static void callSuperShowCardStatus(CardRevenueActivity_ activity, CardStatus cardStatus) {
        activity.super$showCardStatus(cardStatus);
    }

    /**
     * Logs a start line, runs performCreate, then logs the finish time and elapsed milliseconds.
     * The shared static CreateTrackAspect.depth is raised for the duration, so nested traced calls
     * indent one level further. The result is always null.
     */
    private final static Object traceOnCreate(CardRevenueActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint aspectJoinPoint) {
        Object result = null;
        String sig = aspectJoinPoint.getSignature().getDeclaringTypeName();
        String indent = null;
        indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth += 1;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(start)), 6);
        performCreate(_this, savedInstanceState, aspectJoinPoint);
        Date end = new Date();
        // With start at 5000 ms and end at 5120 ms, the logged cost is 120.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth -= 1;
        return result;
    }

    private final static void performCreate(CardRevenueActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // The swap has to come before registerListener; otherwise this activity would be
        // registered on whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.viewNotifier);
        _this.registerListener(savedInstanceState);
        _this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; onViewChanged still fires because setContentView
        // notifies the per-instance viewNotifier.
        _this.setContentView(R.layout.layout_act_revenue_card);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static CardRevenueActivityIntentBuilder createBuilder(Context context) {
        return new CardRevenueActivityIntentBuilder(context);
    }

    public static CardRevenueActivityIntentBuilder createBuilder(Fragment supportFragment) {
        return new CardRevenueActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first, non-repeated back press calls onBackPressed; super.onKeyDown runs
        // afterwards regardless.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before initViews so it can use them; an id absent from the layout
        // leaves its field null.
        activatedCountText = ((TextView) hasViews.findViewById(R.id.tv_activatecard_num));
        moneyText = ((TextView) hasViews.findViewById(R.id.tv_card_revenue_num));
        cardCountText = ((TextView) hasViews.findViewById(R.id.tv_bindcard_num));
        detailsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_revenue_detail));
        initViews();
    }

    @Override
    public void showCardStatus(CardStatus cardStatus) {
        // Returns at once; the posted task, not this call, carries the status to the main thread.
        handler.post(new ShowCardStatusTask(this, cardStatus));
    }

    @Override
    public void loadCardStatus() {
        // Returns immediately and the work runs on BackgroundExecutor, so the status is not yet
        // loaded when this call returns.
        BackgroundExecutor.execute(new LoadCardStatusTask(this, "", 0, ""));
    }

    private void super$loadCardStatus() {
        super.loadCardStatus();
    }

    private void super$showCardStatus(CardStatus cardStatus) {
        super.showCardStatus(cardStatus);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
