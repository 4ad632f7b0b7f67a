package ai.fw.stubserver;

import java.time.LocalDate;

/**
 * For tests only: plays the payment provider's notice that the stand-in server never gets here
 * (WeChat cannot be reached), so the server's own code never marks an order paid.
 */
public final class PaidOrders {

    private PaidOrders() {
    }

    /** Marks an order paid and gives its user the plan's VIP days. False for an unknown order. */
    public static boolean markPaid(String orderNo) {
        StubServer.State state = StubServer.state;
        synchronized (state) {
            StubServer.Order order = state.orders.get(orderNo);
            if (order == null) {
                return false;
            }
            if (!order.paid) {
                order.paid = true;
                StubServer.User user = state.users.get(order.userId);
                StubServer.Good good = state.good(order.goodsId);
                if (user != null && good != null) {
                    LocalDate today = StubServer.today();
                    user.vipEnd = (user.vipEnd != null && !user.vipEnd.isBefore(today) ? user.vipEnd : today).plusDays(good.days);
                }
                StubServer.log("order " + orderNo + " marked paid (by a test)");
            }
            return true;
        }
    }
}
