/*
 * Wraps the superclass activity so that creation, view binding and threading follow fixed rules.
 * onCreate goes through traceOnCreate, which logs and times invokeOnCreate. invokeOnCreate
 * installs this instance's notifier, registers the activity, runs the superclass onCreate,
 * restores the old notifier and then sets the layout, whose notification binds loadingBar and
 * listView and calls initViews. The display methods wrap their arguments in small Runnable classes
 * posted to a main-looper Handler, while the load and follow methods run the superclass versions
 * on BackgroundExecutor, so background work can call the display methods directly and the result
 * lands on the UI thread.
 */
package com.bm.ui.circle;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.bm.data.entity.WeiboTheme;
import com.bm.data.entity.WeiboUserEntity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorCircleDetailActivity_ extends DoctorCircleDetailActivity
		implements HasViews, OnViewChangedListener {

    /**
     * Static description of onCreate(Bundle) on this class, built once in the static initializer;
     * each onCreate call only wraps it with this instance and the bundle through makeJP.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint18;

	static {
		// Class initialization runs this before any instance exists, so joinPoint18 is set before
		// the first onCreate passes it to makeJP.
		initJoinPoint();
	}

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory6 = new org.aspectj.runtime.reflect.Factory("DoctorCircleDetailActivity_.java", DoctorCircleDetailActivity_.class);
        // The signature names this class as the declaring type, so the trace log prints
        // com.bm.ui.circle.DoctorCircleDetailActivity_ rather than the superclass name.
        joinPoint18 = factory6.makeSJP("method-execution",
                factory6.makeMethodSig("1", "onCreate", "com.bm.ui.circle.DoctorCircleDetailActivity_", "android.os.Bundle",
                "savedInstanceState", "", "void"), 43);
    }

    /**
     * The superclass onCreate is not called here; it runs inside invokeOnCreate, reached through
     * traceOnCreate. The cast needs the JoinPoint from makeJP to also be a ProceedingJoinPoint,
     * since it is passed both ways.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint18, this, this, savedInstanceState);
        DoctorCircleDetailActivity_.traceOnCreate(this, savedInstanceState, joinPoint2,
                CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
    }

    // Times the wrapped onCreate and logs before and after the call
    private static final Object traceOnCreate(DoctorCircleDetailActivity_ target, Bundle savedInstanceState, JoinPoint jp,
        CreateTrackAspect aspectInstance, org.aspectj.lang.ProceedingJoinPoint pJP) {
        String sign = pJP.getSignature().getDeclaringTypeName();
        // The indent is taken at the current depth before the increment, so an onCreate traced
        // while this one is running logs one level deeper; depth is a static counter shared by the
        // traced screens.
        String indent = CreateTrackAspect.indentOf(aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, sign, DateUtils2.formatMillis(start)), 6);
        target.invokeOnCreate(savedInstanceState, pJP);
        Date end = new Date();
        // Elapsed time is end minus start in milliseconds; a start at 1000 ms and an end at 1250
        // ms logs 250.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, sign, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Order matters: the notifier is installed before registerListener so this activity registers
     * with its own notifier, and the previous one is put back after super.onCreate so
     * registrations made elsewhere afterwards do not land here.
     */
    private void invokeOnCreate(Bundle savedInstanceState, JoinPoint aj_joinPoint) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(notifier);
		registerListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This runs after super.onCreate, so loadingBar and listView are still null during
		// super.onCreate and are assigned only inside this call.
		setContentView(R.layout.layout_act_circle_docdetail2);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Holds the listener registered in invokeOnCreate; each setContentView overload fires it with
	 * this activity as the HasViews whose views are looked up.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	/**
	 * Every overload fires the notifier, so views are rebound whichever overload is used. Setting
	 * the content again reassigns the fields and calls initViews again.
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

	public static DoctorCircleDetailIntentBuilder createIntent(Context context) {
		return new DoctorCircleDetailIntentBuilder(context);
	}

	public static DoctorCircleDetailIntentBuilder createIntent(Fragment fragment) {
		return new DoctorCircleDetailIntentBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below 5, a first, non-repeated press of key code 4, the back key in
		// KeyEvent, calls onBackPressed; the event still goes to super.onKeyDown on every level,
		// and its result is returned.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == 4 && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Runs on every notification and looks both views up again in the current content; a
		// layout lacking ddbar or pinlun_list leaves that field null, and a view of another type
		// throws ClassCastException.
		loadingBar = (ProgressBar) hasViews.findViewById(R.id.ddbar);
		listView = (PullToRefreshListView) hasViews
				.findViewById(R.id.pinlun_list);
		// Called last so initViews sees both fields already assigned.
		initViews();
	}

	/**
	 * Bound to the main looper when the activity is constructed, so the runnables below run on the
	 * UI thread in the order posted, whichever thread calls the methods.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public <T> void setListData(final ListView listView, final List<T> list) {
		// Returns before the list is set; the runnable keeps the same list reference, so changes
		// made to it before the post runs are visible to the superclass setListData.
		handler.post(new ViewSetListDataRunnable(listView, list));
	}

	@Override
	public void showUsers(final List<WeiboUserEntity> userList,
			final boolean isClear) {
		handler.post(new ViewShowUsersRunnable(userList, isClear));
	}

	@Override
	public void hideRefreshing() {
		handler.post(new ViewHideRefreshingRunnable());
	}

	@Override
	public void showThemes(final List<WeiboTheme> themeList,
			final boolean isClear) {
		handler.post(new ViewShowThemesRunnable(themeList, isClear));
	}

	@Override
	public void postMessageRes(final int textId) {
		handler.post(new ViewShowMessageRunnable(textId));
	}

	@Override
	public void showCircleStats(final String text) {
		handler.post(new ViewShowCircleStatsRunnable(text));
	}

	@Override
	public void setViewVisibility(final View view, final int visibility) {
		handler.post(new ViewSetViewVisibilityRunnable(view, visibility));
	}

	@Override
	public void updateFollowButton(final boolean isFollowing) {
		handler.post(new ViewUpdateFollowButtonRunnable(isFollowing));
	}

	@Override
	public void postToast(final String content) {
		handler.post(new ViewShowToastRunnable(content));
	}

	@Override
	public void loadThemes(final boolean refresh) {
		// Returns before loading starts; the superclass loadThemes runs on a BackgroundExecutor
		// thread and can report back through the posting methods above. Only a
		// RejectedExecutionException thrown from inside that call is caught and dropped; any other
		// exception leaves execute.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					// The qualified super call skips this class's override; calling loadThemes
					// here would only queue another task.
					DoctorCircleDetailActivity_.super.loadThemes(refresh);
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void onLogin(final String userId) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.onLogin(userId);
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void loadCircleStats() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.loadCircleStats();
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void loadFollowState() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.loadFollowState();
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void followDoctor() {
		// Runs the superclass followDoctor off the main thread; a change to the follow button has
		// to come back through updateFollowButton, which posts to the main looper.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.followDoctor();
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void unfollowDoctor() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.unfollowDoctor();
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	@Override
	public void loadUsers(final boolean clear, final int pageNo) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			public void execute() {
				try {
					DoctorCircleDetailActivity_.super.loadUsers(clear, pageNo);
				} catch (RejectedExecutionException rejectedExecutionException) {
					// Do Nothing
				}
			}
		});
	}

	/**
	 * Typed only to carry the list's element type; setListData constructs it as a raw type, so run
	 * forwards the list unchecked.
	 */
	private class ViewSetListDataRunnable<T> implements Runnable {
		private final ListView listView;
		private final List<T> list;

		public ViewSetListDataRunnable(final ListView listView,
				final List<T> list) {
			this.listView = listView;
			this.list = list;
		}

		public void run() {
			// The qualified super call reaches the superclass setListData, not this class's
			// override, so running it does not post again.
			DoctorCircleDetailActivity_.super.setListData(listView, list);
		}
	}

	private class ViewShowUsersRunnable implements Runnable {
		private final List<WeiboUserEntity> userList;
		private final boolean isClear;

		public ViewShowUsersRunnable(final List<WeiboUserEntity> userList,
				final boolean isClear) {
			this.userList = userList;
			this.isClear = isClear;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.showUsers(userList, isClear);
		}
	}

	private class ViewHideRefreshingRunnable implements Runnable {
		public ViewHideRefreshingRunnable() {
		}

		public void run() {
			DoctorCircleDetailActivity_.super.hideRefreshing();
		}
	}

	private class ViewShowThemesRunnable implements Runnable {
		private final List<WeiboTheme> themeList;
		private final boolean isClear;

		public ViewShowThemesRunnable(final List<WeiboTheme> themeList,
				final boolean isClear) {
			this.themeList = themeList;
			this.isClear = isClear;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.showThemes(themeList, isClear);
		}
	}

	private class ViewShowMessageRunnable implements Runnable {
		private final int textId;

		public ViewShowMessageRunnable(final int textId) {
			this.textId = textId;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.postMessageRes(textId);
		}
	}

	private class ViewShowCircleStatsRunnable implements Runnable {
		private final String text;

		public ViewShowCircleStatsRunnable(final String text) {
			this.text = text;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.showCircleStats(text);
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
			DoctorCircleDetailActivity_.super
					.setViewVisibility(view, visibility);
		}
	}

	private class ViewUpdateFollowButtonRunnable implements Runnable {
		private final boolean isFollowing;

		public ViewUpdateFollowButtonRunnable(final boolean isFollowing) {
			this.isFollowing = isFollowing;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.updateFollowButton(isFollowing);
		}
	}

	private class ViewShowToastRunnable implements Runnable {
		private final String content;

		public ViewShowToastRunnable(final String content) {
			this.content = content;
		}

		public void run() {
			DoctorCircleDetailActivity_.super.postToast(content);
		}
	}
}
