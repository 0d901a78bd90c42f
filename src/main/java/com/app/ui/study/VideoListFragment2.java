/*
 * Paged video list with a banner. showProgress starts the first load: loadItems runs in the
 * background and requests one page of PAGE_SIZE videos. On the first page it sends the first four
 * items to the banner through showHeaders2 and the rest to the list through showItems; later pages
 * are appended. showItems also sets the pull mode, so pull-up stays on only while a full page came
 * back, and loadPage maps pull gestures to a reload or the next page.
 */
package com.app.ui.study;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoItem;
import com.bm.data.typetoken.VideoTypes;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.VideoAdapter;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * 视频列表
 */
@EFragment
public class VideoListFragment2 extends BaseStudyFragment<VideoItem> {

    /**
     * Serves as both the request size and the full-page threshold in showItems.
     */
    private static final int PAGE_SIZE = 10;
    private BaseListAdapter<VideoItem> adapter;
    /**
     * Reads the VideoItem from a tapped view's tag and calls playVideo.
     */
    private View.OnClickListener clickListener = new VideoItemClickListener(this);

    @Override
    public void showProgress() {
        refreshableList.setDividerHeight(0);
        buildDots();
        loadItems(false);

        setItemClickListener(clickListener);
    }

    @Override
    public BaseListAdapter<VideoItem> createAdapter() {
        adapter = new VideoAdapter(activity);
        return adapter;
    }

    @Background
    protected void loadItems(boolean loadMore) {
        int page = 1;
        if (loadMore) {
            // The page number comes from the items already held, so 20 items give 20/10+1 = 3; a
            // remainder adds one more, so 23 items give 2+1+1 = 4.
            page = (int)(adapter.getCount() / PAGE_SIZE) + 1;
            if (adapter.getCount() % PAGE_SIZE > 0) page ++;
        }
        String data = sessionManager.getDefaultVideos(page, PAGE_SIZE);
        Debugger.debug(data, "json------");
        // The refresh and loading indicators end here, before the reply is checked, so each
        // outcome below has them cleared.
        bannerHeight();
        if (AppUtils.isEmptyOrNull(data) ||
                data.contains("服务器连接错误，请稍候重试")) {
            showError("请求网络数据失败！");
            return;
        }

        Video video = new VideoTypes().parseObject(data, true);
        if (video == null) {
            showError("请求网络数据失败！");
            return;
        }
        List<VideoItem> items = video.getItems();
        if (AppUtils.isCollectionEmpty(items)) {
            // An empty page still reaches showItems, which then leaves only pull-from-start on.
            showItems(new ArrayList<VideoItem>(), loadMore);
            return;
        }
        if (!loadMore) {
            List<VideoItem> list = new ArrayList<VideoItem>();
            List<StudyViewpagerHeader> headers = new ArrayList<StudyViewpagerHeader>();
            for (int i = 0; i < items.size(); i++) {
                // On a first page of 10 items, items 0-3 become banner headers and items 4-9 go to
                // the list.
                if (i < 4) {
                    headers.add(items.get(i));
                } else {
                    list.add(items.get(i));
                }
            }
            showItems(list, loadMore);
            showHeaders2(headers);
        } else {
            showItems(items, loadMore);
        }
    }

    @UiThread
    protected void showHeaders2(List<StudyViewpagerHeader> headers) {
        super.setHeaders(headers);
        bannerAdapter.notifyDataSetChanged();
    }

    @UiThread
    protected void showItems(List<VideoItem> items, boolean loadMore) {
        if (listView.isRefreshing())
            listView.onRefreshComplete();

        // 每次获取有10个，因此，多了时应保持刷新模式
        if (!loadMore) {
            if (!AppUtils.isCollectionEmpty(items) && items.size() + 4 >= PAGE_SIZE)
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            else
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            if (!AppUtils.isCollectionEmpty(items) && items.size() >= PAGE_SIZE)
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            else
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        }
        if (items != null) {
            if (!loadMore) {
                // A first page replaces the list contents, and later pages append to them.
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @UiThread
    protected void bannerHeight() {
        listView.onRefreshComplete();
        hideLoading();
    }

    @UiThread
    protected void buildDots() {
        showLoading();
    }

    @Override
    protected void onListItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the adapter index.
        playVideo(adapter.getItem(position));
    }

    /**
     * Package-private and reached from VideoItemClickListener; a null item does nothing.
     */
    void playVideo(VideoItem item) {
        if (item != null) {
            Uri uri = Uri.parse(item.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/mp4");
            startActivity(intent);
        }
    }

    @Override
    protected void loadPage(PullToRefreshBase.Mode mMode) {
        // Any other mode requests nothing.
        switch (mMode) {
            case PULL_FROM_START:
                Debugger.verbose("PULL_FROM_START");
                loadItems(false);
                break;
            case PULL_FROM_END:
                Debugger.verbose("PULL_FROM_END");
                loadItems(true);
                break;
            default:
                break;
        }
    }
}
