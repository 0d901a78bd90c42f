/*
 * List adapter for RecommendDoctor rows showing name, title, hospital, department, avatar and a
 * check box. bindView reuses a RecommendDoctorHolder kept in the view's tag, fills each text with
 * an empty string where the field is empty, and loads the avatar from a URL when one exists. Each
 * check box carries its doctor in its own tag, so toggling it writes the checked flag straight
 * into that item. getCheckedDoctorIds later collects the ids of the checked items.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.data.entity.RecommendDoctor;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐医师Adapter
 */
public class RecommendDoctorAdapter extends BaseListAdapter<RecommendDoctor> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public RecommendDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_recommend_doctor;
    }

    @Override
    protected void bindView(int position, View view) {
        RecommendDoctorHolder holder = (RecommendDoctorHolder) view.getTag();
        //进行优化
        if (holder == null) {
            holder = new RecommendDoctorHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.contact_name);
            holder.technicalView = (TextView) view.findViewById(R.id.contact_technical);
            holder.hospitalView = (TextView) view.findViewById(R.id.contact_hospital);
            holder.deptView = (TextView) view.findViewById(R.id.doctor_departments);
            holder.avatar = (ImageView) view.findViewById(R.id.contact_head);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb);
        }
        view.setTag(holder);
        RecommendDoctor item = getItem(position);
        // A null item leaves the row with its holder attached but its views not refreshed.
        if (item == null) {
            return;
        }
        String docName = "";
        String technical = "";
        String hospital = "";
        String dept = "";
        String imageUrl = null;
        docName = item.getDoctorname();
        docName = TextUtils.isEmpty(docName) ? "" : docName;

        technical = item.getTechnical();
        technical = TextUtils.isEmpty(technical) ? "" : technical;

        hospital = item.getHospitalname();
        hospital = TextUtils.isEmpty(hospital) ? "" : hospital;

        dept = item.getDeptname();
        dept = TextUtils.isEmpty(dept) ? "" : dept;//处理科室

        // All four texts are set on every bind, so a reused row keeps nothing from its previous
        // item.
        holder.nameView.setText(docName);
        holder.technicalView.setText(technical);
        holder.hospitalView.setText(hospital);
        holder.deptView.setText(dept);
        // The default avatar is set first, so a reused row shows it rather than the last doctor's
        // photo while the image loads or when there is no URL.
        holder.avatar.setImageResource(R.drawable.doctor_default_avatar);
        imageUrl = AppUtils.getDoctorAvatarUrl(item);
        if (!AppUtils.isEmptyOrNull(imageUrl)) {
            // Images are cached in memory and on disk and drawn with rounded corners of radius
            // 360.
            DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(360)).build();
            ImageLoader.getInstance().displayImage(imageUrl,
                    holder.avatar, mOptions);
        }

        // The tag must be set before setChecked. On a reused row the listener from the last bind
        // is still attached and setChecked may fire it, so the listener has to update this item,
        // not the previous one.
        holder.checkBox.setTag(item);
        holder.checkBox.setChecked(item.getIsChecked());
        holder.checkBox.setOnCheckedChangeListener(this);
    }

    public List<String> getCheckedDoctorIds() {
        List<String> checkedList = new ArrayList<String>();
        // Walks the items in list order; if none is checked, the result is an empty list.
        for (RecommendDoctor doctor : items) {
            if (doctor.getIsChecked()) {
                checkedList.add(doctor.getDoctorid());
            }
        }
        return checkedList;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RecommendDoctor item = (RecommendDoctor) buttonView.getTag();
        item.setIsChecked(isChecked);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.cb:
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(!checkBox.isChecked());
                break;
        }
    }
}
