/*
 * Header row holder for ContactAdapter: bindViews finds the icon, name and count views, and bind
 * copies a ContactCategory's current icon resource, name and member count into them. Values are
 * read once per bind, so a changed count appears only when the header is bound again.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;

public class TagViewHolder extends BaseViewHolder {
    private ImageView iconView;
    private TextView nameView;
    private TextView countView;

    final ContactAdapter adapter;

    public TagViewHolder(ContactAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View view) {
        iconView = (ImageView) view.findViewById(R.id.iv_group_img);
        nameView = (TextView) view.findViewById(R.id.group_name);
        countView = (TextView) view.findViewById(R.id.tv_num);
    }

    public void bind(ContactCategory category) {
        iconView.setBackgroundResource(category.iconRes.get());
        nameView.setText(category.name.get());
        countView.setText("" + String.valueOf(category.count.get()));
    }
}
