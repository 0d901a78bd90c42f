/*
 * Builds the launch intent for OrderActivity_ and stores the type and title extras under the keys
 * the activity reads back. When started from a fragment, the result is delivered to that fragment.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OrderActivityIntentBuilder
        extends ActivityIntentBuilder<OrderActivityIntentBuilder>
{

    private Fragment fragment;

    public OrderActivityIntentBuilder(Context context) {
        super(context, OrderActivity_.class);
    }

    public OrderActivityIntentBuilder(Fragment fragment) {
        // The fragment must be attached, because its activity becomes the builder's context.
        super(fragment.getActivity(), OrderActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                // A non-activity context cannot receive a result, so the activity is started
                // plainly and requestCode is dropped.
                context.startActivity(intent);
            }
        }
    }

    public OrderActivityIntentBuilder setType(OrderType type) {
        return super.extra(OrderActivityBase.EXTRA_TYPE, type);
    }

    public OrderActivityIntentBuilder setTitle(String title) {
        return super.extra(OrderActivityBase.EXTRA_TITLE, title);
    }

}
