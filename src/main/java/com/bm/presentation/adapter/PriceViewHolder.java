/*
 * Row holder for PriceAdapter that finds the price text and check icon, then binds them to Rx
 * sources. bindItem combines the entity's two string properties into the row text and ties the
 * icon to the adapter's selected price, so the icon shows only on rows whose old-password value
 * matches. Clicks are passed, with position and item, to the adapter's listener when one is set.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.PasswordModel;
import com.bm.common.Debugger;
import com.ogaclejapan.rx.binding.RxView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * 描述：产品价格规格表ViewHolder
 */
public final class PriceViewHolder extends BaseViewHolder implements View.OnClickListener {
    public RxView<TextView> priceView;
    public RxView<ImageView> checkedIcon;

    final PriceAdapter adapter;

    public PriceViewHolder(PriceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View itemView) {
        priceView = RxView.findById(itemView, R.id.date_listtext);
        checkedIcon = RxView.findById(itemView, R.id.datecheckimg);
        itemView.setOnClickListener(this);
    }

    public void bindItem(PasswordModel entity) {

        // combineLatest pairs the latest value of each property, so the text updates whenever
        // either property emits a new value.
        Observable<String[]> price = Observable.combineLatest(
                entity.getOldPassword().asObservable(),
                entity.getNewPassword().asObservable(),
                PricePairFunc.getInstance());
        // Both bindings are stored together in the holder's subscription so they can be released
        // as one.
        getSubscription().set(Subscriptions.from(
                priceView.bind(price, PriceTextAction.forHolder(this)),
                checkedIcon.bind(adapter.priceProperty, PriceVisibilityAction.forEntity(entity))));
    }

    static String[] toStringPair(String mixOrigin, String mixDestination) {
        return new String[]{mixOrigin, mixDestination};
    }

    /**
     * Example: if allLabel were "%s-%s", the pair {"10", "20"} would show as "10-20".
     */
    final void setPriceText(TextView view, String[] pair) {
        CharSequence ttff = pair[0];
        view.setText(String.format(adapter.allLabel, ttff, pair[1]));
    }

    static void updateCheckedIcon(PasswordModel entity, ImageView view, String price) {
        Debugger.print("PriceAdapter", "适配器item设置price:" + price + "  entity price:" + (String) entity.getOldPassword().get(), 6);
        if (((String) entity.getOldPassword().get()).equals(price)) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the icon's space, so the row layout stays the same
            // whether or not it is checked.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            // The holder's current adapter position picks the item passed to the listener.
            int position = getAdapterPosition();
            adapter.itemClickListener.onItemClick(view, position, adapter.getItem(position));
        }
    }
}
