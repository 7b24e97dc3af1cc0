// Stand-in for the AMap location client (com.amap.api.location): takes the newest last-known fix from
// Android's LocationManager, names it with Geocoder and delivers it on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * The option is kept but never read here, so mode and scan settings change nothing, unlike
     * AMap, which applies them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts one fix per call from the last known locations; real AMap keeps delivering fixes at an
     * interval until stopLocation unless set to locate once.
     */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation result = locate();
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    /** Releases the client: a fix not yet delivered is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation locate() {
        AMapLocation result = new AMapLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            result.errorCode = 12;
            result.errorInfo = "缺少定位权限";
            return result;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        if (best == null) {
            result.errorCode = 13;
            result.errorInfo = "定位失败，没有可用的位置";
            return result;
        }
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        try {
            List<Address> addresses = new Geocoder(context)
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                result.province = orEmpty(a.getAdminArea());
                result.city = orEmpty(a.getLocality());
                result.district = orEmpty(a.getSubLocality());
                result.street = orEmpty(a.getThoroughfare());
                result.streetNum = orEmpty(a.getSubThoroughfare());
            }
        } catch (IOException e) {
            // the fix stands without an address
        }
        return result;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
