/*
 * Shows the details of one order for the signed-in user. On create it reads an order id and a
 * history flag from the starting Intent, posts them with the stored user id to the order list
 * endpoint, and fills the bound views from the first record returned. The publisher's user id from
 * that record is kept in a field, so later taps can open the publisher's profile screen or look up
 * the publisher's phone and open a chat. The header's right button is labelled from the order
 * state unless history is set, and tapping it posts a bounty request for the same order id. Every
 * network result arrives in a callback that either updates views or shows a toast.
 */
package com.example.zhan.elevator.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.ECChatActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.FinduserUseridBean;
import com.example.zhan.elevator.bean.MyreleaseInfoListBean;
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.mission.adapter.BaseAdapter_Mission_Detail;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.hyphenate.chat.EMMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * onCreate calls the three init methods in a fixed order: views, then data, then view operations.
 */
public class Activity_My_Order_Detail extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.release_detail_text_place)
    TextView releaseDetailTextPlace;
    @BindView(R.id.release_detail_text_money)
    TextView releaseDetailTextMoney;
    @BindView(R.id.release_detail_text_difficult)
    TextView releaseDetailTextDifficult;
    @BindView(R.id.release_detail_text_type)
    TextView releaseDetailTextType;
    @BindView(R.id.release_detail_text_day)
    TextView releaseDetailTextDay;
    @BindView(R.id.release_detail_text_jinji)
    TextView releaseDetailTextJinji;
    @BindView(R.id.release_detail_text_tg)
    TextView releaseDetailTextTg;
    @BindView(R.id.release_detail_text_top)
    TextView releaseDetailTextTop;
    @BindView(R.id.release_detail_text_orders)
    TextView releaseDetailTextOrders;
    @BindView(R.id.release_detail_grid_image)
    GridView releaseDetailGridImage;
    @BindView(R.id.release_detail_text_description)
    TextView releaseDetailTextDescription;
    /**
     * Holds this activity so the anonymous network callbacks can pass it as the Context for toasts
     * and for the image adapter.
     */
    private Activity_My_Order_Detail act;

    /**
     * Order id from the "id" extra. It is set in myOrderList and reused by updateIssueBountyList,
     * and stays null until myOrderList runs.
     */
    private String id;
    /**
     * When true, the header's right label keeps the empty text set in initViews.
     */
    private boolean history = false;
    /**
     * Null until the order response arrives, so a tap on the orders row or on chat before that
     * forwards a null id.
     */
    private String publisherUserId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_detail);
        // Binding must come before initViews, which writes to the bound fields.
        ButterKnife.bind(this);
        // Must be set before initDatas starts the request whose callbacks use it.
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }


    @Override
    public void initViews() {
        head1Title.setText("任务详情");
        // Starts empty. The order response fills it in unless history is set.
        head1Right.setText("");
        releaseDetailTextOrders.setText("发布用户信息");
    }


    @Override
    public void initDatas() {
        Intent intent = getIntent();


        // Defaults to false when the extra is absent.
        history = intent.getBooleanExtra("history", false);


        myOrderList();


    }


    @Override
    public void initViewOper() {


    }


    /**
     * Posts the stored user id and the order id, then renders element 0 of the returned data list
     * when responseState is "0". Any other state shows the server's message, and a transport
     * failure shows a fixed toast.
     */
    public void myOrderList() {
        // Falls back to an empty string when no user id is stored.
        String ordersUserId = (String) UserUtils.getParam("userId", "");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        Log.i("aaaac", ordersUserId + "   " + id);
        OkHttpUtils
                .post()
                .url("https://www.service.example:8080/Elevator/ReleaseTaskController/myOrderList.action")
                .addParams("ordersUserId", ordersUserId)
                .addParams("id", id)
                .build()
                .execute(new GenericsCallback<MyreleaseInfoListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(MyreleaseInfoListBean response, int idd) {
                        super.onResponse(response, idd);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        // "0" is the only state treated as success here.
                        if ("0".equals(responseState)) {

                            publisherUserId = response.getData().get(0).getReleaseUserId();
                            // State "2" shows one label and every other state shows the other, but
                            // only outside history mode.
                            if (!history) {

                                if (response.getData().get(0).getState().equals("2")) {

                                    head1Right.setText("等待发放");
                                } else {
                                    head1Right.setText("接收酬金");

                                }

                            }
                            releaseDetailTextPlace.setText(response.getData().get(0).getPosition());
                            // Appends the currency unit, e.g. a money value of 200 shows as
                            // "200元".
                            releaseDetailTextMoney.setText(response.getData().get(0).getMoney() + "元");

                            // Difficulty codes map as "3" to high and "2" to medium. Any other
                            // value, including null, shows low.
                            if ("3".equals(response.getData().get(0).getDifficulty())) {
                                releaseDetailTextDifficult.setText("高");
                            } else if ("2".equals(response.getData().get(0).getDifficulty())) {
                                releaseDetailTextDifficult.setText("中");
                            } else {
                                releaseDetailTextDifficult.setText("低");
                            }


                            releaseDetailTextType.setText(response.getData().get(0).getDeviceCategory());
                            // Effective time is shown in days, e.g. 7 becomes "7天".
                            releaseDetailTextDay.setText(response.getData().get(0).getEffectiveTime() + "天");

                            // Only "1" counts as yes. The same rule applies to the top flag below.
                            if ("1".equals(response.getData().get(0).getUrgent())) {
                                releaseDetailTextJinji.setText("是");
                            } else {
                                releaseDetailTextJinji.setText("否");
                            }


                            releaseDetailTextTg.setText(response.getData().get(0).getBountyHosting() + "元");

                            if ("1".equals(response.getData().get(0).getTop())) {
                                releaseDetailTextTop.setText("是");
                            } else {
                                releaseDetailTextTop.setText("否");
                            }
                            releaseDetailTextDescription.setText(response.getData().get(0).getDescribed());


                            String photo1 = response.getData().get(0).getPhoto1();
                            String photo2 = response.getData().get(0).getPhoto2();
                            String photo3 = response.getData().get(0).getPhoto3();

                            // Only photos not marked as unset go into the list, so the grid shows
                            // zero to three images in slot order. For example, if photo2 is "未设置"
                            // and the others are set, the list holds photo1 then photo3.
                            List<String> strings = new ArrayList<>();

                            // "未设置" marks a photo slot that was left empty
                            if (!"未设置".equals(photo1)) {
                                strings.add(photo1);
                            }
                            if (!"未设置".equals(photo2)) {
                                strings.add(photo2);
                            }
                            if (!"未设置".equals(photo3)) {
                                strings.add(photo3);
                            }

                            // A new adapter is built on each successful response, replacing any
                            // earlier one.
                            releaseDetailGridImage.setAdapter(new BaseAdapter_Mission_Detail(act,strings));


                        } else {
                            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int idd) {
                        super.onError(call, e, idd);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.head1_return, R.id.head1_right, R.id.mission_relative_chat, R.id.release_detail_linear_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.release_detail_linear_orders:
                // Opens the publisher profile screen, which reads this value back from the
                // "releaseUserId" extra.
                Intent intent1 = new Intent(act, Activity_My_Order_Detail_Release.class);
                intent1.putExtra("releaseUserId", publisherUserId);
                startActivity(intent1);
                break;
            case R.id.head1_right:
                updateIssueBountyList();
                break;
            case R.id.mission_relative_chat:

                // An empty stored phone is taken to mean the user is not logged in.
                String phone = (String) UserUtils.getParam("phone", "");

                if ("".equals(phone)) {
                    Toast.makeText(act, "请您先登录", Toast.LENGTH_SHORT).show();
                } else {
                    getPhone();
                }


                break;
        }
    }

    /**
     * Posts publisherUserId to look up that user, then hands the returned phone to startChat. A
     * response without data does nothing.
     */
    private void getPhone() {
        OkHttpUtils
                .post()
                .url("https://www.service.example:8080/Elevator/user/finduserUserid.action")
                .addParams("userid", publisherUserId)
                .build()
                .execute(new GenericsCallback<FinduserUseridBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(FinduserUseridBean response, int id) {
                        super.onResponse(response, id);


                        if (response.getData() != null) {
                            String phone = response.getData().getPhone();
                            startChat(phone);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Opens ECChatActivity for a one-to-one chat, using id as the partner's user id. getPhone
     * passes the publisher's phone number here as that id. A null or empty id is only logged.
     */
    private void startChat(String id) {


        if (!"".equals(id)&&id!=null){

            Intent intent = new Intent(act, ECChatActivity.class);
            intent.putExtra("userId", id);
            intent.putExtra("chatType", EMMessage.ChatType.Chat);
            startActivity(intent);

        }else {

            Log.i("ewqwe", "cccc " + id);
        }


    }


    /**
     * Posts the current user's stored id as releaseUserId together with the order id captured in
     * myOrderList. The server's message is shown whatever the response state.
     */
    private void updateIssueBountyList() {

        String releaseUserId = (String) UserUtils.getParam("userId", "");
        OkHttpUtils
                .post()
                .url("https://www.service.example:8080/Elevator/ReleaseTaskController/updateIssueBountyList.action")
                .addParams("releaseUserId", releaseUserId)
                .addParams("id", id)
                .build()
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int idd) {
                        super.onResponse(response, idd);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Call call, Exception e, int idd) {
                        super.onError(call, e, idd);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
