/*
 * Concrete order-list page that does its own argument injection and view binding. onCreate swaps
 * in this fragment's OnViewChangedNotifier around init and super.onCreate. During that window init
 * registers the listener, reads the arguments and creates the presenter. After onViewCreated the
 * notifier calls onViewChanged, which looks up the empty view, list and refresh layout inside
 * contentView and then runs setupViews followed by initViews.
 */
package com.bm.ui.order;

import com.app.R;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.order.page.ContextOrderListPresenter;
import com.bm.ui.components.CircleRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewOrderListFragment extends BaseOrderFragment implements HasViews, OnViewChangedListener {

    /**
     * These keys match the literal keys read in injectFragmentArguments and written by
     * NewOrderListFragmentBuilder.
     */
    public static final String STATUS_TEXT_ARG = "orderStatusText";
    public static final String ORDER_TYPE_ARG = "orderType";
    public static final String STATUS_ARG = "status";

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init attaches to this notifier. The previous one is restored
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups search only the inflated view. Before onCreateView, or after onDestroyView,
        // every id resolves to null.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        contentView = null;
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments();
        // Set during onCreate, so the presenter exists before onViewChanged runs initViews and
        // calls setModel on it.
        presenter = ContextOrderListPresenter.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static NewOrderListFragmentBuilder builder() {
        return new NewOrderListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Views are bound before setupViews and initViews because both read these fields.
        emptyView = views.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView) views.findViewById(R.id.mRecyclerView);
        refreshLayout = (CircleRefreshLayout) views.findViewById(R.id.circleRefreshLayout);
        setupViews();
        initViews();
    }

    private void injectFragmentArguments() {
        Bundle args = getArguments();
        // Missing keys keep the field defaults: status 1, orderType 0 and a null statusText.
        if (args != null) {
            if (args.containsKey("orderStatusText")) {
                statusText = args.getString("orderStatusText");
            }
            if (args.containsKey("orderType")) {
                orderType = args.getInt("orderType");
            }
            if (args.containsKey("status")) {
                status = args.getInt("status");
            }
        }
    }
}
