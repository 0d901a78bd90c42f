package com.bm.presentation.adapter.base.holder;

/**
 * An adapter whose holders keep bindings that must be dropped when its screen goes away.
 */
public interface Releasable {
    void releaseHolders();
}
