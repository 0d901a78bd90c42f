/*
 * Builds an ItemListLoader by hand from a Context: init assigns the repository, the mapper and the
 * inherited context by direct assignment. setContext swaps the Context and reruns init, replacing
 * all three.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextProfileConverter;

public final class ItemListLoaderBuilder extends ItemListLoader {

    private Context ctx;

    /**
     * ctx must be stored before init runs, since init reads it.
     */
    private ItemListLoaderBuilder(Context ctx) {
        this.ctx = ctx;
        init();
    }

    public static ItemListLoaderBuilder create(Context ctx){
        return new ItemListLoaderBuilder(ctx);
    }

    private void init() {
        this.itemRepository= MainDataServices.create(ctx);
        this.itemMapper = ContextProfileConverter.create(ctx);
        this.context = ctx;
    }

    public void setContext(Context ctx) {
        this.ctx = ctx;
        init();
    }
}
