/*
 * Concrete InterviewFirstFragmentNew that supplies view lookup and lifecycle wiring. onCreate
 * builds the paged-list presenter and registers the fragment on its own OnViewChangedNotifier.
 * onCreateView inflates through the superclass inside a timing log and stores the root.
 * onViewCreated then triggers onViewChanged, which binds the refresh layout, list and empty view,
 * runs setupViews and finally initViews. The presenter therefore exists before initViews hands it
 * the model.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ContextPagedListPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InterviewFirstFragmentNewImpl extends InterviewFirstFragmentNew implements HasViews, OnViewChangedListener {

  /**
   * This is null outside the span from onCreateView to onDestroyView, and during that time
   * findViewById returns null for every id.
   */
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public View onCreateView(final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
    return (android.view.View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
  }

  @Override
  public void onCreate(final android.os.Bundle savedInstanceState) {
    // Registration only reaches viewNotifier while it is current, so the swap wraps
    // registerViewListener and is undone after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Each log line is indented by the shared static depth, which stays raised during inflation so
   * nested tracked calls print deeper; the second line adds the elapsed milliseconds from the two
   * timestamps.
   */
  private static final java.lang.Object traceOnCreateView(final InterviewFirstFragmentNewImpl that, final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
    String methodName=pjp.getSignature().getDeclaringTypeName();
    String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    Date ts = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",indent, methodName, DateUtils2.formatMillis(ts)), Log.ERROR);
    View result = that.invokeSuperOnCreateView(inflater, container, savedInstanceState, pjp);
    Date te = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indent, methodName, DateUtils2.formatMillis(te),(te.getTime()-ts.getTime())), Log.ERROR);
    CreateTrackAspect.depth--;
    return result;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "UnusedDeclaration"
  })
  public View findViewById(int id) {
    return (rootView == null ? null : rootView.findViewById(id));
  }

  private View invokeSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The root is cleared before the superclass teardown, so lookups made afterwards return null
    // rather than reaching the old hierarchy.
    rootView = null;
    super.onDestroyView();
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Replaces the injected presenter with one created from the hosting activity, so the fragment
    // must be attached; this happens before initViews calls setModel.
    dataPresenter = ContextPagedListPresenter.create(getActivity());
  }

  @Override
  public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewNotifier.notifyViewChanged(this);
  }

  /**
   * Static initializers run in textual order, so this null is assigned before the static block
   * sets the real value.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewStaticPart = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("InterviewFirstFragmentNew_.java", InterviewFirstFragmentNewImpl.class);
    onCreateViewStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.study.InterviewFirstFragmentNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
  }

  public static InterviewFirstFragmentNewBuilder newBuilder() {
    return new InterviewFirstFragmentNewBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup searches the stored root and gives null for an id missing from it; setupViews
    // runs before initViews, so its work is done when initViews configures the header, list and
    // adapter.
    refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.root_view));
    recyclerView = ((RecyclerView) hasViews.findViewById(R.id.pull_list));
    emptyView = hasViews.findViewById(R.id.emptyView);
    setupViews();

    initViews();
  }
}
