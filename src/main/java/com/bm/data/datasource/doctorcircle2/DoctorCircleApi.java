/*
 * Declares the Retrofit calls for a doctors' circle: feeds, comments, topics, follow relations,
 * counts and file upload. Apart from uploadFiles, each call uses the custom "rpc" HTTP verb on an
 * app path, with the "_method" header naming the server routine and arguments sent as query
 * parameters. Several calls take a whole Map as one query parameter ("value", "values" or
 * "where"), which DoctorCircleWebDataSource fills with JsonMap instances. Paged calls take a page
 * and pageSize pair copied from a Page object.
 */
package com.bm.data.datasource.doctorcircle2;

import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.Comment;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.network.ProgressRequestBody;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

public interface DoctorCircleApi {

    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:friendsZone")
    Observable<UniResult<DoctorCircle>> getFriendsZone(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    @HTTP(method = "rpc", path = "/app/comment")
    @Headers("_method:getAllByID")
    Observable<UniResult<Comment>> getComments(
            @Query("tid") String tid,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * The only plain multipart POST; u_id is its own part and each map entry becomes one more
     * part. The Object key type lets the caller pass an IdentityHashMap of wrapped keys, so
     * several file parts can share one part name.
     */
    @Multipart
    @POST("/sysplan/blogfile")
    Observable<UniResult<String>> uploadFiles(
            @Part("u_id") String uid,
            @PartMap Map<Object, ProgressRequestBody> params);

    @HTTP(method = "rpc", path = "/app/topic")
    @Headers("_method:publish")
    Observable<UniResult<Object>> publishTopic(
            @Query("value") Map<Object, Object> params);

    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:topicCenterCount")
    Observable<UniResultSingleData<CircleInfo>> getTopicCenterCount(
            @Query("uid") String uid);

    /**
     * Uses the same getAllByID routine name as getComments; only the path, /app/topic versus
     * /app/comment, tells them apart.
     */
    @HTTP(method = "rpc", path = "/app/topic")
    @Headers("_method:getAllByID")
    Observable<UniResult<DoctorCircle>> getTopics(
            @Query("uid") String uid,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    @HTTP(method = "rpc", path = "/app/attention")
    @Headers("_method:attentioned")
    Observable<UniResult<WeiboUserEntity>> getAttentionedUsers(
            @Query("uid") String uid,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * The user id travels as its own query parameter, while the other party goes inside the where
     * map.
     */
    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:attentionMore")
    Observable<UniResult<Object>> getMoreAttention(
            @Query("uid") String uid,
            @Query("where") Map<Object, Object> where);

    /**
     * The map goes under the plural "values" key, unlike publishTopic's "value".
     */
    @HTTP(method = "rpc", path = "/app/comment")
    @Headers("_method:reply")
    Observable<UniResult<Object>> replyComment(
            @Query("values") Map<Object, Object> data);

    @HTTP(method = "rpc", path = "/app/topic")
    @Headers("_method:removeByID")
    Observable<UniResult<Object>> deleteTopic(
            @Query("tid") String topicId);

    /**
     * searchAttention and cancelAttention receive the same two-key map from
     * DoctorCircleWebDataSource; only the _method header differs.
     */
    @HTTP(method = "rpc", path = "/app/attention")
    @Headers("_method:searchResultSet")
    Observable<UniResult<Object>> searchAttention(
            @Query("where") Map<Object, Object> otherUidAndMyUid);

    @HTTP(method = "rpc", path = "/app/attention")
    @Headers("_method:unaAttention")
    Observable<UniResult<Object>> cancelAttention(
            @Query("where") Map<Object, Object> otherUidAndMyUid);

}
