/*
 * Success callback for ItemListLoader.loadItems: each emitted list goes to the loader's showItems
 * with the fromFirstPage flag fixed at create.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Action1;

final class ItemsApplyAction implements Action1 {

    private final ItemListLoader loader;

    private final boolean fromFirstPage;

    private ItemsApplyAction(ItemListLoader loader, boolean fromFirstPage) {
        this.loader = loader;
        this.fromFirstPage = fromFirstPage;
    }

    public static Action1 create(ItemListLoader loader, boolean fromFirstPage) {
        return new ItemsApplyAction(loader, fromFirstPage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object o) {
        // Raw cast; the list's element types are not checked here.
        loader.showItems(fromFirstPage, (List) o);
    }
}
