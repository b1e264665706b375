/*
 * Signs a user in by phone and password and stores the returned session in AppConfig. Setup
 * pre-fills the saved phone and at most the first 8 characters of the saved password, and flags
 * that the password was filled automatically. A shared text watcher drops that flag once the
 * password field changes, and it enables the login button only when both fields have text. A login
 * click validates the input, shows a progress dialog and sends the request. Success saves the user
 * data, posts LoginEvent(true) and closes the screen, while failure dismisses the dialog and shows
 * the error message.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.LoginEvent;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.UserData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;
import com.elrenor.zxt.utils.VerfiyUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mBackView;

    @BindView(R.id.et_phone)
    EditText mPhoneView;

    @BindView(R.id.et_password)
    EditText mPasswordView;

    @BindView(R.id.tv_login)
    TextView mLoginView;

    private boolean mIsAutoPassword;

    private String mAutoTmpPassword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // activity_login also holds the card-pay SDK's login views: this screen shows its own block.
        findViewById(R.id.ll_app_login).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_sdk_login).setVisibility(View.GONE);

        setActivityTitle(R.string.login);
        // Puts the close icon at the left of the back view, with no other compound drawables.
        mBackView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guanbi_white, 0, 0, 0);

        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);

        mPhoneView.setText(AppConfig.getPhoneNumber());

        if(!TextUtils.isEmpty(AppConfig.getPassword())) {
            // The field holds only a placeholder of the saved value: a 20-character value shows
            // its first 8 characters, and a 5-character one shows all 5.
            String tmpPassword = AppConfig.getPassword().substring(0, Math.min(8, AppConfig.getPassword().length()));
            mPasswordView.setText(tmpPassword);
            mPasswordView.setSelection(tmpPassword.length());

            // mIsAutoPassword and mAutoTmpPassword let login send the saved value instead of
            // hashing this placeholder.
            mIsAutoPassword = true;
            mAutoTmpPassword = tmpPassword;
        }
    }

    @OnClick(R.id.tv_login)
    void onLoginClick() {
        // Checks run in order and stop at the first failure, so one click shows at most one toast.
        if(!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else if(!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
        } else {
            showProgressDialog();
            login();
        }
    }

    @OnClick(R.id.tv_register)
    void onRegisterClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_find_password)
    void onFindPasswordClick() {
        Intent intent = new Intent(this, FindPasswordStepOneActivity.class);
        startActivity(intent);
    }

    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields share this watcher, so a phone edit also lands here. The flag stays set
            // while the password still equals the placeholder, and once cleared it is never set
            // again on this screen.
            if(mIsAutoPassword && !mPasswordView.getText().toString().equals(mAutoTmpPassword)) {
                mIsAutoPassword = false;
            }

            if(ExtendUtil.hasNullOrEmpty(mPhoneView, mPasswordView)) {
                mLoginView.setEnabled(false);
            } else {
                mLoginView.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void login() {
        // With the flag set, the saved value is sent unchanged; otherwise the typed text goes
        // through ExtendUtil.md5. Either way the sent value is what setPassword stores below, so a
        // later auto-fill reuses it.
        final String password = mIsAutoPassword ? AppConfig.getPassword() : ExtendUtil.md5(mPasswordView.getText().toString());

        Call<BaseResponse<UserData>> call = RequestUtil.getApiService().login(mPhoneView.getText().toString(), password);
        call.enqueue(new BasesCallBack<UserData>() {
            @Override
            protected void onSuccess(UserData data, boolean fromCache) {
                // Dismissed first so the dialog closes on both branches below.
                dismissProgressDialog();

                if(data == null) {
                    // A null body takes the error path, with null code and message.
                    onError(null, null);
                } else {
                    AppConfig.setIsLogin(true);
                    AppConfig.setUserInfo(data);
                    AppConfig.setToken(data.token);
                    AppConfig.setUserId(data.userId);
                    AppConfig.setHasPayPassword(NumberUtil.getInteger(data.existPayPW) == 0);
                    AppConfig.setPhoneNumber(data.phone);
                    AppConfig.setPassword(password);
                    AppConfig.setAvatar(data.image);
                    AppConfig.setNickName(data.nickname);
                    AppConfig.setInviteCode(data.inviteCode);

                    // Subscribers hear of the login before the screen finishes.
                    EventBus.getDefault().post(new LoginEvent(true));
                    finish();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(LoginActivity.this, errorMsg);
            }
        });
    }
}
