/*
 * Shared ECDevice logout listener; when the SDK reports logout, it calls the static
 * CommunicationServiceBase.unInitialize.
 */
package com.bm.service;

import com.yuntongxun.ecsdk.ECDevice;

final class LogoutCallback implements ECDevice.OnLogoutListener {
    private static final LogoutCallback ins = new LogoutCallback();

    private LogoutCallback() {
    }

    public static ECDevice.OnLogoutListener getInstance() {
        return ins;
    }

    @Override
    public void onLogout() {
        CommunicationServiceBase.unInitialize();
    }
}
