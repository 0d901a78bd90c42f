/*
 * Wraps the superclass activity in the same way. traceOnCreate logs and times invokeOnCreate,
 * which runs the superclass onCreate with this instance's notifier installed and then sets
 * layout_act_searchdoctor. The notification from that layout binds eight view fields and calls
 * setupViews. The list, visibility and message methods post their work to a main-looper Handler,
 * and searchDoctors runs the superclass search on BackgroundExecutor, so the search can report
 * back from its background thread by calling the posting methods.
 */
package com.bm.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchDoctorActivity_ extends SearchDoctorActivity
		implements HasViews, OnViewChangedListener {

    /**
     * Describes onCreate(Bundle) on this class once; makeJP adds the instance and bundle on each
     * call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint19;

	static {
		initJoinPoint();
	}

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory6 = new org.aspectj.runtime.reflect.Factory("SearchDoctorActivity_.java", SearchDoctorActivity_.class);
        joinPoint19 = factory6.makeSJP("method-execution",
                factory6.makeMethodSig("1", "onCreate", "com.bm.ui.circle.SearchDoctorActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 45);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint19, this, this, savedInstanceState);
        // traceOnCreate times the whole of invokeOnCreate, so the logged span includes
        // setContentView, view binding and setupViews.
        SearchDoctorActivity_.traceOnCreate(this, savedInstanceState, joinPoint2,
                CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
    }

    // Times the wrapped onCreate and logs before and after the call
    private static final Object traceOnCreate(SearchDoctorActivity_ target, Bundle savedInstanceState, JoinPoint jp,
        CreateTrackAspect aspectInstance, org.aspectj.lang.ProceedingJoinPoint pJP) {
        String sign = pJP.getSignature().getDeclaringTypeName();
        // The indent is read before depth rises, so a screen created during this onCreate logs one
        // level deeper.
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
     * Same order as the other screens: install notifier, register, run super.onCreate, restore.
     * The layout is set only after the previous notifier is back, which still works because
     * notifier already holds this listener.
     */
    private void invokeOnCreate(Bundle savedInstanceState, JoinPoint aj_joinPoint) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		registerListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// searchInput, doctorList and the other view fields stay null until this call, so
		// super.onCreate cannot use them.
		setContentView(R.layout.layout_act_searchdoctor);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	/**
	 * All overloads notify, so any way of setting the content rebinds the eight view fields and
	 * calls setupViews again.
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

	public static SearchDoctorActivityBuilder createIntent(Context context) {
		return new SearchDoctorActivityBuilder(context);
	}

	public static SearchDoctorActivityBuilder createIntent(Fragment fragment) {
		return new SearchDoctorActivityBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first back key press (code 4) calls onBackPressed; the event then
		// also reaches super.onKeyDown.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == 4 && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Rebinds all eight fields from the current content on each notification; missing ids leave
	 * nulls, and setupViews runs only after every lookup.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		searchButton = (Button) hasViews.findViewById(R.id.btn_title_search);
		doctorList = (ListView) hasViews
				.findViewById(R.id.list);
		tipText = (TextView) hasViews.findViewById(R.id.tvSearch);
		// statusBarSpacer and searchBar are kept as plain View without a cast, so any view type
		// under those ids fits.
		statusBarSpacer = hasViews.findViewById(R.id.hideView);
		emptyImage = (ImageView) hasViews.findViewById(R.id.iv_img);
		searchBar = hasViews.findViewById(R.id.rlyt_title);
		loadingBar = (ProgressBar) hasViews.findViewById(R.id.bar);
		searchInput = (EditTextPlus) hasViews.findViewById(R.id.et_title_input);
		setupViews();
	}

	/**
	 * Main-looper handler; posts run on the UI thread in the order made.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public <T> void fillAdapter(final ListView listView, final List<T> list) {
		// Returns at once; the superclass fillAdapter runs later on the main thread with the same
		// list reference.
		handler.post(new ViewFillAdapterRunnable(listView, list));
	}

	@Override
	public void setViewVisibility(final View view, final int visibility) {
		handler.post(new ViewSetViewVisibilityRunnable(view, visibility));
	}

	@Override
	public void showMessage(final String text) {
		handler.post(new ViewShowMessageRunnable(text));
	}

	@Override
	public void showMessageId(final int textId) {
		handler.post(new ViewShowMessageIdRunnable(textId));
	}

	@Override
	public void searchDoctors() {
		// The search runs on a BackgroundExecutor thread, and this call returns before it starts;
		// results reach the screen through the posting methods, and only a
		// RejectedExecutionException from inside the search is swallowed.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					// The qualified super call reaches the superclass search, so this override is
					// not re-entered.
					SearchDoctorActivity_.super.searchDoctors();
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	private class ViewFillAdapterRunnable<T> implements Runnable {
		private final ListView listView;
		private final List<T> items;

		public ViewFillAdapterRunnable(final ListView listView,
				final List<T> items) {
			this.listView = listView;
			this.items = items;
		}

		public void run() {
			// Calls the superclass fillAdapter directly; calling fillAdapter here would just post
			// again.
			SearchDoctorActivity_.super.fillAdapter(listView, items);
		}
	}

	private class ViewSetViewVisibilityRunnable implements Runnable {
		private final View view;
		private final int visibility;

		public ViewSetViewVisibilityRunnable(final View view,
				final int visibility) {
			this.view = view;
			this.visibility = visibility;
		}

		public void run() {
			SearchDoctorActivity_.super.setViewVisibility(view, visibility);
		}
	}

	/**
	 * Text messages and resource-id messages use separate runnables so each reaches its own
	 * superclass method.
	 */
	private class ViewShowMessageRunnable implements Runnable {
		private final String text;

		public ViewShowMessageRunnable(final String text) {
			this.text = text;
		}

		public void run() {
			SearchDoctorActivity_.super.showMessage(text);
		}
	}

	private class ViewShowMessageIdRunnable implements Runnable {
		private final int textId;

		public ViewShowMessageIdRunnable(final int textId) {
			this.textId = textId;
		}

		public void run() {
			SearchDoctorActivity_.super.showMessageId(textId);
		}
	}
}
