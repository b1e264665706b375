/*
 * Application subclass that sets up process-wide state at startup. It publishes itself as a static
 * singleton and fills AppConfig with the context, screen metrics, debug flag, version and base
 * URL. It then starts a token check whose reply can clear the login flag, and starts the map,
 * image and share SDKs. Finally it swaps the main thread's Instrumentation for RushInstrumentation
 * so that activity starts can be tracked.
 */
package com.elrenor.zxt;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.CheckTokenData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class RushApplication extends Application {

    private static final String TAG = RushApplication.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance() returns null until the framework has called onCreate.
     */
    private static RushApplication sInstance;

    public static RushApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached, so classes in secondary
        // dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;

        // 设置application context
        AppConfig.setContext(this);

        // 获取屏幕信息
        setScreenSize();

        Resources resources = getResources();
        // 设置字号不随系统设置变化
        ExtendUtil.configFontScale(resources, 1.0f);

        // 保存debug标志
        final boolean isDebug = resources.getBoolean(R.bool.debug);
        // The debug flag comes from a boolean resource; it is stored in AppConfig and then passed
        // to LogUtils.init.
        AppConfig.setDebug(isDebug);

        LogUtils.init(isDebug);

        // app版本名
        AppConfig.setAppVersion(ExtendUtil.getAppVersion(this));

        // 初始化Fresco
        Fresco.initialize(this);
        AppConfig.setBaseUrl(resources.getString(R.string.baseurl));

        // The request is asynchronous, so onCreate goes on without waiting; only a later reply can
        // set the login flag to false.
        checkToken();

        doDelayTask();

        SDKInitializer.initialize(getApplicationContext());

        ShareSDK.initSDK(this);

        try {
            // Reflection reads the base context's mMainThread and overwrites its mInstrumentation
            // field; any exception is logged and startup continues without activity tracking.
            Object mainThread = ExtendUtil.getObject(this.getBaseContext(), "mMainThread");
            ExtendUtil.setField(mainThread, "mInstrumentation", new RushInstrumentation());
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    private void checkToken() {
        Call<BaseResponse<CheckTokenData>> call = RequestUtil.getApiService().checkToken();
        call.enqueue(new BasesCallBack<CheckTokenData>() {

            @Override
            protected void onSuccess(CheckTokenData data, boolean isCache) {
                // Null data, or overTime equal to 1, counts as an invalid token; any other reply
                // leaves the login flag as it was.
                if (data == null ||
                        NumberUtil.getInteger(data.overTime) == 1) {
                    // 无效token
                    AppConfig.setIsLogin(false);
                }
            }

            @Override
            protected void onError(String code, String message) {
            }
        });
    }

    private void doDelayTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    private void setScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width always gets the shorter side and height the longer, so the stored values match in
        // either orientation.
        if (dm.widthPixels <= dm.heightPixels) {
            AppConfig.setScreenWidth(dm.widthPixels);
            AppConfig.setScreenHeight(dm.heightPixels);
        } else {
            AppConfig.setScreenWidth(dm.heightPixels);
            AppConfig.setScreenHeight(dm.widthPixels);
        }

        // Diagonal in inches is the pixel diagonal divided by density times 160; for example, 1080
        // by 1920 at density 3.0 gives about 2203 / 480 ≈ 4.59.
        float screenSize = (float) (Math.sqrt(
                dm.widthPixels * dm.widthPixels + dm.heightPixels * dm.heightPixels)
                / (dm.density * 160));
        AppConfig.setScreenSize(screenSize);
    }

}
