/*
 * Settings screen for the push switch, the image disk cache, web pages, the store rating page, the
 * about and feedback screens, and logout. initContentView binds the views and hides logout when no
 * user is logged in. initData then shows the stored push state and the current cache size. A
 * single onClick dispatches on the clicked view id and passes other ids to BaseActivity. Logout
 * first clears local login data and posts a LogoutEvent, then closes the screen and sends a server
 * logout whose reply is ignored.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.LogoutEvent;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

import retrofit2.Call;

public class SettingsActivity extends BaseActivity {


    @BindView(R.id.iv_push_switch)
    ImageView mPushSwitchView;
    @BindView(R.id.tv_cache_size)
    TextView mCacheSizeView;

    /**
     * Hidden in initContentView when AppConfig reports no login, so logout is offered only to
     * logged-in users.
     */
    @BindView(R.id.tv_logout)
    View mLogoutView;



    @Override
    protected int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.settings);
        if(!AppConfig.isLogin()){
            mLogoutView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        mPushSwitchView.setImageResource(AppConfig.isPushSwitchOn() ? R.drawable.on : R.drawable.off);
        ImagePipelineFactory f = Fresco.getImagePipelineFactory();
        // The disk cache size in bytes is turned into decimal megabytes by dividing by 1,000,000.
        // For example, 1,234,567 bytes gives about 1.234567.
        double size = f.getMainDiskStorageCache().getSize() / 1000000.0;
        // A negative size is shown as 0. Any other size is rounded up to two decimals, so 1.234567
        // becomes 1.24 and even 0.001 becomes 0.01.
        if (size >= 0) {
            BigDecimal bd = new BigDecimal(size);
            bd = bd.setScale(2, RoundingMode.UP);
            size = bd.doubleValue();
        } else {
            size = 0;
        }
        // String.valueOf on the double drops trailing zeros, so 1.24 shows as "1.24" but 0.50
        // shows as "0.5".
        mCacheSizeView.setText(getString(R.string.cache_size, String.valueOf(size)));

    }

    @Override
    @OnClick({R.id.iv_push_switch, R.id.rl_clear_cache, R.id.rl_want_corporation, R.id.rl_shop_in, R.id.rl_want_remark, R.id.rl_about_us, R.id.tv_logout, R.id.rl_feedback})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.iv_push_switch:
                // Flips the stored push flag and swaps the icon to match the new state.
                if(AppConfig.isPushSwitchOn()){
                    AppConfig.setPushSwitch(false);
                    mPushSwitchView.setImageResource(R.drawable.off);
                }else{
                    AppConfig.setPushSwitch(true);
                    mPushSwitchView.setImageResource(R.drawable.on);
                }
                break;
            case R.id.rl_clear_cache:
                ImagePipelineFactory f = Fresco.getImagePipelineFactory();
                // Empties the whole main disk cache, then shows 0 directly instead of reading the
                // size again.
                f.getMainDiskStorageCache().clearAll();
                mCacheSizeView.setText(getString(R.string.cache_size, String.valueOf(0)));
                DialogUtil.showShortPromptToast(this, R.string.clear_cache_success);
                break;
            case R.id.rl_want_corporation:
                // Both web pages open with a null title. Their URLs come from ExtendUtil.getH5Url
                // with a string resource.
                JumpUtil.jumpToH5(this, null,
                        ExtendUtil.getH5Url(this, R.string.cooperation_url));
                break;
            case R.id.rl_shop_in:
                JumpUtil.jumpToH5(this, null,
                        ExtendUtil.getH5Url(this, R.string.shop_in_url));
                break;
            case R.id.rl_want_remark:
                remarkForApp(this);
                break;
            case R.id.rl_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                // Feedback opens only when ExtendUtil.checkLogin returns true. Otherwise this
                // branch does nothing more.
                if(ExtendUtil.checkLogin(this)) {
                    intent = new Intent(this, FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_logout:
                showConfirmDialog();
                break;
            default:
                // Any other id is passed on to BaseActivity's onClick.
                super.onClick(v);
                break;
        }
    }

    /**
     * 去应用商店评价
     * @param context
     */
    private void remarkForApp(Context context) {
        String appPkg = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Asks a store app on the device to show this app's page, using the package name as
            // the id in a market: URI.
            intent.setData(Uri.parse("market://details?id=" + appPkg));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用市场时改用网页
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uses the same package id in a web URL, so a browser can show the page instead.
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPkg));
            context.startActivity(intent);
        }
    }


    private void showConfirmDialog() {
        // Only the logout button gets a listener here; null is passed for the cancel button.
        Dialog dialog = DialogUtil.createAlertDialog(this, getString(R.string.logout),
                getString(R.string.logout_confirm), getString(R.string.logout), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local login state is cleared and LogoutEvent is posted before the server
                        // call, so other screens react at once whatever the server replies.
                        AppConfig.setIsLogin(false);
                        ExtendUtil.clearUserData();
                        EventBus.getDefault().post(new LogoutEvent());
                        // finish only schedules closing, so logout still runs and its request is
                        // sent as this screen starts to close.
                        finish();
                        logout();
                    }
                }, null);
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void logout() {
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().logout();
        // Both callbacks are empty because local logout has already happened, so the server's
        // answer changes nothing on the device.
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean isCache) {
            }

            @Override
            protected void onError(String retCode, String retInfo) {
            }

        });
    }
}
