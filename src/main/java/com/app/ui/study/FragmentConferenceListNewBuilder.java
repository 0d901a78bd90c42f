/*
 * Creates a FragmentConferenceListNew_ carrying the builder's argument bundle; build and
 * buildFragment return the same kind of fragment.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class FragmentConferenceListNewBuilder extends FragmentBuilder {

	@Override
	public Object build() {
		return buildFragment();
	}

	public ConferenceTwoFragment buildFragment() {
		FragmentConferenceListNew_ fragment = new FragmentConferenceListNew_();
		fragment.setArguments(args);
		return fragment;
	}
}
