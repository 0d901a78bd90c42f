/*
 * Android service that logs into a cloud voice and messaging SDK with four credentials read from
 * default shared preferences. onCreate registers a device listener and, when auto_login is set,
 * calls login, which checks the credentials and then either initializes the SDK with this service
 * as its InitListener or goes straight to onInitialized. onInitialized builds the connection
 * parameter map, creates the static device and attaches the incoming-call intent and the VoIP, IM,
 * interphone and chatroom listeners. Failures are posted on the event bus as a failed LoginEvent.
 * Because device is static, isConnected and logout work without a service instance.
 */
package com.bm.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.bm.comm.ccp.listener.CallServiceHelper;
import com.bm.comm.ccp.listener.ChatroomListeners;
import com.bm.comm.ccp.listener.IMListenerHolder;
import com.bm.comm.ccp.listener.InterphoneListenerHolder;
import com.bm.comm.ccp.listener.VoIPListenerHolder;
import com.bm.common.Debugger;
import com.bm.data.entity.LoginEvent;
import com.bm.util.AppUtils;
import com.bm.ui.im.CallInActivity_;
import com.hisun.phone.core.voice.CCPCall;
import com.hisun.phone.core.voice.CCPCall.InitListener;
import com.hisun.phone.core.voice.Device;
import com.hisun.phone.core.voice.DeviceListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 互联网通讯
 */
public class CommunicationService extends Service implements InitListener {

    /**
     * Shared by all instances and by the static isConnected and logout; null until onInitialized
     * creates it, and null again after logout.
     */
    public static Device device = null;
    /**
     * Created in onCreate and handed to every client by onBind.
     */
    private Binder binder;
    /**
     * Kept so onDestroy can remove the same listener instance that onCreate registered.
     */
    private DeviceListener deviceListener;
    /**
     * 配置信息
     */
    private SharedPreferences prefs;
    /**
     * 容联云通讯的用户账号
     */
    private String subAccount;
    /**
     * 容联云通讯的用户密码
     */
    private String subToken;
    /**
     * 容联云通讯的voip账号
     */
    private String voipAccount;
    /**
     * 容联云通讯的voip账号密码
     */
    private String VoipPwd;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        Debugger.verbose("CommunicationService-onCreate");
        this.binder = new ServiceBinder(this);
        // 注册device事件监听
        deviceListener = new DeviceListenerImpl(this);
        CallServiceHelper.addDeviceListener(deviceListener);
        // 读取上次登陆的配置信息
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved flag defaults to false, so without it the service waits for an explicit login
        // call.
        if (prefs.getBoolean("auto_login", false))
            login();
        super.onCreate();
    }

    public final void login() {
        // Credentials are reread on each call, so values saved after onCreate are used; missing
        // keys give null.
        subAccount = prefs.getString("sub_account", null);
        subToken = prefs.getString("sub_token", null);
        voipAccount = prefs.getString("voip_account", null);
        VoipPwd = prefs.getString("voip_pwd", null);
        // All four values must have text; if any is missing the login stops after a log entry and
        // no LoginEvent is posted.
        if (!(AppUtils.hasText(subAccount)
                & AppUtils.hasText(subToken)
                & AppUtils.hasText(voipAccount) & AppUtils
                .hasText(VoipPwd))) {
            Debugger.log("CommunicationService", "云通讯账号信息不完整，无法完成登录", 3);
            return;
        }
        try {
            // When the SDK is already initialized, the device is created directly on the calling
            // thread instead of waiting for an init callback.
            if (!CCPCall.isInitialized()) {
                CCPCall.init(this.getApplicationContext(), this);
            } else {
                onInitialized();
            }
        } catch (Exception e) {
            // Exceptions thrown by init are reported through the same path as SDK errors.
            onError(e);
        }
    }

    @Override
    public void onDestroy() {
        Debugger.verbose("CommunicationService-onCreate");
        if (deviceListener != null)
            CallServiceHelper.removeDeviceListener(deviceListener);
        super.onDestroy();
    }

    @Override
    public void onError(Exception e) {
        Debugger.log("CommunicationService", "onErr:" + e.getMessage(), 3);
        EventBus.getDefault().post(
                new LoginEvent(false, "登陆失败:" + e.getMessage()));
    }

    @Override
    public void onInitialized() {
        try {
            System.out.println("初始化成功,创建设备-----"
                    + Thread.currentThread().getId());
            // The sid and pwd keys take the VoIP account, while subid and subpwd take the
            // sub-account.
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("ccp_key_ip", "app.cloopen.com");
            paramsMap.put("ccp_key_port", "8883");
            paramsMap.put("ccp_key_sid", voipAccount);
            paramsMap.put("ccp_key_pwd", VoipPwd);
            paramsMap.put("ccp_key_subid", subAccount);
            paramsMap.put("ccp_key_subpwd", subToken);
            paramsMap.put("ccp_key_useragent", AppUtils.getUserAgent(this));

            // Assigning here replaces any earlier device reference, so a repeated login drops the
            // previous one.
            device = CCPCall.createDevice(CallServiceHelper.getInstance(), paramsMap);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent for the
            // incoming-call screen and updates it on each login.
            PendingIntent callInIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, CallInActivity_.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            device.setIncomingIntent(callInIntent);
            // Listeners come from getInstance singletons, so a re-created device is wired to the
            // same holders.
            device.setOnVoIPListener(VoIPListenerHolder.getInstance());
            device.setOnIMListener(IMListenerHolder.getInstance());
            device.setOnInterphoneListener(InterphoneListenerHolder.getInstance());
            device.setOnChatroomListener(ChatroomListeners.getInstance());
            System.out.println("云通讯版本:" + device.getVersion());
            System.out.println("初始化成功,创建设备完成-----"
                    + Thread.currentThread().getId());
        } catch (Exception e) {
            // If a step after createDevice throws, device stays assigned even though a failed
            // LoginEvent is posted.
            onError(e);
        }

    }

    /**
     * True only when the SDK is initialized, a device exists and it reports ONLINE;
     * short-circuiting keeps isOnline from being called on a null device.
     */
    public static boolean isConnected() {
        return CCPCall.isInitialized()
                && device != null
                && device.isOnline() == Device.State.ONLINE;
    }

    /**
     * device is cleared before shutdown so isConnected returns false at once; the credentials in
     * preferences stay, so a later login can reuse them.
     */
    public static void logout() {
        device = null;
        CCPCall.shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT makes the system restart a killed service and deliver the last
        // intent again; the intent is not read here.
        return START_REDELIVER_INTENT;
    }
}
