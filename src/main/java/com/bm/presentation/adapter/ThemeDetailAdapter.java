/*
 * A RecyclerView adapter that mixes two row kinds. Items implementing IDoctorCircleModel are bound
 * by DoctorCircleViewHolder2, and every other item is cast to ProfileModel and bound by
 * DoctorInfoHolder. getItemViewType chooses the kind, which picks both the layout and the holder.
 * The chained setters store listeners in package fields that the holders read when clicked.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.ProfileModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ThemeDetailAdapter extends RecyclerBaseAdapter<Object, RecyclerView.ViewHolder> {
    private static final String TAG2 = "ThemeDetailAdapter";
    private static final int TYPE_DOCTOR = 0;
    private static final int TYPE_OTHER = 1;
    RxProperty<String> keyword = RxProperty.create();
    MoreClickListener moreClickListener;
    View.OnClickListener itemClickListener;
    ThemeLinkListener linkClickListener;

    public ThemeDetailAdapter(Context context) {
        super(context);
        // Rows appear without the fly-in animation.
        setAnimateEnabled(false);//不用加载更多
    }

    public ThemeDetailAdapter setKeyword(String word) {
        this.keyword.set(word);
        return this;
    }

    public ThemeDetailAdapter setLinkClickListener(ThemeLinkListener linkClickListener) {
        this.linkClickListener = linkClickListener;
        return this;
    }

    public ThemeDetailAdapter setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public ThemeDetailAdapter setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        return this;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // The holder chosen here must match the layout returned by getItemLayoutId for the same
        // view type.
        if (viewType == TYPE_DOCTOR)
            return new DoctorCircleViewHolder2(this, itemView);
        else
            return new DoctorInfoHolder(this, itemView);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // Anything that is not an IDoctorCircleModel counts as TYPE_OTHER, so the list must hold
        // only circle models and ProfileModel items, or binding throws ClassCastException.
        return (obj instanceof IDoctorCircleModel) ? TYPE_DOCTOR : TYPE_OTHER;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_DOCTOR)
            return R.layout.view_doctor_circle_item_2;
        else
            return R.layout.view_doctor_item;
    }

    /**
     * This id is assigned to every thumbnail ImageView that DoctorCircleViewHolder2 creates.
     */
    public static final int LAYOUT_LARGE = R.id.image_layout_large;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first, then the row's own model is bound through a cast that
        // matches its view type.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_DOCTOR) {
            ((DoctorCircleViewHolder2) holder).bindModel((IDoctorCircleModel) getItem(position));
        } else {
            ((DoctorInfoHolder) holder).bind((ProfileModel) getItem(position));
        }
    }


}
