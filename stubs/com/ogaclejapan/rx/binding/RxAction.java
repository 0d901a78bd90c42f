// Stand-in for the RxBinding library's RxAction, written from its callers in this project: the base
// class of the project's own view actions.
package com.ogaclejapan.rx.binding;

public abstract class RxAction<V, T> implements Rx.Action<V, T> {
}
