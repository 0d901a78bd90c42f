/*
 * Pages through the consultation revenue records for the pid from the intent, ten records per
 * request. loadRecords works out the page number from how many items the adapter already holds,
 * fetches and parses that page off the main thread, and passes the list to showRecords.
 * showRecords runs on the UI thread and either replaces or appends the adapter's items. Pulling
 * from the top reloads page one and pulling from the bottom requests the next page. showRecords
 * turns bottom pulls off once a page comes back short or empty.
 */
package com.bm.ui.revenue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;

import com.app.R;
import com.app.ui.ListBaseActivity;
import com.bm.common.Debugger;
import com.bm.data.entity.ConsultRevenueRecord;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ConsultRevenueRecordTypes;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.ConsultRevenueAdapter;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class ConsultRevenueListActivity extends ListBaseActivity<ConsultRevenueRecord>	implements OnClickListener {

	public static final String PID_EXTRA = "pid";
	
	/**
	 * Sent as the request's page size. Also used to work out the next page and whether more pages
	 * may exist.
	 */
	private static final int PAGE_SIZE = 10;

	private String pid;
	private BaseListAdapter<ConsultRevenueRecord> adapter;

	@Override
	protected void onViewsReady() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null || !bundle.containsKey(PID_EXTRA)) {
			throw new RuntimeException("需要传递收入表ID");
		}
		this.pid = bundle.getString(PID_EXTRA);

		header.setHeaderTitle("收入明细");
		header.setBackOnClickLinstener(this);
		header.hideRightButton();

		adapter = new ConsultRevenueAdapter(this);
		// Both pull directions start enabled, and showRecords narrows this after each load.
		pullToRefreshList.setMode(Mode.BOTH);
		listView.setAdapter(adapter);

		setStatusText("暂无收入明细");
		setPendingLoad(true);
		showStatus();

		loadRecords(false);

		super.onViewsReady();
	}

	@Background	
	protected void loadRecords(boolean more) {
		prepareRefresh();
	
		int page = 1;
		// For a next-page load, 20 held items give 1 + 20/10 = 3. With 25 items, 1 + 2 = 3, and
		// the remainder of 5 raises it to 4.
		if (more) {

			page = 1 + adapter.getCount() / PAGE_SIZE;
			if ((adapter.getCount() % PAGE_SIZE) > 0)
				page++;
		}

		String result = sessionManager.getRewardingTels(pid, page, PAGE_SIZE);
		finishRefresh();
		List<ConsultRevenueRecord> records = null;
		// An empty body, an unparsed result or any code other than 601 leaves records null. No
		// error message is shown in that case.
		if (!TextUtils.isEmpty(result)) {
			UniResult uniResult = new ConsultRevenueRecordTypes().parseUniResult(result);
			if (uniResult != null && 601 == uniResult.code) {
				records = (List<ConsultRevenueRecord>) uniResult.getData();
			}
		}
		showRecords(records, more);
	}

	@UiThread	
	protected void showRecords(List<ConsultRevenueRecord> records,	boolean more) {

		if (pullToRefreshList.isRefreshing())
			pullToRefreshList.onRefreshComplete();

		// A page with fewer than PAGE_SIZE items, or none, counts as the last page, so bottom
		// pulls are switched off. A full page of 10 keeps both directions, so the next page is
		// still tried even if it turns out empty.
		if (AppUtils.isCollectionEmpty(records) || records.size() < PAGE_SIZE) {
			pullToRefreshList.setMode(Mode.PULL_FROM_START);
		} else {
			pullToRefreshList.setMode(Mode.BOTH);
		}

		// A null list keeps the current items, so a failed load neither clears nor appends. A
		// first-page load with a non-null list replaces everything.
		if (records != null) {
			if (!more) {
				adapter.setItems(records);			
			}else {
				adapter.addItems(records);
			}
			adapter.notifyDataSetChanged();
		}

		// The status view follows the adapter's total count, not this page alone, so an empty next
		// page keeps the earlier rows visible.
		if (adapter.getCount() > 0) {
			hideStatus();
		} else {
			showStatus();
		}
	}

	/**
	 * Appends three fixed records. If given null, it fills a new local list that the caller never
	 * sees.
	 */
	private void addSampleRecords(List<ConsultRevenueRecord> records) {
		if (records == null) {
			records = new ArrayList<ConsultRevenueRecord>();
		}
		records.add(createRecord("2015-01-10", "-500"));

		records.add(createRecord("2015-01-11", "500"));

		records.add(createRecord("2015-01-12", "300"));

	}

	private ConsultRevenueRecord createRecord(String date, String incomeStr) {
		ConsultRevenueRecord item = new ConsultRevenueRecord();

		item.setIncome(incomeStr);
		// orderdate holds seconds as text: the parsed time's getTime() divided by 1000, with
		// truncation.
		item.setOrderdate((DateUtils2.parseDate(date).getTime() / 1000) + "");
		return item;
	}

	@UiThread
	protected void showError(String message) {
		showToast(message);
		showStatus();
	}

	@UiThread
	protected void finishRefresh() {
		pullToRefreshList.onRefreshComplete();
	}

	@UiThread
	protected void prepareRefresh() {
	}
	
	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		ConsultRevenueRecord data = adapter.getItem(position);
		if (data != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable( "revenue_consult_data", data);
			launch(ConsultRevenuePhoneDetailsActivtiy_.class, bundle );
		}
	}

	@Override
	protected boolean onListItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	protected void loadData(Mode mode) {
		// False reloads page one and replaces the list. True requests the next page and appends
		// it. Any other mode does nothing.
		switch (mode) {

		case PULL_FROM_START:
			Debugger.verbose("PULL_FROM_START");
			loadRecords(false);
			break;
		case PULL_FROM_END:
			Debugger.verbose("PULL_FROM_END");
			loadRecords(true);
			break;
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
