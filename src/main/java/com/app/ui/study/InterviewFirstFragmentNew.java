/*
 * Paged list screen backed by a BannerAdapter2 and a PagedListPresenter. Once the views exist,
 * item clicks and refresh-mode binding are wired before the presenter receives this fragment as
 * its model. The overrides below turn loading state and page data into refresh-layout and adapter
 * calls and turn pull and push gestures into loadPages. A tapped FormModel becomes a
 * StudyDetailActivity launch that uses the value of getNickname() as the URL.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.ui.BindableFragment;
import com.bm.presentation.adapter.BannerAdapter2;
import com.bm.presentation.adapter.PageClickListener;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.list.EmptyStateListView;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.paging.PagedListPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment
public class InterviewFirstFragmentNew extends BindableFragment<Object> implements PageClickListener<FormModel>, EmptyStateListView{
    @Bean
    protected PagedListPresenter dataPresenter;
    private Subscription subscription;
    /**
     * This starts as true; it both drives the refresh layout's mode through bindRefreshMode and is
     * returned by emptyState.
     */
    private RxProperty<Boolean> refreshMode = RxProperty.of(true);

    @Override
    protected RecyclerBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new BannerAdapter2(getActivity());
    }

    /**
     * Called from onViewChanged after the views are found. setModel comes last, so the presenter
     * is attached only after the click listener and refresh binding are in place.
     */
    @AfterViews
    protected void initViews() {
        header.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(false);
        adapter.setAnimateEnabled(false);



        ((BannerAdapter2) AppUtils.cast(adapter)).setItemClickListener((PageClickListener<FormModel>) this);
        showEmptyMessage("暂无数据");

        bindRefreshMode();

        dataPresenter.setModel(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the binding means a destroyed view is no longer updated; initViews makes a new
        // subscription for each new view.
        if(subscription!=null&&!subscription.isUnsubscribed())subscription.unsubscribe();
    }

    private void bindRefreshMode() {
        subscription = RxView.of(refreshLayout).bind(refreshMode, RefreshModeAction2.getInstance());
    }

    /**
     * support is unboxed, so it must not be null; true and false each pick one fixed mode.
     */
    static void applyRefreshMode(CircleRefreshLayout refreshLayout, Boolean support) {
        if (support) {
             refreshLayout.setMode(3);
        } else {
            refreshLayout.setMode(1);
        }
    }

    @Override
    protected void requestPage(RefreshMode mode) {
        // PULL maps to loadPages(false) and PUSH to loadPages(true); other modes request nothing.
        switch (mode) {
            case PULL:{
                dataPresenter.loadPages(false);
                break;
            }
            case PUSH:{
                dataPresenter.loadPages(true);
                break;
            }
        }
    }



    @Override
    protected String getAnalyticsName() {
        return InterviewFirstFragmentNew.class.getSimpleName();
    }

    @Override
    public void showLoading() {
        startRefresh();
    }

    @Override
    public void hideLoading() {
        onRefreshStateChanged(RefreshMode.PULL);
    }

    @Override
    public int getPageSize() {
        // The result is one less than the adapter's count, so 11 held items report 10, matching
        // setItems dropping the first element of each appended page.
        return adapter.getDataCount()-1;
    }

    @Override
    public void setItems(List<Object> items, boolean refresh) {
        // True appends the page minus its first element, so a list of 5 adds 4 and the list must
        // not be empty; false replaces the data with the whole list.
        if(refresh){
            adapter.appendItems(items.subList(1,items.size()));
        }
        else {
            adapter.setData(items);
        }
    }

    @Override
    public RxProperty<Boolean> emptyState() {
        return refreshMode;
    }

    @Override
    public void onRetry() {
        onSave();
    }

    @Override
    public boolean onItemClick(View v, int position, Object item) {
        super.onItemClick(v, position, item);
        if(item!=null&&item instanceof FormModel){
            // Items that are not FormModel get only the superclass handling; true is returned in
            // every case.
            openDetail(((FormModel) item).getNickname().get());
        }
        return true;
    }

    private void openDetail(String url){
        Bundle intent = new Bundle();
        intent.putString(StudyDetailActivity.EXTRA_URL,url);
        launch(StudyDetailActivity_.class, intent);
    }


    @Override
    public void accept(FormModel formModel) {
        if(formModel!=null){
            openDetail(formModel.getNickname().get());
        }
    }
}
