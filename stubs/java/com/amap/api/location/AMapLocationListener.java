// Stand-in for the AMap location client (com.amap.api.location): receives a location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
