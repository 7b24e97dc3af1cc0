/*
 * Shows account records for the userId held by UserUtils. On creation it binds the layout views,
 * sets the header title, hides the right header item and posts that userId to the findPayMoney
 * endpoint. When the reply has responseState "0", the list view gets a new
 * BaseAdapter_My_Adapter_Money_Detail over the returned records. Any other reply shows the
 * server's message in a toast, and a failed request shows a fixed toast. The header's return view
 * closes the screen.
 */
package com.example.zhan.elevator.my.money;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.FindBean;
import com.example.zhan.elevator.my.adapter.BaseAdapter_My_Adapter_Money_Detail;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class Activity_My_Money_Detail extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.detail_listview_money)
    ListView detailListviewMoney;
    /**
     * Held so the anonymous network callbacks can pass the activity as a Context; inside those
     * callbacks, this would name the callback object instead.
     */
    private Activity_My_Money_Detail act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_money_detail);

        // Must run before initViews, which dereferences the bound fields; without it they stay
        // null and initViews throws NullPointerException.
        ButterKnife.bind(this);

        act = this;


        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("账户明细");
        head1Right.setVisibility(View.GONE);

        Log.i("llll", (String) UserUtils.getParam("userId", ""));

    }

    @Override
    public void initDatas() {
        getData();
    }


    /*
    获取账户明细数据
     */
    private void getData() {
        // The request is asynchronous, so the list stays empty after onCreate returns until
        // onResponse runs. This endpoint takes the key "userid" in lower case, unlike the "userId"
        // key used by the top-up and withdrawal requests.
        OkHttpUtils.post()
                .url("https://www.elevator-app.example:8080/Elevator/AlarmTaskController/findPayMoney.action")
                .addParams("userid", (String) UserUtils.getParam("userId", ""))
                .build()
                .execute(new GenericsCallback<FindBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onResponse(FindBean response, int id) {
                        super.onResponse(response, id);
                        // A null response is ignored silently. The constant-first equals means a
                        // missing responseState falls to the toast branch instead of throwing.
                        if (response != null) {
                            String status = response.getResponseState();
                            String msg = response.getMsg();
                            if ("0".equals(status)) {
                                List<FindBean.DataBean> list = response.getData();
                                // A null list leaves the view as it was, and an empty list sets an
                                // adapter with no rows. Each successful reply replaces the adapter
                                // instead of updating the previous one.
                                if (list != null) {
                                    detailListviewMoney.setAdapter(new BaseAdapter_My_Adapter_Money_Detail(act, list));
                                }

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

    @Override
    public void initViewOper() {

    }

    /**
     * Called through the click listener that Activity_My_Money_Detail_ViewBinding puts on the
     * header's return view.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
