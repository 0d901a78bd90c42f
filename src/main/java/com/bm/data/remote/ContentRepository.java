/*
 * Implements MessageApi by fetching paged content listings and converting each response into API
 * models. Every method asks DataSourceFactory for a fresh online study data source and calls one
 * listing endpoint with a fixed action name and literal arguments. It then maps the emitted
 * CogUniResult through a new CogUniResultMapper wrapped around one of five converter fields. Those
 * fields are filled by AndroidAnnotations bean injection, so the repository must come from its
 * generated bean for them to be set. The conversion step runs only when the returned RxJava
 * Observable emits.
 */
package com.bm.data.remote;

import com.bm.api.model.CircleEntry;
import com.bm.api.model.CircleStats;
import com.bm.api.model.OrderDetail;
import com.bm.api.model.OrderInfo;
import com.bm.api.model.UserProfile;
import com.bm.api.service.MessageApi;
import com.bm.common.mapper.CogUniResultMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ConferenceHeaderItemNew;
import com.bm.data.entity.ConferenceItem;
import com.bm.data.entity.DrugItemNew;
import com.bm.data.entity.GuideItem;
import com.bm.data.entity.VideoItem;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.ConferenceConverter;
import com.bm.data.mapper.ConferenceHeaderConverter;
import com.bm.data.mapper.DrugConverter;
import com.bm.data.mapper.GuideConverter;
import com.bm.data.mapper.VideoMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ContentRepository implements MessageApi {

    @Bean(GuideConverter.class)
    protected Mapper<GuideItem, OrderDetail> guideConverter;

    @Bean(ConferenceConverter.class)
    protected Mapper<ConferenceItem, CircleStats> conferenceConverter;

    @Bean(ConferenceHeaderConverter.class)
    protected Mapper<ConferenceHeaderItemNew, UserProfile> conferenceHeaderConverter;

    @Bean(VideoMapper.class)
    protected Mapper<VideoItem, CircleEntry> videoConverter;

    @Bean(DrugConverter.class)
    protected Mapper<DrugItemNew, OrderInfo> drugConverter;

    @Override
    public Observable<CogUniResult<OrderDetail>> getMessages(Page page) {
        // Page values become strings by concatenation; for example, page 2 with pageSize 20 sends
        // "2" and "20". A null page throws NullPointerException before any data source call.
        return DataSourceFactory.createOnlineStudyDataSource().listGuide("Articlelist", "997,1074,1075", page.page + "", page.pageSize + "", "-1")
                .map(new CogUniResultMapper<>(guideConverter)::map);
    }

    @Override
    public Observable<CogUniResult<CircleStats>> getMessagesByType(String type, Page page) {
        // The caller's type string is passed through unchanged as the second argument, with paging
        // converted the same way as in getMessages.
        return DataSourceFactory.createOnlineStudyDataSource().listConferenceTwo("Articlelist", type, page.page + "", page.pageSize + "", "-1")
                .map(new CogUniResultMapper<>(conferenceConverter)::map);
    }

    @Override
    public Observable<CogUniResult<CircleStats>> getReadMessages(String type, Page page) {
        // Unlike getMessagesByType, this uses the Meetlist action and sends no trailing argument
        // after pageSize, yet both feed results through the same conferenceConverter.
        return DataSourceFactory.createOnlineStudyDataSource().listConferenceFirst("Meetlist", type, page.page + "", page.pageSize + "")
                .map(new CogUniResultMapper<>(conferenceConverter)::map);
    }

    @Override
    public Observable<CogUniResult<UserProfile>> getNotices() {
        // This call takes no page and no arguments besides the fixed action, and its results go
        // through the header converter into UserProfile items.
        return DataSourceFactory.createOnlineStudyDataSource().listConferenceFirstHeader("MeetImgList")
                .map(new CogUniResultMapper<>(conferenceHeaderConverter)::map);
    }

    @Override
    public Observable<CogUniResult<CircleStats>> getSentMessages(String doctorId, Page page) {
        // doctorId fills the final argument position, where getMessages and getMessagesByType pass
        // a literal instead.
        return DataSourceFactory.createOnlineStudyDataSource().listSpecialistInterview("Articlelist", "179", page.page + "", page.pageSize + "", doctorId)
                .map(new CogUniResultMapper<>(conferenceConverter)::map);
    }

    @Override
    public Observable<CogUniResult<CircleEntry>> getSystemMessages(Page page) {
        // Results arrive as video items and become CircleEntry models through videoConverter, the
        // only path in this class that uses that mapper alongside getMessageDetail.
        return DataSourceFactory.createOnlineStudyDataSource().listHotVideo("Videolist", "2", "974,975,976,977,978,979,980,981,982,983,984,993,1073", page.page + "", page.pageSize + "")
                .map(new CogUniResultMapper<>(videoConverter)::map);
    }

    @Override
    public Observable<CogUniResult<CircleEntry>> getMessageDetail(String typeId, Page page) {
        // This follows the same argument layout as getSystemMessages, but the caller's typeId
        // takes the place of the literal list and a different literal precedes it.
        return DataSourceFactory.createOnlineStudyDataSource().listVideo("Videolist", "-1", typeId, page.page + "", page.pageSize + "")
                .map(new CogUniResultMapper<>(videoConverter)::map);
    }

    @Override
    public Observable<CogUniResult<OrderInfo>> getUnreadCount() {
        // All arguments are fixed and there is no paging; results go through drugConverter, as in
        // getPendingMessages.
        return DataSourceFactory.createOnlineStudyDataSource().listDrugType("Cate", "1", "996")
                .map(new CogUniResultMapper<>(drugConverter)::map);
    }

    @Override
    public Observable<CogUniResult<OrderInfo>> getPendingMessages(String typeId, Page page) {
        // typeId is passed as the second argument, and page and pageSize are turned into strings
        // as in getMessages.
        return DataSourceFactory.createOnlineStudyDataSource().listDrugDetail("Articlelist", typeId, page.page + "", page.pageSize + "")
                .map(new CogUniResultMapper<>(drugConverter)::map);
    }
}
