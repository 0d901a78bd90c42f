package com.bm.presentation.adapter.listener;

import com.bm.presentation.view.adapter.listener.ItemSpaceDecoration;

/**
 * Space below each row, in pixels.
 */
public class SpacingItemDecoration extends ItemSpaceDecoration {
    public SpacingItemDecoration(int space) {
        super(0, space);
    }
}
