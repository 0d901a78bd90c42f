/*
 * Lists HasNameAndId entries by name in area_list_item rows, caching each row's TextView in a
 * NameTag stored as the view's tag.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.HasNameAndId;

public class NameAdapter extends BaseListAdapter<HasNameAndId> {
    /**
     * Holds the name of the most recently bound row; each bind overwrites it.
     */
    private String currentName;

    public NameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View v) {
        NameTag tag = (NameTag) v.getTag();
        if (tag == null) {
            tag = new NameTag(this);
            tag.nameView = (TextView) v.findViewById(R.id.name);
        }
        v.setTag(tag);

        HasNameAndId item = getItem(position);
        // A null item leaves the recycled row's previous text in place.
        if (item != null) {
            currentName = item.getName();
            // An empty or null name is shown as empty text.
            tag.nameView.setText(TextUtils.isEmpty(currentName) ? "" : currentName);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.area_list_item;
    }

}
