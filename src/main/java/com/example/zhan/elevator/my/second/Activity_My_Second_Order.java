/*
 * Shows the tasks the signed-in user has taken on, with a link to the order history screen. Every
 * onResume posts the stored userId as ordersUserId. On reply it builds a fresh
 * BaseAdapter_My_Adapter_Order over the returned list and sets it on the ListView, so returning
 * from history or any other screen reloads the list. A null data field is replaced by an empty
 * list, which clears rows left from a previous load, while a failed request shows a toast and
 * keeps the old rows.
 */
package com.example.zhan.elevator.my.second;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.MyreleaseInfoListBean;
import com.example.zhan.elevator.my.adapter.BaseAdapter_My_Adapter_Order;
import com.example.zhan.elevator.my.order.Activity_My_Order_History;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Activity_My_Second_Order extends BaseActivity implements BaseInteface {

    /**
     * Set in onCreate and used as the Context for intents, the adapter and toasts.
     */
    private Activity_My_Second_Order act;

    // 接单任务列表
    @BindView(R.id.release_list_mission)
    ListView releaseListMission;
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the my_release layout with the published-tasks screen, which is why the list id
        // here is release_list_mission.
        setContentView(R.layout.my_release);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        // 显示顶部标题栏
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("接单");
        head1Right.setText("历史");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {

    }

    @OnClick({R.id.head1_return, R.id.head1_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                // 显示历史的订单
                startActivity(new Intent(act, Activity_My_Order_History.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initDatas() means the list is requested on first display and
        // again on every return to this screen.
        myOrderInfoList();
    }

    /**
     * 显示接单的任务列表
     */
    public void myOrderInfoList() {
        // The user id is read at request time, so a change to the stored value applies from the
        // next resume.
        String ordersUserId = (String) UserUtils.getParam("userId", "");
        OkHttpUtils
                .post()//
                .url("https://www.elevator-server.example:8080/Elevator/ReleaseTaskController/myOrderInfoList.action")//
                .addParams("ordersUserId", ordersUserId)
                .build()//
                .execute(new GenericsCallback<MyreleaseInfoListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(MyreleaseInfoListBean response, int id) {
                        super.onResponse(response, id);
                        // Replacing null with an empty list still installs a new adapter. For
                        // example, a reply with no data empties a list that held three rows.
                        List<MyreleaseInfoListBean.DataBean> list = response.getData() != null ? response.getData() : new ArrayList<MyreleaseInfoListBean.DataBean>();//数据, 无数据为空
                        if (list != null) {
                            //更新数据
                            BaseAdapter_My_Adapter_Order mListAdapter = new BaseAdapter_My_Adapter_Order(act, list);
                            releaseListMission.setAdapter(mListAdapter);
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
