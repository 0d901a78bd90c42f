/*
 * Keeps the ECDevice SDK logged in as the current user. onStartCommand runs checkAutoLogin, which,
 * when auto login is enabled and a user id exists, goes through initSdk, the SDK's onInitialized
 * callback and login; login is skipped unless the static connectState is CONNECT_FAILED.
 * Connectivity changes reach play, which schedules a check 10 seconds later, but only while
 * loginMode is AUTO. onLoginSuccess enables auto login, posts a LoginEvent and uploads the user's
 * name, while logout disables auto login and sets loginMode back to NONE.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.app.BaseApplication;
import com.bm.callback.PlayerControl;
import com.bm.chat.events.DeviceEventManager;
import com.bm.chat.events.ReceiveEventManager;
import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.LoginEvent;
import com.bm.receivers.ConnectivityReceiver;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

import rx.Observable;
import rx.Subscription;

/**
 * 云通讯服务
 * 
 */
@EService
public class CommunicationServiceBase extends Service implements ECDevice.InitListener, PlayerControl {

    private static final String TAG = "CommunicationService";

    private Binder binder;

    /**
     * 网络状态监听广播
     */
    private ConnectivityReceiver connectivityReceiver;

    @Bean
    protected MessageService bean;

    /**
     * Shared by every instance and by the static helpers; login proceeds only while it equals
     * CONNECT_FAILED, and logout and unInitialize reset it to that value.
     */
    public static ECDevice.ECConnectState connectState = ECDevice.ECConnectState.CONNECT_FAILED;

    /**
     * 登录模式: 默认NONE
     * 
     * 一旦手动注销,修改为NONE，自动登录模式将不会启用。
     * 
     * 登陆成功后设置为AUTO
     */
    private LoginMode loginMode = LoginMode.NONE;

    /**
     * Holds the pending delayed check so that a newer check can cancel it and onDestroy can stop
     * it.
     */
    private Subscription loginCheckSubscription;

    @Override
    public void play() {
        //也是在这里处理的链接改变的时候登陆
        scheduleLoginCheck("网路状态发生变化，开始检查登录状态");
    }

    public void scheduleLoginCheck(final String checking) {
        // Runs only in AUTO mode, which every initSdk call from checkAutoLogin sets and logout
        // clears. An earlier pending check is cancelled first, so several connectivity changes
        // within 10 seconds lead to a single check, 10 seconds after the last one.
        if (loginMode == LoginMode.AUTO) {
            if (loginCheckSubscription != null) {
                loginCheckSubscription.unsubscribe();
            }
            loginCheckSubscription = Observable.just(checking)
                                               .delay(10, TimeUnit.SECONDS)
                                               .doOnSubscribe(CommunicationStartAction.getInstance())
                                               .doOnNext(StringConsumer.create(this))
                                               .subscribe();
        }
    }

    static void logLoginCheckDelay() {
        Debugger.verbose("登录状态检查, 延迟10秒钟。。。");
    }

    /**
     * 延迟结束后检查是否需要自动登录
     */
    final void onLoginCheck(String message) {
        Debugger.verbose(message);
        checkAutoLogin();
    }

    @Override
    public void pause() {
    }

    @Override
    public void onCreate() {
        Debugger.verbose("CommunicationService-onCreate");
        // bean must already be assigned here; CommunicationService_ sets it before calling this
        // method.
        bean.start();
        binder = new CommunicationBinder(this);
        // Clearing first keeps a recreated service from leaving an earlier ConnectionListener
        // registered next to the new one.
        DeviceEventManager.clearListeners();
        DeviceEventManager.addListener(new ConnectionListener(this));
        //监听网络状态
        connectivityReceiver = new ConnectivityReceiver(this);
        // The service itself is the receiver's PlayerControl listener, so play and pause are the
        // callbacks it drives.
        connectivityReceiver.setListener(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Debugger.verbose("CommunicationService-onDestroy");
        bean.stop();
        AppUtils.unregisterReceiverSafely(this, connectivityReceiver);
        // Cancels a delayed check that is still pending, so it cannot run after the service is
        // gone.
        if (loginCheckSubscription != null) {
            loginCheckSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debugger.verbose("通讯服务启动----------------------");
        // A null intent is how the system restarts a START_STICKY service after killing it; both
        // paths still run checkAutoLogin.
        if (intent == null) {
            Debugger.verbose("通讯服务启动,类型:粘性重启");
        } else {
            Debugger.verbose("通讯服务启动,类型:用户启动");
        }
        checkAutoLogin();
        return START_STICKY;
    }

    private void checkAutoLogin() {
        //需要配置自动登录
        //自动登录开关
        if (!AppUtils.isAutoLoginEnabled(this)) {
            return;
        }

        //如果帐号处于未登录状态
        if (BaseApplication.getInstance().getCurrentUserId() == null) {
            return;
        }

        //初始化云通讯SDKManager

        initSdk(LoginMode.AUTO);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static boolean isOnline() {
        // isInitialized is checked first so the online state is only queried once the SDK is set
        // up.
        return ECDevice.isInitialized() && ECDevice.ECDeviceState.ONLINE == ECDevice.getECDeviceOnlineState();
    }

    public void logout() {
        // Auto login is disabled before anything else, so a later checkAutoLogin returns early
        // even if the SDK call below throws; any exception is printed and swallowed.
        AppUtils.disableAutoLogin(this.getApplicationContext());
        // 关闭自动登录
        loginMode = LoginMode.NONE;
        try {
            //是否处于在线状态
            if (ECDevice.getECDeviceOnlineState() == ECDevice.ECDeviceState.ONLINE) {
                // Only an online device is logged out through the SDK; otherwise connectState is
                // just reset to CONNECT_FAILED so the next login is not skipped.
                ECDevice.logout(LogoutCallback.getInstance());
            } else {
                connectState = ECDevice.ECConnectState.CONNECT_FAILED;
                Debugger.print(TAG, "已经处于离线状态，不需要登出---", Log.INFO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 卸载SDK资源释放
     */
    static void unInitialize() {
        // Reset before uninitialising so that a later login is not treated as already running.
        connectState = ECDevice.ECConnectState.CONNECT_FAILED;
        if (ECDevice.isInitialized()) {
            ECDevice.unInitial();
        }
        Debugger.print(TAG, "登出操作完毕---", Log.INFO);
    }

    /**
     * 登陆成功
     */
    public void onLoginSuccess() {
        //设置自动登录标记
        AppUtils.enableAutoLogin(this);
        //广播登陆成功
        EventBus.getDefault().post(new LoginEvent(true, "登陆成功"));
        // From here on, connectivity changes schedule automatic login checks.
        loginMode = LoginMode.AUTO;
        //同步用户信息到容联服务器。
        sendUserInfo();

    }

    /**
     * 更新客户资料
     */
    private void sendUserInfo() {
        // Runs on the IO schedulers: the application is mapped by ResultExtractor and then by
        // DoctorInfoMapper, ServiceStopAction runs on subscribe and ServiceRestartAction on
        // termination, and errors go to StackTraceLogger.
        AppUtils.applyIoSchedulers(Observable.just(BaseApplication.getInstance())
                                             .map(ResultExtractor.getInstance())
                                             .map(DoctorInfoMapper.getInstance()))
                .doOnSubscribe(ServiceStopAction.getInstance())
                .doOnTerminate(ServiceRestartAction.getInstance())
                .subscribe(StringAction.getInstance(),
                        StackTraceLogger.getInstance());
    }

    /**
     * 设定用户更新信息
     *
     * @param info
     * @return
     */
    static String setPersonInfo2(DoctorInfo info) {
        //必须将这个调用放到登陆成功的地方，否则拿不到info自己的id
        ECDevice.getECChatManager().setPersonInfo(info.doctorname, null, null,
                SetPersonInfoCallback.getInstance());
        // The fixed text is returned whatever the SDK later reports; the real outcome arrives
        // through SetPersonInfoCallback.
        return "设置用户信息完毕";
    }

    /**
     * 记录用户更新信息回调结果。
     *
     * @param error
     *            错误描述
     * @param uploadId
     */
    static void logSetUserInfoResult(final ECError error, final int uploadId) {
        // Only error code 200 counts as success; any other code is logged as a failure together
        // with its message.
        if (200 == error.errorCode) {
            Debugger.verbose(String.format("设置用户信息成功:%s  code:%d", error.errorMsg, error.errorCode));
        } else {
            Debugger.verbose(String.format("设置用户信息失败:%s  code:%d", error.errorMsg, error.errorCode));
        }
    }

    /**
     * 记录设置用户信息开始
     */
    static void logSetUserInfoStart() {
        Debugger.verbose("开始设置用户信息----");
    }

    static void logSetUserInfoEnd() {
        Debugger.verbose("设置用户信息结束----");
    }

    static void logMessage(String info) {
        Debugger.verbose(info);
    }

    /**
     * 初始化云通讯SDK
     *
     * @param mode
     */
    public void initSdk(final LoginMode mode) {
        // The mode is stored before initialising, so the AUTO passed by checkAutoLogin enables
        // delayed checks even before the login has succeeded.
        loginMode = mode;
        try {
            //如果未初始化,首先进行初始化
            if (!ECDevice.isInitialized()) {
                // On first use the SDK initialises and reports back through this service's
                // onInitialized or onError; once initialised, login starts straight away.
                ECDevice.initial(this.getApplicationContext(), this);
            } else {
                //如果已经完成初始化,进行登录操作
                onInitialized();
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception exception) {
        Debugger.print(TAG, "onErr:" + exception.getMessage(), Log.INFO);
        // Failures reach subscribers as an unsuccessful LoginEvent carrying the exception message.
        EventBus.getDefault().post(new LoginEvent(false, "登陆失败:" + exception.getMessage()));
    }

    /**
     * 初始化完成
     *
     */
    @Override
    public void onInitialized() {
        try {
            Debugger.verbose("云通讯初始化成功--------------" + Thread.currentThread().getId());
            //登陆
            login();
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 执行登陆操作
     */
    private void login() {
        //如果处于非失败状态,返回。
        if (ECDevice.ECConnectState.CONNECT_FAILED != connectState) {
            Debugger.verbose("已经登陆或者正在登陆，放弃登陆操作！" + Thread.currentThread().getId());
            return;
        }
        Debugger.verbose("开始登陆--------------" + Thread.currentThread().getId());
        ECInitParams params = new ECInitParams();
        // 用户id
        params.setUserid("a_" + BaseApplication.getInstance().getCurrentUserId());
        params.setAppKey("YOUR_APP_KEY");
        params.setToken("YOUR_APP_TOKEN");
        // Received messages go to ReceiveEventManager and connection changes to
        // DeviceEventManager, both shared singletons.
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);
        // 设置监听器//
        params.setOnChatReceiveListener(ReceiveEventManager.getInstance());
        // 设备在线状态
        params.setOnDeviceConnectListener(DeviceEventManager.getInstance());

        ECDevice.login(params);
    }

}
