/*
 * Fluent intent builder for OrderDetailActivity_. Unlike OrderDetailActivity.start, it sets only
 * the order, under the same "data" key that the activity's @Extra field reads.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IOrderModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OrderDetailActivityBuilder
    extends ActivityIntentBuilder<OrderDetailActivityBuilder> {

    private Fragment fragment;

    public OrderDetailActivityBuilder(Context context) {
        super(context, OrderDetailActivity_.class);
    }

    /**
     * Uses the fragment's host activity as its context, and keeps the fragment so that results
     * return to it.
     */
    public OrderDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), OrderDetailActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            // Without an Activity there is nowhere to deliver a result, so requestCode is ignored.
            context.startActivity(intent);
        }
    }

    public OrderDetailActivityBuilder withOrder(IOrderModel value) {
        return super.extra("data", value);
    }
}
