/*
 * Subclass of VipCommissionListActivity that adds onCreate timing, presenter creation, view
 * binding and main-thread empty-view updates. onCreate goes through traceOnCreate, which logs
 * around createWithTrace. createWithTrace installs this activity's notifier, registers the
 * listener, creates the presenter and runs the superclass onCreate before restoring the previous
 * notifier. Any setContentView overload then fires onViewChanged, which binds the list views,
 * calls setupViews and then calls initViews. The empty-view show and hide calls are posted to the
 * main thread.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.commission.paging.ContextVipCommissionPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipCommissionListActivity_
		extends VipCommissionListActivity
		implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so the posted empty-view changes run on the UI thread even when
	 * called from another thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created once in the static initializer and reused by the join point that each onCreate
	 * creates.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart joinPoint46  = null;
	static {
		initJoinPoint();
	}
	private static void initJoinPoint() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VipCommissionListActivity_.java",VipCommissionListActivity_.class);
		joinPoint46 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.VipCommissionListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint46,this,this,savedInstanceState);
		// One join point is passed both as a JoinPoint and as a ProceedingJoinPoint, and the
		// signature is read from the second.
		traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}
	// Logs when onCreate starts and how long it took.
	private static final Object traceOnCreate(final VipCommissionListActivity_ activity,Bundle savedInstanceState,JoinPoint joinpoint,CreateTrackAspect track,org.aspectj.lang.ProceedingJoinPoint joinPoint)
	{
		 String tag = joinPoint.getSignature().getDeclaringTypeName();
		 // Indentation follows the nesting depth. Depth is raised before the wrapped call and
		 // lowered after it.
		 String prefix=CreateTrackAspect.indentOf(track,CreateTrackAspect.depth);
		 CreateTrackAspect.depth++;
		 Date start = new Date();
		 Debugger.print("CreateTrackAspect",String.format("%s%s onCreate before call@%s",prefix,tag,DateUtils2.formatMillis(start)),Log.ERROR);
		 createWithTrace(activity,savedInstanceState,joinPoint);
		 Date end = new Date();
		 // The elapsed time is end minus start in milliseconds. For example, a start at 2000 and
		 // an end at 2120 logs 120.
		 Debugger.print("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒",prefix,tag,DateUtils2.formatMillis(end),end.getTime()-start.getTime()),Log.ERROR);
		 CreateTrackAspect.depth--;
		 return null;
	}
	private static final void createWithTrace(final VipCommissionListActivity_ activity,Bundle savedInstanceState,JoinPoint joinPoint)
	{
		// The returned notifier is kept so that it can be restored once registration and the
		// superclass onCreate are done.
		final OnViewChangedNotifier firstNotifier_ = OnViewChangedNotifier.replaceNotifier(activity.onViewChangedNotifier_);
		// The presenter is assigned before the superclass onCreate, so it already exists when a
		// later setContentView leads to initViews.
		activity.registerListenerAndLoad(savedInstanceState);
		activity.superOnCreate(savedInstanceState);
		// No layout is set here, so the views bind only when one of the setContentView overloads
		// runs.
		OnViewChangedNotifier.replaceNotifier(firstNotifier_);
	}
	private void registerListenerAndLoad(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The presenter comes from ContextVipCommissionPresenter.create with this activity as its
		// argument.
		presenter = ContextVipCommissionPresenter.create(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each of the three setContentView overloads notifies, which rebinds recyclerView,
		// emptyView and refreshLayout.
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

    public static VipCommissionListActivityBuilder buildIntent(Context context) {
    	return new VipCommissionListActivityBuilder(context);
    }

    public static VipCommissionListActivityBuilder buildIntent(Fragment mFragment) {
    	return new VipCommissionListActivityBuilder(mFragment);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5 a first press of back calls onBackPressed directly. The key always reaches
		// super afterwards.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recyclerView));
		emptyView = hasViews.findViewById(R.id.emptyView);
		refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.refreshLayout));
		// setupViews runs after the three fields are bound and before initViews.
		setupViews();
		initViews();
	}

	@Override
	public void hideEmptyView() {
		// The change is posted rather than applied at once, so it takes effect after the call
		// returns. Posted changes run in the order they were posted.
		handler.post(new Runnable() {
			@Override
			public void run() {
				VipCommissionListActivity_.super.hideEmptyView();
			}
		});
	}

	@Override
	public void showEmptyView() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				VipCommissionListActivity_.super.showEmptyView();
			}
		});
	}

	// Let the helper runnables reach the superclass implementations.
	static void invokeSuperHideEmptyView(VipCommissionListActivity_ activity) {
		activity.superHideEmptyView();
	}

	static void invokeSuperShowEmptyView(VipCommissionListActivity_ activity) {
		activity.superShowEmptyView();
	}

	private void superHideEmptyView() {
		super.hideEmptyView();
	}

	private void superShowEmptyView() {
		super.showEmptyView();
	}

	// Lets the static trace helper reach the superclass onCreate.
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
