/*
 * Holds the single date pattern used for server date strings.
 */
package ai.fw.libcoremodel.utils;

/**
 * 服务端日期字符串的格式
 */
public class DateFormatUtils {

    private DateFormatUtils() {
    }

    /**
     * 日期格式，例如生日 "1990-05-20"。
     */
    public static String getDatePattern() {
        return "yyyy-MM-dd";
    }
}
