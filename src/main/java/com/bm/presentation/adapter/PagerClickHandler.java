/*
 * Click listener holding one PagerImageAdapter and the page item its image shows. A click passes
 * that item and the view to the adapter's onPageClicked.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class PagerClickHandler implements View.OnClickListener {
    private final PagerImageAdapter adapter;
    private final Object item;

    private PagerClickHandler(PagerImageAdapter pagerImageAdapter, Object obj) {
        this.adapter = pagerImageAdapter;
        this.item = obj;
    }

    public static View.OnClickListener create(PagerImageAdapter pagerImageAdapter, Object obj) {
        return new PagerClickHandler(pagerImageAdapter, obj);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onPageClicked(this.item, view);
    }
}
