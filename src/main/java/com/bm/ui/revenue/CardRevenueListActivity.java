/*
 * Lists the card revenue records for the pid given in the intent. onViewsReady sets up the header,
 * the adapter and the empty-state text, then starts a background load. loadRecords fetches and
 * parses the records off the main thread and hands the outcome to showRecords or showError, both
 * of which run on the UI thread. startLoading sets the loading flag and finishRefresh clears it,
 * and loadData ignores pulls while the flag is set. Tapping a row opens a detail screen for that
 * record.
 */
package com.bm.ui.revenue;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;

import com.app.R;
import com.app.ui.ListBaseActivity;
import com.bm.data.entity.CardRevenueRecord;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.CardRevenueRecordTypes;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.CardIssueRevenueAdapter;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class CardRevenueListActivity extends ListBaseActivity<CardRevenueRecord> implements OnClickListener {

	public static final String PID_EXTRA = "pid";


	private String pid;
	private BaseListAdapter<CardRevenueRecord> adapter;

	/**
	 * True between startLoading and finishRefresh. While it is set, loadData does not start a new
	 * fetch.
	 */
	private boolean loading = false;

	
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

		adapter = new CardIssueRevenueAdapter(this);
		listView.setAdapter(adapter);

		setStatusText("暂无收入明细");
		setPendingLoad(true);
		showStatus();
		
		// Runs on a background thread. super.onViewsReady is called once the load has been queued,
		// not once it finishes.
		loadRecords();

		super.onViewsReady();
	}
	
	@UiThread	
	protected void showRecords(List<CardRevenueRecord> records) {
		// A null list keeps the adapter's current items. An empty list clears them and shows the
		// empty status, and a non-empty list hides it.
		if (records == null) {
			
			showStatus();
		} else {
			// 如果结果为空，则显示暂无记录
			if (!AppUtils.isCollectionEmpty(records)) {
				hideStatus();
			} else {
				showStatus();
			}
			
			adapter.setItems(records);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Background
	protected void loadRecords() {
		startLoading();
		
		// finishRefresh is posted as soon as the call returns, whatever the response is, so the
		// pull indicator stops on errors as well.
		String json = sessionManager.getRewardingCards(pid);
		finishRefresh();
		try{
			// An empty body, or one that contains the server's connection-error text, is treated
			// as a network failure before any parsing is tried.
			if(AppUtils.isEmptyOrNull(json) || json.contains("服务器连接错误，请稍候重试"))
			{
				showError(getString(R.string.network_exception));
				return;
			}
			UniResult result = new CardRevenueRecordTypes().parseUniResult(json);
			if(null == result){
				showError(getString(R.string.network_exception));
				return ;
			}
			// For any code other than 601, the toast shows the message the server sent.
			if (result.code != 601) {	
				showError(result.message);
				return;
			}
			// Unchecked cast: the element type of getData is decided by the parser.
			List<CardRevenueRecord> records = (List<CardRevenueRecord>) result.getData();			
			showRecords(records);
        } catch (Exception e) {
        	e.printStackTrace();
        	showError(getString(R.string.network_exception));
        }
	}
	

	/**
	 * Appends three fixed records to the given list. If the argument is null, a new local list is
	 * filled instead, and the caller never sees those records.
	 */
	private void addSampleRecords(List<CardRevenueRecord> records) {
		if (records == null) {
			records = new ArrayList<CardRevenueRecord>();
		}
		records.add(createRecord("2015-01-10", "-500"));

		records.add(createRecord("2015-01-11", "500"));

		records.add(createRecord("2015-01-12", "300"));

	}

	private CardRevenueRecord createRecord(String date, String money) {
		CardRevenueRecord item = new CardRevenueRecord();
		// update_time holds seconds as text. It is the parsed time's getTime() divided by 1000,
		// truncated, so 1,500,999 becomes "1500".
		item.setUpdate_time((DateUtils2.parseDate(date).getTime() / 1000) + "");
		item.setIntegral_change(money);
		return item;
	}
	
	@UiThread
	protected void showError(String message) {
		showToast(message );

		showStatus();
	}
	
	@UiThread
	protected void finishRefresh() {
		loading = false;
		pullToRefreshList.onRefreshComplete();
	}
	
	@UiThread
	protected void startLoading() {
		loading = true;
	}
	
	

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		CardRevenueRecord data = adapter.getItem(position);
		if (data != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable( "revenue_card_data", data);
			launch(CardActivateDetailsActivity_.class, bundle );
		}
	}

	@Override
	protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	@Override
	protected void loadData(Mode mode) {
		if (!loading) {
			loadRecords();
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
