/*
 * Subclass of VipDescriptionActivity that adds onCreate timing and view binding. onCreate goes
 * through traceOnCreate, which logs around createWithTrace. createWithTrace installs this
 * activity's notifier, registers the activity as a listener and runs the superclass onCreate. It
 * then restores the previous notifier and sets the activity_vip_description layout. That layout
 * fires onViewChanged, which binds descView and iconView and then calls initViews. No intent
 * extras are read.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class VipDescriptionActivity_
		extends VipDescriptionActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Owned by this activity. The setContentView overrides notify it so that onViewChanged runs
	 * for this instance.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Built once in the static initializer and reused by the join point that each onCreate
	 * creates.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart joinPoint47  = null;
	static {
		initJoinPoint();
	}
	private static void initJoinPoint() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VipDescriptionActivity_.java",VipDescriptionActivity_.class);
		joinPoint47 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.VipDescriptionActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint47,this,this,savedInstanceState);
		// The same join point is passed in as both a JoinPoint and a ProceedingJoinPoint. The
		// signature that is logged comes from the second.
		traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}
	// Logs when onCreate starts and how long it took.
	private static final Object traceOnCreate(final VipDescriptionActivity_ activity,Bundle savedInstanceState,JoinPoint joinpoint,CreateTrackAspect track,org.aspectj.lang.ProceedingJoinPoint joinPoint)
	{
		String tag=joinPoint.getSignature().getDeclaringTypeName();
		// The prefix width follows the nesting depth, which rises for the wrapped call and falls
		// after it.
		String prefix=CreateTrackAspect.indentOf(track,CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date start = new Date();
		Debugger.print("CreateTrackAspect",String.format("%s%s onCreate before call@%s",prefix,tag,DateUtils2.formatMillis(start)),Log.ERROR);
		createWithTrace(activity,savedInstanceState,joinPoint);
		Date end = new Date();
		// The elapsed time is end minus start in milliseconds. For example, a start at 500 and an
		// end at 530 logs 30.
		Debugger.print("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒",prefix,tag,DateUtils2.formatMillis(end),end.getTime()-start.getTime()),Log.ERROR);
		CreateTrackAspect.depth--;
		return null;
	}
	private static final void createWithTrace(final VipDescriptionActivity_ activity,Bundle savedInstanceState,JoinPoint joinPoint)
	{
		// The displaced notifier is saved so that the registration below goes only to this
		// activity's notifier.
		final OnViewChangedNotifier firstNotifier_ = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
		activity.registerListener(savedInstanceState);
		activity.superOnCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(firstNotifier_);
		// The layout is set after the restore, and the overload below notifies this activity's
		// notifier, which binds the views.
		activity.setContentView(R.layout.activity_vip_description);
	}
	private void registerListener(Bundle savedInstanceState) {
		// Only registers the listener, since this screen has no extras or presenter to prepare.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each of the three setContentView overloads notifies, so the views are rebound whichever
		// overload is used.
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

    public static VipDescriptionActivityBuilder buildIntent(Context context) {
    	return new VipDescriptionActivityBuilder(context);
    }

    public static VipDescriptionActivityBuilder buildIntent(Fragment mFragment) {
    	return new VipDescriptionActivityBuilder(mFragment);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5 a first press of back calls onBackPressed directly, and the key still
		// reaches super.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		descView = ((TextView) hasViews.findViewById(R.id.descView));
		iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
		// initViews runs only after descView and iconView are assigned.
		initViews();
	}

	// Lets the static trace helper reach the superclass onCreate.
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
