/*
 * Sets a new pay password through two stacked copies of this screen. Step 1 (the default when no
 * STEP extra is given) takes a six-digit entry and starts a step-2 copy, passing the title, the
 * entry's MD5 hash and the old-password extra. Step 2 compares the hash of the re-entry with that
 * passed hash. If they match, it sends the phone number and new hash to findPayPassword. On
 * success step 2 marks a pay password as set, returns RESULT_OK and closes. Step 1 sees RESULT_OK
 * in onActivityResult and closes too, passing the result to its own caller.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.FindPayPasswordInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.PasswordView;
import com.elrenor.zxt.ui.common.helper.KeyboardHelper;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import retrofit2.Call;

public class ModPayPasswordActivity extends BaseActivity implements PasswordView.OnPasswordCompletedListener {

    @BindView(R.id.tv_tips)
    TextView mTipsView;
    @BindView(R.id.pv_password)
    PasswordView mPasswordView;
    @BindView(R.id.kb_number)
    KeyboardView mKeyboardView;

    private String mTitle;
    /**
     * Any value other than 1 is treated as the confirmation step.
     */
    private int mStep;
    private String mOldPassword;
    /**
     * Holds an MD5 hash, not plain text. It is only set in the step-2 copy.
     */
    private String mPassword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_password_verify;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mTitle = getIntent().getStringExtra(IntentConstant.TITLE);
        mStep = getIntent().getIntExtra(IntentConstant.STEP, 1);
        mPassword = getIntent().getStringExtra(IntentConstant.PASSWORD);
        mOldPassword = getIntent().getStringExtra(IntentConstant.OLD_PASSWORD);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(mTitle);

        // The prompt text is the only visible difference between the two steps; both use the same
        // layout.
        mTipsView.setText(mStep == 1 ? R.string.input_six_pay_password : R.string.input_six_pay_password_again);
        mPasswordView.setPasswordCompletedListener(this);
        // KeyboardHelper is given the keyboard and password views to connect; no reference to it
        // is kept here.
        new KeyboardHelper(this, mKeyboardView, mPasswordView);
    }

    @Override
    public void onPasswordCompleted(final String password) {
        if (mStep == 1) {
            Intent intent = new Intent(this, ModPayPasswordActivity.class);
            intent.putExtra(IntentConstant.TITLE, mTitle);
            intent.putExtra(IntentConstant.STEP, 2);
            intent.putExtra(IntentConstant.PASSWORD, ExtendUtil.md5(password));
            intent.putExtra(IntentConstant.OLD_PASSWORD, mOldPassword);
            // The step-1 copy stays underneath, so backing out of step 2 returns to the first
            // entry without a result.
            startActivityForResult(intent, 1);
        } else {
            // A mismatch only shows a toast and keeps the user on step 2. Nothing is sent, and
            // nothing is returned to step 1.
            if (!ExtendUtil.md5(password).equals(mPassword)) {
                DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
            } else {
                showProgressDialog();
                FindPayPasswordInput input = new FindPayPasswordInput();
                input.mobile = AppConfig.getPhoneNumber();
                // The entry is hashed again here. Equality with mPassword was just checked, so
                // this equals the hash from step 1.
                input.newPassword = ExtendUtil.md5(password);
                Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPayPassword(input);
                call.enqueue(new BasesCallBack<Void>() {
                    @Override
                    protected void onSuccess(Void data, boolean fromCache) {
                        dismissProgressDialog();
                        DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                        AppConfig.setHasPayPassword(true);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        dismissProgressDialog();
                        DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. RESULT_OK from step 2 closes step 1 and forwards OK; a
        // cancelled step 2 leaves step 1 open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
