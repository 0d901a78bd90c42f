/*
 * Abstract list activity that builds a pull-to-refresh ListView and sends pull-down and pull-up
 * requests to the subclass's loadData with the matching Mode. Click and long-click positions are
 * shifted past header views and checked against the item count before reaching the abstract
 * handlers. A status view is shown when the list is empty and can be swapped for a loading view
 * through the one-shot pendingLoad flag. onCreate runs initActivity inside timing logs, and
 * onViewsReady is called last, once every view is set up. A touch counter on the list calls
 * onTapBurst after a rapid run of taps.
 */
package com.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class ListBaseActivity<T> extends BaseActivity implements OnTouchListener,
		OnItemClickListener, OnItemLongClickListener, OnPullEventListener<ListView>,
		OnRefreshListener2<ListView> {
	public PullToRefreshListView pullToRefreshList;
	protected ListView listView;

	protected List<T> items = new ArrayList<T>();

	/**
	 * Shown when the list has no items; it is taken out of the layout while loadingView stands in
	 * its place.
	 */
	protected View statusView;

	/**
	 * Inflated without a parent, so it is detached until showStatus swaps it in.
	 */
	private View loadingView;

	/**
	 * One-shot flag: the next showStatus shows loadingView instead of the status text and then
	 * clears it.
	 */
	private boolean pendingLoad = false;

	/**
	 * Previous pull state, used to tell a plain reset apart from a reset that follows a release to
	 * refresh.
	 */
	private PullToRefreshBase.State lastState = PullToRefreshBase.State.RESET;
	private static JoinPoint.StaticPart aspectFactory;

	static {
		Factory aspectFactory2 = new Factory(
				"ListBaseActivity.java", ListBaseActivity.class);
		aspectFactory = aspectFactory2
				.makeSJP("method-execution", aspectFactory2
						.makeMethodSig("4", "onCreate", "com.bm.ui.ListBaseActivity",
								"android.os.Bundle", "savedInstanceState", "",
								"void"), 57);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		JoinPoint joinPoint = Factory.makeJP(aspectFactory, this, this, bundle);
		traceOnCreate(this, bundle, joinPoint,CreateTrackAspect.getInstance(),
				(ProceedingJoinPoint) joinPoint);
	}

	private static final Object traceOnCreate(
			ListBaseActivity listBaseActivity, Bundle bundle,
			JoinPoint joinPoint, CreateTrackAspect createTrackAspect,
			ProceedingJoinPoint proceedingJoinPoint) {
		String name = proceedingJoinPoint.getSignature().toShortString();
		String tabs = CreateTrackAspect.indentOf(createTrackAspect,
				CreateTrackAspect.depth);
		// The shared depth goes up for the duration of initActivity so that nested traced onCreate
		// calls log with a deeper indent.
		CreateTrackAspect.depth++;
		Date startDate = new Date();
		Debugger.print("CreateTrackAspect", String.format(
				"%s%s onCreate before call@%s", tabs, name,
				DateUtils2.formatMillis(startDate)), 6);

		listBaseActivity.initActivity(bundle, proceedingJoinPoint);

		Date endDate = new Date();
		Debugger.print("CreateTrackAspect", String.format(
				"%s%s onCreate called@%s, 耗时:%d毫秒", tabs, name,
				DateUtils2.formatMillis(endDate),
				(endDate.getTime() - startDate.getTime())), 6);
		CreateTrackAspect.depth--;
		return null;
	}

	private void initActivity(Bundle bundle, JoinPoint proceedingJoinPoint) {
		super.onCreate(bundle);
		// The layout must be set before initListView looks up listView1 and statusView.
		setContentView(R.layout.pull_to_refresh_listview);
		initListView();
	}

	@SuppressLint("InflateParams")
	private void initListView() {
		// The refresh and pull-event listeners both point at this activity, so pulls reach
		// onPullDownToRefresh, onPullUpToRefresh and onPullEvent.
		pullToRefreshList = (PullToRefreshListView) getWindow().findViewById(R.id.listView1);
		pullToRefreshList.setOnRefreshListener(this);
		pullToRefreshList.setOnPullEventListener(this);

		Debugger.verbose("初始化ListView=================");

		// 列表
		listView = pullToRefreshList.getRefreshableView();
		// The touch listener is used only for tap counting; onTouch returns false, so scrolling
		// and item clicks still work.
		listView.setOnTouchListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		statusView = (TextView) getWindow().findViewById(R.id.statusView);
		((TextView) statusView).setText(R.string.more);

		loadingView = LayoutInflater.from(this).inflate(
				R.layout.progress_large, null);

		// The status view is shown straight away because the list starts empty.
		showStatus();

		// Subclass hook, called only after every view above has been assigned.
		onViewsReady();
	}

	protected void onViewsReady() {

	}

	protected void setStatusText(String text) {
		// Null or empty text is ignored; the background is then made fully transparent so that
		// only the text shows.
		if (!TextUtils.isEmpty(text)
				&& statusView instanceof TextView) {
			((TextView) statusView).setText(text);
			statusView.setBackgroundColor(0x00000000);
		}
	}

	protected void setStatusMargins(int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView
				.getLayoutParams();
		// A view with no layout params gets new wrap-content params, so the margins still apply.
		if (layoutParams == null) {
			layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		layoutParams.setMargins(left, top, right, bottom);
		statusView.setLayoutParams(layoutParams);
	}

	protected void setStatusBackground(int resId) {
		// The text is cleared so that only the background resource is visible.
		if (statusView instanceof TextView) {
			((TextView) statusView).setText("");
		}
		statusView.setBackgroundResource(resId);
	}

	/**
	 * A bad resource id throws in getString; the exception is printed and the status stays
	 * unchanged.
	 */
	protected void setStatusTextRes(int resId) {
		try {
			setStatusText(getString(resId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// The label is the current time with abbreviated date and time, shown as when the list was
		// last updated.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// PULL_FROM_START tells loadData that this is a pull-down refresh.
		loadData(Mode.PULL_FROM_START);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 上拉加载更多
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// PULL_FROM_END tells loadData to load more at the bottom.
		loadData(Mode.PULL_FROM_END);
	}

	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
			State state, Mode direction) {
		switch (state) {
		case PULL_TO_REFRESH:
			// Starting a pull on an empty list hides the status so it does not overlap the refresh
			// indicator.
			if (getItemCount(listView) <= 0) {
				this.hideStatus();
			}
			break;
		case RESET:
			// A reset that directly follows RELEASE_TO_REFRESH means a refresh is running, so the
			// status stays hidden; any other reset on an empty list shows it again.
			if (lastState != State.RELEASE_TO_REFRESH) {
				if (getItemCount(listView) <= 0) {
					this.showStatus();
				}
			}
		default:
			break;
		}
		// Recorded after every event so that the next RESET can check what came before it.
		lastState = state;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Adapter positions include header views; for example, with one header, position 3 becomes
		// data position 2 and position 0 becomes -1.
		int pos = position - listView.getHeaderViewsCount();
		// Header clicks (negative pos) and footer clicks (pos at or past the item count) are
		// dropped.
		if (pos < 0 || pos >= getItemCount(listView))
			return;
		this.onListItemClick(parent, view, pos, id);
	}

	private int getItemCount(ListView listView) {
		// Counts only data rows; for example, an adapter count of 12 with one header and one
		// footer gives 10.
		return listView.getAdapter().getCount()
				- listView.getHeaderViewsCount()
				- listView.getFooterViewsCount();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		int pos = position - listView.getHeaderViewsCount();
		// Returning false for headers and footers leaves the long press unconsumed.
		if (pos < 0 || pos >= getItemCount(listView))
			return false;
		return this.onListItemLongClick(parent, view, pos, id);
	}

	protected abstract void loadData(Mode mode);

	protected void onPrepareList() {

	}

	protected void onRefreshDone() {

	}

	/**
	 * Takes effect at the next showStatus call.
	 */
	public void setPendingLoad(boolean pendingLoad) {
		this.pendingLoad = pendingLoad;
	}

	protected abstract boolean onListItemLongClick(AdapterView<?> parent,
			View view, int position, long id);

	protected abstract void onListItemClick(AdapterView<?> parent, View view,
			int position, long id);

	protected void hideStatus() {
		// If loadingView is currently in statusView's place, statusView is put back first, so the
		// loading indicator is removed as well.
		if (statusView.getParent() == null) {
			AppUtils.replaceView(loadingView, statusView, false);
		}
		statusView.setVisibility(View.GONE);
	}

	protected void showStatus() {
		statusView.setVisibility(View.VISIBLE);
		// The loading view replaces the status only once per setPendingLoad(true), because the
		// flag is cleared right after.
		if (pendingLoad) {
			AppUtils.replaceView(statusView, loadingView, true);
			pendingLoad = false;
		} else if (statusView.getParent() == null) {
			AppUtils.replaceView(loadingView, statusView, false);
		}
	}

	// 按钮连续点击监听相关的属性
	int clickCount = 0; // 特定时间内的点击次数
	/**
	 * Zero means no release is being timed; together with clickCount it is reset after a slow
	 * release or a burst.
	 */
	long lastClickTime = 0; // 上次点击时间

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			long cutime = System.currentTimeMillis();
			// The first release of a run gets an interval of 0, so it counts as 1.
			if (lastClickTime == 0) {
				lastClickTime = cutime;
			}
			// Each interval is measured from the previous counted release, not from the start of
			// the run.
			long inv = cutime - lastClickTime;
			// 如果和上一次点击时间间隔在500毫秒内
			if (inv < 500) {
				clickCount++;
				lastClickTime = cutime;
			} else {
				// A release 500 ms or more after the previous one resets the count to 0 and is not
				// counted itself; the next release starts a new run at 1.
				clickCount = 0;
				lastClickTime = 0;
			}
			// Twenty consecutive releases, each less than 500 ms after the one before, trigger
			// onTapBurst and reset the counter.
			if (clickCount >= 20) {
				clickCount = 0;
				lastClickTime = 0;
				onTapBurst();
			}
		}
		return false;
	}

	/**
	 * 做别的事情
	 */
	protected void onTapBurst() {
		// Default only logs; subclasses override it to react to a tap burst.
		Debugger.verbose("do somthing");
	}
}
