/*
 * Concrete ConferenceTwoFragment that supplies its presenter, looks up its views and times view
 * creation. onCreate registers this fragment for view-change notice and sets the presenter;
 * onCreateView goes through traceCreateView, which logs around the real inflation and keeps the
 * root view; onViewCreated then fires onViewChanged, which binds the recycler, empty view and
 * refresh layout and only then runs setupViews and initViews. findViewById reads from the kept
 * root view, so lookups work only between onCreateView and onDestroyView.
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
import com.bm.presentation.paging.ContextBoundPageLoadPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentConferenceListNew_ extends ConferenceTwoFragment implements HasViews, OnViewChangedListener {

	/**
	 * Static description of onCreateView, built once in the static block and reused for each join
	 * point.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart tracer = null;
	private View rootView;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	static {
		initTrace();
	}

	private static void initTrace() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentConferenceListNew_.java", FragmentConferenceListNew_.class);
		tracer = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.study.FragmentConferenceListNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 动态插入代码,记录创建时间
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(tracer, this, this, new Object[]{inflater, container, savedInstanceState});
		return (View) traceCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment's own notifier is installed only while registering, then the previous one
		// is restored, so the registration lands here and not elsewhere.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * Log lines are indented by the current nesting depth, which is raised around the call so
	 * nested creations indent further; elapsed time is end minus start, so starting at 100 ms and
	 * ending at 130 ms logs 30.
	 */
	private static final Object traceCreateView(FragmentConferenceListNew_ target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
		String methodPath = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date startTime = new Date();
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodPath, DateUtils2.formatMillis(startTime)), 6);
		View result = callSuperOnCreateView(target, inflater, container, savedInstanceState, proceedingJoinPoint);
		Date endTime = new Date();
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodPath, DateUtils2.formatMillis(endTime), (long) (endTime.getTime() - startTime.getTime())), 6);
		CreateTrackAspect.depth--;
		return result;
	}

	@Override
	public View findViewById(int id) {
		// Returns null before the view is created and after it is destroyed.
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	private static final View callSuperOnCreateView(FragmentConferenceListNew_ fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
		fragment.rootView = fragment.superOnCreateView(inflater, container, savedInstanceState);
		return fragment.rootView;
	}

	@Override
	public void onDestroyView() {
		// Cleared first so lookups made during teardown return null instead of reaching the old
		// hierarchy.
		rootView = null;
		super.onDestroyView();
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Replaces the injected presenter with one bound to the hosting activity, before
		// super.onCreate runs.
		presenter = ContextBoundPageLoadPresenter.create(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		notifier.notifyViewChanged(this);
	}

	public static FragmentConferenceListNewBuilder builder() {
		return new FragmentConferenceListNewBuilder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycleView));
		emptyView = hasViews.findViewById(R.id.emptyMessageRootView);
		refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.refreshView));
		// Fields are assigned first so initViews' bindRefreshMode finds refreshLayout.
		setupViews();
		initViews();
	}

	private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
