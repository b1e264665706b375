/*
 * SMS-code login screen: the user requests a code, then logs in with the phone number and that
 * code. sendSmsCode sends SendSmsCode, and login validates the input and calls requestLogin, which
 * sends BindUserLogin. onResponse branches on the request tag. A sent code starts a 60-second
 * countdown on the code button, and a successful login returns result 2 with the account fields in
 * extras. Results from a screen started from here are handled in onActivityResult: code 5 replaces
 * extras and code 2 is passed straight back to this screen's caller.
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

import com.velrorio.pay.R;
import com.velrorio.pay.model.ModelDoLogin;
import com.velrorio.pay.model.ModelSendCode;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.ui.ButtonCountDownTimer;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

public class SDK_MsgLoginActivity extends CommonBaseActivity {
    EditText userNameEdit;
    private EditText msgCodeEdit;
    private Button loginButton, getCodeButton;
    private TextView titleRightView;

    /**
     * Created in initData and started only after a successful SendSmsCode reply.
     */
    private ButtonCountDownTimer countDownTimer;

    String phoneNo;
    /**
     * msgCode is set by login and read by requestLogin; existFlag comes from extras and decides
     * the back-key result.
     */
    private String msgCode, existFlag;

    private ModelDoLogin loginModel;
    private ModelSendCode sendCodeModel;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_login);

        userNameEdit = (EditText) findView(R.id.et_userName);
        msgCodeEdit = (EditText) findView(R.id.et_msgcode);
        loginButton = (Button) findView(R.id.btn_login);
        titleRightView = (TextView) findView(R.id.title_right);
        getCodeButton = (Button) findView(R.id.btn_getcode);

    }

    @Override
    protected void initTitle() {
        setTitleText("登录");
        findView(R.id.action_bar_back).setVisibility(View.INVISIBLE);
        titleRightView.setText("密码登录");
        titleRightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        existFlag = extras.getString("isExist");
        // 获取验证码倒数计时器
        countDownTimer = new ButtonCountDownTimer(60 * 1000, 1000,
                getCodeButton, R.drawable.bg_corner_btn_gray_more, R.drawable.bg_corner_lkl_blue,
                "s后重发", "发送验证码");

    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(new MsgLoginClickListener(this));
        titleRightView.setOnClickListener(new ToLoginClickListener(this));
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
    }

    /**
     * 登录
     */
    final void login() {
        phoneNo = userNameEdit.getText().toString();
        msgCode = msgCodeEdit.getText().toString();

        // As on the password screen, only the length is checked, so any 11 characters pass. The
        // code only has to be non-empty.
        if (phoneNo.length() != 11) {
            ToastUtils.show(context, "请输入11位手机号码");
        } else if (TextUtils.isEmpty(msgCode)) {
            ToastUtils.show(context, "请输入正确的验证码");
        } else {
            requestLogin();
        }
    }

    /**
     * 发送验证码
     */
    final void sendSmsCode() {
        // phoneNo holds the number GetCodeClickListener has just read from the field.
        getCodeButton.setEnabled(false); // 按钮置灰，直到请求返回
        sendCodeModel = new ModelSendCode();
        sendCodeModel.request.mobilelNo = phoneNo;
        // codeType 7 and the stored userNo are sent with the number; the value of userNo depends
        // on what the caller put in extras.
        sendCodeModel.request.codeType = "7";
        sendCodeModel.request.userNo = extras.getString("userNo");
        request("SendSmsCode", sendCodeModel.request.toMap());
    }


    /**
     * Disables the login button until a reply or an error arrives, then builds the request the
     * same way the password screen does.
     */
    private void requestLogin() {
        loginButton.setEnabled(false);
        loginButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
        loginModel = new ModelDoLogin();
        loginModel.request.userId = phoneNo;
        loginModel.request.logPwd = msgCode;
        loginModel.request.logTyp = "MBL";
        loginModel.request.merchantId = extras.getString("merchantId");
        loginModel.request.mercUserNo = extras.getString("mercUserNo");
        // gestureFlg 2 and the SMS code as logPwd are what separate this request from the password
        // login, which sends gestureFlg 1.
        loginModel.request.gestureFlg = "2";
        request("BindUserLogin", loginModel.request.toMap());

    }

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    public void onResponse(String tag, JSONObject response, String retFlag) {
        // Both requests share this callback, so the tag passed to request decides which reply is
        // being handled.
        switch (tag) {
            case "SendSmsCode":
                // The code button is re-enabled before the return code is checked, so a failed
                // send allows an immediate retry.
                getCodeButton.setEnabled(true);
                if (TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
                    // The countdown starts only when the send succeeded; a failure just shows the
                    // server message.
                    countDownTimer.start();
                    ToastUtils.show(context, R.string.SEND_CODE_SUCCESS);
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                }
                break;
            case "BindUserLogin":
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
                    // Result code 2 returns the updated extras, including isLogin true, to the
                    // caller as a successful login.
                    setResult(2, intent);
                    finish();
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                }

                // Runs after both success and failure, undoing the disabled state set in
                // requestLogin.
                loginButton.setEnabled(true);
                loginButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);

                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String tag, MR_VolleyError error, String retFlag) {
        // The tag is not checked, so both buttons are re-enabled whichever request failed.
        getCodeButton.setEnabled(true);
        loginButton.setEnabled(true);
        loginButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
    }


    /**
     * 返回键点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result 4 is set only when isExist was "1"; otherwise the screen finishes without
            // setting a result code.
            if (TextUtils.equals("1", existFlag)) {
                setResult(4);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录页切换，或直接返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 5 and 2 are the ones SDK_LoginActivity sets on the back key and on a successful
        // login. With 5, the extras it returns replace this screen's extras.
        if (resultCode == 5) {
            extras = data.getExtras();
        } else if (resultCode == 2) {
            // A login that succeeded on the other screen is forwarded unchanged, so the caller
            // gets result 2 from either screen.
            setResult(2, data);
            finish();
        }
    }


}
