/*
 * Adapts the Rx binding library's two-argument action to DoctorCircleViewHolder.loadImages: it
 * receives the grid view and the bound image string and casts each before delegating.
 */
package com.bm.presentation.adapter;

import android.support.v7.widget.GridLayout;

import com.ogaclejapan.rx.binding.Rx;

final class GridBindAction implements Rx.Action {
    private final DoctorCircleViewHolder holder;

    private GridBindAction(DoctorCircleViewHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action create(DoctorCircleViewHolder holder) {
        return new GridBindAction(holder);
    }

    @Override
    public void call(Object o, Object o2) {
        holder.loadImages((GridLayout) o, (String) o2);
    }
}
