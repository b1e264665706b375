/*
 * Base for the screens: onCreate runs a fixed setup order, request sends every API call, and
 * request cancellation is tied to each activity. Setup first fills context, intent and extras,
 * then calls initViews, registerUiHandler, checkNetwork, initTitle, initData and initListeners in
 * that order, so initData can already read views and extras. request passes this activity to
 * HttpUtils as the IRequestListener, so results arrive in the subclass's onResponse or
 * onErrorResponse. Each request is tagged with className, which back navigation and onDestroy use
 * to cancel pending calls.
 */
package com.velrorio.pay.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.app.config.ApiConfig;
import com.velrorio.pay.ui.statusbar.tint.StatusBarTinter;
import com.velrorio.pay.ui.thread.UIHandler;
import com.velrorio.pay.utils.AppManager;
import com.velrorio.pay.utils.NetworkUtils;
import com.velrorio.pay.utils.ui.ViewUtils;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.HttpUtils;
import com.mr.http.util.IRequestListener;
import com.mr.http.util.LogManager;
import com.mr.http.util.ToastUtils;

import java.util.Map;

/**
 * Activity的基类
 * <P/>
 * onCreate中依次调用：1.initViews(初始化控件) 2.registerUiHandler(注册uiHandler) 3.checkNetwork(检查网络) 4.initTitle(初始化titleBar) 5.initData(初始化数据) 6.initListeners(初始化监听事件)
 * <P/>
 * request(统一的请求)方法，请在需要网络请求的地方调用
 * <P/>
 * onMessage（）方法在uiHandler注册后回调（由子类处理）
 */
public abstract class CommonBaseActivity extends FragmentActivity implements IRequestListener {

    /**
     * Static, so a single handler on the main looper is shared by every activity. Each
     * registerUiHandler call gives it a new listener bound to the calling activity.
     */
    protected static UIHandler uiHandler = new UIHandler(Looper.getMainLooper());
    /**
     * Simple class name, used both as the request tag and for cancellation, so two activities of
     * the same class share it.
     */
    protected final String className = getClass().getSimpleName();
    public Context context = null;
    protected Intent intent = null;
    // 接收传递过来的bundle
    public Bundle extras = null;
    protected String pendingTag = null;


    /**
     * 初始化控件，初始化ui
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /*
     * 初始化titleBar
     */
    protected abstract void initTitle();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听事件
     */
    protected abstract void initListeners();

    // uiHandler消息回调
    protected abstract void onMessage(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews: requestWindowFeature works only before setContentView, and
        // subclasses read extras during setup.
        initActivity();
        initViews(savedInstanceState);// 初始化控件
        registerUiHandler();// 注册handler
        checkNetwork();// 检查网络
        initTitle();// 初始化 title
        initData();// 初始化数据
        initListeners();// 初始化监听事件
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetwork();// 检查网络
        // Registered again on every resume, so the shared handler gets a listener for this
        // activity after another screen has registered.
        registerUiHandler();// 注册handler
    }

    private void initActivity() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        AppManager.getInstance().addActivity(this);
        intent = getIntent();
        extras = intent.getExtras();
        StatusBarTinter.setStatusBarColor(context, R.color.main_header_bg_color);
        // Never left null, so subclasses can call getString and putString without checks; missing
        // keys then give null.
        if (extras == null) {
            extras = new Bundle();
        }
    }

    /**
     * 注册UIHandler
     */
    private void registerUiHandler() {
        uiHandler.setMessageListener(new MessageHandlerCallback(this));
    }

    /**
     * action bar回退按钮的默认实现,页面点击后自动销毁
     */
    public void initBackButton() {
        // Layouts without the back view are allowed, and then no listener is set.
        if (findViewById(R.id.action_bar_back) != null) {
            findViewById(R.id.action_bar_back).setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * 查找控件
     */
    public <T extends View> T findView(int id) {
        return ViewUtils.findView(this, id);
    }

    /**
     * 检查网络
     */
    private void checkNetwork() {
        // Only warns; it does not stop setup or later requests.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, "请检查网络");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 设置标题内容
     */
    protected void setTitleRes(int resid) {
        ((TextView) findViewById(R.id.title_content)).setText(resid);
    }

    /**
     * 设置标题内容
     */
    protected void setTitleText(String text) {
        ((TextView) findViewById(R.id.title_content)).setText(text);
    }

    /**
     * 统一的网络请求
     */
    public void request(String requestApi, Map<String, String> params) {
        // Adds the version to the caller's map, so the map from toMap must be mutable. Example:
        // requestApi "AccBindOrders" gives the URL BASE_URL + "AccBindOrders" + URL_SUFFIX.
        params.put("_version", ApiConfig.VERSION);
        String mrApi = ApiConfig.BASE_URL + requestApi + ApiConfig.URL_SUFFIX;
        if (NetworkUtils.isNetworkAvailable(context)) {
            // 只记录参数名，不记录密码、卡号等参数值
            Log.d(requestApi + " sdk", params.keySet().toString());
            HttpUtils.request(this, requestApi, this, params, mrApi, className);
        } else {
            // Offline, nothing is sent, so neither onResponse nor onErrorResponse follows this
            // call.
            ToastUtils.show(context, getResources().getString(R.string.no_internet));
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.cancel();
        LogManager.i(className, "取消请求");
        // Pending requests tagged with className are cancelled after the default back handling has
        // run.
        MR_ApplicationController.cancelPendingRequests(className);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
        MR_ApplicationController.cancelPendingRequests(className);
    }

    /**
     * 重启Activity
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
