package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.RecentContactModel;
import com.bm.presentation.util.ViewActions;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class RecentContactItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public RxView<ImageView> avatarView;
    public RxView<ImageView> statusIcon;
    public RxView<TextView> nameView;
    public RxView<TextView> messageView;
    public RxView<TextView> countView;

    final RecentContactItemAdapter adapter;

    public RecentContactItemViewHolder(RecentContactItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View itemView) {
        nameView = RxView.findById(itemView, R.id.recentcontact_name);
        messageView = RxView.findById(itemView, R.id.recentcontact_message);
        avatarView = RxView.findById(itemView, R.id.recentcontact_head);
        statusIcon = RxView.findById(itemView, R.id.logo);
        countView = RxView.findById(itemView, R.id.tagimg);
        itemView.setOnClickListener(this);
    }

    public void bindItem(RecentContactModel entity) {
        // Each view is bound to the property named below. The "1" check reads getAvatarUrl() once,
        // so later changes do not toggle statusIcon.
        getSubscription().set(Subscriptions.from(
                nameView.bind(entity.getLevel(),
                        NameTextAction.getInstance()),
                messageView.bind(entity.getPreview(),
                        RxActions.setText()),
                avatarView.bind(entity.getRealname(),
                        ViewActions.imageUrlBinder()),
                countView.bind(entity.getSummary(),
                        CountTextAction.getInstance()),
                statusIcon.bind(RxProperty.of(Boolean.valueOf("1".equals(entity.getAvatarUrl().get()))),
                        RxActions.setVisibility())));
    }

    /**
     * Shows an empty string when the name is null.
     */
    static void setFormattedText(TextView view, String text) {
        view.setText(AppUtils.emptyIfNull(text));
    }

    /**
     * count must be non-null, since comparing it to 0 unboxes it.
     */
    static void setCountText(TextView view, Integer count) {
        view.setText(count + "");
        if (count == 0) {
            // GONE removes the badge's space when there are no messages.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener is set.
        if (adapter.itemClickListener != null) {
            int position = getAdapterPosition();
            adapter.itemClickListener.onItemClick(view, position, adapter.getItem(position));
        }
    }
}
