/*
 * Second step of changing the account phone number: the user types a new number and an SMS code,
 * then saves. A text watcher on both inputs keeps the save view enabled only while both are
 * filled. The send-code view checks the number, starts a countdown driven by mHandler and requests
 * a code. Save checks the number again, then posts the old number, the code and the new number. On
 * success it stores the new number in AppConfig and finishes with RESULT_OK.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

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
import com.elrenor.zxt.model.request.ChangePhoneInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

/**
 * 修改手机
 */
public class ModPhoneStepTwoActivity extends BaseActivity {
  @BindView(R.id.et_phone) EditText mPhoneView;
  @BindView(R.id.tv_get_verify_code) TextView mSendCodeView;
  @BindView(R.id.et_verify_code) EditText mInputCodeView;
  @BindView(R.id.tv_save) TextView mSaveView;

  private int mCurrentTime;
  /**
   * Counts down one step per message. With mCurrentTime 3 it shows 3, 2 and 1 a second apart, then
   * re-enables the view and shows the resend text. The decrement to -1 after that schedules
   * nothing further.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      if (mCurrentTime <= 0) {
        mSendCodeView.setEnabled(true);
        mSendCodeView.setText(R.string.resend);
      } else {
        mSendCodeView.setEnabled(false);
        mSendCodeView.setText(getString(R.string.resend_time, String.valueOf(mCurrentTime)));
        // Dropping any pending tick before scheduling the next keeps a single chain running when
        // startCount sends a fresh message mid-countdown.
        removeMessages(0);
        sendEmptyMessageDelayed(0, 1000);
      }
      mCurrentTime--;
    }
  };

  @Override protected int getContentLayout() {
    return R.layout.activity_mod_phone_step_2;
  }

  @Override protected void initContentView() {
    super.initContentView();
    ButterKnife.bind(this);
    setActivityTitle(R.string.phone);

    // 监听文本输入变化
    mPhoneView.addTextChangedListener(mOnTextChangedListener);
    mInputCodeView.addTextChangedListener(mOnTextChangedListener);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops pending ticks so none run against the views after the activity is gone.
    mHandler.removeCallbacksAndMessages(null);
  }

  private void checkVerifyViewState() {
    // Runs on every edit of either input, so save always follows the current contents of both
    // fields.
    if (ExtendUtil.hasNullOrEmpty(mPhoneView, mInputCodeView)) {
      mSaveView.setEnabled(false);
    } else {
      mSaveView.setEnabled(true);
    }
  }

  private TextWatcher mOnTextChangedListener = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      checkVerifyViewState();
    }

    @Override public void afterTextChanged(Editable s) {

    }
  };

  private void startCount(int time) {
    mSendCodeView.setEnabled(false);
    mCurrentTime = time;
    // The first tick runs straight away and shows the full time; later ticks are scheduled by
    // handleMessage itself.
    mHandler.sendEmptyMessage(0);
  }
  
  private String getPhone() {
    return mPhoneView.getText().toString();
  }

  @OnClick(R.id.tv_get_verify_code) void onGetVerifyCodeClick() {
    if (!VerfiyUtil.isValidPhoneNumber(getPhone())) {
      DialogUtil.showShortPromptToast(ModPhoneStepTwoActivity.this, R.string.please_input_right_phone);
    } else if (getPhone().equals(AppConfig.getPhoneNumber())) {
      DialogUtil.showShortPromptToast(ModPhoneStepTwoActivity.this, R.string.can_not_be_same_phone);
    } else {
      // The countdown starts before the request is sent, so the view stays disabled for the whole
      // time even if the request fails.
      startCount(GlobalConstant.MAX_COUNT_DOWN);
      Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(mPhoneView.getText().toString());
      call.enqueue(new BasesCallBack<Void>() {
        @Override
        protected void onSuccess(Void data, boolean fromCache) {
          DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
        }

        @Override
        protected void onError(String error_code, String error_msg) {
          DialogUtil.showShortPromptToast(getApplicationContext(), error_msg);
        }
      });
    }
  }

  @OnClick(R.id.tv_save) void onSaveClick() {
    if (!VerfiyUtil.isValidPhoneNumber(getPhone())) {
      DialogUtil.showShortPromptToast(ModPhoneStepTwoActivity.this, R.string.please_input_right_phone);
    } else if (getPhone().equals(AppConfig.getPhoneNumber())) {
      DialogUtil.showShortPromptToast(ModPhoneStepTwoActivity.this, R.string.can_not_be_same_phone);
    } else {
      showProgressDialog();
      final ChangePhoneInput input = new ChangePhoneInput();
      // The old number comes from AppConfig, not from the screen. input is final so the success
      // callback can read newPhone from it.
      input.oldPhone= AppConfig.getPhoneNumber();
      input.identifying= mInputCodeView.getText().toString();
      input.newPhone=getPhone();
      Call<BaseResponse<Void>> call = RequestUtil.getApiService().changePhone(input);
      call.enqueue(new BasesCallBack<Void>() {
        @Override
        protected void onSuccess(Void data, boolean fromCache) {
          // The progress dialog is dismissed on both outcomes before the prompt is shown.
          dismissProgressDialog();
          AppConfig.setPhoneNumber(input.newPhone);
          DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
          setResult(RESULT_OK);
          finish();
        }

        @Override
        protected void onError(String error_code, String error_msg) {
          dismissProgressDialog();
          DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
        }
      });
    }
  }
}
