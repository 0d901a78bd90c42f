/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

/**
 * What ECDevice.login needs. Only the user id reaches the relay: app key and token belong to the
 * vendor's cloud, and the app has signed in to its own server before it logs in here.
 */
public class ECInitParams {
    public enum LoginMode { FORCE_LOGIN }

    String userid;
    String appKey;
    String token;
    LoginMode mode;
    OnChatReceiveListener chatReceiveListener;
    ECDevice.OnECDeviceConnectListener deviceConnectListener;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** FORCE_LOGIN: a new login of the same account takes over, the older session is kicked off (175004). */
    public void setMode(LoginMode mode) {
        this.mode = mode;
    }

    public void setOnChatReceiveListener(OnChatReceiveListener listener) {
        this.chatReceiveListener = listener;
    }

    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener listener) {
        this.deviceConnectListener = listener;
    }
}
