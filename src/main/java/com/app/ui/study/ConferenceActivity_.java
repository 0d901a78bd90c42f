/*
 * Extends ConferenceActivity with view binding, timing logs around onCreate and main-thread
 * posting of its display calls. onCreate builds an AspectJ join point from the static part
 * prepared at class load and passes it to trackOnCreate, which logs before and after
 * onCreateWithNotifier and tracks nesting in the shared static CreateTrackAspect.depth.
 * onCreateWithNotifier swaps in this activity's notifier, registers the activity as its listener,
 * runs the base onCreate, restores the previous notifier and then sets the pager layout. Each
 * setContentView overload notifies the notifier, so onViewChanged binds the indicator, pager and
 * progress bar and then calls setupViews.
 */
package com.app.ui.study;

import com.app.R;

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

import com.bm.common.Debugger;
import com.bm.data.entity.VideoTitle;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConferenceActivity_ extends ConferenceActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds this instance's view-change listeners; it is the current notifier only while the base
     * onCreate runs.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the display methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set once by the static initializer and shared by every instance when onCreate builds its
     * join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    /** Aspect Oriented Programming  */
    private static void initJoinPoints8(){
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ConferenceActivity_.java", ConferenceActivity_.class);

            joinPoint = factory.makeSJP("method-execution",
                                  factory.makeMethodSig("1", "onCreate", "com.bm.ui.study.ConferenceActivity_", "android.os.Bundle", "savedInstanceState",
                                            "", "void"), 42


                                  ); }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ConferenceActivity_.joinPoint, this, this, savedInstanceState);
    trackOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
}

// Logs the start of onCreate and how long it took
private static final Object trackOnCreate(ConferenceActivity_ _this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint aspectPoint){

    String classMethod = aspectPoint.getSignature().getDeclaringTypeName();

    // The indent is computed from the depth before it is raised; any tracked call made during this
    // onCreate sees the depth one higher.
    String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);

    CreateTrackAspect.depth++;

    Date before = new Date();

    String str = DateUtils2.formatMillis(before);

    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
            indent, classMethod, str), 6);

    onCreateWithNotifier(_this, savedInstanceState, aspectPoint);

    Date next = new Date();

    str = DateUtils2.formatMillis(next);

    // Elapsed time is next minus before in milliseconds: a before of 1000 and a next of 1250 log
    // 250.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
            indent, classMethod, str,
            next.getTime() - before.getTime()), 6);
    // Brings the depth back, so the next top-level onCreate starts from the same level.
    CreateTrackAspect.depth--;
    return null;
}

private static final void onCreateWithNotifier(ConferenceActivity_ _this, Bundle savedInstanceState, JoinPoint jp) {
    // replaceNotifier hands back the notifier that was current, so it can be put back once the
    // base onCreate is done.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);

    // Must run while this activity's notifier is current, so that the listener is added to that
    // notifier.
    _this.registerViewListener(savedInstanceState);

    _this.superOnCreate(savedInstanceState);

    // Restoring here keeps registrations made by later code out of this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);

    // Runs after the swap; the setContentView override notifies the registered listener, which
    // binds the views through onViewChanged.
    _this.setContentView(R.layout.layout_act_viewpager_base);
}

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super ensures the new content is in place when onViewChanged looks up
        // its ids.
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

    public static ConferenceActivityIntentBuilder intent(Context context) {
        return new ConferenceActivityIntentBuilder(context);
    }

    public static ConferenceActivityIntentBuilder intent(Fragment fragment) {
        return new ConferenceActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 does a back press with no repeat call onBackPressed here; in every case
        // the event is still passed to super.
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
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before setupViews, which may use them. An id missing from the layout
        // leaves its field null.
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.pb_bar));
        setupViews();
    }

    @Override
    public void showMessage2(String pattern) {
        // Posting defers the call to a later pass of the main loop, even when the caller is
        // already on the UI thread.
        handler.post(new ConferenceActivityItemRunnable(this, pattern));
    }

    void superShowMessage2(String pattern) {
        // Package-private, so classes in this package can reach the base version that the override
        // above replaces with a post.
        super.showMessage2(pattern);
    }

    @Override
    public void showProgress() {
        handler.post(new ConferenceActivityRunnable(this));
    }

    void superShowProgress() {
        super.showProgress();
    }

    @Override
    public void showMessageRes(int resId) {
        handler.post(new ConferenceActivityPageRunnable(this, resId));
    }

    void superShowMessageRes(int resId) {
        super.showMessageRes(resId);
    }

    @Override
    public void hideProgress() {
        handler.post(new ConferenceRefreshRunnable(this));
    }

    @Override
    public void showTitles(List<VideoTitle> titles) {
        handler.post(new ConferenceListRunnable(this, titles));
    }

    void superShowTitles(List titles) {
        super.showTitles(titles);
    }

    void superHideProgress() {
        super.hideProgress();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static {
        // Runs at class load, so the static join point is set before any onCreate uses it.
        initJoinPoints8();
    }
}
