/*
 * Supplies the carousel pages, one ImageView per entry of the fragment's headers list, each tagged
 * with its StudyViewpagerHeader, wired to the fragment's itemClickListener and filled by Universal
 * Image Loader. The count follows headers, so BaseStudyFragment.showHeaders calls
 * notifyDataSetChanged after replacing the list.
 */
package com.app.ui.study;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.StudyViewpagerHeader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class HeaderImagePagerAdapter extends PagerAdapter {
    final BaseStudyFragment fragment;

    HeaderImagePagerAdapter(BaseStudyFragment paramBaseStudyFragment) {
        this.fragment = paramBaseStudyFragment;
    }

    public int getCount() {
        // Null or empty headers give zero pages, so instantiateItem is not called.
        if ((this.fragment.headers == null) || (this.fragment.headers.size() == 0))
            return 0;
        return this.fragment.headers.size();
    }

    /**
     * instantiateItem returns the view itself as the page key, so identity comparison is enough.
     */
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }


    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgView = (ImageView) View.inflate(this.fragment.activity, R.layout.include_title_image, null);
        StudyViewpagerHeader headr = (StudyViewpagerHeader) fragment.headers.get(position);
        // The tag lets the shared click listener find which banner was tapped.
        imgView.setTag(headr);
        imgView.setOnClickListener(fragment.itemClickListener);

        String imgUrl = headr.getPic();
        // Relative picture paths get a fixed host prefixed; full http or https addresses are used
        // as given.
        if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
            imgUrl = "http://www.media-host.example" + headr.getPic();
        }
        Debugger.debug(imgUrl, "ImageURL-----");
        // Memory and disk caching avoid refetching as pages are destroyed and recreated while
        // swiping; one placeholder drawable covers empty, loading and failed images.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.column_icon_loading_01)
                .showImageOnLoading(R.drawable.column_icon_loading_01)
                .showImageOnFail(R.drawable.column_icon_loading_01)
                .build()
                ;
        ImageLoader.getInstance().displayImage(imgUrl, imgView, options);
        container.addView(imgView);
        return imgView;
    }

    public void destroyItem(ViewGroup container, int arg1, Object obj) {
        // Removes the view added in instantiateItem, so the container holds only pages the pager
        // keeps.
        container.removeView((View) obj);
    };


}
