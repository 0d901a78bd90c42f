/*
 * Bound Android service that pulls the current user's friend list from the server in pages. A
 * ResyncContactEvent received on the main thread starts syncContacts in the background.
 * syncContacts asks for the friend count, refills syncTaskQueue with one SyncTask per page, and
 * wakes the SyncWorkerThread through SYNC_LOCK. That worker is started in onCreate and hands each
 * task to a SyncTaskRunnable, which schedules retries through handler. onDestroy clears running,
 * and the worker checks that flag at the top of each loop.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.app.BaseApplication;
import com.bm.common.Debugger;
import com.bm.network.RemoteDataManager;
import com.bm.data.typetoken.MapResponseParser;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.ResyncContactEvent;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;

/**
 * 同步好友服务
 */
@EService
public class ContactSyncService extends Service {
    @App
    protected BaseApplication app;

    RemoteDataManager contactManager;
    /**
     * Shared with SyncWorkerThread and SyncTaskRunnable; every access synchronizes on the queue
     * object itself.
     */
    Queue<SyncTask> syncTaskQueue = new LIFOLinkedBlockingDeque<>();
    boolean running = false;
    /**
     * Used only for wait/notify: syncContacts and SyncTaskRunnable.requeue notify it, and the
     * worker waits on it while the queue is empty.
     */
    static final Object SYNC_LOCK = new Object();
    private static final String COUNT_KEY = "count";
    private static final int SYNC_BATCH_SIZE = 100;
    /**
     * Android creates services on the main thread, so delayed retries posted here run on the main
     * looper.
     */
    Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return new ContactSyncBinder(this);
    }


    @Override
    public void onCreate() {
        AppUtils.registerEventBus(this);
        running = true;
        contactManager = RemoteDataManager.getInstance(this);
        // One worker per service creation. It blocks on SYNC_LOCK until tasks arrive.
        new SyncWorkerThread(this).start();
        super.onCreate();
    }

    public void onEventMainThread(ResyncContactEvent event) {
        syncContacts();
    }

    @Background
    public void syncContacts() {
        String token = app.getCurrentUserId();
        if (!AppUtils.isEmptyOrNull(token)) {
            //获取好友数量
            int count = getFriendCount(token);
            Debugger.verbose("好友数量:" + count);
            if (count == 0) {
                Debugger.verbose("不需要进行好友同步");
                return;
            }
            // Always one page more than count / 100: 250 friends give 3 pages, and 200 friends
            // also give 3, the last being empty.
            int pages = count / SYNC_BATCH_SIZE + 1;
            Debugger.verbose("同步任务数量:" + pages);
            synchronized (this.syncTaskQueue) {
                //同步好友分页任务
                this.syncTaskQueue.clear();
                for (int i = 1; i <= pages; i++) {
                    this.syncTaskQueue.add(new SyncTask(this, token, i, SYNC_BATCH_SIZE));
                }
            }

            // The notify comes after the queue lock is released, so the woken worker can take the
            // queue at once.
            synchronized (ContactSyncService.SYNC_LOCK) {
                ContactSyncService.SYNC_LOCK.notify();
            }
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        AppUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    private int getFriendCount(String token) {
        String s = this.contactManager.getRelationCount(token);
        if (!AppUtils.isEmptyOrNull(s)) {
            UniResult result = new MapResponseParser().parseUniResult(s);
            // The count is read only for result code 601 with a non-empty data list, and only from
            // the first element's count entry.
            if (result != null && 601 == result.code) {
                List list = result.getData();
                if (!AppUtils.isCollectionEmpty(list)) {
                    Map map = (Map) list.get(0);
                    Debugger.verbose("统计数据:" + AppUtils.toJson2(map));
                    if (map != null && map.containsKey(COUNT_KEY)) {
                        try {
                            // The value is parsed through its string form, so numeric and textual
                            // counts are handled the same way.
                            return Integer.parseInt(map.get(COUNT_KEY) + "");
                        } catch (Exception e) {
                            // 数量无法解析时按0处理
                        }
                    }
                }
            }
        }
        // A 0 here makes syncContacts return early, so a failed count request skips the whole
        // sync.
        return 0;
    }

}
