/*
 * Fragment builder whose build and createFragment both return a new ConferenceFirstFragment that
 * carries the builder's arguments, typed as ConferenceListFragment3.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class StudyFragmentBuilder extends FragmentBuilder {
    @Override
    public Object build() {
        return createFragment();
    }

    public ConferenceListFragment3 createFragment() {
        ConferenceFirstFragment firstFragment = new ConferenceFirstFragment();
        firstFragment.setArguments(args);
        return firstFragment;
    }
}
