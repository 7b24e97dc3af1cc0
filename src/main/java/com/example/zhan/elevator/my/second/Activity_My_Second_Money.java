/*
 * Shows the signed-in user's wallet balance and links to detail, top-up and withdrawal screens.
 * onResume first shows the locally stored account_balance value, and getBalance() then posts the
 * stored userId to the server. A successful reply overwrites both the label and the stored value,
 * so the next resume starts from the newest known amount. Pull-to-refresh reuses getBalance(), and
 * both the success and error callbacks stop the refresh spinner, so a failed request leaves no
 * spinner running.
 */
package com.example.zhan.elevator.my.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.FinduserUseridBean;
import com.example.zhan.elevator.my.money.Activity_My_Money_Detail;
import com.example.zhan.elevator.my.money.Activity_My_Money_Pay;
import com.example.zhan.elevator.my.money.Activity_My_Money_TiXian;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Second_Money extends BaseActivity  implements BaseInteface{


    /**
     * Set to this in onCreate and used as the Context for the Intents started from the click
     * handler.
     */
    private Activity_My_Second_Money act;
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.money_refresh_money)
    SwipeRefreshLayout moneyRefreshMoney;
    @BindView(R.id.money_textview_money)
    TextView moneyTextviewMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_money);
        ButterKnife.bind(this);
        act = this;
        // initViews runs after ButterKnife.bind because it writes to the bound header views, which
        // are null before binding.
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        // 显示顶部标题栏
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("钱包");
        head1Right.setText("明细");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {
        /**
         * 下拉刷新监听
         */
        moneyRefreshMoney.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 请求后台接口，加载数据
                getBalance();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cached balance so a figure shows at once, before the server replies. The
        // stored placeholder value checked next is displayed as 0, giving the label "￥ 0".
        // getBalance() then runs on every resume, so returning from the top-up or withdrawal
        // screens fetches the balance again.
        String accountbalance =(String)UserUtils.getParam("account_balance","");
        if(accountbalance.equals("未设置")){
            accountbalance = "0";
        }
        moneyTextviewMoney.setText("￥ "+ accountbalance);
        // 余额
        getBalance();
    }

    /**
     * One handler serves four views and branches by id. The two buttons have no bound field and
     * are matched by id alone, and ids not listed in the annotation never reach this method.
     */
    @OnClick({R.id.head1_return, R.id.head1_right, R.id.money_button_pay, R.id.money_button_tixian})
    public void onViewClicked(View view) {
        Intent intent_detail;
        Intent intent_pay;
        Intent intent_tixian;
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                intent_detail = new Intent(act, Activity_My_Money_Detail.class);
                startActivity(intent_detail);
                break;
            case R.id.money_button_pay:
                intent_pay = new Intent(act, Activity_My_Money_Pay.class);
                startActivity(intent_pay);
                break;
            case R.id.money_button_tixian:
                intent_tixian = new Intent(act, Activity_My_Money_TiXian.class);
                startActivity(intent_tixian);
                break;
        }
    }
    /**
     * 获取用户账户余额
     */
    private void getBalance(){
        // The stored userId is sent as the userid form field; the account_balance in the reply
        // replaces both the label and the cached value.
        String userId = (String) UserUtils.getParam("userId", "");
        OkHttpUtils
                .post()//
                .url("https://www.elevator-server.example:8080/Elevator/user/finduserUserid.action")//
                .addParams("userid", userId)
                .build()//
                .execute(new GenericsCallback<FinduserUseridBean>(new JsonGenericsSerializator())
                {

                    @Override
                    public void onResponse(FinduserUseridBean response, int id) {
                        super.onResponse(response, id);
                        // When data is null the label and cache keep their previous values, but
                        // the spinner is still stopped below.
                        if(response.getData() != null) {
                            String accountbalance = response.getData().getAccount_balance();
                            if(accountbalance.equals("未设置")){
                                accountbalance = "0";
                            }
                            moneyTextviewMoney.setText("￥ "+ accountbalance);
                            // The value is saved after the placeholder has been mapped to "0", so
                            // onResume can show it later without mapping it again.
                            UserUtils.setParam("account_balance", accountbalance);
                        }
                        // 关掉刷新圆圈
                        if (moneyRefreshMoney.isRefreshing()) {
                            // isRefreshing is true only after a pull gesture; a call started from
                            // onResume has no spinner to stop.
                            moneyRefreshMoney.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // 关掉刷新圆圈
                        if (moneyRefreshMoney.isRefreshing()) {
                            // On failure the old balance stays on screen, and only the spinner is
                            // stopped so the user can pull again.
                            moneyRefreshMoney.setRefreshing(false);
                        }
                    }
                });
    }
}
