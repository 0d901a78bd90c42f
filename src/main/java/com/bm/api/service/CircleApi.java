/*
 * Declares the circle operations as Rx Observables: paged member, detail, list and record queries
 * that take a Page, a lookup of one circle, file upload with progress listeners, and join, update,
 * create, delete, quit and invite calls. The change calls return UniResult<Object>, so they carry
 * no typed payload. Note the return types: getCircleMembers yields CircleDetail, while
 * getCircleDetails and getCircleList yield CircleMemberList.
 */
package com.bm.api.service;

import com.bm.api.model.CircleDetail;
import com.bm.api.model.CircleMemberList;
import com.bm.api.model.TransferRecord;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface CircleApi {
    Observable<UniResult<CircleDetail>> getCircleMembers(String circleType, int type, Page data);

    Observable<UniResult<CircleMemberList>> getCircleDetails(String circleType, Page data);

    Observable<UniResultSingleData<CircleInfo>> getCircle(String circleId);

    Observable<UniResult<TransferRecord>> getCircleRecords(String circleId, int mType, Page data);

    /**
     * Listeners are varargs, so a caller may pass none at all.
     */
    Observable<UniResult<String>> uploadCircleFiles(String circleId, String[] keys, ProgressListener... listeners);

    Observable<UniResult<Object>> joinCircle(String circleId, String code);

    Observable<UniResult<Object>> updateCircle(String circleId, String name, String description);

    Observable<UniResult<Object>> createCircle(String circleId, String memberCount, String groupName, String startTime);

    Observable<UniResult<Object>> deleteCircle(String circleId);

    Observable<UniResult<Object>> quitCircle(String circleId, String joinId);

    Observable<UniResult<CircleMemberList>> getCircleList(String circleId, Page data);

    Observable<UniResult<Object>> inviteMember(String circleId, String circleName);

}
