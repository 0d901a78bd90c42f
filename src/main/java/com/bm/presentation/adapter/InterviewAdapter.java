/*
 * Binds Interview.InterviewItem rows through a ViewTag holder kept as the row's tag. It fills the
 * title, source and times views.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.Interview;

/**
 * 面试大招adatper
 */
public class InterviewAdapter extends BaseListAdapter<Interview.InterviewItem> {

    public InterviewAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_interview;
    }

    @Override
    protected void bindView(int position, View convertView) {
        ViewTag viewHolder = (ViewTag) convertView.getTag();

        if (viewHolder == null) {
            viewHolder = new ViewTag(this);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            // The source text goes into the holder field named amount, and the times text goes
            // into status.
            viewHolder.amount = (TextView) convertView.findViewById(R.id.tv_source);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_times);
        }

        convertView.setTag(viewHolder);

        Interview.InterviewItem item = getItem(position);

        if (item == null) {
            return;
        }
        viewHolder.title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // Only the source shows "无" when empty; an empty title or times value clears its view
        // instead.
        viewHolder.amount.setText(TextUtils.isEmpty(item.getSource()) ? "无" : item.getSource());
        viewHolder.status.setText(TextUtils.isEmpty(item.getTimes()) ? "" : item.getTimes());

    }

}
