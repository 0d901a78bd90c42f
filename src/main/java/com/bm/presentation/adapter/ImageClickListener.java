/*
 * Click listener attached to each grid image. It keeps the image URL captured at creation and, on
 * click, hands it with the clicked view to the holder's notifyImageClick.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private final DoctorCircleViewHolder holder;
    private final String url;

    private ImageClickListener(DoctorCircleViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    public static View.OnClickListener create(DoctorCircleViewHolder holder, String url) {
        return new ImageClickListener(holder, url);
    }

    @Override
    public void onClick(View v) {
        holder.notifyImageClick(url, v);
    }
}
