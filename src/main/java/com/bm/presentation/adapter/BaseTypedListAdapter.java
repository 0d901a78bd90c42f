package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTypedListAdapter<T> extends BaseListAdapter<T> {

    public BaseTypedListAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates the layout chosen by the item view type, then binds the item to it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled view is taken to match the view type at this position.
        if (convertView == null) {
            // With a null parent, the root's layout parameters from the file are not applied.
            convertView = inflater.inflate(getItemLayoutId(type), null);
        }
        bindView(position, convertView);
        return convertView;
    }

    protected abstract int getItemLayoutId(int viewType);

    /**
     * There is no single layout id for this adapter; each view type provides
     * its own through getItemLayoutId().
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
