/*
 * Stateless shared comparator that orders item models by ascending index; CheckListPresenter uses
 * it to sort each delivered chunk in place.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import java.util.Comparator;

final class IndexComparator implements Comparator {
    
    private static final IndexComparator instance = new IndexComparator();

    public static Comparator getInstance() {
        return instance;
    }

    private IndexComparator(){}

    @Override
    public int compare(Object obj, Object obj2) {
        return CheckListPresenter.compareIndex((ICheckItemModel)obj, (ICheckItemModel)obj2);
    }
}
