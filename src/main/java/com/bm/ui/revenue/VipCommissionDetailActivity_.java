/*
 * Subclass of VipCommissionDetailActivity that wires up its timing, its intent extra and its
 * views. onCreate goes through traceOnCreate, which logs before and after createWithTrace and
 * reports the time spent. createWithTrace swaps in this activity's notifier, registers the
 * activity as a view listener and reads the ENTITY extra. It then runs the superclass onCreate,
 * restores the previous notifier and sets the layout. Setting the layout fires onViewChanged,
 * which binds five text views and then calls initViews. As a result, entity is already loaded
 * before initViews runs.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipCommissionDetailActivity_
		extends VipCommissionDetailActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Same key that loadEntityFromIntent reads, and the builders use it as well.
	 */
	public static final String EXTRA_ENTITY = "ENTITY";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	
	/**
	 * Built once in the static initializer and reused by the join point that each onCreate
	 * creates.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart joinPoint45  = null;
	static {
		initJoinPoint();
	}
	private static void initJoinPoint() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VipCommissionDetailActivity_.java",VipCommissionDetailActivity_.class);
		joinPoint45 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.VipCommissionDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// One join point is passed twice, as a JoinPoint and as a ProceedingJoinPoint.
		// traceOnCreate reads the signature from the second.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint45,this,this,savedInstanceState);
		traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}
	 // Logs when onCreate starts and how long it took.
	 private static final Object traceOnCreate(final VipCommissionDetailActivity_ activity,Bundle savedInstanceState,JoinPoint joinpoint,CreateTrackAspect track,org.aspectj.lang.ProceedingJoinPoint joinPoint)
	 {
		 String tag = joinPoint.getSignature().getDeclaringTypeName();
		 // The prefix comes from the current depth, so nested onCreate traces are indented one
		 // level deeper. Depth goes up before the wrapped call and back down after it.
		 String prefix=CreateTrackAspect.indentOf(track,CreateTrackAspect.depth);
		 CreateTrackAspect.depth++;
		 Date start = new Date();
		 Debugger.print("CreateTrackAspect",String.format("%s%s onCreate before call@%s",prefix,tag,DateUtils2.formatMillis(start)),Log.ERROR);
		 createWithTrace(activity,savedInstanceState,joinPoint);
		 Date end = new Date();
		 // The elapsed time is end minus start in milliseconds. For example, a start at 1000 and
		 // an end at 1045 logs 45.
		 Debugger.print("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒",prefix,tag,DateUtils2.formatMillis(end),end.getTime()-start.getTime()),Log.ERROR);
		 CreateTrackAspect.depth--;
		 return null;
	 }
	 private static final void createWithTrace(final VipCommissionDetailActivity_ activity,Bundle savedInstanceState,JoinPoint joinPoint)
	 {
		 // replaceNotifier returns the notifier it displaced. While this one is installed,
		 // registerOnViewChangedListener adds the activity to it.
		 final OnViewChangedNotifier firstNotifier_ = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
		 activity.registerListener(savedInstanceState);
		 activity.superOnCreate(savedInstanceState);
		 // The earlier notifier is put back so that later registrations do not land on this
		 // activity's notifier.
		 OnViewChangedNotifier.replaceNotifier(firstNotifier_);
		 // Set after the swap is undone. The override below notifies this activity's own notifier,
		 // which then triggers onViewChanged.
		 activity.setContentView(R.layout.activity_vip_commission_detail);
	 }
	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Reads the extra before the superclass onCreate runs, so entity is set before the layout
		// binds the views.
		loadEntityFromIntent();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each of the three setContentView overloads notifies, so the view fields are rebound
		// whichever overload is used.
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

    public static VipCommissionDetailActivityBuilder buildIntent(Context context) {
    	return new VipCommissionDetailActivityBuilder(context);
    }

    public static VipCommissionDetailActivityBuilder buildIntent(Fragment mFragment) {
    	return new VipCommissionDetailActivityBuilder(mFragment);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5 a first press of back calls onBackPressed directly. The key is still passed
		// on to super in every case.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		totalView = ((TextView) hasViews.findViewById(R.id.totalView));
		sourceView = ((TextView) hasViews.findViewById(R.id.sourceView));
		monthsView = ((TextView) hasViews.findViewById(R.id.monthsView));
		amountView = ((TextView) hasViews.findViewById(R.id.amountView));
		typeView = ((TextView) hasViews.findViewById(R.id.typeView));
		// initViews runs only after all five fields are assigned.
		initViews();
	}

	private void loadEntityFromIntent() {
		Bundle intentBundle_ = getIntent().getExtras();
		if (intentBundle_!= null) {
			// When there are no extras or the key is absent, entity keeps its current value, which
			// is null on a first create.
			if (intentBundle_.containsKey("ENTITY")) {
				entity = ((IVipCommissionModel) intentBundle_.getParcelable("ENTITY"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Reloads entity from the replacing intent. The views are not rebound here.
		loadEntityFromIntent();
	}

	// Lets the static trace helper reach the superclass onCreate.
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
