// Stand-in for the Baidu location SDK (com.baidu.location): one location result with its address.
package com.baidu.location;

public class BDLocation {

    /**
     * The Baidu SDK uses 61 for GPS, 62 for criteria exception and 161 for network, so code that
     * compares raw numbers sees other results here.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeCriteriaException = 2;
    public static final int TypeNetWorkLocation = 3;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;
    String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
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

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
