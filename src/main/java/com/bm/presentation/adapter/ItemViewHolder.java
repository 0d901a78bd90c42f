/*
 * Binds a child row of ReserveSetupAdapter. bindViews finds a left button and two text views. bind
 * derives both texts from the item through the adapter and installs a click listener for that
 * item. A click reports the item and its current adapter position to the adapter's child listener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.ItemDetailModel;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class ItemViewHolder extends BaseViewHolder {
    private Button button;
    final ReserveSetupAdapter presenter;

    public ItemViewHolder(ReserveSetupAdapter presenter, View v) {
        super(v);
        this.presenter = presenter;
    }

    @Override
    protected void bindViews(View v) {
        button = (Button) v.findViewById(R.id.left_button);
        this.titleView = RxView.findById(v, R.id.list_item_title);
        this.subtitleView = RxView.findById(v, R.id.list_item_subtitle);
    }

    private RxView<TextView> titleView;
    private RxView<TextView> subtitleView;

    /**
     * The title and subtitle both come from the same getPrice value, run through transformText and
     * transformDateTime respectively.
     */
    public void bind(ItemDetailModel item) {
        getSubscription().set(Subscriptions.from(
                        titleView.bind(presenter.transformText(item.getPrice()), RxActions.setText()),
                        subtitleView.bind(presenter.transformDateTime(item.getPrice()), RxActions.setText())
                )
        );
        button.setOnClickListener(ItemClickHandler.create(this, item));
    }


    /**
     * Skipped silently when childListener is null. The position is read at click time, not at bind
     * time.
     */
    final void onItemClick(ItemDetailModel item, View view) {
        if (presenter.childListener != null) {
            presenter.childListener.onItemClicked(item, getAdapterPosition());
        }
    }
}
