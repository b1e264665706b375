/*
 * Confirms the phone number held in AppConfig with a verification code before the pay password is
 * changed. The masked number is shown read-only. Tapping get code starts a Handler-driven
 * countdown on the button and requests a code, and typing in the code field enables the next step.
 * Next step sends the code for checking and, on success, opens ModPayPasswordActivity with request
 * code 1. When that activity reports RESULT_OK, this screen returns RESULT_OK as well and closes.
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
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPayPasswordActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import retrofit2.Call;

public class VerifyPayPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mPhoneView;
    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;
    @BindView(R.id.et_verify_code)
    EditText mInputCodeView;
    @BindView(R.id.tv_next_step)
    TextView mNextStepView;

    /**
     * Seconds left on the resend countdown. startCount sets it, each Handler tick decrements it,
     * and it ends at -1 after the last tick.
     */
    private int mCurrentTime;


    /**
     * Created with the default constructor on the activity's thread, so its ticks can touch views.
     * For startCount(3), ticks show 3, 2 and 1 one second apart. The tick at 0 then re-enables the
     * button with the resend text and schedules nothing more.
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
                // Dropping any pending tick first keeps at most one countdown running, even if
                // startCount is called again mid-count.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }
            mCurrentTime--;
        }
    };

    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed on every edit, so the next-step button tracks whether a code has been
            // typed; before the first edit, its state comes from the layout.
            checkRegisterViewState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_verify_pay_password;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.pay_password);
        // The field only displays a masked form; both requests read the number from AppConfig,
        // never from this view.
        mPhoneView.setText(ExtendUtil.getStarPhone(AppConfig.getPhoneNumber()));
        mPhoneView.setEnabled(false);

        mInputCodeView.addTextChangedListener(mOnTextChangedListener);
    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        // The countdown starts before the request is sent, and it is not reset if the request
        // fails.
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

    @OnClick(R.id.tv_next_step)
    void onNextStepClick() {
        showProgressDialog();
        findPassword();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown stops touching views once the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startCount(int maxCount) {
        mSendCodeView.setEnabled(false);
        mCurrentTime = maxCount;
        mHandler.sendEmptyMessage(0);
    }

    private void checkRegisterViewState() {
        if (ExtendUtil.hasNullOrEmpty(mInputCodeView)) {
            mNextStepView.setEnabled(false);
        } else {
            mNextStepView.setEnabled(true);
        }
    }

    private void findPassword() {
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().verifyCode(AppConfig.getPhoneNumber(), mInputCodeView.getText().toString());
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                Intent intent = new Intent(VerifyPayPasswordActivity.this, ModPayPasswordActivity.class);
                intent.putExtra(IntentConstant.TITLE, getString(R.string.pay_password));
                // Forwards the old_password extra this activity was started with, unchanged; it is
                // null if that extra was absent.
                intent.putExtra(IntentConstant.OLD_PASSWORD, getIntent().getStringExtra("old_password"));
                intent.putExtra(IntentConstant.PHONE_NUMBER, AppConfig.getPhoneNumber());
                startActivityForResult(intent, 1);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result of RESULT_OK, whatever the requestCode, is passed up to this activity's
        // caller; other results leave this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
