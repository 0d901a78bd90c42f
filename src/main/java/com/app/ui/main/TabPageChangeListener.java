/*
 * Keeps MainFragment's tab group in step with a ViewPager. Selecting page 0 checks chatTab and
 * page 1 checks contactTab, while any other page leaves the checked tab unchanged.
 */
package com.app.ui.main;

import android.support.v4.view.ViewPager;

import com.app.R;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final MainFragment fragment;

  TabPageChangeListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    switch (position) {
      case 0:
        fragment.tabGroup.check(R.id.chatTab);
        break;

      case 1:
        fragment.tabGroup.check(R.id.contactTab);
    }
    super.onPageSelected(position);
  }
}
