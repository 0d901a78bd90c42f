/*
 * Builds TalkActivity_ intents from a Context or a support Fragment, on top of the
 * AndroidAnnotations ActivityIntentBuilder.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TalkActivityIntentBuilder extends ActivityIntentBuilder<TalkActivityIntentBuilder> {

    private Fragment fragment;

    public TalkActivityIntentBuilder(Context context) {
        super(context, TalkActivity_.class);
    }

    public TalkActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), TalkActivity_.class);
        this.fragment = fragment;
    }

    /**
     * The fragment is preferred so the result reaches its onActivityResult. Otherwise an Activity
     * context starts for result using lastOptions, and a plain Context starts the activity
     * normally, so no result comes back.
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
