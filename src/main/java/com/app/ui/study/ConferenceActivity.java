/*
 * Builds a tabbed pager of conference pages from a title list stored in the app's assets.
 * initJoinPoints sets up the header and calls loadTitles, which reads and parses the JSON and
 * reports an empty or failed read as a message. Otherwise it passes the list to showTitles, which
 * runs on the UI thread, turns the titles into fragments through buildItems and refreshes the
 * pager adapter and tab indicator.
 */
package com.app.ui.study;

import android.view.View;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.VideoTitle;
import com.bm.data.typetoken.VideoTitleTypes;
import com.app.ui.BaseFragment;
import com.bm.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_video)
public class ConferenceActivity extends BaseTabActivity implements View.OnClickListener {

    /**
     * Set by loadTitles from the parsed asset; stays null if reading fails before parsing.
     */
    private List<VideoTitle> titles;

    @Override
    public void initJoinPoints() {
        header.setHeaderTitle("会议速递");
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        // Progress is shown before loading so every branch of loadTitles can hide it again.
        showProgress();
        loadTitles();
    }

    /**
     * Maps titles to fragments in order: index 0 gets the first-page fragment and every later
     * index gets a list fragment for that title's id and name, so three titles give three tabs; an
     * empty list gives no fragments.
     */
    public List<BaseFragment> buildItems(List<VideoTitle> titles) {
        List<BaseFragment> items = new ArrayList<BaseFragment>();
        for (int j = 0; j < titles.size(); j++) {
            if (j == 0) {
                ConferenceFirstFragmentNew first = new ConferenceFirstFragmentNew();
                first.setPageName(titles.get(0).getTitle());
                first.setCategoryId(titles.get(0).getId());
                items.add(first);
            } else {
                VideoTitle title = titles.get(j);
                items.add(createItem(title.getId(), title.getTitle()));
                Debugger.debug(title.getId(), "id----");
                Debugger.debug(title.getTitle(), "TITLE----");
            }
        }
        return items;
    }

    private BaseFragment createItem(String id, String title) {
        FragmentConferenceListNew_ fragment = new FragmentConferenceListNew_();
        fragment.setCategoryId(id);
        fragment.setPageName(title);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
        }
    }

    protected void loadTitles() {
        try {
            // The asset is read on the calling thread; an IOException from opening or reading it
            // lands in the catch below.
            String content = AppUtils.readString(getAssets().open("conference_title.json"));
            if (AppUtils.isEmptyOrNull(content)) {
                showMessage2("获取数据失败！");
                hideProgress();
            } else {
                titles = new VideoTitleTypes().parseList(content);
                if (AppUtils.isCollectionEmpty(titles)) {
                    showMessage2("获取数据失败！");
                    hideProgress();
                } else {
                    showTitles(titles);
                    hideProgress();
                }
            }
        } catch (IOException e) {
            showMessage2("获取数据失败！");
            hideProgress();
            e.printStackTrace();
        }
    }

    @UiThread
    protected void showTitles(List<VideoTitle> items) {
        pagerAdapter.setFragments(buildItems(items));
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
    }
}
