/*
 * Fluent intent builder for CalllessOrderDetailActivity_. Build it from a Context or a support
 * Fragment, add the order extra, then start it; startForResult chooses where the result is
 * delivered.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.data.entity.OrderEntity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CalllessOrderDetailActivityBuilder
    extends ActivityIntentBuilder<CalllessOrderDetailActivityBuilder> {

    private Fragment fragment;

    public CalllessOrderDetailActivityBuilder(Context context) {
        super(context, CalllessOrderDetailActivity_.class);
    }

    /**
     * Takes its context from the fragment's host activity, so the fragment should be attached. The
     * fragment is kept so that startForResult returns the result to it.
     */
    public CalllessOrderDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CalllessOrderDetailActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            // An Activity context can receive the result, and ActivityCompat also passes any
            // options set earlier through lastOptions.
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            // Any other context, such as an application context, just starts the activity, and
            // requestCode is dropped.
            context.startActivity(intent);
        }
    }

    public CalllessOrderDetailActivityBuilder withOrder(OrderEntity value) {
        return super.extra("data", value);
    }
}
