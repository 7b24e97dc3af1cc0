/*
 * Profile screen that shows the saved user's details in fields that stay disabled until the
 * header's right button switches to edit mode. In edit mode the avatar can be replaced through the
 * photo picker, the sex label toggled, and the address filled by MyPublic.getPlace. Pressing the
 * button again uploads the fields plus an avatar file as a multipart post and returns to view
 * mode. The file sent is iconfile: either a PNG copy of the avatar on screen, written to the cache
 * by saveHead, or the picked photo's own path set in onActivityResult. On a success response, save
 * replaces the stored user parameters with the server's values.
 */
package com.example.zhan.elevator.my.second;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.UserInfoUpdateBean;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.example.zhan.elevator.widget.CircleImageView;
import com.example.zhan.elevator.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;

public class Activity_My_Second_User extends BaseActivity implements BaseInteface {

    /**
     * The activity itself, used as the Context inside listeners and HTTP callbacks.
     */
    private Activity_My_Second_User act;
    /**
     * Avatar file to upload; written by saveHead and onActivityResult and read by userInfoUpdate,
     * and set once initDatas has run saveHead.
     */
    private File iconfile;
    /**
     * A new loading dialog is made for each upload and dismissed in both the success and the error
     * callback.
     */
    private LoadingDialog dialog;

    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.user_image_head)
    CircleImageView userImageHead;
    @BindView(R.id.user_edit_name)
    EditText userEditName;
    @BindView(R.id.user_text_type)
    TextView userTextType;
    @BindView(R.id.user_text_sex)
    TextView userTextSex;
    @BindView(R.id.user_edit_age)
    EditText userEditAge;
    @BindView(R.id.user_edit_address)
    EditText userEditAddress;
    @BindView(R.id.user_image_address)
    ImageView userImageAddress;

    /**
     * True in view mode (the button reads 编辑) and false while editing; only open and close change
     * it.
     */
    private boolean flag = true;
    /**
     * Picks the label for the next sex tap and is not tied to the sex loaded by setData: true sets
     * 男 and then flips to false, which sets 女.
     */
    private boolean flag_sex = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_user);
        ButterKnife.bind(this);
        act = this;
        // Permissions are requested before initDatas, but the requests do not block, so saveHead
        // may run before any answer.
        premission();
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.VISIBLE);
        head1Title.setText("用户管理");
        head1Right.setText("编辑");
    }

    @Override
    public void initDatas() {
        // close runs first, so the fields start disabled and the button reads 编辑.
        close();
        setData();
        // Runs after setData, so it copies whatever image showImage has put in userImageHead at
        // this moment.
        saveHead();
    }

    @Override
    public void initViewOper() {

    }

    @OnClick({R.id.head1_return, R.id.head1_right, R.id.user_image_head, R.id.user_text_sex, R.id.user_text_type, R.id.user_image_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                // The same button enters edit mode or finishes it, depending on flag.
                if (flag) {
                    open();
                } else {
                    if (strings == null) {
                        // no new avatar was picked: keep the one shown now, which has loaded by
                        // now, not the placeholder shown when the screen opened
                        saveHead();
                    }
                    // The upload reads the field texts and iconfile now, so it must come before
                    // close.
                    userInfoUpdate();
                    // Fields lock right after the request is queued, without waiting for the
                    // response; a failed upload leaves the edited text on screen but the saved
                    // params unchanged.
                    close();
                }
                break;
            case R.id.user_image_head:
                // Picks one photo, with the camera allowed, no GIFs and no preview, and returns
                // through onActivityResult with PhotoPicker.REQUEST_CODE; close disables the
                // avatar view, so this is reachable only in edit mode.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(act, PhotoPicker.REQUEST_CODE);
                break;
            case R.id.user_image_address:
                // The address icon is visible only in edit mode, because close sets it to GONE.
                MyPublic.getPlace(act, userEditAddress);
                break;
            case R.id.user_text_sex:
                // E.g. with the sex loaded as "女", the first tap shows "男" and the second shows
                // "女" again.
                if (flag_sex) {
                    userTextSex.setText("男");
                    flag_sex = false;
                } else {
                    userTextSex.setText("女");
                    flag_sex = true;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 编辑按钮
     */
    private void open() {
        // Enables the editable views and shows the address icon; close undoes exactly these steps,
        // so a new editable view must be added to both.
        head1Right.setText("完成");
        flag = false;
        userImageHead.setEnabled(true);
        userEditName.setEnabled(true);
        userTextSex.setEnabled(true);
        userEditAge.setEnabled(true);
        userEditAddress.setEnabled(true);
        userImageAddress.setVisibility(View.VISIBLE);
    }

    /**
     * 完成
     */
    private void close() {
        head1Right.setText("编辑");
        flag = true;
        userImageHead.setEnabled(false);
        userEditName.setEnabled(false);
        userTextSex.setEnabled(false);
        userEditAge.setEnabled(false);
        userEditAddress.setEnabled(false);
        userImageAddress.setVisibility(View.GONE);
    }

    /**
     * 设置资料
     */
    private void setData() {
        String portrait = UserUtils.getParam("portrait","").toString();
        String name = UserUtils.getParam("name","").toString();
        String sex = UserUtils.getParam("sex","").toString();
        String age = UserUtils.getParam("age","").toString();
        String address = UserUtils.getParam("address","").toString();

        String usernamestatus = UserUtils.getParam("usernamestatus","").toString();
        // Labels are indexed by usernamestatus, e.g. "2" gives 设备维护人员; an empty or non-numeric
        // value fails to parse and leaves type 0, giving 普通用户.
        String[] strings = new String[]{"普通用户","专家","设备维护人员","管理人员"};
        int type = 0;
        try {
            type = Integer.parseInt(usernamestatus);
        }catch (Exception e){

        }


        MyPublic.showImage(userImageHead, portrait);
        userEditName.setText(name);
        userTextType.setText(strings[type]);
        userTextSex.setText(sex);
        userEditAge.setText(age);
        userEditAddress.setText(address);
    }


    /**
     * 将当前头像保存到应用缓存
     */
    private void saveHead() {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Requires userImageHead to hold a BitmapDrawable; setImageBitmap in onActivityResult also
        // gives one.
        Bitmap mBitmap = ((BitmapDrawable) userImageHead.getDrawable()).getBitmap();
        // the app's own cache needs no storage permission, which may not be granted yet
        iconfile = new File(act.getCacheDir(), "/elevator.png");
        // The old copy is deleted so each call writes the current avatar fresh under the same
        // name.
        if (iconfile.exists()) {
            iconfile.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(iconfile);
            // PNG is lossless, so the quality value 90 has no effect; a write error is only
            // printed, and iconfile still points at the cache path.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 用户资料修改
     */
    private void userInfoUpdate() {
        dialog = new LoadingDialog(act);
        dialog.show();
        // The saved phone identifies the user to the server; the cast is needed because getParam
        // returns Object.
        String phone = (String) UserUtils.getParam("phone", "");
        String name = userEditName.getText().toString().trim();
        String age = userEditAge.getText().toString().trim();
        String address = userEditAddress.getText().toString().trim();
        String sex = userTextSex.getText().toString().trim();

        Log.i("asdasdasd",
                "phone: " + phone+"\n"+
                "name: " + name+"\n"+
                "age: " + age+"\n"+
                "address: " + address+"\n"+
                "sex: " + sex+"\n"+
                "files: " + iconfile.getName()+"\n");
        // addFile makes this a multipart form: five text fields plus a file part named "files",
        // sent with the file's own name, "elevator.png" for the cache copy or the picked photo's
        // name.
        OkHttpUtils.post()
                .url("https://www.elevator-service.example:8080/Elevator/user/updateuserInfo.action")
                .addParams("phone", phone)
                .addParams("name", name)
                .addParams("age", age)
                .addParams("address", address)
                .addParams("sex", sex)
                .addFile("files", iconfile.getName(), iconfile)
                .build()
                .execute(new GenericsCallback<UserInfoUpdateBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(UserInfoUpdateBean response, int id) {
                        super.onResponse(response, id);
                        dialog.dismiss();
                        String responseState = response.getResponseState();
                        String msg = response.getMsg();
                        // msg is shown whatever the state; the "" + prefix turns a null msg into
                        // the text "null".
                        Toast.makeText(act, ""+msg, Toast.LENGTH_SHORT).show();
                        if("0".equals(responseState)){
                            // The stored user is replaced only when the response state is "0".
                            save(response);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dialog.dismiss();
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //保存用户信息
    private void save(UserInfoUpdateBean response) {
        // Clearing first leaves only these ten keys; phone is written back, so
        // Activity_My_Second_Setting still sees a logged-in user on its next onResume.
        UserUtils.clear();
        UserUtils.setParam("userId", response.getData().getUserId());
        UserUtils.setParam("password", response.getData().getPassword());
        UserUtils.setParam("phone", response.getData().getPhone());
        UserUtils.setParam("name", response.getData().getName());
        UserUtils.setParam("address", response.getData().getAddress());
        UserUtils.setParam("account_balance", response.getData().getAccount_balance());
        UserUtils.setParam("portrait", response.getData().getPortrait());
        UserUtils.setParam("age", response.getData().getAge());
        UserUtils.setParam("sex", response.getData().getSex());
        UserUtils.setParam("usernamestatus", response.getData().getUsernamestatus());
    }




    /**
     * 动态权限
     */
    private void premission() {
        // Three separate requests, all with code 1, each made only for a permission not yet
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        //外部读取权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }


    //读写外部权限
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    //图库
    private ArrayList<String> mSelectPath;

    private static final int REQUEST_IMAGE = 2;

    /**
     * Null until a photo is picked, which is how the done branch decides whether to copy the
     * avatar again; it is never reset, so later saves in this activity keep sending the picked
     * file.
     */
    private List<String> strings;

    /**
     * 图库返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, other request codes and a result without data.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            strings = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            Bitmap bitmap = BitmapFactory.decodeFile(strings.get(0));
            // iconfile points straight at the picked file, so the upload sends that original
            // rather than a cache copy; the bitmap is decoded only for display.
            iconfile = new File(strings.get(0));
            userImageHead.setImageBitmap(bitmap);
        }
    }

}
