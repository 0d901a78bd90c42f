// Stand-in for the RxBinding library's Rx holder (com.ogaclejapan.rx.binding), written from its
// callers in this project; it runs on RxJava 1.
package com.ogaclejapan.rx.binding;

public final class Rx {
    private Rx() {
    }

    /** Applies a value to a view. */
    public interface Action<V, T> {
        void call(V view, T value);
    }
}
