/*
 * Keeps app-wide settings as static state of two kinds. Session and user values are read from and
 * written to SharedPreferences through SharedPreferenceUtil. Runtime values such as screen
 * metrics, location and base URL live only in memory. Token, user id and app version are cached in
 * fields after the first non-empty read, and the token and user id setters update both the field
 * and the stored value. setContext must run before any preference or resource accessor, since they
 * all go through sContext.
 */
package com.elrenor.zxt.common.config;

import android.content.Context;
import android.text.TextUtils;

import com.elrenor.zxt.R;
import com.elrenor.zxt.RushApplication;
import com.elrenor.zxt.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.zxt.common.parse.JsonUtil;
import com.elrenor.zxt.model.usercenter.UserData;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;
import com.elrenor.zxt.utils.SharedPreferenceUtil;

/**
 * SharedPreferences 操作工具
 */
public class AppConfig {

    /**
     * Application context used by every preference and resource lookup; null until setContext is
     * called.
     */
    private static Context sContext;

    private static boolean sIsDebug;
    // app版本
    private static String sAppVersion;
    // token
    private static String sToken;
    // 用户id
    private static String sUserId;
    // base url
    private static String sBaseUrl;
    // 屏幕宽度
    private static int sScreenWidth;
    // 屏幕高度
    private static int sScreenHeight;
    // 屏幕尺寸
    private static float sScreenSize;
    // 纬度
    private static double sLat;
    // 经度
    private static double sLng;
    // 定位城市
    private static int sLocationCityCode;
    // 定位城市
    private static String sLocationCityName;
    // 状态栏高度
    private static int sStatusBarHeight;
    // 用户数据
    private static UserData sUserData;

    public static final int CLIENT_TYPE = 2;

    /**
     * Keeping the application context rather than the passed one avoids holding a shorter-lived
     * Activity in a static field.
     */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Parses the default_city_code resource string into an int through NumberUtil.
     */
    public static int getDefaultCityCode() {
        return NumberUtil.getInteger(sContext.getString(R.string.default_city_code));
    }

    public static String getDefaultCityName() {
        return sContext.getString(R.string.default_city_name);
    }

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    /**
     * Lazily fills the cache through ExtendUtil using the application instance rather than
     * sContext; an empty result is fetched again on the next call.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(sAppVersion)) {
            sAppVersion = ExtendUtil.getAppVersion(RushApplication.getInstance());
        }
        return sAppVersion;
    }

    public static void setAppVersion(String appVersion) {
        sAppVersion = appVersion;
    }

    /**
     * Reads the stored token only while the cached one is empty, so after setToken with an empty
     * value each call reads the preference again.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(sToken)) {
            sToken = SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.TOKEN, "");
        }
        return sToken;
    }

    /**
     * Updates the cache and the stored value together so later reads agree.
     */
    public static void setToken(String token) {
        sToken = token;
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.TOKEN, token);
    }

    /**
     * Falls back to "0" when no user id is stored; as with the token, an empty cache triggers
     * another read.
     */
    public static String getUserId() {
        if (TextUtils.isEmpty(sUserId)) {
            sUserId = SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.USER_ID, "0");
        }
        return sUserId;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.USER_ID, userId);
    }

    /**
     * The login flag is not cached: every call reads the preference, defaulting to false.
     */
    public static boolean isLogin() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.IS_LOGIN, isLogin);
    }

    /**
     * Base URL, status bar, screen and location values live only in static fields: they read null
     * or 0 until set and do not survive a process restart.
     */
    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    /**
     * Uses the two-argument lookup, so unlike getCityCode no resource default is supplied.
     */
    public static String getCityCodeNoDefault() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.PROPERTY_CITY_CODE);
    }

    /**
     * Returns the stored city code as a string, falling back to the default_city_code resource,
     * which getDefaultCityCode parses to an int.
     */
    public static String getCityCode() {
        return SharedPreferenceUtil
                .getSharedPreferences(sContext, SharedPreferenceConstant.PROPERTY_CITY_CODE,
                        sContext.getString(R.string.default_city_code));
    }

    public static void setCityCode(String cityCode) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.PROPERTY_CITY_CODE, cityCode);
    }

    public static String getCityName() {
        return SharedPreferenceUtil
                .getSharedPreferences(sContext, SharedPreferenceConstant.PROPERTY_CITY_NAME,
                        getDefaultCityName());
    }

    public static void setCityName(String cityName) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.PROPERTY_CITY_NAME, cityName);
    }

    public static int getStatusBarHeight() {
        return sStatusBarHeight;
    }

    public static void setStatusBarHeight(int height) {
        sStatusBarHeight = height;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static void setScreenWidth(int width) {
        sScreenWidth = width;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static void setScreenHeight(int height) {
        sScreenHeight = height;
    }

    public static float getScreenSize() {
        return sScreenSize;
    }

    public static void setScreenSize(float size) {
        sScreenSize = size;
    }

    public static double getLat() {
        return sLat;
    }

    public static void setLat(double lat) {
        sLat = lat;
    }

    public static double getLng() {
        return sLng;
    }

    public static void setLng(double lng) {
        sLng = lng;
    }

    public static int getLocationCityCode() {
        return sLocationCityCode;
    }

    /**
     * Location city code and name are kept apart from the stored city code and name, which do
     * persist.
     */
    public static void setLocationCityCode(int locationCityCode) {
        sLocationCityCode = locationCityCode;
    }

    public static String getLocationCityName() {
        return sLocationCityName;
    }

    public static void setLocationCityName(String locationCityName) {
        sLocationCityName = locationCityName;
    }

    /**
     * The push switch defaults to off when never stored.
     */
    public static boolean isPushSwitchOn() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.PUSH_SWITCH, false);
    }

    public static void setPushSwitch(boolean isOn) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.PUSH_SWITCH, isOn);
    }

    /**
     * Profile fields from here on default to an empty string and are read straight from
     * preferences on every call, with no field cache.
     */
    public static String getAvatar() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.AVATAR, "");
    }

    public static void setAvatar(String url) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.AVATAR, url);
    }

    public static String getNickName() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.NICK_NAME, "");
    }

    public static void setNickName(String nickname) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.NICK_NAME, nickname);
    }

    public static String getAddress() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.ADDRESS, "");
    }

    public static void setAddress(String address) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.ADDRESS, address);
    }

    public static String getPhoneNumber() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.PHONE_NUMBER, "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.PHONE_NUMBER, phoneNumber);
    }

    public static String getPassword() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.PASSWORD, "");
    }

    public static void setPassword(String password) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.PASSWORD, password);
    }

    public static String getInviteCode() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.INVITE_CODE, "");
    }

    public static void setInviteCode(String inviteCode) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.INVITE_CODE, inviteCode);
    }

    /**
     * The user is stored as one JSON string under USER_INFO and decoded on each call, so edits to
     * the returned object are not stored until setUserInfo is called again.
     */
    public static UserData getUserInfo() {
        String userInfo = SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.USER_INFO, "");
        return JsonUtil.decode(userInfo, UserData.class);
    }

    /**
     * Encodes the whole object through JsonUtil, replacing any user stored earlier.
     */
    public static void setUserInfo(UserData userData) {
        SharedPreferenceUtil
                .setSharedPreferences(sContext, SharedPreferenceConstant.USER_INFO, JsonUtil.encode(userData));
    }

    /**
     * Defaults to false when the flag was never stored.
     */
    public static boolean hasPayPassword() {
        return SharedPreferenceUtil.getSharedPreferences(sContext, SharedPreferenceConstant.HAS_PAY_PASSWORD, false);
    }

    public static void setHasPayPassword(boolean hasPayPassword) {
        SharedPreferenceUtil.setSharedPreferences(sContext, SharedPreferenceConstant.HAS_PAY_PASSWORD, hasPayPassword);
    }

}
