/*
 * Turns location requests into runs of the Baidu location client and reports each result to one
 * registered listener. register stores the listener and whether updates repeat. locate then sets
 * the mode from the requested type and either starts the client or asks it for a new fix.
 * onReceiveLocation converts that fix into a LocationModel. Without repeating updates the client
 * is stopped on every result, so each locate call starts it again.
 */
package com.elrenor.zxt.common.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrenor.zxt.common.log.LogUtils;

/**
 * LocationManager on the Baidu location client. A result reports success with a filled model; a
 * failure reports false with a null model.
 */
public class LocationManagerBaidu implements LocationManager, BDLocationListener {

    private static final String TAG = LocationManagerBaidu.class.getSimpleName();

    /**
     * Interval of the repeated updates asked for by register(listener, true).
     */
    private static final int SCAN_SPAN_ON_TIME = 5 * 60 * 1000;

    private final LocationClient mLocationClient;
    private LocationListener mListener;
    private boolean mIsOnTime;

    public LocationManagerBaidu(Context appContext) {
        mLocationClient = new LocationClient(appContext);
        mLocationClient.registerLocationListener(this);
    }

    @Override
    public void register(LocationListener listener) {
        register(listener, false);
    }

    @Override
    public void register(LocationListener listener, boolean isOnTime) {
        mListener = listener;
        mIsOnTime = isOnTime;
    }

    @Override
    public void locate(LocationType type) {
        LocationClientOption option = new LocationClientOption();
        if (type == LocationType.GPS_ONLY) {
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        } else if (type == LocationType.NETWORK_ONLY) {
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        } else {
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        }
        option.setIsNeedAddress(true);
        // The span is in milliseconds: 300000, which is five minutes, when repeating, and 0
        // otherwise.
        option.setScanSpan(mIsOnTime ? SCAN_SPAN_ON_TIME : 0);
        mLocationClient.setLocOption(option);
        // A running client is asked for a fresh fix under the new option; a stopped one is
        // started.
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    @Override
    public void unregister() {
        mListener = null;
        mLocationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The stop comes before the listener check, so a single-shot run ends even after
        // unregister.
        if (!mIsOnTime) {
            mLocationClient.stop();
        }
        // Read once into a local so the null check and the call use the same listener.
        LocationListener listener = mListener;
        if (listener == null) {
            return;
        }
        // A null fix counts as a criteria error. Only GPS and network fixes succeed; every other
        // type is logged and reported as a failure with a null model.
        int type = location == null ? BDLocation.TypeCriteriaException : location.getLocType();
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            LogUtils.i(TAG, "locate failed: {}", type);
            listener.onLocationFinished(false, null);
            return;
        }
        LocationModel model = new LocationModel();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        model.address = location.getAddrStr();
        model.country = location.getCountry();
        model.province = location.getProvince();
        model.city = location.getCity();
        model.district = location.getDistrict();
        model.street = location.getStreet();
        model.road = location.getStreetNumber();
        model.poi = location.getLocationDescribe();
        LogUtils.i(TAG, "located: {}", model);
        listener.onLocationFinished(true, model);
    }
}
