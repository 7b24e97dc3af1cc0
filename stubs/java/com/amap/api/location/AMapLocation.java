// Stand-in for the AMap location client (com.amap.api.location): one location result with its address.
package com.amap.api.location;

/**
 * Unlike the AMap class, this stub does not extend android.location.Location and has no setters.
 */
public class AMapLocation {
    int errorCode;
    String errorInfo = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    double longitude;
    double latitude;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
