/*
 * Shared Rx Action1 that casts each emitted value to String and passes it to
 * ContactListFragment.access$6300; a value that is not a String fails at the cast.
 */
package com.app.ui.main;

import rx.functions.Action1;

final class InstanceAction
    implements Action1
{
    private static final InstanceAction instance = new InstanceAction();

    private InstanceAction()
    {
    }

    public static rx.functions.Action1 getInstance()
    {
        return instance;
    }

    @Override
    public void call(Object obj)
    {
        ContactListFragment.access$6300((String)obj);
    }
}
