/*
 * Shows a recycler list backed by a BannerAdapter inside a CircleRefreshLayout and leaves paging
 * to an ItemPageLoader presenter, which initViews registers this fragment with as its model. Pull
 * and push gestures map to presenter.loadPage with false or true, and pages arrive through
 * setItems. The boolean refreshMode property, returned from emptyState, is bound to the refresh
 * layout and sets its mode for as long as the subscription lives; onDestroyView ends it. Clicks on
 * entries and banner pages open StudyDetailActivity_ with a url read from the clicked model.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.AddressModel;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.paging.ItemPageLoader;
import com.bm.presentation.adapter.BannerAdapter;
import com.bm.presentation.adapter.PageClickListener;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.list.PagedListView;
import com.app.ui.BindableFragment;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

@EFragment
public class ConferenceRefreshFragment extends BindableFragment<Object> implements PageClickListener<AddressModel>, PagedListView {

	@Bean
	protected ItemPageLoader presenter;

	private Subscription subscription;
	/**
	 * Starts as true; while bound, each new value is applied to the layout through
	 * applyRefreshMode.
	 */
	private RxProperty<Boolean> refreshMode = RxProperty.of(true);

	/**
	 * Returned as the title; it stays "0" until setCategoryId is called.
	 */
	private String categoryId = "0";

	@Override
	protected RecyclerBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createDataAdapter() {
		return new BannerAdapter(this.getActivity());
	}

	@AfterViews
	protected void initViews() {
		header.setVisibility(View.GONE);
		recyclerView.setHasFixedSize(false);
		adapter.setAnimateEnabled(false);
		((BannerAdapter) AppUtils.cast(adapter)).setItemClickListener((PageClickListener<AddressModel>) this);

		showEmptyMessage("暂无数据");
		bindRefreshMode();
		// Comes last, after the adapter, the click listener and the refresh binding are set up.
		presenter.setModel(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Guarded because bindRefreshMode may not have run, which leaves subscription null.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	private void bindRefreshMode() {
		subscription = RxView.of(refreshLayout)
						.bind(refreshMode, new Rx.Action() {
							@Override
							public void call(Object view, Object data) {
								applyRefreshMode((CircleRefreshLayout) view, (Boolean) data);
							}
						});
	}

	private static void applyRefreshMode(CircleRefreshLayout layout, Boolean moreVisible) {
		if (moreVisible) {
			layout.setMode(3);
		} else {
			layout.setMode(1);
		}
	}

	@Override
	protected void requestPage(RefreshMode loadMore) {

		switch (loadMore) {
			case PULL:
				presenter.loadPage(false);
				break;
			case PUSH:
				presenter.loadPage(true);
				break;
		}

	}

	@Override
	protected String getAnalyticsName() {
		return "ConferenceFirstFragment";
	}

	@Override
	public void showLoading() {
		startRefresh();
	}

	@Override
	public void hideLoading() {
		onRefreshStateChanged(RefreshMode.PULL);
	}

	@Override
	public int getPageSize() {
		// One less than the adapter's data count, e.g. 11 entries give 10.
		return adapter.getDataCount() - 1;
	}

	@Override
	public void setItems(List<Object> items, boolean pageEnd) {
		// When pageEnd is true the first element of items is dropped and the rest are appended,
		// e.g. five items add elements 1 to 4; otherwise the whole list replaces the adapter's
		// data.
		if (pageEnd) {
			adapter.addItems(items.subList(1, items.size()));
		} else {
			adapter.setItems(items);
		}
	}
	
	@Override
	public RxProperty<Boolean> emptyState() {
		return refreshMode;
	}

	@Override
	public void onRetry() {
		onSave();
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public String getTitle() {
		return categoryId;
	}

	@Override
	public boolean onItemClick(View view, int position, Object item) {
		super.onItemClick(view, position, item);

		// The nickname value serves as the detail url; items of other types get only the
		// superclass's handling, and the click is always reported as handled.
		if (item != null && item instanceof FormModel) {
			openDetail((String) ((FormModel) item).getNickname().get());
		}
		return true;
	}

	private void openDetail(String model) {
		Bundle args = new Bundle();
		args.putString("url", model);
		launch(StudyDetailActivity_.class, args);
	}

	@Override
	public void accept(AddressModel item) {
		if (item != null) {
			// The country value serves as the detail url; a null item opens nothing.
			openDetail((String) item.getCountry().get());
		}
	}
}
