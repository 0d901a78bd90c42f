/*
 * Feeds BaseTabActivity's ViewPager from a list of BaseFragment pages and gives the
 * TabPageIndicator each fragment's getPageName as its tab title.
 */
package com.app.ui.study;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class HeaderPagerAdapter extends FragmentPagerAdapter
{
  final BaseTabActivity activity;
  /**
   * Starts empty, so the pager shows no pages until setFragments is given a non-empty list.
   */
  private List<BaseFragment> fragments = new ArrayList();

  public HeaderPagerAdapter(BaseTabActivity paramBaseTabActivity, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.activity = paramBaseTabActivity;
  }

  public int getCount()
  {
    if (this.fragments == null)
      return 0;
    return this.fragments.size();
  }

  public Fragment getItem(int position)
  {
    if (AppUtils.isCollectionEmpty(this.fragments))
      return null;
    // Out-of-range positions return null instead of throwing.
    if (position < this.fragments.size())
      return (Fragment)this.fragments.get(position);
    return null;
  }

  public CharSequence getPageTitle(int position)
  {
    if (!AppUtils.isCollectionEmpty(this.fragments) && position < this.fragments.size())
      return ((BaseFragment)this.fragments.get(position)).getPageName();
    return super.getPageTitle(position);
  }

  public void setFragments(List<BaseFragment> fragments)
  {
    // Empty or null lists are ignored; the adapter does not notify the pager itself, so the caller
    // calls notifyDataSetChanged after a change.
    if (!AppUtils.isCollectionEmpty(fragments))
      this.fragments = fragments;
  }
}
