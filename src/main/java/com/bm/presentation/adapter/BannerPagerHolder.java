/*
 * Header holder for the home banner: it records the page count, rebuilds the indicator dots, ties
 * the title text and the active dot to the adapter's current page, installs the pager adapter and
 * page listener, and restarts the auto-scroll countdown. The adapter's currentPage, pageCount and
 * bannerPager are state it shares with the page listener, the scroll handler and the binding
 * actions.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.MessageModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.ui.components.HorizontalScrollViewPager;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import rx.subscriptions.Subscriptions;

/**
 * 滚动条
 */

public class BannerPagerHolder extends BaseViewHolder {

    final HomeBannerAdapter owner;

    private RxView<TextView> pageTitleText;
    private RxView<LinearLayout> indicatorLayout;
    private HorizontalScrollViewPager pager;

    public BannerPagerHolder(HomeBannerAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Hands the pager to the adapter, where ScrollHandler and bind read it. bindViews runs
        // from the base constructor, before owner is assigned.
        owner.bannerPager = pager;
    }

    @Override
    protected void bindViews(View itemView) {

        pager = (HorizontalScrollViewPager) itemView.findViewById(R.id.banner_pager);
        indicatorLayout = RxView.findById(itemView, R.id.indicator_layout);
        pageTitleText = RxView.findById(itemView, R.id.page_title_text);

    }

    public void bind(List<MessageModel> models) {

        // pageCount has to be set here, because updateIndicator and ScrollHandler read it.
        owner.pageCount = models.size();

        // Clearing first keeps a second bind from stacking another set of dots.
        indicatorLayout.get().removeAllViews();
        for (View v : owner.createPageIndicators()) {
            indicatorLayout.get().addView(v);
        }

        getSubscription().set(Subscriptions.from(

                pageTitleText.bind(owner.currentPage, PageTitleAction.create(models)),
                indicatorLayout.bind(owner.currentPage, IndicatorAction3.create(this))

        ));

        owner.bannerPager.setAdapter(owner.createPagerAdapter());
        // Removing before adding leaves exactly one registration of the listener, however often
        // bind runs.
        owner.bannerPager.removeOnPageChangeListener(owner.pageListener);
        owner.bannerPager.addOnPageChangeListener(owner.pageListener);
        // Dropping any pending task first means only one countdown runs; the first advance comes
        // 4000 ms after bind.
        owner.scrollHandler.removeCallbacks(owner.autoScrollTask);
        owner.scrollHandler.postDelayed(owner.autoScrollTask, 4000);

    }

    /**
     * p is the current page index and is used directly as an index into items.
     */
    static void setPageTitle(List items, TextView titleText, Integer p) {
        MessageModel model = (MessageModel) items.get(p);
        titleText.setText(model.getContent().get());
    }

    /**
     * Enables only the dot at p; with pageCount 3 and p 1, children 0 and 2 are disabled and child
     * 1 is enabled.
     */
    final void updateIndicator(LinearLayout layout, Integer p) {
        for (int i = 0; i < owner.pageCount; i++) {
            layout.getChildAt(i).setEnabled(i == p);
        }
    }


}
