/*
 * Forwards an Rx binding's two values to ConferenceListActivity.setRefreshLayoutMode, using one
 * shared instance for all bindings.
 */
package com.app.ui.study;

import com.bm.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class CircleRefreshModeAction
    implements Rx.Action
{

    private CircleRefreshModeAction()
    {
    }

    public static Rx.Action getInstance()
    {
        return INSTANCE;
    }

    public void call(Object obj, Object obj1)
    {
        // Both casts assume the binding passes a CircleRefreshLayout and a Boolean; any other
        // types throw ClassCastException.
        ConferenceListActivity.setRefreshLayoutMode((CircleRefreshLayout)obj, 
                (Boolean)obj1);
    }

    private static final CircleRefreshModeAction INSTANCE = new CircleRefreshModeAction();

}
