/*
 * Adds view lookup, click wiring and timed view creation to OrderTypeFragmentBase. onCreate
 * registers this fragment with its own notifier, and onCreateView runs through a timing wrapper
 * that stores the inflated root. onViewCreated fires the notifier, which calls onViewChanged.
 * onViewChanged attaches a listener to each order row found, and every listener routes back to
 * bindHeader; it then calls showProgress to set up the header.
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

public final class OrderTypeFragment extends OrderTypeFragmentBase implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private View rootView;

  public static OrderTypeFragmentBuilder newBuilder() {
    return new OrderTypeFragmentBuilder();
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
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(OrderTypeFragment.onCreateViewPart, this, this, new Object[]{ inflater, container, savedInstanceState });
    return (View)traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
  }

  /**
   * Logs a start line, runs createView, then logs the end time and the elapsed milliseconds,
   * computed as after minus now.
   */
  private static final Object traceOnCreateView(OrderTypeFragment ajc$this, LayoutInflater param1, ViewGroup param2, Bundle param3, JoinPoint aspectJoinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint ignoreJoinPoint) {
    String sig = ignoreJoinPoint.getSignature().getDeclaringTypeName();
    String indent = (CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth));
    // Incremented before the call and decremented after it, so a fragment created inside this one
    // logs with one more indent level.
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
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentOrderType_.java", OrderTypeFragment.class);
    OrderTypeFragment.onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentOrderType_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 45);
  }

  static {
    OrderTypeFragment.initTrace();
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
    // Rows missing from the layout are skipped by the null checks; each row that is present gets a
    // listener that calls bindHeader with the clicked view.
    View view_ll_order_free = hasViews.findViewById(R.id.ll_order_free);
    if (view_ll_order_free != null) {
      view_ll_order_free.setOnClickListener(new FreeOrderClickListener(this));
    }
    View view_ll_order_spec = hasViews.findViewById(R.id.ll_order_spec);
    if (view_ll_order_spec != null) {
      view_ll_order_spec.setOnClickListener(new SpecOrderClickListener(this));
    }
    View view_ll_order_call = hasViews.findViewById(R.id.ll_order_call);
    if (view_ll_order_call != null) {
      view_ll_order_call.setOnClickListener(new CallOrderClickListener(this));
    }
    View view_rl_order_reserve_setup = hasViews.findViewById(R.id.rl_order_reserve_setup);
    if (view_rl_order_reserve_setup != null) {
      view_rl_order_reserve_setup.setOnClickListener(new ReserveSetupClickListener(this));
    }
    View view_rl_order_visit_times = hasViews.findViewById(R.id.rl_order_visit_times);
    if (view_rl_order_visit_times != null) {
      view_rl_order_visit_times.setOnClickListener(new VisitTimesClickListener(this));
    }
    // Header setup comes last, after every lookup; it is the base class's AfterViews method,
    // called here directly.
    showProgress();
  }

}
