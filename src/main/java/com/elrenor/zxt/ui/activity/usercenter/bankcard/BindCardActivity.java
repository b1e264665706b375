/*
 * Collects a cardholder name, ID number, bank card number and SMS code, and submits them with the
 * stored phone number to bind a card. Requesting a code starts a countdown on mHandler. The
 * countdown disables the send button and relabels it each second until it can be pressed again.
 * onCommitClick checks the fields in order and stops at the first bad one. bindCard then sends the
 * request and, on success, returns RESULT_OK to the caller. onDestroy drops pending handler
 * messages so the countdown stops once the screen is gone.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.BindCardInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

/**
 * 绑定银行卡
 */
public class BindCardActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;
    @BindView(R.id.et_input_verify_code)
    EditText mInputCodeView;
    @BindView(R.id.et_name)
    EditText mUserNameView;
    @BindView(R.id.et_id_card_number)
    EditText mIdCardView;
    @BindView(R.id.et_bank_card_number)
    EditText mBankCardNumberView;

    /**
     * While mCurrentTime is positive, each message shows the current value and schedules the next
     * tick one second later, and mCurrentTime is lowered after every message. Starting at 3, it
     * shows 3, then 2, then 1. At 0 it re-enables the button with the resend text, mCurrentTime
     * ends at -1, and no further message is queued.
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
                // Removing any queued tick first keeps at most one pending message, so two tick
                // chains can never run at once.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }
            mCurrentTime--;
        }
    };
    /**
     * Seconds left in the countdown. startCount sets it and the handler lowers it by one per
     * message.
     */
    private int mCurrentTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.bind_card);
        // The code is requested for this stored number, shown masked, and not for a number the
        // user types.
        mPhoneView.setText(ExtendUtil.getStarPhone(AppConfig.getPhoneNumber()));
    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        // If the stored number fails validation, nothing is sent and the countdown does not start.
        if (!VerfiyUtil.isValidPhoneNumber(AppConfig.getPhoneNumber())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_save_phone);
        } else {
            // The countdown starts before the server answers, so the button stays disabled for the
            // full count even if the request fails.
            startCount(GlobalConstant.MAX_COUNT_DOWN);
            Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(AppConfig.getPhoneNumber());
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
    }

    @OnClick(R.id.tv_commit)
    void onCommitClick() {
        // Checks run in this order and the first failure shows its toast. Only the ID number gets
        // a format check; the other three fields only need to be non-empty.
        if (TextUtils.isEmpty(mUserNameView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_card_user);
        } else if (!VerfiyUtil.isValidID(mIdCardView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_id_card);
        } else if (TextUtils.isEmpty(mBankCardNumberView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_bank_card);
        } else if (TextUtils.isEmpty(mInputCodeView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_verify_code);
        } else {
            // The progress dialog is dismissed in either bindCard callback.
            showProgressDialog();
            bindCard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops the countdown, so the handler does not touch the
        // views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startCount(int maxCount) {
        // Disabling the button right away blocks a second tap before the first handler message
        // runs.
        mSendCodeView.setEnabled(false);
        mCurrentTime = maxCount;
        mHandler.sendEmptyMessage(0);
    }

    // 绑定银行卡
    private void bindCard() {
        BindCardInput input = new BindCardInput();
        input.cardId = mBankCardNumberView.getText().toString();
        input.certifId = mIdCardView.getText().toString();
        input.name = mUserNameView.getText().toString();
        input.identifying = mInputCodeView.getText().toString();
        // This is the same stored number the verification code was requested for.
        input.phone = AppConfig.getPhoneNumber();

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().bindCard(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
                // BankCardListActivity reloads its card list when it gets RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, errorMsg);
            }
        });
    }
}
