/*
 * Paged FormModel list view with a title, loading, retry, and empty state exposed as an RxProperty
 * value.
 */
package com.bm.presentation.list;

import com.bm.presentation.model.FormModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface RefreshableListView {

    void showLoading();

    void setItems(List<FormModel> items, boolean append);

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    String getTitle();

    void onRetry();
}
