/*
 * Subclass of LoginActivity that wires the login screen's lifecycle, view binding and threading
 * around the base class. onCreate goes through trackOnCreate, which logs timing around
 * onCreateInjected. onCreateInjected registers this activity on its own OnViewChangedNotifier,
 * runs the base onCreate, then sets the layout, and the setContentView overrides fire
 * onViewChanged to bind the widget fields and call initViews. UI calls such as showToast5 are
 * posted to a main-looper Handler, and doLogin is queued on BackgroundExecutor. The posted work
 * reaches the base methods through the static invokeSuper helpers and the private super bridges.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Stays null until initJoinPoints runs from the static initializer at class load, so it is set
     * before any instance's onCreate reads it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Per-instance notifier: only listeners registered while it is swapped in as the current
     * notifier are told when this activity's content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main Looper in the constructor, so every post from this class runs on the main
     * thread whatever thread made the call.
     */
    private Handler handler_;

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("LoginActivity_.java", LoginActivity_.class);
        // Describes onCreate(Bundle) as a method-execution join point; this one static part is
        // shared by all calls and is combined with the live instance and bundle in onCreate.
        onCreateJoinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.LoginActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
    }

    public LoginActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Let the posted runnables reach the base implementations
    static void invokeSuperOnLoginSuccess(LoginActivity_ activity)
    {
        activity.superOnLoginSuccess();
    }

    static void invokeSuperShowToast5(LoginActivity_ activity, String s)
    {
        activity.superShowToast5(s);
    }

    static void invokeSuperDoLogin(LoginActivity_ activity, String s, String s1)
    {
        activity.superDoLogin(s, s1);
    }

    static void invokeSuperShowLoadingDialog(LoginActivity_ activity)
    {
        activity.superShowLoadingDialog();
    }

    // Logs when onCreate starts and how long it takes
    private static final Object trackOnCreate(LoginActivity_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String name = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent is read at the current depth before the increment, so a nested tracked
        // onCreate in the same call chain logs one level deeper, and the decrement after the call
        // restores the outer level.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, name, DateUtils2.formatMillis(start)), 6);
        activity.onCreateInjected(bundle, proceedingjoinpoint);
        Date end = new Date();
        // The elapsed figure is end minus start in milliseconds, so a start at 1000 ms and an end
        // at 1250 ms logs 250.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private final void onCreateInjected(Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier installs this activity's notifier and returns the previous one, so the
        // registration in registerViewListener lands on onViewChangedNotifier_; restoring the
        // previous one afterwards keeps later registrations elsewhere from reaching this instance.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout only after the listener is registered is what triggers onViewChanged,
        // so the base onCreate above runs before the widget fields are bound.
        setContentView(R.layout.layout_act_regandlogin);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before the base onCreate runs, so the base class can already use
        // inputMethodManager there.
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        // The same joinpoint is passed as the ProceedingJoinPoint; trackOnCreate only reads its
        // signature for the logged type name.
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every overload notifies, so replacing the content re-runs onViewChanged and initViews.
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

    public static LoginIntentBuilder intentBuilder(Context context)
    {
        return new LoginIntentBuilder(context);
    }

    public static LoginIntentBuilder intentBuilder(Fragment fragment)
    {
        return new LoginIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK level 5, a first back press (key code 4, KeyEvent.KEYCODE_BACK) with a repeat
        // count of 0 is routed to onBackPressed; the event still goes to the base handler
        // afterwards.
        if(SdkVersionHelper.getSdkInt() < 5)
            if(i == 4 && keyevent.getRepeatCount() == 0)
                onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // findViewById returns null for an id missing from the layout just set; initViews runs
        // last, so it sees all five fields already bound.
        loginButton = (Button)hasviews.findViewById(R.id.btn_login);
        phoneEditText = (EditTextPlus)hasviews.findViewById(R.id.reg_phone);
        forgetPasswordView = (TextView)hasviews.findViewById(R.id.forgetpwd);
        registerView = (TextView)hasviews.findViewById(R.id.btn_register);
        passwordEditText = (EditTextPlus)hasviews.findViewById(R.id.reg_password);
        initViews();
    }

    @Override
    public void showToast5(String s)
    {
        // Returns at once; the toast work runs in a later main-thread message, even when called on
        // the main thread.
        handler_.post(new LoginStringRunnable(this, s));
    }

    @Override
    public void onLoginSuccess()
    {
        handler_.post(new LoginRunnable(this));
    }

    @Override
    public void showLoadingDialog()
    {
        handler_.post(new LoginCallRunnable(this));
    }

    @Override
    public void doLogin(String s, String s1)
    {
        // Only queues a task holding both strings, so doLogin returns before the base login code
        // runs on BackgroundExecutor.
        BackgroundExecutor.execute(new LoginCredentialsTask(this, "", 0, "", s, s1));
    }

    private void superOnLoginSuccess()
    {
        super.onLoginSuccess();
    }

    private void superShowToast5(String s)
    {
        super.showToast5(s);
    }

    private void superDoLogin(String s, String s1)
    {
        super.doLogin(s, s1);
    }

    private void superShowLoadingDialog()
    {
        super.showLoadingDialog();
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    static 
    {
        // Runs once at class load, so onCreateJoinPoint is set before onCreate builds its join
        // point.
        initJoinPoints();
    }
}
