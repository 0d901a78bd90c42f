/*
 * Subclass of ConferenceListFragment that runs its UI updates on the main thread, runs loading on
 * a background executor, and logs timing around view creation. onCreateView builds a JoinPoint and
 * passes it to traceCreateView. traceCreateView logs before and after calling attachView, which
 * stores the inflated root in rootView3. findViewById searches that root until onDestroyView
 * clears it. showProgress3, completeRefresh and showItems post their superclass call to a
 * main-looper handler, while loadData runs the superclass call through BackgroundExecutor. The
 * static initializer must set onCreateViewJoinPoint before the first onCreateView.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.ConferenceItem;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConferenceListFragment2
        extends ConferenceListFragment 
        implements HasViews {

    /**
     * This notifier is installed as the current one only during onCreate, and it fires in
     * onViewCreated, so listeners registered during creation receive this fragment's views.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private android.view.View rootView3;
    /**
     * Bound to the main looper, so Runnables posted from worker threads run on the UI thread.
     */
    private android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; it is put back after
        // super.onCreate so the swap stays local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Left empty; it is called before super.onCreate, where listener registration or field setup
     * would go.
     */
    private void initFromBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view hierarchy exists when listeners look views up.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	// The argument array follows the parameter order recorded in onCreateViewJoinPoint:
    	// inflater, container, savedInstanceState.
    	JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] { inflater, viewGroup, savedInstanceState });
    	// The same JoinPoint object is passed twice, once as JoinPoint and once cast to
    	// ProceedingJoinPoint; traceCreateView reads the signature from the cast one.
    	return (View) traceCreateView(this, inflater, viewGroup, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Gives the static attachView a way to reach the superclass onCreateView, since a static
     * method cannot use super.
     */
    private final android.view.View superOnCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }

    public static ConferenceListFragmentBuilder builder() {
    	return new ConferenceListFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so a lookup returns null
        // instead of throwing.
        if (rootView3 == null) {
            return null;
        }
        return rootView3.findViewById(id);
    }	 

    @Override
    public void showProgress3() {
        // The call is posted rather than run inline, so the method returns at once and the
        // superclass body runs later on the main thread, even when the caller is already on it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConferenceListFragment2.super.showProgress3();
            }

        }
        );
    }

    @Override
    public void completeRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConferenceListFragment2.super.completeRefresh();
            }

        }
        );
    }

    @Override
    public void showItems(final java.util.List<ConferenceItem> conferences, final boolean refresh) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConferenceListFragment2.super.showItems(conferences, refresh);
            }

        }
        );
    }

    @Override
    public void loadData(final boolean refresh) {
        // The Task gets an empty id, zero delay and an empty serial; the superclass loadData runs
        // off the UI thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ConferenceListFragment2.super.loadData(refresh);
                } catch (Throwable e) {
                    // Anything thrown while loading goes to the default uncaught-exception handler
                    // instead of disappearing with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onDestroyView() {
    	// Cleared before super, so findViewById already returns null during teardown.
    	rootView3 = null;
        super.onDestroyView();
    }	

    private static final android.view.View attachView(ConferenceListFragment2 host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint) {
    	host.rootView3 = host.superOnCreateView(inflater, viewGroup, savedInstanceState);
    	return host.rootView3;
    }

    /**
     * CreateTrackAspect.depth is shared static state. A call made at depth 0 logs with the indent
     * for 0 and raises depth to 1 while the view is built, so a nested onCreateView logs one level
     * deeper. Depth then drops back to 0.
     */
    private static final Object traceCreateView(ConferenceListFragment2 host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint call) {
    	String temp = call.getSignature().getDeclaringTypeName();
    	String spaceStr = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
    	CreateTrackAspect.depth++;
    	Date before = new Date();
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", spaceStr, temp, DateUtils2.formatMillis(before)), 6);
    	View view = attachView(host, inflater, viewGroup, savedInstanceState, call);
    	Date after = new Date();
    	// The elapsed time is after minus before in milliseconds; for example, timestamps 1000 and
    	// 1042 log 42.
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", spaceStr, temp, DateUtils2.formatMillis(after), after.getTime() - before.getTime()), 6);
    	CreateTrackAspect.depth--;
    	return view;
    }

    /**
     * Assigned once, by the static block below.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewJoinPoint;

    private static void initJoinPoints14() {
    	org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("FragmentConferenceList_.java", ConferenceListFragment2.class);
    	// The last argument to makeSJP is the source line recorded for the join point.
    	onCreateViewJoinPoint = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1","onCreateView", "com.bm.ui.study.FragmentConferenceList_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 49);
    }
    static {
    	initJoinPoints14();
    }
}
