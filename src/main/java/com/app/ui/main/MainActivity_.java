/*
 * Main tab activity that times onCreate, binds its tab group once a layout is set, and adds
 * builders and older-SDK back-key handling. onCreate builds a join point and runs trackOnCreate,
 * which logs start and end around callOnCreate. callOnCreate installs this activity's own
 * OnViewChangedNotifier, registers the activity as its listener, runs the superclass onCreate,
 * restores the previous notifier, and sets layout_act_main. Every setContentView overload then
 * notifies viewNotifier, which calls onViewChanged to find main_tabs and run initViews.
 */
package com.app.ui.main;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class MainActivity_ extends MainTabActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Static join-point description for onCreate, filled by the static initializer before any
     * instance exists.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    static
    {
        openNewPatients();
    }

    private static void openNewPatients()
    {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("MainActivity_.java", MainActivity_.class);
        // Despite the method name, only the onCreate static part is built here; nothing is opened
        // or navigated.
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.main.MainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, bundle);
        // The tracker's return value is dropped, because onCreate returns nothing and
        // trackOnCreate always returns null.
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    private static final Object trackOnCreate(MainActivity_ mainactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent follows the shared depth counter, which is raised for the call and lowered
        // afterwards, so nested tracked creations log indented.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        mainactivity_.callOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The finish line adds the elapsed milliseconds between the two Date values, e.g. 2000 and
        // 2120 give 120.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private final void callOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // The previous notifier is saved so it can be put back; registration in between goes to
        // viewNotifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Called after the notifier is restored, and still works because the setContentView
        // overrides notify viewNotifier directly, which leads to onViewChanged.
        setContentView(R.layout.layout_act_main);
    }

    private void registerListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies after the superclass has installed the content, so findViewById
        // in onViewChanged can see the new layout.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Both overloads return an intent builder started from a Context or from a Fragment.
     */
    public static MainTabActivityIntentBuilder newBuilder(Context context)
    {
        return new MainTabActivityIntentBuilder(context);
    }

    public static MainTabActivityIntentBuilder newBuilder(Fragment fragment)
    {
        return new MainTabActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only for key code 4 with no repeat on SDK levels below 5 is onBackPressed called first;
        // the superclass still receives every key.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // tabGroup is assigned before initViews, which runs with it already set.
        tabGroup = (RadioGroup)hasviews.findViewById(R.id.main_tabs);
        initViews();
    }
}
