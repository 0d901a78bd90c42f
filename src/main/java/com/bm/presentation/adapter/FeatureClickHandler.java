/*
 * Click listener tied to one FeatureViewHolder. Each click passes the clicked view to that
 * holder's onCardClick, which decides whether anyone is notified.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class FeatureClickHandler implements View.OnClickListener {
    private final FeatureViewHolder holder;

    private FeatureClickHandler(FeatureViewHolder featureViewHolder) {
        this.holder = featureViewHolder;
    }

    public static View.OnClickListener create(FeatureViewHolder featureViewHolder) {
        return new FeatureClickHandler(featureViewHolder);
    }

    @Override
    public void onClick(View view) {
        this.holder.onCardClick(view);
    }
}
