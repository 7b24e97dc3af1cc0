/*
 * Lets the user enter a top-up amount and pay it through WeChat Pay. A text watcher trims the
 * amount field to two decimal places. The confirm button parses the text to a double and sends it
 * with a fixed description and the stored userId to the weixinPay endpoint. On responseState "0",
 * the reply's app id, partner id, prepay id, nonce, timestamp and sign go into a WechatPayReq that
 * PayAPI sends, and the screen closes at once. Other replies show the server's message, and
 * failures show a fixed toast.
 */
package com.example.zhan.elevator.my.money;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.WXPayBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

import okhttp3.Call;

public class Activity_My_Money_Pay extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.pay_editview_money)
    EditText payEditviewMoney;
    /**
     * Lets the anonymous watcher and network callbacks pass the activity as a Context, since this
     * inside them names the callback.
     */
    private Activity_My_Money_Pay act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_pay);

        // Must precede initViews and initViewOper, which use the bound fields.
        ButterKnife.bind(this);
        act = this;


        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("充值");
        head1Right.setVisibility(View.GONE);

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {
        // Android calls afterTextChanged again after the watcher's own delete, so pasted text with
        // many decimals loses one digit per pass until two remain.
        payEditviewMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // No dot gives -1 and a leading dot gives 0, and both return untouched, so ".123"
                // is never trimmed.
                if (posDot <= 0) {
                    return;
                }
                // keep at most two decimal places
                if (temp.length() - posDot - 1 > 2) {
                    // Removes the character right after the second decimal. For "12.345", posDot
                    // is 2 and 6-2-1 = 3 decimals, so delete(5, 6) drops "5" to give "12.34". For
                    // "1.2345", one pass gives "1.235" and the re-triggered pass gives "1.23".
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @OnClick({R.id.head1_return, R.id.pay_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.pay_btn_ok:
                double money;
                try {
                    // Any parseable text is accepted, including "0". The text "5" becomes 5.0,
                    // which String.valueOf later sends as "5.0".
                    money = Double.valueOf(payEditviewMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // an empty amount, or a lone "."
                    Toast.makeText(act, "请重新输入", Toast.LENGTH_SHORT).show();
                    // Leaves the switch, so no request is sent.
                    break;
                }

                getWeiXinMsg(money);


                break;
        }
    }

    /**
     * Sends the amount as GET query parameters and returns before the reply arrives; the callback
     * below handles the reply on its own.
     */
    private void getWeiXinMsg(double money) {
        OkHttpUtils.get()
                .url("https://www.elevator-app.example:8080/Elevator/api/weixinPay.action")
                .addParams("totalAmount",String.valueOf(money))
                .addParams("description","梯安福充值")
                .addParams("userId",(String) UserUtils.getParam("userId", ""))
                .build()
                .execute(new GenericsCallback<WXPayBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onResponse(WXPayBean response, int id) {
                        super.onResponse(response, id);
                        // A null response does nothing. The constant-first equals means a null
                        // responseState falls to the toast branch.
                        if (response != null) {
                            String status = response.getResponseState();
                            String msg = response.getMsg();
                            if ("0".equals(status)) {
                                WXPayBean.DataBean bean = response.getData();
                                // Only a "0" status reaches the payment step.
                                toWXPay(bean);

                            } else {

                                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void toWXPay(WXPayBean.DataBean bean) {
        // Every payment field comes unchanged from the server reply; no signature is built on the
        // device.
        WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                .with(this)
                .setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(bean.getTimestamp())
                .setSign(bean.getSign())
                .create();

        PayAPI.getInstance().sendPayRequest(wechatPayReq);
        // The screen closes right after the request is handed to PayAPI, so nothing here waits for
        // or reports the payment result.
        finish();
    }
}
