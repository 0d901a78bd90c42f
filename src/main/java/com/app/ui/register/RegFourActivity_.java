/*
 * Subclass of DoctorRegisterActivity that adds timing, view binding and thread handoff to a
 * registration step laid out as choosehospital. onCreate runs through trackOnCreate, which times
 * onCreateInjected. onCreateInjected registers this activity on its own notifier, runs the base
 * onCreate, then sets the layout, so onViewChanged binds seven widgets and calls initViews.
 * Progress, toast, list and result calls are posted to a main-looper Handler, and submitRegister
 * is queued on BackgroundExecutor. Posted and queued work reaches the base code through the static
 * invokeSuper helpers and the private super bridges.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegFourActivity_
    extends DoctorRegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Assigned once by initJoinPoints from the static initializer; onCreate reads it on each call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Per-instance notifier; only listeners registered while it is the current notifier get
     * onViewChanged when this activity's content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main Looper, so every runnable posted below runs on the main thread, and
     * runnables posted from one thread run in the order they were posted.
     */
    private Handler handler_;

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("RegFourActivity_.java", RegFourActivity_.class);
        // Static join point for onCreate(Bundle) execution, shared by all calls; onCreate combines
        // it with this instance and the bundle.
        onCreateJoinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.RegFourActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 44);
    }

    public RegFourActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Logs when onCreate starts and how long it takes
    private static final Object trackOnCreate(RegFourActivity_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String name = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent uses depth before the increment, so a nested tracked onCreate logs one level
        // deeper, and the decrement after the call restores the outer depth.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, name, DateUtils2.formatMillis(start)), 6);
        activity.onCreateInjected(bundle, proceedingjoinpoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds: start 3000 ms and end 3120 ms logs 120.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    // Let the posted runnables reach the base implementations
    static void invokeSuperShowProgress(RegFourActivity_ activity)
    {
        activity.superShowProgress();
    }

    static void invokeSuperShowToastRes(RegFourActivity_ activity, int i)
    {
        activity.superShowToastRes(i);
    }

    static void invokeSuperShowDoctorList(RegFourActivity_ activity, ListView listview, List list)
    {
        activity.superShowDoctorList(listview, list);
    }

    static void invokeSuperShowToast6(RegFourActivity_ activity, String s)
    {
        activity.superShowToast6(s);
    }

    static void invokeSuperHideProgress(RegFourActivity_ activity)
    {
        activity.superHideProgress();
    }

    static void invokeSuperOnRegisterFail(RegFourActivity_ activity, String s)
    {
        activity.superOnRegisterFail(s);
    }

    static void invokeSuperSubmitRegister(RegFourActivity_ activity)
    {
        activity.superSubmitRegister();
    }

    static void invokeSuperHandleRegisterResult(RegFourActivity_ activity, String s)
    {
        activity.superHandleRegisterResult(s);
    }

    private final void onCreateInjected(Bundle bundle, JoinPoint joinpoint)
    {
        // Saves the current notifier and installs this one, so registerViewListener's registration
        // goes to onViewChangedNotifier_; restoring the saved one after the base onCreate stops
        // later registrations from reaching this instance.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout last triggers onViewChanged, so the seven widget fields are not bound
        // while the base onCreate runs.
        setContentView(R.layout.choosehospital);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        // The joinpoint is passed a second time as the ProceedingJoinPoint, from which
        // trackOnCreate reads only the declaring type name.
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies, so replacing the content later binds the fields again and calls
        // initViews again.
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

    public static RegFourActivityIntentBuilder intentBuilder(Context context)
    {
        return new RegFourActivityIntentBuilder(context);
    }

    public static RegFourActivityIntentBuilder intentBuilder(Fragment fragment)
    {
        return new RegFourActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, a first back press (code 4, KeyEvent.KEYCODE_BACK, repeat count
        // 0) calls onBackPressed; the base onKeyDown still receives the event.
        if(SdkVersionHelper.getSdkInt() < 5)
            if(i == 4 && keyevent.getRepeatCount() == 0)
                onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // findViewById gives null for any id missing from the current layout; initViews runs after
        // all seven assignments.
        departNameView = (TextView)hasviews.findViewById(R.id.keshi);
        doctorNameView = (TextView)hasviews.findViewById(R.id.tvName);
        submitButton = (Button)hasviews.findViewById(R.id.btn_commit);
        hospitalContainer = (LinearLayout)hasviews.findViewById(R.id.reg_four_c_input);
        professionView = (TextView)hasviews.findViewById(R.id.guhua);
        hospitalNameView = (TextView)hasviews.findViewById(R.id.hos);
        titleNameView = (TextView)hasviews.findViewById(R.id.tvDoctorTitle);
        initViews();
    }

    @Override
    public void showToast6(String s)
    {
        handler_.post(new ShowStringRunnable(this, s));
    }

    @Override
    public void showDoctorList(ListView listview, List<DoctorInfo> list)
    {
        // The list and its ListView travel inside the runnable, so the base showDoctorList sees
        // them on the main thread in a later message.
        handler_.post(new ShowListRunnable(this, listview, list));
    }

    @Override
    public void onRegisterFail(String s)
    {
        handler_.post(new ShowMessageRunnable(this, s));
    }

    @Override
    public void showToastRes(int i)
    {
        handler_.post(new ShowResIdRunnable(this, i));
    }

    @Override
    public void showProgress()
    {
        // Because both go through the same handler, a showProgress followed by a hideProgress from
        // one thread runs in that order on the main thread.
        handler_.post(new InvokeNoArgRunnable(this));
    }

    @Override
    public void handleRegisterResult(String s)
    {
        // Only posts, so a background task can hand over its result string, and the base handling
        // runs later on the main thread.
        handler_.post(new ShowErrorRunnable(this, s));
    }

    @Override
    public void hideProgress()
    {
        handler_.post(new HideProgressRunnable(this));
    }

    @Override
    public void submitRegister()
    {
        // Only queues the task, so submitRegister returns before the base submitRegister runs on
        // BackgroundExecutor.
        BackgroundExecutor.execute(new RegisterBackgroundTask(this, "", 0, ""));
    }

    /**
     * These private bridges reach the base methods that the public overrides above replace; the
     * public methods would only post or queue again.
     */
    private void superShowProgress()
    {
        super.showProgress();
    }

    private void superShowToastRes(int i)
    {
        super.showToastRes(i);
    }

    private void superShowDoctorList(ListView listview, List list)
    {
        super.showDoctorList(listview, list);
    }

    private void superShowToast6(String s)
    {
        super.showToast6(s);
    }

    private void superHideProgress()
    {
        super.hideProgress();
    }

    private void superOnRegisterFail(String s)
    {
        super.onRegisterFail(s);
    }

    private void superSubmitRegister()
    {
        super.submitRegister();
    }

    private void superHandleRegisterResult(String s)
    {
        super.handleRegisterResult(s);
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    static 
    {
        // Runs once at class load, so onCreateJoinPoint is set before any onCreate uses it.
        initJoinPoints();
    }
}
