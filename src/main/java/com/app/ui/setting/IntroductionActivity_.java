/*
 * Binds the web view of the introduction screen and traces how long creation takes. onCreate
 * builds an AspectJ join point and calls traceOnCreate, which logs before and after onCreateBody
 * with the elapsed milliseconds. onCreateBody makes this activity's notifier current, registers
 * the activity with it, runs the base onCreate, restores the previous notifier and sets the
 * activity_introduction layout. Each setContentView overload fires the notifier, so onViewChanged
 * looks up the web view and calls initViews.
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

public final class IntroductionActivity_ extends IntroductionActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Belongs to this instance and receives the registration made in initViewListener. Only the
   * setContentView overrides fire it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(_onCreateJoinPoint, this, this, savedInstanceState);
    traceOnCreate(this, savedInstanceState, joinPoint,
        CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  private static Object traceOnCreate(IntroductionActivity_ thiz, Bundle savedInstanceState,
      JoinPoint jp, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
    final String jpname = joinPoint.getSignature().getDeclaringTypeName();

    final String tag = "CreateTrackAspect";
    // Computed before the depth rises, so the start and end lines of this trace line up. Any
    // nested onCreate trace sees the higher depth.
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

    // Restores the depth so the next top-level trace starts at the same indent.
    --CreateTrackAspect.depth;
    return null;
  }

  private static final void onCreateBody(IntroductionActivity_ that, Bundle savedInstanceState,
      JoinPoint jp) {
    // The swap must come before initViewListener, because registration attaches to whichever
    // notifier is current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(that.viewNotifier);
    that.initViewListener(savedInstanceState);
    // The base onCreate runs while viewNotifier is still current.
    that.superOnCreate(savedInstanceState);
    // Puts back the notifier that was current before, so later registrations elsewhere do not
    // attach here.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last; its notification calls onViewChanged, which binds webView.
    that.setContentView(R.layout.activity_introduction);
  }

  private static org.aspectj.lang.JoinPoint.StaticPart _onCreateJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory af = new org.aspectj.runtime.reflect.Factory("IntroductionActivity_.java",
        IntroductionActivity_.class);
    _onCreateJoinPoint = af.makeSJP("method-execution",
        af.makeMethodSig("1", "onCreate", "com.bm.ui.setting.IntroductionActivity_", "android.os.Bundle",
            "savedInstanceState", "", "void"), 35);
  }

  private void initViewListener(Bundle savedInstanceState) {
    // Unlike the identity screen, this only registers and reads no intent extras.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires after inflation so onViewChanged can find activity_webview. The other two overloads
    // follow the same order.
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

  public static IntroductionActivityBuilder intentBuilder(Context context) {
    // Each call returns a new builder; this overload starts from a Context and the next from a
    // support Fragment.
    return new IntroductionActivityBuilder(context);
  }

  public static IntroductionActivityBuilder intentBuilder(Fragment fragment) {
    return new IntroductionActivityBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before API level 5 the back key has to trigger onBackPressed here
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    // The base onKeyDown still receives every key event.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Null if the layout has no activity_webview view, and initViews then sees that null.
    webView = ((WebView) hasViews.findViewById(R.id.activity_webview));
    initViews();
  }

  private void superOnCreate(Bundle savedInstanceState) {
    // Lets the static onCreateBody reach the base onCreate, which a static method cannot call
    // through super.
    super.onCreate(savedInstanceState);
  }
}
