/*
 * Extends StudyDetailActivity with a timed onCreate and view binding, but no thread dispatch.
 * onCreate hands a join point to aroundOnCreate, which logs around onCreateWithNotifier. After
 * creation, that method sets the study-detail layout, and the notification makes onViewChanged
 * bind the progress bar and web view and call initViews.
 */
package com.app.ui.study;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public  final class StudyDetailActivity_
    extends StudyDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared static part, set in the static initializer before any onCreate uses it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory localAspectFactory = new Factory("StudyDetailActivity_.java", StudyDetailActivity_.class);
        onCreateJoinPoint = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.study.StudyDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    public static StudyDetailActivityBuilder builder(Context context) {
        return new StudyDetailActivityBuilder(context);
    }

    public static StudyDetailActivityBuilder builder(Fragment fragmentSupport) {
        return new StudyDetailActivityBuilder(fragmentSupport);
    }

    /**
     * Logs entry at the current depth's indent, runs creation one level deeper, and logs the exit
     * with elapsed milliseconds. For example, timestamps 700 and 745 give 45. It then restores
     * depth and returns null.
     */
    private static final Object aroundOnCreate(StudyDetailActivity_ this1, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
        Signature tSign = joinPoint.getSignature();
        String methodName = tSign.getName();
        String indent = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, methodName, DateUtils2.formatMillis(before)
        }), 6);
        this1.onCreateWithNotifier(savedInstanceState, joinPoint);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, methodName, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - before.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below API level 5, a first back-key press (code 4, repeat 0) calls onBackPressed; the
        // superclass handles the key in all cases.
        if ((SdkVersionHelper.getSdkInt() < 5) && (i == 4) && (keyevent.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A fresh join point per call, built from the shared static part with this activity and
        // the bundle.
        JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        CreateTrackAspect aspectOf = CreateTrackAspect.getInstance();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) thisJoinPoint;
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, aspectOf, joinPoint);
    }

    private void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Registration must happen while this notifier is current so that the activity listens on
        // it.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        // Set after creation and after restoring the notifier; it still reaches onViewChanged
        // because setContentView notifies the instance field.
        setContentView(R.layout.layout_act_studydetail);
    }

    private void registerListeners(Bundle bundle) {
        // Adds this activity as the only listener this class registers.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int i) {
        // Each overload calls onViewChanged after the layout is set, so bindings follow any later
        // layout change too.
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasviews) {
        // Views missing from the layout leave these fields null; initViews runs only after both
        // are assigned.
        progressBar = (ProgressBar)hasviews.findViewById(R.id.pb);
        webView = (WebView)hasviews.findViewById(R.id.webView);
        initViews();
    }

    static {
        // Runs once at class load to prepare onCreateJoinPoint.
        initJoinPoints();
    }
}
