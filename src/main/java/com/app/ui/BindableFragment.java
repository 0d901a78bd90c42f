/*
 * Fragment counterpart of the activity binding. Once the views are ready it listens for item-list
 * changes, stores the adapter's data count in a property, and binds the empty view to that count
 * so it shows only while the list is empty. The adapter comes from the subclass's
 * createDataAdapter, and onBindViews runs before the bindings are made.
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

import rx.Subscription;

public abstract class BindableFragment<T> extends RecyclerViewBaseFragment<T> {
	private Subscription subscription;
	private RxProperty<Integer> stateProperty = RxProperty.of(0);

	@SuppressWarnings("unchecked")
	@Override
	protected void onViewsReady() {
		onBindViews();

		final RxList<T> itemsRxList = AppUtils.cast(this.adapter
				.getItems());
		itemsRxList.onDataSetChanged().asObservable()
				.subscribe(BindableFragmentKindAction.create(this));
		// The binding hides the empty view for any count above zero and shows it for zero or less.
		subscription = RxView.of(emptyView).bind(stateProperty,
				(view, count) -> setVisibilityFromCount((View) view, (Integer) count));
	}

	/**
	 * Any change kind triggers a fresh count, e.g. removing the last item sets 0 and shows the
	 * empty view.
	 */
	void updateState(Kind kind) {
		stateProperty.set( Integer.valueOf(adapter.getDataCount()));
	}

	private static void setVisibilityFromCount(View view, Integer value) {
		if (value.intValue() > 0)
			view.setVisibility(View.GONE);
		else
			view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		// Runs when the view is torn down, so bindings are released while the view still exists
		// and are set up again on the next onViewsReady.
		AdapterBindings.release(adapter);
		if(subscription!=null && !subscription.isUnsubscribed()){
			subscription.unsubscribe();
		}
		super.onDestroyView();
	}

	protected void onBindViews() {

	}

	@Override
	protected RecyclerDataAdapter<T, ? extends ViewHolder> createAdapter() {
		return createDataAdapter();
	}

	protected abstract RecyclerBaseAdapter<T, ? extends ViewHolder>  createDataAdapter();
}
