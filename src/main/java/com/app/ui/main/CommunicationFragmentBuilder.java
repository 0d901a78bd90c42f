/*
 * Creates the CommunicationFragmentWrapper subclass, so callers get the wired-up fragment, with
 * the builder's arguments attached.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class CommunicationFragmentBuilder extends FragmentBuilder {

    public CommunicationFragment buildFragment() {
        CommunicationFragment _fragment = new CommunicationFragmentWrapper();
        _fragment.setArguments(args);
        return _fragment;
    }

    @Override
    public Object build() {
        return buildFragment();
    }

}
