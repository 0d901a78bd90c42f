/*
 * List adapter that mixes two row kinds in one list. Items implementing IDoctorCircleModel get the
 * circle layout and a CircleItemViewHolder. Anything else gets the profile layout and a
 * ProfileViewHolder, which casts it to OrderInfoModel. bindItem reuses the holder stored in the
 * row view's tag, creates one only on first use, and runs the actual binding through
 * AppUtils.runSafely. CircleItemViewHolder reads the listener and keyword fields: the keyword
 * feeds the like button's visibility binder.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;

import com.app.R;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.OrderInfoModel;
import com.bm.util.AppUtils;

public class CircleAdapter extends ListBaseAdapter<Object> {

    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_PROFILE = 1;

    OnModelClickListener listener;
    private String keyword;

    public CircleAdapter setListener(OnModelClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CircleAdapter(Context context) {
        super(context);
    }

    public CircleAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof IDoctorCircleModel ? TYPE_CIRCLE : TYPE_PROFILE;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay 2 to match TYPE_CIRCLE and TYPE_PROFILE, because the list expects every view
        // type to fall below this count.
        return 2;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == TYPE_CIRCLE ? R.layout.item_circle : R.layout.item_profile;
    }

    @Override
    protected void bindItem(final Object item, final int position, final View view) {
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        if (holder == null) {
            // Uses the item's type so the new holder matches the layout getItemLayoutId inflated
            // for this position.
            holder = createHolder(getItemViewType(position), view);
            view.setTag(holder);
        }

        bindPost(holder, item, position);
    }

    private void bindPost(final BaseViewHolder holder, final Object item, final int position) {
        AppUtils.runSafely(BindRunnable.create(holder, item, position));
    }

    static void bindItem(BaseViewHolder holder, Object item, int position) {

        if (holder instanceof CircleItemViewHolder) {
            ((CircleItemViewHolder) holder).bind((IDoctorCircleModel) item, position);
        } else {
            ((ProfileViewHolder) holder).bind((OrderInfoModel) item, position);
        }
    }

    private BaseViewHolder createHolder(int viewType, View view) {
        return viewType == TYPE_CIRCLE ? new CircleItemViewHolder(this, view)
                : new ProfileViewHolder(this, view);
    }

    final String getKeyword() {
        return keyword;
    }
}
