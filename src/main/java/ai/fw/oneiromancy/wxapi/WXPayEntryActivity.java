package ai.fw.oneiromancy.wxapi;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.entity.WeiXin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 * WeChat opens this screen with the pay result. The result is sent as a WeiXin message through
 * Messenger to the page that started the payment, and the screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading a response needs no app id; each order's id comes with its pay_info.
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode: 0 paid, -1 failed, -2 cancelled by the user.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Messenger.getDefault().send(new WeiXin(resp.errCode));
        }
        finish();
    }
}
