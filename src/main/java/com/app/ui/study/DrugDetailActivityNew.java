/*
 * Lists ShippingModel rows for one drug, titled with its name, and opens a detail screen for a
 * tapped row's url. Callers launch it through start or the intent builder with the drug id and
 * name extras; initViews sets up the header, list and refresh binding, then hands the activity to
 * the presenter, which can read getDrugId and feeds rows back through setItems. Refresh gestures
 * arrive in onLoadStateApplied as a reload or a load-more request, and pullEnabled drives the
 * refresh layout's mode until finish releases the binding.
 */
package com.app.ui.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.paging.LargePageLoadPresenter;
import com.bm.presentation.adapter.DrugRecycleAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ListDividerDecoration;
import com.bm.presentation.list.ModelListView;
import com.app.ui.BindableActivity;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Subscription;

@EActivity
public class DrugDetailActivityNew extends BindableActivity<ShippingModel>
        implements ModelListView {
    @Extra(value = EXTRA_DRUG_ID)
    protected String drugId;
    @Extra(value = EXTRA_DRUG_NAME)
    protected String drugName;

    @Bean
    protected LargePageLoadPresenter presenter;

    /**
     * Returned by emptyState; true sets refresh mode 3 and false mode 1, via SetRefreshModeAction.
     */
    private RxProperty<Boolean> pullEnabled = RxProperty.of(true);
    private Subscription subscription3;

    @Override
    protected RecyclerBaseAdapter<ShippingModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new DrugRecycleAdapter(this);
    }

    /**
     * These keys must match the ones DrugDetailActivityNewIntentBuilder writes, or the extras
     * arrive empty.
     */
    private static final String EXTRA_DRUG_ID = "drug_id";
    private static final String EXTRA_DRUG_NAME = "drug_name";

    public static void start(Context ctx, String drugId, String sectionName) {
        // Targets the underscore subclass, where AndroidAnnotations fills the @Extra fields;
        // sectionName travels as the drug name.
        Intent intent = new Intent(ctx, DrugDetailActivityNew_.class);
        intent.putExtra(EXTRA_DRUG_ID, drugId);
        intent.putExtra(EXTRA_DRUG_NAME, sectionName);
        ctx.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        // A null or empty name gives a blank title.
        header.setHeaderTitle(AppUtils.isEmptyOrNull(drugName) ? "" : drugName);
        header.showLeftButton();
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 1));
        setEmptyText("暂无数据");
        ((DrugRecycleAdapter) AppUtils.cast(adapter)).setTextSize(14);
        bindRefreshMode();
        presenter.setModel(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The binding is released only once the activity finishes, so it lasts the whole visible
        // lifetime.
        if (subscription3 != null && !subscription3.isUnsubscribed()) {
            subscription3.unsubscribe();
        }
    }

    private void bindRefreshMode() {
        subscription3 = RxView.of(refreshLayout).bind(pullEnabled,
                SetRefreshModeAction.getInstance());
    }

    static void setRefreshMode(CircleRefreshLayout view, Boolean needLoadMore) {
        if (needLoadMore) {
            view.setMode(3);
        } else {
            view.setMode(1);
        }
    }

    @Click(R.id.header_back_btn)
    protected void onBackClicked(View v) {
        // Only the header back button finishes; other views routed here do nothing.
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onLoadStateApplied(RefreshMode refreshMode) {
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
    public void showLoading() {
        // Showing loading is done by asking the base class to reload.
        requestReload();
    }

    @Override
    public void finishRefresh() {
        onLoadStateChanged(RefreshMode.PULL);
    }

    @Override
    public int getPageSize() {
        // Returns the count of rows already loaded, not a fixed page length.
        return adapter.getDataCount();
    }

    @Override
    public void setItems(List<ShippingModel> items, boolean isAddAll) {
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
    public String getDrugId() {
        return drugId;
    }

    @Override
    public boolean onItemClick(View view, int position, ShippingModel item) {
        super.onItemClick(view, position, item);
        if (item != null) {
            Bundle extras = new Bundle();
            // The url is taken from the row's tag; a non-String tag fails the cast.
            extras.putString("url", (String) item.getTag().get());
            launch(StudyDetailActivity_.class, extras);
        }
        return true;
    }
}
