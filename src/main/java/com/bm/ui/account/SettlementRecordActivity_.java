/*
 * Subclass of SettlementRecordListActivity that moves its annotated methods onto the right
 * threads: loadRecords is queued on BackgroundExecutor through LoadRecordsTask, while showRecords,
 * initJoinPoints and getCount2 are posted to the main looper as runnables. Each task or runnable
 * calls back into a superX method here that invokes the base-class body, so the thread-switching
 * override is not entered again. onCreate is wrapped with timing logs that use a static join-point
 * part built once at class initialization, and every setContentView overload notifies
 * viewChangedNotifier_ after the layout is set.
 */
package com.bm.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.entity.SettlementRecord;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettlementRecordActivity_
        extends SettlementRecordListActivity
        implements HasViews {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so UI-thread methods can be posted from the background loader.
     */
    private android.os.Handler mainHandler_ = new android.os.Handler(Looper.getMainLooper());

    /**
     * Describes onCreate's signature for the timing wrapper; filled by ajc$preClinit in the static
     * initializer, before any onCreate call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SettlementRecordActivity_.java", SettlementRecordActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.bm.ui.account.SettlementRecordActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate runs through the create-tracking aspect, which logs its timing
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        onCreate_aroundBody(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Logs a start line indented by the shared CreateTrackAspect.depth, raises depth so a nested
     * onCreate logs one level deeper, runs the real creation, then logs after minus before in
     * milliseconds (e.g. 1000 to 1040 logs 40) and lowers depth again; the return value is always
     * null.
     */
    private static final Object onCreate_aroundBody(SettlementRecordActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect createTrackAspect, org.aspectj.lang.ProceedingJoinPoint pjp) {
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
     * Makes this activity's notifier current while super.onCreate runs, so listeners registered
     * during creation attach to it, then restores the previous notifier.
     */
    private static final void onCreateWithNotifier(SettlementRecordActivity_ activity_, Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity_.viewChangedNotifier_);
        activity_.onPreCreate(savedInstanceState);
        activity_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

	private void onPreCreate(Bundle savedInstanceState) {
	}

	/**
	 * Each overload sets the content first and then notifies viewChangedNotifier_, so listeners
	 * can already find the new views.
	 */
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

	public static SettlementRecordActivityBuilder builder(
			Context context)
	{
		return new SettlementRecordActivityBuilder(context);
	}

	public static SettlementRecordActivityBuilder builder(
			Fragment fragment) {
		return new SettlementRecordActivityBuilder(fragment);
	}

	/**
	 * Before API level 5 the back key becomes onBackPressed here, on its first press only (repeat
	 * count 0); super.onKeyDown runs in every case.
	 */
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
	 * Posted to the main thread because loadRecords calls it from a background thread.
	 */
	@Override
    public void showRecords(final List<SettlementRecord> _records, final boolean _refresh) {
		{
			mainHandler_.post(new ShowRecordsRunnable(this, _records, _refresh));
		}
	}

	@Override
    public void initJoinPoints() {
		{
			mainHandler_.post(new FinishRefreshRunnable(this));
		}
	}

	@Override
    public void getCount2() {
		{
			mainHandler_.post(new LoadStartRunnable(this));
		}
	}

	/**
	 * Queues the base loadRecords on BackgroundExecutor with empty id and serial and no delay, so
	 * the network fetch leaves the UI thread.
	 */
	@Override
    public void loadRecords(final boolean _refresh) {
        BackgroundExecutor.execute(new LoadRecordsTask(this, "", 0, "", _refresh));
	}

	/**
	 * Direct calls into the base-class bodies, used by the runnables and the task to bypass this
	 * class's thread-switching overrides.
	 */
	void superInitJoinPoints() {
		super.initJoinPoints();
	}

	void superShowRecords(List _records, boolean _refresh) {
		super.showRecords(_records, _refresh);
	}

	void superLoadRecords(boolean _refresh) {
		super.loadRecords(_refresh);
	}

	void superGetCount2() {
		super.getCount2();
	}

	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
