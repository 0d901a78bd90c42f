// Stand-in for the RxBinding library's RxList, written from its callers in this project: a list that
// tells its listener and its change stream of every change, with the index and items it concerns.
package com.ogaclejapan.rx.binding;

import com.ogaclejapan.rx.binding.tuple.Tuple;
import com.ogaclejapan.rx.binding.tuple.Tuple1;
import com.ogaclejapan.rx.binding.tuple.Tuple2;

import java.util.ArrayList;
import java.util.Collection;

public class RxList<T> extends ArrayList<T> implements RxReadOnlyList<T> {
    private final Changes<Kind<Event, Tuple>> changes = new Changes<>();
    private OnDataSetChangeListener listener;

    public static <T> RxList<T> create() {
        return new RxList<>();
    }

    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Changes<Kind<Event, Tuple>> onDataSetChanged() {
        return changes;
    }

    private void changed(Event event, Tuple data) {
        if (listener != null) {
            listener.onDataSetChanged(event);
        }
        changes.emit(new Kind<Event, Tuple>(event, data));
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        changed(Event.add, new Tuple1<>(item));
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        changed(Event.addAt, new Tuple2<>(index, item));
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean changedAny = super.addAll(items);
        changed(Event.addAll, new Tuple1<>(items));
        return changedAny;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        boolean changedAny = super.addAll(index, items);
        changed(Event.addAllAt, new Tuple2<>(index, items));
        return changedAny;
    }

    @Override
    public void clear() {
        super.clear();
        changed(Event.clear, null);
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        changed(Event.removeAt, new Tuple1<>(index));
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            changed(Event.remove, new Tuple1<>(item));
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection<?> items) {
        boolean removed = super.removeAll(items);
        changed(Event.removeAll, new Tuple1<>(items));
        return removed;
    }

    @Override
    public boolean retainAll(Collection<?> items) {
        boolean removed = super.retainAll(items);
        changed(Event.retainAll, new Tuple1<>(items));
        return removed;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        changed(Event.set, new Tuple2<>(index, item));
        return old;
    }
}
