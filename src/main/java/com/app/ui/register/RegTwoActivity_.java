/*
 * Wraps the parent activity's creation in timed, indented log lines, then binds three views once
 * the reg_two layout is set. onCreate builds an AspectJ join point from the static part made in
 * the class initializer. traceOnCreate logs around callOnCreate, which installs this instance's
 * notifier, registers the activity on it, runs the parent onCreate, restores the prior notifier
 * and sets the content view. Setting the view fires onViewChanged, which fills the fields and
 * calls initViews. Toast calls are posted to the main looper, sendCode is handed to
 * BackgroundExecutor, and package-private super methods let code in this package reach the parent
 * versions.
 */
package com.app.ui.register;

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

import com.bm.ui.components.EditTextPlus;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding, main-thread posting and background execution on top of SmsVerifyActivity, and
 * wraps onCreate in timing logs.
 */
public final class RegTwoActivity_
    extends SmsVerifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Built once by initJoinPoints in the static block; each onCreate combines it with this
     * activity and the bundle into a fresh join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Per-instance notifier; it only reaches onViewChanged because callOnCreate registers this
     * activity on it while it is the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction, so anything posted runs on the UI thread whichever
     * thread calls in.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("RegTwoActivity_.java", RegTwoActivity_.class);
        onCreateJoinPoint = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.RegTwoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same join point is passed twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint, since traceOnCreate takes both; the null it returns is discarded.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint,this, this, savedInstanceState);
        traceOnCreate(this,savedInstanceState,joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }


    private static final Object traceOnCreate(RegTwoActivity_ target, Bundle savedInstanceState, JoinPoint thisJoinPoint,CreateTrackAspect createTrackAspect,org.aspectj.lang.ProceedingJoinPoint joinPoint)
    {

        // Holds the declaring type name from the join point signature, which both log lines print
        // before "onCreate".
        String methodName = joinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken at the current depth before depth is raised, so an onCreate traced
        // inside this one logs one level deeper while both lines of this call share the same
        // indent.
        String target2 = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        createTrackAspect.depth = (1 + createTrackAspect.depth);
        // before and after bracket only callOnCreate; the logged figure is their difference in
        // milliseconds, so timestamps 1000 and 1042 give 42.
        Date before = new Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", target2, methodName, DateUtils2.formatMillis(before)),
                6);
        callOnCreate(target,savedInstanceState,joinPoint);
        Date after = new Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", target2, methodName, DateUtils2.formatMillis(after), Long.valueOf(after.getTime() - before.getTime())),
                6);
        // Lowered again so the next traced onCreate at this level starts from the same indent.
        createTrackAspect.depth = (-1 + createTrackAspect.depth);
        return null;
    }


    private static final void callOnCreate(RegTwoActivity_ target, Bundle savedInstanceState, JoinPoint thisJoinPoint){
        // replaceNotifier returns the notifier that was current, kept so it can be put back once
        // the parent onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(target.onViewChangedNotifier_);
        // Must run while this instance's notifier is current, since the static registration adds
        // the listener to whichever notifier is current at that moment.
        target.registerListener(savedInstanceState);
        target.superOnCreate(savedInstanceState);
        // Restored before setContentView; the later notification goes through the instance field
        // directly, so it does not depend on which notifier is current.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only from here, so the fields are still unset during the parent onCreate
        // above.
        target.setContentView(R.layout.reg_two);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notification comes after super so findViewById sees the new content; every variant
        // rebinds the fields and reruns initViews.
        super.setContentView(layoutResID);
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

    public static RegTwoIntentBuilder fromContext(Context context) {
        return new RegTwoIntentBuilder(context);
    }

    public static RegTwoIntentBuilder fromFragment(android.support.v4.app.Fragment fragment) {
        return new RegTwoIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (SdkVersionHelper.getSdkInt()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // On SDK levels 0 to 4 a non-repeated back press goes to onBackPressed; there is
                // no break, so control falls into default, and super.onKeyDown still runs and
                // supplies the result.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view of the wrong type for an id throws ClassCastException here; initViews runs last,
        // so it sees all three fields set.
        nextButton = ((Button) hasViews.findViewById(R.id.sendAgain));
        codeInput = ((EditTextPlus) hasViews.findViewById(R.id.reg_code));
        countdownView = ((TextView) hasViews.findViewById(R.id.time));
        initViews();
    }

    @Override
    public void showToastRes(int res) {
        // Posting returns at once; the work queued here runs later on the main thread.
        handler_.post(new RegTwoPositionRunnable(this,res));
    }

    @Override
    public void showToast7(String message) {
        handler_.post(new RegTwoTextRunnable(this,message));
    }

    @Override
    public void sendCode() {
        // Runs through BackgroundExecutor, so sendCode returns as soon as the task is queued, even
        // when called from the UI thread.
        BackgroundExecutor.execute(new RegTwoBackgroundTask(this,"",0,""));
    }


    /**
     * Package-private so code in this package can call the parent sendCode that this class's
     * override shadows; the other super methods do the same for their overrides.
     */
    void superSendCode() {
        super.sendCode();
    }

    void superShowToastRes(int res) {
        super.showToastRes(res);
    }

    void superShowToast7(String message) {
        super.showToast7(message);
    }

    /**
     * Private bridge that lets the static callOnCreate reach the parent onCreate, since calling
     * onCreate on target would re-enter the traced override.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
