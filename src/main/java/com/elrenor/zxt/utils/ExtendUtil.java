/*
 * Collects static Android helpers: dp/px conversion and screen metrics stored in AppConfig, device
 * identity and permission checks, text masking and number formatting, reflective field access,
 * pull-to-refresh empty views, login checks and map navigation. Several helpers read or write
 * shared state in AppConfig (current location, login flag, user fields, screen size), so their
 * results depend on what other code has stored there. setScreenSize builds on dip2px and
 * getStatusBarHeight; getDeviceID dispatches to one of two private lookups that both use
 * hasPermission; navigate uses isInstallByread to choose between starting the map app directly and
 * the SDK navigation call.
 */
package com.elrenor.zxt.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.OrderType;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.permission.PermissionMediator;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class ExtendUtil {
    private static final String TAG = ExtendUtil.class.getSimpleName();

    /**
     * dp转换为px
     * @param context
     * @param value
     * @return
     */
    public static int dip2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (value * scale + 0.5f);
    }

    /**
     * px转换为dp
     * @param context
     * @param value
     * @return
     */
    public static int px2dip(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in the other direction, e.g. 100 px at density 3 gives 33.33 +
        // 0.5, truncated to 33 dp.
        return (int) (value / scale + 0.5f);
    }

    /**
     * 获得状态栏高度
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the context is null.
        int statusBarHeight = 0;
        // A non-Activity context, such as the application, has no window frame, so it reads the
        // system dimen below.
        if(context != null) {
            Rect frame = new Rect();
            if (context instanceof Activity) {
                ((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            }
            // An empty frame or a top inset that is not positive falls through to the reflective
            // dimen lookup below.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                try {
                    // Reads the platform's internal status_bar_height dimen id by reflection, then
                    // resolves it to pixels for this context's density.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    // Any reflection failure lands here; the 25dp default is rounded up, e.g.
                    // density 3 gives 75 px and density 2.625 gives ceil(65.625) = 66 px.
                    LogUtils.e(TAG, e);
                    statusBarHeight = (int) Math.ceil(25 * context.getResources().getDisplayMetrics().density);//状态栏默认25dp
                }
            }
        }
        return statusBarHeight;
    }

    /**
     * 设置应用的屏幕大小
     * @param app 应用上下文
     * @param config 配置参数
     */
    public static void setScreenSize(Context app, Configuration config) {
        // Stores width and height in pixels, with the status bar height added to the height. The
        // stored size is the pixel diagonal divided by densityDpi, e.g. 1080 x 2340 at 440 dpi
        // gives sqrt(1080² + 2340²) = 2577.2 / 440 ≈ 5.86. That last step reads back the two
        // values just stored, so the setters must run first.
        if(app != null && config != null) {
            //设置屏幕宽度
            AppConfig.setScreenWidth(dip2px(app, config.screenWidthDp));
            //设置屏幕高度: 包含状态栏高度
            AppConfig.setScreenHeight(dip2px(app, config.screenHeightDp) + getStatusBarHeight(app));
            //计算屏幕大小
            AppConfig.setScreenSize((float)(Math.sqrt(Math.pow(AppConfig.getScreenWidth(), 2) + Math.pow(AppConfig.getScreenHeight(), 2)) / config.densityDpi));

            //打印设备屏幕宽高
            LogUtils.i(TAG, "screen [width, height] = [{}, {}]", AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
        }
    }

    /**
     * 设置字体大小
     * @param resource
     * @param scale
     */
    public static void configFontScale(Resources resource, float scale) {
        // Changes the Configuration held by these Resources and reapplies it with the current
        // display metrics, so later lookups on this Resources use the new font scale.
        Configuration configuration = resource.getConfiguration();
        configuration.fontScale = scale;
        resource.updateConfiguration(configuration, resource.getDisplayMetrics());
    }

    /**
     * 获得当前应用的版本号
     * @param app
     * @return
     */
    public static String getAppVersion(Context app) {
        try {
            // Looks up the app's own package, so the null result for NameNotFoundException is
            // reached only if that lookup fails.
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设置状态栏为透明
     * @param activity
     */
    public static void setStatusBarTransparent(Activity activity){
        // Below Lollipop, both status-bar helpers do nothing. setSystemUiVisibility replaces the
        // whole flag set, so any other flags on the decor view are cleared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏为正常
     * @param activity
     */
    public static void setStatusBarNormal(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including the layout flag
            // set by setStatusBarTransparent.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 判断手机上应用是否已经预装或下载
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstallByread(Context context, String packageName) {
        try {
            // Only NameNotFoundException counts as not installed; any other exception reaches the
            // caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取设备ID
     * @param app 应用上下文
     * @return
     */
    public static String getDeviceID(Context app) {
        // API 23 introduced runtime permissions, so from there ANDROID_ID is read first and the
        // IMEI is only a fallback, while older versions try the IMEI first.
        if(Build.VERSION.SDK_INT >= 23) {
            return getMDeviceID(app);
        } else {
            return getBeforeMDeviceID(app);
        }
    }

    /**
     * 获取设备ID, 优先使用IMEI(需要 READ_PHONE_STATE权限), 否则使用ANDROID_ID
     * @param app 应用上下文
     * @return
     */
    private static String getBeforeMDeviceID(Context app) {
        // The result can end up empty or null when neither source yields a value, since
        // Settings.Secure.getString may return null.
        String imei = "";
        try {
            try {
                TelephonyManager tm = (TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE);
                if(tm != null) {
                    // Without READ_PHONE_STATE, getDeviceId is never called, imei stays empty and
                    // ANDROID_ID is used.
                    if(hasPermission(app, Manifest.permission.READ_PHONE_STATE)) {
                        imei = tm.getDeviceId();
                    }
                }

                if(TextUtils.isEmpty(imei)) {
                    imei = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } catch (Exception e) {
                // An exception on the telephony path retries ANDROID_ID directly; the outer
                // Throwable catch also swallows a failure of that retry, returning whatever imei
                // holds.
                imei = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch(Throwable e) {
        }
        return imei;
    }

    /**
     * 获取设备ID, 优先使用ANDROID_ID, 否则使用IMEI(需要 READ_PHONE_STATE权限)
     * @param app 应用上下文
     * @return
     */
    private static String getMDeviceID(Context app) {
        String imei = "";
        try {
            try {
                // The telephony lookup below runs only when ANDROID_ID is null or empty.
                imei = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                if(TextUtils.isEmpty(imei)) {
                    TelephonyManager tm = (TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE);
                    if(tm != null) {
                        if(hasPermission(app, Manifest.permission.READ_PHONE_STATE)) {
                            imei = tm.getDeviceId();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception here does not retry; imei keeps its last value, which may be empty
                // or null.
                LogUtils.e(TAG, e);
            }
        } catch(Throwable e) {
        }
        return imei;
    }

    public static boolean hasPermission(Context app, String permission) {
        // Returns false for a null context or an empty permission name without asking the system,
        // and true only for PERMISSION_GRANTED.
        if(app != null && !TextUtils.isEmpty(permission)) {
            int hasPermission = ContextCompat.checkSelfPermission(app, permission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打电话
     * @param activity
     * @param phoneNum
     */
    public static void makePhoneCall(final Activity activity, final String phoneNum) {
        // The call is placed from PermissionMediator's callback and only when CALL_PHONE is
        // granted; super.onPermissionRequest runs first for both outcomes.
        PermissionMediator.checkPermission(activity, Manifest.permission.CALL_PHONE,
                new PermissionMediator.DefaultPermissionRequest(){
                    @RequiresPermission(Manifest.permission.CALL_PHONE)
                    @Override
                    public void onPermissionRequest(boolean granted, String permission) {
                        super.onPermissionRequest(granted, permission);
                        if(granted) {
                            try {
                                // ACTION_CALL dials right away instead of opening the dialer; a
                                // failure to start the activity is only logged.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.e(TAG, e);
                            }
                        }
                    }
                });
    }

    /**
     * 获取距离描述
     * @param lng
     * @param lat
     * @return
     */
    public static String getDistanceDesc(Context app, String lng, String lat) {
        // Measures from the location stored in AppConfig to the given point, passing 0 as
        // NumberUtil's default for each coordinate; note the lng-then-lat argument order.
        double distance = MapUtil.getDistance(AppConfig.getLng(), AppConfig.getLat(), NumberUtil.getDouble(lng, 0), NumberUtil.getDouble(lat, 0));
        DecimalFormat df = new DecimalFormat("0.0");
        String distanceDesc = null;
        // Only 1000 and above switches to km, e.g. 1534.7 gives "1.5" in the km string, while
        // 999.96 formats as "1000.0" in the meter string.
        if (distance >= 1000) { // 距离不小于1000m时以km显示
            String value = df.format(distance / 1000);
            distanceDesc = app.getString(R.string.distance_above_kil, value);
        } else {
            distanceDesc = app.getString(R.string.distance_meter, df.format(distance));
        }
        return distanceDesc;
    }

    /**
     * 格式化价格, 保留2位小数
     * @param price
     * @return
     */
    public static String getFormatPrice(float price) {
        // Always two decimals, no grouping: 5 gives "5.00", 0.5 gives "0.50", 1234.5 gives
        // "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(price);
    }

    /**
     * 下载文件
     * @param context
     * @param url
     */
    public static boolean downloadFile(Context context, String url) {
        // Downloads nothing itself: the URL goes to whatever app handles ACTION_VIEW, and true
        // means an activity was started.
        boolean success = false;
        if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets this start an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                success = true;
            } catch (Exception e) {
                // Failing to start, e.g. when no app can open the URL, shows a toast and returns
                // false.
                DialogUtil.showShortPromptToast(context, context.getResources().getString(R.string.file_download_failed));
            }
        }
        return success;
    }

    /**
     * 软键盘输入
     */
    public static void showSoftInput(View view){
        if(view != null){
            InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is closed explicitly, e.g. through
            // hideSoftInput.
            m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 软键盘隐藏
     * @param view
     */
    public static void hideSoftInput(View view){
        if (view == null) {
            return;
        }
        InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the hide only works while the view is attached to a
        // window.
        m.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 重新设置空视图
     * @param showReload
     */
    public static <T extends AbsListView> void resetEmptyView(final PullToRefreshAdapterViewBase<T> pullToRefreshListView, boolean showReload) {
        // The empty view's tag holds the Boolean showReload it was built for. A fresh view_empty
        // layout is inflated and installed only when there is no tagged view or its mode differs;
        // otherwise the current view is reused.
        if(pullToRefreshListView != null) {
            View emptyView = pullToRefreshListView.getRefreshableView().getEmptyView();
            Context context = pullToRefreshListView.getContext();
            if(emptyView != null && emptyView.getTag() != null) {
                // Assumes any tag on the current empty view is a Boolean set by this method.
                boolean emptyState = (Boolean)emptyView.getTag();
                if(emptyState != showReload) {
                    emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
                    emptyView.setTag(showReload);
                    pullToRefreshListView.getRefreshableView().setEmptyView(emptyView);
                }
            } else {
                emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
                emptyView.setTag(showReload);
                pullToRefreshListView.getRefreshableView().setEmptyView(emptyView);
            }

            // Runs on both paths, so a reused view is also refreshed: the reload button is shown
            // only in reload mode, and the image switches between the two states.
            emptyView.setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.bt_reload).setVisibility(showReload? View.VISIBLE: View.GONE);

            ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.iv_empty);
            emptyIv.setImageResource(showReload? R.drawable.jiazaishibai_z: R.drawable.zhanwushuju);

            if(showReload) {
                emptyView.findViewById(R.id.bt_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Puts the list into its refreshing state from code, so a retry goes
                        // through the same refresh path as a pull.
                        pullToRefreshListView.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * 判断输入框中是否存在未填写信息
     * @param views
     * @return
     */
    public static boolean hasNullOrEmpty(TextView... views) {
        // A null array and null entries are skipped, so with no views the result is false;
        // whitespace-only text counts as filled, because TextUtils.isEmpty only checks for zero
        // length.
        if(views != null) {
            for(TextView view : views) {
                if(view != null) {
                    String text = view.getText().toString();
                    if(TextUtils.isEmpty(text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * md5加密
     * @param sourceData
     * @return
     */
    public static final String md5(String sourceData) {
        // getBytes below uses the platform default charset. A null sourceData throws
        // NullPointerException, which the catch turns into a null result.
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String result;
        try {
            //java中加密的工具类
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            //MD5加密的是字节数组
            mdTemp.update(sourceData.getBytes());
            byte keyByte[] = mdTemp.digest();
            char str[] = new char[keyByte.length * 2];
            int k = 0;
            for(int i = 0; i < keyByte.length; i++) {
                byte byte0 = keyByte[i];
                // Each byte becomes two lowercase hex characters, high nibble first; the & 0xf
                // drops the sign bits that survive >>> after the byte widens to int, e.g. byte -91
                // (0xA5) gives 'a' then '5'. A 16-byte digest gives 32 characters.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }

            result = new String(str);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            result = null;
        }
        return result;
    }

    /**
     * 获得星形手机号, 如 123****5678
     * @param phoneNumber
     * @return
     */
    public static String getStarPhone(String phoneNumber) {
        // Masks only input of exactly 11 characters, e.g. 12345678901 becomes 123****8901; other
        // lengths, empty and null come back unchanged.
        if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            StringBuilder sb = new StringBuilder(phoneNumber.substring(0, 3));
            sb.append("****");
            sb.append(phoneNumber.substring(7, 11));

            phoneNumber = sb.toString();
        }
        return phoneNumber;
    }

    public static String getSpaceNumber(String number) {
        // Splits into groups of four joined by single spaces, where the last group may be shorter,
        // e.g. 1234567890 becomes "1234 5678 90"; four characters or fewer, empty and null come
        // back unchanged.
        if(!TextUtils.isEmpty(number) && number.length() > 4) {
            int step = 4;

            StringBuilder result = new StringBuilder(number.substring(0, step));
            for(int i = step; i < number.length(); i += step) {
                result.append(" ").append(number.substring(i, Math.min(i + step, number.length())));
            }
            number = result.toString();
        }
        return number;
    }

    /**
     * 获取掩码前4位和后4位的卡号
     * @param cardNumber
     * @return
     */
    public static String getStarCardNumber(String cardNumber) {
        // Keeps the first and last four characters, e.g. 1234567812345678 becomes "1234 **** ****
        // 5678". The middle is always the same fixed mask whatever the length, and input shorter
        // than 8 comes back unchanged.
        if(!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 8) {
            StringBuilder sb = new StringBuilder(cardNumber.substring(0, 4));
            sb.append(" **** **** ");
            sb.append(cardNumber.substring(cardNumber.length() -4, cardNumber.length()));

            cardNumber = sb.toString();
        }
        return cardNumber;
    }

    public static String getFileProviderName(Context app) {
        // Derives the FileProvider authority from the package name, e.g. package a.b gives
        // "a.b.fileprovider".
        return app.getPackageName() + ".fileprovider";
    }

    /**
     * 设置值
     * @param rect
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setRectF(RectF rect, float left, float top, float right, float bottom) {
        if(rect != null) {
            rect.left = left;
            rect.top = top;
            rect.right = right;
            rect.bottom = bottom;
        }
    }

    /**
     * 检测是否登陆, 没有登陆跳转到登陆界面
     * @return
     */
    public static boolean checkLogin(Context context) {
        // On false, the login screen is started as a side effect, so callers only need to stop on
        // false.
        if(AppConfig.isLogin()) {
            return true;
        } else {
            JumpUtil.jumpToLogin(context);
            return false;
        }
    }

    /**
     * 获得H5 url
     * @param context
     * @param resId
     * @return
     */
    public static String getH5Url(Context context, int resId) {
        // The resource is a format string whose first argument is the server_ip string; the
        // overload below adds argValue as a second argument.
        return context.getString(resId, context.getString(R.string.server_ip));
    }

    /**
     * 获得H5 url
     * @param context
     * @param resId
     * @param argValue
     * @return
     */
    public static String getH5Url(Context context, int resId, String argValue) {
        return context.getString(resId, context.getString(R.string.server_ip), argValue);
    }

    /**
     * 获得订单类型
     * @param tab 标签索引
     * @return 未匹配的标签返回-1
     */
    public static int getOrderType(int tab) {
        // Tabs 1 to 4 map to specific order types; tab 0 and every other value fall through to
        // TYPE_ALL.
        int orderType = OrderType.TYPE_ALL;
        switch (tab) {
            case 1:
                orderType = OrderType.TYPE_NOT_PAY;
                break;
            case 2:
                orderType = OrderType.TYPE_NOT_USE;
                break;
            case 3:
                orderType = OrderType.TYPE_NOT_REMARK;
                break;
            case 4:
                orderType = OrderType.TYPE_DONE;
                break;
        }
        return orderType;
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the first declared
     * field with that name, so a subclass field hides a parent field of the same name. A null
     * instance gives null; a name found nowhere throws NoSuchFieldException after one log entry
     * per class searched.
     */
    public static Object getObject(Object instance, String name) throws NoSuchFieldException, IllegalAccessException{
        if(instance != null) {
            Class<?> clazz = instance.getClass();
            while (clazz != null){
                try {
                    Field field = clazz.getDeclaredField(name);
                    // Lets private fields be read; an IllegalAccessException still reaches the
                    // caller.
                    if(!field.isAccessible()) field.setAccessible(true);
                    return field.get(instance);
                }catch (NoSuchFieldException e){
                    LogUtils.e(TAG, e);
                    clazz = clazz.getSuperclass();
                }
            }
            throw new NoSuchFieldException("field "+name+" not found in "+instance.getClass());
        }
        return null;
    }

    /**
     * 设置实例某个字段的值
     * @param target
     * @param fieldName
     * @param value
     * @return
     */
    public static boolean setField(Object target, String fieldName, Object value) {
        // Uses the same upward search as getObject, but any exception, including a type mismatch
        // on set, is logged and the search moves on to the superclass. Returns false for a null
        // target, an empty name, or no field that could be set.
        if(target != null && !TextUtils.isEmpty(fieldName)) {
            Class<?> clazz = target.getClass();
            while (clazz != null){
                //1.获取字段
                Field field = null;
                try {
                    field = clazz.getDeclaredField(fieldName);
                    if(field != null) {
                        //2.如果字段私有，设置可访问权限
                        field.setAccessible(true);
                        //3.设置字段值
                        field.set(target, value);
                        LogUtils.i(TAG, "success to set {}'s field {} to {}.", target, fieldName, value);
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
                //4.获取父类
                clazz = clazz.getSuperclass();
            }
            LogUtils.e(TAG, "failed to set {}'s field {} to {}.", target, fieldName, value);
        }

        return false;
    }

    /**
     * 清除用户数据
     */
    public static void clearUserData() {
        // Resets the login flag and each stored user field in AppConfig; location and screen
        // values are left as they are.
        AppConfig.setIsLogin(false);
        AppConfig.setUserInfo(null);
        AppConfig.setToken(null);
        AppConfig.setUserId(null);
        AppConfig.setHasPayPassword(false);
        AppConfig.setPassword(null);
        AppConfig.setAvatar(null);
        AppConfig.setNickName(null);
        AppConfig.setInviteCode(null);
    }

    /**
     * 导航到指定位置
     * @param context
     * @param latitude 目的地纬度
     * @param longitude 目的地经度
     */
    public static void navigate(Context context, double latitude, double longitude) {
        // Builds an intent URI for the map app with the origin from AppConfig's stored location in
        // lat,lng order, the given destination, and driving mode.
        StringBuffer sb = new StringBuffer("intent://map/");

        //传入起点地址，格式：lat,lon/address
        sb.append("direction?origin=");
        sb.append(AppConfig.getLat() + "," + AppConfig.getLng());

        //传入终点地址，格式：lat,lon/address
        sb.append("&destination=");
        sb.append(latitude + "," + longitude);

        //传入驾车行驶方式，可选值：driving（驾车）、transit（公交）、walking（步行）和riding（骑行）
        sb.append("&mode=driving");

        sb.append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

        LogUtils.i(TAG, "baidu map navigation param: {}", sb.toString());

        Intent intent = null;
        try {
            // A malformed URI aborts navigation after logging.
            intent = Intent.parseUri(sb.toString(), Intent.URI_ANDROID_APP_SCHEME);
        } catch (URISyntaxException e) {
            LogUtils.e(TAG, e);
            return;
        }

        // With the map app installed, the intent is started directly; otherwise the SDK navigation
        // call gets the same start and end points, and its unsupported-navigation exception is
        // only logged.
        if(isInstallByread(context, "com.baidu.BaiduMap")) {
            if(!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            DialogUtil.showShortPromptToast(context, context.getString(R.string.navigation_baidu_map));
        } else {
            LatLng origin = new LatLng(AppConfig.getLat(), AppConfig.getLng());
            LatLng destination = new LatLng(latitude, longitude);
            NaviParaOption para = new NaviParaOption()
                    .startPoint(origin)
                    .endPoint(destination);
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, context);
            } catch (BaiduMapAppNotSupportNaviException e) {
                LogUtils.e(TAG, e);
            }
        }
    }
}
