/*
 * Builds a screen of four preset options plus a custom option for a free-trial time, with its
 * creation timed in the logs. onCreate hands a join point to traceOnCreate, which logs a start
 * line, runs onCreateWithViews and logs the finish with elapsed milliseconds, raising a shared
 * depth counter for indentation meanwhile. onCreateWithViews registers the activity with this
 * instance's notifier while it is current, calls the parent's onCreate, puts the earlier notifier
 * back and sets the layout. That layout call notifies the listener, so onViewChanged binds the
 * nine option views and then calls initOptionViews.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FreeTrialTimeSetupActivity_
    extends FreeTimeSelectActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * The static block below assigns this after the null initializer, since class initialization
     * follows textual order; if the block came first, the initializer would reset it to null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;

	/**
	 * Installed as the current notifier only during registration, and notified by every
	 * setContentView overload so view binding repeats whenever the content changes.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static { initJoinPoints(); }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Records this activity as both this and target with the bundle as the single argument;
		// the object is passed once as a join point and once cast to a proceeding one.
		JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint2, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
	}

    /**
     * Only the signature and indent come from the join point and aspect; the method always returns
     * null, which the caller ignores.
     */
    private static final Object traceOnCreate(FreeTrialTimeSetupActivity_ ___this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
                                org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // Reading the indent before raising depth makes a tracked onCreate started inside this one
        // print one level deeper; depth is restored after the closing log line.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { indent, signature, DateUtils2.formatMillis(start) }), 6);
        onCreateWithViews(___this, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed milliseconds are end minus start, so a start of 2,000 ms and an end of 2,310 ms
        // prints 310.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { indent, signature, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime()) }), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateWithViews(FreeTrialTimeSetupActivity_ ___this, Bundle savedInstanceState, JoinPoint aProceedingPoint) {
		// The returned notifier is kept so the global slot can be restored once the parent's
		// onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(___this.onViewChangedNotifier_);
		// Registration attaches to the notifier current at call time, which is why it sits between
		// the replace and the restore.
		___this.registerListener(savedInstanceState);
		___this.superOnCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after the restore; the overload still notifies because it uses the instance field,
		// and this is the call that triggers onViewChanged.
		___this.setContentView(R.layout.fz_activity_setup_free_trial_time);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the parent installs the content lets onViewChanged find the views of the
		// new layout.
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
	 * Returns a builder that launches this activity from a Context; the next overload starts from
	 * a support fragment.
	 */
	public static FreeTrialTimeSetupActivityBuilder intentBuilder(Context context) {
		return new FreeTrialTimeSetupActivityBuilder(context);
	}

	public static FreeTrialTimeSetupActivityBuilder intentBuilder(Fragment supportFragment) {
		return new FreeTrialTimeSetupActivityBuilder(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On platforms below API level 5 the back key is not routed to onBackPressed by the
		// system, so the first press is forwarded here; presses with a nonzero repeat count come
		// from a held key and are skipped.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		// The key event is passed to the parent in every case.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup is an unchecked cast, so an id missing from the layout leaves its field
		// null, and a view of the wrong type at an id throws ClassCastException.
		optionFourIcon = ((ImageView) hasViews.findViewById(R.id.ivSetupFreeTrialTimeOptionFourIcon));
		customOptionButton = ((View) hasViews.findViewById(R.id.vgSetupFreeTrialTimeCustom));
		optionOneIcon = ((ImageView) hasViews.findViewById(R.id.ivSetupFreeTrialTimeOptionOneIcon));
		optionThreeButton = ((View) hasViews.findViewById(R.id.vgSetupFreeTrialTimeOptionThree));
		optionOneButton = ((View) hasViews.findViewById(R.id.vgSetupFreeTrialTimeOptionOne));
		optionTwoButton = ((View) hasViews.findViewById(R.id.vgSetupFreeTrialTimeOptionTwo));
		optionFourButton = ((View) hasViews.findViewById(R.id.vgSetupFreeTrialTimeOptionFour));
		optionTwoIcon = ((ImageView) hasViews.findViewById(R.id.ivSetupFreeTrialTimeOptionTwoIcon));
		optionThreeIcon = ((ImageView) hasViews.findViewById(R.id.ivSetupFreeTrialTimeOptionThreeIcon));
		// Runs only after all nine fields are assigned, and again after any later setContentView
		// call.
		initOptionViews();
	}

	private void superOnCreate(Bundle savedInstanceState) {
        // Lets the static onCreateWithViews call the parent's onCreate, which a static method
        // cannot reach through super.
        super.onCreate(savedInstanceState);
	}

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FreeTrialTimeSetupActivity_.java", FreeTrialTimeSetupActivity_.class);
        // Modifier string 1 is public in reflection modifiers; the declaring type string here is
        // what traceOnCreate prints.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.FreeTrialTimeSetupActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }
}
