/*
 * Subclass of RegFirstActivity that adds timing, view binding and thread handoff to the first
 * registration step, with phone, password and code inputs. onCreate runs through trackOnCreate,
 * which logs around onCreateInjected. onCreateInjected registers this activity on its own
 * notifier, runs the base onCreate, then sets the layout, so onViewChanged binds nine widgets and
 * calls initViews. Countdown, message and step-change calls are posted to a main-looper Handler,
 * and sendVerifyCode is queued on BackgroundExecutor with its VerifyType. Posted and queued work
 * reaches the base code through the static invokeSuper helpers and the private super bridges.
 */
package com.app.ui.register;

import com.app.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The annotation only tells lint that the class may use API 16 calls; it adds no runtime version
 * check.
 */
@TargetApi(value=16)
public final class RegFirstActivity_
    extends RegFirstActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Null until the static initializer calls initJoinPoints at class load; onCreate reads it on
     * every call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * This instance's own notifier; setContentView tells it about each content change, and it
     * forwards to listeners registered while it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main Looper, so each post below runs on the main thread no matter which thread
     * posts it.
     */
    private Handler handler_;

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("RegFirstActivity_.java", RegFirstActivity_.class);
        // Static description of onCreate(Bundle) as a method-execution join point, shared by all
        // calls and combined with the live instance and bundle in onCreate.
        onCreateJoinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.RegFirstActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    public RegFirstActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Logs when onCreate starts and how long it takes
    private static final Object trackOnCreate(RegFirstActivity_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String name = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Depth is read for the indent before it is raised, so a tracked onCreate nested inside
        // this one logs one level further in; the decrement after the call restores it.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, name, DateUtils2.formatMillis(start)), 6);
        activity.onCreateInjected(bundle, proceedingjoinpoint);
        Date end = new Date();
        // Elapsed milliseconds are end minus start: start at 200 ms and end at 275 ms logs 75.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    // Let the posted runnables reach the base implementations
    static void invokeSuperStartCountdown(RegFirstActivity_ activity)
    {
        activity.superStartCountdown();
    }

    static void invokeSuperShowMessageRes7(RegFirstActivity_ activity, int i)
    {
        activity.superShowMessageRes7(i);
    }

    static void invokeSuperShowCountdown(RegFirstActivity_ activity, long l)
    {
        activity.superShowCountdown(l);
    }

    static void invokeSuperSendVerifyCode(RegFirstActivity_ activity, VerifyType verifytype)
    {
        activity.superSendVerifyCode(verifytype);
    }

    static void invokeSuperShowMessage(RegFirstActivity_ activity, String s)
    {
        activity.superShowMessage(s);
    }

    static void invokeSuperResetCountdown(RegFirstActivity_ activity)
    {
        activity.superResetCountdown();
    }

    static void invokeSuperOnVerifySent(RegFirstActivity_ activity)
    {
        activity.superOnVerifySent();
    }

    static void invokeSuperGoToNextStep(RegFirstActivity_ activity)
    {
        activity.superGoToNextStep();
    }

    private final void onCreateInjected(Bundle bundle, JoinPoint joinpoint)
    {
        // The swap makes onViewChangedNotifier_ current only for registerViewListener and the base
        // onCreate; putting the saved notifier back keeps other registrations from landing on this
        // instance.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // This layout call comes after registration and after the base onCreate, so the widgets
        // are bound only now and not while the base onCreate runs.
        setContentView(R.layout.layout_act_reg_first_new);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        // trackOnCreate reads only the signature of this join point to name the type in its log
        // lines.
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying on every overload means any later content change binds the nine fields again
        // and reruns initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegFirstIntentBuilder intentBuilder(Context context)
    {
        return new RegFirstIntentBuilder(context);
    }

    public static RegFirstIntentBuilder intentBuilder(Fragment fragment)
    {
        return new RegFirstIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK level 5, the first back key press (code 4, KeyEvent.KEYCODE_BACK, repeat count
        // 0) goes to onBackPressed, and the base onKeyDown still handles the event.
        if(SdkVersionHelper.getSdkInt() < 5)
            if(i == 4 && keyevent.getRepeatCount() == 0)
                onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // findViewById returns null for an id absent from the layout just set; initViews runs only
        // after all nine fields are assigned.
        phoneInput = (EditTextPlus)hasviews.findViewById(R.id.reg_phone);
        nextButton = (Button)hasviews.findViewById(R.id.btnCommit);
        sendSmsButton = (Button)hasviews.findViewById(R.id.btnSendCodeSms);
        protocolButton = (Button)hasviews.findViewById(R.id.btnViewProtocol);
        passwordInput = (EditTextPlus)hasviews.findViewById(R.id.reg_password);
        agreeCheckBox = (CheckBox)hasviews.findViewById(R.id.chk_protocol);
        agreementText = (TextView)hasviews.findViewById(R.id.btnSendCodeVoice);
        resendText = (TextView)hasviews.findViewById(R.id.tv_tick_hiden);
        codeInput = (EditTextPlus)hasviews.findViewById(R.id.reg_code);
        initViews();
    }

    @Override
    public void startCountdown()
    {
        // Returns at once; the countdown start runs in a later main-thread message, even when
        // called from the main thread.
        handler_.post(new InitViewsRunnable(this));
    }

    @Override
    public void resetCountdown()
    {
        handler_.post(new ResetVerifyRunnable(this));
    }

    @Override
    public void showMessage(String s)
    {
        handler_.post(new ShowMessageRunnable2(this, s));
    }

    @Override
    public void onVerifySent()
    {
        // Like the other posts here, this lets a task running on BackgroundExecutor report back
        // safely, because the posted work runs on the main thread.
        handler_.post(new EnableCountdownRunnable(this));
    }

    @Override
    public void showMessageRes7(int i)
    {
        handler_.post(new ShowCountdownRunnable(this, i));
    }

    @Override
    public void showCountdown(long l)
    {
        // The long is carried into the posted runnable, so the value shown is the one passed at
        // call time, not one read later.
        handler_.post(new UpdateCountdownRunnable(this, l));
    }

    @Override
    public void goToNextStep()
    {
        handler_.post(new RegFirstRunnable(this));
    }

    @Override
    public void sendVerifyCode(VerifyType verifytype)
    {
        // Only queues a task carrying verifytype, so this returns before the base sendVerifyCode
        // runs on BackgroundExecutor.
        BackgroundExecutor.execute(new RegFirstTask(this, "", 0, "", verifytype));
    }

    /**
     * These private bridges reach the base implementations that the public overrides above
     * replace; calling the public methods would post or queue again instead.
     */
    private void superStartCountdown()
    {
        super.startCountdown();
    }

    private void superShowMessageRes7(int i)
    {
        super.showMessageRes7(i);
    }

    private void superShowCountdown(long l)
    {
        super.showCountdown(l);
    }

    private void superSendVerifyCode(VerifyType verifytype)
    {
        super.sendVerifyCode(verifytype);
    }

    private void superShowMessage(String s)
    {
        super.showMessage(s);
    }

    private void superResetCountdown()
    {
        super.resetCountdown();
    }

    private void superOnVerifySent()
    {
        super.onVerifySent();
    }

    private void superGoToNextStep()
    {
        super.goToNextStep();
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    static 
    {
        // Runs once at class load, so onCreateJoinPoint is set before onCreate builds a join point
        // from it.
        initJoinPoints();
    }
}
