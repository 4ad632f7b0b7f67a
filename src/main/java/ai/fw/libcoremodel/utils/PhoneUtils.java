package ai.fw.libcoremodel.utils;

import android.text.TextUtils;

/**
 * 手机号工具
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 隐藏手机号中间四位，例如 13812345678 → 138****5678。A number shorter than 11 digits is
     * returned unchanged, null as "".
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        int end = phone.length() - 4;
        return phone.substring(0, end - 4) + "****" + phone.substring(end);
    }
}
