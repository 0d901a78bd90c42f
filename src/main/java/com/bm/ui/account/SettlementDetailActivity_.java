/*
 * Extends ExchangeRecordActivity so that its onCreate is timed and logged and nine text views are
 * bound from the layout whenever one is set. onCreate wraps itself in a join point for
 * traceOnCreate, which logs around callOnCreate; that method registers this activity with its own
 * notifier while the superclass onCreate runs and then sets the layout. Each setContentView
 * overload calls super first so the views exist, then notifies, so onViewChanged can look them up
 * and call initViews. No work is moved to other threads.
 */
package com.bm.ui.account;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettlementDetailActivity_ extends ExchangeRecordActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Built by the static initializer at class load and shared by all instances.
   */
  private static JoinPoint.StaticPart staticPart;
  /**
   * Owned by this activity; the setContentView overloads notify through it even after callOnCreate
   * has restored the previous current notifier.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  static
  {
    initJoinPoint();
  }

  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("SettlementDetailActivity_.java", SettlementDetailActivity_.class);
    staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.account.SettlementDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
  }

  public static SettlementDetailIntentBuilder builder(Context paramContext)
  {
    return new SettlementDetailIntentBuilder(paramContext);
  }

  public static SettlementDetailIntentBuilder builder(Fragment paramFragment)
  {
    return new SettlementDetailIntentBuilder(paramFragment);
  }

  private void callOnCreate(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // The previously current notifier is kept and put back after super.onCreate, so this.notifier
    // is current only while this activity registers and the superclass creates.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerListener(paramBundle);
    // No layout is set yet at this point, so the text view fields this class assigns are still
    // unassigned while the superclass onCreate runs.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Runs after the restore; through the override it binds all text views and then calls
    // getCount2.
    setContentView(R.layout.layout_settlement_detail);
  }

  private static final Object traceOnCreate(SettlementDetailActivity_ paramSettlementDetailActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    String str2 = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    // depth is incremented before and decremented after callOnCreate, so the indent computed just
    // above marks how deeply this onCreate is nested; an exception from callOnCreate leaves it
    // raised.
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    paramSettlementDetailActivity_.callOnCreate(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // The second line adds the elapsed milliseconds, end time minus start time, e.g. 320 for a
    // 320-millisecond onCreate.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { str2, str1, DateUtils2.formatMillis(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime()) }), 6);
    CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
    return null;
  }

  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On SDK levels below 5, the first press of key code 4, KeyEvent.KEYCODE_BACK, is also sent to
    // onBackPressed.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // this is recorded as both executing object and target, and the bundle as the single argument.
    JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // All nine text views are assigned before getCount2, which relies on them for the current
    // layout.
    this.nameView = ((TextView)paramHasViews.findViewById(R.id.name));
    // Each lookup returns null if the current layout has no view with that id.
    this.accountLabel = ((TextView)paramHasViews.findViewById(R.id.tv_account));
    this.bankLabel = ((TextView)paramHasViews.findViewById(R.id.tv_type));
    this.timeView = ((TextView)paramHasViews.findViewById(R.id.time));
    this.holderLabel = ((TextView)paramHasViews.findViewById(R.id.tv_name));
    this.accountView = ((TextView)paramHasViews.findViewById(R.id.account));
    this.bankView = ((TextView)paramHasViews.findViewById(R.id.type_name));
    this.phoneView = ((TextView)paramHasViews.findViewById(R.id.phone));
    this.moneyView = ((TextView)paramHasViews.findViewById(R.id.money));
    initViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Every setContentView rebinds the views and reruns getCount2.
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    // super runs first so the new view is installed before onViewChanged looks up ids in it.
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.notifier.notifyViewChanged(this);
  }
}
