// Stand-in for the RxBinding library's Tuple, written from its callers in this project: the data of a
// list change.
package com.ogaclejapan.rx.binding.tuple;

public interface Tuple {
}
