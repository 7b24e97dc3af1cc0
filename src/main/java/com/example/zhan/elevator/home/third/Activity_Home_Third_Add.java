/*
 * Screen for submitting a nearby rescue entry. On creation it asks for location permission, shows
 * a loading dialog and starts an AMap location request; the request's callback fills the address
 * box and stores latitude and longitude in fields. When confirm is tapped, addqueryHelp reads the
 * five text boxes. Only if all of them are non-empty after trimming does it post them, with the
 * saved user id and the stored coordinates, to the server. The JSON reply is parsed into a
 * UserLoginPasswordBean, its message is always toasted, and a state of "0" closes the screen.
 */
package com.example.zhan.elevator.home.third;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.UserLoginPasswordBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_Home_Third_Add extends BaseActivity implements BaseInteface{
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.add_edit_reliefagency)
    EditText addEditReliefagency;
    @BindView(R.id.add_edit_address)
    EditText addEditAddress;
    @BindView(R.id.add_edit_residentialquarters)
    EditText addEditResidentialquarters;
    @BindView(R.id.add_edit_phone)
    EditText addEditPhone;
    @BindView(R.id.add_edit_money)
    EditText addEditMoney;
    /**
     * Self-reference used as the Context for toasts and the loading dialog, because inside the
     * anonymous callbacks this refers to the callback object.
     */
    private Activity_Home_Third_Add act;
    /**
     * Coordinates as text, written only by the location callback and read by addqueryHelp. They
     * stay empty until a successful fix arrives, so a submit made before that sends them empty.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Binding must run before initViews because initViews writes to the bound title views;
     * initDatas then starts the location lookup.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_add);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("添加附近救援");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        getPlace();
    }

    @Override
    public void initViewOper() {

    }

    /**
     * The generated binding routes both the back arrow and the confirm button here, and the view
     * id picks the action.
     */
    @OnClick({R.id.head1_return, R.id.add_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.add_btn_ok:
                addqueryHelp();
                break;
        }
    }
    private void addqueryHelp(){
        String releaseUserId = (String) UserUtils.getParam("userId", "");
        String reliefagency = addEditReliefagency.getText().toString().trim();
        String residentialquarters = addEditResidentialquarters.getText().toString().trim();
        String address = addEditAddress.getText().toString().trim();
        String phone = addEditPhone.getText().toString().trim();
        String money = addEditMoney.getText().toString().trim();
        // All five inputs must be non-empty after trim, so a money box holding only spaces counts
        // as empty and gives the retry toast. The user id and coordinates are not checked here.
        if (!"".equals(reliefagency)&&!"".equals(residentialquarters)&&!"".equals(address)&&!"".equals(phone)&&!"".equals(money)){
            OkHttpUtils
                    .post()
                    .url("https://server.example:8080/Elevator/AlarmTaskController/addqueryHelp.action")
                    .addParams("releaseUserId", releaseUserId)
                    .addParams("latitude", latitude)
                    .addParams("longitude", longitude)
                    .addParams("reliefagency", reliefagency)
                    .addParams("residentialquarters", residentialquarters)
                    .addParams("address", address)
                    .addParams("phone", phone)
                    .addParams("money", money)
                    .build()
                    .execute(new GenericsCallback<UserLoginPasswordBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onResponse(UserLoginPasswordBean response, int id) {
                            super.onResponse(response, id);
                            String responseState = response.getResponseState();
                            String msg = response.getMsg();
                            Toast.makeText(act,""+msg, Toast.LENGTH_SHORT).show();
                            // Only state "0" closes the screen; any other state keeps the form
                            // filled in so the user can correct it after reading the message.
                            if("0".equals(responseState)){
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            // Network or parse failures only show a toast, and the form stays
                            // open.
                            Toast.makeText(act,"请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            Toast.makeText(act,"请重新输入", Toast.LENGTH_SHORT).show();
        }

    }
    private void getPlace() {
        // The dialog is created here and dismissed in the location callback, so it stays visible
        // until the first location result comes back, whether good or bad.
        final LoadingDialog dialog = new LoadingDialog(act);
        dialog.show();
        //动态获取定位权限
        // Fine and coarse location go out in one request, since only one can be pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        //定位
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setOnceLocationLatest(true);
        // The client lives only in this local variable, and results come back through the listener
        // set below.
        final AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // one fix is all this asks for, so the client is released
                mLocationClient.onDestroy();
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        // Joins province, city, district, street and number with no separators and
                        // overwrites whatever is in the address box, so an address the user typed
                        // is replaced when the fix arrives.
                        String place = amapLocation.getProvince()+amapLocation.getCity()+amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getStreetNum();
                        addEditAddress.setText(place);
                        // Converted by string concatenation, so a longitude of 116.4 is stored as
                        // "116.4".
                        longitude = amapLocation.getLongitude()+"";
                        latitude = amapLocation.getLatitude()+"";
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        Toast.makeText(act,"定位失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every callback, including a null location or an error code, so the
                // dialog closes on the first result of any kind.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }
}
