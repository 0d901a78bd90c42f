/*
 * RecyclerView adapter for a list of PasswordModel rows, where each row's old-password value acts
 * as a price and one price can be the selected one. A shared priceProperty holds that selected
 * price. The constructor binds checkedState to it through PriceMatcher, and each PriceViewHolder
 * binds its check icon to the same property, so a single setPrice call updates both.
 * releaseSubscription stops the checkedState binding and does nothing once it has been stopped.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.PasswordModel;
import com.ogaclejapan.rx.binding.RxProperty;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * 描述：产品价格规格表Adapter
 */
public class PriceAdapter extends RecyclerBaseAdapter {
    private static final String TAG = "PriceAdapter";

    /**
     * Format string with two arguments, read by PriceViewHolder.setPriceText to build each row's
     * text.
     */
    String allLabel;
    private RxProperty<Boolean> checkedState = RxProperty.of(false);

    final RxProperty<String> priceProperty;

    private final Subscription subscription;

    public PriceAdapter(Context context, RxProperty<String> priceProperty) {
        super(context);
        allLabel = context.getString(R.string.price_all);

        this.priceProperty = priceProperty;

        // Must follow the priceProperty assignment; on each new price, checkedState becomes true
        // only if some item carries that price.
        Subscription s = checkedState.bind(this.priceProperty, new PriceMatcher(this));

        this.subscription = Subscriptions.from(s);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return this.newItemViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((PriceViewHolder) holder, position);
    }

    public void releaseSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public RxProperty<Boolean> getCheckedState() {
        return checkedState;
    }

    public void setPrice(String price) {
        priceProperty.set(price);
    }

    protected PriceViewHolder newItemViewHolder(ViewGroup parent, View view, int viewType) {
        return new PriceViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.datelist_item;
    }

    public void bindItemViewHolder(PriceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        PasswordModel entity = (PasswordModel) getItem(position);
        holder.bindItem(entity);
    }
}
