package com.bm.presentation.view2;

import java.util.List;

/**
 * View of AccountPresenter: a list of items, one of which is sent with the user id.
 */
public interface ChatListView<T> {

    void setItems(List<T> items);

    String getCount2();

    void clear();

    void refresh();

    void showMessage(String value, String unit);

    void setTitle(String title);

    String getSubtitle();

    String getHint();
}
