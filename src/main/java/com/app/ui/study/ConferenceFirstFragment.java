/*
 * Runs the conference list of ConferenceListFragment3 with its threading and view wiring filled
 * in. The superclass's background methods are handed to BackgroundExecutor, and its display
 * methods are posted to a main-looper Handler, so callers on any thread reach the views only on
 * the UI thread. onCreate registers the fragment on its own OnViewChangedNotifier, onCreateView
 * inflates and keeps the root view inside a timing wrapper, and onViewCreated fires the notifier.
 * onViewChanged then looks up the list and progress bar in that root and calls initLayout.
 */
package com.app.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public final class ConferenceFirstFragment extends ConferenceListFragment3
		implements HasViews, OnViewChangedListener {

	/**
	 * Built once in the static block and reused by every onCreateView call; it describes the
	 * method whose duration CreateTrackAspect logs.
	 */
	private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

	/**
	 * Private notifier that receives this fragment as listener during onCreate and is fired from
	 * onViewCreated.
	 */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Root view returned by the superclass's onCreateView; null before inflation and after
	 * onDestroyView, so findViewById returns null in those windows.
	 */
	private View contentView_;

	static {
		setupJoinPoint();
	}

	// Static join point of onCreateView, traced by CreateTrackAspect.
	private static void setupJoinPoint() {
		Factory factory = new Factory("ConferenceFirstFragment_.java", ConferenceFirstFragment.class);

		MethodSignature mEvent0;
		String mName0 = "onCreateView";
		String mReturnType0 = "android.view.View";
		String mParameterTypes0 = "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle";
		String mParameterNames0 = "inflater:container:savedInstanceState";
		String mExceptionTypes0 = "";
		mEvent0 = factory.makeMethodSig("1", mName0, "com.bm.ui.study.ConferenceFirstFragment_", mParameterTypes0, mParameterNames0, mExceptionTypes0, mReturnType0);
		JoinPoint.StaticPart mJoinPoint0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, mEvent0, 55);

		onCreateViewJoinPoint = mJoinPoint0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pairs the shared static part with this call's receiver and arguments, so the advice can
		// read the method name from its signature.
		JoinPoint mJoinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] {inflater, container, savedInstanceState});
		return (View) traceOnCreateView(this, inflater, container, savedInstanceState, mJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) mJoinPoint);
	}

	// Around advice of CreateTrackAspect: logs the time spent in onCreateView.
	private static final Object traceOnCreateView(ConferenceFirstFragment self, LayoutInflater inflater,
												  ViewGroup container, Bundle savedInstanceState, JoinPoint aroundPonit,
												  CreateTrackAspect aspectImpl, ProceedingJoinPoint joinPoint) {
		final String methodName = joinPoint.getSignature().getName();

		// The indent comes from the depth before it is raised, so a traced call nested inside this
		// one logs one level deeper; depth is lowered again once inflation returns.
		String space = CreateTrackAspect.indentOf(aspectImpl, CreateTrackAspect.depth);

		CreateTrackAspect.depth++;
		final Date start = new Date();
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
				space,
				methodName,
				DateUtils2.formatMillis(start)), 6);

		// Inflation runs between the two log lines, so the measured time covers only the
		// superclass's onCreateView.
		View view = self.inflateContent(inflater, container, savedInstanceState, joinPoint);

		final Date end = new Date();
		// Elapsed time is the difference of the two timestamps in milliseconds, e.g. a start of
		// 1000 and an end of 1042 log 42.
		Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
				space,
				methodName,
				DateUtils2.formatMillis(end),
				(end.getTime() - start.getTime())), 6);

		CreateTrackAspect.depth--;

		return view;
	}

	@Override
	public View findViewById(int id) {
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	private View inflateContent(LayoutInflater inflater, ViewGroup container,
								Bundle savedInstanceState, JoinPoint mJoinPoint) {
		// Kept so that findViewById, and through it onViewChanged, searches this tree.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		contentView_ = null;
		super.onDestroyView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this fragment's notifier so the listener registered in initRegistration lands
		// on viewChangedNotifier_; the previous notifier is restored after super.onCreate,
		// limiting the swap to this call.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		initRegistration(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void initRegistration(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Uses getActivity directly, so the fragment must already be attached.
		windowManager = ((android.view.WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires after super.onViewCreated, when contentView_ is already set, so the lookups in
		// onViewChanged find the views.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	public static StudyFragmentBuilder builder() {
		return new StudyFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		listView = ((com.handmark.pulltorefresh.library.PullToRefreshListView) hasViews.findViewById(R.id.list));
		loadingBar = ((ProgressBar) hasViews.findViewById(R.id.loading_bar));
		initLayout();
	}

	/**
	 * Every display method below posts to this handler, so its work runs later on the main thread
	 * in posting order, even when the caller is already on that thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void hideLoading() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				// The qualified super call reaches ConferenceListFragment3's body; calling
				// hideLoading on this object here would only post again.
				ConferenceFirstFragment.super.hideLoading();
			}
		});
	}

	@Override
	public void showHeaders(final List<StudyViewpagerHeader> headers) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.showHeaders(headers);
			}
		});
	}

	@Override
	public void showError(final String message) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.showError(message);
			}
		});
	}

	@Override
	public void showLoading() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.showLoading();
			}
		});
	}

	@Override
	public void showErrorRes(final int resId) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.showErrorRes(resId);
			}
		});
	}

	@Override
	public void showItems(final List<ConferenceItem> newsList, final boolean append) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				// The list reference is captured as is, without a copy, so changes made to it
				// before the post runs are seen by showItems.
				ConferenceFirstFragment.super.showItems(newsList, append);
			}
		});
	}

	@Override
	public void initRefreshLayout() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.initRefreshLayout();
			}
		});
	}

	@Override
	public void showHeader(final List<StudyViewpagerHeader> headers) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.showHeader(headers);
			}
		});
	}

	@Override
	public void buildDots() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				ConferenceFirstFragment.super.buildDots();
			}
		});
	}

	@Override
	public void bannerHeight() {
		// Runs the superclass's body off the calling thread; its display calls come back through
		// the posting overrides above.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					ConferenceFirstFragment.super.bannerHeight();
				} catch (Throwable e) {
					// Any Throwable is passed to the default uncaught-exception handler together
					// with the worker thread rather than being left inside the task.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void loadItems(final boolean append) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					// append reaches the superclass unchanged; the page number is worked out there
					// from the adapter's count.
					ConferenceFirstFragment.super.loadItems(append);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Lets the helper classes reach the superclass methods, which they cannot call directly.
	 */
	void superBuildDots() {
		super.buildDots();
	}

	void superShowItems(List<ConferenceItem> newsList, boolean append) {
		super.showItems(newsList, append);
	}
}
