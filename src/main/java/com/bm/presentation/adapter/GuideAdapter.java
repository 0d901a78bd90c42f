/*
 * Binds the title and source of each GuideItem to list rows through a cached GuideViewHolder.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.GuideItem;

public class GuideAdapter extends BaseListAdapter<GuideItem> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_guide;
    }

    @Override
    protected void bindView(int position, View convertView) {
        GuideViewHolder viewHolder = (GuideViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new GuideViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_source);
        }
        convertView.setTag(viewHolder);

        GuideItem item = getItem(position);
        // A null item returns before any text is set, so the recycled row keeps its previous text.
        if (item == null) {
            return;
        }
        // Empty fields show the placeholder "无" instead of being cleared, so the row always shows
        // some text.
        viewHolder.titleView.setText(TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle());
        viewHolder.sourceView.setText(TextUtils.isEmpty(item.getSource()) ? "无" : item.getSource());
    }
}
