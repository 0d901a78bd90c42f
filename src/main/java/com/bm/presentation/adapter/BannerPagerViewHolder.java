/*
 * Header holder for the banner; bindViews finds the pager, the indicator row and the title view.
 * On bind it rebuilds the indicators and binds the title and indicator to currentPage. It then
 * installs a fresh pager adapter and restarts the four-second auto-scroll timer.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.AddressModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import rx.subscriptions.Subscriptions;

public class BannerPagerViewHolder extends BaseViewHolder {

    final BannerAdapter banner;
    private RxView<TextView> titleBinding;
    private RxView<LinearLayout> indicatorBinding;
    private HorizontalScrollViewPager pagerView;

    public BannerPagerViewHolder(BannerAdapter banner, View headerView) {
        super(headerView);
        this.banner = banner;
        // Hands the pager to the adapter, where the auto-scroll handler reads it. bindViews runs
        // from the base constructor, before banner is assigned.
        banner.viewPager = pagerView;
    }

    @Override
    protected void bindViews(View headerView) {
        pagerView = (HorizontalScrollViewPager) headerView.findViewById(R.id.pager);
        indicatorBinding = RxView.findById(headerView, R.id.dots);
        titleBinding = RxView.findById(headerView, R.id.tv_message_title);
    }

    public void bind(List<AddressModel> items) {
        // pageCount must be set before the indicators are built and the timer starts, because
        // updateIndicator and the handler both read it.
        banner.pageCount = items.size();

        // bind indicator
        indicatorBinding.get().removeAllViews();
        for (View selector : banner.createPageIndicators())
            indicatorBinding.get().addView(selector);

        getSubscription().set(Subscriptions.from(
                titleBinding.bind(banner.currentPage, TitleAction.create(items)),
                indicatorBinding.bind(banner.currentPage, IndicatorAction.create(this))));

        banner.viewPager.setAdapter(banner.createPagerAdapter());
        // Removing the listener before adding it keeps a single registration when the same holder
        // is bound again.
        banner.viewPager.removeOnPageChangeListener(banner.pageChangeListener);
        banner.viewPager.addOnPageChangeListener(banner.pageChangeListener);
        // Dropping any pending task first leaves only one scroll cycle queued after a rebind.
        banner.autoScrollHandler.removeCallbacks(banner.autoScrollTask);
        banner.autoScrollHandler.postDelayed(banner.autoScrollTask, 4000);
    }

    static void setTitle(List items, TextView view, Integer position) {
        // The title text comes from the street property of the page at the given index.
        AddressModel item = (AddressModel) items.get(position);
        view.setText((CharSequence) item.getStreet().get());
    }

    final void updateIndicator(LinearLayout indicator, Integer position) {
        // Enables only the dot at position: with pageCount 3 and position 1, child 1 is enabled
        // and children 0 and 2 are disabled. The row needs at least pageCount children.
        for (int i = 0; i < banner.pageCount; i++) {
            indicator.getChildAt(i).setEnabled(i == position ? true : false);
        }
    }
}
