/*
 * Wraps the creation of a chat activity in timing logs and binds its views through a view-change
 * notifier. onCreate builds a join point and passes it to traceOnCreate, which logs a start line,
 * runs onCreateWithViews, then logs the end time and elapsed milliseconds. onCreateWithViews makes
 * this instance's notifier current so init_ can register the activity as a listener, runs the
 * parent's onCreate, restores the earlier notifier and sets the layout. Each setContentView
 * overload then fires the notifier, which calls onViewChanged to look up the list and input bar
 * and run afterViews.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.app.BdApplication_;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.ChatInputBar;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeDiagnosisTalkActivity_
    extends ChatActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * The null initializer comes before the static block, and static initializers run in textual
     * order, so the block's assignment is the value that stays; moving the block above this field
     * would leave it null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;

	/**
	 * One notifier per instance; it is current only while the listener registers, and every
	 * setContentView overload notifies it directly afterwards.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static { setupViews(); }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Packs the static part with this activity as both this and target and the bundle as the
		// only argument; the same object is cast and passed again as the proceeding join point.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}

    /**
     * The declaring type name comes from the proceeding join point's signature; the returned value
     * is always null and the caller discards it.
     */
    private static final Object traceOnCreate(FreeDiagnosisTalkActivity_ ___this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
                                org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is read before depth is raised, so any tracked onCreate entered during this
        // one logs one level deeper; depth drops back after the end line.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { indent, signature, DateUtils2.formatMillis(start) }), 6);
        onCreateWithViews(___this, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds: a start at 10,000 ms and an end at
        // 10,045 ms logs 45.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { indent, signature, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime()) }), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateWithViews(FreeDiagnosisTalkActivity_ ___this, Bundle savedInstanceState, JoinPoint aProceedingPoint) {
		// replaceNotifier returns whichever notifier was current, so it can be put back once the
		// parent's onCreate has finished.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(___this.onViewChangedNotifier_);
		// Registration goes to the current notifier, so it must run while this instance's notifier
		// is installed; init_ also fetches the input method service and the application instance.
		___this.init_(savedInstanceState);
		___this.superOnCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the earlier notifier is restored, which still works because
		// setContentView notifies the instance field; this call is what triggers onViewChanged.
		___this.setContentView(R.layout.fz_activity_chat);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		app = BdApplication_.getAppInstance();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies only after the parent has installed the new content, so the lookups in
		// onViewChanged see the new views.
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

	public static FreeDiagnosisTalkActivityBuilder intentBuilder(Context context) {
		return new FreeDiagnosisTalkActivityBuilder(context);
	}

	public static FreeDiagnosisTalkActivityBuilder intentBuilder(Fragment supportFragment) {
		return new FreeDiagnosisTalkActivityBuilder(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before API level 5 the platform does not route the back key to onBackPressed, so the
		// first press is forwarded by hand; a repeat count above zero means the key is being held
		// and is ignored here.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		// The event still goes to the parent whether or not onBackPressed ran.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Both lookups are unchecked casts, so a layout without these ids leaves the fields null,
		// and a view of another type at these ids throws ClassCastException before afterViews
		// runs.
		refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.lvChat));
		inputBar = ((ChatInputBar) hasViews.findViewById(R.id.inputbar));
		afterViews();
	}

	/**
	 * Lets the static onCreateWithViews reach the parent's onCreate, which it cannot call through
	 * super itself.
	 */
	private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

    private static void setupViews() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FreeDiagnosisTalkActivity_.java", FreeDiagnosisTalkActivity_.class);
        // Modifier string 1 means public in reflection modifiers; the declaring type string given
        // here is what traceOnCreate writes into each log line.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.FreeDiagnosisTalkActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }
}
