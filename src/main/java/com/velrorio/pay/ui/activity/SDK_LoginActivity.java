/*
 * Password login screen that checks the phone number and password and then sends a BindUserLogin
 * request. login validates the input, disables the button and binds the password field to a
 * PinKeyFetcher. The password is not read directly: the fetcher calls onPasswordEncrypted, which
 * runs doLogin with the value it passes. onResponse copies the account fields into extras and
 * returns result 2 when the shared return code is MCA00000. The back key returns result 5. The
 * login button is re-enabled after any reply or error.
 */
package com.velrorio.pay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalreria.iprotect.plugin.CEditText;

import com.velrorio.pay.R;
import com.velrorio.pay.app.callback.PasswordCallback;
import com.velrorio.pay.model.ModelDoLogin;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.encrypt.pwdControls.EncryptUtil;
import com.velrorio.pay.utils.encrypt.pwdControls.PinKeyFetcher;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

public class SDK_LoginActivity extends CommonBaseActivity implements PasswordCallback {
    /**
     * Created in doLogin and read again in onResponse to parse the reply, so it always belongs to
     * the latest request.
     */
    private ModelDoLogin loginModel;
    private EditText userNameEdit;
    private CEditText passwordEdit;
    private Button loginButton;
    private TextView titleRightView;
    private TextView forgetPwdView;

    /**
     * Set by login and read later by doLogin, after the password callback has arrived.
     */
    private String phoneNo;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);

        userNameEdit = (EditText) findView(R.id.et_userName);
        passwordEdit = (CEditText) findView(R.id.et_pwd);
        loginButton = (Button) findView(R.id.btn_login);
        titleRightView = (TextView) findView(R.id.title_right);
        forgetPwdView = (TextView) findView(R.id.tv_forgetPwd);

    }

    /**
     * Uses titleRightView and passwordEdit, so initViews must have bound them first.
     */
    @Override
    protected void initTitle() {
        setTitleText("登录");
        findView(R.id.action_bar_back).setVisibility(View.INVISIBLE);
        titleRightView.setText("验证码登录");
        titleRightView.setVisibility(View.VISIBLE);
        EncryptUtil encryptUtil = new EncryptUtil();
        encryptUtil.setupEditText(this.passwordEdit, "CC-iProtect  Plugin", false, 16);


    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        titleRightView.setOnClickListener(new LoginCancelClickListener(this));
        forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
    }

    /**
     * 登录
     */
    final void login() {
        phoneNo = userNameEdit.getText().toString();

        // Only the length is checked, so any 11 characters pass, while a 10-digit entry such as
        // 1380013800 is rejected.
        if (phoneNo.length() != 11) {
            ToastUtils.show(context, "请输入11位手机号码");
            return;
        } else if (passwordEdit.verify() == -1) {
            passwordEdit.clear();
            ToastUtils.show(context, "登录密码不能为空");
            return;
        }

        // Disabling the button blocks a second submission until onResponse or onErrorResponse
        // turns it back on.
        loginButton.setEnabled(false);
        loginButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
        // The password is not read here; the fetcher reports back through onPasswordEncrypted, which
        // then sends the login request.
        PinKeyFetcher pinKeyFetcher = new PinKeyFetcher(this, context, className, loginButton);
        pinKeyFetcher.bindEditText(passwordEdit);
    }


    @Override
    public void onPasswordEncrypted(String passwordEdit, String retValue) {
        doLogin(passwordEdit);
    }

    private void doLogin(String passwordEdit) {
        loginModel = new ModelDoLogin();
        loginModel.request.userId = phoneNo;
        loginModel.request.logPwd = passwordEdit;
        loginModel.request.logTyp = "MBL";
        loginModel.request.merchantId = extras.getString("merchantId");
        loginModel.request.mercUserNo = extras.getString("mercUserNo");
        // Password login sends gestureFlg 1, while the SMS login screen sends the same request
        // with gestureFlg 2 and the code as logPwd.
        loginModel.request.gestureFlg = "1";
        request("BindUserLogin", loginModel.request.toMap());
    }

    @Override
    protected void onMessage(Message msg) {

    }

    /**
     * The tag is not checked because this screen sends only BindUserLogin. Success is judged by
     * the shared responseCommon return code rather than by the response object.
     */
    @Override
    public void onResponse(String tag, JSONObject response, String retFlag) {
        if (TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
            loginModel.response.parseResponseParams(response);

            extras.putString("mobileNo", loginModel.response.ResponseLogin.getMobileNo());
            extras.putString("userName", loginModel.response.ResponseLogin.getUserName());
            extras.putString("authenFlg", loginModel.response.ResponseLogin.getAuthenFlg());
            extras.putString("accLevel", loginModel.response.ResponseLogin.getAccLevel());
            extras.putString("payAccBal", loginModel.response.ResponseLogin.getPayAccBal());
            extras.putString("idNo", loginModel.response.ResponseLogin.getIdNo());
            extras.putString("userNo", loginModel.response.ResponseLogin.getUserNo());
            extras.putBoolean("isLogin", true);

            Intent intent = getIntent();
            intent.putExtras(extras);
            // Result code 2 returns the updated extras, including isLogin true, to the caller as a
            // successful login.
            setResult(2, intent);
            finish();
        } else {
            ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
        }

        // Runs after both success and failure, undoing the disabled state set in login.
        loginButton.setEnabled(true);
        loginButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);

    }

    @Override
    public void onErrorResponse(String tag, MR_VolleyError error, String retFlag) {
        loginButton.setEnabled(true);
        loginButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
    }


    /**
     * 返回键点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and reported as result 5 with the current extras instead of going to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtras(extras);
            setResult(5, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录密码设置完毕，提示重新登录
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 is the one reported as a newly set login password, so the user is asked to
        // log in again.
        if (resultCode == 9) {
            ToastUtils.show(context, "登录密码设置成功，请重新登录");
        }
    }


    @Override
    protected void onDestroy() {
        // The secure field's own onDestroy is called before the activity's, so the field is torn
        // down along with the screen.
        passwordEdit.onDestroy();
        super.onDestroy();
    }


}
