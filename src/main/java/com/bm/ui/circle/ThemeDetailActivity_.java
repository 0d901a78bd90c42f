/*
 * Wraps the superclass activity and times onCreate through traceOnCreate. invokeOnCreate sets up
 * the input method manager, presenter and intent model before the superclass onCreate runs with
 * this instance's notifier installed. View binding in onViewChanged finds the recycler view, empty
 * view, refresh layout and back button, then calls setupViews and initViews, and runs whenever
 * content is set through the overridden setContentView. setIntent re-reads the model from the new
 * intent, and the empty-view and toast methods post to a main-looper Handler so any thread may
 * call them.
 */
package com.bm.ui.circle;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntegerRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;
import com.bm.presentation.doctorcircle.ContextCommentPresenter;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThemeDetailActivity_ extends ThemeDetailActivity implements
		HasViews, OnViewChangedListener {

	/**
	 * This is the same key addInputBar reads, so intents built with it populate model.
	 */
	public static final String EXTRA_DATA4 = "data";

    /**
     * Built once by the static initializer and reused by every onCreate call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint20;

	static {
		initJoinPoint();
	}

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory6 = new org.aspectj.runtime.reflect.Factory("ThemeDetailActivity_.java", ThemeDetailActivity_.class);
        joinPoint20 = factory6.makeSJP("method-execution",
                factory6.makeMethodSig("1", "onCreate", "com.bm.ui.circle.ThemeDetailActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint20, this, this, savedInstanceState);
        // onCreate reaches the superclass only through traceOnCreate and invokeOnCreate, so the
        // logged time covers initComponents as well.
        ThemeDetailActivity_.traceOnCreate(this, savedInstanceState, joinPoint2,
                CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
    }

    // Times the wrapped onCreate and logs before and after the call
    private static final Object traceOnCreate(ThemeDetailActivity_ target, Bundle savedInstanceState, JoinPoint jp,
        CreateTrackAspect aspectInstance, org.aspectj.lang.ProceedingJoinPoint pJP) {
        String sign = pJP.getSignature().getDeclaringTypeName();
        // The indent is computed before the shared depth rises, giving nested creations a deeper
        // indent in the log.
        String indent = CreateTrackAspect.indentOf(aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sign, DateUtils2.formatMillis(start)), 6);
        target.invokeOnCreate(savedInstanceState, pJP);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sign, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Installs notifier before initComponents so the registration inside it goes to this instance,
     * and restores the previous notifier once super.onCreate returns.
     */
    private void invokeOnCreate(Bundle savedInstanceState, JoinPoint aj_joinPoint) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		// Runs before super.onCreate, so inputMethodManager, presenter and model are already
		// set when the superclass onCreate runs. No layout is set in this class, so onViewChanged
		// fires only when something calls setContentView.
		initComponents(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * Runs the setup in a fixed order: register, fetch the input method service, create the
	 * presenter with this activity, then read the model from the intent.
	 */
	private void initComponents(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// input_method is the value of Context.INPUT_METHOD_SERVICE, so the cast to
		// InputMethodManager holds.
		inputMethodManager = ((InputMethodManager) getSystemService("input_method"));
		presenter = ContextCommentPresenter.create(this);
		addInputBar();
	}

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	/**
	 * Each overload fires notifier after the content is set, so onViewChanged binds views from the
	 * new content.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	public static ThemeDetailActivityBuilder createIntent(Context context) {
		return new ThemeDetailActivityBuilder(context);
	}

	public static ThemeDetailActivityBuilder createIntent(Fragment fragment) {
		return new ThemeDetailActivityBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first, non-repeated back key press (code 4) triggers onBackPressed
		// before the normal dispatch.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == 4 && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Rebinds the views on each notification; the back button listener is attached only when
	 * header_back_btn exists, and setupViews runs before initViews, both after all lookups.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		recyclerView = (RecyclerView) hasViews
				.findViewById(R.id.mRecyclerView);
		emptyView = hasViews.findViewById(R.id.tipsView);
		refreshLayout = (CircleRefreshLayout) hasViews
				.findViewById(R.id.circleRefreshLayout);
		View view = hasViews.findViewById(R.id.header_back_btn);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ThemeDetailActivity_.this.onBackClick(view);
				}
			});
		}
		setupViews();
		initViews();
	}

	// Reads the circle model passed in the intent extras
	private void addInputBar() {
		Bundle extras = getIntent().getExtras();
		// With no extras or no "data" key, model keeps its earlier value. After setIntent
		// that may be the previous intent's model.
		if (extras != null && extras.containsKey("data")) {
			// A parcelable of another type stored under data throws ClassCastException at this
			// cast.
			model = ((IDoctorCircleModel) extras.getParcelable("data"));
		}
	}

	/**
	 * Only model follows the new intent; views already bound are not refreshed here.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		// Extras are re-read after super.setIntent, so getIntent already returns the new intent
		// and model follows it.
		super.setIntent(newIntent);
		addInputBar();
	}

	/**
	 * Main-looper handler, so the empty view and toast updates run on the UI thread in post order.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void hideEmptyView() {
		// Returns at once; the superclass hideEmptyView runs later, so a showEmptyView posted
		// afterwards still wins.
		handler.post(new ViewHideEmptyViewRunnable());
	}

	@Override
	public void showEmptyView() {
		handler.post(new ViewShowEmptyViewRunnable());
	}

	@Override
	public void showToastText(final String message) {
		handler.post(new ViewShowToastTextRunnable(message));
	}

	@Override
	public void showToast(@IntegerRes final int messageId) {
		// The resource id passes unchanged to the superclass showToast when the post runs;
		// showToastText takes the literal text instead.
		handler.post(new ViewShowToastRunnable(messageId));
	}

	private class ViewHideEmptyViewRunnable implements Runnable {
		public ViewHideEmptyViewRunnable() {
		}

		public void run() {
			ThemeDetailActivity_.super.hideEmptyView();
		}
	}

	private class ViewShowEmptyViewRunnable implements Runnable {
		public ViewShowEmptyViewRunnable() {
		}

		public void run() {
			ThemeDetailActivity_.super.showEmptyView();
		}
	}

	private class ViewShowToastTextRunnable implements Runnable {
		private final String message;

		public ViewShowToastTextRunnable(final String message) {
			this.message = message;
		}

		public void run() {
			ThemeDetailActivity_.super.showToastText(message);
		}
	}

	private class ViewShowToastRunnable implements Runnable {
		private final int messageId;

		public ViewShowToastRunnable(final int messageId) {
			this.messageId = messageId;
		}

		public void run() {
			ThemeDetailActivity_.super.showToast(messageId);
		}
	}
}
