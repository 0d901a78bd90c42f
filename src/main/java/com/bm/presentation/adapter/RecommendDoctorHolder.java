package com.bm.presentation.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class RecommendDoctorHolder {
    public TextView nameView;
    /**
     * Professional title.
     */
    public TextView technicalView;//职称
    /**
     * Hospital the doctor belongs to.
     */
    public TextView hospitalView;//所属医院
    /**
     * Department.
     */
    public TextView deptView;//科室
    public ImageView avatar;
    public CheckBox checkBox;

    final RecommendDoctorAdapter adapter;

    RecommendDoctorHolder(RecommendDoctorAdapter adapter) {
        this.adapter = adapter;
    }
}
