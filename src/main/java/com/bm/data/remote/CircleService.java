/*
 * Implements CircleApi over the doctor-circle data source. Every method creates a new data source
 * from DataSourceFactory, forwards its arguments to one data-source call, and returns that
 * Observable. Three read methods convert the payload through one of the three converter fields,
 * each wrapped in a UniResultMapper and a Func1 adapter. The other methods return the data
 * source's result unchanged. Only getCircleDetails asks the factory for a data source with true;
 * every other method passes false.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.Comment;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.CommentConverter;
import com.bm.data.mapper.DoctorCircleConverter;
import com.bm.data.mapper.WeiboUserConverter;
import com.bm.api.service.CircleApi;
import com.bm.api.model.CircleDetail;
import com.bm.api.model.CircleMemberList;
import com.bm.api.model.TransferRecord;
import com.bm.callback.ProgressListener;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CircleService implements CircleApi {

    /**
     * Turns DoctorCircle entities into CircleMemberList, shared by getCircleDetails and
     * getCircleList.
     */
    @Bean(DoctorCircleConverter.class)
    protected Mapper<DoctorCircle, CircleMemberList> circleRepo;

    /**
     * Turns Comment entities into CircleDetail for getCircleMembers.
     */
    @Bean(CommentConverter.class)
    protected Mapper<Comment, CircleDetail> commentRepo;

    /**
     * Turns WeiboUserEntity into TransferRecord for getCircleRecords.
     */
    @Bean(WeiboUserConverter.class)
    protected Mapper<WeiboUserEntity, TransferRecord> attentionRepo;

    @Override
    public Observable<UniResult<CircleMemberList>> getCircleDetails(String user, Page page) {
        // Calls page with user and page, then converts each result through circleRepo via
        // CircleMapper.
        return DataSourceFactory.createDoctorCircleDataSource(true)
                .page(user, page)
                .map(CircleMapper.create(new UniResultMapper<>(circleRepo)));
    }

    @Override
    public Observable<UniResult<String>> uploadCircleFiles(String fileName, String[] filePath, ProgressListener... progressListener) {
        // Passes the file path array and the varargs listeners straight to upload; the
        // UniResult<String> is returned without conversion.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .upload(fileName, filePath, progressListener);
    }

    @Override
    public Observable<UniResult<Object>> updateCircle(String fileName, String filePath, String headImageUrl) {
        // Forwards the three strings in the same order to save.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .save(fileName, filePath, headImageUrl);
    }

    @Override
    public Observable<UniResult<CircleDetail>> getCircleMembers(String user, int page, Page rows) {
        // Arguments go to comments in order (user, page, rows), and the payload is converted
        // through commentRepo.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .comments(user, page, rows)
                .map(CommentMapper.create(new UniResultMapper<>(commentRepo)));
    }

    @Override
    public Observable<UniResult<Object>> createCircle(String title, String user, String address, String doctor) {
        // Calls publishComment with the four strings in the order received.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .publishComment(title, user, address, doctor);
    }

    @Override
    public Observable<UniResult<Object>> joinCircle(String doctor, String user) {
        // Forwards to attend with doctor first, then user.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .attend(doctor, user);
    }

    @Override
    public Observable<UniResult<Object>> quitCircle(String doctor, String user) {
        // Forwards to disregard with doctor first, then user.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .disregard(doctor, user);
    }

    @Override
    public Observable<UniResult<Object>> inviteMember(String appQRCode, String plateNumber) {
        // Forwards both strings in order to attentionState.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .attentionState(appQRCode, plateNumber);
    }

    @Override
    public Observable<UniResult<CircleMemberList>> getCircleList(String appQRCode, Page plateNumber) {
        // Uses the same circleRepo converter as getCircleDetails, but goes through themeOfUser,
        // ThemeMapper and a data source created with false.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .themeOfUser(appQRCode, plateNumber)
                .map(ThemeMapper.create(new UniResultMapper<>(circleRepo)));
    }

    @Override
    public Observable<UniResult<TransferRecord>> getCircleRecords(String user, int doctor, Page plateNumber) {
        // Calls attentionDoctors with user, the int doctor and the Page, then converts the result
        // through attentionRepo.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .attentionDoctors(user, doctor, plateNumber)
                .map(AttentionDoctorMapper.create(new UniResultMapper<>(attentionRepo)));
    }

    @Override
    public Observable<UniResultSingleData<CircleInfo>> getCircle(String circleId) {
        // No converter is applied, so callers get CircleInfo exactly as the data source produced
        // it.
        return DataSourceFactory.createDoctorCircleDataSource(false).circleInfo(circleId);
    }

    @Override
    public Observable<UniResult<Object>> deleteCircle(String circleId) {
        // Forwards circleId to deleteTheme.
        return DataSourceFactory.createDoctorCircleDataSource(false)
                .deleteTheme(circleId);
    }
}
