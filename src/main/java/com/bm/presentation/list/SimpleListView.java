/*
 * Paged ShippingModel list view with loading and refresh finishing, and no empty-state property.
 */
package com.bm.presentation.list;

import com.bm.presentation.model.ShippingModel;

import java.util.List;

public interface SimpleListView {

    void showLoading();

    void setItems(List<ShippingModel> items, boolean append);

    void finishRefresh();

    void hideLoading();

    int getPageSize();
}
