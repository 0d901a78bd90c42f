/*
 * Drives a list whose header is an auto-scrolling banner pager and whose rows are FormModel
 * entries. BannerHolder receives the banner list, publishes the pager and page count here, and
 * starts the timer. The loop runs from scrollTask to postScrollMessage to
 * AutoScrollHandler2.handleMessage, which advances the pager and posts scrollTask again after 4000
 * ms. PageChangeListener writes each selected page into currentPage, and BannerHolder binds that
 * to the title and indicator dots. releaseHolders ends the loop by clearing the handler's queue.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.model.FormModel;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public class BannerAdapter2 extends PagedRecyclerAdapter<FormModel, Object, RecyclerView.ViewHolder> {
    /**
     * Set by BannerHolder's constructor and read by bindItems and the scroll handler, so a header
     * holder must exist before scrolling starts.
     */
    HorizontalScrollViewPager pager;
    RxProperty<Integer> currentPage = RxProperty.of(0);
    /**
     * Banner count from the last bindItems and the modulus for wrap-around: with 3 pages, page 2
     * advances to (2 + 1) % 3 = 0; while it is 0 the handler only reschedules.
     */
    int pageCount;
    Handler scrollHandler = new AutoScrollHandler2(this);
    /**
     * One shared Runnable instance, so removeCallbacks(scrollTask) in bindItems matches what was
     * posted earlier.
     */
    Runnable scrollTask = this::postScrollMessage;
    /**
     * A single listener instance lets bindItems remove it before adding it, so rebinding never
     * registers it twice.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    public BannerAdapter2(Context context) {
        super(context);
    }

    final void postScrollMessage() {
        scrollHandler.obtainMessage().sendToTarget();
    }

    /**
     * The screen is going away, so the banner stops scrolling with it.
     */
    @Override public void releaseHolders() {
        super.releaseHolders();
        // The null token drops both pending scrollTask posts and queued messages, so no tick runs
        // to repost the loop.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override protected int getItemLayoutId() {
        return R.layout.list_item_interview;
    }

    @Override protected int getHeaderLayoutId() {
        return R.layout.list_header_viewpager;
    }

    @Override protected RecyclerView.ViewHolder createItemHolder(View itemView) {
        return new BannerItemHolder(this, itemView);
    }

    @Override protected RecyclerView.ViewHolder createHeaderHolder(View headerView) {
        return new BannerHolder(this, headerView);
    }

    @Override protected void bindItemHolder(RecyclerView.ViewHolder holder, int index) {
        ((BannerItemHolder)holder).bindModel((FormModel) getItem(index));
    }

    /**
     * The header position's item is cast to a List of banners, so the data must hold the banner
     * list there.
     */
    @Override protected void bindHeaderHolder(RecyclerView.ViewHolder holder, int index) {
        ((BannerHolder) holder).bindItems((List) getItem(index));
    }

    @Override protected void bindPageImage(FormModel model, ImageView imageView) {
        // The image path is read from the model's getPassword() value; Glide shows banner_default
        // both while loading and on error.
        String imagePath = (String) model.getPassword().get();
        Debugger.debug(imagePath, "ViewPagerImageURL");
        Glide.with(context).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.banner_default).error(R.drawable.banner_default)
                .into(imageView);
    }
}
