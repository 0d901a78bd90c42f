/*
 * Fragment builder that creates a PatientListFragment2 carrying the builder's arguments; build
 * returns the same thing as createFragment.
 */
package com.app.ui.chat;

import org.androidannotations.api.builder.FragmentBuilder;

public class  PatientListFragmentBuilder extends FragmentBuilder {

	public Object build() {
		return createFragment();
	}

	public PatientListFragment createFragment() {

		PatientListFragment2 patientListFragment_ = new PatientListFragment2();
		patientListFragment_.setArguments(args);
		return patientListFragment_;
	}
}
