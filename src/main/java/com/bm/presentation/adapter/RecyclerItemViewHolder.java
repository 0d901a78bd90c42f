/*
 * Row holder for RecyclerConferenceAdapter that looks up the title, time and author views once. It
 * binds them to a FormModel's username, birthday and remark through placeholder mappers. Clicks go
 * to the owner's item click listener with the row's current adapter position.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class RecyclerItemViewHolder extends BaseViewHolder implements View.OnClickListener {

    final RecyclerConferenceAdapter owner;
    RxView<TextView> titleBinding;
    RxView<TextView> timeBinding;
    RxView<TextView> authorBinding;

    public RecyclerItemViewHolder(RecyclerConferenceAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    /**
     * This runs from the base constructor before owner is set, so it only touches the item view.
     */
    @Override
    protected void bindViews(View itemView) {
        titleBinding = RxView.findById(itemView, R.id.title);
        timeBinding = RxView.findById(itemView, R.id.time);
        authorBinding = RxView.findById(itemView, R.id.author);
        itemView.setOnClickListener(this);
    }

    public void bind(FormModel model) {
        // An empty username shows 无, and an empty birthday or remark shows 未知. The three bindings
        // are stored as one composite in the holder's subscription.
        getSubscription().set(Subscriptions.from(
                titleBinding.bind(model.getUsername().asObservable().map(NoneOrValueFunc.instance()), RxActions.setText()),
                timeBinding.bind(model.getBirthday().asObservable().map(UnknownOrValueFunc.instance()), RxActions.setText()),
                authorBinding.bind(model.getRemark().asObservable().map(DefaultOrValueFunc.instance()), RxActions.setText())
        ));
    }

    static String nullToNone(String value) {
        return (AppUtils.isEmptyOrNull(value) ? "无" : value);
    }

    /**
     * nullToUnknown and nullToUnknownDefault return the same placeholder for empty input.
     */
    static String nullToUnknown(String value) {
        return (AppUtils.isEmptyOrNull(value) ? "未知" : value);
    }

    static String nullToUnknownDefault(String value) {
        return (AppUtils.isEmptyOrNull(value) ? "未知" : value);
    }

    @Override
    public void onClick(final View v) {
        final int position = getAdapterPosition();
        // With no listener set, clicks are ignored.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(v, position, owner.getItem(position));
        }
    }
}
