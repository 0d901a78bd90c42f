/*
 * Builder whose build and buildFragment each return a new VideoFirstFragmentNew carrying the
 * builder's argument bundle.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class VideoFirstFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
        return buildFragment();
    }

    public VideoFirstFragment buildFragment() {
        VideoFirstFragment fragment_ = new VideoFirstFragmentNew();
        fragment_.setArguments(args);
        return fragment_;
    }

}
