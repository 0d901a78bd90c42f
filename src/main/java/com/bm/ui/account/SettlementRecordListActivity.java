/*
 * Lists the current user's withdrawal records page by page with pull-to-refresh: pulling from the
 * start reloads page one and pulling from the end appends the next page. loadRecords fetches and
 * parses on a background thread, then showRecords updates the adapter, the pull mode and the empty
 * view on the UI thread. Tapping a row opens SettlementDetailActivity_ with that record under
 * "record_item".
 */
package com.bm.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.entity.SettlementRecord;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.SettlementRecordTypes;
import com.bm.presentation.adapter.SettlementAdapter;
import com.app.ui.ListBaseActivity;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class SettlementRecordListActivity extends ListBaseActivity<SettlementRecord> implements View.OnClickListener {
	private static final int PAGE_SIZE = 10;
	private View emptyView;
	private SettlementAdapter adapter;

	@Override
	protected void onViewsReady() {
		super.onViewsReady();

		header.setHeaderTitle("提现记录");
		header.setBackOnClickLinstener(this);
		header.updateViews();

		hideStatus();
		emptyView = View.inflate(this, R.layout.settlement_records_empty, null);
		adapter = new SettlementAdapter(this);
		listView.setAdapter(adapter);

		// The first load asks for page one and replaces the adapter's contents.
		loadRecords(false);
	}
	
	@Override
	protected void showStatus() {
		super.showStatus();
		AppUtils.replaceView(statusView, emptyView, true);
	}

	/**
	 * Mirrors showStatus in reverse order: the view replacement happens before the base
	 * hideStatus, where showStatus runs the base first.
	 */
	@Override
	protected void hideStatus() {
		AppUtils.replaceView(emptyView, statusView, false);
		super.hideStatus();
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		SettlementRecord record = adapter.getItem(position);

		Bundle bundle = new Bundle();
		bundle.putSerializable("record_item", record);
		launch(SettlementDetailActivity_.class, bundle);
	}

	@Override
	protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	@Override
	protected void loadData(Mode mode) {
		switch (mode) {
		case PULL_FROM_START:
			loadRecords(false);
			break;
		case PULL_FROM_END:
			loadRecords(true);
			break;
		}
	}

	/**
	 * A false refresh always requests page 1; true appends, taking 1 plus the full pages already
	 * shown, e.g. 20 loaded records give 1 + 20 / 10 = 3.
	 */
	@Background
	protected void loadRecords(boolean refresh) {
		int page = 1;
		if (refresh) {
			page += (adapter.getCount() / PAGE_SIZE);
			if (adapter.getCount() % PAGE_SIZE > 0) {
				page += 1;
			}
		}

		// getCount2 does nothing in this class, and initJoinPoints ends the refresh animation as
		// soon as the request returns, before parsing.
		getCount2();
		String result = sessionManager.getWithdrawals(getCurrentUserId(), page, PAGE_SIZE);
		initJoinPoints();
		System.out.println("record json===============================:"+result);
		List<SettlementRecord> records = null;
		if (!AppUtils.isEmptyOrNull(result)) {
			SettlementRecordTypes types = new SettlementRecordTypes();
			UniResult pageResult = types.parseUniResult(result);
			// Only code 601 yields records; a blank reply, a null parse or any other code leaves
			// records null.
			if (pageResult != null && 601 == pageResult.code) {
				records = pageResult.getData();
			}
		}
		showRecords(records, refresh);
	}
	
	@UiThread
	protected void getCount2() {
	}
	
	@UiThread
	protected void initJoinPoints() {
		pullToRefreshList.onRefreshComplete();
	}
	
	/**
	 * Fewer than PAGE_SIZE records, or null, turns off pulling from the end because no further
	 * page is expected, while a full page of 10 enables both directions. A null result leaves the
	 * adapter untouched, and the empty view appears whenever the adapter ends up with zero items.
	 */
	@UiThread
	protected void showRecords(List<SettlementRecord> records, boolean refresh) {
		if (pullToRefreshList.isRefreshing()) {
			pullToRefreshList.onRefreshComplete();
		}

		if (records == null || records.size() < PAGE_SIZE) {
			pullToRefreshList.setMode(Mode.PULL_FROM_START);
		} else {
			pullToRefreshList.setMode(Mode.BOTH);
		}

		if (records != null) {
			if (refresh) {
				adapter.addItems(records);
			} else {
				adapter.setItems(records);
			}
			adapter.notifyDataSetChanged();
		}

		if (adapter.getCount() > 0) {
			hideStatus();
		} else {
			showStatus();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}
	}
}
