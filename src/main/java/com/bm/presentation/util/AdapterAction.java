/*
 * An RxAction that sets each emitted BaseAdapter on a ListView; call forwards to applyAdapter,
 * which calls setAdapter.
 */
package com.bm.presentation.util;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ogaclejapan.rx.binding.RxAction;

final class AdapterAction<T extends ListView> extends RxAction<T, BaseAdapter> {
    public void applyAdapter(ListView view, BaseAdapter adapter) {
        view.setAdapter(adapter);
    }

    @Override
    public void call(T objects, BaseAdapter adapter) {
        applyAdapter(objects, adapter);
    }
}
