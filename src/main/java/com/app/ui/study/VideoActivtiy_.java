/*
 * Subclass of AcademicVideoActivity that adds view binding, thread dispatch and timing of
 * onCreate. onCreate is wrapped so that log lines record the start, end and duration of creation,
 * while createActivity runs the real setup. Setting the content view notifies onViewChanged, which
 * binds the indicator, pager and progress bar and calls setupViews. The overridden UI methods post
 * runnables to a main-looper Handler, and loadTitles runs as a background task; private super$
 * methods and static access$ bridges give access to the parent implementations.
 */
package com.app.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.VideoTitle;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoActivtiy_ extends AcademicVideoActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Static join point for onCreate, built once in the static initializer and reused on every
     * onCreate call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart methodExecutionPart = null;
    /**
     * Notifier that createActivity installs during super.onCreate and that setContentView fires
     * after each content change.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static {
        initJoinPoints13();
    }

    private static void initJoinPoints13() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VideoActivtiy_.java",
                VideoActivtiy_.class);
        methodExecutionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                                "com.bm.ui.study.VideoActivtiy_",
                                "android.os.Bundle", "savedInstanceState", "",
                                "void"),
                43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries this activity as both this and target, with the bundle as its
        // argument.
        JoinPoint localJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(methodExecutionPart, this, this,
                savedInstanceState);
        traceOnCreate(this, savedInstanceState, localJoinPoint,
                CreateTrackAspect.getInstance(),
                (org.aspectj.lang.ProceedingJoinPoint) localJoinPoint);
    }

    // Logs the start, end and duration of onCreate around the actual creation
    private static final Object traceOnCreate(final VideoActivtiy_ target,
            Bundle savedInstanceState, JoinPoint localJoinPoint,
            CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint localProceedingJoinPoint) {
        // Only the declaring type name is logged, as the label in both lines.
        String methodName = localProceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentOf(aspect,
                CreateTrackAspect.depth);
        // Depth is raised for the call so nested tracked creations log with a deeper indent, then
        // lowered afterwards.
        CreateTrackAspect.depth = (1 + CreateTrackAspect.depth);
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format(
                "%s%s onCreate before call@%s", new Object[] { indent,
                        methodName, DateUtils2.formatMillis(before) }),
                6);
        target.createActivity(savedInstanceState, localProceedingJoinPoint);
        Date after = new Date();
        // Duration is the difference of the two millisecond timestamps; for example, 1500 and 1620
        // log 120.
        Debugger.print("CreateTrackAspect", String.format(
                "%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { indent,
                        methodName, DateUtils2.formatMillis(after),
                        Long.valueOf(after.getTime() - before.getTime()) }),
                6);
        CreateTrackAspect.depth = (-1 + CreateTrackAspect.depth);
        return null;
    }

    /**
     * Package-visible static bridges; each calls the matching private super$ method, so it runs
     * the parent implementation and bypasses this class's posting overrides.
     */
    static void access$3600(VideoActivtiy_ activity) {
        activity.super$showProgress();
    }

    static void access$4100(VideoActivtiy_ activity, int resId) {
        activity.super$showMessageRes(resId);
    }

    static void access$4700(VideoActivtiy_ activity, String message) {
        activity.super$showMessage2(message);
    }

    static void access$5500(VideoActivtiy_ activity, List items) {
        activity.super$showTitles(items);
    }

    static void access$5600(VideoActivtiy_ activity) {
        activity.super$hideProgress();
    }

    static void access$5700(VideoActivtiy_ activity) {
        activity.super$loadTitles();
    }

    private final void createActivity(Bundle savedInstanceState,
            JoinPoint localProceedingJoinPoint) {
        // The previous notifier is swapped out during super.onCreate so registrations go to this
        // activity's notifier, and it is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier);
        // Registering before super.onCreate puts this activity on viewChangedNotifier, which
        // setContentView below fires.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which triggers onViewChanged, so views are bound only after the
        // parent's onCreate has run.
        setContentView(R.layout.activity_video);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView variant notifies listeners after the parent sets the content, so view
     * lookups find the new layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static VideoActivityIntentBuilder intentBuilder(Context context) {
        return new VideoActivityIntentBuilder(context);
    }

    public static VideoActivityIntentBuilder intentBuilder(Fragment supportFragment) {
        return new VideoActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press calls onBackPressed directly; the event is
        // still passed to the parent afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress_container1));
        // setupViews runs only after all three fields are assigned.
        setupViews();
    }

    /**
     * These overrides do not run the parent code directly; each posts a runnable to the
     * main-looper handler, so they can be called from any thread.
     */
    @Override
    public void showMessage2(String message) {
        handler.post(new VideoStringRunnable(this, message));
    }

    @Override
    public void showMessageRes(int resId){
        handler.post(new VideoIntRunnable(this,resId));
    }

    @Override
    public void showProgress() {
        handler.post(new VideoRefreshRunnable(this));
    }

    @Override
    public void hideProgress() {
        handler.post(new VideoReloadRunnable(this));
    }

    @Override
    public void showTitles(List<VideoTitle> items) {
        handler.post(new VideoListRunnable(this, items));
    }

    @Override
    public void loadTitles() {
        // The task is queued on the AndroidAnnotations background executor with empty id and
        // serial strings and no delay.
        BackgroundExecutor.execute(new VideoBackgroundTask(this, "", 0, ""));
    }

    /**
     * Private super$ wrappers reach the parent implementations that these overrides hide; the
     * access$ bridges above call them.
     */
    private void super$showProgress() {
        super.showProgress();
    }

    private void super$showMessageRes(int resId) {
        super.showMessageRes(resId);
    }

    private void super$showMessage2(String message) {
        super.showMessage2(message);
    }

    private void super$showTitles(List items) {
        super.showTitles(items);
    }

    private void super$hideProgress() {
        super.hideProgress();
    }

    private void super$loadTitles() {
        super.loadTitles();
    }

}
