// Stand-in for the Baidu location SDK (com.baidu.location): locates through Android's
// LocationManager and fills the address through Geocoder; results are delivered on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final long TIMEOUT_MS = 15000L;

    private static Context sGeocoderContext;
    private static Geocoder sGeocoder;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private boolean mWaiting;

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            if (mWaiting) {
                mWaiting = false;
                removeUpdatesIfSingle();
                deliver(new BDLocation());
            }
        }
    };

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            boolean waiting = mWaiting;
            mWaiting = false;
            mHandler.removeCallbacks(mTimeout);
            removeUpdatesIfSingle();
            if (waiting || isRepeating()) {
                deliver(toBDLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The Geocoder that every client of this application uses for addresses, so a test can set
     * its answers.
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sGeocoderContext != appContext) {
            sGeocoder = new Geocoder(appContext, Locale.SIMPLIFIED_CHINESE);
            sGeocoderContext = appContext;
        }
        return sGeocoder;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        requestLocation();
    }

    public void stop() {
        mStarted = false;
        mWaiting = false;
        mHandler.removeCallbacks(mTimeout);
        try {
            mLocationManager.removeUpdates(mSystemListener);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Answers at once with the newest last known fix; otherwise waits for the next fix, and
     * answers with a failed result when none comes within the timeout or no provider is on.
     */
    public void requestLocation() {
        if (!mStarted) {
            return;
        }
        List<String> providers = providers();
        Location best = null;
        for (String provider : new ArrayList<>(providers)) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // No permission for this provider (gps needs the fine location permission).
                providers.remove(provider);
            }
        }
        if (isRepeating() || best == null) {
            for (String provider : providers) {
                mLocationManager.requestLocationUpdates(provider,
                        isRepeating() ? mOption.scanSpan : 0L, 0f, mSystemListener, Looper.getMainLooper());
            }
        }
        // A cached fix reaches the listeners before requestLocation returns, on the caller's
        // thread, whereas the Baidu SDK answers through its own service afterwards; only fixes
        // that must be waited for arrive through the main looper.
        if (best != null) {
            deliver(toBDLocation(best));
        } else if (providers.isEmpty()) {
            deliver(new BDLocation());
        } else {
            mWaiting = true;
            mHandler.removeCallbacks(mTimeout);
            mHandler.postDelayed(mTimeout, TIMEOUT_MS);
        }
    }

    /**
     * Any positive scanSpan counts as repeating here, whereas the Baidu SDK treats a span under
     * 1000 ms as a single request.
     */
    private boolean isRepeating() {
        return mOption.scanSpan > 0;
    }

    private void removeUpdatesIfSingle() {
        if (!isRepeating()) {
            try {
                mLocationManager.removeUpdates(mSystemListener);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (mLocationManager == null) {
            return providers;
        }
        if (mOption.mode != LocationClientOption.LocationMode.Battery_Saving
                && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mOption.mode != LocationClientOption.LocationMode.Device_Sensors
                && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates are Android's WGS-84 values as reported, not converted to the GCJ-02 or
        // BD-09 systems that the Baidu SDK returns.
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        // The address comes from the platform Geocoder rather than Baidu's servers, so with no
        // Geocoder backend every address field stays null.
        if (mOption.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = getGeocoder(mContext)
                        .getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    result.country = address.getCountryName();
                    result.province = address.getAdminArea();
                    result.city = address.getLocality();
                    result.district = address.getSubLocality();
                    result.street = address.getThoroughfare();
                    result.streetNumber = address.getSubThoroughfare();
                    result.locationDescribe = address.getFeatureName();
                }
            } catch (Exception e) {
                // The position stays valid without its address.
            }
        }
        return result;
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
