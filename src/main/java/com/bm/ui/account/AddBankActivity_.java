/*
 * Extends AddBankActivity so that creation is timed and logged, view fields are filled by id once
 * a layout is set, and some superclass actions are moved to other threads. onCreate builds an
 * AspectJ join point and passes it to traceOnCreate, which logs around callOnCreate; that method
 * links this activity's notifier, runs the superclass onCreate and sets the layout. Each
 * setContentView overload then notifies, so onViewChanged assigns the fields and calls initViews.
 * The progress, toast and result methods post runnables to a main-thread handler, and
 * submitBankCard hands a task to BackgroundExecutor.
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

public final class AddBankActivity_ extends AddBankActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Set once when the class loads and shared by all instances.
   */
  private static JoinPoint.StaticPart staticPart;
  /**
   * Each activity has its own notifier; callOnCreate makes it the current one only while
   * registering and running super.onCreate, and the setContentView overloads notify through it
   * directly.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so a runnable posted from any thread runs on the UI thread, in the
   * order posted.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  static
  {
    initJoinPoint();
  }

  private static void initJoinPoint()
  {
    Factory localFactory = new Factory("AddBankActivity_.java", AddBankActivity_.class);
    staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCreate", "com.bm.ui.account.AddBankActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
  }

  public static AddBankIntentBuilder builder(Context paramContext)
  {
    return new AddBankIntentBuilder(paramContext);
  }

  public static AddBankIntentBuilder builder(Fragment paramFragment)
  {
    return new AddBankIntentBuilder(paramFragment);
  }

  private void callOnCreate(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // replaceNotifier hands back the notifier that was current, kept so it can be restored once
    // super.onCreate returns; listeners registered in between, this activity included, land in
    // this.notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    registerListener(paramBundle);
    // No layout has been set by this class yet, so the fields assigned in onViewChanged are still
    // unassigned while the superclass onCreate runs.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Through the overridden setContentView this call notifies this.notifier, which calls
    // onViewChanged and so binds the fields and runs initViews.
    setContentView(R.layout.layout_act_addbank);
  }

  private static final Object traceOnCreate(AddBankActivity_ paramAddBankActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // The indent is taken from the shared depth before it is raised, so a traced onCreate reached
    // during this one logs one level deeper; an exception from callOnCreate skips the second log
    // and the decrement.
    String str2 = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { str2, str1, DateUtils2.formatMillis(localDate1) }), 6);
    paramAddBankActivity_.callOnCreate(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // Elapsed time is the difference of the two Date readings in milliseconds; a start at 1000 and
    // an end at 1150 logs 150.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { str2, str1, DateUtils2.formatMillis(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime()) }), 6);
    CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
    return null;
  }

  private void registerListener(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void hideProgress()
  {
    this.handler.post(new HideProgressRunnable(this));
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK: below SDK level 5 the first press, not an auto-repeat,
    // is routed to onBackPressed, and the event still reaches super.onKeyDown in every case.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // One join point object fills both roles, with this as executing object and target and the
    // bundle as the sole argument; traceOnCreate reads the signature through the
    // ProceedingJoinPoint view.
    JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Lookups run against whatever layout was just set; an id it lacks leaves that field null when
    // initViews runs.
    this.cardNumberInput = ((EditText)paramHasViews.findViewById(R.id.et_bank_number));
    this.bankNameInput = ((EditText)paramHasViews.findViewById(R.id.et_bank_name));
    this.phoneInput = ((EditText)paramHasViews.findViewById(R.id.et_phone));
    this.nameInput = ((EditText)paramHasViews.findViewById(R.id.et_doctor_name));
    this.submitButton = ((Button)paramHasViews.findViewById(R.id.btn_commit));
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
  public void showProgress()
  {
    this.handler.post(new ShowProgressRunnable(this));
  }

  @Override
  public void showToast2(String paramString)
  {
    this.handler.post(new ShowToastRunnable(this, paramString));
  }

  @Override
  public void handleResult(String paramString)
  {
    this.handler.post(new HandleResultRunnable(this, paramString));
  }

  @Override
  public void submitBankCard()
  {
    BackgroundExecutor.execute(new AddBankTask(this, "", 0, ""));
  }

  // Entry points for the posted runnables to reach the superclass implementations
  static void callSuperShowProgress(AddBankActivity_ paramAddBankActivity_)
  {
    paramAddBankActivity_.superShowProgress();
  }

  static void callSuperShowToast2(AddBankActivity_ paramAddBankActivity_, String paramString)
  {
    paramAddBankActivity_.superShowToast2(paramString);
  }

  static void callSuperHideProgress(AddBankActivity_ paramAddBankActivity_)
  {
    paramAddBankActivity_.superHideProgress();
  }

  static void callSuperHandleResult(AddBankActivity_ paramAddBankActivity_, String paramString)
  {
    paramAddBankActivity_.superHandleResult(paramString);
  }

  static void callSuperSubmitBankCard(AddBankActivity_ paramAddBankActivity_)
  {
    paramAddBankActivity_.superSubmitBankCard();
  }

  /**
   * super.showProgress and the like are reachable only inside this class, where the overrides
   * shadow them, so these private methods expose the superclass versions to the static callSuper
   * methods above.
   */
  private void superShowProgress()
  {
    super.showProgress();
  }

  private void superShowToast2(String paramString)
  {
    super.showToast2(paramString);
  }

  private void superHideProgress()
  {
    super.hideProgress();
  }

  private void superHandleResult(String paramString)
  {
    super.handleResult(paramString);
  }

  private void superSubmitBankCard()
  {
    super.submitBankCard();
  }
}
