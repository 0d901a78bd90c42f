/*
 * Builds a ContactFragment carrying the builder's arguments and hands it back typed as
 * ContactListFragment.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class ContactFragmentBuilder extends FragmentBuilder
{

    public ContactFragmentBuilder()
    {
    }

    @Override
    public Object build()
    {
        return buildFragment();
    }

    public ContactListFragment buildFragment()
    {
        ContactFragment contactfragment = new ContactFragment();
        // args is the argument bundle held by FragmentBuilder.
        contactfragment.setArguments(args);
        return contactfragment;
    }
}
