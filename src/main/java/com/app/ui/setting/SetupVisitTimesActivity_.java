/*
 * Wraps a list screen with a pull-to-refresh layout, an empty-state view and a RecyclerView, so
 * that its creation is timed and logged and a presenter is assigned to doctorService before the
 * superclass onCreate runs. onCreate goes through traceOnCreate to invokeOnCreate. invokeOnCreate
 * registers this activity on its own notifier and sets no layout, so onViewChanged runs only when
 * a setContentView overload is called. showEmptyView, hideEmptyView, onSend and onRetry each just
 * post a runnable to a main-looper Handler. The superclass versions of these four are reached
 * through static callSuper helpers and private super methods.
 */
package com.app.ui.setting;

import com.app.R;

import android.content.Context;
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
import com.bm.presentation.presenter.account.ContextSavePresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetupVisitTimesActivity_ extends SetupVisitTimesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Made in the constructor on the main looper, so all four posted runnables run on the UI
     * thread in posting order, whichever thread calls the overrides.
     */
    private Handler handler;

    public SetupVisitTimesActivity_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    // Logs the start, end and duration of onCreate, indented by the current nesting depth
    private static final Object traceOnCreate(SetupVisitTimesActivity_ setupvisittimesactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // The shared depth goes up by one for the duration of the call, so nested traced onCreate
        // calls log one level further in.
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        setupvisittimesactivity_.invokeOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The logged duration is end minus start in milliseconds; 700 and 760 give 60.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SetupVisitTimesActivity_.java", SetupVisitTimesActivity_.class);
        // Created once when the class loads; every onCreate makes its runtime join point from it.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.SetupVisitTimesActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    private void invokeOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // This notifier must be current while registerViewListener runs, so that the activity's
        // listener is registered on onViewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        // No layout is set here; views are bound only when some setContentView overload is called.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the superclass onCreate can already use
        // doctorService.
        doctorService = ContextSavePresenter.create(this);
    }

    public static SetupVisitTimesActivityIntentBuilder newFragmentBuilder(Fragment fragment)
    {
        return new SetupVisitTimesActivityIntentBuilder(fragment);
    }

    public static SetupVisitTimesActivityIntentBuilder newIntentBuilder(Context context)
    {
        return new SetupVisitTimesActivityIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; on SDK levels below 5 the first, non-repeated press
        // calls onBackPressed, and the event still reaches the superclass.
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

    // Let the posted runnables run the superclass implementations
    static void callSuperShowEmptyView(SetupVisitTimesActivity_ activity)
    {
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(SetupVisitTimesActivity_ activity)
    {
        activity.superHideEmptyView();
    }

    static void callSuperOnSend(SetupVisitTimesActivity_ activity)
    {
        // The call goes through the private superOnSend, because calling onSend would only post
        // another runnable.
        activity.superOnSend();
    }

    static void callSuperOnRetry(SetupVisitTimesActivity_ activity)
    {
        activity.superOnRetry();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The casts throw ClassCastException on a type mismatch; an id absent from the layout
        // leaves the field null.
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        View view = hasviews.findViewById(R.id.header_back_btn);
        // Listeners are set only on header buttons that the layout actually contains.
        if(view != null)
            view.setOnClickListener(new SetupVisitTimesFirstClickListener(this));
        View view1 = hasviews.findViewById(R.id.header_right_btn);
        if(view1 != null)
            view1.setOnClickListener(new SetupVisitTimesSecondClickListener(this));
        // setupViews comes before initViews, and both run after every field above is assigned.
        setupViews();
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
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

    @Override
    public void showEmptyView()
    {
        // Only posts a SetupVisitTimesUpdateRunnable and returns; whatever it does happens later
        // on the main thread.
        handler.post(new SetupVisitTimesUpdateRunnable(this));
    }

    @Override
    public void onSend()
    {
        // onSend returns before any sending work starts; a later onRetry call is queued behind
        // this runnable.
        handler.post(new SetupVisitTimesRefreshRunnable(this));
    }

    @Override
    public void hideEmptyView()
    {
        // Posted like showEmptyView, so a show followed by a hide is applied in that order.
        handler.post(new SetupVisitTimesDismissRunnable(this));
    }

    @Override
    public void onRetry()
    {
        // Safe to call from a background callback, since only a SetupVisitTimesLoadRunnable is
        // posted here.
        handler.post(new SetupVisitTimesLoadRunnable(this));
    }

    private void superShowEmptyView()
    {
        super.showEmptyView();
    }

    private void superHideEmptyView()
    {
        super.hideEmptyView();
    }

    private void superOnSend()
    {
        // super.onSend can be called only from an instance method of this class, which is why the
        // static helper goes through this private method.
        super.onSend();
    }

    private void superOnRetry()
    {
        super.onRetry();
    }

    /**
     * Keep this field above the static block: static initializers run in textual order, so this
     * null is assigned before initJoinPoints sets the field.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static 
    {
        initJoinPoints();
    }

}
