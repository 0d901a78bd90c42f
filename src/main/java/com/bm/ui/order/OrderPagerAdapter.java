/*
 * Feeds tab fragments and titles to a ViewPager from a list of BaseFragment. Each page's title
 * comes from that fragment's getPageName.
 */
package com.bm.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class OrderPagerAdapter
        extends FragmentPagerAdapter
{

    private List<BaseFragment> items = new ArrayList<BaseFragment>();
    final OrderTabsFragment owner;

    public OrderPagerAdapter(OrderTabsFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    /**
     * A list that AppUtils.isCollectionEmpty reports as empty is ignored, and the previous items
     * stay.
     */
    public void setItems(List<BaseFragment> items) {
        if (AppUtils.isCollectionEmpty(items) == false) {
            this.items = items;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (AppUtils.isCollectionEmpty(items) == false) {
            // Positions at or past the end return null instead of throwing.
            if (position < items.size()) {
                return items.get(position);
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (AppUtils.isCollectionEmpty(items) == false) {
            if (position < items.size()) {
                return items.get(position).getPageName();
            }
        }
        // Out-of-range positions fall back to the default PagerAdapter title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

}
