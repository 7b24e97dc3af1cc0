/*
 * First step of resetting the login password: it requests a verification code for a phone number
 * and passes the phone and code on to the next step. The send label checks the number, posts it
 * with sendtype "2" and starts a 60-second countdown that keeps the label disabled until it ends.
 * The next button accepts only a 4-character code, then replaces this screen with
 * Activity_My_Setting_Password_Next and passes both values as extras.
 */
package com.example.zhan.elevator.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import okhttp3.Call;

public class Activity_My_Setting_Password extends BaseActivity implements BaseInteface {

    /**
     * Set only on a send tap with a valid number, so it holds the last number a code was requested
     * for, not the current field text; it is null if no code was sent.
     */
    private String phone;
    private Activity_My_Setting_Password act;
    private CountDownTimer countDownTimer;
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.password_edit_name)
    EditText passwordEditName;
    @BindView(R.id.password_edit_code)
    EditText passwordEditCode;
    @BindView(R.id.password_text_send)
    TextView passwordTextSend;
    @BindView(R.id.password_button_next)
    Button passwordButtonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_password);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("重置登陆密码");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        // 60000 ms in total with a tick every 1000 ms; the timer is built once and restarted on
        // each accepted send.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left by integer division: 42500 ms left shows "42s".
                passwordTextSend.setText(l / 1000 + "s");
                passwordTextSend.setEnabled(false);
                passwordTextSend.setClickable(false);
            }


            @Override
            public void onFinish() {
                passwordTextSend.setEnabled(false);
                // Restores the label text and makes it tappable again, so another code can be
                // requested.
                passwordTextSend.setText("重新发送");
                passwordTextSend.setEnabled(true);
                passwordTextSend.setClickable(true);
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

    }

    @OnClick({R.id.head1_return, R.id.password_text_send, R.id.password_button_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.password_text_send:

                phone = passwordEditName.getText().toString().trim();
                // The request goes out and the countdown starts only when MyPublic.isMobileNO
                // accepts the number; otherwise a toast is all that happens.
                if (MyPublic.isMobileNO(phone)) {
                    send(phone);
                    countDownTimer.start();
                } else {
                    again();
                }
                break;
            case R.id.password_button_next:
                String code = passwordEditCode.getText().toString().trim();

                // Only the length is checked here: "1234" goes on and "123" stops. The code itself
                // is sent with the new password in the next step.
                if (4 == code.length()) {
                    Intent intent_password_next = new Intent(this, Activity_My_Setting_Password_Next.class);
                    intent_password_next.putExtra("phone", phone);
                    intent_password_next.putExtra("code", code);
                    startActivity(intent_password_next);
                    // Because this screen finishes, back from the next step skips it.
                    finish();
                } else {
                    again();
                }
                break;
        }
    }

    private void again() {
        Toast.makeText(act, "请重新填写", Toast.LENGTH_SHORT).show();
    }

    /**
     * The server message is shown as a toast, and neither the response nor an error stops the
     * countdown that has already started.
     */
    private void send(String phone) {
        OkHttpUtils.post()
                .url("https://api.service.example:8080/Elevator/user/sendCode.action")
                .addParams("phone", phone)
                .addParams("sendtype", "2")
                .build()
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);

                        String msg = response.getMsg();
                        Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.i("iiii", "" + e.getMessage());
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
