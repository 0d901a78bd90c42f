/*
 * Declares the online-study queries for conferences, drugs, interviews, videos and guides, each
 * returning an rx Observable of CogUniResult instead of UniResult. Every pageNo and pageSize
 * parameter is a String. VideoItem, returned by listVideo and listHotVideo, is the type
 * VideoMapper converts.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ConferenceHeaderItemNew;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.DrugItemNew;
import com.bm.data.entity.GuideItem;
import com.bm.data.entity.VideoItem;

import rx.Observable;

public interface IOnlineStudyDataSource extends DontProguard {

    /**
     * Takes only a sort value, with no keyword or paging.
     */
    Observable<CogUniResult<ConferenceHeaderItemNew>> listConferenceFirstHeader(String sort);

    Observable<CogUniResult<ConferenceItem>> listConferenceFirst(String sort, String  keyword, String pageNo, String pageSize);

    Observable<CogUniResult<ConferenceItem>> listConferenceTwo(String sort, String type, String keyword, String pageNo, String pageSize);

    Observable<CogUniResult<DrugItemNew>> listDrugType(String sort, String pageNo, String pageSize);

    Observable<CogUniResult<DrugItemNew>> listDrugDetail(String sort, String titlename, String pageNo, String pageSize);

    Observable<CogUniResult<ConferenceItem>> listSpecialistInterview(String sort, String  keyword, String type, String pageNo, String pageSize);

    /**
     * Takes pageSize but no page number, as do listHotVideo and listGuide.
     */
    Observable<CogUniResult<VideoItem>> listVideo(String sort, String type, String lable, String kewword, String pageSize);

    Observable<CogUniResult<VideoItem>> listHotVideo(String sort, String type, String lable, String kewword, String pageSize);

    Observable<CogUniResult<GuideItem>> listGuide(String sort, String sortStr, String kewword, String lable, String pageSize);
}
