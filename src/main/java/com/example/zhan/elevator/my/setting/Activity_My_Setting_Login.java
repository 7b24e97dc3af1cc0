/*
 * Logs a user in by phone and password, then chains two more sign-ins. A tap on the login button
 * validates the input, shows a loading dialog and posts phone, password and the JPush registration
 * id to the server. On response state "0" it queues a JPush alias equal to the phone and logs in
 * to the Hyphenate chat client with the phone as user name. The returned user fields are saved
 * through UserUtils, and the screen closed, only when that chat login succeeds. The loading dialog
 * stays up across both requests, and whichever callback ends the chain dismisses it.
 */
package com.example.zhan.elevator.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.UserLoginPasswordBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.LoadingDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Set;

import okhttp3.Call;

public class Activity_My_Setting_Login extends BaseActivity implements BaseInteface {

    /**
     * Message code that the handler answers by setting the JPush alias; the delayed retry uses it
     * too.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @BindView(R.id.login_edit_password)
    EditText loginEditPassword;
    @BindView(R.id.login_textview_login)
    Button loginTextviewLogin;
    @BindView(R.id.login_textview_forget)
    TextView loginTextviewForget;
    @BindView(R.id.login_textview_register)
    TextView loginTextviewRegister;
    @BindView(R.id.head1_all)
    RelativeLayout head1All;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.login_edit_phone)
    EditText loginEditPhone;
    /**
     * Trimmed inputs captured at the last login tap; phone is later reused as the chat user name
     * and as the alias.
     */
    private String password;
    private String phone;
    private Activity_My_Setting_Login act;
    /**
     * A new dialog is created on each accepted login tap, and the callbacks that end that attempt
     * dismiss it.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_login);
        ButterKnife.bind(this);
        act=this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1All.setBackgroundResource(R.color.white);
        head1Title.setVisibility(View.INVISIBLE);
        head1Right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViewOper() {

    }

    @OnClick({R.id.head1_return, R.id.login_textview_register, R.id.login_textview_forget, R.id.login_textview_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            // Register replaces this screen, while forgot-password opens on top of it, so back
            // returns here.
            case R.id.login_textview_register:
                startActivity(new Intent(act,Activity_My_Setting_Register.class));
                finish();
                break;
            case R.id.login_textview_forget:
                startActivity(new Intent(act,Activity_My_Setting_Password.class));
                break;
            case R.id.login_textview_login:
                getData();
                break;
        }
    }

    private void getData() {
        phone = loginEditPhone.getText().toString().trim();
        password = loginEditPassword.getText().toString().trim();


        // The phone must pass MyPublic.isMobileNO, then the trimmed password must be 6 to 15
        // characters long. For example, "abc12" (5) or a 16-character entry falls through to
        // again() without any request.
        if (!MyPublic.isMobileNO(phone)) {
            again();
        } else if (6 <= password.length()&&15 >= password.length()) {
            dialog = new LoadingDialog(act);
            dialog.show();
            Log.i("register_idregister_id", String.valueOf(UserUtils.getJPushId()));
            OkHttpUtils.post()
                    .url("https://api.service.example:8080/Elevator/user/userLoginPassword.action")
                    .addParams("phone", phone)
                    .addParams("password", password)
                    .addParams("register_id", String.valueOf(UserUtils.getJPushId()))
                    .build()
                    .execute(new GenericsCallback<UserLoginPasswordBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onResponse(final UserLoginPasswordBean response, int id) {
                            super.onResponse(response, id);

                            String responseState = response.getResponseState();
                            String msg = response.getMsg();
                            // The server message is shown whatever the state; the "" prefix turns
                            // a null msg into the text "null" rather than passing null.
                            Toast.makeText(act, ""+msg, Toast.LENGTH_SHORT).show();
                            // Only state "0" goes on; the dialog stays showing here and is closed
                            // in loginHX's callbacks.
                            if("0".equals(responseState)){
                                setAlias(phone);

                                loginHX(response);

                            }else {
                                // Any other state ends the attempt, so the dialog closes here.
                                dialog.dismiss();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            // A transport or parse failure also ends the attempt.
                            dialog.dismiss();
                            Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            again();
        }

    }

    private void again() {
        Toast.makeText(act, "请重新填写", Toast.LENGTH_SHORT).show();
    }

    /**
     * Signs in to the chat client with the phone as user name. Success saves the user and closes
     * this screen; failure only logs and closes the dialog, which leaves the user on this screen
     * after the server login has already gone through.
     */
    private void loginHX(final UserLoginPasswordBean response) {
        EMClient.getInstance().login(phone, "YOUR_HX_PASSWORD", new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                // User data is stored only after both the server login and the chat login succeed.
                save(response);
                finish();
                Log.e("hxhx","登录成功");
                // The isShowing guard keeps dismiss from running on a dialog that is already
                // closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("hxhx","登录失败"+code+" , "+message);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Copies each field of response.getData() into UserUtils under fixed keys; the balance goes
     * through String.valueOf before it is stored.
     */
    private void save(UserLoginPasswordBean response) {
        UserUtils.setParam("userId", response.getData().getUserId());
        UserUtils.setParam("password", response.getData().getPassword());
        UserUtils.setParam("phone", response.getData().getPhone());
        UserUtils.setParam("name", response.getData().getName());
        UserUtils.setParam("address", response.getData().getAddress());
        UserUtils.setParam("account_balance", String.valueOf(response.getData().getAccount_balance()));
        UserUtils.setParam("portrait", response.getData().getPortrait());
        UserUtils.setParam("age", response.getData().getAge());
        UserUtils.setParam("sex", response.getData().getSex());
        UserUtils.setParam("usernamestatus", response.getData().getUsernamestatus());
        Log.i("xxxxx", response.getData().getUserId());
    }


    /**
     * Goes through mHandler rather than calling JPush directly, so the first attempt and the
     * timeout retry take the same path.
     */
    private void setAlias(String phone) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, phone));
    }

    /**
     * Receives JPush's result. Code 0 is logged as success, and 6002 re-queues the same alias
     * after 1000 * 60 = 60000 ms. Any other code is only logged, with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("ppppp", logs);

                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("ppppp", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("ppppp", logs);
            }

        }
    };
    /**
     * Bound to the Looper of the thread that constructs the activity. MSG_SET_ALIAS carries the
     * alias string in obj and hands it to JPush with no tags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("ppppp", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("ppppp", "Unhandled msg - " + msg.what);
            }
        }
    };






}
