/*
 * Rx mapping step that turns a post's doctor id into the Boolean from
 * CircleItemViewHolder.isOwner, which drives the like button's visibility.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class IsOwnerMapper implements Func1 {
    private final CircleItemViewHolder holder;

    private IsOwnerMapper(CircleItemViewHolder holder) {
        this.holder = holder;
    }

    public static Func1 create(CircleItemViewHolder holder) {
        return new IsOwnerMapper(holder);
    }

    @Override
    public Object call(Object o) {
        return holder.isOwner((String) o);
    }
}
