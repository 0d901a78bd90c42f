/*
 * Binds CheckRecordGroup entries into header rows that show only the group's date title. The
 * single text view is cached in a DateViewHolder stored in the row's tag, so recycled rows skip
 * the lookup.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.CheckRecordGroup;

import org.apache.http.util.TextUtils;

public class DateHeaderAdapter extends BaseListAdapter<CheckRecordGroup>
{
    public DateHeaderAdapter(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    protected void bindView(int position, View convertView) {
        DateViewHolder holder = (DateViewHolder)convertView.getTag();
        if (holder == null) {
            holder = new DateViewHolder(this);
            holder.dateText = ((TextView)convertView.findViewById(R.id.check_date));
        }
        convertView.setTag(holder);
        // getItem must return a non-null group here, since getDatetitle is called on it directly.
        String date = getItem(position).getDatetitle();
        // An empty or null title clears the text view.
        if (!TextUtils.isEmpty(date)) {
            holder.dateText.setText(date);
        } else {
            holder.dateText.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_result_header;
    }
}
