/*
 * A callback for the "more" button on a circle-post row.
 */
package com.bm.presentation.adapter;

public interface MoreClickListener {
    void onMoreClick();
}
