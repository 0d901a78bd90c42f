/*
 * List adapter that fills each row with a time slot's select button, an AM or PM label and a clock
 * time, all derived from the slot's date-time string. The button carries the slot as its tag, so
 * the shared click listener can tell which slot was tapped.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorTimepart;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimepartAdapter extends BaseListAdapter<DoctorTimepart> {

    private View.OnClickListener clickListener;

    public TimepartAdapter(Context context) {
        super(context);
    }

    /**
     * Equals R.id.select_button, the id of the button in each row.
     */
    public final static int buttonId = R.id.select_button;

    @Override
    protected void bindView(int position, View convertView) {
        // A recycled row already keeps its holder in its tag; only a new row looks up its views.
        TimepartViewHolder holder = (TimepartViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new TimepartViewHolder(this);
            holder.selectButton = (Button) convertView.findViewById(R.id.select_button);
            holder.ampmText = (TextView) convertView.findViewById(R.id.ampm_label_view);
            holder.timeText = (TextView) convertView.findViewById(R.id.clock_label_view);
        }
        convertView.setTag(holder);

        DoctorTimepart model = getItem(position);
        if (model != null) {

            // With no listener set, the button keeps whatever listener it already had.
            if (clickListener != null)
                holder.selectButton.setOnClickListener(clickListener);
            // Tagging the button with the slot lets a listener read which slot the tapped button
            // belongs to.
            holder.selectButton.setTag(model);

            // Any failure while parsing is swallowed, and the label keeps the text it already had.
            try {
                Date dateTime = DateUtils2.parseDateTime(model.getDoctortimepart());
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(dateTime);
                // HOUR_OF_DAY runs from 0 to 23, so 09:00 yields 9 and keeps the AM label.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                String ampmString = context.getString(R.string.am_label_text);
                // Hours 12 to 23 switch to the PM label, so 12:30 shows
                // PM.
                if (hour >= 12)
                    ampmString = context.getString(R.string.pm_label_text);
                holder.ampmText.setText(ampmString);
            } catch (Exception ignored) {
            }
            // The string is parsed again in a separate try, so a failure here does not undo the AM
            // or PM label set above.
            try {
                holder.timeText.setText(AppUtils.emptyIfNull(
                        DateUtils2.formatClock(DateUtils2.parseDateTime(model.getDoctortimepart()))));
            } catch (Exception ignored) {
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.timepart_list_item_view;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
