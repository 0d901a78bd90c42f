// Stand-in for the RxBinding library's Tuple1, written from its callers in this project.
package com.ogaclejapan.rx.binding.tuple;

public class Tuple1<A> implements Tuple {
    public final A item1;

    public Tuple1(A item1) {
        this.item1 = item1;
    }
}
