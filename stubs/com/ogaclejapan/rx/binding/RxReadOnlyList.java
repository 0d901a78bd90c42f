// Stand-in for the RxBinding library's RxReadOnlyList, written from its callers in this project: a
// list whose changes can be watched.
package com.ogaclejapan.rx.binding;

import com.ogaclejapan.rx.binding.tuple.Tuple;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public interface RxReadOnlyList<T> extends List<T> {

    /** The stream of changes, one Kind per change. */
    Changes<Kind<Event, Tuple>> onDataSetChanged();

    enum Event {
        add, addAt, addAll, addAllAt, clear, remove, removeAt, removeAll, retainAll, set
    }

    interface OnDataSetChangeListener {
        void onDataSetChanged(Event event);
    }

    /** A stream of events that only reach the subscribers present when they happen. */
    final class Changes<K> {
        private final Subject<K, K> subject = new SerializedSubject<>(PublishSubject.<K>create());

        void emit(K kind) {
            subject.onNext(kind);
        }

        public Observable<K> asObservable() {
            return subject.asObservable();
        }
    }
}
