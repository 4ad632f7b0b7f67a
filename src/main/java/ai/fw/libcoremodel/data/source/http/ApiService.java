/*
 * Declares the server's HTTP endpoints as Retrofit methods, each returning an RxJava Observable of
 * the parsed reply; nothing is sent until that Observable is subscribed. Paths are relative to the
 * base URL of the Retrofit instance that builds this interface. Braced segments are filled from
 * @Path arguments, @Query arguments become URL parameters and @Body maps or objects are serialized
 * as the request body. Most methods return a BaseResponse directly, and the rest return their own
 * response classes. The interface is package-private, so only code in this package can build it.
 */
package ai.fw.libcoremodel.data.source.http;

import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.FaceBean;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.libcoremodel.entity.LoginBean;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.entity.VersionBean;
import ai.fw.libcoremodel.response.ActiveResponse;
import ai.fw.libcoremodel.response.BaseResponse;
import ai.fw.libcoremodel.response.ListResponse;
import ai.fw.libcoremodel.response.MusicCategoryResponse;
import ai.fw.libcoremodel.response.OrderConfirmResponse;
import ai.fw.libcoremodel.response.PageDetail;
import ai.fw.libcoremodel.response.VipResponse;
import ai.fw.libcoremodel.response.WxPayResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's REST interface. Every reply is a {@link BaseResponse} envelope.
 */
interface ApiService {

    @POST("api/v1/sms/code")
    Observable<BaseResponse<Object>> sendSmsCode(@Body Map<String, Object> body);

    @POST("api/v1/auth/login")
    Observable<BaseResponse<LoginBean>> login(@Body Map<String, Object> body);

    @GET("api/v1/user")
    Observable<BaseResponse<UserBean>> getUserInfo();

    @POST("api/v1/user/profile")
    Observable<BaseResponse<Object>> updateUserInfo(@Body Map<String, Object> body);

    @POST("api/v1/user/phone")
    Observable<BaseResponse<Object>> bindingPhone(@Body Map<String, Object> body);

    @DELETE("api/v1/user")
    Observable<BaseResponse<Object>> accountDel();

    @GET("api/v1/dream/emotions")
    Observable<BaseResponse<List<FaceBean>>> getDreamFace();

    @GET("api/v1/dream/robots")
    Observable<BaseResponse<List<CharacterBean>>> getDreamRobot();

    @POST("api/v1/dreams")
    Observable<BaseResponse<DreamDetail>> addDream(@Body DreamContent body);

    /**
     * record_id is an int that Retrofit writes into the path, e.g. 42 becomes api/v1/dreams/42.
     */
    @GET("api/v1/dreams/{record_id}")
    Observable<BaseResponse<DreamDetail>> getDreamDetails(@Path("record_id") int recordId);

    /**
     * page and size go on the query string, e.g. page 1 and size 20 give
     * api/v1/dreams?page=1&size=20; the reply wraps a PageDetail of DreamDetail.
     */
    @GET("api/v1/dreams")
    Observable<BaseResponse<PageDetail<DreamDetail>>> getDreamRecord(@Query("page") int page, @Query("size") int size);

    /**
     * Unlike reanalysis below, this reply carries an untyped Object payload rather than a
     * DreamDetail.
     */
    @POST("api/v1/dreams/{record_id}/analysis")
    Observable<BaseResponse<Object>> dreamAnalysis(@Path("record_id") int recordId, @Body Map<String, Object> body);

    @POST("api/v1/dreams/{record_id}/reanalysis")
    Observable<BaseResponse<DreamDetail>> dreamResetAnalysis(@Path("record_id") int recordId, @Body Map<String, Object> body);

    @POST("api/v1/dreams/merge")
    Observable<BaseResponse<DreamDetail>> dreamMerge(@Body Map<String, Object> body);

    @POST("api/v1/dreams/{record_id}/feedback")
    Observable<BaseResponse<Object>> dreamFeedback(@Path("record_id") int recordId, @Body Map<String, Object> body);

    /**
     * Returns a ListResponse, not a BaseResponse of a list.
     */
    @GET("api/v1/music/gen-styles")
    Observable<ListResponse<MusicStyle>> getMusicStyle();

    /**
     * The body is a MusicGenerateRequest object, serialized by the converter rather than passed as
     * a map.
     */
    @POST("api/v1/dreams/{record_id}/music")
    Observable<BaseResponse<Object>> createMusic(@Path("record_id") int recordId, @Body MusicGenerateRequest body);

    /**
     * type is sent as text and year and month as integers; the reply is ActiveResponse itself,
     * with no generic payload.
     */
    @GET("api/v1/active-days")
    Observable<ActiveResponse> getActiveData(@Query("type") String type, @Query("year") int year, @Query("month") int month);

    @GET("api/v1/relax/music")
    Observable<BaseResponse<PageDetail<MusicBean>>> getMusic(@Query("page") int page, @Query("size") int size);

    @GET("api/v1/music/categories")
    Observable<MusicCategoryResponse> getMusicCategory();

    /**
     * style_id fills the path while page and size go on the query string.
     */
    @GET("api/v1/music/categories/{style_id}/songs")
    Observable<BaseResponse<PageDetail<MusicInfo>>> getCategoryMusicList(@Path("style_id") int styleId, @Query("page") int page, @Query("size") int size);

    @POST("api/v1/music/{music_id}/star")
    Observable<BaseResponse<Object>> musicStar(@Path("music_id") int musicId, @Body Map<String, Object> body);

    @GET("api/v1/honors")
    Observable<ListResponse<Honor>> getHonors();

    @POST("api/v1/breathe/records")
    Observable<BaseResponse<Object>> addBreatheRecord(@Body Map<String, Object> body);

    @GET("api/v1/vip/goods")
    Observable<VipResponse> goods();

    @POST("api/v1/pay/wechat/orders")
    Observable<WxPayResponse> payWx(@Body Map<String, Object> body);

    /**
     * order_no is a String, so Retrofit URL-encodes it into the path segment.
     */
    @GET("api/v1/pay/orders/{order_no}")
    Observable<OrderConfirmResponse> orderPayConfirm(@Path("order_no") String orderNo);

    @POST("api/v1/feedback")
    Observable<BaseResponse<Object>> feedbackSubmit(@Body Map<String, Object> body);

    /**
     * platform becomes a query parameter, e.g. platform=android gives
     * api/v1/app/version?platform=android.
     */
    @GET("api/v1/app/version")
    Observable<BaseResponse<VersionBean>> versionCheck(@Query("platform") String platform);
}
