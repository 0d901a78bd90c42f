/*
 * Extends its superclass activity so that onCreate is timed and logged, group and child loading is
 * handed to a background executor, display calls are moved to the main thread, and the lists and
 * title are bound once the layout exists. onCreate passes a join point to trackOnCreate, which
 * logs around callOnCreate; that registers this activity with its own notifier, runs the
 * superclass onCreate, restores the previous notifier and finally sets the base layout, triggering
 * onViewChanged and initViews.
 */
package com.bm.ui.check;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.CheckRecordChild;
import com.bm.data.entity.CheckRecordGroup;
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

public final class RepeatCheckActivity_ extends SecondVisitCheckActivity
    implements HasViews, OnViewChangedListener
{

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint16 = null;
    /**
     * Created on the main looper in the constructor, so the show methods post their work to the UI
     * thread from any caller.
     */
    private Handler handler;
    /**
     * Per-instance notifier; the setContentView overrides fire this field itself rather than the
     * globally current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static 
    {
        initJoinPoints();
    }

    public RepeatCheckActivity_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("RepeatCheckActivity_.java", RepeatCheckActivity_.class);
        joinPoint16 = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.check.RepeatCheckActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    public static RepeatCheckActivityBuilder intentBuilder(Context context)
    {
        return new RepeatCheckActivityBuilder(context);
    }

    public static RepeatCheckActivityBuilder intentBuilder(Fragment fragment)
    {
        return new RepeatCheckActivityBuilder(fragment);
    }

    @Override
    public void loadChildren(String s)
    {
        // Returns immediately; the children for key s are loaded by a task on BackgroundExecutor,
        // not on the thread that called.
        BackgroundExecutor.execute(new RepeatCheckPageTask(this, "", 0, "", s));
    }

    @Override
    public void loadGroups()
    {
        BackgroundExecutor.execute(new RepeatCheckLoadTask(this, "", 0, ""));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a first, non-repeated back press
        // is sent to onBackPressed, and the event still reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint16, this, this, bundle);
        trackOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // All three fields are assigned before initViews runs; an id missing from the layout
        // leaves its field null.
        childListView = (ListView)hasviews.findViewById(R.id.list);
        dateTextView = (TextView)hasviews.findViewById(R.id.tvTitle);
        groupListView = (ListView)hasviews.findViewById(R.id.dateList);
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notifier fires after the superclass installs the layout, so onViewChanged can look
        // up the new views; each overload uses this order.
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
    public void showChildren(String s, List<CheckRecordChild> list)
    {
        // post always enqueues, so the child list is shown on the main thread after the current
        // message, even when called there.
        handler.post(new RepeatCheckPageRunnable(this, s, list));
    }

    @Override
    public void showGroups(List<CheckRecordGroup> list)
    {
        handler.post(new RepeatCheckListRunnable(this, list));
    }

    // Logs the start and the end of onCreate together with the elapsed time.
    private static final Object trackOnCreate(RepeatCheckActivity_ activity, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // depth is read before it is incremented, so a nested onCreate gets one more level of
        // indentation in the log.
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
        // Elapsed milliseconds, e.g. a start at 2000 and an end at 2040 gives 40.
        args[3] = Long.valueOf(date1.getTime() - date.getTime());
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", args), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static final void callOnCreate(RepeatCheckActivity_ activity, Bundle bundle, JoinPoint joinpoint)
    {
        // This activity's notifier becomes current so init_ registers with it; the returned
        // previous notifier is restored after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
        activity.init_(bundle);
        activity.super$onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, but setContentView fires the instance
        // field, so onViewChanged still runs, after the superclass onCreate has returned.
        activity.setContentView(R.layout.layout_act_checkbase);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void access$3600(RepeatCheckActivity_ activity)
    {
        activity.super$loadGroups();
    }

    static void access$4100(RepeatCheckActivity_ activity, String s)
    {
        activity.super$loadChildren(s);
    }

    static void access$4700(RepeatCheckActivity_ activity, String s, List list)
    {
        activity.super$showChildren(s, list);
    }

    static void access$5500(RepeatCheckActivity_ activity, List list)
    {
        activity.super$showGroups(list);
    }

    /**
     * Private bridges giving the static accessors a way to call the superclass methods that the
     * overrides shadow.
     */
    private void super$loadGroups()
    {
        super.loadGroups();
    }

    private void super$loadChildren(String s)
    {
        super.loadChildren(s);
    }

    private void super$showChildren(String s, List list)
    {
        super.showChildren(s, list);
    }

    private void super$showGroups(List list)
    {
        super.showGroups(list);
    }

    private void super$onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
