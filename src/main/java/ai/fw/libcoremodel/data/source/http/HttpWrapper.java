/*
 * Wraps each server endpoint in a static method that builds the request body, hands it to a lazily
 * built Retrofit service and passes the resulting Observable through request(). getClient() and
 * api() each build their object once under a lock on the class, and api() builds on getClient()
 * and getBaseUrl(), so every endpoint shares one client and one token interceptor. request() first
 * rewrites transport failures with toError() and then checks the envelope's code, so both kinds of
 * failure reach the subscriber as an Exception with a readable message. Request bodies are plain
 * maps made by body(), which drops null values.
 */
package ai.fw.libcoremodel.data.source.http;

import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.FaceBean;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.libcoremodel.entity.LikeAction;
import ai.fw.libcoremodel.entity.LoginBean;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.entity.VersionBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.response.ActiveResponse;
import ai.fw.libcoremodel.response.BaseResponse;
import ai.fw.libcoremodel.response.ListResponse;
import ai.fw.libcoremodel.response.MusicCategoryResponse;
import ai.fw.libcoremodel.response.OrderConfirmResponse;
import ai.fw.libcoremodel.response.PageDetail;
import ai.fw.libcoremodel.response.VipResponse;
import ai.fw.libcoremodel.response.WxPayResponse;
import ai.fw.oneiromancy.R;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every call to the server. Each returns an Observable that runs on the io scheduler and emits
 * the server's reply once. A failed request, or a reply whose code is not success, reaches the
 * error consumer as a Throwable whose message is the server's message. The login token goes with
 * each request in the Authorization header.
 */
public class HttpWrapper {
    /**
     * One Gson instance serves both the Retrofit converter and toError()'s parsing of error
     * bodies, so both read the envelope with the same settings.
     */
    private static final Gson GSON = new Gson();
    /**
     * volatile lets the double-checked locking in api() and getClient() publish a fully built
     * object; without it another thread could see a non-null reference before construction had
     * finished.
     */
    private static volatile ApiService sApiService;
    private static volatile OkHttpClient sClient;

    private HttpWrapper() {
    }

    /**
     * The client shared by the REST calls and the event stream: it adds the token of the logged-in
     * user to each request.
     */
    public static OkHttpClient getClient() {
        // The first check, without the lock, keeps the common path lock-free. The second check,
        // inside the lock, stops two threads that both saw null from building two clients.
        if (sClient == null) {
            synchronized (HttpWrapper.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                Request.Builder builder = chain.request().newBuilder();
                                // The token is read on each request rather than when the client is
                                // built, so a login or logout takes effect on the next call
                                // without rebuilding the client.
                                String token = SystemStateJudge.getToken();
                                // A null or empty token sends the request with no Authorization
                                // header at all, as happens before login.
                                if (!TextUtils.isEmpty(token)) {
                                    builder.header("Authorization", "Bearer " + token);
                                }
                                return chain.proceed(builder.build());
                            })
                            .build();
                }
            }
        }
        return sClient;
    }

    /**
     * The server address, the string resource api_base_url.
     */
    public static String getBaseUrl() {
        // api() reads this only once, when it builds the service, so the address is fixed for the
        // service from then on.
        return Utils.getApp().getString(R.string.api_base_url);
    }

    /**
     * Builds the service on the first endpoint call, using the shared client, the Gson converter
     * and the RxJava 3 call adapter, which lets the interface methods return Observable.
     */
    private static ApiService api() {
        if (sApiService == null) {
            synchronized (HttpWrapper.class) {
                if (sApiService == null) {
                    sApiService = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .client(getClient())
                            .addConverterFactory(GsonConverterFactory.create(GSON))
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return sApiService;
    }

    /**
     * Runs the call on the io scheduler and turns an HTTP failure or a refused reply into an error
     * carrying the server's message.
     */
    private static <T extends BaseResponse<?>> Observable<T> request(Observable<T> call) {
        // onErrorResumeNext comes before map, so only failures of the call itself go through
        // toError(). The Exception thrown by map for a refused reply already carries the server
        // message and passes straight to the subscriber.
        return call
                .onErrorResumeNext(throwable -> Observable.error(toError(throwable)))
                .map(response -> {
                    // For example, a reply with a non-success code and msg "invalid code" becomes
                    // an error whose message is "invalid code". A null msg gives an Exception
                    // whose message is null.
                    if (response.getCode() != BaseResponse.SUCCESS) {
                        throw new Exception(response.getMsg());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only HttpException, a non-2xx status, is rewritten. Any other throwable, such as a timeout
     * or a connection IOException, passes through unchanged.
     */
    private static Throwable toError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Starts from the HTTP status text, such as "Not Found" for a 404, and replaces it
            // only when the error body parses as an envelope with a non-empty msg.
            String message = httpException.message();
            try {
                okhttp3.ResponseBody body = httpException.response() != null ? httpException.response().errorBody() : null;
                if (body != null) {
                    // string() reads and consumes the error body, so it can be read only once.
                    BaseResponse<?> response = GSON.fromJson(body.string(), BaseResponse.class);
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        message = response.getMsg();
                    }
                }
            } catch (Exception ignored) {
                // not an envelope: keep the HTTP status text
            }
            // The HttpException is kept as the cause, so the status code can still be reached
            // through getCause().
            return new Exception(message, throwable);
        }
        return throwable;
    }

    /**
     * Turns alternating key and value arguments into a body map. A pair whose value is null is
     * left out, so the server never receives that field: body("phone", "138", "code", null) gives
     * {phone=138}. With an odd count the trailing key is ignored, and a key that is not a String
     * fails with ClassCastException.
     */
    private static Map<String, Object> body(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * 获取登录验证码
     */
    public static Observable<BaseResponse<Object>> getLoginVerificationCode(String phone) {
        // Uses the same sendSmsCode endpoint as getBindPhoneVerificationCode; only the scene
        // value, "login" here, tells the two requests apart.
        return request(api().sendSmsCode(body("phone", phone, "scene", "login")));
    }

    /**
     * 手机号+验证码登录，返回 token 和用户信息
     */
    public static Observable<BaseResponse<LoginBean>> login(String phone, String code) {
        return request(api().login(body("phone", phone, "code", code)));
    }

    public static Observable<BaseResponse<UserBean>> getUserInfo() {
        return request(api().getUserInfo());
    }

    /**
     * 修改用户资料，null（性别为 0）的项保持不变
     */
    public static Observable<BaseResponse<Object>> updateUserInfo(String nickname, int sex, String birthday) {
        // A sex of 0 maps to null, and body() drops nulls, so updateUserInfo("nick", 0, null)
        // sends only {nickname=nick}.
        return request(api().updateUserInfo(body("nickname", nickname, "sex", sex == 0 ? null : sex, "birthday", birthday)));
    }

    /**
     * 获取换绑手机验证码
     */
    public static Observable<BaseResponse<Object>> getBindPhoneVerificationCode(String phone) {
        // The scene value "bind" separates this from the login code request, which uses the same
        // endpoint.
        return request(api().sendSmsCode(body("phone", phone, "scene", "bind")));
    }

    public static Observable<BaseResponse<Object>> bindingPhone(String phone, String code) {
        return request(api().bindingPhone(body("phone", phone, "code", code)));
    }

    /**
     * 注销账号
     */
    public static Observable<BaseResponse<Object>> accountDel() {
        return request(api().accountDel());
    }

    /**
     * 梦境情绪列表
     */
    public static Observable<BaseResponse<List<FaceBean>>> getDreamFace() {
        return request(api().getDreamFace());
    }

    /**
     * 解梦角色列表
     */
    public static Observable<BaseResponse<List<CharacterBean>>> getDreamRobot() {
        return request(api().getDreamRobot());
    }

    /**
     * 新增梦境，返回新的梦境记录
     */
    public static Observable<BaseResponse<DreamDetail>> addDream(DreamContent dreamContent) {
        return request(api().addDream(dreamContent));
    }

    public static Observable<BaseResponse<DreamDetail>> getDreamDetails(int recordId) {
        return request(api().getDreamDetails(recordId));
    }

    /**
     * 梦境日记分页，页码从 1 开始
     */
    public static Observable<BaseResponse<PageDetail<DreamDetail>>> getDreamRecord(int page, int size) {
        return request(api().getDreamRecord(page, size));
    }

    /**
     * 开始（或重新）解析梦境
     */
    public static Observable<BaseResponse<Object>> dreamAnalysis(int recordId, int infoId) {
        // recordId goes to the service method as its own argument, while infoId travels in the
        // body as info_id.
        return request(api().dreamAnalysis(recordId, body("info_id", infoId)));
    }

    /**
     * 换一个角色重新解析
     */
    public static Observable<BaseResponse<DreamDetail>> dreamResetAnalysis(int recordId, int robotId) {
        return request(api().dreamResetAnalysis(recordId, body("robot_id", robotId)));
    }

    /**
     * 合并两个梦境，recordIds 形如 "12,34"
     */
    public static Observable<BaseResponse<DreamDetail>> dreamMerge(String recordIds) {
        return request(api().dreamMerge(body("record_ids", recordIds)));
    }

    /**
     * 现实反馈
     */
    public static Observable<BaseResponse<Object>> dreamFeedback(int recordId, int infoId, String reason) {
        return request(api().dreamFeedback(recordId, body("info_id", infoId, "reason", reason)));
    }

    /**
     * 可生成的音乐风格
     */
    public static Observable<ListResponse<MusicStyle>> getMusicStyle() {
        return request(api().getMusicStyle());
    }

    /**
     * 为梦境生成音乐
     */
    public static Observable<BaseResponse<Object>> createMusic(MusicGenerateRequest request) {
        // The record id is passed to the service on its own as well as inside the request body.
        return request(api().createMusic(request.getRecord_id(), request));
    }

    /**
     * 活跃日期，type 为 "month" 时按年月查询
     */
    public static Observable<ActiveResponse> getActiveData(String type, int year, int month) {
        return request(api().getActiveData(type, year, month));
    }

    /**
     * 放松音乐分页
     */
    public static Observable<BaseResponse<PageDetail<MusicBean>>> getMusic(int page, int size) {
        return request(api().getMusic(page, size));
    }

    /**
     * 音乐库分类
     */
    public static Observable<MusicCategoryResponse> getMusicCategory() {
        return request(api().getMusicCategory());
    }

    /**
     * 分类下的歌曲分页
     */
    public static Observable<BaseResponse<PageDetail<MusicInfo>>> getCategoryMusicList(int styleId, int page, int size) {
        return request(api().getCategoryMusicList(styleId, page, size));
    }

    /**
     * 收藏 / 取消收藏
     */
    public static Observable<BaseResponse<Object>> musicStar(int musicId, LikeAction action) {
        // name() sends the constant's name, "LIKE" or "UNLIKE".
        return request(api().musicStar(musicId, body("action", action.name())));
    }

    /**
     * 勋章列表
     */
    public static Observable<ListResponse<Honor>> getHonors() {
        return request(api().getHonors());
    }

    /**
     * 记录一次呼吸练习，time 为秒数
     */
    public static Observable<BaseResponse<Object>> addBreatheRecord(int time) {
        return request(api().addBreatheRecord(body("time", time)));
    }

    /**
     * 会员套餐
     */
    public static Observable<VipResponse> goods() {
        return request(api().goods());
    }

    /**
     * 创建微信支付订单
     */
    public static Observable<WxPayResponse> payWx(int goodsId, String currentPrice, int memberType) {
        // currentPrice is sent as the text it was given, not as a number.
        return request(api().payWx(body("goods_id", goodsId, "current_price", currentPrice, "member_type", memberType)));
    }

    /**
     * 查询订单是否已支付
     */
    public static Observable<OrderConfirmResponse> orderPayConfirm(String orderNo) {
        return request(api().orderPayConfirm(orderNo));
    }

    /**
     * 意见反馈
     */
    public static Observable<BaseResponse<Object>> feedbackSubmit(String contact, String content) {
        return request(api().feedbackSubmit(body("contact", contact, "content", content)));
    }

    /**
     * 最新版本
     */
    public static Observable<VersionBean> versionCheck() {
        // Unwraps the envelope so subscribers receive the VersionBean itself. RxJava 3 does not
        // allow null items, so a reply with no detail ends the stream with a NullPointerException
        // instead of emitting one.
        return request(api().versionCheck("android")).map(BaseResponse::getDetail);
    }
}
