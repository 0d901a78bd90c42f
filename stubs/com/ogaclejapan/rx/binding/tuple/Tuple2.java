// Stand-in for the RxBinding library's Tuple2, written from its callers in this project.
package com.ogaclejapan.rx.binding.tuple;

public class Tuple2<A, B> implements Tuple {
    public final A item1;
    public final B item2;

    public Tuple2(A item1, B item2) {
        this.item1 = item1;
        this.item2 = item2;
    }
}
