/*
 * Shared Rx Func1 that casts each emitted value to UniResult and maps it through
 * ContactListFragment.access$5700.
 */
package com.app.ui.main;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultFunc
    implements Func1
{

    /**
     * A single instance serves every stream, since the function keeps no state.
     */
    private static final UniResultFunc instance = new UniResultFunc();

    private UniResultFunc()
    {
    }

    public static rx.functions.Func1 getInstance()
    {
        return instance;
    }

    @Override
    public Object call(Object obj)
    {
        return ContactListFragment.access$5700((UniResult)obj);
    }
}
