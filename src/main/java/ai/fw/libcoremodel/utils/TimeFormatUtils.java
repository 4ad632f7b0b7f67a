/*
 * Turns millisecond times into clock text for the player; negative input counts as zero and
 * partial seconds are dropped.
 */
package ai.fw.libcoremodel.utils;

import java.util.Locale;

/**
 * 播放时间的格式化，参数都是毫秒。
 */
public class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /**
     * 播放进度，"mm:ss"；超过一小时时分钟继续累加，例如 75:00。
     */
    public static String formatTime(int ms) {
        int totalSeconds = Math.max(ms, 0) / 1000;
        // Example: 4 500 000 ms is 4500 s, 75 minutes and 0 seconds, printed as 75:00.
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 歌曲时长，"mm:ss"，一小时及以上为 "h:mm:ss"。
     */
    public static String formatDuration(int ms) {
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            // Example: 3 725 000 ms is 3725 s, 1 h 2 min 5 s, printed as 1:02:05.
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
