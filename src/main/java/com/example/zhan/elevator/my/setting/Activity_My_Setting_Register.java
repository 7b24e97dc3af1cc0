/*
 * Runs a registration screen: the user enters a phone number, requests a verification code, picks
 * an account type from a toggled list, and types a password twice. onCreate binds the views and
 * then calls initViews, initDatas and initViewOper; initDatas must run before any click or
 * onDestroy, since it creates list and countDownTimer, which those use. Clicks reach
 * onViewClicked, which either sends the code request and starts a 60-second resend countdown, or
 * validates every field in getData before posting the registration. A response state of "0" opens
 * the login screen and closes this one.
 */
package com.example.zhan.elevator.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Activity_My_Setting_Register extends BaseActivity implements BaseInteface {

    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.head1_all)
    RelativeLayout head1All;
    @BindView(R.id.register_edit_phone)
    EditText registerEditPhone;
    @BindView(R.id.register_edit_code)
    EditText registerEditCode;
    @BindView(R.id.register_textview_send)
    TextView registerTextviewSend;
    @BindView(R.id.register_edit_pw1)
    EditText registerEditPw1;
    @BindView(R.id.register_edit_pw2)
    EditText registerEditPw2;
    @BindView(R.id.register_listview_type)
    ListView registerListviewType;
    @BindView(R.id.register_textview_type)
    TextView registerTextviewType;


    /**
     * Same object as this, kept so anonymous callbacks can pass the activity as a Context.
     */
    private Activity_My_Setting_Register act;
    private CountDownTimer countDownTimer;
    /**
     * Account type labels; an entry's position, not its text, is what registration sends as
     * usernamestatus.
     */
    private List<String> list;
    /**
     * true means the next showListview call reveals the type list, false means it hides it.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_register);
        // Must come before the init calls, which all use the bound view fields.
        ButterKnife.bind(this);
        act = Activity_My_Setting_Register.this;
        initViews();
        initDatas();
        initViewOper();
    }

    /* 内部接口 */
    @Override
    public void initViews() {
        // Title and right text are made INVISIBLE rather than GONE, so they still take their space
        // in the header layout.
        head1All.setBackgroundResource(R.color.white);
        head1Title.setVisibility(View.INVISIBLE);
        head1Right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas() {
        list = new ArrayList<>();
        list.add("普通用户");
        list.add("专家");
        list.add("设备维护人员");
        registerListviewType.setAdapter(new ArrayAdapter(act, R.layout.mission_item_renwu, list));
        // 倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 42500 ms remaining gives "42s"; the view
                // stays unclickable for the whole run so no second code request can be sent
                // mid-countdown.
                registerTextviewSend.setText(millisUntilFinished / 1000 + "s");
                registerTextviewSend.setEnabled(false);
                registerTextviewSend.setClickable(false);
            }

            @Override
            public void onFinish() {
                // After the full 60 seconds the text becomes a resend prompt and the view accepts
                // clicks again.
                registerTextviewSend.setEnabled(false);
                registerTextviewSend.setText("重新发送");
                registerTextviewSend.setEnabled(true);
                registerTextviewSend.setClickable(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown holds this screen's views, so it ends with the screen
        countDownTimer.cancel();
    }

    @Override
    public void initViewOper() {
        registerListviewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes list directly, matching the order the adapter was given.
                String type = list.get(position);
                registerTextviewType.setText(type);
                registerTextviewType.setTextColor(getResources().getColor(R.color.black));
                // The list is visible when an item is tapped, so this call hides it and sets flag
                // back to true.
                showListview();
            }
        });
    }


    @OnClick({R.id.head1_return, R.id.register_textview_send, R.id.register_linear_type, R.id.register_button_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                this.finish();
                break;
            case R.id.register_textview_send:
                String phone = registerEditPhone.getText().toString().trim();
                // The countdown starts as soon as the request is queued, whatever the server
                // answers; a number rejected by isMobileNO only shows the retry toast.
                if (MyPublic.isMobileNO(phone)) {
                    send(phone);
                    countDownTimer.start();
                } else {
                    again();
                }
                break;
            case R.id.register_linear_type:
                showListview();
                break;
            case R.id.register_button_login:
                getData();
                break;
        }
    }

    private void showListview() {
        if (flag) {
            flag = false;
            registerListviewType.setVisibility(View.VISIBLE);
            registerListviewType.setAnimation(AnimationUtils.loadAnimation(act, R.anim.my_anim));
            registerListviewType.startAnimation(AnimationUtils.loadAnimation(act, R.anim.my_anim));
        } else {
            flag = true;
            registerListviewType.setVisibility(View.GONE);
        }
    }

    private void send(String phone) {
        // sendtype is fixed at "1" on this screen; the server's msg is shown as is, and a
        // transport failure shows a generic failure toast instead.
        OkHttpUtils
                .post()
                .url("https://www.elevator-service.example:8080/Elevator/user/sendCode.action")
                .addParams("phone", phone)
                .addParams("sendtype", "1")
                .build()
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);
                        String msg = response.getMsg();
                        // "" + msg turns a null msg into the text "null" rather than passing null
                        // to the toast.
                        Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getData() {
        String phone = registerEditPhone.getText().toString().trim();
        String code = registerEditCode.getText().toString().trim();
        String usernamestatus = registerTextviewType.getText().toString().trim();
        String pw1 = registerEditPw1.getText().toString().trim();
        String pw2 = registerEditPw2.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, each with the same retry
        // toast: valid phone, a code of exactly four characters, a non-empty type, a type matching
        // a list entry, equal passwords, then a password length of 6 to 15.
        if (!MyPublic.isMobileNO(phone)) {
            again();
        } else {
            if (4 != code.length()) {
                again();
            } else if ("".equals(usernamestatus)) {
                again();
            } else {
                boolean flag = false;
                // Replaces the label with its index as text, so choosing the third entry sends
                // "2"; any shown text that matches no entry leaves flag false and the form is
                // rejected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(usernamestatus)) {
                        flag = true;
                        usernamestatus = i + "";
                    }
                }
                if (flag == false) {
                    again();
                } else if (!(pw1 + "").equals(pw2 + "")) {
                    again();
                } else if (6 > pw1.length() || 15 < pw1.length()) {
                    again();
                } else {
                    OkHttpUtils
                            .post()
                            .url("https://www.elevator-service.example:8080/Elevator/user/userRegister.action")
                            .addParams("phone", phone)
                            .addParams("code", code)
                            .addParams("usernamestatus", usernamestatus)
                            .addParams("password", pw1)
                            .build()
                            .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                                @Override
                                public void onResponse(SimpleBean response, int id) {
                                    super.onResponse(response, id);
                                    String responseState = response.getResponseState();
                                    String msg = response.getMsg();
                                    Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                                    // Only state "0" leaves the screen; any other state keeps the
                                    // filled form for another try after showing msg.
                                    if ("0".equals(responseState)) {
                                        startActivity(new Intent(act, Activity_My_Setting_Login.class));
                                        finish();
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
        }
    }

    /**
     * One rejection toast for every invalid input, so the user is not told which field failed.
     */
    private void again() {
        Toast.makeText(act, "请重新填写", Toast.LENGTH_SHORT).show();
    }
}/* end of class */
