/*
 * Fluent intent builder for ExpertOrderDetailActivity_, and an alternative to its static start
 * method: set the order, type, status and status text, then start it. These key strings must stay
 * equal to the EXTRA_ constants in ExpertOrderDetailActivity, or the values never reach its @Extra
 * fields.
 */
package com.bm.ui.order;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IOrderModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExpertOrderDetailActivityBuilder
    extends ActivityIntentBuilder<ExpertOrderDetailActivityBuilder> {

    private Fragment fragment;

    public ExpertOrderDetailActivityBuilder(Context context) {
        super(context, ExpertOrderDetailActivity_.class);
    }

    /**
     * Takes its context from the fragment's host activity, and keeps the fragment so that
     * startForResult returns the result to it.
     */
    public ExpertOrderDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ExpertOrderDetailActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            // A non-Activity context cannot deliver a result, so requestCode is dropped and the
            // activity is simply started.
            context.startActivity(intent);
        }
    }

    /**
     * If this is never called, the activity keeps its DEFAULT_TYPE of 0.
     */
    public ExpertOrderDetailActivityBuilder withType(int value) {
        return super.extra("type", value);
    }

    public ExpertOrderDetailActivityBuilder withStatusText(String value) {
        return super.extra("status_text", value);
    }

    public ExpertOrderDetailActivityBuilder withStatus(int value) {
        return super.extra("status", value);
    }

    public ExpertOrderDetailActivityBuilder withOrder(IOrderModel value) {
        return super.extra("data", value);
    }
}
