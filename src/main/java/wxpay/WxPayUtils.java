package wxpay;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 * Starts a WeChat App payment. The result comes back to the WeChat pay callback activity, which
 * sends it as a WeiXin message through Messenger. When WeChat is missing or refuses the request,
 * the user is told so.
 */
public class WxPayUtils {

    /**
     * @param payInfo the order's pay parameters as JSON, with the keys WeChat's App pay uses:
     *                appid, partnerid, prepayid, package, noncestr, timestamp, sign
     */
    public static void pay(String payInfo) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(payInfo == null ? "" : payInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            LogUtils.e("WxPay", "bad pay_info: " + payInfo);
            ToastUtils.showShort("支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), req.appId, true);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信，无法支付");
            return;
        }
        if (!api.sendReq(req)) {
            ToastUtils.showShort("微信支付启动失败");
        }
    }
}
