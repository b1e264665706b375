/*
 * Shows the about-us screen and handles taps on its three rows. The user agreement opens as an H5
 * page through JumpUtil. The support number is dialed after its hyphens are removed. The upgrade
 * check shows a progress dialog and sends the client type to the server without blocking. Its
 * callback dismisses the dialog, then either shows an upgrade prompt or a latest-version toast.
 * Choosing the prompt's upgrade button hands off to AppUpdateManager to download.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.update.AppUpdateManager;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.UpgradeData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Runs after the base class has set up the content view, so the three annotated row ids
        // can be found and routed to onClick.
        ButterKnife.bind(this);
        setActivityTitle(R.string.about_us);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.rl_user_protocol, R.id.rl_custom_service_phone, R.id.rl_check_upgrade})
    @Override
    public void onClick(View v) {
        // Any id outside the three annotated rows goes to BaseActivity's handler.
        switch (v.getId()) {
            case R.id.rl_user_protocol:
                //用户协议
                JumpUtil.jumpToH5(this, getString(R.string.user_protocol), ExtendUtil.getH5Url(this, R.string.user_protocol_url), false);
                break;
            case R.id.rl_custom_service_phone:
                //客服电话
                String phone = getString(R.string.custom_service_phone).replace("-", "");
                ExtendUtil.makePhoneCall(this, phone);
                break;
            case R.id.rl_check_upgrade:
                //检查更新
                showProgressDialog();
                checkUpgrade();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Sends AppConfig.CLIENT_TYPE as a string and returns at once. The outcome is handled only
     * inside the callback.
     */
    private void checkUpgrade() {
        // The server reply decides whether an upgrade exists.
        Call<BaseResponse<UpgradeData>> call = RequestUtil.getApiService().checkUpgradeInfo(String.valueOf(AppConfig.CLIENT_TYPE));
        call.enqueue(new BasesCallBack<UpgradeData>() {
            @Override
            protected void onSuccess(UpgradeData data, boolean fromCache) {
                dismissProgressDialog();
                // An upgrade is offered only when isUpdate reads as exactly 1. A null body or any
                // other value shows the latest-version toast instead.
                if (data != null && NumberUtil.getInteger(data.isUpdate) == 1) {
                    // The server text holds the two characters backslash and n, which become real
                    // line breaks here. For example, a backslash-n between "fix A" and "fix B"
                    // shows them on two rows in the dialog.
                    data.updateInfo = data.updateInfo.replace("\\n", "\n");
                    showUpgradeDialog(data);
                } else {
                    DialogUtil.showShortPromptToast(AboutUsActivity.this, R.string.upgrade_lastest_version);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // Errors also dismiss the progress dialog before showing the callback's retInfo
                // text.
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(AboutUsActivity.this, retInfo);
            }
        });
    }

    /**
     * Builds an alert with the update notes as its message. A listener is attached to the upgrade
     * button only, and null is passed for the cancel button.
     */
    private void showUpgradeDialog(UpgradeData data) {
        Dialog dialog = DialogUtil.createAlertDialog(this, getString(R.string.upgrade_title), data.updateInfo, getString(R.string.upgrade), getString(R.string.cancel_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh AppUpdateManager is created each time the upgrade button is pressed.
                AppUpdateManager manger = new AppUpdateManager(AboutUsActivity.this);
                manger.download();
            }
        }, null);
        // Touching outside the prompt does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
