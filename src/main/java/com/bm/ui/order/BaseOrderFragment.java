/*
 * Shows one filtered page of orders in a pull-to-refresh list and serves as the OrderListView for
 * an order-list presenter. The status and orderType arguments pick the orders this page answers
 * for. A RefreshOrderListEvent reloads the page only when both values match, and a tap opens one
 * of two detail screens depending on orderType. A pull asks the presenter to load with false and a
 * push with true. setItems replaces the adapter's items when its flag is false and appends them
 * when it is true.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.data.entity.events.RefreshOrderListEvent;
import com.bm.presentation.model.IOrderModel;
import com.bm.presentation.order.page.OrderListPresenter;
import com.bm.presentation.adapter.OrderAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.listener.SpacingItemDecoration;
import com.bm.presentation.order.OrderListView;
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
import org.androidannotations.annotations.FragmentArg;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EFragment
public class BaseOrderFragment extends BindableFragment<IOrderModel> implements OrderListView {

    @Bean
    protected OrderListPresenter presenter;

    @FragmentArg
    protected int status = 1;

    @FragmentArg
    protected int orderType = 0;

    @FragmentArg
    protected String statusText;

    private SpacingItemDecoration decoration;

    /**
     * Returned to the presenter by emptyState. True puts the refresh layout in mode 3 and false
     * puts it in mode 1. It starts true, so mode 3 is applied as soon as the binding is made.
     */
    private RxProperty<Boolean> refreshMode = RxProperty.of(true);

    /**
     * Holds the binding between refreshMode and the refresh layout. Each initViews makes a new
     * one, and onDestroyView unsubscribes it, so a binding never outlives its view.
     */
    private SerialSubscription subscriptions;

    @AfterViews
    protected void initViews() {
        subscriptions = new SerialSubscription();
        bindRefreshMode();

        header.setVisibility(View.GONE);
        showEmptyMessage("您还没有预约订单");
        showEmptyIcon(R.drawable.no_order);
        // Only the first call for each view adds the 10dp spacing. Later calls find the field set
        // and add nothing, so spacing never stacks on one RecyclerView.
        if (decoration == null) {
            // Spacing is 10dp, converted to pixels for the current activity.
            decoration = new SpacingItemDecoration(AppUtils.dipToPx(activity, 10));
            recyclerView.addItemDecoration(decoration);
        }

        // Connects the presenter to this fragment as its view once the list, empty state and
        // spacing are in place.
        presenter.setModel(this);
    }

    @Override
    protected RecyclerBaseAdapter<IOrderModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new OrderAdapter(activity);
    }

    private void bindRefreshMode() {
        subscriptions.set(Subscriptions.from(
            RxView.of(refreshLayout).bind(
                refreshMode,
                BaseOrderFragment::applyRefreshMode
        )));
    }

    /**
     * Used as the binder callback, so it runs each time refreshMode changes as well as when the
     * binding is made.
     */
    private static void applyRefreshMode(CircleRefreshLayout ldv, Boolean refreshMode) {
        if (refreshMode) {
            ldv.setMode(3);
        } else {
            ldv.setMode(1);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Registered for the whole attached span, which is longer than the view's life; onDetach
        // undoes it.
        AppUtils.registerEventBus(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        AppUtils.unregisterEventBus(this);
        super.onDetach();
    }

    /**
     * Event-bus handler. A page reloads only when both its orderType and status equal the event's.
     * For example, an event with type 0 and status 2 reloads just the page built with orderType 0
     * and status 2.
     */
    public void onEventMainThread(RefreshOrderListEvent event) {
        if (orderType == event.type && status == event.status) {
            presenter.loadOrders(false);
        }
    }

    @Override
    protected void requestPage(RefreshMode refreshMode) {
        // Any RefreshMode other than PULL and PUSH requests nothing.
        switch (refreshMode) {
            case PULL:
                presenter.loadOrders(false);
                break;
            case PUSH:
                presenter.loadOrders(true);
                break;
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "order";
    }

    @Override
    public void showProgress() {
        startRefresh();
    }

    @Override
    public void hideProgress() {
        onRefreshStateChanged(RefreshMode.PULL);
    }

    @Override
    public void setItems(List<IOrderModel> items, boolean isPull) {
        // For example, a pull loads with false and arrives here as a replace, while a push loads
        // with true and is appended.
        if (!isPull) {
            adapter.setItems(items);
        } else {
            adapter.appendItems(items);
        }
    }

    @Override
    public boolean onItemClick(final View view, final int position, final IOrderModel data) {
        super.onItemClick(view, position, data);
        // orderType 0 opens the plain order detail with this page's name. Every other value opens
        // the expert detail, which also receives status, orderType and the status text.
        if (orderType == 0) {
            OrderDetailActivity.start(getActivity(),data, getPageName());
        } else {
            ExpertOrderDetailActivity.start(getActivity(), data, status, orderType, statusText);
        }
        return true;
    }

    @Override
    public int getPageSize() {
        // Returns the number of items already loaded, not a fixed page length.
        return adapter.getDataCount();
    }

    @Override
    public String getTitle() {
        return getApp().getCurrentUserId();
    }

    @Override
    public int getOrderStatus() {
        return status;
    }

    @Override
    public int getCount() {
        return orderType;
    }

    @Override
    public RxProperty<Boolean> emptyState() {
        return refreshMode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next initViews, which runs against a new RecyclerView, adds the
        // spacing again.
        decoration = null;
        // Guarded so a subscription that was already unsubscribed is not unsubscribed again.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

}
