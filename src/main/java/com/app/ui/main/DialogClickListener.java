/*
 * Dialog click listener that captures a host fragment, a SettingsModel item and a position. On
 * each click it forwards those three, together with the dialog and the clicked button index, to
 * ContactListFragment.access$6100. Both factory methods build an identical instance.
 */
package com.app.ui.main;

import android.content.DialogInterface;

import com.bm.presentation.model.SettingsModel;

final class DialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Captured when the listener is created, so a click acts on the item and position that were
     * current at that time.
     */
    private final SettingsModel item;
    private final ContactListFragment host;
    private final int position;

    private DialogClickListener(ContactListFragment contactlistfragment, SettingsModel settingsmodel, int i)
    {
        host = contactlistfragment;
        item = settingsmodel;
        position = i;
    }

    public static android.content.DialogInterface.OnClickListener create(ContactListFragment contactlistfragment, SettingsModel settingsmodel, int i)
    {
        return new DialogClickListener(contactlistfragment, settingsmodel, i);
    }

    private static android.content.DialogInterface.OnClickListener createListener(ContactListFragment contactlistfragment, SettingsModel settingsmodel, int i)
    {
        return new DialogClickListener(contactlistfragment, settingsmodel, i);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The button index i is passed through unchanged, so the host decides what each button
        // does.
        ContactListFragment.access$6100(host, item, position, dialoginterface, i);
    }
}
