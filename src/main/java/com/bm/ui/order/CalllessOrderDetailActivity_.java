/*
 * Wires the callless order detail screen around its base activity: onCreate is wrapped in timing
 * logs, and then the order is read from the intent, the layout is set and the views are bound.
 * doOnCreate makes this instance's view notifier current, registers the activity as its listener
 * and reads the "data" extra before the base onCreate runs, then restores the previous notifier.
 * Setting the content view fires the notifier, which calls onViewChanged to look up views, attach
 * click handlers and call initViews. Replacing the intent later rereads the order.
 */
package com.bm.ui.order;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.OrderEntity;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalllessOrderDetailActivity_
        extends com.bm.ui.order.OrderDetailBaseActivity
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_DATA = "data";
    /**
     * Describes the execution of this class's onCreate(Bundle); built once in the static block and
     * used to make a join point on every onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("CalllessOrderDetailActivity_.java", CalllessOrderDetailActivity_.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.order.CalllessOrderDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, savedInstanceState);
        // The same join point goes in twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint, and the wrapper reads the signature from the second.
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Logs before and after the real onCreate, with an indent for the current nesting depth and
     * the elapsed milliseconds. CreateTrackAspect.depth is shared, so an onCreate traced inside
     * another is indented one level deeper; a start at 1000 ms and an end at 1250 ms logs 250.
     */
    private static final Object traceOnCreate(CalllessOrderDetailActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        String methodName = joinPoint2.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils2.formatMillis(before)), 6);
        target.doOnCreate(savedInstanceState, joinPoint2);
        Date after = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils2.formatMillis(after), Long.valueOf(after.getTime() - before.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void doOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {

        // Registration goes to whichever notifier is current, so the swap has to come before
        // registerListener; restoring it afterwards hands the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Although the notifier was already restored, setContentView notifies viewChangedNotifier_
        // directly, which calls onViewChanged.
        setContentView(R.layout.layout_act_orderdetail_callless);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bindOrder();
    }

    /**
     * Each overload notifies after the base call, so the layout exists before onViewChanged looks
     * up views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static CalllessOrderDetailActivityBuilder intentFor(Context context) {
        return new CalllessOrderDetailActivityBuilder(context);
    }

    public static CalllessOrderDetailActivityBuilder intentFor(Fragment supportFragment) {
        return new CalllessOrderDetailActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform versions below 5 the first non-repeated back key press is routed to
        // onBackPressed; the event still goes on to the base class.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave their fields null, and a click listener is only
        // attached when its view exists. initViews runs last, after every lookup.
        orderIdView = (TextView) hasViews.findViewById(R.id.txt_header);
        reserveTimeView = (TextView) hasViews.findViewById(R.id.txt_remind_time);
        priceView = (TextView) hasViews.findViewById(R.id.txt_drug_price);
        phoneView = (TextView) hasViews.findViewById(R.id.txt_drug_message);
        createTimeView = (TextView) hasViews.findViewById(R.id.txt_order_date);
        actionButton = (Button) hasViews.findViewById(R.id.btn_action);
        descriptionView = (TextView) hasViews.findViewById(R.id.txt_drug_remark);
        if (actionButton != null) {
            actionButton.setOnClickListener(new CalllessOrderClickListener(this));
        }
        View localView = hasViews.findViewById(R.id.header_back_btn);
        if (localView != null) {
            localView.setOnClickListener(new CalllessOrderClickHandler(this));
        }
        initViews();
    }

    /**
     * order keeps its current value when there are no extras or no "data" key.
     */
    private void bindOrder() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_DATA)) {
                order = (OrderEntity) bundle.getSerializable(EXTRA_DATA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the order so it follows the replacing intent.
        super.setIntent(newIntent);
        bindOrder();
    }

}
