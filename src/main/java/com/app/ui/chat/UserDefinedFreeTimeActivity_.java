/*
 * Subclass of RemarkEditActivity that binds its single input field after each setContentView and
 * times onCreate. onCreate goes through traceOnCreate, which raises CreateTrackAspect.depth, logs
 * before and after performCreate with the elapsed milliseconds, and lowers the depth again.
 * performCreate registers this activity with its own notifier while super.onCreate runs, restores
 * the previous notifier and sets the layout, which triggers onViewChanged.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserDefinedFreeTimeActivity_ extends RemarkEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every setContentView overload notifies it, and performCreate makes it
     * current so registerViewListener adds this activity to it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static UserDefinedFreeTimeActivityIntentBuilder intentBuilder(Context context)
    {
        return new UserDefinedFreeTimeActivityIntentBuilder(context);
    }

    public static UserDefinedFreeTimeActivityIntentBuilder intentBuilder(Fragment fragment)
    {
        return new UserDefinedFreeTimeActivityIntentBuilder(fragment);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    static 
    {
        // Fills ajc$joinPoint12 when the class loads, before any onCreate builds a join point from
        // it.
        createJoinPoints();
    }

    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$joinPoint12, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only below SDK 5, a first back-key press (code 4, repeat count 0) calls onBackPressed;
        // super.onKeyDown still runs and its result is returned.
        if(SdkVersionHelper.getSdkInt() < 5)
        {
            switch(i)
            {
            case 4: // '\004'
                if(keyevent.getRepeatCount() == 0)
                {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // inputEdit is set before initViews, so initViews can use it; it stays null if the layout
        // has no such view.
        inputEdit = (EditText)hasviews.findViewById(0x7f0d026d);
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after super.setContentView means the new views exist when onViewChanged looks
        // them up.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void super$onCreate(Bundle bundle)
    {
        // Lets the static performCreate run the superclass onCreate on the instance it is given.
        super.onCreate(bundle);
    }

    // Set by createJoinPoints from the static block above; an initializer here would run after it.
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$joinPoint12;

    private static void createJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("UserDefinedFreeTimeActivity_.java", UserDefinedFreeTimeActivity_.class);
        ajc$joinPoint12 = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.UserDefinedFreeTimeActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    private static final Object traceOnCreate(UserDefinedFreeTimeActivity_ userdefinedfreetimeactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent comes from depth before the increment: an outer onCreate logs at depth 0, one
        // started inside it at depth 1, and each call lowers depth again at the end.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        com.bm.presentation.aspect2.CreateTrackAspect.depth = 1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        performCreate(userdefinedfreetimeactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        com.bm.presentation.aspect2.CreateTrackAspect.depth = -1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        return null;
    }

    private static final void performCreate(UserDefinedFreeTimeActivity_ userdefinedfreetimeactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // Swap in this activity's notifier, register, run super.onCreate, then put the previous
        // notifier back, so registration goes to viewChangedNotifier_ and the caller's notifier is
        // current again afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(userdefinedfreetimeactivity_.viewChangedNotifier_);
        userdefinedfreetimeactivity_.registerViewListener(bundle);
        userdefinedfreetimeactivity_.super$onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout after the restore still reaches onViewChanged, because setContentView
        // notifies the instance field directly.
        userdefinedfreetimeactivity_.setContentView(0x7f030098);
    }
}
