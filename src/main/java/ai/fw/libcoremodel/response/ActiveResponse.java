package ai.fw.libcoremodel.response;

import java.util.List;

/**
 * The days of a month on which the user was active (wrote a dream or breathed).
 */
public class ActiveResponse extends BaseResponse<Object> {
    private List<Date> date;

    public List<Date> getDate() {
        return date;
    }

    public static class Date {
        /** yyyy-MM-dd */
        private String active_date;

        public String getActive_date() {
            return active_date;
        }
    }
}
