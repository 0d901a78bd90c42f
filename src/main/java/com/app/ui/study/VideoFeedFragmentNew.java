/*
 * Subclass of VideoFeedFragment that binds its views by id and replaces the presenter while the
 * fragment is being created. During onCreate it registers itself with its own notifier and builds
 * the presenter with ContextBoundAppPresenter. onViewCreated fires that notifier, which calls
 * onViewChanged to look up the refresh layout, list and empty view and then run setupViews and
 * initViews. onCreateView is wrapped by traceCreateView, which logs timing and stores the root in
 * rootView for findViewById until onDestroyView clears it.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ContextBoundAppPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoFeedFragmentNew
        extends VideoFeedFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private android.view.View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initFromBundle goes to whichever notifier is current, so installing this
        // one first makes it the one that holds this fragment as a listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the previous notifier so it is not left as the current one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // Has to happen while viewChangedNotifier is installed; otherwise onViewChanged would
        // never be called for this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Replaces the @Bean presenter with one bound to the host activity; this runs in onCreate,
        // when the fragment is already attached.
        presenter = ContextBoundAppPresenter.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is what triggers onViewChanged, after onCreateView has stored the root that
        // findViewById searches.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] { inflater, viewGroup, savedInstanceState });
    	// The JoinPoint is passed twice, once cast to ProceedingJoinPoint, which is where
    	// traceCreateView reads the signature.
    	return (View) traceCreateView(this, inflater, viewGroup, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Lets the static attachView call the superclass onCreateView, which a static method cannot
     * reach through super.
     */
    private final android.view.View superOnCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    	return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }

    public static VideoFeedFragmentBuilder builder() {
    	return new VideoFeedFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        // With no root yet, or after onDestroyView, lookups return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }	 

    @Override
    public void onDestroyView() {
    	// Cleared before super, so lookups during teardown find nothing.
    	rootView = null;
        super.onDestroyView();
    }	

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in the layout from super.onCreateView; a missing id leaves the
        // field null, and initViews later reads refreshLayout.
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.refresh_layout));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.list_container));
        emptyView = hasViews.findViewById(R.id.empty);
        // Order matters: fields first, then setupViews, then initViews, which uses refreshLayout
        // and the adapter.
        setupViews();
        initViews();
    }

    private static final android.view.View attachView(VideoFeedFragmentNew host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint) {
    	host.rootView = host.superOnCreateView(inflater, viewGroup, savedInstanceState);
    	return host.rootView;
    }

    private static final Object traceCreateView(VideoFeedFragmentNew host, LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint call) {
    	String temp = call.getSignature().getDeclaringTypeName();
    	// depth is shared static state. At depth 0 the logs use the indent for 0 and depth becomes
    	// 1 while the view is built, so nested creations log one level deeper. Depth is then
    	// decremented again.
    	String spaceStr = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
    	CreateTrackAspect.depth++;
    	Date before = new Date();
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", spaceStr, temp, DateUtils2.formatMillis(before)), 6);
    	View view = attachView(host, inflater, viewGroup, savedInstanceState, call);
    	Date after = new Date();
    	// Logs after minus before in milliseconds; for example, 5000 and 5120 give 120.
    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", spaceStr, temp, DateUtils2.formatMillis(after), after.getTime() - before.getTime()), 6);
    	CreateTrackAspect.depth--;
    	return view;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewJoinPoint;

    private static void initJoinPoints() {
    	org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("FragmentVideoListNew_.java", VideoFeedFragmentNew.class);
    	// The last argument to makeSJP is the source line recorded for this join point.
    	onCreateViewJoinPoint = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1","onCreateView", "com.bm.ui.study.FragmentVideoListNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }
    static {
    	initJoinPoints();
    }
}
