/*
 * Declares the Retrofit calls for the online study content service. Every call is a POST to the
 * root path with all arguments as query parameters, and the act parameter selects the server
 * action. Calls with the same parameter shape therefore differ only in their Java name and result
 * type. Results arrive wrapped in CogUniResult, not in the UniResult used by the rpc-style APIs.
 */
package com.bm.data.datasource.onlinestudy;

import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ConferenceHeaderItemNew;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.DrugItemNew;
import com.bm.data.entity.GuideItem;
import com.bm.data.entity.VideoItem;

import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface OnlineStudyApi {

    /**
     * Takes only the action name, with no paging or category filter.
     */
    @POST("/")
    Observable<CogUniResult<ConferenceHeaderItemNew>> fetchConferenceHeader(
            @Query("act") String act
    );

    /**
     * Filters drug categories by channel and parent id rather than by cateIds and paging.
     */
    @POST("/")
    Observable<CogUniResult<DrugItemNew>> fetchDrugType(
            @Query("act") String act,
            @Query("ChannelId") String channelId,
            @Query("ParentId") String parentId);

    /**
     * pageNum and pageSize are strings, so callers format the numbers themselves, for example "1"
     * and "10".
     */
    @POST("/")
    Observable<CogUniResult<ConferenceItem>> fetchConferenceFirst(
            @Query("act") String act,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * Same parameters as fetchConferenceTwo and fetchSpecialistInterview, but the reply is parsed
     * into GuideItem.
     */
    @POST("/")
    Observable<CogUniResult<GuideItem>> fetchGuide(
            @Query("act") String act,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );

    /**
     * Same query shape as fetchConferenceFirst, and only the result type DrugItemNew differs.
     */
    @POST("/")
    Observable<CogUniResult<DrugItemNew>> fetchDrugDetail(
            @Query("act") String act,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * 重大会议学术活动
     */
    @POST("/")
    Observable<CogUniResult<ConferenceItem>> fetchConferenceTwo(
            @Query("act") String act,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );

    /**
     * 专业人士访谈
     */
    @POST("/")
    Observable<CogUniResult<ConferenceItem>> fetchSpecialistInterview(
            @Query("act") String act,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );

    /**
     * 热门讲堂
     *
     * @param act       接口动作
     * @param typesId   视频类型
     * @param cateIds   分类id
     * @param pageNum   页码
     * @param pageSize  页大小
     */
    @POST("/")
    Observable<CogUniResult<VideoItem>> fetchHotVideo(
            @Query("act") String act,
            @Query("typesId") String typesId,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );


    /**
     * Identical parameters and result type to fetchHotVideo, so the two are told apart only by the
     * act value the caller passes.
     */
    @POST("/")
    Observable<CogUniResult<VideoItem>> fetchVideo(
            @Query("act") String act,
            @Query("typesId") String typesId,
            @Query("cateIds") String cateIds,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
}
