/*
 * Lists VIP commission records in a refreshable recycler with sticky headers, with loading driven
 * by VipCommissionPresenter. The activity registers itself as the presenter's view and turns pull
 * and push refreshes into loadPage calls. Results come back through setItems. Item clicks go to
 * the presenter, updateItem opens the detail screen for a record, and the header's right button
 * opens the description screen.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.presentation.commission.paging.VipCommissionPresenter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.VipCommissionAdapter;
import com.bm.presentation.adapter.listener.StickyHeaderDecoration;
import com.bm.presentation.commission.VipCommissionView;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class VipCommissionListActivity extends BindableActivity<IVipCommissionModel> implements View.OnClickListener, VipCommissionView {

    @Bean
    protected VipCommissionPresenter presenter;

    @AfterViews
    protected void initViews() {
        header.setBackOnClickLinstener(this);
        header.setHeaderTitle("vip佣金明细");
        header.setRightButtonText("说明");
        header.setRightBtnOnClicklistener(this);

        setEmptyText("暂时没有收入明细");

        // AppUtils.cast expects a VipCommissionAdapter, which is the type createDataAdapter
        // returns. The sticky header decoration reads its headers from that adapter.
        VipCommissionAdapter vipAdapter = AppUtils.cast(adapter);
        StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(vipAdapter);
        recyclerView.addItemDecoration(headerDecoration);

        // The commission id is set from the user id before the view is handed to the presenter.
        presenter.setCommissionId(getCurrentUserId());
        presenter.setModel(this);
    }

    @Override
    protected RecyclerBaseAdapter<IVipCommissionModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        // The adapter gets this activity as its constructor argument.
        return new VipCommissionAdapter(this);
    }

    @Override
    protected void onLoadStateApplied(RefreshMode mode) {
        // Only PULL and PUSH start a load, with false and true passed respectively. Any other mode
        // does nothing here.
        switch (mode) {
            case PULL:
                presenter.loadPage(false);
                break;
            case PUSH:
                presenter.loadPage(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.header_right_btn:
                openDescription();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown by putting the list into its pull-refresh state.
        onLoadStateChanged(RefreshMode.PULL);
    }

    @Override
    public void setItems(List<IVipCommissionModel> items, boolean append) {
        // A full page allows loading more from the end as well
        if (AppUtils.isCollectionEmpty(items) || items.size() < 10) {
            // An empty or null list, or one shorter than 10 items, such as 7, selects mode 1. A
            // list of 10 or more selects mode 3.
            refreshLayout.setMode(1);
        } else {
            refreshLayout.setMode(3);
        }
        // Appending adds the new rows after the existing ones. Otherwise the page replaces
        // everything held.
        if (append) {
            adapter.appendItems(items);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void updateItem(int position, IVipCommissionModel item) {
        // Opens the record's detail screen instead of changing the list row, so the position is
        // not used.
        VipCommissionDetailActivity.start(this, item);
    }

    @Override
    public int getPageSize() {
        // Reports the number of rows the adapter currently holds, not a fixed page size.
        return adapter.getDataCount();
    }

    @Override
    public boolean onItemClick(View view, int position, IVipCommissionModel data) {
        super.onItemClick(view, position, data);
        // After the base handling, the click is passed to the presenter together with its
        // position, and the method returns true.
        presenter.showItem(position, data);
        return true;
    }

    public void openDescription() {
        VipDescriptionActivity.start(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipCommissionListActivity_.class));
    }
}
