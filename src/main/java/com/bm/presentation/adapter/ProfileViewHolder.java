/*
 * Holder for the non-circle rows of CircleAdapter. bind sets the holder's subscription to bindings
 * from the model's status and created values into the two text views. It also binds the model's
 * amount, mapped through PhotoUrlMapper, into the avatar image with a placeholder. It adds no
 * click handling of its own.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.OrderInfoModel;
import com.bm.presentation.util.ViewActions;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class ProfileViewHolder extends BaseViewHolder {
    final CircleAdapter adapter;
    private RxView<TextView> nameView;
    private RxView<TextView> contentView;
    private RxView<ImageView> avatarView;

    public ProfileViewHolder(CircleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View view) {
        nameView = RxView.findById(view, R.id.docname);
        contentView = RxView.findById(view, R.id.hosname);
        avatarView = RxView.findById(view, R.id.avatar);
    }

    /**
     * Called from CircleAdapter.bindItem for every item that is not an IDoctorCircleModel; an item
     * of any other type fails the OrderInfoModel cast there.
     */
    public void bind(OrderInfoModel model, int position) {
        getSubscription().set(Subscriptions.from(
                nameView.bind(model.getStatus(), RxActions.setText()),
                contentView.bind(model.getCreated(), RxActions.setText()),
                avatarView.bind(model.getAmount().asObservable().map(PhotoUrlMapper.getInstance()),
                        ViewActions.placeholderImageBinder(R.drawable.default_resource_thumbnail))
        ));
    }
}
