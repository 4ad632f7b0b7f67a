package telephone;

import com.blankj.utilcode.util.PhoneUtils;

/**
 * 客服电话
 */
public class TelephoneHelper {
    /**
     * Customer service line (placeholder).
     */
    private static final String SERVICE_PHONE = "4000000000";

    /**
     * Opens the dialer with the customer service number filled in; the user places the call.
     */
    public static void call() {
        PhoneUtils.dial(SERVICE_PHONE);
    }
}
