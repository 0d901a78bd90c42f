/*
 * Extends RevenueTodayActivity so that onCreate is timed and logged, and so that showTodayRevenues
 * and showError reach the superclass on the main thread from any caller. onCreate passes a join
 * point to _traceOnCreate, which wraps onCreateInternal. That method makes this activity's
 * notifier current only while the superclass onCreate runs. This class sets no layout and
 * registers no view listener itself. Any setContentView call therefore comes from the superclass
 * and notifies only the listeners registered during its onCreate.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.ToDayRevenue;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RevenueTodayActivity_
    extends RevenueTodayActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler; the runnables posted through it run the superclass display methods on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public RevenueTodayActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final JoinPoint _joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        _traceOnCreate(this, savedInstanceState, _joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) _joinPoint);
    }

    private static final void onCreateInternal(RevenueTodayActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // Swapping in this activity's notifier means anything that registers during the superclass
        // onCreate attaches here; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this_.onViewChangedNotifier_);
        this_.registerListeners(savedInstanceState);
        this_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Has no body, since this class binds no views, yet it is still called while the notifier is
     * swapped in.
     */
    private void registerListeners(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has set the content, so listeners can already find views by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds an intent for starting this activity from a Context or a support Fragment.
     */
    public static RevenueTodayActivityBuilder builderFor(Context context) {
        return new RevenueTodayActivityBuilder(context);
    }

    public static RevenueTodayActivityBuilder builderFor(Fragment fragment) {
        return new RevenueTodayActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a non-repeated press calls
        // onBackPressed, then normal key handling continues.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static {
        // getCount2 only builds onCreateStaticPart; it runs once at class load, before any
        // onCreate reads the static part.
        getCount2();
    }

    // Woven CreateTrackAspect advice: logs when onCreate starts and how long it took.
    private static final Object _traceOnCreate(RevenueTodayActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect _aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        String cls = joinPoint1.getSignature().getDeclaringTypeName();
        // The indent comes from the depth before it is raised, so nested traced onCreate calls log
        // one level deeper; the counter is lowered after the body returns.
        String indentStr = CreateTrackAspect.indentOf(_aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, cls, DateUtils2.formatMillis(start)), 6);
        onCreateInternal(this_, savedInstanceState, joinPoint1);
        Date end = new Date();
        // Elapsed milliseconds are end minus start; 5000 ms to 5040 ms logs 40.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, cls, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static void getCount2() {
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("RevenueTodayActivity_.java", RevenueTodayActivity_.class);
        onCreateStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.RevenueTodayActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    @Override
    public void showTodayRevenues(final List<ToDayRevenue> revenues) {
        // The list goes to the superclass showTodayRevenues on the UI thread through the posted
        // runnable; the caller does not wait for it.
        handler.post(new RevenueTodayShowRunnable(this,revenues));
    }

    @Override
    public void showError(final String errorStr) {
        // Errors take the same route as results, so a caller on any thread reaches the superclass
        // showError on the UI thread.
        handler.post(new RevenueTodayErrorRunnable(this,errorStr));
    }

    // Let the helper runnables reach the superclass implementations.
    static void invokeSuperShowError(RevenueTodayActivity_ activity, String errorStr) {
        activity.superShowError(errorStr);
    }

    static void invokeSuperShowTodayRevenues(RevenueTodayActivity_ activity, List<ToDayRevenue> revenues) {
        activity.superShowTodayRevenues(revenues);
    }

    private void superShowError(String errorStr) {
        super.showError(errorStr);
    }

    /**
     * These private methods hold the actual super calls, which the static invokers cannot make
     * themselves.
     */
    private void superShowTodayRevenues(List<ToDayRevenue> revenues) {
        super.showTodayRevenues(revenues);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
