/*
 * Base ListView adapter that holds a list of items; subclasses supply a row layout and bindView,
 * and may supply the initial list or react to changes. setItems, addItem, addItems and a non-null
 * clearItems call onItemsChanged with the current list, but removeItem does not. getView reuses
 * the row passed in when present and otherwise inflates a new one.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.common.Debugger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // createItems runs inside this constructor, before any subclass field initializers, so an
        // override must not rely on subclass state. A null result becomes an empty list.
        List<T> models = createItems();
        items = (models != null ? models : new ArrayList<T>());
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> datas) {
        // Keeps the caller's list reference as is, and may store null.
        this.items = datas;
        onItemsChanged(datas);
    }

    public void clearItems() {
        List<T> current = items;
        if (current == null) {
            return;
        }
        // Locks the list object itself while clearing and notifying, whereas removeItem locks the
        // adapter.
        synchronized (current) {
            current.clear();
            onItemsChanged(current);
        }
    }

    public void addItem(T model) {
        if (model != null) {
            // A null list is replaced by an empty one first. Any failure from add, such as an
            // unmodifiable list, is printed and swallowed; onItemsChanged then does not run.
            try {
                if (items == null) {
                    items = new ArrayList<T>();
                }
                items.add(model);

                onItemsChanged(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addItems(List<T> models) {
        if (models != null) {
            try {
                Debugger.verbose("datas == null?" + ((items == null) + ""));
                if (items == null) {
                    items = new ArrayList<T>();
                }
                items.addAll(models);

                onItemsChanged(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getCount() {
        return (items != null ? items.size() : 0);
    }

    public T getItem(int position) {
        // An out-of-range position goes straight to List.get, which throws.
        return (items != null ? items.get(position) : null);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View row, ViewGroup parent) {
        // Inflating with a null parent ignores the layout's root layout params.
        row = (row != null ? row : inflater.inflate(getLayoutId(), null));

        bindView(position, row);

        return row;
    }

    public synchronized void removeItem(int position) {
        // Negative or too-large positions are ignored; for a list of 3, position 3 does nothing.
        if (items != null && items.size() > position && position >= 0) {
            items.remove(position);
        }
    }

    protected List<T> createItems() {
        return new ArrayList<T>();
    }

    protected void onItemsChanged(List<T> items) {

    }

    protected void onPrepareView(int position, View row, ViewGroup parent) {
    }

    protected void onRecycleView(int position, View row, ViewGroup parent) {

    }

    protected abstract int getLayoutId();

    protected abstract void bindView(int position, View row);
}
