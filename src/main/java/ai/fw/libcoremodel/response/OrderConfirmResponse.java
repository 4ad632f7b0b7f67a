package ai.fw.libcoremodel.response;

/**
 * Whether an order has been paid.
 */
public class OrderConfirmResponse extends BaseResponse<Object> {
    private boolean is_pay;

    public boolean isIs_pay() {
        return is_pay;
    }
}
