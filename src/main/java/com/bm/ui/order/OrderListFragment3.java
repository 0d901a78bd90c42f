/*
 * OrderListFragment2 subclass that injects its arguments on create and moves work between threads.
 * loadOrders runs the inherited load on a background executor and hands any throwable to the
 * default uncaught-exception handler. showLoading, hideLoading and updateList repost the inherited
 * calls onto the main looper. So a load running on a worker thread can report back, and the view
 * changes still happen on the main thread.
 */
package com.bm.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.model.ReserveBase;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderListFragment3
    extends OrderListFragment2 implements HasViews {

    public static final String ORDER_TYPE_ARG = "orderType";
    public static final String STATUS_ARG = "status";
    public static final String STATUS_TEXT_ARG = "orderStatusText";

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so anything posted here runs on the UI thread whatever thread posts
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in for the span of init and super.onCreate, then restored; onViewCreated
        // notifies through it later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        contentView = null;
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        injectFragmentArguments();
        initJoinPoints();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static OrderListFragmentBuilder2 builder() {
        return new OrderListFragmentBuilder2();
    }

    /**
     * orderStatusText is stored in category. Missing keys keep the inherited defaults.
     */
    private void injectFragmentArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("orderType")) {
                type = args.getInt("orderType");
            }
            if (args.containsKey("status")) {
                status = args.getInt("status");
            }
            if (args.containsKey("orderStatusText")) {
                category = args.getString("orderStatusText");
            }
        }
    }

    @Override
    public void hideLoading() {
        // Posted rather than called directly, so the call is safe from the background load. It
        // runs later, in posting order with the other UI updates.
        handler.post(new Runnable() {
            public void run() {
                OrderListFragment3.super.hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        handler.post(new Runnable() {
            public void run() {
                OrderListFragment3.super.showLoading();
            }
        });
    }

    @Override
    public void updateList(final List<? extends ReserveBase> items, final boolean isAppend) {
        // The list reference is captured as passed and read only when the runnable runs on the
        // main thread.
        handler.post(new Runnable() {
            public void run() {
                OrderListFragment3.super.updateList(items, isAppend);
            }
        });
    }

    @Override
    public void loadOrders(final boolean isAppend) {
        // Queued with no delay; each call runs as its own background task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    OrderListFragment3.super.loadOrders(isAppend);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of ending
                    // silently on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
