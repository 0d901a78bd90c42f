/*
 * List adapter backed by an RxList. The constructor registers the adapter as that list's change
 * listener, so change events from the list arrive in onDataSetChanged and refresh the view.
 * setItems, clearItems2 and removeItem2 run under a private lock. The add helpers ignore null
 * input and print and swallow any exception. bindView looks up the item for a position and hands
 * it to the subclass's bindItem.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;

import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxReadOnlyList;

import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseTypedListAdapter<T> implements RxReadOnlyList.OnDataSetChangeListener {
    private final Object lock = new Object();

    public ListBaseAdapter(Context context) {
        super(context);
        ((RxList) AppUtils.cast(items)).setOnDataSetChangeListener(this);
    }

    /**
     * create rx list
     */
    @Override
    protected List<T> createItems() {
        return RxList.create();
    }

    @Override
    public void onDataSetChanged(RxReadOnlyList.Event event) {
        // An addAt event invalidates the data set; every other event only signals a change.
        switch (event) {
            case addAt:
                notifyDataSetInvalidated();
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setItems(List<T> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void clearItems2() {
        synchronized (lock) {
            if (null != items) {
                this.items.clear();
            }
        }
    }

    public void removeItem2(int index) {
        synchronized (lock) {
            // Indices that are negative, or at least the size, are ignored rather than thrown.
            if (items.size() > index && index >= 0) {
                this.items.remove(index);
            }
        }
    }

    public void addItem(T item) {
        if (null != item) {
            try {
                this.items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addItems2(List<T> items) {
        if (null != items) {
            try {
                this.items.addAll(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void removeItem(int index) {
        if (null != items && items.size() > index && index >= 0) {
            this.items.remove(index);
        }
    }

    @Override
    public T getItem(int position) {
        // There is no bounds check here, so an invalid position throws from List.get.
        return this.items.get(position);
    }

    @Override
    protected void bindView(int position, View v) {
        T item = getItem(position);
        bindItem(item, position, v);
    }

    /**
     * bind T to the ui
     */
    protected abstract void bindItem(T item, int position, View v);
}
