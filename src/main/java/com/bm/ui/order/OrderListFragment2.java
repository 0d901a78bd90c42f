/*
 * Loads a paged list of the current user's appointment orders for one status and type, and shows
 * it in a pull-to-refresh list with an empty view. The type argument picks both the request and
 * the matching response parser: searchOrders for type 0, or getUnitedOrders with buildParams
 * otherwise. loadOrders runs in the background, works out the page number and parses the JSON. It
 * then hands the list to updateList on the UI thread, which replaces or appends items and decides
 * whether pulling from the end is allowed. Pulling from the start, or a RefreshOrderListEvent with
 * the same type and status, reloads page one.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.presentation.adapter.ReservationAdapter;
import com.app.ui.ListBaseFragment;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.RefreshOrderListEvent;
import com.bm.data.model.ReserveBase;
import com.bm.data.model.ReserveDetail;
import com.bm.data.typetoken.GenericResponseParser;
import com.bm.data.typetoken.OrderEntityExpertResponseParser;
import com.bm.data.typetoken.OrderEntityResponseParser;
import com.bm.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

@EFragment
public class OrderListFragment2 extends ListBaseFragment<OrderEntity> {

    /**
     * item loaded once every time
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The order status this list shows. Type 0 sends it as is; other types map it through
     * buildParams. Defaults to 1.
     */
    @FragmentArg
    protected int status = 1;

    /**
     * 0 selects the plain order request and parser. Any other value selects the united request and
     * the expert parser, and is sent as dtp_class.
     */
    @FragmentArg
    protected int type = 0;

    @FragmentArg
    protected String category;

    /**
     * Chosen once in initJoinPoints from type; loadOrders uses it to turn the JSON into a
     * UniResult.
     */
    protected GenericResponseParser<? extends ReserveDetail> orderDataSource;

    private ReservationAdapter adapter;

    @Override
    protected void setupContent() {
        header.setVisibility(View.GONE);
        listView.setDivider(new ColorDrawable(0));
        listView.setDividerHeight(AppUtils.dipToPx(getActivity(), 10));
        adapter = new ReservationAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Swaps in the reserve empty layout before the first load, so an empty view shows until
        // updateList finds items.
        View emptyView = inflateEmptyView();
        AppUtils.replaceView(this.emptyView, emptyView, true);
        this.emptyView = emptyView;
        setReloadPending(true);

        showEmptyView();
        // false asks for page 1 and replaces the adapter contents.
        loadOrders(false);
    }

    private View inflateEmptyView() {
        return View.inflate(getActivity(), R.layout.layout_empty_reserve, null);
    }

    @AfterInject
    protected void initJoinPoints() {
        // @AfterInject runs after the fragment arguments are injected, so type already holds the
        // passed value when the parser is chosen.
        if (type == 0) {
            orderDataSource = new OrderEntityResponseParser();
        } else {
            orderDataSource = new OrderEntityExpertResponseParser();
        }
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onAttach(Activity activity) {
        // Paired with unregisterEventBus in onDetach, so the fragment is registered only between
        // attach and detach.
        AppUtils.registerEventBus(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        AppUtils.unregisterEventBus(this);
        super.onDetach();
    }

    @Background
    protected void loadOrders(boolean firstFetch) {
        // Runs off the UI thread: the sessionManager call returns the JSON here, and view changes
        // go through the @UiThread methods.
        showLoading();
        // Pages start at 1. true (pull from end) requests the page after the loaded items: 25
        // items give 1 + 2 + 1 = page 4, and 20 items give page 3.
        int startIndex = 1;
        if (firstFetch) {
            startIndex += adapter.getCount() / PAGE_SIZE;
            if (adapter.getCount() % PAGE_SIZE > 0) {
                startIndex += 1;
            }
        }
        String json = null;
        if (type == 0) {
            json = sessionManager.searchOrders(getUserId(), status, startIndex, PAGE_SIZE);
        } else {
            json = sessionManager.getUnitedOrders(getUserId(), buildParams(this.status), startIndex, PAGE_SIZE);
        }
        hideLoading();
        // lists stays null on empty JSON, a null result or any code other than 601; updateList
        // then keeps the current items.
        List<? extends ReserveBase> lists = null;
        if (!TextUtils.isEmpty(json)) {
            UniResult result = orderDataSource.parseUniResult(json);
            if (result != null && result.code == 601) { // fetch success
                lists = result.getData();
            }
        }
        updateList(lists, firstFetch);
    }

    /**
     * 监听订单列表刷新广播
     */
    public void onEventMainThread(RefreshOrderListEvent event) {
        // Reloads page one only when both type and status match, as posted by
        // ExpertOrderDetailActivity after a confirmation.
        if (event.type == this.type && event.status == this.status) {
            loadOrders(false);
        }
    }

    @Override
    public String getUserId() {
        return getApp().getCurrentUserId();
    }

    /**
     * 根据预约状态创建请求参数
     */
    private Map<String, Object> buildParams(int status) {
        // Example: status 2 sends d_check 20, u_check 20 and a_check 20. Status 3 sends d_check
        // 20, u_check 10 and a_check 20. Any status outside 0 to 3 sends all three as 0.
        int dCheck = 0;
        int uCheck = 0;
        int aCheck = 20;
        switch (status) {
            case 0: {
                dCheck = 0;
                break;
            }
            case 1: {
                dCheck = 20;
                break;
            }
            case 2: {
                uCheck = 20;
                dCheck = 20;
                break;
            }
            case 3: {
                uCheck = 10;
                dCheck = 20;
                break;
            }
            default:
                aCheck = 0;
                dCheck = 0;
                break;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("d_check", dCheck);
        params.put("u_check", uCheck);
        params.put("a_check", aCheck);
        params.put("dtp_class", type);
        return params;
    }

    @UiThread
    protected void showLoading() {
    }

    @UiThread
    protected void hideLoading() {
        // Ends the refresh animation as soon as the request returns, before the JSON is parsed.
        refreshListView.onRefreshComplete();
    }

    @UiThread
    protected void updateList(List<? extends ReserveBase> data, boolean firstFetch) {
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }

        // A page shorter than PAGE_SIZE is treated as the last one. For example, 7 items leave
        // only pull-from-start enabled, while a full 10 also allows loading more.
        if (AppUtils.isCollectionEmpty(data) || data.size() < PAGE_SIZE) {
            refreshListView.setMode(Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(Mode.BOTH);
        }
        if (data != null) {
            // false replaces the items with page 1; true appends the next page.
            if (!firstFetch) {
                adapter.setItems((List<ReserveBase>)data);
            } else {
                adapter.addItems((List<ReserveBase>)data);
            }
            adapter.notifyDataSetChanged();
        }

        System.out.println("data count:" + adapter.getCount());

        // The empty view follows the adapter count, so a failed load keeps earlier items visible.
        if (adapter.getCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void loadData(Mode mode) {
        // Any other mode is ignored.
        switch (mode) {
            case PULL_FROM_START: {
                loadOrders(false);
                break;
            }
            case PULL_FROM_END: {
                loadOrders(true);
                break;
            }
        }
    }

    @Override
    public String getAnalyticsName() {
        return "order";
    }
}
