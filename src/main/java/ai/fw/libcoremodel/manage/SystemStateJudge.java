package ai.fw.libcoremodel.manage;

import ai.fw.libcoremodel.entity.UserBean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 应用状态（隐私协议、登录凭证、当前用户、提示标记），保存在 SharedPreferences 中。
 * The user is kept as Gson JSON and cached in memory after the first read, so every caller of
 * getUser gets the same instance until setUser or exitLogin replaces it.
 */
public class SystemStateJudge {

    private static final String SP_NAME = "system_state";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_USER = "user_info";
    private static final String KEY_HINT = "hint";

    /**
     * 内存中的用户缓存。A change made on it (e.g. setSex) lasts for the process; only setUser
     * writes it to storage.
     */
    private static UserBean sUser;

    private SystemStateJudge() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * 是否已同意隐私协议
     */
    public static boolean hasAgreePrivacyAgreement() {
        return sp().getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setAgreePrivacyAgreement(boolean agree) {
        sp().put(KEY_AGREE_PRIVACY, agree);
    }

    /**
     * 登录凭证，由登录成功后保存，网络请求时读取。
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().put(KEY_TOKEN, token);
    }

    /**
     * Logged in means a login token is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 当前用户，未保存时返回 null。
     */
    public static UserBean getUser() {
        if (sUser == null) {
            String json = sp().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                sUser = GsonUtils.fromJson(json, UserBean.class);
            }
        }
        return sUser;
    }

    /**
     * Stores the user and makes it the cached one. A null user is ignored, so the stored user is
     * only cleared by exitLogin.
     */
    public static void setUser(UserBean user) {
        if (user == null) {
            return;
        }
        sUser = user;
        sp().put(KEY_USER, GsonUtils.toJson(user));
    }

    /**
     * 提示弹窗已确认
     */
    public static void setHint(boolean hint) {
        sp().put(KEY_HINT, hint);
    }

    /**
     * 退出登录：清除登录凭证和用户信息，隐私协议的同意保留。
     */
    public static void exitLogin() {
        sUser = null;
        sp().remove(KEY_TOKEN);
        sp().remove(KEY_USER);
    }
}
