/*
 * Binds DoctorInfo items to list rows. bindView reuses a DoctorViewHolder stored as the row's tag
 * and fills the four text fields. It then either loads a rounded avatar through Universal Image
 * Loader or sets a default drawable; BaseListAdapter inflates the rows from getLayoutId.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class DoctorAdapter extends BaseListAdapter<DoctorInfo> {

    public DoctorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor;
    }

    @Override
    protected void bindView(int position, View convertView) {
        // The tag is null only on a newly inflated row, because recycled rows already carry their
        // holder. This means findViewById runs once per row view, not once per bind.
        DoctorViewHolder viewHolder = (DoctorViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new DoctorViewHolder();
            viewHolder.doctorName = (TextView) convertView.findViewById(R.id.tv_doctor_name);
            viewHolder.hospitalName = (TextView) convertView.findViewById(R.id.tv_hospital_name);
            viewHolder.technicalTitle = (TextView) convertView.findViewById(R.id.tv_doctor_title);
            viewHolder.deptName = (TextView) convertView.findViewById(R.id.tv_dept_name);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
        }
        convertView.setTag(viewHolder);

        DoctorInfo doctorInfo = getItem(position);
        // A null item returns before any text is set, so the row keeps whatever the previous item
        // wrote into it.
        if (doctorInfo == null) {
            return;
        }
        String doctorName = doctorInfo.getDoctorname();
        String hospitalName = doctorInfo.getHospitalname();
        String technical = doctorInfo.getTechnical();
        String deptName = doctorInfo.getDeptname();

        // Empty or null fields clear their views.
        if (!TextUtils.isEmpty(doctorName)) {
            viewHolder.doctorName.setText(doctorName);
        } else {
            viewHolder.doctorName.setText("");
        }
        if (!TextUtils.isEmpty(hospitalName)) {
            viewHolder.hospitalName.setText(hospitalName);
        } else {
            viewHolder.hospitalName.setText("");
        }

        if (!TextUtils.isEmpty(technical)) {
            viewHolder.technicalTitle.setText(technical);
        } else {
            viewHolder.technicalTitle.setText("");
        }

        if (!TextUtils.isEmpty(deptName)) {
            viewHolder.deptName.setText(deptName);
        } else {
            viewHolder.deptName.setText("");
        }

        // The avatar URL is built only when the doctor has an image id. Otherwise url stays null
        // and the default drawable is set directly, with no load request.
        String url = null;
        if (!TextUtils.isEmpty(doctorInfo.getDoctoridimg())) {
            url = AppUtils.getDoctorAvatarUrl(doctorInfo);
        }

        if (AppUtils.isEmptyOrNull(url)) {
            viewHolder.avatarView.setImageResource(R.drawable.default_avatar);
        } else {
            // The images are cached in memory and on disk, so rows that scroll back do not fetch
            // them again. A 360-pixel corner radius rounds the bitmap, and the default avatar
            // shows while loading, on failure and for an empty URI.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(360))
                    .showImageOnFail(R.drawable.default_avatar)
                    .showImageOnLoading(R.drawable.default_avatar)
                    .showImageForEmptyUri(R.drawable.default_avatar)
                    .build();
            ImageLoader.getInstance().displayImage(url, viewHolder.avatarView, options);
        }
    }
}
