/*
 * Shows a drug list in a RecyclerView and hands loading to an injected ItemListLoader. initViews
 * runs after the views are bound and registers the activity as the loader's model, so the loader
 * calls back showLoading, setItems and finishRefresh. Tapping a row opens the new drug detail
 * screen with the item's name and phone values.
 */
package com.app.ui.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.paging.ItemListLoader;
import com.bm.presentation.adapter.DrugRecycleAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.view.adapter.decoration.DividerItemDecoration;
import com.bm.presentation.list.SimpleListView;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class DrugRecyclerActivity extends BindableActivity<ShippingModel> implements SimpleListView {

    @Bean
    protected ItemListLoader presenter;


    @Override
    protected RecyclerBaseAdapter<ShippingModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new DrugRecycleAdapter(this);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("药品查询");
        header.showBackButton();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        setEmptyText("暂无数据");
        presenter.setModel(this);
    }

    @Click(R.id.header_back_btn)
    protected void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
        }
    }

    /**
     * Every refresh mode leads to the same non-appending load.
     */
    @Override
    protected void onLoadStateApplied(RefreshMode refreshMode) {
        presenter.loadItems(false);
    }

    @Override
    public void showLoading() {
        requestReload();
    }

    @Override
    public void finishRefresh() {
        onLoadStateChanged(RefreshMode.PULL);
    }


    /**
     * Reports how many rows the adapter currently holds, not a fixed size.
     */
    @Override
    public int getPageSize() {
       return adapter.getDataCount();
    }

    /**
     * The append flag is not read; every call replaces the adapter's rows.
     */
    @Override
    public void setItems(List<ShippingModel> items, boolean append) {
        adapter.setItems(items);
    }

    @Override
    public boolean onItemClick(View v, int position, ShippingModel item) {
        super.onItemClick(v, position, item);
        if (item != null) {
            // The name and phone fields are read with get() and cast to String, so they must hold
            // strings or the cast throws ClassCastException.
            DrugDetailActivityNew.start(this, (String) item.getName().get(), (String) item.getPhone().get());
        }
        return true;
    }
}
