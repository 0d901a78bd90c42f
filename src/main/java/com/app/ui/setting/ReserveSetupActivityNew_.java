/*
 * Wraps a list screen that has a pull-to-refresh layout, an empty-state view and a RecyclerView,
 * so that its creation is timed and logged, its presenter exists before the superclass onCreate
 * runs and its views are bound when content is set. onCreate goes through traceOnCreate to
 * invokeOnCreate. That method creates the presenter while this activity's notifier is current and
 * then runs the superclass onCreate. It sets no layout itself, so onViewChanged runs only when
 * some setContentView overload is called. showEmptyView and hideEmptyView are turned into tasks
 * posted to a main-looper Handler, and the superclass versions are reached through static
 * callSuper helpers and private super methods.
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
import com.bm.presentation.presenter.account.ContextReserveSetupPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReserveSetupActivityNew_ extends ReserveSetupActivityNew
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so tasks posted from any thread run on the UI
     * thread, in the order they were posted.
     */
    private Handler handler;

    public ReserveSetupActivityNew_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    // Logs the start, end and duration of onCreate, indented by the current nesting depth
    private static final Object traceOnCreate(ReserveSetupActivityNew_ reservesetupactivitynew_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // Raised before the inner call and lowered after it, so nested traced onCreate calls log
        // one indent level deeper.
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        reservesetupactivitynew_.invokeOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Elapsed time is end minus start in milliseconds; for example, 2500 and 2530 log 30.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReserveSetupActivityNew_.java", ReserveSetupActivityNew_.class);
        // Built once per class load; each onCreate call makes its runtime join point from this
        // static part.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.ReserveSetupActivityNew_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    private void invokeOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // Swaps in this activity's notifier so the registration inside registerViewListener is
        // made on it; the previous notifier is restored once the superclass onCreate returns.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        // No layout is set at this point; the views are bound only when a setContentView overload
        // runs.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate runs, so the superclass onCreate can already use the
        // presenter.
        presenter = ContextReserveSetupPresenter.create(this);
    }

    public static ReserveSetupActivityNewIntentBuilder newFragmentBuilder(Fragment fragment)
    {
        return new ReserveSetupActivityNewIntentBuilder(fragment);
    }

    public static ReserveSetupActivityNewIntentBuilder newIntentBuilder(Context context)
    {
        return new ReserveSetupActivityNewIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 the first, non-repeated press
        // also calls onBackPressed before the superclass handles the event.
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
    static void callSuperShowEmptyView(ReserveSetupActivityNew_ activity)
    {
        // The call goes through the private superShowEmptyView rather than showEmptyView, because
        // the override would only post another task.
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(ReserveSetupActivityNew_ activity)
    {
        activity.superHideEmptyView();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The casts fail with ClassCastException if these ids name views of other types; an absent
        // id leaves the field null.
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        View view = hasviews.findViewById(R.id.header_back_btn);
        // Each header button gets its listener only if the layout contains it.
        if(view != null)
            view.setOnClickListener(new ReserveClickListener(this));
        View view1 = hasviews.findViewById(R.id.header_right_btn);
        if(view1 != null)
            view1.setOnClickListener(new ReserveClickListenerAlt(this));
        // setupViews runs before initViews, and both run after every field above is assigned.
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
        // Returns at once and only posts a ReserveShowTask, so it may be called from a background
        // thread; whatever the task does runs later on the main thread.
        handler.post(new ReserveShowTask(this));
    }

    @Override
    public void hideEmptyView()
    {
        // Posted the same way as showEmptyView, so a hide queued after a show runs after it.
        handler.post(new ReserveRefreshTask(this));
    }

    private void superShowEmptyView()
    {
        // super can be named only from an instance method of this class, which is why the static
        // helper above calls this private method.
        super.showEmptyView();
    }

    private void superHideEmptyView()
    {
        super.hideEmptyView();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static 
    {
        initJoinPoints();
    }

}
