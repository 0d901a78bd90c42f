/*
 * Builds ViewImageActivity_ intents from a Context or a support Fragment, adding the image path
 * and the original location as extras.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.data.entity.ui.OriginalImageLocation;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ViewImageActivityIntentBuilder extends ActivityIntentBuilder<ViewImageActivityIntentBuilder> {

    private Fragment fragment;

    public ViewImageActivityIntentBuilder(Context context) {
        super(context, ViewImageActivity_.class);
    }

    public ViewImageActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), ViewImageActivity_.class);
        this.fragment = fragment;
    }

    /**
     * A fragment gets the result itself. An Activity context starts for result with lastOptions,
     * and a plain Context simply starts the activity.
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

    public ViewImageActivityIntentBuilder withData(String data) {
        return super.extra("data", data);
    }
    public ViewImageActivityIntentBuilder withOriginalImage(OriginalImageLocation originalImage) {
        return super.extra("org_image", originalImage);
    }
}
