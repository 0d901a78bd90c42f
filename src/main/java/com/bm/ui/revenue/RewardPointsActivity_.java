/*
 * Extends RewardPointsActivity so that onCreate is timed and logged, the display methods run on
 * the main thread, and getCount2 runs in the background. showTasks, showError, showLoading and
 * initJoinPoints each post a helper runnable to the main-looper handler, and getCount2 queues a
 * helper task on BackgroundExecutor. Each helper calls back through a static invokeSuper method
 * that reaches the superclass version. onCreateInternal swaps in this activity's notifier only for
 * the superclass onCreate, and registerJoinPoints builds the join point static part once, at class
 * load.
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
import com.bm.data.entity.OneTimeRevenue;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RewardPointsActivity_
    extends RewardPointsActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * All four posting methods share this main-looper handler, so their superclass calls run on
     * the UI thread in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public RewardPointsActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final JoinPoint _joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        _traceOnCreate(this, savedInstanceState, _joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) _joinPoint);
    }

    private static final void onCreateInternal(RewardPointsActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // Listeners that register during the superclass onCreate attach to this activity's
        // notifier; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this_.onViewChangedNotifier_);
        this_.registerListeners(savedInstanceState);
        this_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Has no body, because this class binds no views of its own.
     */
    private void registerListeners(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so listeners can look views up by id.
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
    public static RewardPointsActivityBuilder builderFor(Context context) {
        return new RewardPointsActivityBuilder(context);
    }

    public static RewardPointsActivityBuilder builderFor(Fragment fragment) {
        return new RewardPointsActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a non-repeated press calls
        // onBackPressed before the superclass sees the event.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static {
        // Builds onCreateStaticPart once at class load, before any onCreate reads it.
        registerJoinPoints();
    }

    // Woven CreateTrackAspect advice: logs when onCreate starts and how long it took.
    private static final Object _traceOnCreate(RewardPointsActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect _aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        String cls = joinPoint1.getSignature().getDeclaringTypeName();
        // The indent uses the depth before it is raised, so a traced onCreate nested inside this
        // one logs one level deeper.
        String indentStr = CreateTrackAspect.indentOf(_aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, cls, DateUtils2.formatMillis(start)), 6);
        onCreateInternal(this_, savedInstanceState, joinPoint1);
        Date end = new Date();
        // Elapsed milliseconds are end minus start; 200 ms to 260 ms logs 60.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, cls, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static void registerJoinPoints() {
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("RewardPointsActivity_.java", RewardPointsActivity_.class);
        onCreateStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.RewardPointsActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void showTasks(final List<OneTimeRevenue> tasks) {
        // The task list reaches the superclass showTasks on the UI thread via the runnable, after
        // this call has returned.
        handler.post(new RewardPointsShowRunnable(this,tasks));
    }

    @Override
    public void showError(final String errorMessage) {
        handler.post(new RewardPointsStringRunnable(this,errorMessage));
    }

    @Override
    public void showLoading() {
        // The loading state is shown on the UI thread even when requested from the background
        // task.
        handler.post(new RewardPointsRefreshRunnable(this));
    }

    @Override
    public void initJoinPoints() {
        // Runs the superclass initJoinPoints on the UI thread through a posted runnable, returning
        // before it runs.
        handler.post(new RewardPointsReloadRunnable(this));
    }

    @Override
    public void getCount2() {
        // The superclass getCount2 runs on a BackgroundExecutor thread through the task object;
        // its results can come back through the posting methods above.
        BackgroundExecutor.execute(new RewardPointsBackgroundTask(this, "", 0, ""));
    }

    // Let the helper runnables reach the superclass implementations.
    static void invokeSuperShowLoading(RewardPointsActivity_ activity) {
        activity.superShowLoading();
    }

    static void invokeSuperShowError(RewardPointsActivity_ activity, String errorMessage) {
        activity.superShowError(errorMessage);
    }

    static void invokeSuperShowTasks(RewardPointsActivity_ activity, List<OneTimeRevenue> tasks) {
        activity.superShowTasks(tasks);
    }

    static void invokeSuperInitJoinPoints(RewardPointsActivity_ activity) {
        activity.superInitJoinPoints();
    }

    static void invokeSuperGetCount2(RewardPointsActivity_ activity) {
        activity.superGetCount2();
    }

    /**
     * The private wrappers make the super calls that the static invokers cannot make directly.
     */
    private void superShowLoading() {
        super.showLoading();
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }

    private void superShowTasks(List<OneTimeRevenue> tasks) {
        super.showTasks(tasks);
    }

    private void superInitJoinPoints() {
        super.initJoinPoints();
    }

    private void superGetCount2() {
        super.getCount2();
    }

    /**
     * Reached only from onCreateInternal, while this activity's notifier is current.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
