/*
 * Paged list of MessageModel items shown through a BannerListAdapter and driven by a
 * SearchPresenter, which gets this fragment as its model view. Once views exist, initViews hides
 * the header, sets the empty message and binds loadingProperty to the refresh layout through
 * RefreshModeAction. From then on, each value pushed to the property switches the layout's mode,
 * and onDestroyView ends that binding. Pull and push refreshes ask the presenter for pages, and
 * setItems either replaces or appends the adapter data. Tapping an item opens its receiver value
 * as an MP4 video in an external app.
 */
package com.app.ui.study;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.MessageModel;
import com.bm.presentation.paging.SearchPresenter;
import com.bm.presentation.adapter.BannerListAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.list.ModelItemListView;
import com.app.ui.BindableFragment;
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

@EFragment
public class VideoFeedFragment
        extends BindableFragment<MessageModel>
        implements ModelItemListView
{
    @Bean
    protected SearchPresenter presenter;
    /**
     * Starts as true, so binding immediately puts the layout in mode 3; emptyState returns this
     * same property.
     */
    private RxProperty<Boolean> loadingProperty = RxProperty.of(true);
    private Subscription bindingSubscription;
    /**
     * Returned by getTitle; stays "0" until setCategoryId is called.
     */
    private String categoryId = "0";

    @Override
    protected RecyclerBaseAdapter<MessageModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new BannerListAdapter(getActivity());
    }

    @AfterViews
    protected void initViews()
    {
        header.setVisibility(View.GONE);
        showEmptyMessage("暂无数据");
        adapter.setAnimateEnabled(false);
        // Must run after views are bound, because it reads refreshLayout.
        bindRefreshState();
        presenter.setModel(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the subscription exists only if initViews ran, and may already be ended.
        if(bindingSubscription != null && !bindingSubscription.isUnsubscribed()){
            bindingSubscription.unsubscribe();
        }
    }


    private void bindRefreshState(){
        bindingSubscription = RxView.of(refreshLayout)
                .bind(loadingProperty, RefreshModeAction.getInstance());

    }

    /**
     * true selects mode 3 and false selects mode 1; a null value throws when unboxed.
     */
    static void applyRefreshMode(CircleRefreshLayout refreshLayout, Boolean loading)
    {

        if(loading){
            refreshLayout.setMode(3);
        }else{
            refreshLayout.setMode(1);
        }
    }

    @Override
    protected void requestPage(RefreshMode mode) {
        // Only PULL and PUSH load pages, passing false and true to loadPages; any other mode does
        // nothing.
        switch (mode){
            case PULL:
                presenter.loadPages(false);
                break;
            case PUSH:
                presenter.loadPages(true);
                break;
        }
    }

    @Override
    protected String getAnalyticsName(){
        return "VideoFragmentTwo";
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state reports a PULL refresh change to the inherited handler and does
        // not call super.hideLoading.
        this.onRefreshStateChanged(RefreshMode.PULL);
    }

    @Override
    public int getPageSize() {
        // Returns the number of items already loaded, not a fixed page size.
        return adapter.getDataCount();
    }

    @Override
    public void setItems(List<MessageModel> list, boolean more) {
        // more appends the list to the adapter; otherwise the list replaces the adapter's items.
        if (more)
            adapter.addItems(list);
         else
            adapter.setItems(list);

    }

    @Override
    public RxProperty<Boolean> emptyState() {
        return loadingProperty;
    }

    @Override
    public String getTitle() {
        return categoryId;
    }

    @Override
    public void onRetry() {
        // A retry only calls the inherited onSave.
        onSave();
    }

    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }

    @Override
    public boolean onItemClick(View view, int position, MessageModel entity) {
        super.onItemClick(view, position, entity);
        if (entity != null) {
            // The value from getReceiver().get() is cast to String; a non-String value throws
            // ClassCastException.
            playVideo((String) entity.getReceiver().get());
        }
        // Reports the click as handled whether or not an entity was passed.
        return true;
    }

    private void playVideo(String url) {

        // A null or empty URL shows a toast instead of starting an activity.
        if (AppUtils.isEmptyOrNull(url)) {
            showToast("暂时无法播放该视频");
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type is fixed, so only activities that handle video/mp4 can resolve the
            // intent.
            intent.setDataAndType(uri, "video/mp4");
            startActivity(intent);
        }
    }
}
