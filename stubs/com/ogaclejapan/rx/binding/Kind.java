// Stand-in for the RxBinding library's Kind, written from its callers in this project: one change of
// a list, its type and the data that goes with it.
package com.ogaclejapan.rx.binding;

public class Kind<E, D> {
    public final E type;
    public final D data;

    public Kind(E type, D data) {
        this.type = type;
        this.data = data;
    }
}
