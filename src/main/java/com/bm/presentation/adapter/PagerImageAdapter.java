/*
 * ViewPager adapter over the owner's pageItems. Each page inflates an image view, lets the owner
 * bind the item's image, tags the view with the item and routes its clicks to the owner's
 * pageClickListener. The key returned for a page is the view itself, which isViewFromObject and
 * destroyItem rely on.
 */
package com.bm.presentation.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.R;

class PagerImageAdapter extends PagerAdapter {
    final PagedRecyclerAdapter owner;

    PagerImageAdapter(PagedRecyclerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public int getCount() {
        // Null and empty page lists both give zero pages.
        if (owner.pageItems == null || owner.pageItems.size() == 0) {
            return 0;
        }
        return owner.pageItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup v, int position) {
        ImageView iv = (ImageView) View.inflate(owner.context,
                R.layout.home_topline_img, null);
        Object item = owner.pageItems.get(position);
        owner.bindPageImage(item, iv);
        iv.setTag(item);
        iv.setOnClickListener(PagerClickHandler.create(this, item));
        v.addView((View) iv);
        return iv;
    }

    final void onPageClicked(Object obj, View view) {
        // Clicks are dropped while no page listener is set.
        if (null != owner.pageClickListener) {
            owner.pageClickListener.accept(obj);
        }
    }


    @Override
    public void destroyItem(ViewGroup v, int pos, Object obj) {
        v.removeView((View) obj);
    }
}
