/*
 * Shows a paged list of AccountModel rows in a recycler view and lets the injected PagedListLoader
 * fill it, with this activity acting as the loader's CountedListView. Pull and push gestures on
 * the refresh layout become loadPage calls, and the loader's results come back through setItems.
 * One Boolean property serves both as the empty state handed to the loader and as the source of
 * the refresh layout's mode, through an Rx binding made after views exist and released in finish.
 * Tapping a row opens StudyDetailActivity_ with that row's sign value as its url.
 */
package com.app.ui.study;

import com.app.R;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.AccountModel;
import com.bm.presentation.paging.PagedListLoader;
import com.bm.presentation.adapter.GuideRecycleAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.list.CountedListView;
import com.app.ui.BindableActivity;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.Subscription;

@EActivity
public class ConferenceListActivity extends BindableActivity<AccountModel>
    implements CountedListView
{

    /**
     * This activity is handed to the loader as its view in initViews, and the loader is asked for
     * pages in onLoadStateApplied.
     */
    @Bean
    protected PagedListLoader presenter;
    /**
     * Set by bindRefreshProperty and released in finish.
     */
    private Subscription subscription4;
    private RxProperty<Boolean> refreshProperty;

    public ConferenceListActivity()
    {
        // Starts as true, so when the binding is made the layout first gets mode 3.
        refreshProperty = RxProperty.of(Boolean.valueOf(true));
    }

    @AfterViews
    protected void initViews()
    {
        header.setHeaderTitle("\u6307\u5357\u5171\u8BC6");
        header.initHeader();
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new com.bm.presentation.view.adapter.decoration.ListDividerDecoration(this, 1));
        adapter.setAnimateEnabled(false);
        setEmptyText("\u6682\u65E0\u6570\u636E");
        // The binding reads refreshLayout, so it must run here in the after-views hook and not in
        // the constructor.
        bindRefreshProperty();
        presenter.setModel(this);
    }

    @Override
    public boolean onItemClick(View view, int position, AccountModel item) {
        super.onItemClick(view, position, item);
        if (item != null) {
            Bundle bundle = new Bundle();
            // The row's sign value is cast to String and sent as the detail page's url; a null
            // item opens nothing.
            bundle.putString("url", (String)item.getSign().get());
            launch(StudyDetailActivity_.class, new Bundle[] {
                bundle
            });
        }
        // Returns true whether or not a detail page was opened.
        return true;
    }

    public void finish()
    {
        super.finish();
        // This check skips the unsubscribe when the binding was never made or has already been
        // released.
        if(subscription4 != null && !subscription4.isUnsubscribed())
            subscription4.unsubscribe();
    }

    protected RecyclerBaseAdapter<AccountModel, ? extends RecyclerView.ViewHolder> createDataAdapter()
    {
        return new GuideRecycleAdapter(this);
    }

    @Override
    protected void onLoadStateApplied(RefreshMode mode)
    {
        // PULL calls loadPage(false) and PUSH calls loadPage(true); any other mode starts no load.
        switch(mode){
            case PULL:
                presenter.loadPage(false);
                break;
            case PUSH:
                presenter.loadPage(true);
                break;
            default:
                break;
        }
    }

    @Override
    public RxProperty<Boolean> emptyState()
    {
        // The loader gets the same property that drives the refresh-layout mode, so its
        // empty-state changes also switch the layout between modes 3 and 1.
        return refreshProperty;
    }

    @Override
    public void finishRefresh() {
        // A refresh is ended by reporting PULL as the changed load state.
        this.onLoadStateChanged(RefreshMode.PULL);
    }

    @Override
    public int getPageSize() {
        // Returns the adapter's current row count, not a fixed page length.
        return adapter.getDataCount();
    }

    @Override
    public void setItems(List<AccountModel> list, boolean pagingAppending) {
        // When appending, the existing rows are kept and the new ones are added; otherwise the
        // list is replaced.
        if (pagingAppending) {
            adapter.addItems(list);
        } else {
            adapter.setItems(list);
        }

    }

    @Click({
        R.id.header_back_btn
    })
    protected void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                this.finish();
                break;
            default:
                break;
        }

    }

    private void bindRefreshProperty()
    {
        // On each change, refreshProperty's value and refreshLayout are passed to
        // CircleRefreshModeAction, which calls setRefreshLayoutMode.
        subscription4 = RxView.of(refreshLayout).bind(refreshProperty, CircleRefreshModeAction.getInstance());
    }

    static void setRefreshLayoutMode(CircleRefreshLayout circlerefreshlayout, Boolean boolean1)
    {
        // true gives mode 3 and false gives mode 1; a null Boolean throws on unboxing.
        if(boolean1.booleanValue())
            circlerefreshlayout.setMode(3);
        else
            circlerefreshlayout.setMode(1);
    }

    @Override
    public void showLoading() {
        // Loading is shown by asking for a full reload rather than only showing an indicator.
        requestReload();
    }
}
