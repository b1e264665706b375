/*
 * Registers a new account from a phone number, a verify code and a password typed twice. Text
 * watchers on the four inputs, plus the protocol checkbox listener, keep the register button
 * enabled only while all four fields are filled and the box is checked. The verify-code button
 * checks the phone, starts a one-second countdown driven by mHandler that locks the button, and
 * requests a code. The register button checks phone, password and confirmation, then sends the
 * request and closes the screen on success.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.RegisterInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Seconds left in the verify-code countdown. startCount sets it, and each handler tick
     * decrements it, ending at -1 after the last tick.
     */
    private int mCurrentTime;
    @BindView(R.id.et_phone)
    EditText mPhoneView;
    @BindView(R.id.tv_register)
    TextView mRegisterView;
    @BindView(R.id.et_verify_code)
    EditText mInputCodeView;
    @BindView(R.id.et_password)
    EditText mPasswordView;
    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;
    @BindView(R.id.tv_protocol)
    TextView mProtocolVieW;
    @BindView(R.id.cb_protocol)
    CheckBox mProtocolCheckBox;
    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;
    /**
     * Countdown ticker on message 0. Each tick shows the remaining seconds and queues the next
     * tick one second later. The decrement comes after the display, so the shown value is the one
     * before the tick. With a start of 3, the button shows 3, 2 and 1 a second apart, then reaches
     * 0, is re-enabled with the resend text, and no further tick is queued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentTime <= 0) {
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.resend);
            } else {
                mSendCodeView.setEnabled(false);
                mSendCodeView.setText(getString(R.string.resend_time, String.valueOf(mCurrentTime)));
                // Clearing any pending tick first leaves only the tick queued just below.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }
            mCurrentTime--;
        }
    };

    /**
     * Only onTextChanged does work: any edit in one of the four fields recomputes whether the
     * register button is enabled.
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

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.register);
        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mInputCodeView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
        String protocol = getString(R.string.protocol_agree);
        SpannableStringBuilder style = new SpannableStringBuilder(protocol);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到用户协议H5页面
                JumpUtil.jumpToH5(RegisterActivity.this, getString(R.string.user_protocol), ExtendUtil.getH5Url(getApplicationContext(), R.string.user_protocol_url), false);
            }
        };
        // The clickable range runs from 《 to 》 inclusive, hence the +1 on the exclusive end. Both
        // characters must appear in protocol_agree, because indexOf returns -1 otherwise.
        style.setSpan(span, protocol.indexOf("《"), protocol.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan.
        mProtocolVieW.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolVieW.setText(style);

        mProtocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkRegisterViewState();
            }
        });

    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }
        // The countdown starts before the request and is not undone on error, so the button stays
        // locked for the full countdown either way.
        startCount(GlobalConstant.MAX_COUNT_DOWN);
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(mPhoneView.getText().toString());
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(getApplicationContext(), errorMsg);
            }
        });
    }

    @OnClick(R.id.tv_register)
    void onRegisterClick() {
        // Checks run in order: phone, then password, then confirmation. The first failure shows
        // its toast and stops. The verify code is checked only through the button's enabled state.
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }

        if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
            return;
        }

        if (!mPasswordView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
            return;
        }

        register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startCount(int maxCount) {
        mSendCodeView.setEnabled(false);
        mCurrentTime = maxCount;
        // The first tick is delivered without delay, so the full count shows at once.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Called by both the text watcher and the checkbox listener. Register is enabled only when
     * ExtendUtil.hasNullOrEmpty reports none of the four fields and the protocol box is checked.
     */
    private void checkRegisterViewState() {
        if (ExtendUtil.hasNullOrEmpty(mPhoneView, mInputCodeView, mPasswordView, mPasswordConfirmView)
                || !mProtocolCheckBox.isChecked()) {
            mRegisterView.setEnabled(false);
        } else {
            mRegisterView.setEnabled(true);
        }
    }

    private void register() {
        // Only the ExtendUtil.md5 result of the password goes into the request; the confirmation
        // field is not sent.
        String password = ExtendUtil.md5(mPasswordView.getText().toString());
        RegisterInput input = new RegisterInput();
        input.phone = mPhoneView.getText().toString();
        input.code = mInputCodeView.getText().toString();
        input.password = password;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().register(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                DialogUtil.showShortPromptToast(RegisterActivity.this, retInfo);
                // On success the retInfo toast is shown and the screen is closed; on error the
                // screen stays open and errorMsg is shown.
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(RegisterActivity.this, errorMsg);
            }
        });
    }
}
