/*
 * Subclass of VideoListFragment that carries out its threading. showLoading, initJoinPoints and
 * showVideos are posted to a main-looper handler, and loadVideos runs its superclass body on
 * BackgroundExecutor. Because that body calls these overrides, one background load makes three
 * posts to the main thread, run in that order. onCreateView goes through traceCreateView, which
 * logs start and end times indented by nesting depth and stores the root in rootView4 via
 * attachView. findViewById searches that root until onDestroyView clears it.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.VideoItem;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoListGeneratedFragment
        extends VideoListFragment 
        implements HasViews {

    /**
     * Installed as the current notifier only for the length of onCreate, and fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private android.view.View rootView4;
    /**
     * Main-looper handler used by the three UI-thread overrides below.
     */
    private android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Left empty; it is called before super.onCreate.
     */
    private void initFromBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the root stored by onCreateView exists.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] { inflater, viewGroup, savedInstanceState });
    	// The same JoinPoint is also passed cast to ProceedingJoinPoint; traceCreateView reads the
    	// signature from that argument.
    	return (View) traceCreateView(this, inflater, viewGroup, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private final android.view.View superOnCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	// Lets the static attachView call the superclass onCreateView.
    	return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }

    public static StudyFragmentBuilder2 builder() {
    	return new StudyFragmentBuilder2();
    }

    @Override
    public View findViewById(int id) {
        // No root before onCreateView or after onDestroyView, so lookups return null.
        if (rootView4 == null) {
            return null;
        }
        return rootView4.findViewById(id);
    }	 

    @Override
    public void onDestroyView() {
    	// Cleared before super, so lookups during teardown return null.
    	rootView4 = null;
        super.onDestroyView();
    }	

    private static final android.view.View attachView(VideoListGeneratedFragment host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint) {
    	host.rootView4 = host.superOnCreateView(inflater, viewGroup, savedInstanceState);
    	return host.rootView4;
    }

    private static final Object traceCreateView(VideoListGeneratedFragment host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint call) {
    	String temp = call.getSignature().getDeclaringTypeName();
    	// depth is shared static state: it is raised for the duration of attachView so nested
    	// creations log one indent deeper, then lowered again.
    	String spaceStr = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
    	CreateTrackAspect.depth++;
    	Date before = new Date();
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", spaceStr, temp, DateUtils2.formatMillis(before)), 6);
    	View view = attachView(host, inflater, viewGroup, savedInstanceState, call);
    	Date after = new Date();
    	// The elapsed milliseconds are after minus before; for example, 2000 and 2015 give 15.
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", spaceStr, temp, DateUtils2.formatMillis(after), after.getTime() - before.getTime()), 6);
    	CreateTrackAspect.depth--;
    	return view;
    }

    @Override
    public void showLoading() {
        // Posted even when already on the main thread, so the superclass body always runs later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoListGeneratedFragment.super.showLoading();
            }

        }
        );
    }

    @Override
    public void initJoinPoints() {
        // Completes the list refresh on the main thread; loadVideos reaches this from a worker
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoListGeneratedFragment.super.initJoinPoints();
            }

        }
        );
    }

    @Override
    public void showVideos(final java.util.List<VideoItem> items, final boolean more) {
        // The parameters are final so the Runnable can capture them for the later call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoListGeneratedFragment.super.showVideos(items, more);
            }

        }
        );
    }

    @Override
    public void loadVideos(final boolean more) {
        // The Task gets an empty id, zero delay and an empty serial; the fetch and parse run off
        // the UI thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    VideoListGeneratedFragment.super.loadVideos(more);
                } catch (Throwable e) {
                    // Errors from the load go to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Lets the helper classes reach the superclass methods, which they cannot call directly.
     */
    void superInitJoinPoints() {
        super.initJoinPoints();
    }

    /**
     * Runs the superclass body directly on the calling thread, without the executor.
     */
    void superLoadVideos(boolean more) {
        super.loadVideos(more);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewJoinPoint;

    private static void initJoinPoints15() {
    	org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("FragmentVieoList_.java", VideoListGeneratedFragment.class);
    	// The last argument to makeSJP is the source line recorded for the join point.
    	onCreateViewJoinPoint = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1","onCreateView", "com.bm.ui.study.FragmentVieoList_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 49);
    }
    static {
    	initJoinPoints15();
    }
}
