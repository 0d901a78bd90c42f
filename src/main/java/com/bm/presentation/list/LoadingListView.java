/*
 * Paged list view of plain objects with loading, retry, and empty state exposed as an RxProperty
 * value.
 */
package com.bm.presentation.list;

import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

/**
 * 列表展示的view
 */
public interface LoadingListView {

    void showLoading();

    void setItems(List<Object> items, boolean append);

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    void onRetry();
}
