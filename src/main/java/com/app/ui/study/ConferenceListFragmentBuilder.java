/*
 * Creates a ConferenceListFragment2, gives it the argument Bundle collected by FragmentBuilder,
 * and returns it from both build and create.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class ConferenceListFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
    	return create();
    }

    public ConferenceListFragment create() {
        ConferenceListFragment2 fragment = new ConferenceListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

}
