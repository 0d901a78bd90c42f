/*
 * Shows video categories as pager tabs. initJoinPoints sets up the header and progress, then
 * loadTitles fetches the category list off the UI thread. A usable list goes to showTitles on the
 * UI thread, which asks buildItems for one fragment per tab and refreshes both the pager adapter
 * and the tab indicator. The first tab is always a VideoFirstFragmentNew, and the rest are
 * VideoFeedFragmentNew pages keyed by category id.
 */
package com.app.ui.study;

import android.view.View;

import com.bm.data.entity.VideoTitle;
import com.bm.data.typetoken.VideoTitleTypes;
import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_video)
public class AcademicVideoActivity extends BaseTabActivity implements View.OnClickListener {
    /**
     * Holds the last parsed category list, written by loadTitles on the background thread.
     */
    private List<VideoTitle> titles;

    @Override
    public void initJoinPoints() {
        header.setHeaderTitle("学术视频");
        header.setBackOnClickLinstener(this);
        header.initView();
        showProgress();
        loadTitles();
    }

    /**
     * Example: titles with ids "976", "1000" and "1001" give three fragments, the fixed first page
     * plus two feed pages, because "976" is skipped.
     */
    public List<BaseFragment> buildItems(List<VideoTitle> data) {
        List<BaseFragment> items = new ArrayList<BaseFragment>();
        VideoFirstFragmentNew item = new VideoFirstFragmentNew();
        item.setPageName("热门");
        items.add(item);
        for (VideoTitle tilte: data) {
            // A title is skipped when either its id or its title matches an entry here, so a
            // category with a listed id is skipped even under another title.
            if ("975".equals(tilte.getId())|| "学术活动".equals(tilte.getTitle())
                    || "976".equals(tilte.getId()) || "妇科肿瘤".equals(tilte.getTitle())
                    || "977".equals(tilte.getId())|| "妇科微创".equals(tilte.getTitle())
                    || "978".equals(tilte.getId()) || "盆底、泌尿".equals(tilte.getTitle())
                    || "979".equals(tilte.getId()) || "宫颈疾病".equals(tilte.getTitle())
                    || "982".equals(tilte.getId()) || "妇幼健康".equals(tilte.getTitle())
                    || "984".equals(tilte.getId()) || "企业学术".equals(tilte.getTitle())
                    || "993".equals(tilte.getId()) || "计划生育".equals(tilte.getTitle())
                    || "1073".equals(tilte.getId()) || "整形美容".equals(tilte.getTitle()))
                continue;
            items.add(createItem(tilte.getId(), tilte.getTitle()));
        }
        return items;
    }

    private BaseFragment createItem(String categoryId, String pageName) {
        VideoFeedFragmentNew fragment = new VideoFeedFragmentNew();
        fragment.setCategoryId(categoryId);
        fragment.setPageName(pageName);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Background
    protected void loadTitles() {
        String data = sessionManager.getVideoCategories();
        // An empty reply, or one carrying the fixed server error text, counts as a failed request
        // and stops before parsing.
        if (AppUtils.isEmptyOrNull(data) ||
                data.contains("服务器连接错误，请稍候重试")) {
            showMessage2("请求网络数据失败！");
            return;
        }

        titles = new VideoTitleTypes().parseList(data);
        if (AppUtils.isCollectionEmpty(titles)) {
            showMessage2("请求网络数据失败！");
        } else {
            showTitles(titles);
            // Progress is hidden only on the success path, after the tabs have been scheduled.
            hideProgress();
        }
    }

    @UiThread
    protected void showTitles(List<VideoTitle> data) {
        pagerAdapter.setFragments(buildItems(data));
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
    }
}
