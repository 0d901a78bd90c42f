/*
 * Keeps an activity's empty view in step with its list adapter. Once the views are ready it
 * listens for data-set changes on the adapter's item list, copies the adapter's data count into a
 * property, and binds that property to the empty view so the view shows only while the count is
 * zero. Subclasses supply the adapter through createDataAdapter and may use onBindViews, which
 * runs before the bindings are made.
 */
package com.app.ui;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.RecyclerDataAdapter;
import com.bm.presentation.view.adapter.binding.util.AdapterBindings;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.EActivity;

import rx.Subscription;

@EActivity
public abstract class BindableActivity <T> extends RecyclerViewBaseActivity<T> {
	/**
	 * Latest item count pushed to the empty view; starts at 0.
	 */
	private RxProperty<Integer> stateProperty = RxProperty.of(0);

	private Subscription subscription;

	@SuppressWarnings("unchecked")
	@Override
	protected void onViewsReady() {
		onBindViews();

		final RxList<T> itemsRxList = AppUtils.cast(this.adapter
				.getItems());
		itemsRxList.onDataSetChanged().asObservable()
				.subscribe(BindableActivityKindAction.create(this));
		// With count 0 the empty view becomes visible, with 3 it is gone; the returned
		// subscription is undone in finish.
		subscription = RxView.of(emptyView).bind(stateProperty,
				VisibilityAction.getInstance());
	}

	/**
	 * The change kind is ignored, so any change re-reads the whole count.
	 */
	void updateState(Kind kind) {
		stateProperty.set(Integer.valueOf(adapter.getDataCount()));
	}
	
	
	static void setVisibilityFromCount(View view, Integer value) {
		if (value.intValue() > 0)
			view.setVisibility(View.GONE);
		else
			view.setVisibility(View.VISIBLE);
	}

	protected void onBindViews() {	}

	@Override
	public void finish() {
		// Adapter bindings are released and the view binding is dropped before the activity
		// finishes.
		AdapterBindings.release(adapter);
		if(subscription!=null && !subscription.isUnsubscribed()){
			subscription.unsubscribe();
		}
		super.finish();
	}

	@Override
	protected RecyclerDataAdapter<T, ? extends ViewHolder> createAdapter() {
		return createDataAdapter();
	}

	protected abstract RecyclerBaseAdapter<T, ? extends ViewHolder>  createDataAdapter();

}
