/*
 * View contract for a check item that reads, sets and binds a value by id and reports its
 * position.
 */
package com.bm.presentation.checkitem2;

import android.view.View;

import com.bm.presentation.model.ICheckItemModel;

public interface CheckItemView {

    String getValue();

    void bindValue(View view, String id);

    void showItem(ICheckItemModel item);

    void setValue(String id);

    int getPosition();
}
