/*
 * Builds the intent that opens ExchangeMoneyActivity_, starting from either a Context or a support
 * Fragment. startForResult prefers the fragment, so the result returns to it. Otherwise, an
 * Activity context starts the screen through ActivityCompat with any stored options.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ExchangeMoneyIntentBuilder
        extends ActivityIntentBuilder<ExchangeMoneyIntentBuilder> {
    private Fragment fragment;

    public ExchangeMoneyIntentBuilder(Context paramContext) {
        super(paramContext, ExchangeMoneyActivity_.class);
    }

    public ExchangeMoneyIntentBuilder(Fragment paramFragment) {
        super(paramFragment.getActivity(), ExchangeMoneyActivity_.class);
        this.fragment = paramFragment;
    }

    public void startForResult(int paramInt) {
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, paramInt);
            return;
        }
        if ((this.context instanceof Activity)) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, paramInt, this.lastOptions);
            return;
        }
        // A non-Activity context has nowhere to deliver a result, so the request code is dropped
        // and a plain start is made.
        this.context.startActivity(this.intent);
    }
}
