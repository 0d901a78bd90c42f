/*
 * Wraps InterviewListFragment with view lookup, lifecycle wiring and thread hand-offs. onCreate
 * registers the fragment on its own OnViewChangedNotifier. onCreateView inflates through the
 * superclass inside a timing log and keeps the root. onViewCreated then fires onViewChanged, which
 * binds the list and progress bar and calls initLayout. Display methods are reposted to the main
 * thread, while loadInterviewItems and bannerHeight run their superclass versions on
 * BackgroundExecutor.
 */
package com.app.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.Interview;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InterviewFirstFragmentImpl extends InterviewListFragment implements HasViews, OnViewChangedListener {

  /**
   * This is the inflated root that findViewById searches; it is null before onCreateView and after
   * onDestroyView, and during those times every lookup yields null.
   */
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * The handler is tied to the main looper, so every runnable posted here runs on the UI thread
   * whichever thread posted it.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public View onCreateView(final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState) {
    // The join point is built from the static part prepared in the class initializer and passed as
    // both JoinPoint and ProceedingJoinPoint to the timing wrapper.
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
    return (android.view.View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
  }

  /**
   * Writes one log line before and one after inflation, each indented by the shared static depth;
   * the second line adds the elapsed milliseconds, so a start of 1000 and an end of 1030 reports
   * 30.
   */
  private static final java.lang.Object traceOnCreateView(final InterviewFirstFragmentImpl that, final android.view.LayoutInflater inflater, final android.view.ViewGroup container, final android.os.Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint pjp) {
    String methodName=pjp.getSignature().getDeclaringTypeName();
    String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
    // Raising depth for the duration of the call makes any tracked inflation nested inside it log
    // one level deeper.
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
  public void onCreate(final android.os.Bundle savedInstanceState) {
    // registerOnViewChangedListener adds to whichever notifier is current, so viewNotifier is made
    // current around registration and the previous one is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    // This also reads the window manager from getActivity(), so the fragment must already be
    // attached.
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
    // Storing the root is what lets onViewChanged resolve its views through findViewById.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    rootView = null;
    super.onDestroyView();
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    windowManager = (android.view.WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
  }

  @Override
  public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewNotifier.notifyViewChanged(this);
  }

  /**
   * This must stay above the static block: static initializers run in textual order, so this null
   * is assigned first and initJoinPoints then overwrites it.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewStaticPart = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("InterviewFirstFragment_.java", InterviewFirstFragmentImpl.class);
    onCreateViewStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.study.InterviewFirstFragment_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 55);
  }

  public static InterviewFirstFragmentNewBuilder2 newBuilder() {
    return new InterviewFirstFragmentNewBuilder2();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // initLayout runs only after both fields are assigned from the stored root.
    listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_pull_down));
    loadingBar = ((ProgressBar) hasViews.findViewById(R.id.idLoadingProgressBar));
    initLayout();
  }

  @Override
  public void showError(final java.lang.String message) {
    // Posting defers the superclass call to a later main-loop turn even on the UI thread, so it
    // never runs synchronously; every display override below does the same.
    handler.post(() -> InterviewFirstFragmentImpl.super.showError(message));
  }

  @Override
  public void hideLoading() {
    handler.post(() -> InterviewFirstFragmentImpl.super.hideLoading());
  }

  @Override
  public void showErrorRes(final int resId) {
    handler.post(() -> InterviewFirstFragmentImpl.super.showErrorRes(resId));
  }

  @Override
  public void showLoading() {
    handler.post(() -> InterviewFirstFragmentImpl.super.showLoading());
  }

  @Override
  public void showHeaders(final java.util.List<StudyViewpagerHeader> headers) {
    handler.post(() -> InterviewFirstFragmentImpl.super.showHeaders(headers));
  }

  @Override
  public void showLoading2() {
    handler.post(() -> InterviewFirstFragmentImpl.super.showLoading2());
  }

  @Override
  public void buildDots() {
    handler.post(() -> InterviewFirstFragmentImpl.super.buildDots());
  }

  @Override
  public void showHeaderItems(final java.util.List<StudyViewpagerHeader> headerItems) {
    handler.post(() -> InterviewFirstFragmentImpl.super.showHeaderItems(headerItems));
  }

  @Override
  public void showInterviewItems(final java.util.List<Interview.InterviewItem> datas, final boolean isHead) {
    handler.post(() -> InterviewFirstFragmentImpl.super.showInterviewItems(datas,isHead));
  }

  @Override
  public void loadInterviewItems(final boolean isActive) {
    // The caller returns at once; the task carries isActive and calls superLoadInterviewItems on a
    // background thread, as RefreshDataTask does for bannerHeight.
    BackgroundExecutor.execute(new SetLoadingTask(this, "", 0, "", isActive));
  }

  @Override
  public void bannerHeight() {
    BackgroundExecutor.execute(new RefreshDataTask(this, "", 0, ""));
  }

  /**
   * super calls can only be made from inside this class, so these package-private bridges let the
   * background tasks reach the InterviewListFragment versions.
   */
  void superLoadInterviewItems(boolean isActive) {
    super.loadInterviewItems(isActive);
  }

  void superBannerHeight() {
    super.bannerHeight();
  }
}
