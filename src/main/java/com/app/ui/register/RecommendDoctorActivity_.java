/*
 * Subclass of RecommendDoctorActivity that adds lifecycle timing, view binding and thread handoff
 * to the recommended-doctor screen. onCreate passes through trackOnCreate, which times
 * onCreateInjected. onCreateInjected registers this activity as a view listener on its own
 * notifier, runs the base onCreate, then sets the layout so onViewChanged binds the button and
 * list and calls initViews. Message and list display calls are posted to a main-looper Handler,
 * while loading and submitting are queued on BackgroundExecutor. The queued and posted work
 * reaches the base implementations through the static invokeSuper helpers and the private super
 * bridges.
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
import android.widget.ListView;

import com.bm.common.Debugger;
import com.bm.data.entity.RecommendDoctor;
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

public final class RecommendDoctorActivity_
    extends RecommendDoctorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Filled by initJoinPoints in the static initializer and then only read, by onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Owned by this instance; onViewChanged fires only for listeners registered while this
     * notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Created on the main Looper, so runnables posted from background tasks still run on the main
     * thread.
     */
    private Handler handler_;

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("RecommendDoctorActivity_.java", RecommendDoctorActivity_.class);
        // One static description of onCreate(Bundle), reused for every call; onCreate pairs it
        // with the current instance and bundle.
        onCreateJoinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.RecommendDoctorActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
    }

    public RecommendDoctorActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Let the posted runnables reach the base implementations
    static void invokeSuperSubmitSelectedDoctors(RecommendDoctorActivity_ activity)
    {
        activity.superSubmitSelectedDoctors();
    }

    static void invokeSuperShowMessageResId(RecommendDoctorActivity_ activity, int i)
    {
        activity.superShowMessageResId(i);
    }

    static void invokeSuperShowDoctors(RecommendDoctorActivity_ activity, ListView listview, List list)
    {
        activity.superShowDoctors(listview, list);
    }

    static void invokeSuperShowMessage(RecommendDoctorActivity_ activity, String s)
    {
        activity.superShowMessage(s);
    }

    static void invokeSuperLoadRecommendedDoctors(RecommendDoctorActivity_ activity)
    {
        activity.superLoadRecommendedDoctors();
    }

    // Logs when onCreate starts and how long it takes
    private static final Object trackOnCreate(RecommendDoctorActivity_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String name = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Indent comes from depth before the increment, so an onCreate tracked inside another logs
        // one step deeper, and the decrement below returns depth to its earlier value.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, name, DateUtils2.formatMillis(start)), 6);
        activity.onCreateInjected(bundle, proceedingjoinpoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds: start at 5000 ms and end at 5040 ms
        // gives 40.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private final void onCreateInjected(Bundle bundle, JoinPoint joinpoint)
    {
        // The previous notifier is saved and put back after the base onCreate, so
        // registerViewListener's registration goes only to onViewChangedNotifier_ and not to
        // whatever notifier was current before.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        superOnCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the base onCreate, so confirmButton and doctorList are not yet
        // bound while the base onCreate runs; this call binds them through the notifier.
        setContentView(R.layout.layout_act_recommend_doctor);
    }

    private void registerViewListener(Bundle bundle)
    {
        // Must run while onViewChangedNotifier_ is the current notifier, which onCreateInjected
        // arranges; registered at any other time, this activity would not get onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, bundle);
        // The joinpoint is also cast to ProceedingJoinPoint for trackOnCreate, which reads only
        // its declaring type name.
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinpoint);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies, so any later content change rebinds the fields and calls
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

    public static RecommendDoctorIntentBuilder intentBuilder(Context context)
    {
        return new RecommendDoctorIntentBuilder(context);
    }

    public static RecommendDoctorIntentBuilder intentBuilder(Fragment fragment)
    {
        return new RecommendDoctorIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, a back key (code 4, KeyEvent.KEYCODE_BACK) with repeat count 0
        // calls onBackPressed; the key is still passed to the base onKeyDown, whose result is
        // returned.
        if(SdkVersionHelper.getSdkInt() < 5)
            if(i == 4 && keyevent.getRepeatCount() == 0)
                onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // If the current layout lacks an id, findViewById returns null for that field; initViews
        // is called only after both fields are set.
        confirmButton = (Button)hasviews.findViewById(R.id.btn_attention);
        doctorList = (ListView)hasviews.findViewById(R.id.lv);
        initViews();
    }

    @Override
    public void showMessageResId(int i)
    {
        handler_.post(new RecommendDoctorIntRunnable(this, i));
    }

    @Override
    public void showDoctors(ListView listview, List<RecommendDoctor> list)
    {
        // Posting means the list is shown in a later main-thread message, so a task running on
        // BackgroundExecutor can call this directly.
        handler_.post(new RecommendDoctorListRunnable(this, listview, list));
    }

    @Override
    public void showMessage(String s)
    {
        handler_.post(new RecommendDoctorStringRunnable(this, s));
    }

    @Override
    public void submitSelectedDoctors()
    {
        // Only queues the submit task, so this returns before the base submitSelectedDoctors runs
        // on BackgroundExecutor.
        BackgroundExecutor.execute(new RecommendDoctorTask(this, "", 0, ""));
    }

    @Override
    public void loadRecommendedDoctors()
    {
        // Loading is queued the same way, as a separate task, so this returns before the base
        // loadRecommendedDoctors runs.
        BackgroundExecutor.execute(new RecommendDoctorTask2(this, "", 0, ""));
    }

    /**
     * These private bridges call the base methods that the public overrides above hide; calling
     * the public methods instead would post or queue again rather than run the base code.
     */
    private void superSubmitSelectedDoctors()
    {
        super.submitSelectedDoctors();
    }

    private void superShowMessageResId(int i)
    {
        super.showMessageResId(i);
    }

    private void superShowDoctors(ListView listview, List list)
    {
        super.showDoctors(listview, list);
    }

    private void superShowMessage(String s)
    {
        super.showMessage(s);
    }

    private void superLoadRecommendedDoctors()
    {
        super.loadRecommendedDoctors();
    }

    private void superOnCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    static 
    {
        // Runs once when the class loads, so onCreateJoinPoint is set before any instance's
        // onCreate reads it.
        initJoinPoints();
    }
}
