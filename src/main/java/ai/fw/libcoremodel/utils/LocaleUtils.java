package ai.fw.libcoremodel.utils;

/**
 * 与地区相关的格式
 */
public class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * 当前地区的日期格式，用于解析和格式化服务端返回的日期（例如活跃日期 "2024-03-08"）。
     * The app serves one region, so this is the server's date pattern.
     */
    public static String getLocale() {
        return DateFormatUtils.getDatePattern();
    }
}
