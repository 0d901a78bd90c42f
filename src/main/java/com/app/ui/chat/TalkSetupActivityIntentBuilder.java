/*
 * Builds TalkSetupActivity_ intents from either a Context or a support Fragment, using the
 * AndroidAnnotations ActivityIntentBuilder.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TalkSetupActivityIntentBuilder extends ActivityIntentBuilder<TalkSetupActivityIntentBuilder> {

    private Fragment fragment;

    public TalkSetupActivityIntentBuilder(Context context) {
        super(context, TalkSetupActivity_.class);
    }

    public TalkSetupActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), TalkSetupActivity_.class);
        this.fragment = fragment;
    }

    /**
     * Only the Fragment constructor sets fragment, so that path routes the result to the fragment.
     * An Activity context starts for result with lastOptions, while a non-Activity context falls
     * back to startActivity, which ignores requestCode.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
