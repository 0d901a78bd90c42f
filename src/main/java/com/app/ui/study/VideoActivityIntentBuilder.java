/*
 * Intent builder targeting VideoActivtiy_, where startForResult picks the launch route from how
 * the builder was created.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class VideoActivityIntentBuilder extends ActivityIntentBuilder<VideoActivityIntentBuilder> {

    private Fragment fragment;

    public VideoActivityIntentBuilder(Context context) {
        super(context, VideoActivtiy_.class);
    }

    /**
     * Uses the fragment's host activity as the context and keeps the fragment, so results can go
     * back to it.
     */
    public VideoActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), VideoActivtiy_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A fragment launch returns the result to that fragment, and an Activity context goes
        // through ActivityCompat with lastOptions. Any other context has no result route, so
        // requestCode is dropped.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity){
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        }  else {
            context.startActivity(intent);
        }
    }

}
