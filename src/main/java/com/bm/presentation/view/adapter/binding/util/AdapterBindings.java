package com.bm.presentation.view.adapter.binding.util;

import com.bm.presentation.adapter.base.holder.Releasable;

/**
 * Releases the bindings of an adapter's holders; a screen calls it when it finishes.
 */
public final class AdapterBindings {
    private AdapterBindings() {
    }

    public static void release(Releasable adapter) {
        if (adapter != null) {
            adapter.releaseHolders();
        }
    }
}
