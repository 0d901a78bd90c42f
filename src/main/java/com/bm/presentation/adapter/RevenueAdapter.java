/*
 * Lists OneTimeRevenue tasks in list_item_onetime_revenue, with the views cached in a RevenueTag
 * on each row. The value's text, color, background and boldness and the status label depend on
 * isfinish.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.OneTimeRevenue;

public class RevenueAdapter extends BaseListAdapter<OneTimeRevenue> {

    public RevenueAdapter(Context context) {
        super(context);
    }

    @Override protected void bindView(int position, View convertView) {
        RevenueTag tag = (RevenueTag) convertView.getTag();
        if (tag == null) {
            tag = new RevenueTag(this);
            tag.nameView = (TextView) convertView.findViewById(R.id.tv_revenue);
            tag.valueView = (TextView) convertView.findViewById(R.id.tv_revenue_money);
            // The font is loaded only when a row's tag is first created, so each row view loads it
            // once.
            Typeface tfFont = Typeface.createFromAsset(context.getAssets(), "avenirnextregular.ttf");
            tag.valueView.setTypeface(tfFont);
            tag.statusView = (TextView) convertView.findViewById(R.id.tv_isfinish);
        }
        convertView.setTag(tag);

        OneTimeRevenue currentItem = getItem(position);
        if (currentItem != null) {
            tag.nameView.setText(TextUtils.isEmpty(currentItem.getRevenue_name()) ? "" : currentItem.getRevenue_name());
            String status = currentItem.getIsfinish();
            String value = currentItem.getRevenue();
            // With an empty value the text and background are cleared, but the status label and
            // colors keep whatever the recycled row last had.
            if (TextUtils.isEmpty(value)) {
                tag.valueView.setText("");
                tag.valueView.setBackgroundColor(0);
            } else {
                // Status "0" with value "50" shows "0/50" on the progress background, not bold,
                // with the undone status label.
                if (status.equals("0")) {
                    tag.valueView.setText("0/" + value);
                    tag.valueView.setTextColor(context.getResources().getColor(R.color.revenue_task_undone_value));
                    tag.valueView.setBackgroundResource(R.drawable.bg_task_progress);
                    tag.valueView.getPaint().setFakeBoldText(false);
                    tag.statusView.setText("未完成");
                    tag.statusView.setTextColor(context.getResources().getColor(R.color.revenue_task_undone_status));
                }
                // Status "1" with value "50" shows "+50" bold on a transparent background, with
                // the done status label; any other status changes nothing.
                if (status.equals("1")) {
                    tag.valueView.setText("+" + value);
                    tag.valueView.setTextColor(context.getResources().getColor(R.color.revenue_task_done_value));
                    tag.valueView.setBackgroundColor(0);
                    tag.valueView.getPaint().setFakeBoldText(true);
                    tag.statusView.setText("已完成");
                    tag.statusView.setTextColor(context.getResources().getColor(R.color.revenue_task_done_status));
                }
            }
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.list_item_onetime_revenue;
    }
}
