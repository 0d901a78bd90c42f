/*
 * Connects circle post data to DoctorCircleViewHolder. createViewHolder makes one holder per row
 * view. onBindViewHolder runs the base class binding before the holder subscribes to the
 * IDoctorCircleModel at that position. The holders read the two listener fields at click time, so
 * listeners set after rows are bound still take effect. The setters return the adapter for
 * chaining.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.IDoctorCircleModel;

/**
 * RecyclerView adapter for circle posts. Every row uses the same layout, and the constructor turns
 * the row animation off.
 */
public class DoctorCircleAdapter extends RecyclerBaseAdapter {

    private static final String LOG_TAG = "DoctorCircleAdapterNew";
    /**
     * IMAGE_VIEW_ID is assigned to every image view the holder adds to a row's grid.
     */
    public static final int EXTRA_VIEW_ID = R.id.tag_image_data;
    public static final int IMAGE_VIEW_ID = R.id.id_image_theme_item;
    OnItemActionListener actionListener;
    ImageItemListener imageListener;

    public DoctorCircleAdapter setImageListener(ImageItemListener imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    public DoctorCircleAdapter setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public DoctorCircleAdapter(Context context) {
        super(context);
        setAnimateEnabled(false);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_doctor_circle;
    }

    protected DoctorCircleViewHolder newViewHolder(ViewGroup parent, View view, int viewType) {
        return new DoctorCircleViewHolder(this, view);
    }

    /**
     * The base binding runs first, then the model binding; an item that is not an
     * IDoctorCircleModel fails the cast.
     */
    public void bindHolder(DoctorCircleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind((IDoctorCircleModel) getItem(position));
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DoctorCircleViewHolder) holder, position);
    }
}
