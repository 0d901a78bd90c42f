/*
 * Extends DrugQueryActivity with timing logs around onCreate and reroutes its display and loading
 * calls. onCreate builds a join point from the static part prepared at class load and passes it to
 * trackOnCreate, which logs before and after onCreateWithNotifier and raises and lowers the shared
 * CreateTrackAspect.depth. onCreateWithNotifier installs this instance's notifier around the base
 * onCreate, but the class registers no listener and does not implement OnViewChangedListener.
 * Display calls post runnables to a main-looper Handler, getCount2 hands a task to
 * BackgroundExecutor, and package-private super methods expose the base versions.
 */
package com.app.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bm.common.Debugger;
import com.bm.data.entity.Drug;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrugActivity_ extends DrugQueryActivity implements HasViews {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every posted display runnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set once by the static initializer and read by every instance's onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint53;

    /** Aspect Oriented Programming  */
    private static void initJoinPoints9(){
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DrugActivity_.java", DrugActivity_.class);

        joinPoint53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.bm.ui.study.DrugActivity_", "android.os.Bundle", "savedInstanceState",
                        "", "void"), 38


        ); }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(DrugActivity_.joinPoint53, this, this, savedInstanceState);
        trackOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Logs the start of onCreate and how long it took
    private static final Object trackOnCreate(DrugActivity_ _this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint aspectPoint){

        String classMethod = aspectPoint.getSignature().getDeclaringTypeName();

        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);

        // The indent was taken at the old depth, and the depth is lowered again after the inner
        // call returns.
        CreateTrackAspect.depth++;

        Date before = new Date();

        String str = DateUtils2.formatMillis(before);

        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indent, classMethod, str), 6);

        onCreateWithNotifier(_this, savedInstanceState, aspectPoint);

        Date next = new Date();

        str = DateUtils2.formatMillis(next);

        // Elapsed milliseconds are next minus before: a before of 5000 and a next of 5030 log 30.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
                indent, classMethod, str,
                next.getTime() - before.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateWithNotifier(DrugActivity_ _this, Bundle savedInstanceState, JoinPoint jp) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);

        // Empty here, so this class adds nothing to its notifier before the base onCreate runs.
        _this.registerViewListener(savedInstanceState);

        _this.superOnCreate(savedInstanceState);

        // Puts back whichever notifier was current before the swap.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    private void registerViewListener(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This class registers no listener, so this notification reaches only listeners that other
        // code added while the notifier was current.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static DrugActivityIntentBuilder intent(Context context) {
        return new DrugActivityIntentBuilder(context);
    }

    public static DrugActivityIntentBuilder intent(Fragment fragment) {
        return new DrugActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a back press with no repeat calls onBackPressed; the event is then passed
        // to super in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;

                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showDrugs(ListView listView, List<Drug.DrugItem> drugs) {
        // Posted with the list view and items, so the base showDrugs runs later on the UI thread.
        handler.post(new DrugActivityListRunnable(this, listView, drugs));
    }

    void superShowDrugs(ListView listView, List drugs) {
        // Package-private, so classes in this package can reach the base showDrugs that the
        // override replaces with a post.
        super.showDrugs(listView, drugs);
    }

    @Override
    public void showLoading() {
        // Deferred to a later main-loop pass, even when already called on the UI thread.
        handler.post(new DrugActivityRefreshRunnable(this));
    }

    void superShowLoading() {
        super.showLoading();
    }

    @Override
    public void showError(String message) {
        handler.post(new DrugActivityMessageRunnable(this, message));
    }

    void superShowError(String message) {
        super.showError(message);
    }

    @Override
    public void initJoinPoints() {
        // Posts a DrugActivityTitlesRunnable instead of calling the base initJoinPoints directly,
        // so that work runs on a later main-loop pass.
        handler.post(new DrugActivityTitlesRunnable(this));
    }

    void superInitJoinPoints() {
        super.initJoinPoints();
    }

    @Override
    public void getCount2() {
        // Hands a DrugActivityBackgroundTask to BackgroundExecutor instead of the main-looper
        // handler, so this work is kept off the posting path the display calls use.
        BackgroundExecutor.execute(new DrugActivityBackgroundTask(this, "", 0, ""));
    }

    void superGetCount2() {
        super.getCount2();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static {
        // Runs at class load, so joinPoint53 is ready before any onCreate.
        initJoinPoints9();
    }
}
