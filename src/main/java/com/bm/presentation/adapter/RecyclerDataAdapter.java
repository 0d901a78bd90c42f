/*
 * Base RecyclerView adapter that keeps its rows in a list from createItemList, inflates each row
 * from getItemLayoutId and leaves holder creation to subclasses. Every list mutation except
 * moveItem runs under one static lock shared by all instances and then calls the onItemsChanged
 * hook, and none of them calls a notify method on the adapter. When animation is on,
 * onBindViewHolder slides and fades in a position the first time it passes the highest position
 * animated so far, staggering delays for rows that fill the visible area.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bm.common.Debugger;
import com.bm.presentation.adapter.base.holder.Releasable;
import com.bm.util.AppUtils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerDataAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> implements Releasable {
    private boolean animateEnabled = true;
    /**
     * Taken from the first onCreateViewHolder call and used only to count visible children for the
     * animation stagger.
     */
    private ViewGroup parent;

    protected List<T> items;
    protected DisplayMetrics displayMetrics;
    protected Context context;
    protected LayoutInflater inflater;
    protected ItemBinder<T> itemBinder;
    protected ItemClickListener2<T> itemClickListener;
    protected ItemClickListener2<T> longClickListener;
    /**
     * Avoid replaying the animation of the visible view and simulate the paging loading affect
     */
    private int lastAnimatedPosition = -1;
    /**
     * Visible child count at the last stagger reset. A different count restarts the delay index at
     * 0.
     */
    private int lastAnimatedCount = 0;
    /**
     * Static, so mutations on different adapter instances also wait on each other.
     */
    private static final Object lock = new Object();

    public RecyclerDataAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.displayMetrics = context.getResources().getDisplayMetrics();
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized.
        this.items = createItemList();
    }

    public void setAnimateEnabled(boolean enabled) {
        this.animateEnabled = enabled;
    }

    public void setItemBinder(ItemBinder<T> binder) {
        this.itemBinder = binder;
    }

    public void setItemClickListener(ItemClickListener2<T> listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemClickListener2<T> listener) {
        this.longClickListener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> models) {
        synchronized (lock) {
            // Copies into the existing list instead of replacing it, so lists obtained from
            // getItems stay current. Passing getItems() itself clears it first and leaves it
            // empty.
            items.clear();
            items.addAll(models);
            onItemsChanged(items);
        }
    }

    public void setData(List<T> models) {
        setItems(models);
    }

    public void clearItems() {
        synchronized (lock) {
            if (items != null) {
                items.clear();
                onItemsChanged(items);
            }
        }
    }

    public void removeItem(int position) {
        synchronized (lock) {
            // Out-of-range positions are ignored without calling onItemsChanged.
            if (items != null && items.size() > position && position >= 0) {
                items.remove(position);
                onItemsChanged(items);
            }
        }
    }

    public void addItem(T model) {
        // Null models are ignored.
        if (model == null) return;
        synchronized (lock) {
            if (items != null) {
                items.add(model);
                onItemsChanged(items);
            }
        }
    }

    public void addItems(List<T> models) {
        if (models == null) return;
        synchronized (lock) {
            if (items != null) {
                items.addAll(models);
                onItemsChanged(items);
            }
        }
    }

    public void appendItems(List<T> models) {
        addItems(models);
    }

    public void appendData(List<T> models) {
        addItems(models);
    }

    public void insertItem(int position, T model) {
        // position may equal getDataCount(), which appends.
        if (model == null || position < 0 || position > getDataCount()) return;
        synchronized (lock) {
            if (items != null) {
                items.add(position, model);
                onItemsChanged(items);
            }
        }
    }

    public void addItems(int position, List<T> models) {
        // Same bounds as insertItem: a position equal to the count appends the models.
        if (models == null || position < 0 || position > getDataCount()) return;
        synchronized (lock) {
            if (items != null) {
                items.addAll(position, models);
                onItemsChanged(items);
            }
        }
    }

    public void replaceItem(int position, T model) {
        // Only replaces an existing slot, so position must be below getDataCount().
        if (model == null || position < 0 || position > (getDataCount()-1)) return;
        synchronized (lock) {
            if (items != null) {
                items.set(position, model);
                onItemsChanged(items);
            }
        }
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Both positions must be existing indices, and toPosition counts after the removal.
        // Example: in [a, b, c], moving 0 to 2 gives [b, c] and then [b, c, a]. onItemsChanged is
        // not called.
        if (items == null || !isValidPosition(fromPosition) || !isValidPosition(toPosition)) {
            return;
        }
        synchronized (lock) {
            items.add(toPosition, items.remove(fromPosition));
       }

    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < getDataCount();
    }

    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    public int getDataSize() {
        return getDataCount();
    }

    /**
     * The number of items loaded so far, from which the next page is worked out.
     */
    public int getCurrentPosition() {
        return getDataCount();
    }

    /**
     * Get Item
     *
     * @param position index
     */
    public T getItem(int position) {
        // A negative position gives null, but a position at or past getDataCount() throws.
        return position >= 0 && items != null ? items.get(position) : null;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        // Only the first parent is kept.
        if (this.parent == null) {
            this.parent = parent;
        }
        return createViewHolder(parent, view, viewType);
    }

    protected abstract K createViewHolder(ViewGroup parent, View view, int viewType);

    protected abstract int getItemLayoutId(int viewType);

    protected void onItemsChanged(final List<T> items) {

    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Subclasses that override this must call super to keep the animation, as ContactAdapter
        // does.
        if (animateEnabled) {
            animateItem(holder.itemView, position);
        }
    }

    private void animateItem(View view, int position) {
        // Positions at or below the highest one already animated are skipped, so scrolling back
        // does not replay the animation.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            int parentChildCount = getParentChildCount();
            Debugger.print("RxAdapter", String.format("position:%d, count:%d", position, getParentChildCount()), Log.INFO);
            // Delays restart at 0 when the position is past the visible child count or that count
            // changed. Example: with 8 visible children and no change, position 5 waits 500ms,
            // while position 9 starts at once. Before a parent is known, the count is MAX_VALUE,
            // which differs from the initial 0 and forces one reset.
            if (position > parentChildCount
                    || lastAnimatedCount != parentChildCount){
                lastAnimatedCount = parentChildCount;
                position = 0;
            }
            // Rows start half a screen height lower and transparent. Translation returns to 0 over
            // 600ms and alpha rises to 1 over 400ms, both after 100ms for each step of the stagger
            // index.
            ViewHelper.setTranslationY(view, ViewHelper.getTranslationY(view) + AppUtils.getScreenHeight(context) / 2);
            ViewHelper.setAlpha(view, 0.0F);
            ViewPropertyAnimator.animate(view)
                    .translationY(0.0F)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setStartDelay(100 * position)
                    .setDuration(600L)
                    .start();
            ViewPropertyAnimator.animate(view)
                    .alpha(1.0F)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setStartDelay(100 * position)
                    .setDuration(400L)
                    .start();
        }
    }

    private int getParentChildCount() {
        // MAX_VALUE before any holder has been created, so no position counts as past the visible
        // area.
        return parent == null ? Integer.MAX_VALUE : parent.getChildCount();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    /**
     * Override to supply a different list implementation. The mutators need it to support add,
     * remove and set at an index.
     */
    protected List<T> createItemList() {
        return new ArrayList<>();
    }

    /** Holders of this adapter keep no bindings; RecyclerBaseAdapter releases its own. */
    public void releaseHolders() {
    }
}
