/*
 * Base of a chain of network probes that NetworkProfileApi5, then NetworkProfileApi11, then
 * NetworkProfileApi18 extend, each overriding the queries it can answer better. The telephony
 * service is fetched lazily into telManager by init on the first query that needs it, and later
 * calls reuse it. Queries the base cannot answer return null. Network type codes are mapped to
 * names through a fixed table, and cell data is packed into JSONObject values.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkProfileApi {
    /**
     * Cached telephony service, null until init runs; every method that uses it checks for null
     * and calls init first.
     */
    protected TelephonyManager telManager;
    
    protected NetworkProfileApi() {
    }

    /**
     * 只在第一次使用的时候执行一次，以后我们均使用telManager变量。
     */
    protected void init(Context ctx) {
        telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // @formatter:off
    private static final String[] NETWORK_TYPES = {
        "UNKNOWN", // 0x00000000
        "GPRS",    // 0x00000001
        "EDGE",    // 0x00000002
        "UMTS",    // 0x00000003
        "CDMA",    // 0x00000004: Either IS95A or IS95B
        "EVDO_0",  // 0x00000005: EVDO revision 0
        "EVDO_A",  // 0x00000006: EVDO revision A
        "1xRTT",   // 0x00000007
        "HSDPA",   // 0x00000008
        "HSUPA",   // 0x00000009
        "HSPA",    // 0x0000000a
        "IDEN",    // 0x0000000b
        "EVDO_B",  // 0x0000000c
        "LTE",     // 0x0000000d
        "EHRPD",   // 0x0000000e: eHRPD
        "HSPAP"    // 0x0000000f: HSPA+
    };
    // @formatter:on
    

    public boolean hasNetworkProxy() {
        // A non-empty default proxy host counts as a configured proxy; NetworkProfileApi11 reads
        // the http.proxyHost system property instead.
        String host = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(host);
    }

    /**
     * 取得SIM卡的Group Id Level 1，默认返回null。
     */
    public String getSimGid1(Context context) {
        return null;
    }

    /**
     * 当前可扫描到的WIFI列表，默认返回null。
     */
    public JSONArray getCurrentWifiScannable(Context context) {
        return null;
    }

    public JSONArray getScannableBaseStations(Context context) {
        return null;
    }

    /**
     * 有的设备可能增加了新的类型，未知类型直接返回其数值。
     */
    public String getNetWorkTypeString(int type) {
        // Codes index the table directly, so 13 gives LTE; a negative code or one of 16 and up
        // falls through to its decimal text, so 20 gives "20".
        if (type >= 0 && type < NETWORK_TYPES.length) {
            return NETWORK_TYPES[type];
        }
        return String.valueOf(type);
    }

    public String getPhoneNetWorkType(Context context) {
        // Starts as UNKNOWN, which is also the result if init or the telephony call throws, since
        // the catch keeps this default.
        String phoneNetWorkType = NETWORK_TYPES[0];
        try {
            if (telManager == null) {
                init(context);
            }
            int networkType = telManager.getNetworkType();
            phoneNetWorkType = getNetWorkTypeString(networkType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return phoneNetWorkType;
    }

    public JSONObject getCdmaLocationJson(int lat, int lng) {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", lat);
            json.put("lng", lng);
            // Latitude and longitude are stored as the raw ints passed in, tagged with unit "qd";
            // a failed put is swallowed and the partly filled object is still returned.
            json.put("unit", "qd");
        } catch (Throwable e) {
        }
        return json;
    }
}
