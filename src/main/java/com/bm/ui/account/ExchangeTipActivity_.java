/*
 * Extends WithdrawInfoActivity to time and log its onCreate and to run initViews whenever a layout
 * is set, without binding any view fields or using a handler. onCreate builds a join point and
 * calls traceOnCreate, which logs before and after callOnCreate and keeps the shared depth counter
 * in step. callOnCreate makes this activity's notifier current while registering as its listener
 * and running the superclass onCreate, restores the old notifier, then sets the layout. Each
 * setContentView overload notifies this.notifier, which calls onViewChanged.
 */
package com.bm.ui.account;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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

public final class ExchangeTipActivity_ extends WithdrawInfoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Shared by all instances and set once when the class loads.
   */
  private static JoinPoint.StaticPart staticPart;
  /**
   * Holds this activity as a listener after registerListener, so notifyViewChanged reaches
   * onViewChanged.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  static
  {
    initJoinPoint();
  }

  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("ExchangeTipActivity_.java", ExchangeTipActivity_.class);
    staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.account.ExchangeTipActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
  }

  public static ExchangeTipIntentBuilder builder(Context paramContext)
  {
    return new ExchangeTipIntentBuilder(paramContext);
  }

  public static ExchangeTipIntentBuilder builder(Fragment paramFragment)
  {
    return new ExchangeTipIntentBuilder(paramFragment);
  }

  private void callOnCreate(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // replaceNotifier returns the notifier that was current, which is restored right after
    // super.onCreate so later registrations elsewhere are not sent here.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout is what triggers getCount2 here.
    setContentView(R.layout.layout_act_exchange_tip);
  }

  private static final Object traceOnCreate(ExchangeTipActivity_ paramExchangeTipActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    String str2 = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    // The indent uses the depth on entry; the counter is raised for the call and lowered after, so
    // a run at depth 0 logs with the depth-0 indent and leaves depth at 0.
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    paramExchangeTipActivity_.callOnCreate(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // The reported duration in milliseconds is the second Date's time minus the first's.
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
    // Below SDK level 5, a first press of key code 4, KeyEvent.KEYCODE_BACK, also calls
    // onBackPressed; super.onKeyDown runs regardless.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The join point records this as both executing object and target and the bundle as its
    // argument.
    JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // With no fields to bind, each view change only reruns getCount2.
    initViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // getCount2 runs again on every setContentView, not just the one made in onCreate.
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    // Like the int overload, setting a View notifies this.notifier after the superclass has
    // installed the view.
    super.setContentView(paramView);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.notifier.notifyViewChanged(this);
  }
}
