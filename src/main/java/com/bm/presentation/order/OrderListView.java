/*
 * Paged IOrderModel list view filtered by an order status, with a title, count, save action,
 * progress, and empty state exposed as an RxProperty.
 */
package com.bm.presentation.order;

import com.bm.presentation.model.IOrderModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface OrderListView {

    void showProgress();

    void setItems(List<IOrderModel> items, boolean isNotRefresh);

    void hideProgress();

    int getPageSize();

    String getTitle();

    int getOrderStatus();

    void onSave();

    int getCount();

    RxProperty<Boolean> emptyState();
}
