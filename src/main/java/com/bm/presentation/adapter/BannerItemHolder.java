/*
 * Binds one FormModel row under the banner. The username, birthday and phone observables are
 * mapped through placeholder helpers and set as text on the title, status and subtitle views. A
 * click passes the row's adapter position and item to the adapter's listener.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.FormModel;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class BannerItemHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * titleView shows the username, statusView the birthday and subtitleView the phone, per
     * bindModel.
     */
    RxView<TextView> titleView, subtitleView, statusView;
    final BannerAdapter2 owner;

    public BannerItemHolder(BannerAdapter2 owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override protected void bindViews(View itemView) {
        titleView = RxView.findById(itemView, R.id.tv_title);
        subtitleView = RxView.findById(itemView, R.id.tv_from_text);
        statusView = RxView.findById(itemView, R.id.tv_time);
        // The holder registers itself as the click listener once, when it looks up its views.
        itemView.setOnClickListener(this);
    }

    public void bindModel(FormModel model) {
        getSubscription().set(Subscriptions.from(
                titleView.bind(model.getUsername().asObservable().map(BannerItemHolder::orNone), RxActions.setText()),
                statusView.bind(model.getBirthday().asObservable().map(BannerItemHolder::orUnknown), RxActions.setText()),
                subtitleView.bind(model.getPhone().asObservable().map(BannerItemHolder::orUnknownDefault), RxActions.setText())
        ));
    }

    /**
     * Empty or null values become a fixed placeholder, so the row never shows a blank title.
     */
    static String orNone(String value) {
        return AppUtils.isEmptyOrNull(value) ? "无" : value;
    }

    static String orUnknown(String value) {
        return AppUtils.isEmptyOrNull(value) ? "未知" : value;
    }

    /**
     * Gives the same placeholder as orUnknown; subtitle and status share it.
     */
    static String orUnknownDefault(String value) {
        return AppUtils.isEmptyOrNull(value) ? "未知" : value;
    }

    @Override public void onClick(View v) {
        // The position is passed as is, including NO_POSITION (-1) if the holder is no longer
        // bound.
        int index = getAdapterPosition();
        if (owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(v, index, owner.getItem(index));
    }
}
