/*
 * Paged list of the current user's mall commission entries, each grouped under sticky headers.
 * MallCommissionPresenter does the loading, and this activity serves as its MallCommissionView.
 * Refresh gestures become loadPage calls. Results come back through setItems, which either
 * replaces or appends rows and sets the refresh mode from the page size. Item taps go to the
 * presenter, and updateItem opens the detail screen. The header's right button opens the
 * description text.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.presentation.commission.paging.MallCommissionPresenter;
import com.bm.presentation.model.IMallCommissionModel;
import com.bm.presentation.adapter.CommissionAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.listener.StickyHeaderDecoration;
import com.bm.presentation.commission.MallCommissionView;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class MallCommissionListActivity extends BindableActivity<IMallCommissionModel> implements View.OnClickListener, MallCommissionView {

    @Bean
    protected MallCommissionPresenter presenter;

    @AfterViews
    protected void initViews() {
        header.setBackOnClickLinstener(this);
        header.setHeaderTitle("商城佣金明细");
        header.setRightButtonText("说明");
        header.setRightBtnOnClicklistener(this);

        setEmptyText("暂时没有收入明细");

        // Casting is valid because createDataAdapter returns a CommissionAdapter. The sticky
        // header decoration needs that concrete type.
        CommissionAdapter adapter = (CommissionAdapter) AppUtils.cast(this.adapter);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(decoration);

        // The id is set before setModel hands this view to the presenter.
        presenter.setCommissionId(getCurrentUserId());
        presenter.setModel(this);
    }

    @Override
    protected RecyclerBaseAdapter<IMallCommissionModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new CommissionAdapter(this);
    }

    @Override
    protected void onLoadStateApplied(RefreshMode state) {
        // Only PULL and PUSH start a load, with PULL passing false and PUSH passing true. Any
        // other RefreshMode is ignored.
        switch (state) {
            case PULL:
                presenter.loadPage(false);
                break;
            case PUSH:
                presenter.loadPage(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_right_btn:
                showDescription();
            break;
            case R.id.header_back_btn:
                finish();
            break;
        }
    }

    @Override
    public void showLoading() {
        onLoadStateChanged(RefreshMode.PULL);
    }

    @Override
    public void setItems(List<IMallCommissionModel> items, boolean append) {
        // A full page (10 or more items) may have more to load.
        if (!AppUtils.isCollectionEmpty(items) && items.size() >= 10) {
            refreshLayout.setMode(3);
        } else {
            refreshLayout.setMode(1);
        }
        // Appending keeps the rows already shown, while a non-append call replaces the whole list.
        if (append) {
            adapter.appendItems(items);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void updateItem(int index, IMallCommissionModel item) {
        // Opens the detail screen for the item and leaves the list row unchanged. The index is not
        // used.
        MallCommissionDetailActivity.start(this, item);
    }

    public void showDescription() {
        String text = getString(R.string.mall_commission_description);
        DescriptionActivity.start(this, text);
    }

    @Override
    public int getPageSize() {
        // Returns the number of rows already loaded, not a fixed size. For example, after two
        // appended pages of 10 it returns 20.
        int count = adapter.getDataCount();
        return count;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MallCommissionListActivity_.class));
    }

    @Override
    public boolean onItemClick(View view, int position, IMallCommissionModel model) {
        // The base handling runs first. The presenter then decides what to show, and returning
        // true marks the click as consumed.
        super.onItemClick(view, position, model);
        presenter.showItem(position, model);
        return true;
    }
}
