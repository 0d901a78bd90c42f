/*
 * Row view that uses the item_series layout and binds its cm_title TextView to nameText. Its
 * override of CheckItemView's bindEntity writes the entity's name into that text, passing it
 * through AppUtils.emptyIfNull first.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.CheckEntity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_series)
public class NameItemView extends CheckItemView {

    @ViewById(R.id.cm_title)
    protected TextView nameText;

    public NameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindEntity(CheckEntity entity) {

        nameText.setText(AppUtils.emptyIfNull(entity.getName()));
    }

}
