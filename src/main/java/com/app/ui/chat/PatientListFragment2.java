/*
 * Subclass of PatientListFragment that binds its views and times onCreateView. onCreate swaps in
 * this fragment's notifier and registers it as listener, so once the parent creates the view,
 * onViewCreated fires onViewChanged, which looks up the search button, progress bar, click target
 * and list and then shows progress. onCreateView goes through trackCreateView, which logs before
 * and after the parent's onCreateView with the elapsed milliseconds and keeps rootView for
 * findViewById until onDestroyView clears it.
 */
package com.app.ui.chat;

import com.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class PatientListFragment2
  extends PatientListFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Static description of the onCreateView join point, set once by the static initializer and
   * shared by all instances.
   */
  private static JoinPoint.StaticPart createViewStaticPart = null;
  private View rootView;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("FragmentPatientList_.java", PatientListFragment2.class);
    createViewStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.chat.FragmentPatientList_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
  }
  
  // onCreateView runs through the CreateTrackAspect timing advice
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A fresh join point per call carries this fragment and the three arguments to the timing
    // wrapper.
    JoinPoint localJoinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[] { paramLayoutInflater, paramViewGroup, paramBundle });
    return (View)trackCreateView(paramLayoutInflater, paramViewGroup, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is saved and restored after super.onCreate, so only listeners
    // registered during this onCreate attach to this fragment's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerViewListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  private final Object trackCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramaop, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // depth is a static counter shared across tracked calls: it sets the log indent and is raised
    // before the nested call and lowered after, so nested creations print one level deeper.
    String str2 = CreateTrackAspect.indentOf(paramaop, CreateTrackAspect.depth);
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    View localView = callSuperOnCreateView(paramLayoutInflater, paramViewGroup, paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // Elapsed time is the difference of the two Date timestamps in milliseconds; for example, 1000
    // and 1042 log 42.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { str2, str1, DateUtils2.formatMillis(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime()) }), 6);
    CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
    return localView;
  }
  
  public View findViewById(int paramInt)
  {
    // Before onCreateView and after onDestroyView there is no root view, so lookups return null
    // instead of throwing.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  private View callSuperOnCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView;
  }
  
  public void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }
  
  private void registerViewListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.notifier.notifyViewChanged(this);
  }
  
  public static PatientListFragmentBuilder builder()
  {
    return new PatientListFragmentBuilder();
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    // Looks the views up on the HasViews passed in, which is this fragment, so it relies on
    // rootView being set by onCreateView first.
    this.button = ((Button)paramHasViews.findViewById(R.id.searchBtn));
    this.progressBar = ((ProgressBar)paramHasViews.findViewById(R.id.bar));
    this.clickTarget = paramHasViews.findViewById(R.id.c_search);
    this.listView = ((ExpandableListView)paramHasViews.findViewById(R.id.el_list));
    showProgress();
  }
}
