/*
 * Gathers status, order type and status text into the argument bundle under the keys
 * NewOrderListFragment reads. create attaches that bundle to a new NewOrderListFragment and
 * returns it typed as BaseOrderFragment; build delegates to create.
 */
package com.bm.ui.order;

import org.androidannotations.api.builder.FragmentBuilder;

public class NewOrderListFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
        return create();
    }

    public BaseOrderFragment create() {
        NewOrderListFragment fragment = new NewOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NewOrderListFragmentBuilder withStatusText(String value) {
        args.putString("orderStatusText", value);
        return this;
    }

    public NewOrderListFragmentBuilder withOrderType(int value) {
        args.putInt("orderType", value);
        return this;
    }

    public NewOrderListFragmentBuilder withStatus(int value) {
        args.putInt("status", value);
        return this;
    }

}
