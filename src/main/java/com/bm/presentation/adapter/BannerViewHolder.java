/*
 * Item holder for the home banner adapter's rows: it finds four views, binds the content, type and
 * extra strings through the *IfNullFunc singletons for fallback text and the sender through an
 * image binder, and forwards row clicks to the adapter's item listener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.MessageModel;
import com.bm.presentation.util.ViewActions;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class BannerViewHolder extends BaseViewHolder implements View.OnClickListener {

    final HomeBannerAdapter owner;

    RxView<TextView> titleText;
    RxView<TextView> nameText;
    RxView<TextView> priceText;
    RxView<ImageView> imageView;

    public BannerViewHolder(HomeBannerAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    protected void bindViews(View itemView) {

        titleText = RxView.findById(itemView, R.id.name_text_view);
        nameText = RxView.findById(itemView, R.id.speaker_text_view);
        priceText = RxView.findById(itemView, R.id.clicks_text_view);
        imageView = RxView.findById(itemView, R.id.picture_image_view);
        itemView.setOnClickListener(this);

    }

    public void bind(MessageModel model) {

        // One composite subscription holds all four bindings, so they are released together.
        getSubscription().set(Subscriptions.from(

                titleText.bind(model.getContent().asObservable()
                        .map(NoneIfNullFunc.getInstance()), RxActions.setText()),
                nameText.bind(model.getType().asObservable()
                        .map(UnknownIfNullFunc.getInstance()), RxActions.setText()),
                priceText.bind(model.getExtra().asObservable()
                        .map(DefaultUnknownFunc.getInstance()), RxActions.setText()),
                imageView.bind(model.getSender(), ViewActions.imageLoadBinder())

        ));

    }

    /**
     * Uses AppUtils.isEmptyOrNull, so any value it flags gets the fallback, not only null; the
     * matching helpers in BannerListHolder check for null alone.
     */
    static String orNone(String value) {
        return AppUtils.isEmptyOrNull(value) ? "无" : value;
    }

    static String orUnknown(String value) {
        return AppUtils.isEmptyOrNull(value) ? "未知" : value;
    }

    /**
     * Gives the same result as orUnknown; DefaultUnknownFunc sends the extra field through it.
     */
    static String orUnknownDefault(String value) {
        return AppUtils.isEmptyOrNull(value) ? "未知" : value;
    }

    @Override
    public void onClick(View v) {
        // The position is taken when the click happens, not when the row was bound.
        int position = getAdapterPosition();
        // With no listener set, the click does nothing.
        if (owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(v, position, owner.getItem(position));
    }

}
