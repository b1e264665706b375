/*
 * Sets a new password for a phone number handed in through the intent, as the second step of a
 * reset. The submit view is enabled only while both password fields are filled. On click, the
 * password is checked for validity and against its confirmation before its MD5 hash and the phone
 * number are sent to the API. Success returns RESULT_OK and finishes; errors only dismiss the
 * progress dialog and show a toast.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.FindPasswordInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

public class FindPasswordStepTwoActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText mPasswordView;

    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;

    @BindView(R.id.tv_submit)
    TextView mSubmitView;

    /**
     * Read from the PHONE_NUMBER extra; it stays null if the caller did not supply it and is sent
     * as is.
     */
    private String mPhoneNumber;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_find_password_step_2;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mPhoneNumber = getIntent().getStringExtra(IntentConstant.PHONE_NUMBER);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding comes first because the listeners below are added to the bound fields.
        ButterKnife.bind(this);
        setActivityTitle(R.string.find_password);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // The first failing check is toasted and nothing is sent.
        if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
        } else if (!mPasswordView.getText().toString()
                .equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
        } else {
            showProgressDialog();
            changePassword();
        }
    }

    /**
     * A field initializer, so it already exists when initContentView attaches it to both fields.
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

    private void checkRegisterViewState() {
        // Re-evaluated after every edit of either password field.
        if (ExtendUtil.hasNullOrEmpty(mPasswordView, mPasswordConfirmView)) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    private void changePassword() {
        FindPasswordInput input = new FindPasswordInput();
        // Unlike the one-screen reset, this request carries no verification code, only the phone
        // and the hash.
        input.mobile = mPhoneNumber;
        input.newPassword = ExtendUtil.md5(mPasswordView.getText().toString());

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean isCacheData) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // The caller sees RESULT_OK; no stored phone or password is updated here.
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

}
