/*
 * Binds the web view of the protocol screen and logs how long creation takes. onCreate passes a
 * fresh AspectJ join point to traceOnCreate, which prints a start line, runs onCreateBody and
 * prints the elapsed time. onCreateBody swaps in this activity's notifier, registers the activity,
 * runs the base onCreate, restores the old notifier and then sets view_protocol. The
 * setContentView overrides fire the notifier, so onViewChanged looks up the web view and calls
 * initViews.
 */
package com.app.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProtocolActivity_ extends ProtocolActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Per-instance notifier. It is current only during onCreateBody and is fired by each
   * setContentView override.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(_onCreateJoinPoint, this, this, savedInstanceState);
    traceOnCreate(this, savedInstanceState, joinPoint,
        CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  private static Object traceOnCreate(ProtocolActivity_ thiz, Bundle savedInstanceState,
      JoinPoint jp, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
    final String jpname = joinPoint.getSignature().getDeclaringTypeName();

    final String tag = "CreateTrackAspect";
    // Uses the depth before this trace raises it, so the matching end line has the same indent.
    final String indent = CreateTrackAspect.indentOf(trackAspect, CreateTrackAspect.depth);

    //call生命周期函数 开始结束 耗时打印
    ++CreateTrackAspect.depth;

    final String bfLabel = "%s%s onCreate before call@%s";
    final Date before = new Date();
    final String bfStr = String.format(bfLabel, indent, jpname, DateUtils2.formatMillis(before));
    Debugger.print(tag, bfStr, android.util.Log.ERROR);

    // proceed了才是注入后的原方法调用
    onCreateBody(thiz, savedInstanceState, joinPoint);

    final String auLabel = "%s%s onCreate called@%s, 耗时:%d毫秒";
    final Date after = new Date();
    final String auStr = String
        .format(auLabel, indent, jpname, DateUtils2.formatMillis(after),
            after.getTime() - before.getTime());
    Debugger.print(tag, auStr, android.util.Log.ERROR);

    // Undoes the increment so traces that follow start at the same indent.
    --CreateTrackAspect.depth;
    return null;
  }

  private static final void onCreateBody(ProtocolActivity_ that, Bundle savedInstanceState,
      JoinPoint jp) {
    // Makes viewNotifier current so the registration below attaches this activity to its own
    // notifier, and keeps the previous notifier to restore.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(that.viewNotifier);
    that.initViewListener(savedInstanceState);
    // Runs while viewNotifier is still current.
    that.superOnCreate(savedInstanceState);
    // Restores the earlier notifier before the layout is set. setContentView does not need it
    // because it fires viewNotifier directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers onViewChanged through the override below.
    that.setContentView(R.layout.view_protocol);
  }

  private static org.aspectj.lang.JoinPoint.StaticPart _onCreateJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory af = new org.aspectj.runtime.reflect.Factory("ProtocolActivity_.java", ProtocolActivity_.class);
    _onCreateJoinPoint = af.makeSJP("method-execution",
        af.makeMethodSig("1", "onCreate", "com.bm.ui.setting.ProtocolActivity_", "android.os.Bundle",
            "savedInstanceState", "", "void"), 35);
  }

  private void initViewListener(Bundle savedInstanceState) {
    // Only registers the listener; no intent extras are read for this screen.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after the layout is in place, so the lookups in onViewChanged succeed. All
    // three overloads keep this order.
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

  public static ProtocolActivityBuilder intentBuilder(Context context) {
    // A new builder per call, started from a Context; the overload below takes a support Fragment
    // instead.
    return new ProtocolActivityBuilder(context);
  }

  public static ProtocolActivityBuilder intentBuilder(Fragment fragment) {
    return new ProtocolActivityBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before API level 5 the back key has to trigger onBackPressed here
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    // Every key event, including back, still reaches the base onKeyDown.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A missing activity_webview id leaves webView null when initViews runs.
    webView = ((WebView) hasViews.findViewById(R.id.activity_webview));
    initViews();
  }

  private void superOnCreate(Bundle savedInstanceState) {
    // Gives the static onCreateBody a way to call the base onCreate, which it cannot reach through
    // super.
    super.onCreate(savedInstanceState);
  }
}
