/*
 * Runs a one-screen password reset: the user enters a phone number, requests a verification code,
 * types a new password twice and submits. Every edit in the four fields re-evaluates whether the
 * submit view is enabled. Clicking submit runs local checks before sending the phone, the code and
 * the MD5-hashed password to the API. The verify-code view is locked by a one-second countdown
 * driven by mHandler, whose messages are cleared in onDestroy. A successful reset, or a RESULT_OK
 * reaching onActivityResult, returns RESULT_OK and finishes.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.FindPasswordInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

public class FindPasswordStepOneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mPhoneView;

    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;

    @BindView(R.id.et_verify_code)
    EditText mInputCodeView;

    @BindView(R.id.et_password)
    EditText mPasswordView;

    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;

    @BindView(R.id.tv_submit)
    TextView mSubmitView;

    /**
     * Seconds left before the code may be requested again; it ends at -1 after the countdown,
     * which handleMessage treats the same as 0.
     */
    private int mCurrentTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_find_password_step_1;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Must run before the listeners are added, since it fills the view fields used below.
        ButterKnife.bind(this);
        setActivityTitle(R.string.find_password);
        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mInputCodeView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else {
            // The countdown starts before the request's result is known, so the view stays locked
            // for the full count even if sending the code fails.
            startCount(GlobalConstant.MAX_COUNT_DOWN);
            Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(mPhoneView.getText().toString());
            call.enqueue(new BasesCallBack<Void>() {
                @Override
                protected void onSuccess(Void data, boolean isCacheData) {
                    DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                }

                @Override
                protected void onError(String retCode, String retInfo) {
                    DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                }
            });
        }
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Checks run in order and only the first failure is toasted. The verification code is not
        // checked here; it only affects whether the submit view is enabled.
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
        } else if (!mPasswordView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
        } else {
            showProgressDialog();
            findPassword();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A field initializer, so it already exists when initContentView attaches it.
     */
    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkRegisterViewState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // Counts down once per second until the verify code may be requested again.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example with a count of 3: the ticks at 0, 1 and 2 seconds show 3, 2 and 1, and each
            // schedules the next. The tick at 3 seconds sees 0 and re-enables the view.
            if (mCurrentTime <= 0) {
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.resend);
            } else {
                mSendCodeView.setEnabled(false);
                mSendCodeView.setText(getString(R.string.resend_time, String.valueOf(mCurrentTime)));
                // Keeps at most one tick pending so the count never drops faster than once a
                // second.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }
            mCurrentTime --;
        }
    };

    private void startCount(int maxCount) {
        mSendCodeView.setEnabled(false);
        mCurrentTime = maxCount;
        // The first tick runs right away to show the starting value; later ticks are scheduled
        // from handleMessage.
        mHandler.sendEmptyMessage(0);
    }

    private void checkRegisterViewState() {
        // Called after every edit; submit is enabled only while hasNullOrEmpty returns false for
        // all four fields.
        if (ExtendUtil.hasNullOrEmpty(mPhoneView, mInputCodeView, mPasswordView, mPasswordConfirmView)) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    private void findPassword() {
        FindPasswordInput input = new FindPasswordInput();
        input.mobile = mPhoneView.getText().toString();
        // The password is sent only as its MD5 hash, and the typed code goes in the identifying
        // field.
        input.newPassword = ExtendUtil.md5(mPasswordView.getText().toString());
        input.identifying = mInputCodeView.getText().toString();

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean isCacheData) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // The login screen fills in the stored phone and hash, so both follow the reset.
                AppConfig.setPhoneNumber(mPhoneView.getText().toString());
                AppConfig.setPassword(ExtendUtil.md5(mPasswordView.getText().toString()));
                // RESULT_OK tells the caller the reset succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(String retCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, is passed up and closes this screen as well;
        // other results go to the base class.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
