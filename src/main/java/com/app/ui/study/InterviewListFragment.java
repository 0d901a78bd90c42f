/*
 * Shows interview articles in a pull-to-refresh list, ten per page, with a banner of up to four
 * items above it. Starting up, triggered through showProgress, runs the banner fetch and the first
 * list page on background threads while loading is shown, and sets the item click listener. Both
 * fetches call buildDots as soon as a reply arrives, which ends the refresh and hides loading.
 * List results are replaced or appended on the UI thread depending on pullUp, while banner
 * failures are ignored. Pulling down reloads the banner and page 1; pulling up appends the next
 * page.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bm.data.typetoken.InterviewResponseParser;
import com.bm.common.Debugger;
import com.bm.data.entity.Interview;
import com.bm.data.entity.Interview.InterviewItem;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.InterviewAdapter;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class InterviewListFragment extends
		BaseStudyFragment<Interview.InterviewItem> {
	private static final int PAGE_SIZE = 10;
	private BaseListAdapter<Interview.InterviewItem> adapter;
	/**
	 * This shared listener opens the item held in a clicked view's tag; it is installed in
	 * showProgress.
	 */
	private View.OnClickListener itemClickListener2 = new InterviewItemClickListener(this);

	@Override
	protected void showProgress() {
		// Both fetches are started here without waiting for each other, while loading is shown on
		// the UI thread.
		bannerHeight();
		showLoading2();
		loadInterviewItems(false);
		this.setItemClickListener(itemClickListener2);
	}

	@Override
	protected BaseListAdapter<InterviewItem> createAdapter() {
		// The adapter is kept in a field because paging reads its count and list results are
		// written into it.
		adapter = new InterviewAdapter(activity);
		return adapter;
	}

	@Background
	protected void loadInterviewItems(boolean pullUp) {
		int page = 1;
		if (pullUp) {
			// For example, 10 items give 1 + 10/10 = 2 with no remainder, so page 2; 14 items also
			// give 2, and the remainder of 4 raises it to 3.
			page = 1 + adapter.getCount() / PAGE_SIZE;
			if (adapter.getCount() % PAGE_SIZE > 0)
				page++;
		}
		// The list asks for type "-1" with PAGE_SIZE items per page, while bannerHeight asks for
		// type "2".
		String json = sessionManager.getArticlesByType("-1", page, PAGE_SIZE);
		Debugger.debug(json, "json------");
		// The refresh and loading indicators are cleared on the UI thread before the reply is
		// checked, so the success and error paths both end them.
		buildDots();
		try {
			// An empty reply, or one that contains the server's connection-error text, is reported
			// as a failure without being parsed.
			if (AppUtils.isEmptyOrNull(json) || json.contains("服务器连接错误，请稍候重试")) {
				this.showError("请求网络数据失败！");
			} else {
				InterviewResponseParser parser = new InterviewResponseParser();
				Interview interviews = (Interview) parser.parseObject(json,
						Boolean.valueOf(true));

				if (interviews == null) {
					this.showError("请求网络数据失败！");
				} else {
					List<InterviewItem> interviewItems = interviews.getItems();
					if (AppUtils.isCollectionEmpty(interviewItems)) {
						// A null or empty item list is replaced by an empty one, so a refresh
						// still clears the adapter and a load-more appends nothing.
						this.showInterviewItems(new ArrayList<Interview.InterviewItem>(), pullUp);
					} else {
						this.showInterviewItems(interviewItems, pullUp);
				
					}
				}
			}
		} catch (Exception e) {
			// A parse exception is printed and reported as a failure.
			e.printStackTrace();
			this.showError("请求网络数据失败！");
		}
	}

	@Background
	protected void bannerHeight() {
		// The banner always asks for page 1 with four items of type "2".
		String json = sessionManager.getArticlesByType("2", 1, 4);
		Debugger.debug(json, "headerJson------");
		buildDots();
		try {
			// Banner failures are silent: an empty, error or unparsable reply leaves the current
			// headers as they are.
			if (AppUtils.isEmptyOrNull(json) || json.contains("服务器连接错误，请稍候重试")) {

			} else {
				InterviewResponseParser parser = new InterviewResponseParser();
				Interview interviews = (Interview) parser.parseObject(json,
						Boolean.valueOf(true));

				if (interviews == null) {

				} else {
					List<InterviewItem> interviewItems = interviews.getItems();
					if (AppUtils.isCollectionEmpty(interviewItems)) {

					} else {
						// The items are copied into an untyped list, which is then passed where a
						// StudyViewpagerHeader list is expected.
						List bannerItems = new ArrayList();
						for (int i = 0; i < interviewItems.size(); i++) {
							bannerItems.add(interviewItems.get(i));
						}
						showHeaderItems(bannerItems);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	protected void showHeaderItems(List<StudyViewpagerHeader> bannerItems) {
		// The headers are replaced first, and then the banner adapter is told to redraw.
		super.setHeaders(bannerItems);
		bannerAdapter.notifyDataSetChanged();
	}

	@UiThread
	protected void showInterviewItems(List<Interview.InterviewItem> items,
			boolean pullUp) {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// A short or empty page turns off pull-up loading; a full page of PAGE_SIZE turns BOTH
		// back on.
		if (AppUtils.isCollectionEmpty(items) || items.size() < PAGE_SIZE) {
			listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		}
		if (items != null) {
			if (!pullUp) {
				adapter.setItems(items);
			} else {
				adapter.addItems(items);
			}
			adapter.notifyDataSetChanged();
		}

	}

	@UiThread
	protected void buildDots() {
		// Both background fetches call this method, so the first reply to arrive ends the refresh
		// and hides loading.
		listView.onRefreshComplete();
		this.hideLoading();
	}

	@UiThread
	protected void showLoading2() {
		showLoading();
	}

	@Override
	protected void loadPage(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode) {
		switch (mode) {
		case PULL_FROM_START:
			// 下拉刷新
			Debugger.verbose("PULL_FROM_START");
			// Pulling down refreshes the banner as well as replacing the list with page 1.
			bannerHeight();
			loadInterviewItems(false);
			break;
		case PULL_FROM_END:
			// 上拉加载更多
			Debugger.verbose("PULL_FROM_END");
			loadInterviewItems(true);
			break;
		default:
			break;
		}
	}

	/**
	 * A null item opens nothing; otherwise its url is sent to StudyDetailActivity_ under the key
	 * "url".
	 */
	protected void openItemDetail(InterviewItem item) {
		if (item != null) {
			Bundle bundle = new Bundle();
			bundle.putString("url", item.getUrl());
			launch(StudyDetailActivity_.class, new Bundle[] { bundle });
		}
	}

	@Override
	protected void onListItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		openItemDetail(adapter.getItem(position));
	}
}
