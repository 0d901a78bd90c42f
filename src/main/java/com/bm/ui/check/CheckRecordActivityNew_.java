/*
 * Extends its superclass activity so that onCreate is timed and logged, intent extras are copied
 * into fields, and views are bound after a content view is set. onCreate hands a join point to
 * trackOnCreate, which logs around callOnCreate; that makes this activity's notifier current, runs
 * init_ and then the superclass onCreate, and restores the previous notifier. Each setContentView
 * overload fires the notifier, so onViewChanged binds the views and calls setupViews. Showing and
 * hiding the empty view are posted to the main thread.
 */
package com.bm.ui.check;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.checkitem.CheckListPresenterProvider;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckRecordActivityNew_ extends PrenatalCheckActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * readIntentExtras looks up these same literal strings, so a renamed key must change in both
     * places.
     */
    public static final String CHILD_BIRTHDAY_EXTRA = "child_birthday";
    public static final String PATIENT_UID_EXTRA = "patient_uid";
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint14 = null;
    private Handler handler;
    /**
     * Per-instance notifier fired by every setContentView override; callOnCreate makes it current
     * only while init_ registers this activity as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static 
    {
        initJoinPoints();
    }

    public CheckRecordActivityNew_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("CheckRecordActivityNew_.java", CheckRecordActivityNew_.class);
        joinPoint14 = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.check.CheckRecordActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    public static CheckRecordActivityNewIntentBuilder intentBuilder(Context context)
    {
        return new CheckRecordActivityNewIntentBuilder(context);
    }

    public static CheckRecordActivityNewIntentBuilder intentBuilder(Fragment fragment)
    {
        return new CheckRecordActivityNewIntentBuilder(fragment);
    }

    /**
     * Fields change only when their key is present, so a null extras bundle or a missing key keeps
     * the earlier value, for example a uid read from a previous intent.
     */
    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("patient_uid"))
                patientUid = bundle.getString("patient_uid");
            if (bundle.containsKey("child_birthday"))
                childBirthday = bundle.getString("child_birthday");
        }
    }

    @Override
    public void hideEmptyView()
    {
        // post always queues, so the hiding happens on the main thread after the current message
        // is handled, even when this is called on the main thread itself.
        handler.post(new CheckRecordRefreshRunnable(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a non-repeated back press goes to
        // onBackPressed, and the superclass still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint14, this, this, bundle);
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Fields are set before setupViews so it sees them; an id absent from the current layout
        // leaves its field null.
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        View view = hasviews.findViewById(R.id.header_back_btn);
        if (view != null)
            view.setOnClickListener(new CheckRecordClickListener(this));
        setupViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the superclass has set the layout lets onViewChanged find the new views;
        // the other two overloads follow the same order.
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

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void showEmptyView()
    {
        handler.post(new CheckRecordLoadRunnable(this));
    }

    // Logs the start and the end of onCreate together with the elapsed time.
    private static final Object trackOnCreate(CheckRecordActivityNew_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent comes from depth before it is raised, so an onCreate nested inside another is
        // printed one level deeper.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        callOnCreate(activity, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Object args[] = new Object[4];
        args[0] = s1;
        args[1] = s;
        args[2] = DateUtils2.formatMillis(date1);
        // Elapsed milliseconds between the two timestamps, e.g. a start of 1000 and an end of 1035
        // logs 35.
        args[3] = Long.valueOf(date1.getTime() - date.getTime());
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", args), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(CheckRecordActivityNew_ activity, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier returns the notifier that was current, which is put back once the
        // superclass onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
        // init_ runs first so the presenter and the extras are already in place while the
        // superclass onCreate runs.
        activity.init_(bundle);
        activity.super$onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Registers with the notifier callOnCreate has made current, then creates the presenter from
     * this activity and reads the extras.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = CheckListPresenterProvider.create(this);
        readIntentExtras();
    }

    // Let the posted runnables reach the superclass implementations.
    static void access$3600(CheckRecordActivityNew_ activity)
    {
        activity.super$hideEmptyView();
    }

    static void access$4100(CheckRecordActivityNew_ activity)
    {
        activity.super$showEmptyView();
    }

    private void super$hideEmptyView()
    {
        super.hideEmptyView();
    }

    private void super$showEmptyView()
    {
        super.showEmptyView();
    }

    private void super$onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
