/*
 * Second step of resetting the login password: it takes the phone and code passed as extras and
 * posts them with a new password. The OK button requires both password fields to match and the
 * first to be 6 to 15 characters after trimming. A passing entry is sent to the server, and the
 * server's message is shown as a toast. Only response state "0" closes the screen, so a refused
 * code or password leaves the user here to try again.
 */
package com.example.zhan.elevator.my.setting;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Setting_Password_Next extends BaseActivity implements BaseInteface {

    private Activity_My_Setting_Password_Next act;
    /**
     * Read once in initDatas from the launching Intent and sent unchanged with the new password.
     */
    private String phone;
    private String code;
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.password_next_edit_password1)
    EditText passwordNextEditPassword1;
    @BindView(R.id.password_next_edit_password2)
    EditText passwordNextEditPassword2;
    @BindView(R.id.password_next_button_ok)
    Button passwordNextButtonOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_password_next);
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
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");


    }

    @Override
    public void initViewOper() {

    }

    @OnClick({R.id.head1_return, R.id.password_next_button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.password_next_button_ok:
                getData();
                break;
        }
    }

    private void getData() {
        String pw1 = passwordNextEditPassword1.getText().toString().trim();
        String pw2 = passwordNextEditPassword2.getText().toString().trim();
        // Mismatched entries stop before the length check: "abc123" and "abc124" fail here, while
        // a matching "abc12" fails the length test below.
        if (!("" + pw1).equals("" + pw2)) {
            again();
        } else if (6 <= pw1.length() && 15 >= pw1.length()) {

            // Matching entries of 6 to 15 characters, such as "abc123", reach this request.
            OkHttpUtils.post()
                    .url("https://api.service.example:8080/Elevator/user/userChargePassword.action")
                    .addParams("phone", phone)
                    .addParams("password", pw1)
                    .addParams("code", code)
                    .build()
                    .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onResponse(SimpleBean response, int id) {
                            super.onResponse(response, id);

                            String responseState = response.getResponseState();
                            String msg = response.getMsg();
                            Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                            // Any other state keeps the screen open with the server message shown.
                            if ("0".equals(responseState)) {
                                finish();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            // A failure only shows a toast; the entered passwords stay in place
                            // for another try.
                            Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            again();
        }

    }

    /**
     * Shared rejection toast for mismatched or out-of-range passwords.
     */
    private void again() {
        Toast.makeText(act, "请重新填写", Toast.LENGTH_SHORT).show();
    }
}
