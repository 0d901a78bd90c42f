/*
 * Builds the intent that opens CommentPublishActivity_, starting from either a context or a
 * support Fragment, and decides how to launch it for a result.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CommentPublishActivityBuilder extends ActivityIntentBuilder<CommentPublishActivityBuilder> {

    private Fragment fragment;

    public CommentPublishActivityBuilder(Context context) {
        super(context, CommentPublishActivity_.class);
    }

    public CommentPublishActivityBuilder(Fragment fragment) {
        // The fragment must already be attached, because its activity is used as the context for
        // the intent.
        super(fragment.getActivity(), CommentPublishActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment was given, it launches the screen so that its own onActivityResult gets
        // the result. Otherwise an Activity context launches it with lastOptions, and any other
        // context falls back to startActivity, which ignores requestCode and returns no result.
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
