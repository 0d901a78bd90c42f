/*
 * Paged list view of plain objects with loading, retry, and empty state exposed as an RxProperty.
 */
package com.bm.presentation.list;

import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface EmptyStateListView {

    void showLoading();

    void setItems(List<Object> items, boolean isAppend);

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    void onRetry();
}
