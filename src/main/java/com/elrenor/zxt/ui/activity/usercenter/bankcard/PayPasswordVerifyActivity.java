/*
 * Asks for the payment password on a custom number keyboard and checks it with the server. The
 * title comes from the Intent and falls back to the pay-password string when it is missing or
 * empty. When PasswordView reports a full entry, its MD5 hash is sent. A reply with check equal to
 * 0 returns RESULT_OK with the hashed password in the result Intent. Any other reply, or a failed
 * request, shows an error toast and clears the entry for another try.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.VerifyPayPasswordInput;
import com.elrenor.zxt.model.usercenter.VerifyPayPasswordData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.PasswordView;
import com.elrenor.zxt.ui.common.helper.KeyboardHelper;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 支付密码验证
 */
public class PayPasswordVerifyActivity extends BaseActivity implements PasswordView.OnPasswordCompletedListener {
    @BindView(R.id.pv_password)
    PasswordView mPasswordView;
    @BindView(R.id.kb_number)
    KeyboardView mKeyboardView;
    private String mTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_password_verify;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and each leads
        // to the default title.
        mTitle = getIntent().getStringExtra(IntentConstant.TITLE);
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.pay_password);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(mTitle);
        mPasswordView.setPasswordCompletedListener(this);
        // The helper connects the keyboard to the password view; no reference to it is kept here.
        new KeyboardHelper(this, mKeyboardView, mPasswordView);
    }

    @Override
    public void onPasswordCompleted(String password) {
        showProgressDialog();
        VerifyPayPasswordInput input = new VerifyPayPasswordInput();
        // Only the MD5 hash of the entered password goes into the request, not the plain text.
        input.passWord = ExtendUtil.md5(password);

        Call<BaseResponse<VerifyPayPasswordData>> call = RequestUtil.getApiService().verifyPayPassword(input);
        call.enqueue(new BasesCallBack<VerifyPayPasswordData>() {
            @Override
            protected void onSuccess(VerifyPayPasswordData data, boolean fromCache) {
                dismissProgressDialog();
                // A null body or any check value other than 0 counts as a failure. For example,
                // check 1 goes through onError(null, null) and shows the same toast as a network
                // error.
                if (data == null || NumberUtil.getInteger(data.check) != 0) {
                    onError(null, null);
                } else {
                    Intent intent = new Intent();
                    // The caller receives the hash, computed again from the same password, not the
                    // typed text.
                    intent.putExtra(IntentConstant.PASSWORD, ExtendUtil.md5(password));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext()
                        , R.string.verify_pay_password_failed);
                // Clearing the entry lets the user type the password again without leaving the
                // screen.
                mPasswordView.clear();
            }
        });
    }
}
