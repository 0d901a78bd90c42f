/*
 * Binds the banner header: the constructor hands its pager view to the adapter, and bindItems
 * rebuilds everything for a new banner list. bindItems records the count, recreates the indicator
 * dots, binds title and dots to the adapter's currentPage, installs a fresh pager adapter and
 * listener, and restarts the 4-second auto-scroll. The order matters, because the dots and the
 * scroll wrap-around both depend on pageCount being set first.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.FormModel;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import rx.subscriptions.Subscriptions;

public class BannerHolder extends BaseViewHolder {
    private RxView<TextView> titleView;
    private RxView<LinearLayout> indicatorContainer;
    private HorizontalScrollViewPager pagerView;
    final BannerAdapter2 owner;

    public BannerHolder(BannerAdapter2 owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // bindViews runs from the base constructor, before owner is assigned
        owner.pager = pagerView;
    }

    @Override protected void bindViews(View itemView) {
        pagerView = (HorizontalScrollViewPager) itemView.findViewById(R.id.vp_header);
        indicatorContainer = RxView.findById(itemView, R.id.ll_pager_point_group);
        titleView = RxView.findById(itemView, R.id.tv_message_title);
    }

    public void bindItems(List<FormModel> banners) {
        // Set before the dots are built, because updateIndicator loops up to pageCount and the
        // scroll handler wraps by it.
        owner.pageCount = banners.size();
        // Clears old dots so a rebind doesn't add a second set.
        indicatorContainer.get().removeAllViews();
        for (View indicator : owner.createPageIndicators()) {
            indicatorContainer.get().addView(indicator);
        }
        // Both bindings sit in one subscription group, so they are held and released together by
        // the holder.
        getSubscription().set(Subscriptions.from(
                titleView.bind(owner.currentPage, (target, index) -> setPageTitle(banners, target, index)),
                indicatorContainer.bind(owner.currentPage,
                        (target, index) -> updateIndicator(target, index))
        ));
        owner.pager.setAdapter(owner.createPagerAdapter());
        owner.pager.removeOnPageChangeListener(owner.pageChangeListener);
        owner.pager.addOnPageChangeListener(owner.pageChangeListener);
        // Cancelling scrollTask first leaves one pending timer, so the first auto-advance comes
        // 4000 ms after this bind.
        owner.scrollHandler.removeCallbacks(owner.scrollTask);
        owner.scrollHandler.postDelayed(owner.scrollTask, 4000);
    }

    /**
     * index comes from currentPage and must be a valid position in banners for get() to succeed.
     */
    static void setPageTitle(List banners, TextView target, Integer index) {
        target.setText((CharSequence) ((FormModel) banners.get(index)).getUsername().get());
    }

    /**
     * Enables only the dot at currentIndex: with pageCount 3 and index 1, child 1 is enabled and
     * children 0 and 2 are disabled; the container needs at least pageCount children.
     */
    final void updateIndicator(LinearLayout target, Integer currentIndex) {
        for (int i = 0; i < owner.pageCount; i++) {
            target.getChildAt(i).setEnabled(i == currentIndex);
        }
    }
}
