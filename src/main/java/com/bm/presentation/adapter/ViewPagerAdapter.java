/*
 * Serves a list of prebuilt views as ViewPager pages and returns each view itself as the key for
 * its page.
 */
package com.bm.presentation.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 适配器
 *
 */
public class ViewPagerAdapter extends PagerAdapter {
    // 界面列表
    private List<View> views;

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (views == null || views.size() == 0)
            return 0;
        else
            return views.size();
    }

    public void setViews(List<View> views) {
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity check because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo keeps the index inside the list. A view still attached to a pager is detached
        // first, because a view can have only one parent and addView would otherwise throw.
        if (views.get(position % views.size()).getParent() != null) {
            ((ViewPager) views.get(position % views.size()).getParent())
                    .removeView(views.get(position % views.size()));
        }
        ((ViewPager) container).addView(views.get(position % views.size()), 0);
        return views.get(position % views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position % views.size()));
    }

}
