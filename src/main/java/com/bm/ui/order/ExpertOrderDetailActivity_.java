/*
 * Wires the expert order detail screen around its base activity and moves several of its UI
 * updates onto the main thread's queue. onCreate is wrapped in timing logs. doOnCreate makes this
 * instance's view notifier current, registers the activity, creates the order service and reads
 * type, status text, status and order from the intent before the base onCreate runs. Setting the
 * layout fires the notifier, which calls onViewChanged to look up views and call initViews. The
 * progress, message, confirm-button and submit-success overrides post the base implementation to
 * handler_ instead of running it directly.
 */
package com.bm.ui.order;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public final class ExpertOrderDetailActivity_
        extends ExpertOrderDetailActivity
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_STATUS_TEXT = "status_text";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_DATA = "data";
    /**
     * Describes the execution of this class's onCreate(Bundle); built once in the static block.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every posted base call runs on the UI thread, whichever thread
     * called the override.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("ExpertOrderDetailActivity_.java", ExpertOrderDetailActivity_.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.order.ExpertOrderDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * The timing wrapper raises the shared depth while the call runs, so nested traces indent
     * further. The second log adds after minus before in milliseconds: a start at 2000 ms and an
     * end at 2040 ms logs 40.
     */
    private static final Object traceOnCreate(ExpertOrderDetailActivity_ target, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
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

        // Swapped in before registerListener so the registration lands in viewChangedNotifier_,
        // then restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies viewChangedNotifier_ directly, so onViewChanged runs here even
        // though the notifier was already restored.
        setContentView(R.layout.layout_act_orderdetail);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // orderService and the intent fields are set here, so they are already in place when the
        // base onCreate runs.
        orderService = OrderServiceContext.create(this);
        fillOrderData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the base call, so the views exist when they are looked up.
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

    public static ExpertOrderDetailActivityBuilder intentFor(Context context) {
        return new ExpertOrderDetailActivityBuilder(context);
    }

    public static ExpertOrderDetailActivityBuilder intentFor(Fragment supportFragment) {
        return new ExpertOrderDetailActivityBuilder(supportFragment);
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
        // All lookups finish before initViews runs. An id missing from the layout leaves its field
        // null.
        patientNameView = (TextView) hasViews.findViewById(R.id.txt_drug_message);
        doctorNameView = (TextView) hasViews.findViewById(R.id.txt_order_date);
        confirmButton = (Button) hasViews.findViewById(R.id.btn_action);
        appointmentTimeView = (TextView) hasViews.findViewById(R.id.txt_remind_time);
        phoneView = (TextView) hasViews.findViewById(R.id.txt_drug_remark);
        serviceTypeView = (TextView) hasViews.findViewById(R.id.txt_header);
        priceView = (TextView) hasViews.findViewById(R.id.txt_drug_price);
        remarkView = (TextView) hasViews.findViewById(R.id.txt_remark);
        initViews();
    }

    /**
     * Each of the four extras is copied only when its key is present, so a missing key keeps the
     * field's current value. For example, an intent carrying only "status" updates status and
     * leaves type, statusText and order as they were. "data" is read as a Parcelable.
     */
    private void fillOrderData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_TYPE)) {
                type = bundle.getInt(EXTRA_TYPE);
            }
            if (bundle.containsKey(EXTRA_STATUS_TEXT)) {
                statusText = bundle.getString(EXTRA_STATUS_TEXT);
            }
            if (bundle.containsKey(EXTRA_STATUS)) {
                status = bundle.getInt(EXTRA_STATUS);
            }
            if (bundle.containsKey(EXTRA_DATA)) {
                order = (IOrderModel) bundle.getParcelable(EXTRA_DATA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the extras so the fields follow the new intent.
        super.setIntent(newIntent);
        fillOrderData();
    }

    /**
     * This and the overrides below always post the superclass call. Even on the UI thread it runs
     * later, not before the caller returns.
     */
    // Let the named runnables reach the superclass implementations.
    void superDismissProgress() { super.dismissProgress(); }
    void superShowMessageRes(int resId) { super.showMessageRes(resId); }
    void superUpdateConfirmButton() { super.updateConfirmButton(); }
    void superShowMessage(String msg) { super.showMessage(msg); }
    void superOnSubmitSuccess() { super.onSubmitSuccess(); }
    void superShowProgress() { super.showProgress(); }

    /**
     * Calls posted from one thread run in the order they were posted, so a showProgress followed
     * by dismissProgress on the same thread shows the dialog before it is dismissed.
     */
    @Override
    public void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.dismissProgress();
            }
        });
    }

    /**
     * resId is final so the posted runnable can still read it after this call returns.
     */
    @Override
    public void showMessageRes(final int resId) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.showMessageRes(resId);
            }
        });
    }

    /**
     * The base update runs when the message is dispatched, so it sees the screen's state at that
     * point, not at the time of this call.
     */
    @Override
    public void updateConfirmButton() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.updateConfirmButton();
            }
        });
    }

    /**
     * msg is captured for the runnable and handed to the base call as it is.
     */
    @Override
    public void showMessage(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.showMessage(msg);
            }
        });
    }

    /**
     * When called on the main thread, whatever the caller does after this returns runs before the
     * base success handling.
     */
    @Override
    public void onSubmitSuccess() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.onSubmitSuccess();
            }
        });
    }

    /**
     * Queued like dismissProgress: a show posted after a dismiss runs after it and leaves the
     * dialog showing.
     */
    @Override
    public void showProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ExpertOrderDetailActivity_.super.showProgress();
            }
        });
    }
}
