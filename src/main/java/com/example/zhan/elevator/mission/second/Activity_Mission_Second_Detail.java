/*
 * Shows the details of one task and lets the user accept it or chat with its publisher. The screen
 * reads the releaseUserId and id intent extras, posts them to the server, and fills the text views
 * and photo grid from the first record returned. That same response stores uId and mId, which the
 * accept and chat actions need. Because the fetch is asynchronous, both actions check uId for null
 * before using it. Chat makes a second request for the publisher's phone and then opens
 * ECChatActivity with that phone as userId. Accepting posts the logged-in user's id and mId, and
 * closes the screen when the server answers with state "0".
 */
package com.example.zhan.elevator.mission.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class Activity_Mission_Second_Detail extends BaseActivity implements BaseInteface {


    /**
     * Holds this activity so the anonymous network callbacks can pass it as the Context for Toasts
     * and the photo adapter.
     */
    private Activity_Mission_Second_Detail act;

    /**
     * Publisher id taken from the loaded task. It stays null until findTaskDetails succeeds, and
     * getPhone and updateReceiveTaskList both test for that null before using it.
     */
    private String uId;
    /**
     * Task id sent when the task is accepted. It is set in the same success branch as uId, so it
     * is null whenever uId is null.
     */
    private String mId;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.mission_detail_text_title)
    TextView missionDetailTextTitle;
    @BindView(R.id.mission_detail_text_place)
    TextView missionDetailTextPlace;
    @BindView(R.id.mission_detail_text_money)
    TextView missionDetailTextMoney;
    @BindView(R.id.mission_detail_text_difficulty)
    TextView missionDetailTextDifficulty;
    @BindView(R.id.mission_detail_text_type)
    TextView missionDetailTextType;
    @BindView(R.id.mission_detail_text_day)
    TextView missionDetailTextDay;
    @BindView(R.id.mission_detail_text_jinji)
    TextView missionDetailTextJinji;
    @BindView(R.id.mission_detail_text_tg)
    TextView missionDetailTextTg;
    @BindView(R.id.mission_detail_text_top)
    TextView missionDetailTextTop;
    @BindView(R.id.mission_detail_text_described)
    TextView missionDetailTextDescribed;
    @BindView(R.id.mission_detail_grid_photo)
    GridView missionDetailGridPhoto;
    private String ordersUserId;

    /**
     * ButterKnife.bind must come after setContentView, because it looks the views up in the
     * inflated layout. initViews must come after bind, because it writes to the bound header
     * fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_listview_detail);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        // The right-hand header view acts as the accept button. Its clicks reach
        // updateReceiveTaskList through onViewClicked.
        head1Title.setText("任务详情");
        head1Right.setText("接单");
    }

    @Override
    public void initDatas() {
        findTaskDetails();
    }

    @Override
    public void initViewOper() {

    }

    /**
     * Fetches the task named by the intent extras. On state "0" it copies the first record into
     * the fields and views; on any other state it shows the server's message. Only element 0 of
     * data is read, so the code expects at least one record on success.
     */
    private void findTaskDetails() {
        String releaseUserId = getIntent().getStringExtra("releaseUserId");
        String id = getIntent().getStringExtra("id");
        Log.i("qweqweqwe", releaseUserId + "   " + id);
        OkHttpUtils.post().url("https://www.service.example:8080/Elevator/ReleaseTaskController/myreleaseList.action").addParams("releaseUserId", releaseUserId).addParams("id", id).build().execute(new GenericsCallback<MyreleaseInfoListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(MyreleaseInfoListBean response, int id) {
                super.onResponse(response, id);
                String responseState = response.getResponseState();
                String msg = response.getMsg();
                if ("0".equals(responseState)) {
                    ordersUserId = response.getData().get(0).getOrdersUserId();
                    uId = response.getData().get(0).getReleaseUserId();
                    mId = response.getData().get(0).getId();
                    missionDetailTextTitle.setText(response.getData().get(0).getTaskname());
                    missionDetailTextPlace.setText(response.getData().get(0).getPosition());
                    missionDetailTextMoney.setText(response.getData().get(0).getMoney() + "元");
                    // Maps difficulty codes to labels: "3" gives high, "2" gives medium, and any
                    // other value, including null, gives low.
                    if ("3".equals(response.getData().get(0).getDifficulty())) {
                        missionDetailTextDifficulty.setText("高");
                    } else if ("2".equals(response.getData().get(0).getDifficulty())) {
                        missionDetailTextDifficulty.setText("中");
                    } else {
                        missionDetailTextDifficulty.setText("低");
                    }
                    missionDetailTextType.setText(response.getData().get(0).getDeviceCategory());
                    // The effective time is shown with a day suffix; for example, 7 becomes "7天".
                    missionDetailTextDay.setText(response.getData().get(0).getEffectiveTime() + "天");
                    // Only the exact string "1" counts as urgent. Every other value, null
                    // included, is shown as no; the top flag below follows the same rule.
                    if ("1".equals(response.getData().get(0).getUrgent())) {
                        missionDetailTextJinji.setText("是");
                    } else {
                        missionDetailTextJinji.setText("否");
                    }
                    missionDetailTextTg.setText(response.getData().get(0).getBountyHosting() + "元");
                    if ("1".equals(response.getData().get(0).getTop())) {
                        missionDetailTextTop.setText("是");
                    } else {
                        missionDetailTextTop.setText("否");
                    }
                    missionDetailTextDescribed.setText(response.getData().get(0).getDescribed());
                    String photo1 = response.getData().get(0).getPhoto1();
                    String photo2 = response.getData().get(0).getPhoto2();
                    String photo3 = response.getData().get(0).getPhoto3();

                    // Builds the grid's image list. A photo equal to the "未设置" placeholder is
                    // skipped; for example, photo1 set with photo2 and photo3 unset gives a
                    // one-item list. A null photo is not equal to the placeholder, so it is added.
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
                    missionDetailGridPhoto.setAdapter(new BaseAdapter_Mission_Detail(act, strings));

                } else {
                    Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Covers network and parsing failures with a generic failure toast. The views keep
                // their layout defaults.
                Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A single handler serves the back, accept and chat views, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.head1_return, R.id.head1_right, R.id.mission_relative_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;

            case R.id.head1_right:
                updateReceiveTaskList();
                break;
            case R.id.mission_relative_chat:
                // An empty stored phone is treated as not logged in, so the chat lookup is never
                // sent.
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
     * 查询发布者手机号后发起聊天
     */
    private void getPhone() {
        // The logged-in user's id is compared with the publisher id, so a publisher cannot open a
        // chat with themselves.
        String releaseUserId = (String) UserUtils.getParam("userId", "");
        if (uId == null) {
            // the task's details did not load (yet), so its publisher is not known
            Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
        } else if (uId.equals(releaseUserId)) {
            Toast.makeText(act, "您没有此项权限", Toast.LENGTH_SHORT).show();
        } else {
            OkHttpUtils.post().url("https://www.service.example:8080/Elevator/user/finduserUserid.action").addParams("userid", uId).build().execute(new GenericsCallback<FinduserUseridBean>(new JsonGenericsSerializator()) {
                @Override
                public void onResponse(FinduserUseridBean response, int id) {
                    super.onResponse(response, id);
                    // If data is null, nothing happens at all, with no toast and no chat.
                    if (null != response.getData()) {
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
    }

    private void startChat(String id) {
        // The empty-string test is written as "".equals(id), so a null id cannot throw here; null
        // and empty ids only produce a log line.
        if (!"".equals(id) && null != id) {
            Intent intent = new Intent(act, ECChatActivity.class);
            intent.putExtra("userId", id);
            intent.putExtra("chatType", EMMessage.ChatType.Chat);
            startActivity(intent);
        } else {
            Log.i("ewqwe", "cccc " + id);
        }

    }

    /**
     * 抢单
     */

    //接受任务 id就是接单的id
    private void updateReceiveTaskList() {
        // Despite its name, this holds the logged-in user's stored userId, which the request sends
        // as the accepting user.
        String releaseUserId = (String) UserUtils.getParam("userId", "");
        String usernamestatus = (String) UserUtils.getParam("usernamestatus", "");
        Log.i("dddd", releaseUserId + "|" + mId);

        if (TextUtils.isEmpty(releaseUserId)) {
            Toast.makeText(act, "请你先登录", Toast.LENGTH_SHORT).show();
        } else {
            if (uId == null) {
                // the task's details did not load (yet), so its publisher is not known
                Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
            } else if (uId.equals(releaseUserId) || "0".equals(usernamestatus)) {
                Toast.makeText(act, "您没有此项权限", Toast.LENGTH_SHORT).show();
            } else {
                // Posts the current user's id and the task id mId taken from the loaded details.
                OkHttpUtils.post().url("https://www.service.example:8080/Elevator/ReleaseTaskController/updateReceiveTaskList.action").addParams("releaseUserId", releaseUserId).addParams("id", mId).build().execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        // The server's message is shown for every response, but the screen closes
                        // only when the state is "0", so after a refusal the user stays on the
                        // details.
                        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                        if ("0".equals(responseState)) {
                            finish();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.i("iiiiii", "" + e.getMessage());
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

}
