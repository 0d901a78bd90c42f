/*
 * Doctor-circle data source whose page lookup is answered from the disk cache. page emits the
 * requested Page once and maps it through DoctorCirclePageRequestFunc into requestPage.
 * requestPage builds the cache key from the interface's page method and its arguments and reads a
 * UniResult back using DoctorCirclePageResultType. Every other method returns a stream that emits
 * one null item.
 */
package com.bm.data.datasource.doctorcircle;

import com.bm.data.datasource.IDoctorCircleDataSource;
import com.bm.data.datasource.disk.CacheKeys;
import com.bm.data.datasource.disk.CachedValue;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.Comment;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.data.entity.ui.Page;
import com.bm.callback.ProgressListener;

import java.lang.reflect.Method;

import rx.Observable;

public class DoctorCircleRemoteDataSource implements IDoctorCircleDataSource {

    @Override
    public Observable<UniResult<String>> upload(String userId, String[] files, ProgressListener... progressListener) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(String userId, String commentId, String type) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Comment>> comments(String circleId, int page, Page pageInfo) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> publishComment(String userId, String content, String circleId, String img) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<DoctorCircle>> page(String userId, Page page) {
        // The map runs on subscription, and the item it emits is null whenever nothing usable is
        // cached.
        return Observable.just(page).map(
                DoctorCirclePageRequestFunc.create(this, userId, page));
    }

    final UniResult<DoctorCircle> requestPage(String userId, Page page, Page batch) {
        UniResult<DoctorCircle> retrieved = null;
        try {
            // Looking the method up on the interface, not on this class, ties the key to the
            // interface method's signature; if no page(String, Page) method exists, getMethod
            // throws and the catch below leaves the result null.
            Method targetMethod = IDoctorCircleDataSource.class.getMethod("page",
                    String.class, Page.class);
            String key = CacheKeys.buildKey(targetMethod, userId, page);
            DoctorCirclePageResultType returnType = new DoctorCirclePageResultType(DoctorCircleRemoteDataSource.this);
            CachedValue value = DiskCache.getInstance().read(key, returnType);
            // A cached entry counts only when its expireMillis is at most 300000: for example
            // 120000 is returned, while 400000 or a missing entry leaves the result null.
            if (value != null && value.expireMillis <= 300000L) {
                retrieved = (UniResult<DoctorCircle>) value.value;
            }
        } catch (Exception e) {
            // Any failure in lookup, key building or reading is printed and swallowed, so callers
            // get a null result rather than an error in the stream.
            e.printStackTrace();
        }

        return retrieved;
    }

    @Override
    public Observable<UniResult<Object>> attend(String userId, String doctorId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> disregard(String userId, String doctorId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> attentionState(String userId, String circleId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<DoctorCircle>> themeOfUser(String userId, Page page) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<WeiboUserEntity>> attentionDoctors(String userId, int style, Page page) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<CircleInfo>> circleInfo(String circleId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> deleteTheme(String circleId) {
        return Observable.just(null);
    }
}
