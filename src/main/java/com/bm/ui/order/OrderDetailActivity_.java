/*
 * Adds lifecycle wiring to OrderDetailActivity. onCreate goes through the same timing wrapper,
 * which swaps in this activity's notifier, creates orderService, reads the order from the "data"
 * extra, runs the platform onCreate and sets activity_order_detail. That setContentView fires
 * onViewChanged, which looks up eight views by id and then calls initViews. showMessage,
 * showMessageRes and updateStatusButton are moved onto the main thread through a Handler. The
 * private super methods let the posted work reach the superclass code.
 */
package com.bm.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.remote.OrderServiceContext;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.model.IOrderModel;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailActivity_
        extends OrderDetailActivity
        implements HasViews, OnViewChangedListener
{

    public final static String DATA_EXTRA = "data";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posts made from any thread run on the UI thread in the order
     * they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        init_();
    }

    private static void init_() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrderDetailActivity_.java", com.bm.ui.order.OrderDetailActivity_.class);
        // Static join point for onCreate, shared by all instances. Only its declaring type name is
        // used, for the log.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.order.OrderDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint j = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        aroundOnCreate(this, savedInstanceState, j, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) j);
    }

    // Let the runnables posted to the main thread reach the superclass implementations.
    static void callSuperUpdateStatusButton(OrderDetailActivity_ activity) {
        activity.superUpdateStatusButton();
    }

    static void callSuperShowMessageRes(OrderDetailActivity_ activity, int messageCode) {
        activity.superShowMessageRes(messageCode);
    }

    static void callSuperShowMessage(OrderDetailActivity_ activity, String message) {
        activity.superShowMessage(message);
    }

    private static final Object aroundOnCreate(OrderDetailActivity_ target, Bundle savedInstanceState, JoinPoint j, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        String methodName = joinPoint.getSignature().getDeclaringTypeName();
        // The indent uses depth before the increment, and depth is restored after the wrapped call
        // returns.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils2.formatMillis(before)), Log.ERROR);
        performOnCreate(target, savedInstanceState, joinPoint);
        Date after = new Date();
        // The elapsed time is the wall-clock milliseconds between the two Date reads.
        long elapsed = after.getTime() - before.getTime();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils2.formatMillis(after), elapsed), Log.ERROR);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void performOnCreate(OrderDetailActivity_ target, Bundle savedInstanceState, JoinPoint j) {
        // The notifier swap must surround both initialize and super.onCreate so the listener
        // registration targets this instance's notifier. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.viewChangedNotifier);
        target.initialize(savedInstanceState);
        target.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged fires only after the order and the service are
        // ready.
        target.setContentView(R.layout.activity_order_detail);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before super.onCreate, so the service exists before any view callback runs.
        orderService = OrderServiceContext.create(this);
        // Reads the extra before super.onCreate, so order is already set when the views bind.
        fillOrderData();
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

    public static OrderDetailActivityBuilder intent(Context context) {
        return new OrderDetailActivityBuilder(context);
    }

    public static OrderDetailActivityBuilder intent(Fragment supportFragment) {
        return new OrderDetailActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        doctorNameView = ((TextView) hasViews.findViewById(R.id.doctor_name));
        remarkView = ((TextView) hasViews.findViewById(R.id.remark));
        phoneView = ((TextView) hasViews.findViewById(R.id.patietn_phone));
        priceView = ((TextView) hasViews.findViewById(R.id.price));
        serviceTypeView = ((TextView) hasViews.findViewById(R.id.service_type));
        statusButton = ((Button) hasViews.findViewById(R.id.bottom_btn));
        patientNameView = ((TextView) hasViews.findViewById(R.id.patietn_name));
        appointmentTimeView = ((TextView) hasViews.findViewById(R.id.appointment_time));
        // initViews runs only after every view field above has been assigned. A missing id leaves
        // that field null.
        initViews();
    }

    private void fillOrderData() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(DATA_EXTRA)==true) {
                // The stored Parcelable is cast to IOrderModel, and the cast throws
                // ClassCastException for any other type. If the key is absent, order keeps its
                // previous value.
                order = ((IOrderModel) extras_.getParcelable(DATA_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads order from the new intent. The views that are already bound are not refreshed
        // by this call.
        fillOrderData();
    }

    @Override
    public void showMessage(String message) {
        // Posting returns at once. The message is shown later on the main thread, after any
        // earlier posts.
        handler.post(new ShowMessageRunnable(this, message));
    }

    @Override
    public void showMessageRes(int messageCode) {
        handler.post(new ShowCodeRunnable(this, messageCode));
    }

    @Override
    public void updateStatusButton() {
        // The status button update is deferred the same way, so the superclass update runs later
        // on the main thread rather than inside this call.
        handler.post(new RefreshStatusRunnable(this));
    }

    /**
     * Private bridges to the superclass versions, reached through the static callSuper methods.
     * They bypass the overrides above, which would only post again.
     */
    private void superUpdateStatusButton() {
        super.updateStatusButton();
    }

    private void superShowMessageRes(int messageCode) {
        super.showMessageRes(messageCode);
    }

    private void superShowMessage(String message) {
        super.showMessage(message);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

}
