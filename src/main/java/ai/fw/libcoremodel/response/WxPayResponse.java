package ai.fw.libcoremodel.response;

/**
 * A new WeChat Pay order: its number and the pay parameters (JSON text) handed to the WeChat SDK.
 */
public class WxPayResponse extends BaseResponse<Object> {
    private String order_no;
    private String pay_info;

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_info() {
        return pay_info;
    }
}
