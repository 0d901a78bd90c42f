/*
 * Binds one SettingsModel to a ContactAdapter row through RxView bindings, gathered into one
 * Subscription that is stored through the base holder's getSubscription().set on every bind. The
 * row view's clicks and long-clicks go to the adapter's listeners, with the holder's adapter
 * position at click time and the item at that position.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.model.SettingsModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.util.ViewActions;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * One SettingsModel row. Click and long-click are set on the whole row view in bindViews.
 */
public class ContactViewHolder2 extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The title view receives two bindings in bindModel.
     */
    private RxView<TextView> titleView;
    private RxView<TextView> subtitleView;
    private RxView<TextView> countView;
    private RxView<ImageView> avatarView;
    private RxView<ImageView> badgeView;
    private RxView<View> dividerView;

    final ContactAdapter adapter;

    public ContactViewHolder2(ContactAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View view) {
        titleView = RxView.findById(view, R.id.contact_name);
        subtitleView = RxView.findById(view, R.id.contact_baby_birthday);
        countView = RxView.findById(view, R.id.tv_remark_message);
        avatarView = RxView.findById(view, R.id.contact_head);
        badgeView = RxView.findById(view, R.id.logo);
        dividerView = RxView.findById(view, R.id.line);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    public void bindModel(SettingsModel model, int position) {
        // The bind-time position is wrapped as a property so the divider binding can compare it
        // with the data count.
        RxProperty<Integer> tag = RxProperty.of(position);
        // The title is written from two sources: the language value always sets it, while the
        // theme value sets it only when non-empty.
        Subscription subscription = Subscriptions.from(
                titleView.bind(model.getLanguage(),
                        RxActions.setText()),
                subtitleView.bind(model.getCacheSize(),
                        RxActions.setText()),
                countView.bind(model.getFontSize(),
                        RxActions.setText()),
                titleView.bind(model.getTheme(),
                        ContactViewHolder2::setTextIfNotEmpty),
                dividerView.bind(tag,
                        this::updateDividerVisibility),
                badgeView.bind(RxProperty.of("1".equals(model.getSignature().get())),
                        ViewActions.visibilityBinder()),
                avatarView.bind(model.getVersion(),
                        ViewActions.imageUrlBinder())
        );
        getSubscription().set(subscription);
    }

    /**
     * Empty values leave the existing text in place rather than clearing it.
     */
    static void setTextIfNotEmpty(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    private void updateDividerVisibility(View divider, Integer tag) {
        // Only the last row hides its divider, using INVISIBLE so the row keeps its height.
        // Example: with 5 items, position 4 hides it and positions 0 to 3 show it.
        if (tag == adapter.getDataCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time rather than bind time, so it follows moves made
            // after binding.
            int position = getAdapterPosition();
            adapter.itemClickListener.onItemClick(v, position, adapter.getItem(position));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
            int position = getAdapterPosition();
            // Without a listener the long-click is not consumed.
            return adapter.longClickListener.onItemClick(v, position, adapter.getItem(position));
        }
        return false;
    }
}
