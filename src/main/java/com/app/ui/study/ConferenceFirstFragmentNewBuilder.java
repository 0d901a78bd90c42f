/*
 * Creates a ConferenceFirstFragmentNew that carries the builder's argument bundle; build and
 * buildFragment return a new instance on every call.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class ConferenceFirstFragmentNewBuilder extends FragmentBuilder {

    @Override
    public Object build() {
        return buildFragment();
    }

    public ConferenceRefreshFragment buildFragment() {
        ConferenceFirstFragmentNew fragment_ = new ConferenceFirstFragmentNew();
        fragment_.setArguments(args);
        return fragment_;
    }

}
