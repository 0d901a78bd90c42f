/*
 * Rx Func1 that captures a host fragment and a SettingsModel item, and maps each emitted
 * SettingsModel through ContactListFragment.access$5600 together with that item. Both factory
 * methods build an identical instance.
 */
package com.app.ui.main;

import rx.functions.Func1;

import com.bm.presentation.model.SettingsModel;

final class ResultMapFunc
    implements Func1
{

    private final SettingsModel item;
    private final ContactListFragment host;

    private ResultMapFunc(ContactListFragment contactlistfragment, SettingsModel settingsmodel)
    {
        host = contactlistfragment;
        item = settingsmodel;
    }

    public static rx.functions.Func1 create(ContactListFragment contactlistfragment, SettingsModel settingsmodel)
    {
        return new ResultMapFunc(contactlistfragment, settingsmodel);
    }

    private static rx.functions.Func1 createMapper(ContactListFragment contactlistfragment, SettingsModel settingsmodel)
    {
        return new ResultMapFunc(contactlistfragment, settingsmodel);
    }

    @Override
    public Object call(Object obj)
    {
        // A value that is not a SettingsModel fails at this cast; the returned object comes
        // straight from the host.
        return ContactListFragment.access$5600(host, item, (SettingsModel)obj);
    }
}
