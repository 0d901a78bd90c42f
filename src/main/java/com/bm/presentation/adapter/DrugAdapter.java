/*
 * Binds Drug.DrugItem titles to list rows through a cached DrugViewHolder. When a CountProvider is
 * set, it also resizes the text on every bind.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.callback.CountProvider;
import com.bm.data.entity.Drug;

public class DrugAdapter extends BaseListAdapter<Drug.DrugItem> {

    private String title;

    public DrugAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_drug;
    }

    @Override
    protected void bindView(int position, View convertView) {
        DrugViewHolder viewHolder = (DrugViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new DrugViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_drug_title);
        }
        convertView.setTag(viewHolder);

        Drug.DrugItem item = getItem(position);
        if (item == null) {
            return;
        }

        // The title field is overwritten on each bind, so it only ever holds the last row that was
        // bound.
        this.title = item.getTitle();
        viewHolder.titleView.setText(TextUtils.isEmpty(this.title) ? "" : this.title);
        // Without a provider the layout's own text size is kept. With one, getCount is read on
        // every bind, so a changed count shows as rows are redrawn.
        if (textSizeProvider != null) {
            viewHolder.titleView.setTextSize(textSizeProvider.getCount());
        }
    }

    public CountProvider textSizeProvider;

    public void setTextSizeProvider(CountProvider textSizeProvider) {
        this.textSizeProvider = textSizeProvider;
    }
}
