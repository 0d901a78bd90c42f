/*
 * Gathers the type code and the status-label map into the fragment arguments, and creates an
 * OrderListFragment that carries them.
 */
package com.bm.ui.order;

import java.util.HashMap;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderListFragmentBuilder
        extends FragmentBuilder
{


    @Override
    public Object build() {
        return create();
    }

    public OrderTabsFragment create() {
        OrderListFragment fragment_ = new OrderListFragment();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public OrderListFragmentBuilder setOrderType(int orderType) {
        // OrderListFragment reads this back into orderStatus during its onCreate.
        args.putInt(OrderListFragment.EXTRA_ORDER_TYPE, orderType);
        return this;
    }

    public OrderListFragmentBuilder setStatus(HashMap<Integer, String> status) {
        args.putSerializable(OrderListFragment.EXTRA_STATUS, status);
        return this;
    }

}
