/*
 * Implements the doctor-circle data source by creating a DoctorCircleApi proxy per call, mostly
 * passing arguments straight through or packing them into a JsonMap. page() also copies each
 * emitted page into the disk cache through PageLogAction, leaving the stream itself unchanged.
 * upload() builds one multipart body per existing file and ties each to an UploadProgressListener.
 * All listeners share running sent and total counters, so progress reported to the first callback
 * covers the whole batch rather than one file.
 */
package com.bm.data.datasource.doctorcircle2;

import android.util.Log;

import com.bm.common.Debugger;
import com.bm.common.JsonMap;
import com.bm.common.RawText;
import com.bm.data.datasource.IDoctorCircleDataSource;
import com.bm.data.datasource.disk.CacheKeys;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.Comment;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.data.entity.ui.Page;
import com.bm.callback.ProgressListener;
import com.bm.network.ProgressRequestBody;
import com.bm.network.RetrofitManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import retrofit.Retrofit;

import rx.Notification;
import rx.Observable;

public class DoctorCircleWebDataSource implements IDoctorCircleDataSource {
    @Override
    public Observable<UniResult<DoctorCircle>> page(String doctorUid, Page page) {
        // doOnEach sees onNext, onError and onCompleted alike, and logPageResult ignores all but
        // onNext. A null Page throws NullPointerException here, before any request is built.
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getFriendsZone(doctorUid, page.page, page.pageSize)
                .doOnEach(PageLogAction.newLogAction(doctorUid, page));
    }

    // writes the notification's value to the disk cache under the key of the page() call
    static void logPageResult(String doctorUid, Page page, Notification<UniResult<DoctorCircle>> notification){
        // Errors and completion carry no page to store.
        if (!notification.isOnNext()) {
            return;
        }
        // Any failure in the method lookup, JSON conversion or disk write is only printed; letting
        // it escape the doOnEach action would turn a successful response into onError.
        try {
            // The key is built from the interface's page method, not this class's, together with
            // the same two arguments the caller passed.
            Method method = IDoctorCircleDataSource.class.getMethod("page", String.class, Page.class);
            String cacheKey = CacheKeys.buildKey(method, doctorUid, page);

            Gson gson = new Gson();
            String json = gson.toJson(notification.getValue());
            DiskCache.getInstance().write(cacheKey, json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Observable<UniResult<String>> upload(String uid, String[] files, ProgressListener... callbacks) {
        // IdentityHashMap compares keys by reference, so entries whose keys wrap the same part
        // name stay apart as long as each wrapped key is a distinct object.
        Map<Object, ProgressRequestBody> requestBodies = new IdentityHashMap<>();

        // sentBytes and totalBytes are shared by every file's listener, so reported progress
        // covers the whole batch.
        AtomicLong sentBytes = new AtomicLong(0);
        AtomicLong totalBytes = new AtomicLong(0);
        if (files != null) {
            for (String filePath : files) {
                File f = new File(filePath);
                // Missing files are logged and skipped rather than failing the call; with none
                // present the request still goes out, carrying only u_id.
                if (f.exists()) {
                    // Each file gets its own last-seen count so its listener can turn the body's
                    // running figure into a delta.
                    AtomicLong lastSentBytes = new AtomicLong(0);
                    totalBytes.addAndGet(f.length());
                    // Every part is labelled image/jpeg whatever the file contains.
                    ProgressRequestBody body = new ProgressRequestBody(MediaType.parse("image/jpeg"), f)
                            .setProgressListener(UploadProgressListener.newListener(callbacks, sentBytes, lastSentBytes, totalBytes));
                    requestBodies.put(RawText.wrap("blogsFileInput[]"), body);
                } else {
                    Debugger.print("DoctorCircleWebDataSource", "文件不存在:" + f.getPath(), Log.ERROR);
                }
            }
        }
        Debugger.print("DoctorCircleWebDataSource", "文件数量:" + requestBodies.size(), Log.ERROR);
        // Upload uses a Retrofit instance for its own base URL rather than the defaultHttpRetrofit
        // used by every other call here.
        Retrofit retrofit = RetrofitManager.httpRetrofit("http://api.example");
        Debugger.print("DoctorCircleWebDataSource", "拦截器数量:" + retrofit.client().interceptors().size(), Log.ERROR);
        // The interceptor listing is for diagnostics only and does not alter the request.
        for (Interceptor interceptor : retrofit.client().interceptors()) {
            Debugger.print("DoctorCircleWebDataSource", "拦截器:" + interceptor.toString(), Log.ERROR);
        }
        return retrofit.create(DoctorCircleApi.class).uploadFiles(uid, requestBodies);
    }

    /**
     * Converts one file's running byte count into an increase of the batch-wide counter. With
     * files of 100 and 300 bytes (total 400), file A reports 40, adding 40, then 100, adding 60
     * for a sum of 100; file B then reports 150, adding 150, giving 250 of 400. With null or no
     * callbacks nothing is updated, not even lastSentBytes.
     */
    static void reportUploadProgress(final ProgressListener[] callbacks, AtomicLong sentBytes, AtomicLong lastSentBytes, AtomicLong totalBytes, long nowBytes, long totalBytes2) {
        // 实时更新总进度
        if (callbacks != null && callbacks.length > 0) {
            long lastSent = lastSentBytes.get();
            long currentProgress = sentBytes.addAndGet(nowBytes - lastSent);
            // 至少要有一个单独的进度
            callbacks[0].onProgress(currentProgress, totalBytes.get());
            // Must follow the addAndGet, because this file's next report subtracts this value;
            // skipping it would count the same bytes twice.
            lastSentBytes.set(nowBytes);
        }
    }

    @Override
    public Observable<UniResult<Object>> save(String doctorUid, String content, String fileName) {
        Map<Object, Object> params = new JsonMap<>();
        params.put("doctor_uid", doctorUid);
        params.put("content", content);
        // A null or empty file name leaves the filename key out entirely, so the topic is
        // published as text only.
        if (fileName != null && !"".equals(fileName)) {
            params.put("filename", fileName);
        }
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .publishTopic(params);
    }

    @Override
    public Observable<UniResult<Comment>> comments(String themeId, int type, Page page) {
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getComments(themeId, type, page.page, page.pageSize);
    }

    @Override
    public Observable<UniResult<Object>> publishComment(String themeId, String myUid, String myName, String content) {
        Map<Object, Object> params = new JsonMap<>();
        params.put("doctor_uid", myUid);
        params.put("t_id", themeId);
        // An empty message is left out, but doctor_name is always put, even when null.
        if (content != null && !"".equals(content)) {
            params.put("message", content);
        }
        params.put("doctor_name", myName);
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .replyComment(params);
    }

    @Override
    public Observable<UniResult<Object>> attend(String myUid, String otherUid) {
        Map<Object, Object> params = new JsonMap<>();
        // Only the other doctor's id goes in the where map; myUid is sent as the separate uid
        // parameter.
        params.put("otherdoctor_uid", otherUid);
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getMoreAttention(myUid, params);
    }


    @Override
    public Observable<UniResult<Object>> disregard(String myUid, String otherUid) {
        // disregard and attentionState build the same two-key map and differ only in the API call
        // they make.
        Map<Object, Object> params = new JsonMap<>();
        params.put("mydoctor_uid", myUid);
        params.put("otherdoctor_uid", otherUid);
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .cancelAttention(params);
    }

    @Override
    public Observable<UniResult<Object>> attentionState(String myUid, String otherUid) {
        Map<Object, Object> params = new JsonMap<>();
        params.put("mydoctor_uid", myUid);
        params.put("otherdoctor_uid", otherUid);
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .searchAttention(params);
    }

    @Override
    public Observable<UniResult<DoctorCircle>> themeOfUser(String userUid, Page page) {
        // As in page(), a null Page throws before any request, but this result is not written to
        // the cache.
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getTopics(userUid, page.page, page.pageSize);
    }

    @Override
    public Observable<UniResult<WeiboUserEntity>> attentionDoctors(String userUid, int type, Page page) {
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getAttentionedUsers(userUid, type, page.page, page.pageSize);
    }

    @Override
    public Observable<UniResultSingleData<CircleInfo>> circleInfo(String userUid) {
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .getTopicCenterCount(userUid);
    }

    @Override
    public Observable<UniResult<Object>> deleteTheme(String themeId) {
        return RetrofitManager.defaultHttpRetrofit()
                .create(DoctorCircleApi.class)
                .deleteTopic(themeId);
    }
}
