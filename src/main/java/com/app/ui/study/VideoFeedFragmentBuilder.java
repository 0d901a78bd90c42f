/*
 * Creates a VideoFeedFragmentNew, returns it as a VideoFeedFragment, and hands it the builder's
 * argument Bundle.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class VideoFeedFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
    	return create();
    }

    public VideoFeedFragment create() {
        VideoFeedFragmentNew fragment = new VideoFeedFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

}
