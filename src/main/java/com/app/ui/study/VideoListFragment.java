/*
 * Video list in a pull-to-refresh ListView, fetched ten items per page from sessionManager for the
 * current category. setupContent prepares the adapter and starts the first load. loadVideos works
 * out the page, fetches and parses JSON, then passes the items to showVideos, which sets the
 * refresh mode and updates the adapter and the empty view. The @Background and @UiThread
 * annotations mark which methods are run off or on the main thread. Tapping a row opens that
 * item's URL as an MP4 video.
 */
package com.app.ui.study;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoItem;
import com.bm.data.typetoken.VideoTypes;
import com.bm.presentation.adapter.VideoAdapter;
import com.app.ui.ListBaseFragment;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * 视频列表
 */
@EFragment
public class VideoListFragment extends ListBaseFragment<VideoItem> {

	private VideoAdapter adapter;

	private String categoryId = "0";
	private static final int PAGE_SIZE = 10;

	@Override
	protected void setupContent() {
		header.setVisibility(View.GONE);

		adapter = new VideoAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setDividerHeight(0);
		setEmptyText("暂无视频");
		setReloadPending(true);

		showEmptyView();

		// The first load passes false, so its items replace anything in the adapter.
		loadVideos(false);
	}

	@Background
	protected void loadVideos(boolean more) {
		showLoading();
	
		// A fresh load asks for page 1. With 20 items loaded the page is 20/10 + 1 = 3. With 25
		// loaded it is also 3, and the remainder of 5 raises it to 4.
		int page = 1;
		if (more) {
			page = (adapter.getCount()/PAGE_SIZE) + 1;
			if(adapter.getCount() % PAGE_SIZE > 0) {
				page ++;
			}
		}
		
		// A null or empty response, or JSON that parses to null, leaves items null.
		String json = sessionManager.getVideoList(categoryId, page, PAGE_SIZE);
		// The method named initJoinPoints completes the list's refresh on the UI thread.
		initJoinPoints();
		List<VideoItem> items = null;
		if (!TextUtils.isEmpty(json)) {
			VideoTypes typeToken = new VideoTypes();
			Video data = typeToken.parseObject(json, true);
			if (data != null)
				items = data.getItems();
		}

		showVideos(items, more);
	}

	@UiThread
	protected void showLoading() {
		
	}
	

	@UiThread
	protected void initJoinPoints () {
		refreshListView.onRefreshComplete();
	}

	@UiThread
	protected void showVideos(List<VideoItem> items, boolean more) {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}

		// An empty result or fewer than PAGE_SIZE items counts as the last page, leaving only
		// pull-from-start enabled; a full page enables both directions.
		if (AppUtils.isCollectionEmpty(items) || items.size() < PAGE_SIZE) {
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(Mode.BOTH);
		}

		// null items keep the current adapter contents, but the empty view is still updated below
		// from the adapter count.
		if (items != null) {
			if (!more)
				adapter.setItems(items);
			else
				adapter.addItems(items);

			adapter.notifyDataSetChanged();
		}

		if (adapter.getCount() > 0) {
			hideEmptyView();
		} else {
			showEmptyView();
		}
	}

	private void playVideo(VideoItem item) {
		// A null item is ignored; otherwise its URL is parsed and opened as video/mp4.
		if (item != null) {
			Uri uri = Uri.parse(item.getUrl());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "video/mp4");
			startActivity(intent);
		}
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		playVideo(adapter.getItem(position));
	}

	@Override
	protected boolean onListItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	protected void loadData(Mode refreshMode) {
		// PULL_FROM_START reloads from page 1 and PULL_FROM_END loads the next page; any other
		// mode does nothing.
		switch (refreshMode) {
		case PULL_FROM_START:
			Debugger.verbose("PULL_FROM_START");
			loadVideos(false);
			break;

		case PULL_FROM_END:
			Debugger.verbose("PULL_FROM_END");
			loadVideos(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "video";
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

}
