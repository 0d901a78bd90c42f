/*
 * Sets up a free-trial screen and logs how long its creation takes. onCreate turns into a join
 * point for traceOnCreate, which logs before and after onCreateWithViews and keeps a shared
 * nesting depth for indentation. onCreateWithViews installs this instance's notifier while
 * registerListener adds the activity, calls the parent's onCreate, restores the earlier notifier
 * and sets the layout. Setting the layout fires onViewChanged, which binds three clickable views
 * and then calls initViews.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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

public final class FreeTrialPeriodActivity_
    extends FreeTrialSetupActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Assigned by initJoinPoints from the static block below; the block runs after this null
     * initializer because static initializers run top to bottom.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;

	/**
	 * Notified by all three setContentView overloads; it is current only during the listener
	 * registration in onCreateWithViews.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static { initJoinPoints(); }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The activity is both this and target, and the bundle is the only argument recorded in
		// the join point.
		JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint2, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
	}

    private static final Object traceOnCreate(FreeTrialPeriodActivity_ ___this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
                                org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // Indent is computed from the depth before it is raised, so a nested tracked onCreate logs
        // further right; depth is lowered again after the end line.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { indent, signature, DateUtils2.formatMillis(start) }), 6);
        onCreateWithViews(___this, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // The elapsed value is end minus start in milliseconds, e.g. 5,120 ms minus 5,100 ms logs
        // 20.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { indent, signature, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime()) }), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateWithViews(FreeTrialPeriodActivity_ ___this, Bundle savedInstanceState, JoinPoint aProceedingPoint) {
		// Keeps the notifier that was current so the global slot can be restored after the
		// parent's onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(___this.onViewChangedNotifier_);
		// Must run while this instance's notifier is current, since registration targets whichever
		// notifier is installed at that moment.
		___this.registerListener(savedInstanceState);
		___this.superOnCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the restore; onViewChanged still fires because the override notifies the
		// instance field rather than the global one.
		___this.setContentView(R.layout.fz_activity_setup_free_trial_period);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The notifier fires only after the parent has installed the content, so findViewById sees
		// the new layout.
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

	/**
	 * Returns a builder for launching this activity from a Context; the Fragment overload below
	 * takes a support fragment instead.
	 */
	public static FreeTrialPeriodActivityBuilder intentBuilder(Context context) {
		return new FreeTrialPeriodActivityBuilder(context);
	}

	public static FreeTrialPeriodActivityBuilder intentBuilder(Fragment supportFragment) {
		return new FreeTrialPeriodActivityBuilder(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press on platforms below API level 5 is sent to onBackPressed by
		// hand, since those versions do not do it themselves; held-key repeats are skipped.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Plain casts to View, so a missing id leaves the field null rather than failing here.
		freeTimeButton = ((View) hasViews.findViewById(R.id.vgFreeTrialPeriodFreeTime));
		freeTrialButton = ((View) hasViews.findViewById(R.id.vgFreeTrialPeriodFreeTrial));
		setupButton = ((View) hasViews.findViewById(R.id.vgFreeTrialPeriodSetup));
		// initViews runs after all three fields are assigned and again after any later
		// setContentView call.
		initViews();
	}

	private void superOnCreate(Bundle savedInstanceState) {
        // Gives the static creation path access to the parent's onCreate.
        super.onCreate(savedInstanceState);
	}

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FreeTrialPeriodActivity_.java", FreeTrialPeriodActivity_.class);
        // Modifier string 1 is public in reflection modifiers, and the declaring type given here
        // is the name traceOnCreate logs.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.FreeTrialPeriodActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }
}
