/*
 * Extends ExchangeMoneyActivity so that its onCreate is timed and logged, its views are bound from
 * the layout, and revenue loading and display run on suitable threads. traceOnCreate logs around
 * callOnCreate, which registers this activity with its own notifier, runs the superclass onCreate
 * and sets the layout. The setContentView overloads then notify, so onViewChanged fills the radio
 * group, amount input, two text views and the button before calling initViews. loadRevenue hands a
 * task to BackgroundExecutor, and showRevenue posts the received RevenueTotal to the main thread
 * in a runnable.
 */
package com.bm.ui.account;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.data.entity.RevenueTotal;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExchangeMoneyActivity_ extends ExchangeMoneyActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Built once in the static initializer; every join point created in onCreate refers to it.
   */
  private static JoinPoint.StaticPart staticPart;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper so showRevenue can be called from a background thread and still queue
   * its work on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  static
  {
    initJoinPoint();
  }

  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("ExchangeMoneyActivity_.java", ExchangeMoneyActivity_.class);
    staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.account.ExchangeMoneyActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
  }

  public static ExchangeMoneyIntentBuilder builder(Context paramContext)
  {
    return new ExchangeMoneyIntentBuilder(paramContext);
  }

  public static ExchangeMoneyIntentBuilder builder(Fragment paramFragment)
  {
    return new ExchangeMoneyIntentBuilder(paramFragment);
  }

  private void callOnCreate(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // The notifier current before the swap is saved and restored after super.onCreate, so this
    // activity's notifier is current only for registration and the superclass onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // The fields bound in onViewChanged stay unassigned until this call, so the superclass
    // onCreate above runs without them.
    setContentView(R.layout.layout_act_exchange);
  }

  private static final Object traceOnCreate(ExchangeMoneyActivity_ paramExchangeMoneyActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    String str2 = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    // Raising depth before the call makes any traced onCreate nested inside log with a deeper
    // indent; it is lowered only after a normal return.
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    paramExchangeMoneyActivity_.callOnCreate(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // Duration is the end Date minus the start Date in milliseconds, e.g. 2000 minus 1950 gives
    // 50.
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
    // For SDK levels below 5, the first press of key code 4 (KeyEvent.KEYCODE_BACK) also triggers
    // onBackPressed; repeats do not.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // this is both the executing object and the target, and the bundle is the one argument
    // recorded.
    JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Each field gets the view with that id from the layout just set, or null if the layout lacks
    // it.
    this.paymentTypeGroup = ((RadioGroup)paramHasViews.findViewById(R.id.group_way));
    this.amountInput = ((EditText)paramHasViews.findViewById(R.id.et_money));
    this.balanceView = ((TextView)paramHasViews.findViewById(R.id.tip));
    this.withdrawButton = ((Button)paramHasViews.findViewById(R.id.btn_next));
    this.hintView = ((TextView)paramHasViews.findViewById(R.id.alert));
    initViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void showRevenue(RevenueTotal paramRevenueTotal)
  {
    // Returns before the runnable runs; the RevenueTotal passed in is used later on the main
    // thread.
    this.handler.post(new ExchangeRevenueRunnable(this, paramRevenueTotal));
  }

  @Override
  public void loadRevenue()
  {
    BackgroundExecutor.execute(new ExchangeMoneyTask(this, "", 0, ""));
  }

  // Entry points for the posted runnables to reach the superclass implementations
  static void callSuperLoadRevenue(ExchangeMoneyActivity_ paramExchangeMoneyActivity_)
  {
    paramExchangeMoneyActivity_.superLoadRevenue();
  }

  static void callSuperShowRevenue(ExchangeMoneyActivity_ paramExchangeMoneyActivity_, RevenueTotal paramRevenueTotal)
  {
    paramExchangeMoneyActivity_.superShowRevenue(paramRevenueTotal);
  }

  /**
   * super.loadRevenue is reachable only from inside this class, so this wrapper and
   * superShowRevenue give the static callSuper methods a path to the superclass code the overrides
   * replace.
   */
  private void superLoadRevenue()
  {
    super.loadRevenue();
  }

  private void superShowRevenue(RevenueTotal paramRevenueTotal)
  {
    super.showRevenue(paramRevenueTotal);
  }
}
