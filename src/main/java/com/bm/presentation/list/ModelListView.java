/*
 * Paged ShippingModel list view tied to a drug id, with refresh finishing, loading, and empty
 * state exposed as an RxProperty.
 */
package com.bm.presentation.list;

import com.bm.presentation.model.ShippingModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface ModelListView {

    void showLoading();

    void setItems(List<ShippingModel> items, boolean append);

    void finishRefresh();

    void hideLoading();

    int getPageSize();

    RxProperty<Boolean> emptyState();

    String getDrugId();
}
