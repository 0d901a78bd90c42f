/*
 * Shared SDK listener for the result of a person-info update. It passes the error and the integer
 * result unchanged to the static CommunicationServiceBase.logSetUserInfoResult.
 */
package com.bm.service;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;

final class SetPersonInfoCallback implements ECChatManager.OnSetPersonInfoListener {
    private static final SetPersonInfoCallback ins = new SetPersonInfoCallback();

    private SetPersonInfoCallback() {
    }

    public static ECChatManager.OnSetPersonInfoListener getInstance() {
        return ins;
    }

    @Override
    public void onSetPersonInfoComplete(ECError ecError, int i) {
        CommunicationServiceBase.logSetUserInfoResult(ecError, i);
    }
}
