/*
 * Drives a paged pull-to-refresh list of conferences with a banner header above it. showProgress
 * starts loading: the banner and a page of items are fetched in background methods. Each response
 * is checked for an empty body or a server-error marker, then parsed and handed to UI-thread
 * methods that fill the adapters and set how far the list may be pulled. Pulling from the top
 * reloads the banner and the first page; pulling from the bottom appends the next page. Tapping a
 * banner or a list item opens StudyDetailActivity_ with that entry's url.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.Conference;
import com.bm.data.entity.ConferenceHeader;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.data.typetoken.ConferenceHeaderTypes;
import com.bm.data.typetoken.ConferenceTypes;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.ConferenceAdapter;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class ConferenceListFragment3 extends BaseStudyFragment<ConferenceItem> {

	/**
	 * Page length sent with each request, and the threshold for offering another page: a reply
	 * shorter than this is treated as the last page.
	 */
	private static final int PAGE_SIZE = 10;

	private BaseListAdapter<ConferenceItem> adapter;
	private View.OnClickListener headerClickListener = new HeaderClickListener(this);

	@Override
	protected void showProgress() {
		refreshableList.setDividerHeight(0);
		// The banner, the loading indicator and the first page are requested in this order;
		// loadItems(false) replaces whatever the adapter held.
		bannerHeight();
		initRefreshLayout();
		loadItems(false);
		setItemClickListener(headerClickListener);
	}

	@Override
	protected BaseListAdapter<ConferenceItem> createAdapter() {
		adapter = new ConferenceAdapter(activity);
		return adapter;
	}

	@Background
	protected void loadItems(boolean append) {
		// next page number, derived from the items already loaded
		int page = 1;
		// With 25 items loaded: 1 + 25/10 gives 3, and the remainder 5 adds one, giving page 4;
		// with exactly 20 items the result is page 3. A fresh load always asks for page 1.
		if (append) {
			page += adapter.getCount() / PAGE_SIZE;
			if (adapter.getCount() % PAGE_SIZE > 0) {
				page++;
			}
		}
		String json = sessionManager.getMeetings("152", page, PAGE_SIZE);
		Debugger.debug(json, "json------");
		// Called before the reply is examined, so the refresh animation and the loading indicator
		// end on success and on failure alike.
		buildDots();
		try {
			// An empty reply, or one containing the server's error text, counts as a failure and
			// is not parsed.
			if (AppUtils.isEmptyOrNull(json) || json.contains("服务器连接错误，请稍候重试")) {
				showError("请求网络数据失败！");
			} else {
				Conference conference = new ConferenceTypes().parseObject(json, true);
				if (conference == null) {
					showError("请求网络数据失败！");
				} else {
					List<ConferenceItem> items = conference.getItems();
					if (AppUtils.isCollectionEmpty(items)) {
						// A null or empty result becomes a new empty list, so showItems still
						// runs: on a fresh load it clears the adapter and turns off pulling for
						// more.
						showItems(new ArrayList<ConferenceItem>(), append);
					} else {
						showItems(items, append);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			showError("请求网络数据失败！");
		}
	}

	@UiThread
	protected void showItems(List<ConferenceItem> newsList, boolean append) {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// Fewer than PAGE_SIZE items, e.g. 7, means there is no further page, so only pulling from
		// the top stays enabled; a full page of 10 enables both directions.
		if (AppUtils.isCollectionEmpty(newsList) || newsList.size() < PAGE_SIZE) {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		// Only a null list leaves the adapter untouched; an empty list on a fresh load empties it.
		if (newsList != null) {
			if (!append) {
				adapter.setItems(newsList);
			} else {
				adapter.addItems(newsList);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Background
	protected void bannerHeight() {
		String json = sessionManager.getMeetImages();
		Debugger.debug(json, "headerJson------");
		buildDots();
		try {
			// Banner failures are only printed: unlike loadItems, no error is shown and showHeader
			// is not called.
			if (!AppUtils.isEmptyOrNull(json) && !json.contains("服务器连接错误，请稍候重试")) {
				ConferenceHeader conferenceHeader = new ConferenceHeaderTypes().parseObject(json, true);
				if (conferenceHeader != null) {
					List<ConferenceHeader.ConferenceHeaderItem> items = conferenceHeader.getItems();
					if (!AppUtils.isCollectionEmpty(items)) {
						List<StudyViewpagerHeader> newItems = new ArrayList<StudyViewpagerHeader>();
						for (int i = 0; i < items.size(); i++) {
							// Items are added without conversion, so ConferenceHeaderItem is a
							// StudyViewpagerHeader; the copy changes only the list's element type.
							newItems.add(items.get(i));
						}
						showHeader(newItems);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	protected void showHeader(List<StudyViewpagerHeader> headers) {
		super.setHeaders(headers);
		bannerAdapter.notifyDataSetChanged();
	}

	@UiThread
	protected void buildDots() {
		listView.onRefreshComplete();
		hideLoading();
	}

	@UiThread
	protected void initRefreshLayout() {
		showLoading();
	}

	@Override
	protected void loadPage(PullToRefreshBase.Mode mode) {
		// Modes other than the two pull directions load nothing.
		switch (mode) {
			case PULL_FROM_START:
				Debugger.verbose("PULL_FROM_START");
				bannerHeight();
				loadItems(false);
				break;
			case PULL_FROM_END:
				Debugger.verbose("PULL_FROM_END");
				loadItems(true);
				break;
		}
	}

	protected void openHeaderDetail(StudyViewpagerHeader studyViewpagerHeader) {
		// A null entry is ignored and nothing is launched.
		if (studyViewpagerHeader != null) {
			Bundle args = new Bundle();
			args.putString("url", studyViewpagerHeader.getUrl());
			launch(StudyDetailActivity_.class, args);
		}
	}

	protected void openItemDetail(ConferenceItem conferenceItem) {
		if (conferenceItem != null) {
			Bundle args = new Bundle();
			args.putString("url", conferenceItem.getUrl());
			launch(StudyDetailActivity_.class, args);
		}
	}

	@Override
	protected void onListItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		ConferenceItem listItem = adapter.getItem(position);
		openItemDetail(listItem);
	}

}
