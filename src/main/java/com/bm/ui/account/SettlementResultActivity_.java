/*
 * Shows the outcome of a withdrawal submission. Before creation the success flag is copied from
 * the intent extras into succeeded, and the activity registers itself as view-changed listener on
 * its own notifier. onCreate gets the same start and elapsed-time logging as
 * SettlementRecordActivity_. After creation the settlement_result layout is set, which fires
 * onViewChanged to bind the icon and text and call initViews.
 */
package com.bm.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public final class SettlementResultActivity_
        extends SettlementResultBaseActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SettlementResultActivity_.java", SettlementResultActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.bm.ui.account.SettlementResultActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 38);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate runs through the create-tracking aspect, which logs its timing
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreate_aroundBody(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same timing wrapper as in SettlementRecordActivity_: depth is raised around the call so
     * nested creations indent further, and the logged figure is after minus before in
     * milliseconds.
     */
    private static final Object onCreate_aroundBody(SettlementResultActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String methodName = pjp.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils2.formatTime(before)),
                6);
        onCreateWithNotifier(activity, savedInstanceState, pjp);
        Date after = new Date();
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, methodName, DateUtils2.formatTime(after),
                after.getTime() - before.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * The listener registration and extras read must come while this activity's notifier is
     * current and before super.onCreate; the previous notifier is restored before the layout is
     * set.
     */
    private static final void onCreateWithNotifier(SettlementResultActivity_ activity_, Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity_.viewChangedNotifier_);
		activity_.registerViewListener(savedInstanceState);
		activity_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Still reaches the listener after the restore, because setContentView notifies
		// viewChangedNotifier_ directly, and succeeded is already read when initViews runs.
		activity_.setContentView(R.layout.settlement_result);
	}

	/**
	 * registerOnViewChangedListener attaches to whichever notifier is current, here
	 * viewChangedNotifier_, so onViewChanged fires on this activity's own layout changes.
	 */
	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener( this);
		readExtras();
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged( this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged( this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged( this);
	}

	public static SettlementResultActivityBuilder builder(
			Context context)
	{
		return new SettlementResultActivityBuilder(context);
	}

	public static SettlementResultActivityBuilder builder(
			Fragment fragment) {
		return new SettlementResultActivityBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Binds both views by id before calling initViews, which dereferences them.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		resultIcon = (ImageView) hasViews.findViewById(R.id.result_icon);
		resultText = (TextView) hasViews.findViewById(R.id.result_text);
		initViews();
	}

	/**
	 * Same value as SettlementResultBaseActivity.IS_SUCCEED_EXTRA and the key
	 * SettlementResultActivityBuilder.succeed writes.
	 */
	public static final String IS_SUCCEED_EXTRA2 = "is succeed";

	/**
	 * Leaves succeeded unchanged when there are no extras or the key is missing, so a fresh
	 * activity keeps false and shows failure.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ == null) {
			return;
		}
		if (extras_.containsKey(IS_SUCCEED_EXTRA2)) {
			succeeded = extras_.getBoolean(IS_SUCCEED_EXTRA2);
		}
	}

	/**
	 * Re-reads extras from the new intent so succeeded follows it; the views are not refreshed
	 * here.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}


	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
