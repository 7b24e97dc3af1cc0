/*
 * Hosts four tab pages in one frame and records the device's location once at startup. onCreate
 * binds the four tab labels, shows tab 0 and starts a single location request. Each tab's fragment
 * is created by newTab on its first selection and afterwards only hidden or shown, so a page keeps
 * its state while the user switches tabs. A successful fix is saved to the "locate" preferences,
 * where Activity_Home_Second_Near reads it.
 */
package com.example.zhan.elevator;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.zhan.elevator.home.Fragment_Home;
import com.example.zhan.elevator.mission.Fragment_Mission;
import com.example.zhan.elevator.my.Fragment_My;
import com.example.zhan.elevator.news.Fragment_News;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.UserUtils;

/**
 * 主界面: 四个标签页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_text_home)
    TextView mainTextHome;
    @BindView(R.id.main_text_mission)
    TextView mainTextMission;
    @BindView(R.id.main_text_news)
    TextView mainTextNews;
    @BindView(R.id.main_text_my)
    TextView mainTextMy;

    /**
     * One slot per tab, indexed 0 home, 1 mission, 2 news, 3 my; a slot stays null until that tab
     * is first shown.
     */
    private Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This order must match the indices used by onViewClicked and newTab, and the length must
        // equal fragments.length, because showTab walks both arrays with one index.
        tabs = new TextView[]{mainTextHome, mainTextMission, mainTextNews, mainTextMy};
        showTab(0);
        getPlace();
    }

    @OnClick({R.id.main_text_home, R.id.main_text_mission, R.id.main_text_news, R.id.main_text_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_text_home:
                showTab(0);
                break;
            case R.id.main_text_mission:
                showTab(1);
                break;
            case R.id.main_text_news:
                showTab(2);
                break;
            case R.id.main_text_my:
                showTab(3);
                break;
        }
    }

    //显示标签页
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each pass hides any other page that already exists and recolors its label; for example,
        // on the first tap of the mission tab with only home created, home is hidden, the mission
        // label turns blue and the other three labels get #666666.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(i == index ? ContextCompat.getColor(this, R.color.blue) : Color.parseColor("#666666"));
        }
        // A first visit creates and adds the page, while later visits only show it, so one
        // fragment instance per tab is reused and never added twice to main_frame_content.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.main_frame_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
    }

    /**
     * Maps a tab index to a new page; 0, and any index outside 1 to 3, falls through to the home
     * page.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new Fragment_Mission();
            case 2:
                return new Fragment_News();
            case 3:
                return new Fragment_My();
            default:
                return new Fragment_Home();
        }
    }

    //登录用户id, 未登录为""
    public String getLogin() {
        return UserUtils.getParam("userId", "").toString();
    }

    //定位一次, 保存到"locate"
    private void getPlace() {
        // Fine and coarse location go out in one request, since only one can be pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // High-accuracy mode with active Wi-Fi scanning; setOnceLocationLatest asks the client for
        // a single, most recent fix rather than repeated updates.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setOnceLocationLatest(true);
        // Built on the application context rather than the activity, and final so the listener
        // below can release it from inside its own callback.
        final AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // one fix is all this asks for, so the client is released
                mLocationClient.onDestroy();
                // Error code 0 is the only case treated as a fix; a non-null result with another
                // code is only logged, and a null result is dropped without any trace.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    // The address parts are joined with no separator, so parts A, B, C, D and 12
                    // become the single string "ABCD12".
                    String place = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                    SharedPreferences sp = getSharedPreferences("locate", Context.MODE_PRIVATE);
                    // Coordinates are stored as decimal text through string concatenation;
                    // Activity_Home_Second_Near reads these same keys and falls back to "1" when
                    // they are absent.
                    sp.edit()
                            .putString("position", place)
                            .putString("longitude", amapLocation.getLongitude() + "")
                            .putString("latitude", amapLocation.getLatitude() + "")
                            .apply();
                } else if (amapLocation != null) {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        });
    }
}
