package com.bm.presentation.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches the four text views and the selection checkbox of one DoctorSelectAdapter row. It is kept
 * as the row's tag, so the views are looked up once.
 */
class DoctorSelectViewHolder {
    /**
     * 医院名称
     */
    public TextView hospitalNameView;
    /**
     * 科室名称
     */
    public TextView deptNameView;
    /**
     * 医生名称
     */
    public TextView doctorNameView;
    /**
     * 医生性别
     */
    public TextView sexView;
    /**
     * 选择
     */
    public CheckBox checkBox;
}
