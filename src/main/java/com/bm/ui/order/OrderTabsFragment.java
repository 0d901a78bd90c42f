/*
 * Shows one NewOrderListFragment page per entry of the tabTitles argument, in a ViewPager with a
 * tab indicator. Each map key becomes that page's status, and its value becomes the page's status
 * text and page name. The orderStatus argument is passed to every page as its order type. Tabs
 * appear in the HashMap's iteration order.
 */
package com.bm.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.R;
import com.app.ui.BaseFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class OrderTabsFragment extends BaseFragment {

    @ViewById(R.id.paper_pager)
    protected ViewPager viewPager;

    @ViewById(R.id.paper_tabs)
    protected TabPageIndicator tabIndicator;

    @FragmentArg
    protected HashMap<Integer, String> tabTitles;

    @FragmentArg
    protected int orderStatus = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_with_page_indicator;
    }

    @AfterViews
    protected void setupPager() {
        header.setVisibility(View.GONE);

        // Pages are nested fragments, so they are managed by the child fragment manager.
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(this, getChildFragmentManager());
        pagerAdapter.setItems(buildTabFragments());

        viewPager.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter is set so it can read the pages.
        tabIndicator.setViewPager(viewPager);
    }

    private List<BaseFragment> buildTabFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // With no tabTitles argument the pager gets an empty list and shows no tabs.
        if (tabTitles != null) {
            Set<Integer> keys = tabTitles.keySet();
            Iterator<Integer> it = keys.iterator();
            // Keys are copied to a list and then looked up one at a time. For example, {1: "A", 2:
            // "B"} yields pages with status 1 and 2, titled "A" and "B".
            List<Integer> keyList = new ArrayList<>();
            while (it.hasNext()) {
                keyList.add(it.next());
            }
            for (Integer key : keyList) {
                fragments.add(createTabFragment(key.intValue(), tabTitles.get(key)));
            }
        }

        return fragments;
    }

    private BaseFragment createTabFragment(int key, String value) {
        BaseOrderFragment fragment = NewOrderListFragment.builder()
            .withStatus(key).withOrderType(orderStatus).withStatusText(value).create();
        // Each page's name is its tab title.
        fragment.setPageName(value);
        return fragment;
    }

    @Override
    protected String getAnalyticsName() {
        return "FragmentOrders";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the support library's child fragment manager so it is not reused after detach.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // Any exception from the reflection, such as the field being absent, is ignored and
            // detach completes normally.
            childFragmentManager.set(this, null);
        } catch (Exception ignored) {
        }
    }

}
