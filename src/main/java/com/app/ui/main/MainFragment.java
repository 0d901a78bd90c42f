/*
 * Fragment that puts a two-tab radio header over a ViewPager and keeps tab checks in step with
 * page selection. After view injection, showProgress inflates the tab header into the shared
 * header, fills a FragmentTabAdapter with the communication page and the contact page, and wires
 * both listeners. Checking a tab calls selectPage with the index that matches the order in which
 * buildPages adds the pages.
 */
package com.app.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import com.app.R;
import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

@EFragment
public class MainFragment extends BaseFragment
    implements RadioGroup.OnCheckedChangeListener
{

    @ViewById(R.id.viewPager)
    protected ViewPager viewPager;
    /**
     * 第一个tab的下标, 用于ViewPage的按钮触发
     */
    protected static final int firstTab = 0;
    /**
     * 第二个tab的下标, 用于ViewPage的按钮触发
     */
    protected static final int secondTab = 1;
    RadioGroup tabGroup;

    @AfterViews
    protected void showProgress()
    {
        // Runs after view injection; the left and right header views are hidden and the content
        // container is replaced by the inflated tab header.
        header.setVisibility(View.VISIBLE);
        header.hideLeftView();
        header.hideRightView();
        View headerView = View.inflate(getActivity(), R.layout.header_tab_view, null);
        tabGroup = ((RadioGroup) headerView.findViewById(R.id.tabGroup));
        AppUtils.replaceView(header.findViewById(R.id.contentContainer), headerView, true);

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, getChildFragmentManager());
        tabAdapter.setItems(buildPages());
        viewPager.setAdapter(tabAdapter);
        // The page change listener gets this fragment as its host.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(MainFragment.this));
        tabGroup.setOnCheckedChangeListener(this);
        // The check listener is set on the line before, so this initial check runs
        // onCheckedChanged and selects page 0.
        tabGroup.check(R.id.chatTab);
    }

    private List<BaseFragment> buildPages()
    {
        // The order is fixed: index 0 is the communication page and index 1 the contact page,
        // matching firstTab and secondTab.
        List<BaseFragment> tabPages = new ArrayList();
        tabPages.add(CommunicationFragmentWrapper.newBuilder().buildFragment());
        // The contact page is bound to this fragment's header and is given container as its anchor
        // view.
        tabPages.add(ContactFragment.newBuilder().buildFragment().bindHeader(header)
                                                 .setAnchorViews(new View[]{container}));
        return tabPages;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.layout_main_fragment;
    }

    @Override
    protected String getAnalyticsName()
    {
        return "FragmentChat";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Any checked id other than the two tabs is ignored, so the page stays where it is.
        switch (checkedId)
        {
            case R.id.chatTab://第一个tab“消息”
                selectPage(firstTab);
                break;
            case R.id.contactTab:
                selectPage(secondTab);
                break;
            default:
                break;
        }
    }


    public void selectPage(int pageIndex)
    {
        viewPager.setCurrentItem(pageIndex);
    }

}
