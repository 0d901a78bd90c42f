/*
 * Row holder for BannerListAdapter: it looks up four views, binds each model property to one, and
 * reports row clicks to the adapter's listener. The text properties go through the *ListFunc
 * singletons, which call the static helpers here to put fixed fallback text in place of null.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.MessageModel;
import com.bm.presentation.util.ViewActions;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class BannerListHolder extends BaseViewHolder implements View.OnClickListener {

    final BannerListAdapter owner;

    RxView<TextView> titleText;
    RxView<TextView> nameText;
    RxView<TextView> priceText;
    RxView<ImageView> imageView;

    public BannerListHolder(BannerListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    protected void bindViews(View itemView) {

        titleText = RxView.findById(itemView, R.id.name_text_view);
        nameText = RxView.findById(itemView, R.id.speaker_text_view);
        priceText = RxView.findById(itemView, R.id.clicks_text_view);
        imageView = RxView.findById(itemView, R.id.picture_image_view);
        // The holder itself handles clicks anywhere on the row.
        itemView.setOnClickListener(this);

    }

    public void bind(MessageModel model) {

        // Subscriptions.from groups the four bindings into one composite, so unsubscribing it
        // drops them all at once.
        getSubscription().set(Subscriptions.from(

                titleText.bind(model.getContent().asObservable()
                        .map(NoneIfNullListFunc.getInstance()), RxActions.setText()),
                nameText.bind(model.getType().asObservable()
                        .map(UnknownIfNullListFunc.getInstance()), RxActions.setText()),
                priceText.bind(model.getExtra().asObservable()
                        .map(DefaultUnknownListFunc.getInstance()), RxActions.setText()),
                imageView.bind(model.getSender(), ViewActions.imageLoadBinder())

        ));

    }

    /**
     * Only null is replaced; an empty string is shown as is, unlike BannerViewHolder, whose
     * helpers also replace values that AppUtils.isEmptyOrNull flags.
     */
    static String orNone(String value) {
        return value == null ? "无" : value;
    }

    static String orUnknown(String value) {
        return value == null ? "未知" : value;
    }

    /**
     * Gives the same result as orUnknown; DefaultUnknownListFunc sends the extra field through it.
     */
    static String orUnknownDefault(String value) {
        return value == null ? "未知" : value;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, so it follows the row's current place in
        // the adapter.
        int position = getAdapterPosition();
        // With no listener set, the click is ignored.
        if(owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(v, position, owner.getItem(position));
    }

}
