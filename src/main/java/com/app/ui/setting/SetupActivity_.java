/*
 * Wraps the settings screen's activity so that its creation is timed and logged and
 * layout_act_setup is set once the superclass onCreate has finished. The onCreate path runs
 * through traceOnCreate and invokeOnCreate. invokeOnCreate registers this activity on its own
 * notifier while that notifier is current, then restores the previous one before setting the
 * layout. Setting the layout notifies that notifier, and onViewChanged binds the five setting
 * views and calls initViews. No click listeners are attached in this class.
 */
package com.app.ui.setting;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetupActivity_ extends SetupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this activity; setContentView notifies it, and it calls back onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Logs the start, end and duration of onCreate, indented by the current nesting depth
    private static final Object traceOnCreate(SetupActivity_ setupactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // Incrementing before the inner call makes any nested traced onCreate log one indent level
        // deeper; the matching decrement follows the second log line.
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        setupactivity_.invokeOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Duration is end minus start in milliseconds; 10000 and 10120 log 120.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SetupActivity_.java", SetupActivity_.class);
        // The static part is built once per class load and reused for each onCreate.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.SetupActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    private void invokeOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier returns the notifier it displaced, which is restored after
        // super.onCreate so that only registrations made here go to onViewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set last, after the superclass onCreate and the notifier restore; the
        // setContentView override then triggers onViewChanged.
        setContentView(R.layout.layout_act_setup);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static SetupActivityIntentBuilder newFragmentBuilder(Fragment fragment)
    {
        return new SetupActivityIntentBuilder(fragment);
    }

    public static SetupActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new SetupActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 the first, non-repeated press
        // calls onBackPressed, then the superclass still sees the event.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The join point has this activity as both its this and its target, and the bundle as its
        // argument.
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The views are looked up without null checks, so any of them is null when the layout
        // lacks that id. initViews runs after all five are assigned.
        aboutView = hasviews.findViewById(R.id.about_c_about);
        clearCacheView = hasviews.findViewById(R.id.about_c_clean);
        pushSettingView = hasviews.findViewById(R.id.push_setting);
        titleView = hasviews.findViewById(R.id.setup_c_account);
        logoutView = hasviews.findViewById(R.id.setup_btn_exit);
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        // Each overload notifies after the superclass call, so any later setContentView rebinds
        // the views and repeats initViews.
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Must remain above the static block, because static initializers run top to bottom; below it,
     * this null would replace the join point that initJoinPoints sets.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static 
    {
        initJoinPoints();
    }

}
