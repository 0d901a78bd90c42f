/*
 * Rx subscriber step that adds one image per emitted URL. It keeps the holder and target grid, and
 * each call passes the URL to the holder's addImage.
 */
package com.bm.presentation.adapter;

import android.support.v7.widget.GridLayout;

import rx.functions.Action1;

final class GridImageAction implements Action1 {
    private final DoctorCircleViewHolder holder;
    private final GridLayout grid;

    private GridImageAction(DoctorCircleViewHolder holder, GridLayout grid) {
        this.holder = holder;
        this.grid = grid;
    }

    public static Action1 create(DoctorCircleViewHolder holder, GridLayout grid) {
        return new GridImageAction(holder, grid);
    }

    @Override
    public void call(Object o) {
        holder.addImage(grid, (String) o);
    }
}
