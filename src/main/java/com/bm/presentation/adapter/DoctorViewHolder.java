package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one DoctorAdapter row. It is kept as the row's tag, so findViewById runs
 * once per row view.
 */
class DoctorViewHolder {
    public TextView doctorName;

    public TextView hospitalName;

    public TextView technicalTitle;

    public TextView deptName;

    public ImageView avatarView;
}
