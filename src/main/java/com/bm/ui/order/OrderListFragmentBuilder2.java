/*
 * Fills an argument bundle with order type, status and status text under the keys
 * OrderListFragment3 reads. create returns a new OrderListFragment3 carrying that bundle, typed as
 * OrderListFragment2, and build delegates to create.
 */
package com.bm.ui.order;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderListFragmentBuilder2 extends FragmentBuilder {

    @Override
    public Object build() {
        return create();
    }

    public OrderListFragment2 create() {
        OrderListFragment3 fragment = new OrderListFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListFragmentBuilder2 withOrderType(int value) {
        args.putInt("orderType", value);
        return this;
    }

    public OrderListFragmentBuilder2 withStatus(int value) {
        args.putInt("status", value);
        return this;
    }

    public OrderListFragmentBuilder2 withStatusText(String value) {
        args.putString("orderStatusText", value);
        return this;
    }

}
