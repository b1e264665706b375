/*
 * Gathers network, Wi-Fi, cellular and SIM details from Android system services and returns them
 * as booleans, strings or org.json structures. A static block picks one NetworkProfileApi
 * implementation by SDK level, and every SDK-dependent query (proxy, phone network type, scanned
 * access points and cells, GID1) is delegated to it. A single TelephonyManager is cached in a
 * static field that init fills lazily, so each telephony getter works without an earlier setup
 * call. Most methods catch Throwable and fall back to false or null, and several collectors also
 * return null when the location flag in Utils is off or a permission is missing. The dual-SIM
 * collector merges the standard manager's identifiers with those from several reflective,
 * vendor-style telephony paths, dropping duplicates by IMEI.
 */
package com.zaltedex.paymax.stat;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkProfile
{
    /**
     * Indexed by TelephonyManager phone-type codes 0 to 3; getPhoneTypeString falls back to the
     * bare number for any code outside this range.
     */
    private static final String[] PHONE_TYPES = {"NONE", "GSM", "CDMA", "SIP"};

    /**
     * Cached result of the last socket probe in isNetworkConnected; returned unchanged while the
     * probe is throttled.
     */
    static boolean lastConnectStatus = false;

    /**
     * Starts one full interval in the past, so the first probe is never throttled: with
     * elapsedRealtime at 1000, 1000 - (-300000) = 301000, which exceeds 300000.
     */
    static long lastTry = -1000 * 60 * 5;

    /**
     * Minimum gap between socket probes: 1000 * 60 * 5 = 300000 milliseconds, compared against
     * SystemClock.elapsedRealtime.
     */
    static final long MIN_TRY_INTERVAL = 1000 * 60 * 5;

    /**
     * Chosen once in the static block below and shared by every delegating method.
     */
    static NetworkProfileApi  networkProfileApiIMPL ;

    /**
     * Shared cache filled by init; getters that use it first call init when it is still null.
     */
    static TelephonyManager telManager;
    static {

        // Checks from the highest SDK level down, so the first match wins: level 18 and up, then
        // 11 to 17, then 5 to 10, else the base implementation.
        if (Build.VERSION.SDK_INT >= 18) {
            networkProfileApiIMPL = new NetworkProfileApi18();
        }else if (Build.VERSION.SDK_INT >= 11) {
            networkProfileApiIMPL = new NetworkProfileApi11();
        }else if (Build.VERSION.SDK_INT >= 5) {
            networkProfileApiIMPL = new NetworkProfileApi5();
        }else {
            networkProfileApiIMPL = new NetworkProfileApi();
        }
    }

    private NetworkProfile()
    {

    }


    /**
     * Replaces the cached TelephonyManager on every call; the getters call it only when the cache
     * is null.
     */
    static void init(Context ctx)
    {

        telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);


    }
    /**
     * Returns the host address of the first non-loopback IPv4 address found while walking
     * interfaces and their addresses in enumeration order, or null when none is found or the walk
     * throws.
     */
    public static String getLocalIpAddress(Context context) {

        try {
            // IPv6 addresses are skipped by the instanceof test, so a device with only IPv6 and
            // loopback addresses gets null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Decides connectivity in stages: with ACCESS_NETWORK_STATE an active network's isConnected is
     * the answer; with no active network it returns false unless the mobile state is UNKNOWN. Only
     * that UNKNOWN case, or a missing permission, reaches the throttled socket probe, whose result
     * is cached in lastConnectStatus.
     */
    public static boolean isNetworkConnected(Context context)
    {
        try
        {

            if (Utils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE))
            {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                // Any active network, connected or not, settles the answer here without touching
                // the probe cache.
                if (networkInfo != null)
                {
                    return networkInfo.isConnected();
                }

                // Reached only when there is no active network; a null mobile entry or any known
                // mobile state ends in false.
                NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // 仅在移动网络状态未知时才尝试直接连接
                if (mobileNetInfo == null || !mobileNetInfo.getState().equals(NetworkInfo.State.UNKNOWN))
                {
                    return false;
                }


            }

            // Probes at most once per MIN_TRY_INTERVAL; calls in between skip the block and return
            // the cached lastConnectStatus.
            if ((SystemClock.elapsedRealtime() - lastTry) > MIN_TRY_INTERVAL)
            {
                // The timestamp is taken before connecting, so a slow or failing connection still
                // starts a new interval.
                lastTry = SystemClock.elapsedRealtime();

                Socket s = null;

                try
                {
                    // With a system proxy the probe connects to the proxy host and port instead of
                    // the fixed host on port 80; success means only that a TCP connection opened.
                    if (hasNetworkProxy())
                        s = new Socket(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort());
                    else
                        s = new Socket("www.baidu.net", 80);


                    // Set only after the Socket constructor returns, meaning the connection
                    // succeeded; any exception leaves the status false.
                    lastConnectStatus = true;

                }
                catch (Exception e)
                {
                    lastConnectStatus = false;
                }
                finally
                {

                    // The socket is closed right away because only the ability to connect is
                    // measured; close errors are ignored.
                    if (s != null)
                    {
                        try
                        {
                            s.close();
                        }
                        catch (Exception e)
                        {
                        }
                        s = null;
                    }

                }
            }

        }
        catch (Throwable t)
        {
            t.printStackTrace();

            // ignore.
        }

        // Also reached when an unexpected Throwable escapes, so callers then see the last cached
        // probe result.
        return lastConnectStatus;

    }
    /**
     * True only when ACCESS_NETWORK_STATE is granted and an active network reports isAvailable; it
     * never probes with a socket.
     */
    public static boolean isNetworkAvaiable(Context context) {
        try{
            if (Utils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE))
            {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo!= null && networkInfo.isAvailable()){
                    return true;
                }
            }

        }catch (Throwable t)
        {
            t.printStackTrace();

            // ignore.
        }

        return false;
    }
    /**
     * Reports whether the Wi-Fi radio is switched on, not whether it is connected; any failure
     * gives false.
     */
    public static boolean isWifiEnabled(Context context)
    {
        try
        {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            return wm.isWifiEnabled();

        }
        catch (Throwable t)
        {
            t.printStackTrace();

            // ignore.
        }

        return false;
    }

    /**
     * Counts mobile as enabled only when the SIM state is SIM_STATE_READY; absent, locked or
     * unknown SIMs and any exception give false.
     */
    public static boolean isMobileEnabled(Context context)
    {
        try
        {


            // Lazily fills the shared manager so this method works without an earlier init call.
            if (telManager == null)
            {
                init(context);
            }

            if (telManager.getSimState() == TelephonyManager.SIM_STATE_READY)
            {
                return true;
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            // ignore
        }

        return false;
    }

    /**
     * True only when ACCESS_NETWORK_STATE is granted and the active network is both of type Wi-Fi
     * and connected; a missing permission or no active network gives false.
     */
    public static boolean isWifiConnected(Context context)
    {
        try
        {

            if (Utils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE))
            {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null)
                {
                    // A Wi-Fi network that exists but is not the active one is not counted here.
                    if (ConnectivityManager.TYPE_WIFI == networkInfo.getType() && networkInfo.isConnected())
                    {
                        return true;
                    }
                }

                // Any active network that is not a connected Wi-Fi network, including mobile, ends
                // here.
                return false;
            }

        }
        catch (Throwable t)
        {
            t.printStackTrace();

            // ignore.
        }

        return false;

    }


    /**
     * Uses the telephony data state, so it is true only while mobile data reports DATA_CONNECTED,
     * whatever the active network is.
     */
    public static boolean isMobileConnected(Context context)
    {
        try
        {


            if (telManager == null)
            {
                init(context);
            }

            // DATA_CONNECTING, DATA_SUSPENDED and disconnected all give false.
            if (telManager.getDataState() == TelephonyManager.DATA_CONNECTED)
            {
                return true;
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            // ignore
        }

        return false;
    }

    /**
     * Delegates to the SDK-specific implementation picked in the static block.
     */
    public static boolean hasNetworkProxy()
    {
        return networkProfileApiIMPL.hasNetworkProxy();
    }

    /**
     * Returns "OFFLINE", then "WIFI", then the delegate's phone network type string, checked in
     * that order.
     */
    public static String getNetworkType(Context ctx)
    {
        // This call may run the throttled socket probe, so the first call can block on a network
        // connection.
        if (!isNetworkConnected(ctx))
        {
            return "OFFLINE";
        }

        // Checked after connectivity, so a connected non-Wi-Fi network falls through to the
        // cellular type string.
        if (isWifiConnected(ctx))
        {
            return "WIFI";
        }

        return getPhoneNetWorkType(ctx);
    }

    /**
     * 返回网络类型的字符串描述
     */
    public static String getPhoneNetWorkType(Context ctx)
    {
        // The string format depends on which SDK-level implementation was chosen.
        return  networkProfileApiIMPL.getPhoneNetWorkType(ctx);

    }


    private static String getNetWorkTypeString(int networkType)
    {
        return networkProfileApiIMPL.getNetWorkTypeString(networkType);
    }




    /**
     * Maps a phone-type code to a name; for example 2 gives "CDMA", while -1 or 7 give "-1" or
     * "7".
     */
    private static String getPhoneTypeString(int phoneType)
    {
        // Guards the array index so unknown or newer codes never throw.
        if (phoneType < 0 || phoneType >= PHONE_TYPES.length)
        {
            return String.valueOf(phoneType);
        }

        return PHONE_TYPES[phoneType];
    }


    /**
     * Returns the network operator code string from the shared manager, or null if lookup throws.
     */
    public static String getNetworkMccMnc(Context ctx)
    {
        try
        {
            // Lazily initializes the shared manager; the same pattern repeats in each telephony
            // getter below.
            if (null == telManager)
            {
                init(ctx);
            }

            return telManager.getNetworkOperator();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Same lookup as getNetworkMccMnc but for the operator recorded on the SIM instead of the
     * registered network.
     */
    public static String getSimMccMnc(Context ctx)
    {
        try
        {
            if (null == telManager)
            {
                init(ctx);
            }

            return telManager.getSimOperator();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }


    /**
     * Country ISO code of the registered network; null when the lookup throws.
     */
    public static String getNetworkCountryIso(Context ctx)
    {
        try
        {
            if (null == telManager)
            {
                init(ctx);
            }

            return telManager.getNetworkCountryIso();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Country ISO code stored on the SIM; null when the lookup throws.
     */
    public static String getSimCountryIso(Context ctx)
    {
        try
        {
            if (null == telManager)
            {
                init(ctx);
            }
            return telManager.getSimCountryIso();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }


    /**
     * Delegated because reading GID1 depends on the SDK level chosen in the static block.
     */
    public static String getSimGid1(Context ctx)
    {
        return networkProfileApiIMPL.getSimGid1(ctx);
    }


    /**
     * Display name of the registered network operator, or null on any failure.
     */
    public static String getNetworkCarrierDisplayName(Context ctx)
    {
        try
        {
            if (null == telManager)
            {
                init(ctx);
            }

            return telManager.getNetworkOperatorName();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Display name of the operator recorded on the SIM, or null on any failure.
     */
    public static String getSimCarrierDisplayName(Context ctx)
    {
        try
        {
            if (null == telManager)
            {
                init(ctx);
            }

            return telManager.getSimOperatorName();

        }
        catch (Throwable e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Builds up to two entries, one of type "wifi" and one of type "cellular", each in its own try
     * so a failure drops only that entry; an empty result becomes null.
     */
    public static JSONArray getNetworkInfo(Context ctx) {

        JSONArray networks = new JSONArray();

        // With org.json, putting a null value removes the key, so sub-collectors that return null
        // leave those keys out of the entry.
        try
        {

            JSONObject network = new JSONObject();

            network.put("type", "wifi");

            network.put("available", isWifiEnabled(ctx));

            network.put("connected", isWifiConnected(ctx));

            network.put("current", getCurrentWifiAp(ctx));

            network.put("scannable", getCurrentWifiScannable(ctx));

            network.put("configured", getCurrentWifiConfig(ctx));

            networks.put(network);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        // Cellular entry: SIM readiness, data state, the current cell summary and delegate-scanned
        // cells.
        try
        {

            JSONObject network = new JSONObject();

            network.put("type", "cellular");

            network.put("available", isMobileEnabled(ctx));

            network.put("connected", isMobileConnected(ctx));

            network.put("current", getCurrentBaseStation(ctx));

            network.put("scannable", getScannableBaseStations(ctx));

            networks.put(network);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }




        // Turns a fully failed collection into null rather than an empty array.
        if (networks.length() <= 0)
        {
            networks = null;
        }

        return networks;

    }


    /**
     * Returns a one-element array describing the serving network, or null when the location flag
     * is off, neither location permission is held, or anything throws.
     */
    public static JSONArray getCurrentBaseStation(Context ctx)
    {
        try
        {
            // Utils.LocationEnable is a global switch checked before any permission, so turning it
            // off suppresses all location-like data.
            if (!Utils.LocationEnable)
            {
                return null;
            }

            // Either coarse or fine location permission is enough.
            if (!Utils.hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) && !Utils.hasPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION))
            {
                return null;
            }

            if (null == telManager)
            {
                init(ctx);
            }

            JSONObject base = new JSONObject();

            // Each getter below swallows its own errors and returns null, which org.json turns
            // into a missing key.
            base.put("type", getPhoneNetWorkType(ctx));

            // The "mcc" key holds the whole network operator code string, not just the country
            // part.
            base.put("mcc", getNetworkMccMnc(ctx));

            base.put("operator", getNetworkCarrierDisplayName(ctx));

            base.put("country", getNetworkCountryIso(ctx));

            JSONArray bases = new JSONArray();

            bases.put(base);

            return bases;

        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        return null;

    }


    /**
     * The location flag is checked here before delegating; the delegate still applies its own
     * rules.
     */
    public static JSONArray getScannableBaseStations(Context ctx)
    {
        if (!Utils.LocationEnable)
        {
            return null;
        }

        return  networkProfileApiIMPL.getScannableBaseStations(ctx);
    }

    /**
     * Delegates the CDMA location object for the given bid and nid values to the SDK-specific
     * implementation.
     */
    public static JSONObject getCdmaLocationJson(int bid, int nid) {
        return networkProfileApiIMPL.getCdmaLocationJson(bid, nid);
    }


    /**
     * Lists saved Wi-Fi configurations when the location flag is on and ACCESS_WIFI_STATE is
     * granted; null when either check fails, the system returns no list, no entry converts, or a
     * Throwable escapes.
     */
    public static JSONArray getCurrentWifiConfig(Context context)
    {
        try
        {
            // Both conditions are required; otherwise execution falls past this block to the final
            // null.
            if ((Utils.LocationEnable) && (Utils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)))
            {
                List<WifiConfiguration> networks = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
                if (networks != null)
                {
                    JSONArray array = new JSONArray();

                    // Each configuration is converted in its own try, so one failing entry is
                    // skipped without losing the others.
                    for (WifiConfiguration network : networks) {

                        // The BitSet fields go through toIntArray, which yields null for empty
                        // sets and so omits those keys.
                        try {
                            JSONObject config = new JSONObject();

                            config.put("networkId", network.networkId);
                            config.put("priority", network.priority);
                            config.put("name", network.SSID);
                            config.put("id", network.BSSID);
                            config.put("allowedKeyManagement", toIntArray(network.allowedKeyManagement));
                            config.put("allowedAuthAlgorithms", toIntArray(network.allowedAuthAlgorithms));
                            config.put("allowedGroupCiphers", toIntArray(network.allowedGroupCiphers));
                            config.put("allowedPairwiseCiphers", toIntArray(network.allowedPairwiseCiphers));
                            array.put(config);
                        }catch (Throwable t){

                        }



                    }

                    // An empty list or all-failed conversions give null, matching getNetworkInfo's
                    // convention.
                    if (array.length() <= 0) {
                        array = null;
                    }

                    return array;

                }
                return null;

            }

        } catch (Throwable t)
        {

            return null;
        }
        return null;

    }

    /**
     * Describes the currently associated access point as a one-element array, or null when the
     * location flag is off, ACCESS_WIFI_STATE is missing, Wi-Fi is off, there is no BSSID, or
     * anything outside the inner try throws.
     */
    public static JSONArray getCurrentWifiAp(Context ctx) {

        try {

            if (!Utils.LocationEnable) {

                return null;

            }

            if (!Utils.hasPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE)) {
                return null;
            }

            WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

            // A disabled Wi-Fi radio gives null without querying connection info.
            if (wifiManager.isWifiEnabled()) {

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                // A null BSSID means no associated access point, so nothing is reported.
                if (null != wifiInfo && null != wifiInfo.getBSSID()) {

                    String bssid = wifiInfo.getBSSID();

                    JSONArray array = new JSONArray();
                    JSONObject jsonObject = new JSONObject();

                    // If a put throws partway, the object keeps the fields added so far and is
                    // still returned in the array.
                    try {
                        jsonObject.put("name", wifiInfo.getSSID());

                        jsonObject.put("id", bssid);

                        jsonObject.put("level", wifiInfo.getRssi());

                        jsonObject.put("hidden", wifiInfo.getHiddenSSID());

                        // The IP address is stored as the raw int that WifiInfo returns, not as
                        // dotted text; the DHCP fields below are raw ints as well.
                        jsonObject.put("ip", wifiInfo.getIpAddress());

                        jsonObject.put("speed", wifiInfo.getLinkSpeed());

                        jsonObject.put("networkId", wifiInfo.getNetworkId());

                        jsonObject.put("mac", wifiInfo.getMacAddress());

                        // DHCP details are nested under "dhcp" only when the system returns a
                        // DhcpInfo.
                        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

                        if (dhcpInfo != null) {

                            JSONObject dhcp = new JSONObject();

                            dhcp.put("dns1", dhcpInfo.dns1);

                            dhcp.put("dns2", dhcpInfo.dns2);

                            dhcp.put("gw", dhcpInfo.gateway);

                            dhcp.put("ip", dhcpInfo.ipAddress);

                            dhcp.put("mask", dhcpInfo.netmask);

                            dhcp.put("server", dhcpInfo.serverAddress);

                            dhcp.put("leaseDuration", dhcpInfo.leaseDuration);

                            jsonObject.put("dhcp", dhcp);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // Reached even after an inner failure, so callers may get a partially filled
                    // object.
                    array.put(jsonObject);

                    return array;

                }

            }

        } catch (Throwable t) {
            t.printStackTrace();
            //ignore
        }
        return null;

    }


    /**
     * Scanned access points are produced entirely by the SDK-specific implementation.
     */
    public static JSONArray getCurrentWifiScannable(Context context)
    {
        return networkProfileApiIMPL.getCurrentWifiScannable(context);
    }


    /**
     * Lists the indexes of set bits in ascending order; for example bits 1 and 3 set give [1,3],
     * and a set with no bits gives null.
     */
    private static JSONArray toIntArray(BitSet bitset)
    {
        int size = bitset.cardinality();
        if ((bitset == null) || (size < 1))
            return null;
        JSONArray ret = new JSONArray();


        // nextSetBit returns -1 when no further bit is set, which ends the loop.
        int i = bitset.nextSetBit(0);
        while (i >= 0) {
            ret.put(i);
            i = bitset.nextSetBit(i + 1);
        }
        return ret;

    }


    /**
     * Collects per-SIM identity objects: first from the default TelephonyManager, then from
     * "phone1" and "phone2" services, then from reflective dual-SIM paths, skipping any IMEI
     * already recorded. Errors in the optional sources are caught so earlier entries survive, and
     * the possibly empty array is always returned.
     */
    public static JSONArray tryGetDoubleSimInfo(Context context){
        JSONArray jsonArray = new JSONArray();
        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei =  tm.getDeviceId();
            List<String> IMEIS = new ArrayList<String>();
            // Identifiers failing checkimei, such as too short or all one repeated digit, are not
            // recorded.
            if(imei != null && checkimei(imei.trim())){
                IMEIS.add(imei.trim());
                JSONObject simData = tryGetSimData(tm, imei);
                if (simData != null){
                    jsonArray.put(simData);
                }
            }
            try {
                // Asks for a "phone1" system service; where none exists the cast or call throws
                // and is caught here.
                TelephonyManager  telephonyManager1 = (TelephonyManager) context.getSystemService("phone1");
                String imeiphone1 = telephonyManager1.getDeviceId();
                // Skips an IMEI already taken from the default manager so one slot is not listed
                // twice.
                if (imeiphone1!=null && checkimei(imeiphone1) && !IMEIS.contains(imeiphone1)){
                    IMEIS.add(imeiphone1);
                    JSONObject simData = tryGetSimData(telephonyManager1, imeiphone1);
                    if (simData != null){
                        jsonArray.put(simData);
                    }
                }
            }catch (Throwable e)
            {
                e.printStackTrace();
            }
            try {
                // Same lookup for a "phone2" service, guarded by its own try.
                TelephonyManager  telephonyManager2 = (TelephonyManager) context.getSystemService("phone2");
                String imeiphone2 = telephonyManager2.getDeviceId();
                if (imeiphone2!=null && checkimei(imeiphone2) && !IMEIS.contains(imeiphone2)){
                    IMEIS.add(imeiphone2);
                    JSONObject simData = tryGetSimData(telephonyManager2, imeiphone2);
                    if (simData != null){
                        jsonArray.put(simData);
                    }
                }
            }catch (Throwable e)
            {
                e.printStackTrace();
            }
            // Several reflective paths are tried in a fixed order, and each non-null result
            // replaces the previous one, so the last successful path wins: IMEI_initMtkDoubleSim,
            // then IMEI_initMtkSecondDoubleSim, then IMEI_initSpreadDoubleSim, then
            // IMEI_initQualcommDoubleSim.
            JSONArray jarray2 = IMEI_initQualcommDoubleSim(context);
            JSONArray result = IMEI_initSpreadDoubleSim(context);
            if(result!=null){
                // Each helper returns null on any exception but an array, possibly empty, on
                // success, so an empty success still replaces an earlier result.
                jarray2=result;
            }
            result = IMEI_initMtkSecondDoubleSim(context);
            if(result!=null){
                jarray2=result;
            }
            result = IMEI_initMtkDoubleSim(context);
            if(result!=null){
                jarray2=result;
            }
            // Every object from the helpers has an "imei" key, which getString relies on; entries
            // whose IMEI was already seen are dropped.
            if(jarray2!=null && jarray2.length()>0){
                for (int i = 0; i < jarray2.length(); i++) {
                    JSONObject jobj = jarray2.getJSONObject(i);
                    String curimei = jobj.getString("imei");
                    if (!IMEIS.contains(curimei)) {
                        IMEIS.add(curimei);
                        jsonArray.put(jobj);
                    }
                }
            }
        }catch (Throwable ex )
        {
            // Any failure here keeps whatever entries were already collected.
            ex.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Builds one SIM object from a per-slot TelephonyManager, storing empty strings for null text
     * values; null if any call throws.
     */
    private static JSONObject tryGetSimData(TelephonyManager tm,String imei )
    {
        try{
            JSONObject object = new JSONObject();
            object.put("imei",imei.trim());
            // Each getter is called twice, once for the null test and once for the value.
            object.put("subscriberId",tm.getSubscriberId() == null ? "": tm.getSubscriberId());
            object.put("simSerialNumber",tm.getSimSerialNumber() == null ? "": tm.getSimSerialNumber());
            object.put("dataState",tm.getDataState());
            // The numeric network type is turned into text by the SDK-specific delegate.
            object.put("networkType",getNetWorkTypeString(tm.getNetworkType()));
            object.put("networkOperator",tm.getNetworkOperator());
            object.put("phoneType",getPhoneTypeString(tm.getPhoneType()));
            object.put("simOperator",tm.getSimOperator() == null ? "": tm.getSimOperator());
            object.put("simOperatorName",tm.getSimOperatorName() == null ? "": tm.getSimOperatorName());
            object.put("simCountryIso",tm.getSimCountryIso() == null ? "": tm.getSimCountryIso());
            return object;
        }catch (Throwable e){
         e.printStackTrace();
        }
        return null;
    }

    /**
     * True when every character equals the first; an empty string also gives true because the loop
     * never runs.
     */
    private static Boolean checkimeisame(String imei)
    {
        // Default first character used only for an empty string, where the loop does not run.
        char firstchar = "0".toCharArray()[0];
        if (imei.length() > 0)
        {
             firstchar = imei.charAt(0);
        }
        Boolean issame = true;
        // Stops at the first differing character.
        for(int i = 0, length = imei.length(); i < length; i++){
            char ch = imei.charAt(i);
            if(firstchar!=ch){
                issame =false;
                break;
            }
        }
        return issame;
    }

    /**
     * Accepts strings whose length is 11 to 19 and which are not one repeated character; for
     * example a 15-digit identifier with varied digits passes, fifteen zeros fail.
     */
    private static Boolean checkimei(String IMEI)
    {
        Integer LEN = IMEI.length();
        // The length is measured before trimming, while the repeated-character test uses the
        // trimmed string.
        return (LEN > 10 && LEN < 20 && !checkimeisame(IMEI.trim())) ? true : false;
    }

    //MTK 双卡
    private static JSONArray IMEI_initMtkDoubleSim(Context context)
    {
        // Reads two slot identifiers through getDeviceIdGemini and slot constants from the
        // internal Phone class, falling back to slots 0 and 1; returns null if the class or method
        // is absent or any step throws.
        JSONArray array = null;
        try
        {
            array = new JSONArray();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 从Phone类读取双卡id，读取失败时使用0和1

            Class<?> c = Class.forName("com.android.internal.telephony.Phone");
            // Defaults used when the GEMINI_SIM fields cannot be read.
            Integer simId_1 = 0;
            Integer simId_2 = 1;
            try
            {
                Field fields1 = c.getField("GEMINI_SIM_1");
                fields1.setAccessible(true);
                simId_1 = (Integer) fields1.get(null);

                Field fields2 = c.getField("GEMINI_SIM_2");
                fields2.setAccessible(true);
                simId_2 = (Integer) fields2.get(null);
            }
            catch (Exception exception)
            {
                // Resetting both keeps them paired even if the first field was read before the
                // second failed.
                simId_1 = 0;
                simId_2 = 1;
            }

            // getDeclaredMethod finds only methods declared on TelephonyManager itself, so builds
            // without this method throw and return null.
            Method m1 = TelephonyManager.class.getDeclaredMethod("getDeviceIdGemini", int.class);
            String imei_1 = (String) m1.invoke(tm, simId_1);
            String imei_2 = (String) m1.invoke(tm, simId_2);
            // A null identifier makes trim throw, which sends the method to its catch and returns
            // null.
            imei_1 = imei_1.trim();
            imei_2 = imei_2.trim();
            if (checkimei(imei_1)){
                // The "Gemini" suffix makes getSimInfoQaulCom call methods such as
                // getSubscriberIdGemini(int) on the same manager.
                JSONObject job = getSimInfoQaulCom(TelephonyManager.class, tm, simId_1, imei_1, "Gemini");
                array.put(job);
            }

            if (checkimei(imei_2)){
                JSONObject job = getSimInfoQaulCom(TelephonyManager.class, tm, simId_2, imei_2, "Gemini");
                array.put(job);
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            array = null;
        }
        return array;
    }

    //MTK 双卡
    private static JSONArray IMEI_initMtkSecondDoubleSim(Context context)
    {
        // Same slot lookup as IMEI_initMtkDoubleSim, but obtains a separate TelephonyManager per
        // slot and reads each through tryGetSimData.
        JSONArray array = null;
        try
        {
            array = new JSONArray();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 从Phone类读取双卡id，读取失败时使用0和1

            Class<?> c = Class.forName("com.android.internal.telephony.Phone");
            Integer simId_1 = 0;
            Integer simId_2 = 1;
            try
            {
                Field fields1 = c.getField("GEMINI_SIM_1");
                fields1.setAccessible(true);
                simId_1 = (Integer) fields1.get(null);

                Field fields2 = c.getField("GEMINI_SIM_2");
                fields2.setAccessible(true);
                simId_2 = (Integer) fields2.get(null);
            }
            catch (Exception exception)
            {
                simId_1 = 0;
                simId_2 = 1;
            }
            // getDefault(int) is invoked reflectively; the manager argument passed to invoke
            // matters only if the method is not static.
            Method mx = TelephonyManager.class.getMethod("getDefault",int.class);
            TelephonyManager  tm1 = (TelephonyManager)mx.invoke(tm, simId_1);
            TelephonyManager  tm2 = (TelephonyManager)mx.invoke(tm,simId_2);

            String imei_1 = tm1.getDeviceId();
            String imei_2 = tm2.getDeviceId();
            // A null device ID throws here and the whole method returns null.
            imei_1 = imei_1.trim();
            imei_2 = imei_2.trim();
            // Each slot is added only when its identifier passes checkimei and tryGetSimData
            // succeeds.
            if (checkimei(imei_1)){
                JSONObject simData = tryGetSimData(tm1, imei_1);
                if (simData != null){
                    array.put(simData);
                }
            }

            if (checkimei(imei_2))
            {
                JSONObject simData = tryGetSimData(tm2, imei_2);
                if (simData != null){
                    array.put(simData);
                }
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            array = null;
        }
        return array;
    }

    //展讯平台双卡
    private static JSONArray IMEI_initSpreadDoubleSim(Context context)
    {
        // Asks the internal PhoneFactory for the service name of the second telephony slot, reads
        // the default and that second manager, and returns their SIM objects, or null on any
        // failure.
        JSONArray array = null;
        try
        {
            array = new JSONArray();
            Class<?> c = Class.forName("com.android.internal.telephony.PhoneFactory");
            Method m = c.getMethod("getServiceName", String.class, int.class);
            // Context.TELEPHONY_SERVICE is "phone"; index 1 requests the name of the second phone
            // service, which is then looked up as a system service.
            String spreadTmService = (String) m.invoke(c, Context.TELEPHONY_SERVICE, 1);

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei_1 = tm.getDeviceId();
            imei_1 = imei_1.trim();

            // If the returned name has no matching service, the lookup yields null and the next
            // call throws into the catch.
            TelephonyManager tm1 = (TelephonyManager) context.getSystemService(spreadTmService);
            String imei_2 = tm1.getDeviceId();
            imei_2 = imei_2.trim();
            // Both identifiers are trimmed first, so a null in either slot returns null for the
            // whole method.
            if (checkimei(imei_1)){
              JSONObject simData = tryGetSimData(tm, imei_1);
              if (simData != null){
                  array.put(simData);
              }
            }

            if (checkimei(imei_2)){
                JSONObject simData = tryGetSimData(tm1, imei_2);
                if (simData != null){
                    array.put(simData);
                }
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            array = null;
        }
        return array;
    }

    //高通平台双卡
    private static JSONArray IMEI_initQualcommDoubleSim(Context context)
    {
        // Uses the MSimTelephonyManager class and the "phone_msim" service to read identifiers for
        // slots 0 and 1; returns null if the class, service or method is missing or any call
        // throws.
        JSONArray array = null;
        try
        {
            array = new JSONArray();
            Class<?> cx = Class.forName("android.telephony.MSimTelephonyManager");
            // The returned object is used only as the target for reflective calls on cx.
            Object obj = context.getSystemService("phone_msim");
            Integer simId_1 = 0;
            Integer simId_2 = 1;

            // getMethod looks up the public getDeviceId(int) overload on this class.
            Method md = cx.getMethod("getDeviceId", int.class);

            String imei_1 = (String) md.invoke(obj, simId_1);
            String imei_2 = (String) md.invoke(obj, simId_2);
            imei_1 = imei_1.trim();
            imei_2 = imei_2.trim();

            if (checkimei(imei_1)){
                // An empty suffix makes getSimInfoQaulCom call the plain per-slot method names,
                // such as getSubscriberId(int).
                JSONObject job = getSimInfoQaulCom(cx, obj, simId_1, imei_1, "");
                array.put(job);
            }

            if (checkimei(imei_2)){
                JSONObject job = getSimInfoQaulCom(cx, obj, simId_2, imei_2, "");
                array.put(job);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            array = null;
        }
        return array;
    }


    /**
     * Builds a SIM object by calling per-slot methods named by a base name plus endfix on obj;
     * each field sits in its own try, so a missing or failing method only omits that key, while
     * "imei" is always present.
     */
    private static JSONObject getSimInfoQaulCom(Class<?> cx, Object obj, Integer simId, String imei, String endfix)
            throws JSONException
    {
        // Only the "imei" put can throw out of this method; all later puts are guarded.
        JSONObject job = new JSONObject();
        job.put("imei", imei);
        try
        {
            // Example: endfix "Gemini" looks up getSubscriberIdGemini(int), while an empty endfix
            // looks up getSubscriberId(int).
            Method ms = cx.getMethod("getSubscriberId" + endfix, int.class);
            // The method is invoked twice, once for the null test and once for the trimmed value;
            // a null result becomes an empty string.
            job.put("subscriberId", ms.invoke(obj, simId)  == null ? "" : ((String) ms.invoke(obj, simId)).trim());
        }
        catch (Exception ed)
        {
        }

        try
        {
            Method ms = cx.getMethod("getSimSerialNumber" + endfix, int.class);
            job.put("simSerialNumber", ms.invoke(obj, simId)  == null ? "" : ((String) ms.invoke(obj, simId)).trim() );
        }
        catch (Exception ed)
        {
        }
        try
        {
            Method ms = cx.getMethod("getDataState" + endfix, int.class);
            // A missing method or a non-Integer result leaves "dataState" out of the object.
            job.put("dataState", (Integer) ms.invoke(obj, simId));
        }
        catch (Exception ed)
        {
        }
        try
        {
            Method ms = cx.getMethod("getNetworkType" + endfix, int.class);
            // The raw type code is converted to text by the SDK-specific delegate, matching
            // tryGetSimData's format.
            job.put("networkType", getNetWorkTypeString(((Integer) ms.invoke(obj, simId)).intValue()));
        }
        catch (Exception ed)
        {
        }

        try
        {
            Method ms = cx.getMethod("getNetworkOperator" + endfix, int.class);
            job.put("networkOperator", (String) ms.invoke(obj, simId));
        }
        catch (Exception ed)
        {
        }
        try
        {
            Method ms = cx.getMethod("getPhoneType" + endfix, int.class);
            // Uses the same range-checked lookup as tryGetSimData, so unknown codes appear as
            // their number.
            job.put("phoneType", getPhoneTypeString((Integer) ms.invoke(obj, simId)));
        }
        catch (Exception ed)
        {
        }
        try
        {
            Method ms = cx.getMethod("getSimOperator" + endfix, int.class);
            job.put("simOperator",  ms.invoke(obj, simId) == null ? "" : ((String) ms.invoke(obj, simId)).trim() );
        }
        catch (Exception ed)
        {
        }
        try
        {
            Method ms = cx.getMethod("getSimOperatorName" + endfix, int.class);
            job.put("simOperatorName",  ms.invoke(obj, simId) == null ? "" : ((String) ms.invoke(obj, simId)).trim() );
        }
        catch (Exception ed)
        {
        }
        // Never null; callers add the result directly to their arrays.
        return job;
    }


}
