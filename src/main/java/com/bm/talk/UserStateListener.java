/*
 * Adapts the SDK user-state callback to TalkManager.onUserStateResult, carrying the RxProperty
 * that receives the resulting status text. TalkManager.queryUserState obtains instances through
 * create.
 */
package com.bm.talk;

import com.ogaclejapan.rx.binding.RxProperty;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

final class UserStateListener implements ECDevice.OnGetUserStateListener {
    /**
     * Fixed at construction, so each query writes to the property it was created for.
     */
    private final RxProperty property;

    private UserStateListener(RxProperty property) {
        this.property = property;
    }

    public static ECDevice.OnGetUserStateListener create(final RxProperty property) {
        return new UserStateListener(property);
    }

    private static ECDevice.OnGetUserStateListener createPrivate(final RxProperty property) {
        return new UserStateListener(property);
    }

    @Override
    public void onGetUserState(ECError ecError, ECUserState ecUserState) {
        TalkManager.onUserStateResult(property, ecError, ecUserState);
    }
}
