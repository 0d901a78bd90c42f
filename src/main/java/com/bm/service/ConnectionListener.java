/*
 * Reacts to connection-state callbacks from the ECDevice SDK on behalf of one
 * CommunicationServiceBase. Every reported state is first stored in the static
 * CommunicationServiceBase.connectState. A success calls the service's onLoginSuccess. A failure
 * is mapped by error code to LoginEvent and KickedOffEvent posts on the default EventBus. All
 * other states reach only the parent adapter.
 */
package com.bm.service;

import com.bm.common.Debugger;
import com.bm.chat.adapter.ConnectionEventAdapter;
import com.bm.data.entity.LoginEvent;
import com.bm.data.entity.events.KickedOffEvent;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;

import de.greenrobot.event.EventBus;

class ConnectionListener extends ConnectionEventAdapter {
    final CommunicationServiceBase service;

    ConnectionListener(CommunicationServiceBase outer) {
        this.service = outer;
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError error) {
        // Stored before the switch, so code reading connectState during onLoginSuccess already
        // sees the new state.
        CommunicationServiceBase.connectState = state;
        switch (state) {
            case CONNECT_SUCCESS:
                this.service.onLoginSuccess();
                break;
            case CONNECT_FAILED:
                handleConnectFailure(error);
                break;
        }
        super.onConnectState(state, error);
    }

    private void handleConnectFailure(ECError error) {
        Debugger.logFlowChart("CommunicationService", "连接失败--------------", 4);
        switch (error.errorCode) {
            // These three codes end handling silently: no event is posted and the service is not
            // touched.
            case 100:
            case 171141:
            case 171143:
                return;
            // The service logs out first, then a failed LoginEvent and a KickedOffEvent are
            // posted, in that order.
            case 175004:
                this.service.logout();
                EventBus.getDefault().post(new LoginEvent(false, "该账号已经登陆"));
                EventBus.getDefault().post(new KickedOffEvent());
                return;
            case 171004:
                EventBus.getDefault().post(new LoginEvent(false, "连接失败:网络错误"));
                return;
            default:
                // Any other code posts the SDK's own message after a failure prefix, with one
                // label in it replaced. A null message is concatenated as the text null.
                String msg = error.errorMsg;
                if (!AppUtils.isEmptyOrNull(msg)) {
                    msg = msg.replace("云通讯", "云服务器");
                }
                EventBus.getDefault().post(new LoginEvent(false, "连接失败:" + msg));
                return;
        }
    }

    @Override
    public void onDisconnect(ECError error) {
        super.onDisconnect(error);
    }
}
