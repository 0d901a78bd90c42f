/*
 * Binds the two check boxes of the push settings screen and times its creation. onCreate wraps
 * onCreateBody in traceOnCreate, which logs start and end lines with the elapsed milliseconds.
 * onCreateBody makes this activity's notifier current, registers the activity, calls the base
 * onCreate, restores the previous notifier and sets view_setting. Because each setContentView
 * override fires the notifier, onViewChanged then assigns jpushCheckBox and notificationCheckBox
 * before calling initViews.
 */
package com.app.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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

public final class PushSettingActivity_ extends PushSettingActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Owned by this activity. The listener registration in initViewListener lands here, and the
   * setContentView overrides fire it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(_onCreateJoinPoint, this, this, savedInstanceState);
    traceOnCreate(this, savedInstanceState, joinPoint,
        CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  private static Object traceOnCreate(PushSettingActivity_ thiz, Bundle savedInstanceState,
      JoinPoint jp, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
    final String jpname = joinPoint.getSignature().getDeclaringTypeName();

    final String tag = "CreateTrackAspect";
    // Read before the increment, so the start and end lines share this indent while nested traces
    // indent one level deeper.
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

    // Balances the increment so the depth returns to where this trace started.
    --CreateTrackAspect.depth;
    return null;
  }

  private static final void onCreateBody(PushSettingActivity_ that, Bundle savedInstanceState,
      JoinPoint jp) {
    // Registration goes to the current notifier, so viewNotifier must be swapped in before
    // initViewListener runs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(that.viewNotifier);
    that.initViewListener(savedInstanceState);
    // The base onCreate runs before the previous notifier is restored.
    that.superOnCreate(savedInstanceState);
    // Puts back the earlier notifier. setContentView below fires viewNotifier directly, so it does
    // not depend on which notifier is current.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating view_setting fires the notifier, and onViewChanged binds both check boxes.
    that.setContentView(R.layout.view_setting);
  }

  private static org.aspectj.lang.JoinPoint.StaticPart _onCreateJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory af = new org.aspectj.runtime.reflect.Factory("PushSettingActivity_.java",
        PushSettingActivity_.class);
    _onCreateJoinPoint = af.makeSJP("method-execution",
        af.makeMethodSig("1", "onCreate", "com.bm.ui.setting.PushSettingActivity_", "android.os.Bundle",
            "savedInstanceState", "", "void"), 35);
  }

  private void initViewListener(Bundle savedInstanceState) {
    // Only registers the listener; this screen reads no intent extras.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies after inflation so the check box lookups succeed. The other two overloads do the
    // same.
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

  public static PushSettingActivityBuilder intentBuilder(Context context) {
    // A fresh builder per call from a Context; the overload below starts from a support Fragment.
    return new PushSettingActivityBuilder(context);
  }

  public static PushSettingActivityBuilder intentBuilder(Fragment fragment) {
    return new PushSettingActivityBuilder(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Before API level 5 the back key has to trigger onBackPressed here
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    // The key event is always forwarded to the base class, whether or not onBackPressed ran.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both lookups return null if the layout lacks the id, and a view of another type fails the
    // cast.
    jpushCheckBox = (CheckBox) hasViews.findViewById(R.id.setting_jpush_checkbox);
    notificationCheckBox = (CheckBox) hasViews.findViewById(R.id.setting_notification_checkbox);
    // Runs only after both check box fields are set.
    initViews();
  }

  private void superOnCreate(Bundle savedInstanceState) {
    // Lets the static onCreateBody call the base onCreate, which a static method cannot reach
    // through super.
    super.onCreate(savedInstanceState);
  }
}
