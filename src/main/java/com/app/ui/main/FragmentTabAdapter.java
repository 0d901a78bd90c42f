/*
 * Pager adapter that serves a list of BaseFragment pages and takes each page's title from its
 * getPageName. When the index is past the list, it returns a null page and falls back to the base
 * title.
 */
package com.app.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

class FragmentTabAdapter extends FragmentPagerAdapter {
    final MainFragment activity;
    private List<BaseFragment> items = new ArrayList<>();

    public FragmentTabAdapter(MainFragment mainFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = mainFragment;
    }

    public void setItems(List<BaseFragment> list) {
        if (!AppUtils.isCollectionEmpty(list)) {
            // An empty or null list is ignored, so the previous pages stay in place.
            this.items = list;
        }
    }

    @Override
    public Fragment getItem(int i) {
        // An out-of-range index yields null rather than throwing.
        return (AppUtils.isCollectionEmpty(this.items) || i >= this.items.size()) ? null : this.items.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (AppUtils.isCollectionEmpty(this.items) || i >= this.items.size()) ? super.getPageTitle(i) : this.items.get(i).getPageName();
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }
}
