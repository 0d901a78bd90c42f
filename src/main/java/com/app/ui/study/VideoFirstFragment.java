/*
 * A refreshable grid list fed by a GridPresenter. requestPage turns pull and push refreshes into
 * presenter.loadPages calls, and presenter.setModel(this) gives the presenter this fragment, whose
 * LoadingListView methods take the loading state, page size and items. initViews runs once views
 * exist: it routes the adapter's item clicks to this fragment and binds refreshEnabled to the
 * refresh layout's mode. Tapped MessageModel items open their receiver URL in an external video
 * player.
 */
package com.app.ui.study;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.MessageModel;
import com.bm.presentation.paging.GridPresenter;
import com.bm.presentation.adapter.HomeBannerAdapter;
import com.bm.presentation.adapter.PageClickListener;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.list.LoadingListView;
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

/**
 * VideoFirst Fragment
 */
@EFragment
public class VideoFirstFragment extends BindableFragment<Object> implements PageClickListener<MessageModel>, LoadingListView {

    /**
     * Holds the binding between refreshEnabled and the refresh layout, kept so onDestroyView can
     * end it.
     */
    private Subscription subscription;

    @Bean
    protected GridPresenter presenter;

    /**
     * Starts true, and whoever holds it through emptyState switches the refresh layout between
     * mode 3 and mode 1.
     */
    private RxProperty<Boolean> refreshEnabled = RxProperty.of(true);

    @Override
    protected RecyclerBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new HomeBannerAdapter(getActivity());
    }

    @AfterViews
    protected void initViews() {
        header.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(false);
        adapter.setAnimateEnabled(false);
        ((HomeBannerAdapter) AppUtils.cast(adapter))
                .setItemClickListener((PageClickListener<MessageModel>) this);
        showEmptyMessage("暂无数据");
        bindRefresh();
        presenter.setModel(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending the binding here stops value changes from reaching a refresh layout whose view is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void bindRefresh() {
        subscription = RxView.of(refreshLayout)
                .bind(refreshEnabled, VideoFirstFragment::setRefreshMode);
    }

    private static void setRefreshMode(CircleRefreshLayout r, Boolean value) {
        if (value) {
            r.setMode(3);
        } else {
            r.setMode(1);
        }
    }

    @Override
    protected void requestPage(RefreshMode refreshMode) {
        // PULL reloads with loadPages(false) and PUSH asks for more with loadPages(true); any
        // other mode requests nothing.
        switch (refreshMode) {
            case PULL:
                presenter.loadPages(false);
                break;
            case PUSH:
                presenter.loadPages(true);
                break;
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "VideoFirstFragment";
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
        // Reports one less than the adapter's data count, so 11 held items give 10.
        return (int)(adapter.getDataCount() - 1);
    }

    @Override
    public void setItems(List<Object> data, boolean append) {
        if (append) {
            // On append the first element of the page is dropped, so a 5-element page adds 4; the
            // page must hold at least one element.
            adapter.addItems(data.subList(1, data.size()));
        } else {
            adapter.setItems(data);
        }
    }

    @Override
    public RxProperty<Boolean> emptyState() {
        return refreshEnabled;
    }

    @Override
    public boolean onItemClick(View v, int position, Object item) {
        super.onItemClick(v, position, item);
        // Only MessageModel items play, and their receiver value is used as the video URL.
        if (item != null && item instanceof MessageModel) {
            playVideo(((MessageModel)item).getReceiver().get());
        }
        return true;
    }

    private void playVideo(String url) {
        // A null or empty URL shows a toast instead of launching; any other URL is opened with
        // ACTION_VIEW as video/mp4.
        if (AppUtils.isEmptyOrNull(url)) {
            showToast("暂时无法播放该视频");
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/mp4");
            startActivity(intent);
        }
    }

    @Override
    public void onRetry() {
        onSave();
    }

    @Override
    public void accept(MessageModel videoModel) {
        if (videoModel != null) {
            playVideo(videoModel.getReceiver().get());
        }
    }
}
