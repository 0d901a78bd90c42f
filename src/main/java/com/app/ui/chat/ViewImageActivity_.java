/*
 * Subclass of ViewImageActivity that copies the image extras from its intent, binds the progress
 * bar and image view, and times onCreate. Inside performCreate, registerViewListener both
 * registers this activity with its notifier and reads the "data" and "org_image" extras, so
 * imagePath and originalImage are set before super.onCreate runs; setIntent reads them again for a
 * new intent. The layout is set after super.onCreate, and each setContentView fires onViewChanged,
 * which looks up the two views and calls initViews. traceOnCreate wraps the whole creation in
 * before and after log lines with the elapsed time.
 */
package com.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.SmoothImageView;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewImageActivity_ extends ViewImageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Equal to the keys slideOutBar reads, so callers can put the extras under these constants.
     */
    public static final String EXTRA_ORG_IMAGE2 = "org_image";
    public static final String EXTRA_DATA2 = "data";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static ViewImageActivityIntentBuilder intentBuilder(Context context)
    {
        return new ViewImageActivityIntentBuilder(context);
    }

    public static ViewImageActivityIntentBuilder intentBuilder(Fragment fragment)
    {
        return new ViewImageActivityIntentBuilder(fragment);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading the extras here places it before super.onCreate, since performCreate calls this
        // first.
        slideOutBar();
    }

    static 
    {
        // Assigns ajc$joinPoint when the class loads, before any onCreate needs it.
        slideInBar();
    }

    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$joinPoint, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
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
        // Both lookups run on the new content and before initViews, which can therefore use
        // progressBar and imageView.
        progressBar = (ProgressBar)hasviews.findViewById(0x7f0d02e6);
        imageView = (SmoothImageView)hasviews.findViewById(0x7f0d02e5);
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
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

    private void slideOutBar()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing changes; a missing key leaves its field at its current value, and
        // "org_image" must hold an OriginalImageLocation or the cast throws.
        if(bundle != null)
        {
            if(bundle.containsKey("data"))
            {
                imagePath = bundle.getString("data");
            }
            if(bundle.containsKey("org_image"))
            {
                originalImage = (OriginalImageLocation)bundle.getSerializable("org_image");
            }
        }
    }

    public void setIntent(Intent intent)
    {
        // The new intent is stored first so getIntent inside slideOutBar returns it.
        super.setIntent(intent);
        slideOutBar();
    }

    private void super$onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * Left without an initializer: static initializers run in source order, and one here would
     * overwrite the value set by the static block above.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$joinPoint;

    private static void slideInBar()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("ViewImageActivity_.java", ViewImageActivity_.class);
        // The declaring-type string given here is the name traceOnCreate later logs.
        ajc$joinPoint = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.ViewImageActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    private static final Object traceOnCreate(ViewImageActivity_ viewimageactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // depth is read for the indent before it is raised, so an onCreate nested inside this one
        // logs one step further in.
        com.bm.presentation.aspect2.CreateTrackAspect.depth = 1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        performCreate(viewimageactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        com.bm.presentation.aspect2.CreateTrackAspect.depth = -1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        return null;
    }

    private static final void performCreate(ViewImageActivity_ viewimageactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // Swap, register, super.onCreate, restore: registration lands in viewChangedNotifier_, and
        // the caller's notifier is back before the layout is set.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewimageactivity_.viewChangedNotifier_);
        viewimageactivity_.registerViewListener(bundle);
        viewimageactivity_.super$onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        viewimageactivity_.setContentView(0x7f03009a);
    }
}
