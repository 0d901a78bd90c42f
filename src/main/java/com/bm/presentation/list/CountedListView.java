/*
 * Paged AccountModel list view: items are replaced or appended, with refresh finishing, loading,
 * and empty state exposed as an RxProperty.
 */
package com.bm.presentation.list;

import com.bm.presentation.model.AccountModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface CountedListView {

    void showLoading();

    void setItems(List<AccountModel> items, boolean append);

    void finishRefresh();

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();
}
