/*
 * Lists DoctorInfo rows, each with a checkbox, and keeps at most one row selected as the single
 * index selectedPosition. bindView checks each box from that index, and toggling a box writes the
 * index back through onCheckedChanged and redraws the list. Callers read the choice with
 * getSelectedItem or hasSelection, and the IndexedStringFormatter taken in the constructor turns
 * sex codes into text.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.util.AppUtils;
import com.bm.f.format.IndexedStringFormatter;

/**
 * 医生信息Adapter
 */
public class DoctorSelectAdapter extends BaseListAdapter<DoctorInfo> implements CompoundButton.OnCheckedChangeListener {

    public DoctorSelectAdapter(Context context) {
        super(context);
        sexFormatter = IndexedStringFormatter.getInstance(context);
    }

    private IndexedStringFormatter sexFormatter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor_select;
    }

    @Override
    protected void bindView(int position, View convertView) {
        DoctorSelectViewHolder holder = (DoctorSelectViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new DoctorSelectViewHolder();
            holder.hospitalNameView = (TextView) convertView.findViewById(R.id.tv_hospital_name);
            holder.deptNameView = (TextView) convertView.findViewById(R.id.tv_department);
            holder.doctorNameView = (TextView) convertView.findViewById(R.id.tv_doctor);
            holder.sexView = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
        }
        convertView.setTag(holder);

        DoctorInfo item = getItem(position);

        holder.hospitalNameView.setText(
                TextUtils.isEmpty(item.getHospitalname()) ? ""
                        : item.getHospitalname());
        holder.deptNameView.setText(
                TextUtils.isEmpty(item.getDeptname()) ? ""
                        : item.getDeptname());
        holder.doctorNameView.setText(
                TextUtils.isEmpty(item.getDoctorname()) ? ""
                        : item.getDoctorname());
        String sex = item.getSex();
        // Only all-digit sex values are formatted, so "1" becomes sexFormatter.format(1). Other
        // values clear the view.
        if (!TextUtils.isEmpty(sex) && TextUtils.isDigitsOnly(sex)) {
            holder.sexView.setText("" + sexFormatter.format(Integer.parseInt(sex)));
        } else {
            holder.sexView.setText("");
        }

        // The listener is detached before setChecked, so restoring the state of a recycled row
        // does not fire onCheckedChanged. If it fired, it would overwrite selectedPosition with
        // the old row's tag; the listener is put back after the state is set.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(this);
        // The row position is stored in the checkbox's tag so that onCheckedChanged can tell which
        // row was toggled.
        holder.checkBox.setTag(position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a box makes its tag the selected index. For example, checking row 3 sets
        // selectedPosition to 3, and the redraw then unchecks the row that was selected before.
        // Unchecking a box clears the selection.
        if (isChecked) {
            selectedPosition = Integer.parseInt("" + buttonView.getTag());
        } else {
            selectedPosition = NO_SELECTION;
        }
        notifyDataSetChanged();
        AppUtils.logObject(getSelectedItem());
    }

    /**
     * -1 stands for no selection because it never matches a row position passed to bindView.
     */
    private static final int NO_SELECTION = -1;
    private int selectedPosition = NO_SELECTION;

    /**
     * A call while items is null, or with a position equal to or past the item count, leaves the
     * selection as it was and does not redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (items == null
                || selectedPosition >= items.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected, otherwise the item at the stored index.
     */
    public DoctorInfo getSelectedItem() {
        return selectedPosition == NO_SELECTION ? null
                : getItem(selectedPosition);
    }

    public boolean hasSelection() {
        return selectedPosition != NO_SELECTION;
    }

    public void clearSelection() {
        selectedPosition = NO_SELECTION;
        notifyDataSetChanged();
    }

}
