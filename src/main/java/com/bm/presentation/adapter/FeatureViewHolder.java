/*
 * Binds a parent row of ReserveSetupAdapter. bindViews finds the title, subtitle and right button,
 * and bind pushes two CredentialModel values into the text views and wires up the button. A button
 * click looks up the row's TreeNode and hands it to the adapter's parent listener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.CredentialModel;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class FeatureViewHolder extends ExpandableGroupViewHolder {
    final ReserveSetupAdapter presenter;

    public FeatureViewHolder(ReserveSetupAdapter presenter, View v) {
        super(presenter, v, NodeType.PARENT.getValue());
        this.presenter = presenter;
    }

    @Override
    protected void bindViews(View v) {

        this.titleView = RxView.findById(v, R.id.parent_title);
        this.subtitleView = RxView.findById(v, R.id.parent_subtitle);
        this.button = (Button) v.findViewById(R.id.right_button);
    }

    private RxView<TextView> titleView;
    private RxView<TextView> subtitleView;
    private Button button;

    /**
     * Both text bindings are combined into one subscription and handed to getSubscription().set.
     */
    public void bind(CredentialModel item) {
        button.setOnClickListener(FeatureClickHandler.create(this));
        getSubscription().set(Subscriptions.from(titleView.bind(item.getToken(), RxActions.setText())
                , subtitleView.bind(item.getSecret(), RxActions.setText())));
    }

    /**
     * Does nothing while parentListener is null. Otherwise the item at the holder's current
     * adapter position is cast to TreeNode, so that position must hold one.
     */
    final void onCardClick(View view) {
        if (presenter.parentListener != null) {
            TreeNode node = (TreeNode) presenter.getItem(getAdapterPosition());
            presenter.parentListener.onItemSelected(node);
        }
    }
}
