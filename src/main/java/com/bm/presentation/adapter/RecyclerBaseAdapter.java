/*
 * Recycler adapter whose items live in an RxList. The constructor subscribes to the list's change
 * stream through RecyclerEventHandler, and dispatchEvent turns each change event into a matching
 * RecyclerView notification. Holders currently attached to the window are tracked so that
 * releaseHolders can release their bindings in one pass. A holder is also released when it is
 * recycled.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bm.common.Debugger;
import com.bm.presentation.adapter.base.holder.HolderRecycler;
import com.bm.presentation.adapter.base.holder.Releasable;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxReadOnlyList;
import com.ogaclejapan.rx.binding.tuple.Tuple;
import com.ogaclejapan.rx.binding.tuple.Tuple1;
import com.ogaclejapan.rx.binding.tuple.Tuple2;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T, K extends RecyclerView.ViewHolder> extends
        RecyclerDataAdapter<T, K> implements Releasable {
    private static final String TAG = "RxRecycleBaseAdapter";
    /**
     * Holds the holders attached to the window, with no duplicates. It is filled by the attach
     * callback and emptied by detach and by releaseHolders.
     */
    private List<K> attachedHolders = new LinkedList<>();

    public RecyclerBaseAdapter(Context context) {
        super(context);
        ((RxList) AppUtils.cast(items))
                .onDataSetChanged()
                .asObservable()
                .subscribe(RecyclerEventHandler.create(this));
    }

    /**
     * this mothod is to replace the method notifyDataSetChanged(), to make our list ui
     * change more efficient
     */
    void dispatchEvent(Kind<RxReadOnlyList.Event, Tuple> event) {
        // Event kinds not listed in this switch produce no notification.
        switch (event.type) {
            case add:
                // A plain add appends, and the list already holds the new item, so it sits at the
                // last index. With 5 items after the add, position 4 is inserted.
                this.notifyItemInserted(this.getDataCount() - 1);
                break;
            case addAt:
                int index = (Integer) ((Tuple2) AppUtils.cast(event.data)).item1;
                this.notifyItemInserted(index);
                break;
            case addAll:
                if (event.data instanceof Tuple2) {
                    Tuple2 pair = (Tuple2) AppUtils.cast(event.data);
                    int start = ((Integer) (pair.item1)).intValue();
                    int count = ((Collection) pair.item2).size();
                    this.notifyItemRangeInserted(start, count);
                } else {
                    Tuple1 pair = (Tuple1) AppUtils.cast(event.data);
                    // Without an index, the collection was appended, so its range starts at the
                    // new size minus its length. With 10 items after adding 3, start is 7 and
                    // count is 3.
                    int start = this.getDataCount() - ((Collection) pair.item1).size();
                    int count = ((Collection) pair.item1).size();
                    this.notifyItemRangeInserted(start, count);
                }
                break;
            case addAllAt:
                Tuple2 pair = (Tuple2) AppUtils.cast(event.data);
                int start = ((Integer) (pair.item1)).intValue();
                int count = ((Collection) pair.item2).size();
                this.notifyItemRangeInserted(start, count);
                break;
            // Clear, removeAll, retainAll and remove (below) carry no position used here, so the
            // whole set is refreshed.
            case clear:
                this.notifyDataSetChanged();
                break;
            case removeAt:
                // removeAt carries the index as item1 of a Tuple1, while addAt and set carry it as
                // item1 of a Tuple2.
                int idx = (Integer) ((Tuple1) AppUtils.cast(event.data)).item1;
                this.notifyItemRemoved(idx);
                break;
            case removeAll:
                this.notifyDataSetChanged();
                break;
            case retainAll:
                this.notifyDataSetChanged();
                break;
            case set:
                int pos = (Integer) ((Tuple2) AppUtils.cast(event.data)).item1;
                this.notifyItemChanged(pos);
                break;

            case remove:
                this.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onViewRecycled(K holder) {
        Debugger.print(TAG, "onViewRecycled:" + holder, android.util.Log.ERROR);
        super.onViewRecycled(holder);
        // The holder drops its bindings only after the superclass has handled it.
        HolderRecycler.release(holder);
    }

    @Override
    public void onViewDetachedFromWindow(K holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching drops the holder from the tracked list, so releaseHolders only reaches holders
        // still attached.
        attachedHolders.remove(holder);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder);
        }
    }


    @Override
    public void releaseHolders() {
        for (K holder : attachedHolders) {
            HolderRecycler.release(holder);
        }
        attachedHolders.clear();
    }

    @Override
    protected List<T> createItemList() {
        // The constructor casts items to RxList, so the backing list must be an RxList such as
        // this one.
        return RxList.create();
    }
}
