/*
 * Extends IdentifyActivity to read a state extra, bind its views and move work onto the right
 * thread. onCreate wraps onCreateBody in traceOnCreate, which logs the start and the elapsed time.
 * onCreateBody registers this activity with its own notifier and reads the state before the base
 * onCreate runs, then sets the layout, whose notification makes onViewChanged bind four views and
 * call initViews. UI callbacks are posted to a main-looper handler, while onImagePicked and
 * submitIdentity run on BackgroundExecutor.
 */
package com.app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.StatusItemView;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentifyActivity_ extends IdentifyActivity
    implements HasViews, OnViewChangedListener {

  /**
   * The intent extra key read by updateStatus. When present, its int value replaces the state
   * field.
   */
  public static final String STATE_EXTRA = "state";
  /**
   * Owned by this instance. It is current only inside onCreateBody, and setContentView fires it so
   * that onViewChanged runs.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted from any thread, including background tasks, run
   * on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(_onCreateJoinPoint, this, this, savedInstanceState);
    traceOnCreate(this, savedInstanceState, joinPoint,
        CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  // Entry points used by the posted runnables and background tasks to reach the base implementation
  static void callSuperShowProgress(IdentifyActivity_ activity) {
    activity.superShowProgress();
  }

  static void callSuperUpdateProgress(IdentifyActivity_ activity, long progress, long total) {
    activity.superUpdateProgress(progress, total);
  }

  static void callSuperSetImage(IdentifyActivity_ activity, String realPath) {
    activity.superSetImage(realPath);
  }

  static void callSuperSubmitIdentity(IdentifyActivity_ activity) {
    activity.superSubmitIdentity();
  }

  static void callSuperShowMessage(IdentifyActivity_ activity, String message) {
    activity.superShowMessage(message);
  }

  static void callSuperOnSubmitResult(IdentifyActivity_ activity, String result) {
    activity.superOnSubmitResult(result);
  }

  static void callSuperOnImagePicked(IdentifyActivity_ activity, String realPath) {
    activity.superOnImagePicked(realPath);
  }

  private static Object traceOnCreate(IdentifyActivity_ thiz, Bundle savedInstanceState,
      JoinPoint jp, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
    final String jpname = joinPoint.getSignature().getDeclaringTypeName();

    final String tag = "CreateTrackAspect";
    // Taken from the depth before the increment, so the start and end lines of this trace share
    // one indent while nested traces indent deeper.
    final String indent = CreateTrackAspect.indentOf(trackAspect, CreateTrackAspect.depth);

    //call生命周期函数 开始结束 耗时打印
    ++CreateTrackAspect.depth;

    final String bfLabel = "%s%s onCreate before call@%s";
    final Date before = new Date();
    final String bfStr = String.format(bfLabel, indent, jpname, DateUtils2.formatMillis(before));
    Debugger.print(tag, bfStr, android.util.Log.ERROR);

    // proceed了才是注入后的原方法调用
    onCreateBody(thiz, savedInstanceState, joinPoint);

    // The timing covers all of onCreateBody, including the base onCreate and layout inflation; for
    // example, a start at 5000 ms and an end at 5120 ms logs 120.
    final String auLabel = "%s%s onCreate called@%s, 耗时:%d毫秒";
    final Date after = new Date();
    final String auStr = String
        .format(auLabel, indent, jpname, DateUtils2.formatMillis(after),
            after.getTime() - before.getTime());
    Debugger.print(tag, auStr, android.util.Log.ERROR);

    // Restores the depth so the next top-level onCreate trace starts at the same indent.
    --CreateTrackAspect.depth;
    return null;
  }

  private static final void onCreateBody(IdentifyActivity_ that, Bundle savedInstanceState,
      JoinPoint jp) {
    // Makes viewNotifier current and keeps the previous notifier, so the registration in
    // initViewListener attaches this activity to its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(that.viewNotifier);
    that.initViewListener(savedInstanceState);
    that.superOnCreate(savedInstanceState);
    // Restored after the base onCreate. setContentView below does not depend on the current
    // notifier because it fires viewNotifier directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout runs the override below, which notifies and so binds the views through
    // onViewChanged.
    that.setContentView(R.layout.activity_identify);
  }

  private static org.aspectj.lang.JoinPoint.StaticPart _onCreateJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory af = new org.aspectj.runtime.reflect.Factory("IdentifyActivity_.java", IdentifyActivity_.class);
    _onCreateJoinPoint = af.makeSJP("method-execution",
        af.makeMethodSig("1", "onCreate", "com.bm.ui.setting.IdentifyActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
  }

  /**
   * Registration must happen while viewNotifier is current; otherwise setContentView would never
   * reach onViewChanged.
   */
  private void initViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Reads the state extra before the base onCreate runs.
    updateStatus();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after inflation, so the findViewById calls in onViewChanged can find the
    // views. The other two overloads do the same.
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(this);
  }

  public static IdentifyIntentBuilder intentBuilder(Context context) {
    return new IdentifyIntentBuilder(context);
  }

  public static IdentifyIntentBuilder intentBuilder(Fragment fragment) {
    return new IdentifyIntentBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before API level 5 the back key has to trigger onBackPressed here
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    // The key event is also passed to the base class, whether or not onBackPressed ran.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null for an id missing from the layout, and a view of another type
    // would fail the cast.
    statusText = ((TextView) hasViews.findViewById(R.id.identify_do_text));
    backPhoto = ((StatusItemView) hasViews.findViewById(R.id.identify_back_img));
    frontPhoto = ((StatusItemView) hasViews.findViewById(R.id.identify_front_img));
    submitButton = ((Button) hasViews.findViewById(R.id.identify_submit_btn));
    // Runs only after all four fields are assigned.
    initViews();
  }

  private void updateStatus() {
    Bundle bundle = this.getIntent().getExtras();
    // With no extras, or without the state key, state keeps its current value.
    if (bundle != null) {
      // data contains state value
      if (bundle.containsKey(STATE_EXTRA)) {
        state = bundle.getInt(STATE_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extra so a replacement intent updates state; getIntent now returns newIntent.
    updateStatus();
  }

  @Override
  public void showProgress() {
    // Handler.post returns at once, and the runnable runs later on the main thread, so this can be
    // called from a background thread.
    handler.post(new IdentifyActivityRunnable(this));
  }

  @Override
  public void setImage(String realPath) {
    handler.post(new IdentifyMessageRunnable(this, realPath));
  }

  @Override
  public void showMessage(String message) {
    handler.post(new IdentifyMessageRunnable2(this, message));
  }

  @Override
  public void updateProgress(long progress, long total) {
    // Progress and total are passed by value into the runnable, so each post keeps the values of
    // its own call.
    handler.post(new IdentifyProgressRunnable(this, progress, total));
  }

  @Override
  public void onSubmitResult(String result) {
    handler.post(new IdentifyMessageRunnable3(this, result));
  }

  @Override
  public void onImagePicked(String realPath) {
    // Runs off the main thread through BackgroundExecutor, so this returns before the work
    // finishes.
    BackgroundExecutor.execute(new IdentifyDataTask(this, "", 0, "", realPath));
  }

  @Override
  public void submitIdentity() {
    // Like onImagePicked, this queues the work on BackgroundExecutor and returns immediately.
    BackgroundExecutor.execute(new IdentifyBackgroundTask(this, "", 0, ""));
  }

  /**
   * These wrappers let the posted helper tasks reach the base methods, which they cannot call through super.
   */
  void superShowProgress() {
    super.showProgress();
  }

  void superUpdateProgress(long progress, long total) {
    super.updateProgress(progress, total);
  }

  void superSetImage(String realPath) {
    super.setImage(realPath);
  }

  void superSubmitIdentity() {
    super.submitIdentity();
  }

  void superShowMessage(String message) {
    super.showMessage(message);
  }

  void superOnSubmitResult(String result) {
    super.onSubmitResult(result);
  }

  void superOnImagePicked(String realPath) {
    super.onImagePicked(realPath);
  }

  private void superOnCreate(Bundle savedInstanceState) {
    // Gives the static onCreateBody access to the base onCreate.
    super.onCreate(savedInstanceState);
  }
}
