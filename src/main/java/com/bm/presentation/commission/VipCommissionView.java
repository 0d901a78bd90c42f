/*
 * View contract for a paged VIP commission list: items are replaced or appended, updated by
 * position, with loading state shown.
 */
package com.bm.presentation.commission;

import com.bm.presentation.model.IVipCommissionModel;

import java.util.List;

public interface VipCommissionView {

    void showLoading();

    void updateItem(int position, IVipCommissionModel newItem);

    void setItems(List<IVipCommissionModel> items, boolean append);

    int getPageSize();

    void hideLoading();
}
