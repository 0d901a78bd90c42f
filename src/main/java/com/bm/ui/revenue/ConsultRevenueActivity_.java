/*
 * Extends ConsultRevenueActivity to time and log onCreate, set layout_act_revenue_consult, and
 * bind two TextViews and a Button before initViews runs. onCreate passes through traceOnCreate to
 * performCreate, which registers the activity on its own viewNotifier while the superclass
 * onCreate runs and then sets the layout. The setContentView override then fires viewNotifier,
 * which calls onViewChanged. showConsultCount is queued on a main-looper Handler and
 * loadConsultCount on BackgroundExecutor, and the static callSuper methods and private super$
 * bridges carry each task back to the superclass body.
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
import android.widget.Button;
import android.widget.TextView;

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

public final class ConsultRevenueActivity_
    extends ConsultRevenueActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Static part for the onCreate join point; it is created once when the class loads and reused
     * by every onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint43 = null;
    private Handler handler = new android.os.Handler(Looper.getMainLooper());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ConsultRevenueActivity_.java", ConsultRevenueActivity_.class);
        joinPoint43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.ConsultRevenueActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each call gets a fresh join point carrying this activity and the saved state, while the
        // static part supplies the signature.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint43, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Let the posted tasks reach the superclass implementations.
    static void callSuperLoadConsultCount(ConsultRevenueActivity_ activity) {
        // Goes through the bridge because loadConsultCount on this class would only queue another
        // background task.
        activity.super$loadConsultCount();
    }

    static void callSuperShowConsultCount(ConsultRevenueActivity_ activity, String consultCount) {
        activity.super$showConsultCount(consultCount);
    }

    /**
     * Logs before and after performCreate, using the shared depth for indentation; returns null.
     */
    private final static Object traceOnCreate(ConsultRevenueActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint aspectJoinPoint) {
        Object result = null;
        String sig = aspectJoinPoint.getSignature().getDeclaringTypeName();
        String indent = null;
        indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth += 1;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(start)), 6);
        performCreate(_this, savedInstanceState, aspectJoinPoint);
        Date end = new Date();
        // The cost is end.getTime() minus start.getTime(), so 2300 and 2375 give 75 milliseconds.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth -= 1;
        return result;
    }

    private final static void performCreate(ConsultRevenueActivity_ _this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // Making viewNotifier current first is what lets registerListener attach this activity to
        // it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.viewNotifier);
        _this.registerListener(savedInstanceState);
        _this.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. Its setContentView override notifies viewNotifier, so
        // onViewChanged binds the views and calls initViews only at this point.
        _this.setContentView(R.layout.layout_act_revenue_consult);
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

    public static ConsultRevenueActivityIntentBuilder createBuilder(Context context) {
        return new ConsultRevenueActivityIntentBuilder(context);
    }

    public static ConsultRevenueActivityIntentBuilder createBuilder(Fragment supportFragment) {
        return new ConsultRevenueActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First back event on SDK below 5 calls onBackPressed, and every event still reaches
        // super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up in the layout just set; a missing id leaves its field null before
        // initViews runs.
        moneyText = ((TextView) hasViews.findViewById(R.id.tv_consult_revenue_num));
        setupButton = ((Button) hasViews.findViewById(R.id.bt_publish));
        consultCountText = ((TextView) hasViews.findViewById(R.id.tv_consult_num));
        initViews();
    }

    @Override
    public void showConsultCount(String consultCount) {
        // Callable from any thread; the queued task carries the count string to the main thread.
        handler.post(new ShowConsultCountTask(this, consultCount));
    }

    @Override
    public void loadConsultCount() {
        // Does not block; the superclass body runs later on BackgroundExecutor.
        BackgroundExecutor.execute(new LoadConsultCountTask(this, "", 0, ""));
    }

    private void super$loadConsultCount() {
        super.loadConsultCount();
    }

    private void super$showConsultCount(String consultCount) {
        super.showConsultCount(consultCount);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
