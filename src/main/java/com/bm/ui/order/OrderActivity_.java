/*
 * Wraps OrderActivityBase with its lifecycle wiring. onCreate is routed through a timing wrapper,
 * which logs before and after the call with the elapsed milliseconds and a depth-based indent.
 * Inside that wrapper the activity registers on its own view notifier, reads the type and title
 * extras, runs the platform onCreate and sets activity_order. Every setContentView overload fires
 * the notifier, so onViewChanged hooks up the back button and runs initJoinPoints only once a
 * layout exists. A later setIntent re-reads the extras into the fields.
 */
package com.bm.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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

public final class OrderActivity_
        extends OrderActivityBase
        implements HasViews, OnViewChangedListener
{

    public final static String TYPE_EXTRA = "type";
    public final static String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        init_();
    }

    private static void init_() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrderActivity_.java", com.bm.ui.order.OrderActivity_.class);
        // Static join point describing onCreate. It is built once in the static initializer and
        // shared by every instance, and it supplies the declaring type name for the log.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.order.OrderActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint j = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        aroundOnCreate(this, savedInstanceState, j, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) j);
    }

    private static final Object aroundOnCreate(OrderActivity_ target, Bundle savedInstanceState, JoinPoint j, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        String methodName = joinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from depth before the increment, so a nested tracked onCreate logs
        // one level deeper. Decrementing afterwards restores depth for the calls that follow.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils2.formatMillis(before)), Log.ERROR);
        performOnCreate(target, savedInstanceState, joinPoint);
        Date after = new Date();
        // For example, a before time of 1000 ms and an after time of 1035 ms logs 35.
        long elapsed = after.getTime() - before.getTime();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils2.formatMillis(after), elapsed), Log.ERROR);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void performOnCreate(OrderActivity_ target, Bundle savedInstanceState, JoinPoint j) {
        // Swapping in this instance's notifier makes the registration in initialize land on it.
        // The previous notifier is restored after super.onCreate so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier);
        // Runs before super.onCreate, so orderType and title already hold the extras when the
        // views are set up.
        target.initialize(savedInstanceState);
        target.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView comes last, and its override triggers onViewChanged, so initJoinPoints
        // sees both the extras and an inflated layout.
        target.setContentView(R.layout.activity_order);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        buildStatusMap();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static OrderActivityIntentBuilder intent(Context context) {
        return new OrderActivityIntentBuilder(context);
    }

    public static OrderActivityIntentBuilder intent(Fragment supportFragment) {
        return new OrderActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only below ECLAIR: onBackPressed is called on the first press and
        // key repeats are ignored. The key event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_title_back = hasViews.findViewById(R.id.view_title_back);
        if (view_title_back!= null) {
            // If view_title_back is missing, no listener is attached, but initJoinPoints still
            // runs.
            view_title_back.setOnClickListener(new OrderActivityClickListener(this));
        }
        initJoinPoints();
    }

    private void buildStatusMap() {
        // Missing extras or missing keys leave the field defaults in place, FREE and an empty
        // title. A present key overwrites its field with the stored value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(OrderActivityBase.EXTRA_TYPE) == true) {
                orderType = ((OrderType) extras_.getSerializable(OrderActivityBase.EXTRA_TYPE));
            }
            if (extras_.containsKey(OrderActivityBase.EXTRA_TITLE)==true) {
                title = extras_.getString(OrderActivityBase.EXTRA_TITLE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the fields in step with a replaced intent. The tab fragment built in
        // initJoinPoints is not rebuilt by this call.
        buildStatusMap();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

}
