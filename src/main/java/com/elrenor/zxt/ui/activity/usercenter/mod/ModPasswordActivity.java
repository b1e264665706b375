/*
 * Changes the login password. The user enters the old, new and confirmation passwords. One shared
 * watcher enables the confirm button only while all three fields are filled. On confirm, the new
 * password must match the confirmation and pass VerfiyUtil's check. Both passwords are then
 * MD5-hashed and sent to the server. The server's message is shown whether the change succeeds or
 * fails. Only on success is the stored hash updated and the screen closed.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.ChangePasswordInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import retrofit2.Call;

public class ModPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password_old)
    EditText mPasswordOldView;
    @BindView(R.id.et_password_new)
    EditText mPasswordNewView;
    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;
    @BindView(R.id.tv_confirm)
    TextView mConfirmView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mod_password;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.mod_password_title);

        // A single watcher instance serves all three fields, because any edit re-checks every
        // field together.
        mPasswordOldView.addTextChangedListener(mOnTextChangedListener);
        mPasswordNewView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
    }

    /**
     * This field is initialized at construction, before initContentView runs, so it is already
     * non-null when the listeners are added.
     */
    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkVerifyViewState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The button's state is only changed from inside the watcher, so before the first keystroke it
     * keeps whatever state the layout gives it.
     */
    private void checkVerifyViewState() {
        // If any of the three fields is blank, confirm stays disabled. For example, old and new
        // filled but confirmation empty gives false; filling the confirmation enables it.
        if (ExtendUtil.hasNullOrEmpty(mPasswordOldView, mPasswordNewView, mPasswordConfirmView)) {
            mConfirmView.setEnabled(false);
        } else {
            mConfirmView.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        // Matching is checked before strength. New "abc123" with confirmation "abc124" shows the
        // mismatch toast, and validity is never evaluated.
        if (!mPasswordNewView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
        } else if (!VerfiyUtil.isValidPassword(mPasswordNewView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
        } else {
            showProgressDialog();
            changePassword();
        }
    }

    private void changePassword() {
        ChangePasswordInput input = new ChangePasswordInput();
        // Only MD5 hashes of the passwords leave the device; the plain text stays in the fields.
        input.oldPassword = ExtendUtil.md5(mPasswordOldView.getText().toString());
        input.newPassword = ExtendUtil.md5(mPasswordNewView.getText().toString());
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().changePassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // Both outcomes show retInfo from the callback, so the wording comes from the
                // server response rather than a local string.
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // The login screen fills in the stored hash, so it must follow the change.
                AppConfig.setPassword(ExtendUtil.md5(mPasswordNewView.getText().toString()));
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // On failure the screen stays open with its fields unchanged, so the user can
                // correct them and confirm again.
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }
}
