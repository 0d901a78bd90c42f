/*
 * Shows a paged, pull-to-refresh list of FormModel entries and opens a detail screen with the
 * tapped item's url. Loading is delegated to a presenter that receives this fragment as its model:
 * requestPage asks it for a fresh or further page, and it hands results back through setItems and
 * the loading callbacks. pullEnabled is bound to the refresh layout once views exist, so changing
 * it switches the layout's mode, and the binding is released in onDestroyView.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.FormModel;
import com.bm.presentation.paging.PageLoadPresenter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.RecyclerConferenceAdapter;
import com.bm.presentation.list.RefreshableListView;
import com.app.ui.BindableFragment;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

@EFragment
public class ConferenceTwoFragment extends BindableFragment<FormModel>
        implements RefreshableListView {

    @Bean
    protected PageLoadPresenter presenter;

    /**
     * Returned by emptyState; true selects refresh mode 3 and false mode 1, through
     * ConferenceTwoModeAction.
     */
    private RxProperty<Boolean> pullEnabled = RxProperty.of(true);
    private Subscription subscription;
    private String categoryId = "0";

    @Override
    protected RecyclerBaseAdapter<FormModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new RecyclerConferenceAdapter(getActivity());
    }

    @AfterViews
    protected void initViews() {
        header.setVisibility(View.GONE);
        showEmptyMessage("暂无数据");
        adapter.setAnimateEnabled(false);
        bindRefreshMode();
        // Done after the adapter, empty message and mode binding are set up, so anything the
        // presenter does from here can already update them.
        presenter.setModel(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops the binding from reaching the destroyed view's refresh layout.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void bindRefreshMode() {
        subscription = RxView.of(refreshLayout).bind(pullEnabled, ConferenceTwoModeAction
                .getInstance());
    }

    /**
     * A null needLoadMore throws on unboxing.
     */
    static void setRefreshMode(CircleRefreshLayout view, Boolean needLoadMore) {
        if (needLoadMore) {
            view.setMode(3);
        } else {
            view.setMode(1);
        }
    }

    @Override
    protected void requestPage(RefreshMode refreshMode) {
        // Other modes request nothing.
        switch (refreshMode) {
            case PULL:
                presenter.loadPage(false);
                break;
            case PUSH:
                presenter.loadPage(true);
                break;
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "ConferenceTwo";
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        onRefreshStateChanged(RefreshMode.PULL);
    }

    @Override
    public int getPageSize() {
        // Returns the number of items already held, not a fixed page length.
        return adapter.getDataCount();
    }

    @Override
    public void setItems(List<FormModel> items, boolean isAddAll) {
        if (isAddAll) {
            adapter.addItems(items);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public RxProperty<Boolean> emptyState() {
        return pullEnabled;
    }

    @Override
    public String getTitle() {
        // The category id is what this model exposes as its title.
        return categoryId;
    }

    @Override
    public void onRetry() {
        onSave();
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public boolean onItemClick(View view, int position, FormModel item) {
        super.onItemClick(view, position, item);
        if (item != null) {
            Bundle extras = new Bundle();
            // The url comes from the item's nickname property; a non-String value fails the cast.
            extras.putString("url", (String) item.getNickname().get());
            launch(StudyDetailActivity_.class, extras);
        }
        return true;
    }
}
