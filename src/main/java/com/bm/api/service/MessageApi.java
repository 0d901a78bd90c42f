/*
 * Declares message queries as Rx Observables whose results arrive in CogUniResult rather than
 * UniResult. Most of them take a Page for paging, and the per-message calls also take a message
 * id. The payload types vary between UserProfile, OrderDetail, OrderInfo, CircleStats and
 * CircleEntry.
 */
package com.bm.api.service;

import com.bm.api.model.CircleEntry;
import com.bm.api.model.CircleStats;
import com.bm.api.model.OrderDetail;
import com.bm.api.model.OrderInfo;
import com.bm.api.model.UserProfile;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface MessageApi {
    Observable<CogUniResult<UserProfile>> getNotices();

    Observable<CogUniResult<OrderDetail>> getMessages(Page page);

    Observable<CogUniResult<CircleStats>> getMessagesByType(String type, Page page);

    Observable<CogUniResult<OrderInfo>> getUnreadCount();

    Observable<CogUniResult<CircleEntry>> getSystemMessages(Page page);

    Observable<CogUniResult<CircleStats>> getReadMessages(String messageId, Page page);

    Observable<CogUniResult<CircleStats>> getSentMessages(String messageId, Page page);

    Observable<CogUniResult<CircleEntry>> getMessageDetail(String messageId, Page page);

    Observable<CogUniResult<OrderInfo>> getPendingMessages(String messageId, Page page);

}
