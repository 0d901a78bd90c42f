/*
 * Builder that creates a new SetupFragment2 and gives it the builder's arguments. Both build and
 * createFragment return such a fragment.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class SetupFragmentBuilder extends FragmentBuilder {
    @Override
    public Object build() {
        return createFragment();
    }

    public SetupFragment createFragment() {
        SetupFragment2 setupFragment = new SetupFragment2();
        setupFragment.setArguments(this.args);
        return setupFragment;
    }
}
