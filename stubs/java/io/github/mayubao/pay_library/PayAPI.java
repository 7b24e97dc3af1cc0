// Stand-in for the WeChat pay library (io.github.mayubao.pay_library): no WeChat here, every order stays unpaid.
package io.github.mayubao.pay_library;

import android.util.Log;
import android.widget.Toast;

public class PayAPI {
    private static final PayAPI INSTANCE = new PayAPI();

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public void sendPayRequest(WechatPayReq req) {
        Log.i("PayAPI", "WeChat pay order appId=" + req.appId + " partnerId=" + req.partnerId
                + " prepayId=" + req.prepayId + " nonceStr=" + req.nonceStr + " timeStamp=" + req.timeStamp
                + " sign=" + req.sign + ": not paid");
        Toast.makeText(req.activity.getApplicationContext(), "未支付", Toast.LENGTH_SHORT).show();
    }
}
