/*
 * Lets the user enter an amount and submit it to the doWithdrawal endpoint. The amount field uses
 * the same two-decimal trimming watcher as the top-up screen. The confirm button parses the text
 * to a double and sends it as total_fee with the stored userId in a GET request. Every non-null
 * reply shows the server's message, but only responseState "0" closes the screen. A rejected
 * request therefore leaves the entered amount for another try, and a failed request shows a fixed
 * toast.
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
import com.example.zhan.elevator.bean.TiXianBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Money_TiXian extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.tixian_editview_money)
    EditText tixianEditviewMoney;
    /**
     * Lets the anonymous callbacks pass the activity as a Context, since this inside them names
     * the callback.
     */
    private Activity_My_Money_TiXian act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_tixian);

        // Must run before initViews and initViewOper, which dereference the bound fields.
        ButterKnife.bind(this);

        act = this;


        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("提现");
        head1Right.setVisibility(View.GONE);

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {
        // The watcher's own delete fires afterTextChanged again, so one digit is cut per pass
        // until two decimals remain.
        tixianEditviewMoney.addTextChangedListener(new TextWatcher() {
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
                // A missing dot (-1) or a leading dot (0) skips trimming, so ".999" stays as
                // typed.
                if (posDot <= 0) {
                    return;
                }
                // keep at most two decimal places
                if (temp.length() - posDot - 1 > 2) {
                    // Deletes the third decimal digit. For "0.999", posDot is 1 and 5-1-1 = 3, so
                    // delete(4, 5) leaves "0.99".
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @OnClick({R.id.head1_return, R.id.tixian_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.tixian_btn_ok:
                double money;
                try {
                    // Any parseable text passes, including "0". The text "10" becomes 10.0, which
                    // is later sent as "10.0".
                    money = Double.valueOf(tixianEditviewMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // an empty amount, or a lone "."
                    Toast.makeText(act, "请重新输入", Toast.LENGTH_SHORT).show();
                    // Leaves the switch without sending a request.
                    break;
                }

                tixian(money);


                break;
        }
    }

    private void tixian(double money) {
        // total_fee is the double rendered by String.valueOf: 12.5 gives "12.5" and 3 gives "3.0".
        OkHttpUtils.get()
                .url("https://www.elevator-app.example:8080/Elevator/api/doWithdrawal.action")
                .addParams("total_fee",String.valueOf(money))
                .addParams("userId",(String) UserUtils.getParam("userId", ""))
                .build()
                .execute(new GenericsCallback<TiXianBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onResponse(TiXianBean response, int id) {
                        super.onResponse(response, id);
                        if (response != null) {
                            String status = response.getResponseState();
                            String msg = response.getMsg();
                            // The toast comes before the status check, so success and rejection
                            // both show the server's message.
                            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                            if ("0".equals(status)) {
                                // Only success closes the screen; a null response does nothing at
                                // all.
                                finish();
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
}
