/*
 * Shows the profile of the user who published an order. Right after binding views, it reads the
 * "releaseUserId" extra and posts it to the task controller. When responseState is "0", it fills
 * the avatar, name, user type, sex, age and address from the response data. Other states show the
 * server's message, a transport error shows a fixed toast, and the header back button closes the
 * screen.
 */
package com.example.zhan.elevator.my.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.UserLoginPasswordBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Order_Detail_Release extends BaseActivity implements BaseInteface {

    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.order_detail_image_head)
    CircleImageView orderDetailImageHead;
    @BindView(R.id.order_detail_text_name)
    TextView orderDetailTextName;
    @BindView(R.id.order_detail_text_type)
    TextView orderDetailTextType;
    @BindView(R.id.order_detail_text_sex)
    TextView orderDetailTextSex;
    @BindView(R.id.order_detail_text_age)
    TextView orderDetailTextAge;
    @BindView(R.id.order_detail_text_place)
    TextView orderDetailTextPlace;
    /**
     * Lets the network callback use this activity as the Context for toasts.
     */
    private Activity_My_Order_Detail_Release act;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_order_detail);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }


    @Override
    public void initViews() {
        head1Title.setText("发布用户信息");
        // The right header button is hidden because this screen gives it no action.
        head1Right.setVisibility(View.GONE);

    }


    @Override
    public void initDatas() {


        sendUserTastList();
    }


    @Override
    public void initViewOper() {


    }

    private void sendUserTastList() {
        // Null when the extra is absent. The value is sent as the request parameter unchanged.
        String releaseUserId = getIntent().getStringExtra("releaseUserId");
        OkHttpUtils
                .post()
                .url("https://www.service.example:8080/Elevator/ReleaseTaskController/sendUserTastList.action")
                .addParams("releaseUserId", releaseUserId)
                .build()
                .execute(new GenericsCallback<UserLoginPasswordBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(UserLoginPasswordBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        if ("0".equals(responseState)) {
                            MyPublic.showImage(orderDetailImageHead, response.getData().getPortrait());
                            orderDetailTextName.setText(response.getData().getUsername());
                            // Codes map as "0" to ordinary user, "1" to expert and "2" to
                            // equipment maintenance staff. Any other code leaves the label as the
                            // layout set it.
                            switch (response.getData().getCode()) {
                                case "0":
                                    orderDetailTextType.setText("普通用户");
                                    break;
                                case "1":
                                    orderDetailTextType.setText("专家");
                                    break;
                                case "2":
                                    orderDetailTextType.setText("设备维护人员");
                                    break;
                            }

                            // "1" maps to male and "0" to female. Other values leave the text
                            // unchanged.
                            switch (response.getData().getSex()) {
                                case "1":
                                    orderDetailTextSex.setText("男");
                                    break;
                                case "0":
                                    orderDetailTextSex.setText("女");
                                    break;
                            }

                            orderDetailTextAge.setText(response.getData().getAge());
                            orderDetailTextPlace.setText(response.getData().getAddress());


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
     * Only the header back view is bound here, and it just closes the screen.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
