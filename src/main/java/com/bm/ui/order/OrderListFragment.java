/*
 * Adds lifecycle wiring to OrderTabsFragment. onCreate swaps in this fragment's notifier,
 * registers on it, and reads the type code and tab-title map from the arguments. onCreateView goes
 * through a timing wrapper that logs the elapsed milliseconds and keeps the inflated root. When
 * onViewCreated fires the notifier, onViewChanged finds the tab indicator and the pager through
 * that root and calls setupPager. OrderListFragmentBuilder fills the arguments this class reads.
 */
package com.bm.ui.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.util.DateUtils2;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderListFragment
        extends OrderTabsFragment
        implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_ORDER_TYPE = "orderType";
    public final static String EXTRA_STATUS = "status";
    /**
     * Holds the root returned by the superclass onCreateView. Every view lookup goes through it,
     * and onDestroyView clears it.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        init_();
    }

    private static void init_() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentOrders_.java", com.bm.ui.order.OrderListFragment.class);
        // Static join point for onCreateView, shared by every instance. Only its declaring type
        // name reaches the log.
        onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.order.FragmentOrders_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 49);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint j = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewStaticPart, this, this, new Object[] {inflater, container, savedInstanceState});
        return ((View) aroundOnCreateView(this, inflater, container, savedInstanceState, j, CreateTrackAspect.getInstance(), ((org.aspectj.lang.ProceedingJoinPoint) j)));
    }

    private static final Object aroundOnCreateView(OrderListFragment target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint j, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        String methodName = joinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from depth before the increment, so nested tracked calls log
        // deeper. Depth drops back after the call.
        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils2.formatMillis(before)), Log.ERROR);
        // The View from the wrapped call is passed back unchanged, so onCreateView returns exactly
        // what the superclass built.
        Object ret = performOnCreateView(target, inflater, container, savedInstanceState, joinPoint);
        Date after = new Date();
        long elapsed = after.getTime() - before.getTime();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils2.formatMillis(after), elapsed), Log.ERROR);
        CreateTrackAspect.depth--;
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize must run while this fragment's notifier is current so the listener lands
        // there. The prior notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view exists and after onDestroyView. The lookups in
        // onViewChanged therefore depend on rootView being set first.
        if (rootView == null) {
            return (null);
        } else {
            return (rootView.findViewById(id));
        }
    }

    private static final View performOnCreateView(OrderListFragment target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint j) {
        // Stored before onViewCreated runs, which lets findViewById answer during onViewChanged.
        target.rootView = target.superOnCreateView(inflater, container, savedInstanceState);
        return target.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so later lookups return null instead of views from
        // the destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static OrderListFragmentBuilder buildTabFragments() {
        return new OrderListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.tab_indicator));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        // Runs after both fields are assigned. A missing id leaves that field null.
        setupPager();
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The type code from OrderActivityBase is stored in orderStatus: 1 for FREE, 2 for
            // SPEC, 0 for CALL.
            if (args_.containsKey(OrderListFragment.EXTRA_ORDER_TYPE) == true) {
                orderStatus = (args_.getInt(OrderListFragment.EXTRA_ORDER_TYPE));
            }
            if (args_.containsKey(OrderListFragment.EXTRA_STATUS)==true) {
                // The map becomes tabTitles. Missing arguments or missing keys leave both fields
                // as they were.
                tabTitles = ((HashMap<Integer, String>) args_.getSerializable(OrderListFragment.EXTRA_STATUS));
            }
        }
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewStaticPart;

}
