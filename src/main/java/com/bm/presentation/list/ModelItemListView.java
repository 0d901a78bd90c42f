/*
 * Paged MessageModel list view with a title, loading, retry, and empty state exposed as an
 * RxProperty value.
 */
package com.bm.presentation.list;

import com.bm.presentation.model.MessageModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface ModelItemListView {

    void showLoading();

    void setItems(List<MessageModel> items, boolean append);

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    String getTitle();

    void onRetry();
}
