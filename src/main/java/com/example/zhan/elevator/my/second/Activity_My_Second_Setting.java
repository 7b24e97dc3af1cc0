/*
 * Settings screen that shows the login state on one button, fetches a support phone number from
 * the server, and opens the password, about, register and login screens. onResume reads the saved
 * phone from UserUtils to set flag and the button label, so the state is refreshed each time the
 * user returns from the screens opened by myDialog. The button either signs out of the EMClient
 * chat session and clears the saved user, or opens the register/login chooser. Tapping the phone
 * row asks for call permission and opens the dialer with whatever number the row shows at that
 * moment.
 */
package com.example.zhan.elevator.my.second;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.FindcustomersBean;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_About;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Password;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Register;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Second_Setting extends BaseActivity implements BaseInteface{

    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.setting_switch_news)
    SwitchButton settingSwitchNews;
    @BindView(R.id.setting_text_tel)
    TextView settingTextTel;
    @BindView(R.id.setting_button_login)
    Button settingButtonLogin;
    /**
     * The activity itself, used as the Context inside anonymous listeners and callbacks, where
     * this would mean the listener.
     */
    private Activity_My_Second_Setting act;
    /**
     * True while a user is saved as logged in; set from the saved phone in onResume and cleared
     * when the user signs out.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting);
        // Binding must come before the init methods, since they touch the bound fields, which are
        // null until then.
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("设置");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        // Only starts the phone-number request; the row is filled later, in the callback.
        findcustomers();
    }

    @Override
    public void initViewOper() {
        settingButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag){
                    logout();
                    // Flag and label change at once, without waiting for the logout callback, so a
                    // quick second tap already opens the chooser.
                    flag = false;
                    settingButtonLogin.setText("注册 / 登陆");

                }else{
                    myDialog();

                }
            }
        });
    }

    /**
     * 环信注销
     */
    private void logout() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Clearing the saved params removes "phone", so the next onResume reads the
                // default "1" and keeps the signed-out label.
                UserUtils.clear();
                Log.e("hxhx","注销成功");
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                // the screen already shows signed out, so the saved user goes too
                UserUtils.clear();
            }
        });
    }

    /**
     * 拨打电话动态权限
     */
    private void permission() {
        // The request returns at once, so callPhone runs without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }


    @OnClick({R.id.head1_return, R.id.setting_text_password, R.id.setting_text_tel, R.id.setting_text_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.setting_text_password:
                // Changing the password is offered only while flag is true; otherwise a toast says
                // the user is not logged in.
                if(flag){
                    Intent intent_password = new Intent(this,Activity_My_Setting_Password.class);
                    startActivity(intent_password);
                }else{
                    Toast.makeText(act, "您尚未登陆", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.setting_text_tel:
                permission();
                // The number is read from the row's text, which findcustomers fills once its
                // request succeeds; before that it holds the layout's own text.
                callPhone(settingTextTel.getText().toString());

                break;
            case R.id.setting_text_about:
                Intent intent_about = new Intent(this, Activity_My_Setting_About.class);
                startActivity(intent_about);
                break;
            default:
                break;
        }
    }

    /**
     * 打电话
     */
    private void callPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user; e.g. the text "123" becomes the Uri "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 注册 / 登录选择框
     */
    private void myDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        // The dialog is shown before its content is set, because AlertDialog installs its own
        // layout when first shown and would replace an earlier content view.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // 设置窗口的内容页面,login_dialog.xml文件中定义view内容.
        window.setContentView(R.layout.login_dialog);

        //注册
        TextView register = (TextView) window.findViewById(R.id.login_dialog_register);
        TextView login = (TextView) window.findViewById(R.id.login_dialog_login);


        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed first so it is gone when the user comes back, and
                // onResume then refreshes the label from the saved state.
                alertDialog.dismiss();

                startActivity(new Intent(act, Activity_My_Setting_Register.class));

            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                startActivity(new Intent(act, Activity_My_Setting_Login.class));
            }
        });
    }


    /**
     * 判断登录状态
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The default "1" marks "no saved phone"; any other stored value, e.g. "555", sets flag
        // true and the label 退出登录.
        String phone = UserUtils.getParam("phone", "1").toString();
        if (!phone.equals("1")) {
            flag = true;
            settingButtonLogin.setText("退出登录");
        } else {
            flag = false;
            settingButtonLogin.setText("注册 / 登陆");
        }
    }







    /**
     * 网络请求
     * 客服电话
     */
    private void findcustomers() {

        // Posts with no parameters; response state "0" means success and supplies data.phone, and
        // any other state shows the server's msg.
        OkHttpUtils.post()
                .url("https://www.elevator-service.example:8080/Elevator/AlarmTaskController/findcustomers.action")
                .build()
                .execute(new GenericsCallback<FindcustomersBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(FindcustomersBean response, int id) {
                        super.onResponse(response, id);
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();

                        // Writing the comparison as "0".equals(...) lets a null responseState fall
                        // into the toast branch instead of throwing.
                        if ("0".equals(responseState)) {
                            settingTextTel.setText(response.getData().getPhone());
                        } else {
                            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network or parse failures show a generic toast, and the phone row keeps
                        // its current text.
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
