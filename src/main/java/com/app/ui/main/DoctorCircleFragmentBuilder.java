/*
 * Builds the fragment as a DoctorCircleFragmentWrapper carrying the builder's args; build()
 * returns that same instance typed as Object.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class DoctorCircleFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
        return buildFragment();
    }

    public DoctorCircleFragment buildFragment() {
        DoctorCircleFragmentWrapper fragment_ = new DoctorCircleFragmentWrapper();
        fragment_.setArguments(args);

        return fragment_;
    }
}
