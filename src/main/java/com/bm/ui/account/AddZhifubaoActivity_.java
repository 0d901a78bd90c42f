/*
 * Extends AddBankActivity2 so that its onCreate is timed and logged, its views are bound by id,
 * and several actions are moved off the caller's thread. traceOnCreate logs around callOnCreate,
 * which links this instance's notifier around the superclass onCreate and then sets the layout;
 * every setContentView overload notifies so onViewChanged can bind the three text inputs and the
 * submit view before initViews. showProgressDialog, hideProgressDialog, showToast3 and
 * handleSubmitResult each queue a runnable on the main-thread handler instead of acting directly,
 * and submitBankAccount passes a task to BackgroundExecutor. The static callSuper methods reach
 * private wrappers that call the superclass versions these overrides hide.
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
import android.widget.EditText;

import java.util.Date;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddZhifubaoActivity_ extends AddBankActivity2
  implements HasViews, OnViewChangedListener
{
  /**
   * Prepared by the static initializer at class load, before any instance's onCreate needs it.
   */
  private static JoinPoint.StaticPart staticPart;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Uses the main looper, so posted runnables run on the UI thread whichever thread posts them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  static
  {
    initJoinPoint();
  }

  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("AddZhifubaoActivity_.java", AddZhifubaoActivity_.class);
    // This signature's declaring type, com.bm.ui.account.AddZhifubaoActivity_, is the name
    // traceOnCreate puts in both log lines.
    staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.account.AddZhifubaoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
  }

  public static AddZhifubaoIntentBuilder builder(Context paramContext)
  {
    return new AddZhifubaoIntentBuilder(paramContext);
  }

  public static AddZhifubaoIntentBuilder builder(Fragment paramFragment)
  {
    return new AddZhifubaoIntentBuilder(paramFragment);
  }

  private void callOnCreate(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // Between this swap and the restore below, static registrations, including the one in
    // registerListener, go to this.notifier rather than whichever notifier was current before.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerListener(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Set after the previous notifier is restored; the override still notifies this.notifier,
    // which binds the fields and runs initViews.
    setContentView(R.layout.layout_act_add_zhifubao);
  }

  private static final Object traceOnCreate(AddZhifubaoActivity_ paramAddZhifubaoActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // depth is a shared static counter: the indent reflects the nesting level at entry, and the
    // counter goes up for the call and back down afterwards, e.g. 0 to 1 and back to 0, unless
    // callOnCreate throws.
    String str2 = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    paramAddZhifubaoActivity_.callOnCreate(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // The logged duration is end minus start in milliseconds, both read from new Date() around
    // callOnCreate.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { str2, str1, DateUtils2.formatMillis(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime()) }), 6);
    CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
    return null;
  }

  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void hideProgressDialog()
  {
    // Only queues the runnable; the caller returns before it runs on the main thread.
    this.handler.post(new AddZhifubaoLoadRunnable(this));
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK level 5, a first, non-repeated press of key code 4, KeyEvent.KEYCODE_BACK, calls
    // onBackPressed before the normal super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.phoneInput = ((EditText)paramHasViews.findViewById(R.id.et_phone));
    this.accountInput = ((EditText)paramHasViews.findViewById(R.id.et_account));
    this.nameInput = ((EditText)paramHasViews.findViewById(R.id.et_name));
    // No cast here, so submitButton holds the plain View that findViewById returns and must be
    // declared as View or a supertype.
    this.submitButton = paramHasViews.findViewById(R.id.btn_next);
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
  public void showProgressDialog()
  {
    this.handler.post(new AddZhifubaoUpdateRunnable(this));
  }

  @Override
  public void showToast3(String paramString)
  {
    this.handler.post(new AddZhifubaoMessageRunnable(this, paramString));
  }

  @Override
  public void handleSubmitResult(String paramString)
  {
    this.handler.post(new AddZhifubaoToastRunnable(this, paramString));
  }

  @Override
  public void submitBankAccount()
  {
    // Returns at once; the work is run by BackgroundExecutor off the calling thread.
    BackgroundExecutor.execute(new AddZhifubaoTask(this, "", 0, ""));
  }

  // Entry points for the posted runnables to reach the superclass implementations
  static void callSuperShowProgressDialog(AddZhifubaoActivity_ paramAddZhifubaoActivity_)
  {
    paramAddZhifubaoActivity_.superShowProgressDialog();
  }

  static void callSuperShowToast3(AddZhifubaoActivity_ paramAddZhifubaoActivity_, String paramString)
  {
    paramAddZhifubaoActivity_.superShowToast3(paramString);
  }

  static void callSuperHideProgressDialog(AddZhifubaoActivity_ paramAddZhifubaoActivity_)
  {
    paramAddZhifubaoActivity_.superHideProgressDialog();
  }

  static void callSuperHandleSubmitResult(AddZhifubaoActivity_ paramAddZhifubaoActivity_, String paramString)
  {
    paramAddZhifubaoActivity_.superHandleSubmitResult(paramString);
  }

  static void callSuperSubmitBankAccount(AddZhifubaoActivity_ paramAddZhifubaoActivity_)
  {
    paramAddZhifubaoActivity_.superSubmitBankAccount();
  }

  /**
   * These private wrappers are the only route to the superclass versions, since the public
   * overrides replace them; the static callSuper methods above give package code access.
   */
  private void superShowProgressDialog()
  {
    super.showProgressDialog();
  }

  private void superShowToast3(String paramString)
  {
    super.showToast3(paramString);
  }

  private void superHideProgressDialog()
  {
    super.hideProgressDialog();
  }

  private void superHandleSubmitResult(String paramString)
  {
    super.handleSubmitResult(paramString);
  }

  private void superSubmitBankAccount()
  {
    super.submitBankAccount();
  }
}
