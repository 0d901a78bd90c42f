package com.bm.presentation.adapter;

/**
 * Receives the page item of the clicked pager image.
 */
public interface PageClickListener<W> {
    void accept(W params);
}
