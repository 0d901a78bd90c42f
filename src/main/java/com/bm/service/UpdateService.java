/*
 * Android service that checks for and installs app updates through the Umeng update agent.
 * onCreate sets this service as the agent's update and download listener, injects a
 * UmengUpdateListener2 by reflection, and stores itself in a static field. Because of that field,
 * the static checkForUpdate and forceUpdate only work once the service has been created. Check
 * results are posted as CheckVersionEvent. A UmengUpdateEvent from the EventBus shows an
 * UpdateDialog.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.data.entity.events.CheckVersionEvent;
import com.bm.data.entity.events.UmengUpdateEvent;
import com.bm.ui.util.UpdateDialog;
import com.bm.util.AppUtils;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.UiThread;

/**
 * ===============Description===============
 * 版本更新服务
 * <p/>
 * ==========================================
 */
@EService
public class UpdateService extends Service implements UmengDownloadListener, UmengUpdateListener {

    private static final String TAG = "UpdateService";
    private UpdateBinder binder;
    /**
     * Set in onCreate. The static methods below read it and only log when it is still null.
     */
    private static UpdateService instance;

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Debugger.logFlowChart(TAG, "更新服务bind-----------", 1);
        // Created on the first bind and returned for every later bind.
        if (binder == null) {
            binder = new UpdateBinder(this);
        }
        return binder;
    }

    /**
     * Before onCreate has run, this only logs; no check is made.
     */
    public static void checkForUpdate() {
        if (instance == null) {
            Debugger.verbose("请先启动服务");
        } else {
            instance.requestUpdateCheck();
        }
    }

    public static void forceUpdate() {
        if (instance == null) {
            Debugger.verbose("请先启动服务");
        } else {
            UmengUpdateAgent.forceUpdate(instance);
        }
    }

    public void requestUpdateCheck() {
        Debugger.logFlowChart(TAG, "更新服务检查更新-----------", 1);
        startUpdate();
    }

    @Override
    public void onCreate() {
        Debugger.logFlowChart(TAG, "更新服务create-----------", 1);
        AppUtils.registerEventBus(this);
        // Writes a private static field named e on UmengUpdateAgent. Any reflection failure is
        // printed, and setup continues.
        injectUpdateAgentListener(new UmengUpdateListener2());
        // Checks are allowed on any network; startUpdate still chooses silent mode when Wi-Fi is
        // connected.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // 设置更新监听，在onUpdateReturned 方法中对不同的返回情况进行处理。
        UmengUpdateAgent.setUpdateListener(this);
        // 设置自动显示更新对话框
        UmengUpdateAgent.setUpdateAutoPopup(true);
        // 设置下载状态监听器
        UmengUpdateAgent.setDownloadListener(this);
        // Published last, after the agent is configured, so static callers reach a fully set-up
        // instance.
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Debugger.logFlowChart(TAG, "更新服务destory-----------", 1);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debugger.logFlowChart(TAG, "更新服务启动-----------", 1);
        // START_STICKY asks Android to recreate the service if its process is killed. The intent
        // itself is ignored.
        return START_STICKY;
    }

    /**
     * 请求检查更新
     */
    private void startUpdate() {
        // On Wi-Fi the agent checks silently; otherwise it uses the regular update flow.
        if (AppUtils.isWifiConnected(this)) {
            Debugger.verbose("静默更新------------------------------------------------");
            UmengUpdateAgent.silentUpdate(this);
        } else {
            Debugger.verbose("正常更新------------------------------------------------");
            UmengUpdateAgent.update(this);
        }
    }

    /**
     * 显示更新对话框
     */
    public void onEventMainThread(UmengUpdateEvent event) {
        // showUpdateDialog carries the UiThread annotation, so the dialog is built on the UI
        // thread.
        showUpdateDialog(event);
    }

    /**
     * 显示更新对话框
     *
     * @param event 更新信息
     */
    @UiThread
    protected void showUpdateDialog(UmengUpdateEvent event) {
        UpdateDialog dialog = new UpdateDialog(this, true);
        // The force flag comes from the agent's global UpdateConfig at display time, not from the
        // event.
        boolean forceUpdate = UpdateConfig.isUpdateForce();
        dialog.setUpdate(event.response, event.file, forceUpdate).show();
    }

    //事件传递监听,通过反射注入自己的监听器
    private void injectUpdateAgentListener(UmengUpdateListener2 listener) {
        try {
            Field x = UmengUpdateAgent.class.getDeclaredField("e");
            if (x != null) {
                x.setAccessible(true);
                // For a static field, reflection ignores the object passed as the first argument.
                x.set(UmengUpdateAgent.class, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异步更新监听
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Only the status code is forwarded to subscribers; the UpdateResponse goes no further.
        EventBus.getDefault().post(new CheckVersionEvent(updateStatus));
    }

    //下载文件监听
    @Override
    public void OnDownloadStart() {
        Debugger.verbose("开始下载更新包-------------");
    }

    @Override
    public void OnDownloadUpdate(int arg0) {
        Debugger.verbose(String.format("下载更新包停止,进度:%d", arg0));
    }

    @Override
    public void OnDownloadEnd(int arg0, String arg1) {
        Debugger.verbose(String.format("下载更新包停止,结果:%d  文件路径:%s", arg0, arg1));
    }
}
