/*
 * Presenter contract for a check-item list: loading, replacing or appending items, single-item
 * updates, loading state, hint and empty texts.
 */
package com.bm.presentation.checkitem2;

import com.bm.presentation.model.ICheckItemModel;

import java.util.List;

public interface CheckItemPresenter {

    void loadData();

    void updateItem(int position, ICheckItemModel item);

    void setItems(List<ICheckItemModel> items, boolean append);

    void showLoading();

    void hideLoading();

    String getHint();

    String getEmptyText();
}
