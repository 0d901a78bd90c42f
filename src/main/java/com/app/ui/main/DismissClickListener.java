/*
 * Stateless shared click listener that passes each dialog click, with its button index, to
 * ContactListFragment.access$5900.
 */
package com.app.ui.main;

import android.content.DialogInterface;

final class DismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * A single instance serves every dialog, since the listener keeps no state of its own.
     */
    private static final DismissClickListener instance = new DismissClickListener();

    private DismissClickListener()
    {
    }

    public static android.content.DialogInterface.OnClickListener getInstance()
    {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        ContactListFragment.access$5900(dialoginterface, i);
    }
}
