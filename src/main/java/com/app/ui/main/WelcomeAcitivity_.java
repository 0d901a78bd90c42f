/*
 * Splash activity that times onCreate, binds the logo view once a layout is set, and moves
 * checkUpdate onto a background thread. onCreate builds a join point and runs trackOnCreate, which
 * logs around callOnCreate. callOnCreate installs this activity's own OnViewChangedNotifier,
 * registers the activity as its listener, runs the superclass onCreate, restores the previous
 * notifier, and sets the qidong layout. Every setContentView overload notifies viewNotifier, which
 * calls onViewChanged to find the logo and run initViews. access$3600 gives other classes a path
 * to the superclass checkUpdate.
 */
package com.app.ui.main;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class WelcomeAcitivity_ extends SplashActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Static join-point description for onCreate, filled by the static initializer when the class
     * loads.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    static
    {
        navigateOnStart();
    }

    private static void navigateOnStart()
    {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("WelcomeAcitivity_.java", WelcomeAcitivity_.class);
        // Despite the method name, this only builds the onCreate static part; it starts no
        // navigation.
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.main.WelcomeAcitivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, bundle);
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    static void access$3600(WelcomeAcitivity_ welcomeacitivity_)
    {
        // Calls the superclass checkUpdate directly; calling the override instead would schedule
        // another WelcomeTask.
        welcomeacitivity_.super$checkUpdate();
    }

    private static final Object trackOnCreate(WelcomeAcitivity_ welcomeacitivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent follows the shared depth counter, raised for the call and lowered afterwards,
        // so nested tracked creations log one level deeper.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        welcomeacitivity_.callOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The finish line adds the elapsed milliseconds between the two Date values, e.g. 500 and
        // 530 give 30.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private final void callOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // The previous notifier is saved and restored around super.onCreate, so the registration
        // below goes to viewNotifier only.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Set after the notifier is restored; the setContentView override still notifies
        // viewNotifier, which leads to onViewChanged.
        setContentView(R.layout.qidong);
    }

    private void registerListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies after the superclass has installed the content, so the logo
        // lookup in onViewChanged can find it.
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

    public static WelcomeActivityBuilder newBuilder(Context context)
    {
        return new WelcomeActivityBuilder(context);
    }

    public static WelcomeActivityBuilder newBuilder(Fragment fragment)
    {
        return new WelcomeActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // logoView is assigned before initViews, which runs with it already set.
        logoView = (ImageView)hasviews.findViewById(R.id.qidongimg);
        initViews();
    }

    @Override
    public void checkUpdate()
    {
        // The update check is handed to a WelcomeTask on BackgroundExecutor instead of running on
        // the calling thread.
        BackgroundExecutor.execute(new WelcomeTask(this, "", 3000, ""));
    }

    private void super$checkUpdate()
    {
        super.checkUpdate();
    }
}
