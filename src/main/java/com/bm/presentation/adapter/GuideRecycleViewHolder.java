/*
 * Holder for one guide row. It binds two observable AccountModel fields to its title and source
 * views through RxView and replaces empty values with placeholder text. Row clicks go to the
 * adapter's itemClickListener along with the position and item.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.AccountModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class GuideRecycleViewHolder extends BaseViewHolder implements View.OnClickListener {
    RxView<TextView> titleView;
    RxView<TextView> sourceView;

    final GuideRecycleAdapter adapter;

    public GuideRecycleViewHolder(GuideRecycleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View root) {
        titleView
                = RxView.findById(root, R.id.tv_title);
        sourceView
                = RxView.findById(root, R.id.tv_source);

        root.setOnClickListener(this);
    }


    public void bind(final AccountModel model) {

        // The pass value feeds the title and the mail value feeds the source. Both bindings are
        // grouped into one subscription and stored on the holder together.
        this.getSubscription().set(
                Subscriptions.from(
                        titleView.bind(model
                                .getPass().asObservable()
                                .map(GuideRecycleViewHolder::noneIfEmpty), RxActions.setText()),
                        sourceView.bind(model
                                .getMail().asObservable()
                                .map(GuideRecycleViewHolder::unknownIfEmpty), RxActions.setText())
                )
        );
    }


    /**
     * A null or empty value becomes "无", so "" becomes "无" while "abc" stays "abc".
     */
    static String noneIfEmpty(final String oldValue) {
        return AppUtils.isEmptyOrNull(oldValue) ? "无" : oldValue;
    }

    /**
     * Uses the same rule as noneIfEmpty but with "未知" as the placeholder, and it is applied to the
     * source.
     */
    static String unknownIfEmpty(final String oldValue) {
        return AppUtils.isEmptyOrNull(oldValue) ? "未知" : oldValue;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it follows the holder after rows are inserted
            // or removed.
            int position = getAdapterPosition();
            adapter.itemClickListener.onItemClick(v, position, adapter.getItem(position));
        }
    }
}
