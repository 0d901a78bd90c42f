/*
 * Adds view lookup, tab binding and timed view creation to OnlineStudyFragment. onCreate registers
 * this fragment with its own notifier, and onCreateView runs through a timing wrapper that stores
 * the inflated root. onViewCreated then fires the notifier, which calls onViewChanged to find the
 * tabs through findViewById on that stored root. newBuilder returns a builder that creates
 * instances with arguments.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnlineStudyFragment2 extends OnlineStudyFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private View rootView;

  public static OnlineStudyFragmentBuilder newBuilder() {
    return new OnlineStudyFragmentBuilder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this fragment's notifier before registering and restores the previous one
    // afterwards, so registration lands on viewNotifier and other fragments' notifiers are left as
    // they were.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no root, so every lookup returns null.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  // onCreateView is wrapped by the CreateTrackAspect advice, which logs how long it takes
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(OnlineStudyFragment2.onCreateViewPart, this, this, new Object[]{ inflater, container, savedInstanceState });
    return (View)traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
  }

  /**
   * Logs a start line, runs createView, then logs the end time and the elapsed milliseconds, for
   * example 1042 - 1000 gives 42. The shared depth counter supplies the indent, so a fragment
   * created inside this one prints one level deeper.
   */
  private static final Object traceOnCreateView(OnlineStudyFragment2 ajc$this, LayoutInflater param1, ViewGroup param2, Bundle param3, JoinPoint aspectJoinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint ignoreJoinPoint) {
    String sig = ignoreJoinPoint.getSignature().getDeclaringTypeName();
    String indent = (CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth));
    CreateTrackAspect.depth += 1;
    Date now = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sig, DateUtils2.formatMillis(now)), 6);
    View view = ajc$this.createView(param1, param2, param3, ignoreJoinPoint);
    Date after = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sig, DateUtils2.formatMillis(after), (after.getTime() - now.getTime())), 6);
    CreateTrackAspect.depth -= 1;

    return view;
  }

  private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewPart;

  /**
   * Builds the static join point once, from the static initializer, describing onCreateView's
   * name, parameter types and return type for the aspect's signature lookup.
   */
  private static void initTrace() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentOnlineStudy_.java", OnlineStudyFragment2.class);
    OnlineStudyFragment2.onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentOnlineStudy_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 44);
  }

  static {
    OnlineStudyFragment2.initTrace();
  }

  private View createView(LayoutInflater param1, ViewGroup param2, Bundle param3, JoinPoint aspectJoinPoint) {
    // Keeps the root so that findViewById and onViewChanged can reach views inside it.
    rootView = super.onCreateView(param1, param2, param3);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Clears the root first, so any lookup from here on returns null instead of a view from the
    // destroyed hierarchy.
    rootView = null;
    super.onDestroyView();
  }

  private void registerViewListener(Bundle savedInstanceState) {
    // Registers with whichever notifier is current, which onCreate has just set to viewNotifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass so the stored root is in place; the notifier then calls
    // onViewChanged with this fragment as the view source.
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A tab lookup gives null if the layout lacks that id; all five fields are assigned before
    // setupTabs runs so it sees them.
    interviewTab = (hasViews.findViewById(R.id.interview_tab));
    videoTab = (hasViews.findViewById(R.id.video_tab));
    conferenceTab = (hasViews.findViewById(R.id.conference_tab));
    drugTab = (hasViews.findViewById(R.id.drug_tab));
    guideTab = (hasViews.findViewById(R.id.guide_tab));
    setupTabs();
  }

}
