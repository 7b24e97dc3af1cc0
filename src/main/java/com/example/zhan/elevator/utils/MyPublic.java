/*
 * Static helpers for activities: status bar colour from a drawable's corner pixel, a mobile-number
 * pattern check, network image loading, an address from one AMap location fix, and the app's
 * version name. showImage fetches on a new thread through one shared OkHttpClient and hands the
 * bitmap back via a main-looper Handler. getPlace shows a LoadingDialog that its location callback
 * dismisses.
 */
package com.example.zhan.elevator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.widget.LoadingDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共方法
 */
public class MyPublic {

    /**
     * One client serves every showImage call, so connections and threads are pooled rather than
     * made per image.
     */
    private static final OkHttpClient client = new OkHttpClient();

    //状态栏颜色取自纯色图片
    public static void initSystemBar(Activity activity, int drawableRes) {
        // drawableRes must decode to a bitmap; only pixel (0,0) is read, so a solid-colour image
        // passes its colour to the status bar.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableRes);
        // setStatusBarColor was added in API 21, so older versions skip the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bitmap.getPixel(0, 0));
        }
    }

    //手机号
    public static boolean isMobileNO(String mobiles) {
        // matches must cover the whole string: 1, then 3 to 9, then nine digits, 11 in all. For
        // example, 13800000000 passes, 12800000000 fails on the second digit, and null returns
        // false.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    //后台加载网络图片
    public static void showImage(final ImageView imageView, final String url) {
        // A null or empty url, or the literal 未设置, shows the bundled default avatar with no
        // request.
        if (TextUtils.isEmpty(url) || "未设置".equals(url)) {
            imageView.setImageResource(R.drawable.button_default_avatar);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    // decodeStream returns null for data it cannot decode, in which case the
                    // ImageView is cleared.
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    response.close();
                    // Views may only be touched on the main thread, so the bitmap is posted to the
                    // Handler bound to the main looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Log.e("showImage", "load failed: " + url, e);
                }
            }
        }).start();
    }

    //定位, 地址填入 editText
    public static void getPlace(final Activity act, final EditText editText) {
        final LoadingDialog dialog = new LoadingDialog(act);
        dialog.show();
        // Fine and coarse location go out in one request, since only one can be pending.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives later in the activity's onRequestPermissionsResult with
            // request code 1; this method carries on without waiting.
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setOnceLocationLatest(true);
        final AMapLocationClient mLocationClient = new AMapLocationClient(act.getApplicationContext());
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // one fix is all this asks for, so the client is released
                mLocationClient.onDestroy();
                if (amapLocation != null) {
                    // An error code of 0 marks success; any other code is logged with its info and
                    // the user gets a 定位失败 toast.
                    if (amapLocation.getErrorCode() == 0) {
                        // The parts are joined with no separators: province A, city B, district C,
                        // street D and number 5 give ABCD5.
                        editText.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        Toast.makeText(act, "定位失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog is dismissed on success, failure and a null location alike.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    //版本名
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
