/*
 * Shows the inherited feedback conversation screen with its own header. onCreate builds an AspectJ
 * join point and passes it to traceOnCreate, which logs a start line, runs onCreateBody, then logs
 * an end line with the elapsed milliseconds. onCreateBody runs the base onCreate before any view
 * lookup, hides the bottom container and configures the header. The header's back button then
 * finishes the activity through onClick.
 */
package com.app.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.DefaultHeader;
import com.bm.util.DateUtils2;
import com.umeng.fb.ConversationActivity;

import java.util.Date;

import org.aspectj.lang.JoinPoint;

public class FeedbackActivity extends ConversationActivity implements View.OnClickListener {

  /**
   * Describes the execution of onCreate. The static initializer fills it once, and every onCreate
   * call builds its join point from it.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart _onCreateJoinPoint = null;
  private DefaultHeader header;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    org.aspectj.runtime.reflect.Factory af = new org.aspectj.runtime.reflect.Factory("FeedbackActivity.java", FeedbackActivity.class);
    _onCreateJoinPoint = af.makeSJP("method-execution",
        af.makeMethodSig("4", "onCreate", "com.bm.ui.setting.FeedbackActivity", "android.os.Bundle",
            "savedInstanceState", "", "void"), 21);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Each call builds a fresh join point with this activity as both this and target and the saved
    // state as its argument. It is cast to ProceedingJoinPoint below, so any other type would
    // throw ClassCastException.
    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(_onCreateJoinPoint, this, this, savedInstanceState);
    traceOnCreate(this, savedInstanceState, joinPoint,
        CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  private static final void onCreateBody(FeedbackActivity that, Bundle savedInstanceState,
      JoinPoint jp) {
    // Runs first because this class never sets a layout itself, so the header and bottom container
    // can only be found after the base onCreate has run.
    that.superOnCreate(savedInstanceState);

    that.header = (DefaultHeader) that.findViewById(R.id.header);
    that.findViewById(R.id.bottom_container).setVisibility(View.GONE);
    that.setupHeader();
  }

  protected void setupHeader() {
    header.setHeaderTitle(R.string.feedback_btn_txt);
    header.setBackButtonText("");
    // Sends back-button clicks to onClick, which finishes the activity for header_back_btn.
    header.setBackOnClickLinstener(this);
    header.hideRightButton();
  }

  private static Object traceOnCreate(FeedbackActivity thiz, Bundle savedInstanceState,
      JoinPoint jp, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
    final String jpname = joinPoint.getSignature().getDeclaringTypeName();

    final String tag = "CreateTrackAspect";
    // The indent is computed from the depth before the increment and is reused for the end line,
    // so both lines of one trace align. Traces nested inside onCreateBody see the raised depth and
    // indent further.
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

    --CreateTrackAspect.depth;
    // onCreate ignores this result, so it is always null.
    return null;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.header_back_btn:
        // Only the header back button is handled; a click from any other view reaches default and
        // does nothing.
        finish();
        break;

      default:
        break;
    }
  }

  private void superOnCreate(Bundle savedInstanceState) {
    // Lets the static onCreateBody reach the base onCreate, because a static method cannot use
    // super.
    super.onCreate(savedInstanceState);
  }
}
