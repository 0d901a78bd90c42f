/*
 * Extends the remark editing screen with timed startup, view binding and thread routing around the
 * superclass logic. onCreate passes through trackOnCreate, which logs before and after
 * onCreateWithNotifier. That method registers this activity with its own notifier, runs the
 * superclass onCreate, restores the earlier notifier and then sets the remark layout. Setting the
 * layout fires onViewChanged, which binds the two text inputs and calls initViews. showToast and
 * showMessageRes are posted to the main thread, submitRemark runs on a background executor, and
 * the private super methods let those tasks run the superclass bodies.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.NoEmojiEditText;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemarkActivity_ extends RemarkActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives listeners during onCreate and notifies them each time the content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public RemarkActivity_()
    {
        // The handler uses the main looper, so posted toast and message tasks always reach the UI
        // thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static 
    {
        // Runs once at class load, before any instance can call onCreate, so the static part is
        // never null there.
        initStaticParts();
    }

    public void onCreate(Bundle savedInstanceState)
    {
		// Uses the class-qualified static part; the resulting join point's signature supplies the
		// type name for the log lines.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(RemarkActivity_.onCreateStaticPart,this,this,savedInstanceState);
		trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    // Let the posted tasks run the superclass implementations.
    static void callSuperShowMessageRes(RemarkActivity_ activity, int messageResId) {
        activity.superShowMessageRes(messageResId);
    }

    static void callSuperShowToast(RemarkActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperSubmitRemark(RemarkActivity_ activity, String remarkName) {
        activity.superSubmitRemark(remarkName);
    }

	/**
	 * Wraps the create sequence in two Log.ERROR lines and returns null. The second line gives the
	 * difference between the two Date readings; for example, 2000 ms and 2075 ms since the epoch
	 * give 75.
	 */
	private static final Object trackOnCreate(RemarkActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint2, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
        final String signature = thisJoinPoint.getSignature().getDeclaringTypeName();
        // Indent for the current nesting level, taken before the depth is incremented, so nested
        // tracked calls print one step further in.
        final String indentation = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date timeCallBefore = new java.util.Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indentation, signature,
                        DateUtils2.formatMillis(timeCallBefore)),
                Log.ERROR);
        onCreateWithNotifier(obj, savedInstanceState, thisJoinPoint);
        Date timeCallAfter = new java.util.Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentation, signature,
                DateUtils2.formatMillis(timeCallAfter),
                (timeCallAfter.getTime() - timeCallBefore.getTime())), Log.ERROR);
        // Depth returns to its prior value once this call's end line is printed.
        CreateTrackAspect.depth--;
		return null;
	}

	/**
	 * The instance notifier is active while this activity registers and while the superclass
	 * onCreate runs. It is removed before setContentView, whose notification then goes through the
	 * activity's own field.
	 */
	private static final void onCreateWithNotifier(RemarkActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint)
	{
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(obj.onViewChangedNotifier_);
        // Registration targets the notifier installed just above; placing it after the restore
        // would attach this activity to the earlier one.
        obj.registerViewListener(savedInstanceState);
        obj.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Binding of nameInput and diseaseInput, and initViews, happen here, after the superclass
        // onCreate has returned.
        obj.setContentView(R.layout.activity_remark);
	}

	private void registerViewListener(Bundle savedInstanceState)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
 
	private static void initStaticParts() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RemarkActivity_.java", RemarkActivity_.class);
		// The type name recorded in this string, not the runtime class, is what the log lines
		// show.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.RemarkActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
	}

	/**
	 * Notifies after the superclass sets the layout, so lookups by id find the new views;
	 * repeating the call rebinds both inputs and reruns initViews.
	 */
	@Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RemarkIntentBuilder intentBuilder(Context context) {
        return new RemarkIntentBuilder(context);
    }

    public static RemarkIntentBuilder intentBuilder(Fragment supportFragment) {
        return new RemarkIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For platform levels under 5, the first back key press goes to onBackPressed, and the key
        // still goes to the superclass handler, whose result is returned.
        if (SdkVersionHelper.getSdkInt() < 5&&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both inputs are cast to NoEmojiEditText; a different widget type under these ids would
        // throw ClassCastException.
        nameInput = ((NoEmojiEditText) hasViews.findViewById(R.id.nameInput));
        diseaseInput = ((NoEmojiEditText) hasViews.findViewById(R.id.diseaseInput));
        initViews();
    }

    @Override
    public void showToast(final String message) {
        // Posting means the toast appears on the main thread after this method returns.
        handler_.post(new RemarkStringTask(this, message));
    }

    @Override
    public void showMessageRes(final int messageResId) {
        handler_.post(new RemarkIntTask(this, messageResId));
    }

    @Override
    public void submitRemark(final String remarkName) {
        // Submission runs off the main thread. The task carries this activity and remarkName plus
        // fixed empty-string and zero arguments.
        BackgroundExecutor.execute(new RemarkBackgroundTask(this, "", 0, "", remarkName));
    }

    /**
     * Direct calls to the superclass versions, so a running task does the work rather than posting
     * or queuing again.
     */
    private void superShowMessageRes(int p0) {
        super.showMessageRes(p0);
    }

    private void superShowToast(String p0) {
        super.showToast(p0);
    }

    private void superSubmitRemark(String p0) {
        super.submitRemark(p0);
    }

    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
