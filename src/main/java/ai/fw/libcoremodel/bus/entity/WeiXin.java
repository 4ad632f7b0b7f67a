package ai.fw.libcoremodel.bus.entity;

/**
 * 微信支付结果
 * The outcome of a WeChat pay request, sent through Messenger (keyed by this class) by the WeChat
 * pay callback. errCode follows the WeChat SDK's BaseResp: 0 paid, -1 failed, -2 cancelled by
 * the user.
 */
public class WeiXin {
    private final int errCode;

    public WeiXin(int errCode) {
        this.errCode = errCode;
    }

    public boolean isOk() {
        return errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }
}
