/*
 * Shows one task that the current user published. onCreate binds the views, reads the "history"
 * flag, then posts the task id from the Intent together with the stored user id. The reply fills
 * the text fields and the photo grid. It also stores the taker's user id (ordersUserId) and the
 * task id (rid), which the click handlers read later. The header's right text pays the bounty, the
 * orders row opens the taker's profile, and the chat row looks up the taker's phone and opens a
 * chat keyed by it.
 */
package com.example.zhan.elevator.my.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 我的发布 - 任务详情
 */

public class Activity_My_Release_Detail extends BaseActivity implements BaseInteface {

    /**
     * ButterKnife fills these view fields inside ButterKnife.bind(this) in onCreate, so they stay
     * null until that call returns.
     */
    @BindView(R.id.head1_return)
    ImageView head1Return;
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
    @BindView(R.id.release_detail_text_description)
    TextView releaseDetailTextDescription;
    @BindView(R.id.release_detail_grid_image)
    GridView releaseDetailGridImage;
    @BindView(R.id.release_detail_linear_orders)
    LinearLayout releaseDetailLinearOrders;
    /**
     * Set from the "history" Intent extra, default false; when true the header's right text is
     * never filled, so the task state label stays blank.
     */
    private boolean history = false;
    /**
     * The taker's user id, taken from the first task record. The server sends "未设置" when nobody
     * has taken the task, and the bounty, orders and chat handlers each test or send this value.
     */
    private String ordersUserId;
    /**
     * Kept so the anonymous HTTP callbacks can pass this activity as the Context for toasts and
     * Intents.
     */
    private Activity_My_Release_Detail act;
    /**
     * Id of the fetched task record, sent as "id" when paying the bounty.
     */
    private String rid;

    /**
     * The order matters: bind must run before initViews touches the header views, and initDatas
     * starts the request whose callback writes to those bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_detail);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("任务详情");
        // Starts empty; myreleaseList sets it once the task state is known, and leaves it empty in
        // history mode.
        head1Right.setText("");
    }

    @Override
    public void initDatas() {
        // Read before the request starts so the response callback sees the final value.
        history = getIntent().getBooleanExtra("history", false);
        myreleaseList();
    }

    @Override
    public void initViewOper() {

    }

    /**
     * Fetches the task by the Intent's "id" and the stored "userId"; the callback renders only the
     * first element of the returned data list.
     */
    private void myreleaseList() {
        // The second argument is the default passed to UserUtils.getParam; the result is cast to
        // String.
        String releaseUserId = (String) UserUtils.getParam("userId", "");
        String id = getIntent().getStringExtra("id");
        OkHttpUtils.post()
                .url("https://api.example:8080/Elevator/ReleaseTaskController/myreleaseList.action")
                .addParams("releaseUserId", releaseUserId)
                .addParams("id", id)
                .build()
                .execute(new GenericsCallback<MyreleaseInfoListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(MyreleaseInfoListBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        // "0" marks success; any other state shows the server's message as a toast
                        // and leaves every view and field unchanged.
                        if ("0".equals(responseState)) {
                            // Both ids are set only here, so the click handlers act on whatever
                            // the last successful load returned.
                            ordersUserId = response.getData().get(0).getOrdersUserId();
                            rid = response.getData().get(0).getId();
                            if (!history) {
                                // State "1" shows the waiting-for-taker label; any other state,
                                // for example "2", shows the pay-bounty label.
                                if (response.getData().get(0).getState().equals("1")) {
                                    head1Right.setText("等待接单");
                                } else {
                                    head1Right.setText("发放酬金");
                                }
                            }
                            releaseDetailTextPlace.setText(response.getData().get(0).getPosition());
                            releaseDetailTextMoney.setText(response.getData().get(0).getMoney() + "元");
                            // Difficulty "3" maps to high and "2" to medium; anything else,
                            // including "1" or null, falls through to low.
                            if ("3".equals(response.getData().get(0).getDifficulty())) {
                                releaseDetailTextDifficult.setText("高");
                            } else if ("2".equals(response.getData().get(0).getDifficulty())) {
                                releaseDetailTextDifficult.setText("中");
                            } else {
                                releaseDetailTextDifficult.setText("低");
                            }
                            releaseDetailTextType.setText(response.getData().get(0).getDeviceCategory());
                            releaseDetailTextDay.setText(response.getData().get(0).getEffectiveTime() + "天");
                            // Only the exact string "1" shows 是; null or any other value shows 否.
                            // The top flag below follows the same rule.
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

                            // A task can have up to three photos. Each field equal to "未设置" is
                            // skipped, so a task with only photo1 and photo3 set yields a two-item
                            // grid.
                            String photo1 = response.getData().get(0).getPhoto1();
                            String photo2 = response.getData().get(0).getPhoto2();
                            String photo3 = response.getData().get(0).getPhoto3();

                            List<String> strings = new ArrayList<>();
                            if (!"未设置".equals(photo1)) {
                                strings.add(photo1);
                            }
                            if (!"未设置".equals(photo2)) {
                                strings.add(photo2);
                            }
                            if (!"未设置".equals(photo3)) {
                                strings.add(photo3);
                            }

                            // A new adapter is built from the filtered list on every successful
                            // load.
                            releaseDetailGridImage.setAdapter(new BaseAdapter_Mission_Detail(act, strings));

                        } else {
                            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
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
     * Pays the bounty for the task in rid. It returns without sending a request when the taker id
     * is null, empty or "未设置", which includes a tap before the first load has succeeded.
     */
    private void issueBountyList() {

//        发放酬金

        String releaseUserId = (String) UserUtils.getParam("userId", "");
        if (ordersUserId == null || "".equals(ordersUserId) || "未设置".equals(ordersUserId)) {
            return;
        }

        OkHttpUtils.post()
                .url("https://api.example:8080/Elevator/ReleaseTaskController/IssueBountyList.action")
                .addParams("releaseUserId", releaseUserId)
                .addParams("id", rid)
                .build()
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);
                        String msg = response.getMsg();
                        // The server's message is shown whatever the outcome, and the task views
                        // are not reloaded afterwards.
                        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A single handler serves all four ids listed; ButterKnife attaches it to each view and
     * dispatches on the view id.
     */
    @OnClick({R.id.head1_return, R.id.head1_right, R.id.release_detail_linear_orders, R.id.mission_relative_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                issueBountyList();
                break;
            case R.id.release_detail_linear_orders:
                // Only the "未设置" marker blocks the jump. The taker id travels as the
                // "ordersUserId" extra, which Activity_My_Release_Detail_Order reads.
                if ("未设置".equals(ordersUserId)) {
                    Toast.makeText(act, "未被接单", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(act, Activity_My_Release_Detail_Order.class);
                intent.putExtra("ordersUserId", ordersUserId);
                startActivity(intent);
                break;
            case R.id.mission_relative_chat:
                // A stored "phone" serves as the login check; when it is missing a toast is shown
                // and no lookup request is sent.
                String phone = (String) UserUtils.getParam("phone", "");
                if ("".equals(phone)) {
                    Toast.makeText(act, "请您先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                getPhone();
                break;
        }
    }

    /**
     * Looks up the taker by ordersUserId. If the reply carries data, the taker's phone becomes the
     * chat id handed to startChat; a reply without data does nothing.
     */
    private void getPhone() {
//        根据用户id获取信息(包含手机号)
        OkHttpUtils.post()
                .url("https://api.example:8080/Elevator/user/finduserUserid.action")
                .addParams("userid", ordersUserId)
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
     * Opens ECChatActivity for a one-to-one chat, passing the peer's phone as "userId". An empty
     * or null id is only logged and no chat opens.
     */
    private void startChat(String id) {
        if ("".equals(id) || id == null) {
            Log.i("ewqwe", "cccc " + id);
            return;
        }
        Intent intent = new Intent(act, ECChatActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("chatType", EMMessage.ChatType.Chat);
        startActivity(intent);
    }
}
