/*
 * View contract for a paged mall commission list: items are replaced or appended, updated by
 * position, with loading state shown.
 */
package com.bm.presentation.commission;

import com.bm.presentation.model.IMallCommissionModel;

import java.util.List;

/**
 * 商城佣金记录
 */
public interface MallCommissionView {

    void showLoading();

    void updateItem(int position, IMallCommissionModel newItem);

    void setItems(List<IMallCommissionModel> items, boolean append);

    int getPageSize();

    void hideLoading();
}
