/*
 * Wraps a screen for editing appointment time slots, which extends
 * PhoneAppointmentSettingActivity, so that its creation is timed and logged and
 * layout_act_reservesetup is set once the superclass onCreate has finished. Setting that layout
 * notifies this activity's notifier, and onViewChanged then binds the time-slot container and
 * calls initViews. Adding and removing a time slot on screen and showing a toast are posted to a
 * main-looper Handler. Saving and deleting a time slot are handed to BackgroundExecutor. Each of
 * these overrides returns at once, and the superclass versions are reached through static
 * callSuper helpers that call private super methods.
 */
package com.app.ui.setting;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.common.Debugger;
import com.bm.data.entity.DoctorTimepart;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReserveSetupActivity_ extends PhoneAppointmentSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Created in the constructor on the main looper, so the view updates posted to it always run
     * on the UI thread.
     */
    private Handler handler;

    public ReserveSetupActivity_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    // Logs the start, end and duration of onCreate, indented by the current nesting depth
    private static final Object traceOnCreate(ReserveSetupActivity_ reservesetupactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // The shared depth counter is incremented around the call, so nested onCreate traces
        // indent one level more.
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        reservesetupactivity_.invokeOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Elapsed time in milliseconds is end minus start; 500 and 575 log 75.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReserveSetupActivity_.java", ReserveSetupActivity_.class);
        // Computed once in the static block, then reused by every onCreate call on this class.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.ReserveSetupActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    private void invokeOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // registerViewListener must run while this notifier is current, or this activity would be
        // registered on the previous notifier and onViewChanged would never be called.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the previous notifier is restored; the override notifies
        // onViewChangedNotifier_, which reaches onViewChanged.
        setContentView(R.layout.layout_act_reservesetup);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ReserveSetupActivityIntentBuilder newFragmentBuilder(Fragment fragment)
    {
        return new ReserveSetupActivityIntentBuilder(fragment);
    }

    public static ReserveSetupActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new ReserveSetupActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; on SDK levels below 5 the first press also calls
        // onBackPressed, and super.onKeyDown still runs.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    // Let the posted runnables and background tasks run the superclass implementations
    static void callSuperRemoveTimepartFromView(ReserveSetupActivity_ activity, DoctorTimepart timepart)
    {
        // Calling activity.removeTimepartFromView here would only post another task, so the
        // helpers go through the private super methods instead.
        activity.superRemoveTimepartFromView(timepart);
    }

    static void callSuperShowToast(ReserveSetupActivity_ activity, String msg)
    {
        activity.superShowToast9(msg);
    }

    static void callSuperAddTimepartToView(ReserveSetupActivity_ activity, String time, DoctorTimepart timepart)
    {
        activity.superAddTimepartToView(time, timepart);
    }

    static void callSuperSaveTimepart(ReserveSetupActivity_ activity, String week, Date start, Date end)
    {
        activity.superSaveTimepart(week, start, end);
    }

    static void callSuperDeleteTimepart(ReserveSetupActivity_ activity, DoctorTimepart timepart)
    {
        activity.superDeleteTimepart(timepart);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Only one field is bound here; the cast throws if that id is not a LinearLayout, and a
        // missing id leaves the field null before initViews runs.
        timepartLayout = (LinearLayout)hasviews.findViewById(R.id.reserve_setup_container);
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notification follows the superclass call, so the content is attached before
        // onViewChanged looks up the container.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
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

    @Override
    public void removeTimepartFromView(DoctorTimepart doctortimepart)
    {
        // Queued on the main thread, so this call is allowed from a background thread and returns
        // before the view changes.
        handler.post(new ReserveSetupTimepartTask(this, doctortimepart));
    }

    @Override
    public void addTimepartToView(String s, DoctorTimepart doctortimepart)
    {
        // Posted like removeTimepartFromView; an add and a remove posted in that order are applied
        // in that order.
        handler.post(new ReserveSetupDateTask(this, s, doctortimepart));
    }

    @Override
    public void deleteTimepart(DoctorTimepart doctortimepart)
    {
        // BackgroundExecutor runs the task off the calling thread, so deleteTimepart returns
        // before the superclass delete has run and does not block the UI thread.
        BackgroundExecutor.execute(new ReserveSetupBackgroundTask(this, "", 0, "", doctortimepart));
    }

    @Override
    public void showToast9(String s)
    {
        // The toast is posted to the main thread, so background work such as saving can call this
        // directly.
        handler.post(new ReserveSetupStringTask(this, s));
    }

    @Override
    public void saveTimepart(String s, Date date, Date date1)
    {
        // Saving also runs on BackgroundExecutor; the week string and both dates are passed
        // unchanged to the task.
        BackgroundExecutor.execute(new ReserveSetupRangeTask(this, "", 0, "", s, date, date1));
    }

    private void superRemoveTimepartFromView(DoctorTimepart timepart)
    {
        super.removeTimepartFromView(timepart);
    }

    private void superShowToast9(String msg)
    {
        super.showToast9(msg);
    }

    private void superAddTimepartToView(String time, DoctorTimepart timepart)
    {
        super.addTimepartToView(time, timepart);
    }

    private void superSaveTimepart(String week, Date start, Date end)
    {
        // super.saveTimepart can be reached only from an instance method of this class, so the
        // static helper calls this private method.
        super.saveTimepart(week, start, end);
    }

    private void superDeleteTimepart(DoctorTimepart timepart)
    {
        super.deleteTimepart(timepart);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static 
    {
        initJoinPoints();
    }

}
