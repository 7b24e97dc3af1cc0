/*
 * Screen for filing a fault report. The user's address comes from a one-shot AMap location fix, up
 * to three photos are chosen through PhotoPicker, and the detail text, stored phone number,
 * coordinates, address and photo files are posted as a multipart form. onCreate requests camera
 * and storage permissions, then starts a location request. getPlace writes the address into the
 * place field and the coordinates into longitude and latitude, which inserfalutList later reads.
 * onActivityResult replaces the strings path list that inserfalutList turns into file parts, and
 * any parsed server reply closes the screen.
 */
package com.example.zhan.elevator.home.second;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;

public class Activity_Home_Second_Bad extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.bad_edit_place)
    EditText badEditPlace;
    @BindView(R.id.bad_edit_detail)
    EditText badEditDetail;
    @BindView(R.id.bad_grid_image)
    GridView badGridImage;
    @BindView(R.id.bad_image_place)
    ImageView badImagePlace;
    @BindView(R.id.bad_button_ok)
    Button badButtonOk;
    @BindView(R.id.bad_linear_photo)
    View badLinearPhoto;
    /**
     * Holds this activity so the anonymous listeners and callbacks can pass it as a Context
     * without qualifying this.
     */
    private Activity_Home_Second_Bad act;


    private final static int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;
    /**
     * Paths of the selected photos. It starts empty in initDatas and is replaced wholesale by each
     * picker result, so its size decides how many file parts the upload carries.
     */
    private List<String> strings;
    /**
     * 权限判断 请求码
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Coordinates of the last successful fix, kept as strings because they go straight into the
     * form as parameters; empty until a fix arrives.
     */
    private String longitude = "";
    private String latitude = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_bad);

        // Binding must come before the init calls below, because they read the @BindView fields,
        // which stay null until this runs.
        ButterKnife.bind(this);

        act = this;
        // Permission requests are asynchronous, so the location and picker setup that follows does
        // not wait for the user's answer.
        premission();
        initViews();

        // initDatas starts the first location request, so the place field fills itself when the
        // screen opens.
        initDatas();

        initViewOper();
    }


    @Override
    public void initViews() {
        // Sets the header caption and hides the right header slot while keeping its layout space.
        head1Title.setText("故障申报");
        head1Right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas() {
        // The list starts empty so inserfalutList can read its size before any photo is picked.
        // With zero paths no switch case matches and no file is attached.
        strings = new ArrayList<>();
        getPlace();
    }

    @Override
    public void initViewOper() {
        // Tapping the place icon runs a fresh location request, which overwrites whatever address
        // is currently in the field.
        badImagePlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPlace();
            }
        });

        badLinearPhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Caps the selection at three photos to match the three upload slots in
                        // inserfalutList. onActivityResult checks for the picker's request code.
                        PhotoPicker.builder()
                                .setPhotoCount(3)
                                .setShowCamera(true)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(act, PhotoPicker.REQUEST_CODE);
                    }
                });

    }


    /**
     * Shows a loading dialog, requests location permission if missing, then starts a high-accuracy
     * AMap request whose listener fills the place field and stores the coordinates.
     */
    private void getPlace() {


        // The listener captures this dialog and dismisses it on every callback, whether the fix
        // succeeded or failed.
        final LoadingDialog dialog = new LoadingDialog(act);
        dialog.show();


        // Fine and coarse location go out in one request, since only one can be pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setOnceLocationLatest(true);
        final AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // one fix is all this asks for, so the client is released
                mLocationClient.onDestroy();
                if (amapLocation != null) {
                    // An error code of zero marks a successful fix. Any other code only logs the
                    // code and message and leaves the place field and coordinates unchanged.
                    if (amapLocation.getErrorCode() == 0) {

                        // Province, city, district, street and street number are joined with no
                        // separator, so parts "A", "B", "C", "D", "12" give "ABCD12".
                        String place = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                        badEditPlace.setText(place);

                        // Concatenating with an empty string turns the double into its Java text
                        // form, so 116.4 becomes "116.4".
                        longitude = amapLocation.getLongitude() + "";
                        latitude = amapLocation.getLatitude() + "";

                    } else {
                        //定位失败:
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }


                }


                // The isShowing guard keeps a repeated callback from dismissing a dialog that is
                // already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }


    /**
     * 权限检查
     */

    private void premission() {


        // Camera, external-storage write and read, and location are each checked, and the missing
        // ones go out in one request with code 1, since only one request can be pending at a time.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            missing.add(Manifest.permission.CAMERA);
        }


        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
            missing.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }


    /**
     * Only a successful picker result that carries data is used, so cancelling keeps the previous
     * selection. The returned list replaces strings, and a new adapter makes the grid show exactly
     * the new selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            strings = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

            badGridImage.setAdapter(new BaseAdapter_Photo(act, strings));

        }
    }


    /**
     * Both the back arrow and the submit button route here through the debounced listeners set up
     * in the view binding.
     */
    @OnClick({R.id.head1_return, R.id.bad_button_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();

                break;
            case R.id.bad_button_ok:
                inserfalutList();
                break;
        }
    }

    /**
     * Checks that detail and place are non-blank and builds a multipart post with the text fields,
     * coordinates and up to three photos. It then shows a loading dialog and sends the post. A
     * reply shows the server message and closes the screen, while a failure leaves it open.
     */
    private void inserfalutList() {
        String content = badEditDetail.getText().toString().trim();


        // Phone number stored through UserUtils, falling back to the empty-string default when
        // none is saved.
        String phone = (String) UserUtils.getParam("phone", "");//手机号

        String position = badEditPlace.getText().toString().trim();

        // Both fields were trimmed, so input made only of whitespace counts as empty and lands in
        // the else branch.
        if (!"".equals(content) && !"".equals(position)) {


            PostFormBuilder post = OkHttpUtils.post();
            post.addParams("content", content);
            post.addParams("phone", phone);

            post.addParams("longitude", longitude);//经度
            post.addParams("latitude", latitude);//纬度
            post.addParams("address", position);//地址


            // The photo count picks how many file parts go out, under the fixed keys picture,
            // pictureSec and pictureThird. For example, two paths fill picture and pictureSec. A
            // count outside 1 to 3 matches no case, so the form is sent without pictures.
            switch (strings.size()) {
                case 1:


                    // Each part is sent under the file's own name, taken from the last segment of
                    // its path.
                    File file = new File(strings.get(0));
                    post.addFile("picture", file.getName(), file);

                    break;

                case 2:

                    File file1 = new File(strings.get(0));
                    File file2 = new File(strings.get(1));
                    post.addFile("picture", file1.getName(), file1);
                    post.addFile("pictureSec", file2.getName(), file2);


                    break;
                case 3:
                    File file01 = new File(strings.get(0));
                    File file02 = new File(strings.get(1));
                    File file03 = new File(strings.get(2));
                    post.addFile("picture", file01.getName(), file01);
                    post.addFile("pictureSec", file02.getName(), file02);
                    post.addFile("pictureThird", file03.getName(), file03);

                    break;
            }


            // The dialog is shown only after validation passes, and both callbacks dismiss it.
            final LoadingDialog dialog = new LoadingDialog(act);
            dialog.show();


            post.url("https://www.elevator.example:8080/Elevator/AlarmTaskController/inserfalutList.action")
                    .build()
                    .execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {

                        @Override
                        public void onResponse(SimpleBean response, int i) {
                            super.onResponse(response, i);
                            dialog.dismiss();

                            // The empty-string prefix in the toast turns a null message into the
                            // text "null" instead of throwing.
                            String msg = response.getMsg();

                            Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();

                            // Any parsed response closes the screen, whatever its content.
                            finish();

                        }


                        @Override
                        public void onError(Call call, Exception e, int i) {
                            super.onError(call, e, i);
                            dialog.dismiss();
                            // On failure the dialog closes but the screen stays open with the
                            // input intact, so the user can submit again.
                            Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Asks for re-entry when the detail or place field is blank.
            Toast.makeText(act, "请重新输入", Toast.LENGTH_SHORT).show();
        }

    }
}
