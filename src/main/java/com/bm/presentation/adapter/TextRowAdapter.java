/*
 * Renders three-column text rows. bindView reuses or creates a TextRowHolder for the row view,
 * then fills the date, amount and type columns from the subclass's text getters, coloring the
 * amount by its sign.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.util.AppUtils;

public abstract class TextRowAdapter<T> extends BaseListAdapter<T> {

    public TextRowAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View v) {
        // A new holder loads the typeface from assets once per row view; reused views keep theirs.
        TextRowHolder holder = (TextRowHolder) v.getTag();
        if (holder == null) {
            holder = new TextRowHolder(this);
            holder.dateText = (TextView) v.findViewById(R.id.left_text);
            holder.typeText = (TextView) v.findViewById(R.id.middle_text);
            holder.amountText = (TextView) v.findViewById(R.id.rank_text);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "avenirnextregular.ttf");
            holder.amountText.setTypeface(tf);
        }
        v.setTag(holder);

        T item = getItem(position);

        // A null item leaves the row showing whatever it last displayed.
        if (null != item) {
            // getDateText is called twice here, and a null or empty result shows as an empty
            // string.
            holder.dateText.setText(AppUtils.isEmptyOrNull(getDateText(item)) ? "" : getDateText(item));
            String amount = getAmountText(item);

            // An empty or null amount skips the color update and clears the text.
            if (!AppUtils.isEmptyOrNull(amount)) {
                // A leading minus selects the first color, and any other non-empty amount selects
                // the second. For example, "-12.50" takes the first and "12.50" the second.
                if (amount.startsWith("-")) {
                    holder.amountText.setTextColor(Color.parseColor("#759b02"));
                } else {
                    holder.amountText.setTextColor(Color.parseColor("#e44041"));
                }
                holder.amountText.setText(amount);
            } else {
                holder.amountText.setText("");
            }

            holder.typeText.setText(getTypeText(item));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_rank;
    }

    protected abstract String getTypeText(T T);

    protected abstract String getAmountText(T T);

    protected abstract String getDateText(T T);
}
