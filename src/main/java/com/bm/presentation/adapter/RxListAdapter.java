/*
 * List adapter for BindingViewModel rows, backed by an RxList. Each row view keeps a
 * CheckItemViewHolder in its tag. List change events refresh the adapter and are then passed on to
 * an optional outside listener. bindList swaps in a different RxList and registers the adapter on
 * it.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;

import com.app.R;
import com.bm.callback.BindingViewModel;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxReadOnlyList;

public class RxListAdapter extends ListBaseAdapter<BindingViewModel> {
    private RxReadOnlyList.OnDataSetChangeListener dataSetListener;

    public RxListAdapter(Context context) {
        super(context);

    }

    @Override
    protected void bindItem(BindingViewModel item, int position, View v) {
        // The holder is created once per row view and reused through the tag.
        CheckItemViewHolder holder = (CheckItemViewHolder) v.getTag();
        if (holder == null) {
            holder = new CheckItemViewHolder(this, v);
            v.setTag(holder);
        }
        holder.bindItem(item, position);
    }

    // used by the item view holder
    CharSequence firstWord(String name) {
        String firstName = name;
        // Null or empty names come back unchanged. Otherwise the result is the trimmed text up to
        // its first space, so " ab cd " gives "ab".
        if (!AppUtils.isEmptyOrNull(name)) {
            firstName = name.trim();
            if (firstName.contains(" ")) {
                firstName = firstName.split("[ ]")[0];
            }
        }
        return firstName;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.list_item_view_two_line_check;
    }

    public void bindList(RxList<BindingViewModel> items) {
        this.items = items;
        // collect the changes
        ((RxList) AppUtils.cast(this.items)).setOnDataSetChangeListener(this);

    }

    @Override
    public void onDataSetChanged(RxReadOnlyList.Event event) {
        super.onDataSetChanged(event);
        // The outside listener is called only after the adapter has handled the event itself.
        if (dataSetListener != null) {
            dataSetListener.onDataSetChanged(event);
        }
    }

    public void setDataSetChangeListener(RxReadOnlyList.OnDataSetChangeListener dataSetChangeListener) {
        this.dataSetListener = dataSetChangeListener;
    }
}
