/*
 * Extends CardRevenueDetailActivity so that onCreate is timed and logged, the
 * layout_act_activatecard_details layout is set, and five TextViews are bound before initViews
 * runs. onCreate hands a join point to traceOnCreate, which logs around performCreate.
 * performCreate makes this instance's viewNotifier current, registers the activity on it, runs the
 * superclass onCreate, restores the old notifier and then sets the layout. Each setContentView
 * overload fires viewNotifier, which calls back onViewChanged, so views are bound only once a
 * layout is in place.
 */
package com.bm.ui.revenue;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardActivateDetailsActivity_
    extends CardRevenueDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its listener once performCreate has
     * registered it; every setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Describes the onCreate execution for the tracing log; the static initializer fills it once,
     * before any instance exists.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint40 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CardActivateDetailsActivity_.java", CardActivateDetailsActivity_.class);
        joinPoint40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.CardActivateDetailsActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // thisJoinPoint and aspectJoinPoint end up as the same object; traceOnCreate reads only
        // the declaring type name from it.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint40, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Always returns null. The depth counter is shared by every traced activity, so nested
     * onCreate calls log with deeper indentation. If performCreate throws, neither the second log
     * line nor the decrement runs.
     */
    private final static Object traceOnCreate(CardActivateDetailsActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint aspectJoinPoint) {
        Object result = null;
        String sig = aspectJoinPoint.getSignature().getDeclaringTypeName();
        String indent = null;
        // The indent is taken before the increment. An outermost call at depth 0 gets the depth-0
        // indent, and anything started during its body sees depth 1.
        indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth += 1;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(start)), 6);
        performCreate(_this, savedInstanceState, aspectJoinPoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds; a start of 1000 and an end of 1042 logs
        // 42.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth -= 1;
        return result;
    }

    private final static void performCreate(CardActivateDetailsActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // replaceNotifier makes viewNotifier current, so the registration in registerListener
        // lands on this instance's notifier; the previous notifier comes back straight after the
        // superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.viewNotifier);
        _this.registerListener(savedInstanceState);
        _this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet onViewChanged still runs, because
        // the setContentView override notifies viewNotifier directly.
        _this.setContentView(R.layout.layout_act_activatecard_details);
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

    public static CardActivateDetailsActivityBuilder createBuilder(Context context) {
        return new CardActivateDetailsActivityBuilder(context);
    }

    public static CardActivateDetailsActivityBuilder createBuilder(Fragment supportFragment) {
        return new CardActivateDetailsActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5, and only for a back-key event with repeat count 0, is onBackPressed
        // called; the event goes on to the superclass in every case.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout leaves its field null; initViews runs only after
        // all five fields are assigned.
        integralChangeView = ((TextView) hasViews.findViewById(R.id.tv_reward_fubi_num));
        cardNoView = ((TextView) hasViews.findViewById(R.id.tv_card_num));
        usernameView = ((TextView) hasViews.findViewById(R.id.tv_consult_patient_name));
        mobileView = ((TextView) hasViews.findViewById(R.id.tv_bind_account_num));
        updateTimeView = ((TextView) hasViews.findViewById(R.id.tv_activate_num));
        initViews();
    }

    /**
     * Private bridge that lets the static performCreate reach the superclass onCreate, which this
     * class overrides.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
