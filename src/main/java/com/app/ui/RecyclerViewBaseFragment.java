/*
 * Base fragment for a list screen with pull-to-refresh and an empty view. After the views are
 * injected it sets up a linear layout, gets the adapter from the subclass, and wires the refresh
 * listener and a subscription to the refresh layout's state codes, which show or hide the empty
 * view. Page loading is left to requestPage, and the refreshing flag links startRefresh, the
 * loading indicator and the refresh callback. onCreateView goes through a timing wrapper that logs
 * how long view creation takes and keeps a single view for reuse.
 */
package com.app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.adapter.ItemBinder;
import com.bm.presentation.adapter.ItemClickListener2;
import com.bm.presentation.adapter.RecyclerDataAdapter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.RefreshStateListener;
import com.bm.ui.util.SmoothProgressHelper;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public abstract class RecyclerViewBaseFragment<T> extends BaseFragment implements
		ItemBinder<T>, ItemClickListener2<T> {
	@ViewById
	protected RecyclerView recyclerView;
	@ViewById
	protected View emptyView;
	@ViewById(R.id.refreshLayout)
	protected CircleRefreshLayout refreshLayout;
	protected RecyclerDataAdapter<T, ? extends ViewHolder> adapter;

	/**
	 * Static join point for onCreateView, built once in the static initializer before any instance
	 * exists.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

	// reused across onCreateView calls
	protected View cachedView;

	private SmoothProgressHelper loadingIndicator;

	/**
	 * Keeps a reference to this fragment, so refresh callbacks reach requestPage and the
	 * refreshing flag.
	 */
	private RefreshStateListener refreshListener = new RecyclerViewRefreshListener2(
			this);

	/**
	 * Set by startRefresh and cleared by the refresh listener's onRefresh; while it is true,
	 * onRefreshStateChanged also shows the loading indicator.
	 */
	boolean refreshing = false;

	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
				"RecyclerViewBaseFragment.java",
				(Class) RecyclerViewBaseFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",

		factory.makeMethodSig(
				"1",
				"onCreateView",
				"com.bm.ui.RecyclerViewBaseFragment",
				"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
				"inflater:container:savedInstanceState", "", "android.view.View"), 50);
	}

	static {
		ajc$preClinit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Each call packs its arguments into a join point that the timing wrapper then passes on
		// to obtainView.
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
				inflater, container, savedInstanceState });

		return (View) traceCreateView(
				this,
				inflater,
				container,
				savedInstanceState,
				joinPoint,
				CreateTrackAspect.getInstance(),
				(org.aspectj.lang.ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Logs the time before and after obtainView plus the elapsed milliseconds; for example, a
	 * start at 1000 ms and an end at 1045 ms logs 45. The indent prefix is taken from the depth
	 * before it is increased, so nested calls print further indented, and the depth is lowered
	 * again after the second log.
	 */
	private static final Object traceCreateView(
			RecyclerViewBaseFragment recyclerViewBaseFragment,
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint,
			CreateTrackAspect trackAspect,
			org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
		String tag = "CreateTrackAspect";
		String methodSign = proceedingJoinPoint.getSignature().getDeclaringTypeName();
		String prefix = (new StringBuilder(String.valueOf(
				CreateTrackAspect.indentOf(trackAspect,
						CreateTrackAspect.depth)))).toString();
		CreateTrackAspect trackAspect2 = trackAspect;
		trackAspect2.depth = trackAspect2.depth + 1;
		Date beforeCreate = new Date();
		Object[] args = { prefix, methodSign,
				DateUtils2.formatMillis(beforeCreate) };
		Debugger.print(tag, String.format("%s%s onCreate before call@%s", args),
				6);
		Object onCreateView = recyclerViewBaseFragment.obtainView(
				recyclerViewBaseFragment, inflater, container,
				savedInstanceState, proceedingJoinPoint);
		Date afterCreate = new Date();
		Object args2[] = { prefix, methodSign,
				DateUtils2.formatMillis(afterCreate),
				Long.valueOf(afterCreate.getTime() - beforeCreate.getTime()) };

		Debugger.print(tag,
				String.format("%s%s onCreate called@%s, 耗时:%d毫秒", args2), 6);
		trackAspect.depth = trackAspect.depth - 1;
		return onCreateView;

	}

	/**
	 * Marks a refresh as started and hides the empty view.
	 */
	protected void startRefresh() {
		refreshing = true;
		hideEmptyView();
	}

	/**
	 * Inflates through the superclass only on the first call. Later calls return the same view
	 * after removing it from its old parent, because Android throws IllegalStateException when a
	 * view that already has a parent is added again. Returns null if the superclass produced no
	 * view.
	 */
	private final View obtainView(RecyclerViewBaseFragment recyclerViewBaseFragment, LayoutInflater inflater, ViewGroup container
			, Bundle savedInstanceState, final org.aspectj.lang.JoinPoint joinPoint) {
		if (cachedView == null) {
			cachedView = super.onCreateView(inflater, container, savedInstanceState);
		}
		if (cachedView != null) {
			ViewParent parent = cachedView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(cachedView);
			}

		}

		return cachedView;
	}

	@AfterViews
	protected void setupViews() {
		// The adapter must be created and attached here, before onViewsReady, because subclasses
		// read adapter.getItems() there.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setHasFixedSize(true);
		adapter = this.createAdapter();

		adapter.setItemBinder((ItemBinder) this);
		adapter.setItemClickListener((ItemClickListener2) this);
		recyclerView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setMode(1);

		refreshLayout
				.getStateProperty()
				.asObservable()
				.subscribe(
						RecyclerViewEventAction.create(this));
		// Called last, after the adapter, listener and state subscription all exist.
		onViewsReady();
	}

	// state codes emitted by the refresh layout's state property
	void handleStateEvent(final Integer event) {
		// The event is unboxed for the switch, so a null event throws NullPointerException. Code
		// 17 hides the empty view, codes 19 and 20 show it only when the adapter holds no data,
		// and any other code is ignored.
		switch (event) {
		case 17:
			hideEmptyView();
			break;
		case 19:
		case 20: {

			if (adapter.getDataCount() <= 0) {
				showEmptyView();
			}
			break;
		}
		default:
			break;
		}

	}

	protected void onViewsReady() {

	}

	public void setRefreshMode(int mode) {
		refreshLayout.setMode(mode);
	}

	public void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	public void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);

	}

	@Override
	protected int getLayoutResId() {

		return R.layout.fragment_recycler_view;
	}

	protected abstract void requestPage(RefreshMode state);

	protected abstract RecyclerDataAdapter<T, ? extends ViewHolder> createAdapter();

	/**
	 * Null or empty messages are ignored, as is any empty view that is not a TextView.
	 */
	protected void showEmptyMessage(String message) {
		if (!TextUtils.isEmpty(message) && emptyView instanceof TextView) {
			((TextView) emptyView).setText(message);
		}
	}

	protected void showEmptyIcon(final int resId) {
		if (emptyView instanceof TextView) {
			setEmptyDrawable(getResources().getDrawable(resId));
		}
	}

	/**
	 * The bounds are set to the drawable's own size because setCompoundDrawables draws with
	 * whatever bounds the drawable already has; the drawable goes above the text, and null removes
	 * it.
	 */
	protected void setEmptyDrawable(final Drawable drawable) {
		if (emptyView instanceof TextView) {
			if (null != drawable)
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
			((TextView) emptyView).setCompoundDrawables(null, drawable, null,
					null);
		}
	}

	protected void showEmptyText(int resId) {
		// An unknown resource id makes getString throw; the error is printed and the empty text
		// stays unchanged.
		try {
			final String value = getString(resId);
			showEmptyMessage(value);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void showLoading() {
		// The indicator is created on first use and attached to the refresh layout, so hideLoading
		// does nothing until showLoading has run once.
		if (loadingIndicator == null) {
			loadingIndicator = new SmoothProgressHelper(this.refreshLayout,
					getActivity());
		}
		loadingIndicator.showSmoothLoading();
	}

	protected void hideLoading() {
		if (loadingIndicator != null) {
			loadingIndicator.hideSmoothLoading();
		}
	}

	/**
	 * Shows the loading indicator only during a refresh started by startRefresh, then asks the
	 * subclass for the page.
	 */
	public void onRefreshStateChanged(RefreshMode refreshState) {
		if (refreshing) {
			showLoading();
		}
		requestPage(refreshState);

	}

	public void onSave() {
		this.refreshLayout.finishRefreshing();
	}

	@Override
	public void onBind(View view, int position, T item) {

	}

	@Override
	public boolean onItemClick(View view, int position, T item) {
		return false;
	}
}
