/*
 * Paged recycler adapter for the home screen: a header row holds the banner pager, bound from a
 * list of MessageModels, and the regular rows each show one MessageModel. It owns the state the
 * banner pieces share (pager, current page, page count) and a handler, a task and a page listener.
 * Together these advance the pager every 4000 ms and publish the selected page.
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
import com.bm.presentation.model.MessageModel;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

/**
 * 首页滚动条
 */
public class HomeBannerAdapter extends PagedRecyclerAdapter<MessageModel, Object, RecyclerView.ViewHolder> {

    /**
     * Set by BannerPagerHolder; read by that holder's bind and by ScrollHandler.
     */
    HorizontalScrollViewPager bannerPager;
    /**
     * Starts at 0; PageChangeListener2 writes it, and the header's title and indicator bindings
     * observe it.
     */
    RxProperty<Integer> currentPage = RxProperty.of(0);
    /**
     * Set to the banner list size in BannerPagerHolder.bind; ScrollHandler does not advance while
     * it is 0.
     */
    int pageCount;

    Handler scrollHandler;
    Runnable autoScrollTask;

    ViewPager.OnPageChangeListener pageListener;

    public HomeBannerAdapter(Context c) {

        super(c);

        // The no-argument Handler constructor ties the handler to the Looper of the thread that
        // builds this adapter.
        scrollHandler = new ScrollHandler(this);
        autoScrollTask = AutoScrollTask3.create(this);
        pageListener = new PageChangeListener2(this);

    }

    final void sendScrollMessage() {
        // The empty message reaches ScrollHandler.handleMessage, which advances one page and posts
        // the task again.
        scrollHandler.obtainMessage().sendToTarget();
    }

    /**
     * The screen is going away, so the banner stops scrolling with it.
     */
    @Override
    public void releaseHolders() {
        super.releaseHolders();
        // A null token removes every pending callback and message, covering both the posted task
        // and any queued scroll message.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.video_list_item_view;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.banner_list_header;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new BannerViewHolder(this, view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new BannerPagerHolder(this, view);
    }

    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ((BannerViewHolder) holder).bind((MessageModel) getItem(position));
    }

    /**
     * The header item is the whole banner list, so it is cast to List.
     */
    @Override
    protected void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ((BannerPagerHolder) holder).bind((List) getItem(position));
    }

    @Override
    protected void bindPageImage(MessageModel module, ImageView imageView) {
        // The sender property is cast to String and used as the image URL.
        String imageUrl = (String) module.getSender().get();
        Debugger.debug(imageUrl, "ViewPagerImageURL");
        // The same placeholder shows while loading and on failure; DiskCacheStrategy.ALL caches
        // both the source and the resized image.
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.banner_placeholder)
                .error(R.drawable.banner_placeholder).into(imageView);
    }

}
