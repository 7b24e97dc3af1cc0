/*
 * Builds the home tab: a header showing only its title, plus five tiles for rescue, faulty sites,
 * nearby sites, rescue teaching and the hotline. Setup runs from onActivityCreated in a fixed
 * order: it asks for the call permission, styles the header, then loads the last saved location
 * from the "locate" preferences. The rescue and faulty-site tiles need a non-empty login from the
 * host MainActivity. The rescue tile posts the stored phone and saved location to the server; if
 * the reply's state is "0", it shows a confirmation dialog whose OK button opens the dialer.
 */
package com.example.zhan.elevator.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Bad;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Help;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Near;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Phone;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 描述:首页
 **/
public class Fragment_Home extends Fragment implements BaseInteface {

    /**
     * Host activity, cast in onAttach. Attaching this fragment to anything other than MainActivity
     * throws ClassCastException there, and every later step uses it for context and login state.
     */
    private MainActivity act;
    private View view;

    @BindView(R.id.head2_return)
    ImageView head2Return;
    @BindView(R.id.head2_title)
    TextView head2Title;
    @BindView(R.id.head2_right_2)
    ImageView head2Right2;
    @BindView(R.id.head2_right_1)
    ImageView head2Right1;
    /**
     * Last saved address and coordinates. They are read once in initDatas and sent unchanged with
     * each rescue request.
     */
    private String position;
    private String longitude;
    private String latitude;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        act = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then fills the @BindView header
        // fields and wires the @OnClick tiles from this view.
        view = inflater.inflate(R.layout.main_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound header views already exist when initViews hides
        // and titles them.
        super.onActivityCreated(savedInstanceState);
        premission();
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        //头部
        head2Return.setVisibility(View.GONE);
        head2Title.setText("梯安福");
        head2Right2.setVisibility(View.GONE);
        head2Right1.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        SharedPreferences sp = act.getSharedPreferences("locate", Context.MODE_PRIVATE);
        // Missing values fall back to an empty address and "1" for both coordinates, so a rescue
        // request is still sent when no location has been saved.
        position = sp.getString("position", "");
        longitude = sp.getString("longitude", "1");
        latitude = sp.getString("latitude", "1");
    }

    @Override
    public void initViewOper() {

    }


    @OnClick({R.id.home_relative_sos, R.id.home_relative_bad, R.id.home_relative_near, R.id.home_relative_teach, R.id.home_relative_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_relative_sos://一键救援
                // An empty login string from the activity counts as signed out; warn shows a toast
                // and opens the login screen instead of posting the alarm.
                if ("".equals(act.getLogin())) {
                    warn();

                } else {
                    inserList();
                }
                break;

            case R.id.home_relative_bad://故障网点
                if ("".equals(act.getLogin())) {
                    warn();
                } else {
                    Intent intent_bad = new Intent(act, Activity_Home_Second_Bad.class);
                    startActivity(intent_bad);
                }
                break;
            case R.id.home_relative_near://附近网点
                // The nearby, teaching and hotline tiles open their screens without any login
                // check.
                Intent intent_near = new Intent(act, Activity_Home_Second_Near.class);
                startActivity(intent_near);
                break;
            case R.id.home_relative_teach://救援教学
                Intent intent_teach = new Intent(act, Activity_Home_Second_Help.class);
                startActivity(intent_teach);
                break;
            case R.id.home_relative_phone://梯安福热线
                Intent intent_phone = new Intent(act, Activity_Home_Second_Phone.class);
                startActivity(intent_phone);
                break;
            default:
                break;
        }

    }

    //一键救援弹窗
    public void myDialog() {
        // The dialog cannot be cancelled with Back or an outside tap, so it closes only through
        // its OK or cancel text views.
        final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The custom layout is set on the window after show(), replacing the content the dialog
        // displays.
        window.setContentView(R.layout.home_dialog);
        TextView okTv = (TextView) window.findViewById(R.id.dialog_text_ok);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Toast.makeText(act, "求助信息已发出", Toast.LENGTH_SHORT).show();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                callPhone("4000000000");
            }
        });
        TextView noTv = (TextView) window.findViewById(R.id.dialog_text_no);
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void warn() {
        Toast.makeText(act, "您尚未登陆", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(act, Activity_My_Setting_Login.class));
    }

    //电话呼叫
    private void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }


    //申请权限
    private void premission() {
        // Requests CALL_PHONE with request code 1 only when it is not yet granted. callPhone uses
        // ACTION_DIAL, which works whether or not it is granted.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    private void inserList() {
        // The loading dialog is dismissed in both onError and onResponse, so it closes whatever
        // the outcome.
        final LoadingDialog dialog = new LoadingDialog(act);
        dialog.show();
        // The phone comes from stored user parameters with "" as the given default, and is posted
        // even when empty.
        String phone = (String) UserUtils.getParam("phone", "");
        // The request posts the phone, saved address and coordinates as form parameters; the reply
        // reaches the callback as a SimpleBean.
        OkHttpUtils//
                .post()//
                .url("https://www.service.example:8080/Elevator/AlarmTaskController/inserList.action")//
                .addParams("phone", phone)//
                .addParams("address", position)//
                .addParams("longitude", longitude)//
                .addParams("latitude", latitude)//
                .build()//
                .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dialog.dismiss();
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onResponse(SimpleBean response, int id) {
                        super.onResponse(response, id);
                        dialog.dismiss();
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        // State "0" means the alarm was accepted and opens the confirmation
                        // dialog. Any other state shows the server's msg; a null msg is shown as
                        // "null" because of the string concatenation.
                        if ("0".equals(responseState)) {
                            myDialog();
                        } else {
                            Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
