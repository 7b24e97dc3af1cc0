/*
 * Runs the form for publishing a task: the user fills in place, title, description, device type,
 * valid days, amounts and up to three photos, and the form is posted as multipart data to the
 * server. Each radio group listener writes its choice into a string or boolean field. addTaskList
 * reads those fields and the text boxes only when the header's right button is tapped. The place
 * field and coordinates come from a single AMap location fix, requested once at start-up and again
 * whenever the place icon is tapped. Picked photo paths replace the strings list in
 * onActivityResult and become the photo1 to photo3 parts of the upload.
 */
package com.example.zhan.elevator.mission.second;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.home.adapter.BaseAdapter_Photo;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.LoadingDialog;
import com.example.zhan.elevator.widget.NoSrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;

/**
 * 发布任务页面
 */

public class Activity_Mission_Second_Release extends BaseActivity implements BaseInteface {
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.release_edit_place)
    EditText releaseEditPlace;
    @BindView(R.id.release_image_place)
    ImageView releaseImagePlace;
    @BindView(R.id.release_level_1)
    RadioButton releaseLevel1;
    @BindView(R.id.release_level_2)
    RadioButton releaseLevel2;
    @BindView(R.id.release_level_3)
    RadioButton releaseLevel3;
    @BindView(R.id.release_radiogroup_level)
    RadioGroup releaseRadiogroupLevel;
    @BindView(R.id.release_edit_day)
    EditText releaseEditDay;
    @BindView(R.id.release_jinji_yes)
    RadioButton releaseJinjiYes;
    @BindView(R.id.release_jinji_no)
    RadioButton releaseJinjiNo;
    @BindView(R.id.release_radiogroup_jinji)
    RadioGroup releaseRadiogroupJinji;
    @BindView(R.id.release_edit_money_all)
    EditText releaseEditMoneyAll;
    @BindView(R.id.release_money_all)
    RadioButton releaseMoneyAll;
    @BindView(R.id.release_money_some)
    RadioButton releaseMoneySome;
    @BindView(R.id.release_edit_money)
    EditText releaseEditMoney;
    @BindView(R.id.release_radiogroup_money)
    RadioGroup releaseRadiogroupMoney;
    @BindView(R.id.release_view_image)
    View releaseViewImage;
    @BindView(R.id.release_text_type)
    TextView releaseTextType;
    @BindView(R.id.release_relative_type)
    RelativeLayout releaseRelativeType;
    @BindView(R.id.release_text_day)
    TextView releaseTextDay;
    @BindView(R.id.release_text_money)
    TextView releaseTextMoney;
    @BindView(R.id.release_top_yes)
    RadioButton releaseTopYes;
    @BindView(R.id.release_top_no)
    RadioButton releaseTopNo;
    @BindView(R.id.release_radiogroup_top)
    RadioGroup releaseRadiogroupTop;
    @BindView(R.id.release_grid_image)
    GridView releaseGridImage;
    @BindView(R.id.release_edit_description)
    EditText releaseEditDescription;
    @BindView(R.id.release_listview_type)
    NoSrollListView releaseListviewType;
    @BindView(R.id.release_relative_list_type)
    RelativeLayout releaseRelativeListType;
    @BindView(R.id.release_edit_title)
    EditText releaseEditTitle;

    /**
     * Holds this activity as the Context for adapters, dialogs, toasts and the picker launch, so
     * the anonymous listeners below can use it where `this` would mean the listener.
     */
    private Activity_Mission_Second_Release act;
    private Animation animation;
    /**
     * Paths of the picked photos. It starts empty in initDatas, so a submit without photos
     * attaches no files. Each picker result replaces the whole list, so picking again drops the
     * earlier choice.
     */
    private List<String> strings;

    /**
     * Sent unchanged as the difficulty parameter. It stays "3" until the level group reports a
     * change.
     */
    private String difficulty = "3";//1,2,3
    private String urgent = "1";// 1 紧急 2 不紧急
    private boolean  tg = true;//全部托管 until 部分托管 is picked, as the hidden part field shows
    /**
     * Holds "0" until the top group changes, then "1" for yes or "2" for no, and is posted as the
     * top parameter.
     */
    private String top = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_release);
        // Binding must come before every call below, because they all use the @BindView fields.
        ButterKnife.bind(this);
        act = this;
        premission();
        // initViews must run before initViewOper, since the item click listener reads the types
        // list that initViews creates.
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("发布任务");
        head1Right.setText("发布");
        // Hidden at start to match tg being true, so only the total amount counts until partial
        // hosting is chosen.
        releaseEditMoney.setVisibility(View.INVISIBLE);
        // Moving focus onto the return icon keeps every EditText on the form from taking the
        // initial focus.
        head1Return.setFocusable(true);
        head1Return.setFocusableInTouchMode(true);
        head1Return.requestFocus();

        // The item click listener reads labels back by position, so this list and the adapter
        // built from it must stay in the same order.
        types = new ArrayList<>();
        types.add("设备类型1");
        types.add("设备类型2");
        types.add("设备类型3");
        types.add("设备类型4");
        releaseListviewType.setAdapter(new ArrayAdapter(act,R.layout.mission_item_renwu,types));

    }

    private List<String> types;
    @Override
    public void initDatas() {
        animation = AnimationUtils.loadAnimation(this, R.anim.my_anim);
        strings = new ArrayList<>();
        // Starts a location lookup at once, so the place field fills itself and a loading dialog
        // covers the screen until the fix callback arrives.
        getPlace();
    }

    @Override
    public void initViewOper() {
        releaseListviewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label becomes the text that addTaskList later posts as
                // deviceCategory. show() then runs while flag is false, which hides the list
                // again.
                releaseTextType.setText(types.get(position));
                show();
            }
        });
        releaseRadiogroupLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.release_level_1:
                        difficulty = "1";
                        break;
                    case R.id.release_level_2:
                        difficulty = "2";
                        break;
                    case R.id.release_level_3:
                        difficulty = "3";
                        break;
                }
            }
        });
        releaseRadiogroupJinji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.release_jinji_yes:
                        urgent = "1";
                        break;
                    case R.id.release_jinji_no:
                        urgent = "2";
                        break;
                }
            }
        });
        // Toggles which amount addTaskList treats as hosted. For all, the total is used; for some,
        // the separate field is shown and read instead.
        releaseRadiogroupMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.release_money_all:
                        tg = true;
                        releaseEditMoney.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.release_money_some:
                        tg = false;
                        releaseEditMoney.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        releaseRadiogroupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.release_top_yes:
                        top = "1";
                        break;
                    case R.id.release_top_no:
                        top = "2";
                        break;
                }
            }
        });
    }

    /**
     * The right header text submits, and the place icon reruns location. The type row opens or
     * closes the type list. The image view opens the picker for at most three photos, and its
     * result arrives in onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    @OnClick({R.id.head1_right, R.id.release_image_place, R.id.release_relative_type, R.id.release_view_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_right:
                addTaskList();
                break;
            case R.id.release_image_place:
                getPlace();
                break;
            case R.id.release_relative_type:
                show();
                break;
            case R.id.release_view_image:
                PhotoPicker.builder()
                        .setPhotoCount(3)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(act, PhotoPicker.REQUEST_CODE);
                break;
        }
    }
    /**
     * True means the type list is hidden, so the next show() opens it. The row click and the item
     * click both go through show(), which keeps this flag in step with the visibility.
     */
    private boolean flag = true;
    private void show() {
        if (flag){
            releaseRelativeListType.setVisibility(View.VISIBLE);
            // Attaching and then starting the animation replays it from the beginning each time
            // the list opens. Hiding is immediate and has no animation.
            releaseRelativeListType.setAnimation(animation);
            releaseRelativeListType.startAnimation(animation);
            flag = false;
        }else {
            releaseRelativeListType.setVisibility(View.GONE);
            flag = true;
        }
    }


    /*================================相册权限===========================*/

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * Collects every permission not yet granted and asks for them together under request code 1.
     * When fine location is missing, coarse is added with it. For example, missing camera and
     * location gives {CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}. Nothing is requested
     * when all are granted.
     */
    private void premission() {
        // the missing ones go out in one request, since only one can be pending at a time
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
            missing.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }

    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is used. A cancel or a null Intent leaves the earlier
        // photos and grid as they were.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                strings = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // A new adapter is built from the returned list, so the grid always shows exactly
                // the paths that will be uploaded.
                releaseGridImage.setAdapter(new BaseAdapter_Photo(act,strings));
            }
        }
    }

    /*=========================相册权限=======================*/

    private String longitude = "0";
    /**
     * Both stay "0" until a successful fix, and a failed lookup keeps the last values. They are
     * posted as text.
     */
    private String latitude = "0";//纬度

    /*定位*/
    private void getPlace() {
        // Shown before anything else and dismissed only inside the location callback.
        final LoadingDialog dialog = new LoadingDialog(act);
        dialog.show();

        // Fine and coarse location go out in one request, since only one can be pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request does not wait for an answer, because the client below starts straight
            // after it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        // High accuracy mode with active Wi-Fi scanning asks for the best available single fix.
        mLocationOption.setOnceLocationLatest(true);//设置是否返回最新的wifi定位结果

        // A fresh client is built on every call on the application context, and the callback
        // destroys it.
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
                        // The address parts are joined with no separators: province, city,
                        // district, street and number run together in one string.
                        String place = amapLocation.getProvince()+amapLocation.getCity()+amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getStreetNum();
                        releaseEditPlace.setText(place);
                        // String concatenation turns each double into text, so a longitude of
                        // 116.4 is sent as "116.4".
                        longitude = amapLocation.getLongitude()+"";
                        latitude = amapLocation.getLatitude()+"";
                    } else {
                        // On a location error only a log line is written, and the place text and
                        // coordinates keep their earlier values.
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
                // The dialog is closed after a good fix, an error or a null location alike. The
                // isShowing check avoids dismissing a dialog that is already gone.
                if (dialog.isShowing()){
                dialog.dismiss();
                }
            }
        });
    }

    /**
     * Reads the stored user id and phone, with "" when absent, and the form fields. It works out
     * the hosted amount, validates the input, then posts a multipart request. A reply shows the
     * server's message and closes the screen.
     */
    private void addTaskList() {
        //获取参数
        final String releaseUserId = (String) UserUtils.getParam("userId", "");
        String phone = (String) UserUtils.getParam("phone", "");
        String position = releaseEditPlace.getText().toString();
        String strmoney= releaseEditMoneyAll.getText().toString();

        String type = releaseTextType.getText().toString();
        String strday = releaseEditDay.getText().toString();
        String money = "";

        // With full hosting, the hosted amount equals the total. Otherwise it comes from the
        // partial field, and a blank value becomes "0". For example, a total of "500" with partial
        // "200" posts money=500 and bountyHosting=200.
        if (tg){
            money = strmoney;
        }else {
             money = releaseEditMoney.getText().toString();
        }
        if ("".equals(money)){
            money = "0";
        }
        //验证
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(strmoney)
                && Integer.parseInt(money) <= Integer.parseInt(strmoney)) {
            String description = releaseEditDescription.getText().toString();
            String taskname = releaseEditTitle.getText().toString();
            // Any blank required field, including a missing stored user id, stops the submit. The
            // phone and the device type text are not checked here.
            if ("".equals(releaseUserId) || "".equals(position) || "".equals(strmoney)
                    || "".equals(strday) || "".equals(money) || "".equals(description)
                    || "".equals(taskname)){
                Toast.makeText(act,"请重新输入",Toast.LENGTH_SHORT).show();
            }else {
                PostFormBuilder post = OkHttpUtils.post();
                post.addParams("releaseUserId", releaseUserId);
                post.addParams("longitude", longitude);
                post.addParams("latitude", latitude);
                post.addParams("position", position);
                post.addParams("difficulty", difficulty);
                // money always carries the total, while bountyHosting carries the hosted part
                // chosen above.
                post.addParams("money", strmoney);
                //类型
                post.addParams("deviceCategory", type);
                post.addParams("effectiveTime", strday);
                post.addParams("urgent", urgent);
                post.addParams("top", top);
                post.addParams("bountyHosting", money);
                post.addParams("described", description);
                post.addParams("taskname", taskname);
                post.addParams("phone", phone);


                // Attaches photo1 up to photo3 in picking order, named after each file's own name.
                // An empty list matches no case, so no file parts are sent.
                switch (strings.size()) {
                    case 1:
                        File file1 = new File(strings.get(0));
                        post.addFile("photo1", file1.getName(), file1);
                        break;
                    case 2:
                        File file12 = new File(strings.get(0));
                        File file22 = new File(strings.get(1));
                        post.addFile("photo1", file12.getName(), file12);
                        post.addFile("photo2", file22.getName(), file22);
                        break;
                    case 3:
                        File file13 = new File(strings.get(0));
                        File file23 = new File(strings.get(1));
                        File file33 = new File(strings.get(2));
                        post.addFile("photo1", file13.getName(), file13);
                        post.addFile("photo2", file23.getName(), file23);
                        post.addFile("photo3", file33.getName(), file33);
                        break;
                }
                // Shown just before the request and dismissed in both callbacks, so it cannot
                // outlive the call.
                final LoadingDialog dialog = new LoadingDialog(act);
                dialog.show();
                post.url("https://www.elevator.example:8080/Elevator/ReleaseTaskController/insertTaskList.action")
                        .build()
                        .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onResponse(SimpleBean response, int id) {
                                // Whatever the server's msg says, it is shown and the activity
                                // finishes. Success is not judged from the reply.
                                super.onResponse(response, id);
                                dialog.dismiss();
                                String msg = response.getMsg();
                                Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On failure the screen stays open with the form intact, so the
                                // user can tap publish again.
                                super.onError(call, e, id);
                                dialog.dismiss();
                                Log.i("qqqq", e.getMessage() + "111");
                                Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }else {
            // This shares the toast text with the blank-field case, so the user cannot tell which
            // check failed.
            Toast.makeText(act,"请重新输入",Toast.LENGTH_SHORT).show();
        }
    }
}
