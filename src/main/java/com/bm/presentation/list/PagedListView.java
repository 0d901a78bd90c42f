/*
 * Paged list view of plain objects with a title, loading, retry, and empty state exposed as an
 * RxProperty.
 */
package com.bm.presentation.list;

import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface PagedListView {

    void showLoading();

    void setItems(List<Object> items, boolean append);

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    String getTitle();

    void onRetry();
}
