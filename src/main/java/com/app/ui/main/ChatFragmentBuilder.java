/*
 * Creates ChatFragment instances carrying the builder's argument bundle.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class ChatFragmentBuilder extends FragmentBuilder {

    /**
     * Returns the new fragment typed as MainFragment; build() exposes the same object for the
     * generic builder API.
     */
    public MainFragment buildFragment() {
        ChatFragment _fragment = new ChatFragment();
        _fragment.setArguments(args);
        return _fragment;
    }

    @Override
    public Object build() {
        return buildFragment();
    }
}
