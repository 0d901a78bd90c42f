/*
 * Feeds a RecyclerView whose header row is an auto-scrolling image pager and whose other rows are
 * text items. The header holder supplies the pager and the page count. The page-change listener
 * writes the selected index into currentPage. The handler and task pair steps the pager every four
 * seconds. Header rows take a list of AddressModel pages; item rows take a FormModel.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.model.AddressModel;
import com.bm.presentation.model.FormModel;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public class BannerAdapter extends PagedRecyclerAdapter<AddressModel, Object, RecyclerView.ViewHolder> {

    /* package */ RxProperty<Integer> currentPage = RxProperty.of(0);

    /**
     * Assigned by BannerPagerViewHolder's constructor, so it stays null until a header holder
     * exists; the handler reads it on every step.
     */
    HorizontalScrollViewPager viewPager;
    /**
     * Built with the adapter, so the handler is tied to the looper of the thread that constructs
     * the adapter.
     */
    Handler autoScrollHandler = new AutoScrollHandler(this);
    Runnable autoScrollTask = AutoScrollTask.create(this);
    ViewPager.OnPageChangeListener pageChangeListener = new BannerPageChangeListener(this);

    /**
     * Written by BannerPagerViewHolder.bind from the page list size; while it is zero, the handler
     * does not advance the pager.
     */
    int pageCount;

    final void sendAutoScrollMessage() {
        autoScrollHandler.obtainMessage().sendToTarget();
    }

    public BannerAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recycler_view_for_meal;
    }


    @Override
    protected int getHeaderLayoutId() {
        return R.layout.recycler_view_pager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View itemView) {
        return new BannerItemViewHolder(this, itemView);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View headerView) {
        return new BannerPagerViewHolder(this, headerView);
    }

    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        BannerItemViewHolder holderView = (BannerItemViewHolder) holder;
        holderView.bind((FormModel) getItem(position));
    }

    @Override
    protected void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        BannerPagerViewHolder holderView = (BannerPagerViewHolder) holder;
        // The item at the header position is expected to be the page list itself, not a single
        // model.
        holderView.bind((List<AddressModel>) getItem(position));
    }

    @Override
    protected void bindPageImage(AddressModel model, ImageView imageView) {
        // The page image URL is taken from the city property and cast to String. Glide caches it
        // on disk and shows empty_photo while loading or on error.
        String imagePath = (String) model.getCity().get();
        Debugger.debug(imagePath, "ViewPagerImageURL");
        Glide.with(context)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .into(imageView);
    }
}
