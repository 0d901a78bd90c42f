/*
 * Declares the doctor-circle operations: paging themes and comments, posting, deleting, follow
 * state and file upload. Each returns an rx Observable of UniResult or UniResultSingleData.
 * DataSourceFactory builds the implementation with or without DoctorCircleRemoteDataSource,
 * depending on fetchNewDate.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.Comment;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.data.entity.ui.Page;
import com.bm.callback.ProgressListener;

import rx.Observable;

public interface IDoctorCircleDataSource extends DontProguard {

    Observable<UniResult<DoctorCircle>> page(String userId, Page page);

    Observable<UniResultSingleData<CircleInfo>> circleInfo(String themeId);

    /**
     * Page size arrives as a String and the index as an int, next to a Page object, unlike the
     * two-argument signature of page.
     */
    Observable<UniResult<Comment>> comments(String pageSize, int pageIndex, Page page);

    Observable<UniResult<Object>> save(String title, String content, String userId);

    Observable<UniResult<Object>> publishComment(String content, String parentId, String pid, String uploaderId);

    Observable<UniResult<DoctorCircle>> themeOfUser(String pageSize, Page page);

    Observable<UniResult<Object>> deleteTheme(String themeId);

    /**
     * attentionState, attend and disregard all take the same userId and patientId pair.
     */
    Observable<UniResult<Object>> attentionState(String userId, String patientId);

    Observable<UniResult<Object>> attend(String userId, String patientId);

    Observable<UniResult<Object>> disregard(String userId, String patientId);

    Observable<UniResult<WeiboUserEntity>> attentionDoctors(String pageSize, int pageIndex, Page page);


    /**
     * listeners is varargs, so callers may pass none; the result carries String items.
     */
    Observable<UniResult<String>> upload(String type, String[] fileUrl, ProgressListener... listeners);
}
