/*
 * Implements the online study data source by forwarding each call, argument for argument, to the
 * matching OnlineStudyApi method. The Retrofit instance is built for API_HOST rather than being
 * the default one used by the other data sources. Each method asks RetrofitManager for that
 * instance and creates a new proxy per call. It then returns the Observable without subscribing,
 * so the request runs only when the caller subscribes. No state is held apart from the host
 * constant.
 */
package com.bm.data.datasource.onlinestudy;

import com.bm.data.datasource.IOnlineStudyDataSource;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ConferenceHeaderItemNew;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.DrugItemNew;
import com.bm.data.entity.GuideItem;
import com.bm.data.entity.VideoItem;
import com.bm.network.RetrofitManager;

import rx.Observable;

public class OnlineStudyDataSourceImpl implements IOnlineStudyDataSource {

    /**
     * Base URL handed to RetrofitManager.httpRetrofit on every call, so changing it moves all
     * online study requests to another host.
     */
    public static final String API_HOST = "http://api.learning.example";

    @Override
    public Observable<CogUniResult<GuideItem>> listGuide(String act, String cateIds, String pageNum, String pageSize, String type) {

        // Guide lists carry a type filter on top of category and paging.
        Observable<CogUniResult<GuideItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchGuide(act, cateIds, pageNum, pageSize, type);

        return observable;
    }

    @Override
    public Observable<CogUniResult<ConferenceItem>> listConferenceTwo(String act, String cateIds, String pageNum, String pageSize, String type) {

        // Uses the guide query shape but parses the reply into ConferenceItem.
        Observable<CogUniResult<ConferenceItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchConferenceTwo(act, cateIds, pageNum, pageSize, type);

        return observable;
    }

    @Override
    public Observable<CogUniResult<ConferenceItem>> listConferenceFirst(String act, String cateIds, String pageNum, String pageSize) {

        // No type filter here, unlike listConferenceTwo.
        Observable<CogUniResult<ConferenceItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchConferenceFirst(act, cateIds, pageNum, pageSize);

        return observable;
    }

    @Override
    public Observable<CogUniResult<ConferenceHeaderItemNew>> listConferenceFirstHeader(String act) {

        Observable<CogUniResult<ConferenceHeaderItemNew>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchConferenceHeader(act);

        return observable;
    }

    @Override
    public Observable<CogUniResult<ConferenceItem>> listSpecialistInterview(String act, String cateIds, String pageNum, String pageSize, String type) {

        // Shares ConferenceItem and the five-parameter shape with listConferenceTwo, so only the
        // values the caller passes, above all act, tell the two requests apart.
        Observable<CogUniResult<ConferenceItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchSpecialistInterview(act, cateIds, pageNum, pageSize, type);

        return observable;
    }

    @Override
    public Observable<CogUniResult<VideoItem>> listHotVideo(String act, String typesId, String cateIds, String pageNum, String pageSize) {

        // typesId comes before cateIds here, matching fetchHotVideo. Both are strings, so swapping
        // them compiles but sends the wrong filters.
        Observable<CogUniResult<VideoItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchHotVideo(act, typesId, cateIds, pageNum, pageSize);

        return observable;

    }

    @Override
    public Observable<CogUniResult<VideoItem>> listVideo(String act, String typesId, String cateIds, String pageNum, String pageSize) {

        // Sends the same query fields as listHotVideo, so only the act value can distinguish the
        // two requests at the server.
        Observable<CogUniResult<VideoItem>> observable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchVideo(act, typesId, cateIds, pageNum, pageSize);

        return observable;
    }

    @Override
    public Observable<CogUniResult<DrugItemNew>> listDrugType(String act, String channelId, String parentId) {

        // Drug types are filtered by channelId and parentId, not by cateIds.
        Observable<CogUniResult<DrugItemNew>> drugTypeObservable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchDrugType(act, channelId, parentId);

        return drugTypeObservable;
    }

    @Override
    public Observable<CogUniResult<DrugItemNew>> listDrugDetail(String act, String cateIds, String pageNum, String pageSize) {

        // Drug details use category ids with paging and return the same DrugItemNew type as
        // listDrugType.
        Observable<CogUniResult<DrugItemNew>> drugDetailObservable = RetrofitManager
                .httpRetrofit(API_HOST)
                .create(OnlineStudyApi.class)
                .fetchDrugDetail(act, cateIds, pageNum, pageSize);

        return drugDetailObservable;
    }
}
