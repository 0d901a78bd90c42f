/*
 * Extends the theme-publish screen with a timed onCreate, view binding and main-thread dispatch.
 * onCreate builds an AspectJ join point and runs traceOnCreate, which logs around performCreate.
 * performCreate sets up the input method manager and presenter, runs the superclass onCreate, then
 * sets the layout. Each setContentView override triggers onViewChanged, which looks up the image
 * button, text field and grid, attaches click listeners and calls initViews. setProgress,
 * showMessage and addImage post runnables to a main-looper handler, and the static callSuper
 * methods give outside code a way to reach the superclass versions.
 */
package com.bm.ui.circle;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.doctorcircle.ContextImageSavePresenter;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThemePublishActivity_ extends ThemePublishActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Static part of the onCreate join point, built once by the static initializer. onCreate pairs
   * it with this instance and the bundle on every call.
   */
  private static JoinPoint.StaticPart methodJoinPoint = null;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread no matter which thread
   * called setProgress, showMessage or addImage.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private static void initJoinPoints()
  {
    Factory factory = new Factory("ThemePublishActivity_.java", ThemePublishActivity_.class);
    // The signature describes onCreate taking a Bundle named savedInstanceState and returning
    // void. traceOnCreate reads only its name from it.
    methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.circle.ThemePublishActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
  }

  static
  {
    initJoinPoints();
  }

  /**
   * Builder that launches this screen from a fragment; builderFor does the same from a Context.
   */
  public static ThemePublishActivityBuilder builderForFragment(Fragment paramFragment)
  {
    return new ThemePublishActivityBuilder(paramFragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The same join point object is passed both as a JoinPoint and cast to a ProceedingJoinPoint.
    // traceOnCreate only reads its signature and runs the real work through performCreate, not
    // through proceed.
    JoinPoint localJoinPoint = Factory.makeJP(methodJoinPoint, this, this, savedInstanceState);
    CreateTrackAspect localCreateTrackAspect = CreateTrackAspect.getInstance();
    traceOnCreate(this, savedInstanceState, localJoinPoint, localCreateTrackAspect, (ProceedingJoinPoint) localJoinPoint);
  }

  /**
   * Lets the static performCreate reach ThemePublishActivity.onCreate, which a static method
   * cannot call through super.
   */
  private void superOnCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  // Woven around-advice: logs the start, the end and the duration of onCreate.
  private static final Object traceOnCreate(ThemePublishActivity_ paramThemePublishActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String methodName = paramProceedingJoinPoint.getSignature().getName();

    // startBlank is the indent for the current depth. depth is raised before the call and lowered
    // after it, so a nested traced onCreate logs one level deeper.
    String startBlank = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth += 1;

    Date begin = new Date();

    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { startBlank, methodName, DateUtils2.formatMillis(begin) }), 6);

    performCreate(paramThemePublishActivity_, paramBundle, paramProceedingJoinPoint);

    Date end = new Date();
    // Elapsed time is end minus begin in milliseconds; for example, begin at 1000 ms and end at
    // 1250 ms logs 250.
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { startBlank, methodName, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - begin.getTime()) }), 6);

    CreateTrackAspect.depth -= 1;
    // Returns null because onCreate is void, and onCreate ignores the value.
    return null;
  }

  // Let the posted runnables reach the superclass implementations.
  static void callSuperSetProgress(ThemePublishActivity_ activity, long total, long progress)
  {
    activity.superSetProgress(total, progress);
  }

  static void callSuperShowMessage(ThemePublishActivity_ activity, String msg)
  {
    activity.superShowMessage(msg);
  }

  static void callSuperAddImage(ThemePublishActivity_ activity, String imagePath)
  {
    activity.superAddImage(imagePath);
  }

  private static final void performCreate(ThemePublishActivity_ paramThemePublishActivity_, Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // Makes this activity's own notifier current until after super.onCreate, so the
    // registerOnViewChangedListener call in initServices registers this activity on
    // onViewChangedNotifier_. The previous notifier is restored afterward.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(paramThemePublishActivity_.onViewChangedNotifier_);
    // This runs before super.onCreate so inputMethodManager and presenter already exist when the base
    // class creates itself.
    paramThemePublishActivity_.initServices(paramBundle);
    paramThemePublishActivity_.superOnCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // The layout is set last. Its setContentView override fires onViewChanged, so the view lookups
    // and initViews run only after initServices and the superclass onCreate.
    paramThemePublishActivity_.setContentView(R.layout.layout_act_themepublish);
  }

  private void initServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Looks up the system input method service by its standard service name.
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    this.presenter = ContextImageSavePresenter.create(this);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies only after the superclass has set the content, so the
    // findViewById calls in onViewChanged see the new views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ThemePublishActivityBuilder builderFor(Context context)
  {
    return new ThemePublishActivityBuilder(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK 5, a first, non-repeated KEYCODE_BACK (4) press calls onBackPressed directly. In
    // every case the key is still passed on to the superclass.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // These lookups can return null. A listener is attached only to a view that was found, and
    // addImageButton is checked after it has been assigned.
    this.addImageButton = ((ImageView)hasViews.findViewById(R.id.photoimg));
    this.contentEditText = ((EditText)hasViews.findViewById(R.id.phototitle));
    this.imageGrid = ((GridLayout)hasViews.findViewById(R.id.imageContainer));
    View view = hasViews.findViewById(R.id.header_right_btn);
    // The right header button, the back button and the image button each get their own listener
    // object bound to this activity.
    if (view != null)
      view.setOnClickListener(new ThemePublishFirstClickListener(this));
    View view2 = hasViews.findViewById(R.id.header_back_btn);
    if (view2 != null)
      view2.setOnClickListener(new ThemePublishSecondClickListener(this));
    if (this.addImageButton != null)
      this.addImageButton.setOnClickListener(new ThemePublishThirdClickListener(this));

    // initViews runs after all three fields are assigned, and again on every later content change.
    initViews();
  }

  @Override
  public void setProgress(long total, long progress)
  {
    // Posted instead of called directly, so the superclass setProgress always runs on the main
    // thread; showMessage and addImage below follow the same pattern.
    handler_.post(new ThemePublishLongRunnable(this, total, progress));
  }

  @Override
  public void showMessage(String msg)
  {
    handler_.post(new ThemePublishStringRunnableA(this, msg));
  }

  @Override
  public void addImage(String imagePath)
  {
    handler_.post(new ThemePublishStringRunnableB(this, imagePath));
  }

  /**
   * These private methods reach the superclass versions and are called only by the static
   * callSuper methods above.
   */
  private void superSetProgress(long total, long progress)
  {
    super.setProgress(total, progress);
  }

  private void superShowMessage(String msg)
  {
    super.showMessage(msg);
  }

  private void superAddImage(String imagePath)
  {
    super.addImage(imagePath);
  }
}
