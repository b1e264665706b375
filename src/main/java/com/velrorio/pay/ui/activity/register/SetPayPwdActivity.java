/*
 * Collects a new six-digit payment password twice in protected input fields, encrypts it and sends
 * it to the server, then continues according to the flow type. submitPassword validates both
 * fields and hands them to PinKeyFetcher, and the encrypted value comes back in
 * onPasswordEncrypted, which sends ResetPayPwdInSdk. In the "set" flow, a successful reset chains
 * to AccBindOrders and then to QuickCrdPay for crdTyp "0" or CreditBindPay for crdTyp "1", ending
 * on SuccessActivity or FailureActivity. In the "reSet" flow, it shows a dialog whose confirm
 * button finishes the activity with result 7. The submit button stays disabled during the chain
 * and is re-enabled when a step fails or errors, or when a payment step answers.
 */
package com.velrorio.pay.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import cn.zalreria.iprotect.plugin.CEditText;

import com.velrorio.pay.R;
import com.velrorio.pay.app.callback.PasswordCallback;
import com.velrorio.pay.model.ModelBindOrder;
import com.velrorio.pay.model.ModelCardPay;
import com.velrorio.pay.model.ModelCreaditBindPay;
import com.velrorio.pay.model.ModelResetPayPwdInSdk;
import com.velrorio.pay.ui.activity.payResult.FailureActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.ui.dialog.MessageDialog;
import com.velrorio.pay.utils.encrypt.pwdControls.EncryptUtil;
import com.velrorio.pay.utils.encrypt.pwdControls.PinKeyFetcher;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

/**
 * Implements PasswordCallback so the encrypted password can be handed back to it. Every input
 * parameter is read from the extras Bundle, which the base class never leaves null.
 */
public class SetPayPwdActivity extends CommonBaseActivity implements PasswordCallback {

    private CEditText inputOne,inputTwo;
    private Button btnSure;

    /**
     * newPayPwd holds the encrypted value from onPasswordEncrypted, not the typed digits, and is
     * reused as payPwd in the debit payment request. crdType and setPayPwdType come from extras
     * and choose the branches in onResponse.
     */
    private String newPayPwd,crdType,setPayPwdType;

    /**
     * Each model is created just before its request is sent and is read again when its response
     * arrives, so the matching onResponse case relies on that field already being set.
     */
    private ModelBindOrder bindOrderModel;
    private ModelCardPay cardPayModel;
    private ModelCreaditBindPay creditBindModel;//信用卡绑定支付
    private ModelResetPayPwdInSdk resetPwdModel;

    /**
     * Package-private so DialogConfirmListener can dismiss it. It is created once in initData and
     * filled in only after a reSet success.
     */
    MessageDialog dialog;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_pwd);
        inputOne=findView(R.id.et_inputOne);
        inputTwo=findView(R.id.et_inputTwo);
        btnSure=findView(R.id.btn_sure);
        // Each field is configured through EncryptUtil with its own name string. Their contents
        // are read in this file only through verify, getLength, getMeasureValue and PinKeyFetcher,
        // never as plain text.
        new EncryptUtil().setupEditText(inputOne, "CC-iProtect  Plugin1", true, 6);
        new EncryptUtil().setupEditText(inputTwo, "CC-iProtect  Plugin2", true, 6);
    }

    @Override
    protected void initTitle() {
        setTitleText("设置支付密码");
        initBackButton();
    }

    @Override
    protected void initData() {

        // Read from the extras key "crdTyp". A missing key gives null, and then a successful
        // AccBindOrders response starts neither payment.
        crdType=extras.getString("crdTyp");
        //区分流程
        setPayPwdType=extras.getString("setPayPwdType");

        dialog=new MessageDialog(SetPayPwdActivity.this,R.style.toast_dialog);
    }

    /**
     * Empty, so messages forwarded from the shared uiHandler are ignored by this screen.
     */
    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void initListeners() {
        btnSure.setOnClickListener(new SubmitClickListener(this));

    }



    /**
     * The checks run in order and stop at the first failure: first field empty, second field
     * empty, a length other than 6 in either field, then a mismatch. Each failure clears only the
     * field at fault. Example: 123456 and 123465 pass the length checks, fail equality, and only
     * inputTwo is cleared.
     */
    final void submitPassword() {
        if (inputOne.verify()==-1) {
            inputOne.clear();
            ToastUtils.show(context, "密码不能为空");
            return;
        }
        if (inputTwo.verify()==-1) {
            inputTwo.clear();
            ToastUtils.show(context, "密码不能为空");
            return;
        }
        if (inputOne.getLength() !=6) {
            ToastUtils.show(context, "支付密码必须是6位数字");
            inputOne.clear();
            return;
        }
        if (inputTwo.getLength() !=6) {
            ToastUtils.show(context, "支付密码必须是6位数字");
            inputTwo.clear();
            return;
        }
        //判断两次输入是否一致：
        if (!TextUtils.equals(inputOne.getMeasureValue(), inputTwo.getMeasureValue())) {
            inputTwo.clear();
            ToastUtils.show(context, "两次输入的支付密码不同");
            return;
        }
        //不判断密码是否弱密码

        btnSure.setEnabled(false);
        // The button stays disabled and grey until a response or error handler restores the blue
        // background, which blocks a second submit while the request chain runs.
        btnSure.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);

        // This activity is passed as the PasswordCallback, along with the button, and the
        // encrypted result returns through onPasswordEncrypted.
        PinKeyFetcher pinKeyFetcher = new PinKeyFetcher(this, context, className, btnSure);
        pinKeyFetcher.bindEditTexts(inputOne, inputTwo);
    }

    @Override
    public void onPasswordEncrypted(String pinKey, String encodeType){
        // The encrypted key is stored for later requests. A setPayPwdType other than "set" or
        // "reSet" sends no request.
        this.newPayPwd=pinKey;
        if (TextUtils.equals("set", setPayPwdType)) {
            ///发送请求，包括设置新支付密码，绑定订单
            requestResetPwd("0", "");

        } else if (TextUtils.equals("reSet", setPayPwdType)) {
            requestResetPwd("1", extras.getString("smsCode"));
        }

    }

    /**
     * Builds the ResetPayPwdInSdk request from extras. In the set flow, smsCode is an empty string
     * and setFlag is "0". In reSet, setFlag is "1" and the SMS code comes from extras.
     */
    private void requestResetPwd(String flag1, String smsCode) {
        resetPwdModel= new ModelResetPayPwdInSdk();
        resetPwdModel.request.newPayPwd=newPayPwd;
        resetPwdModel.request.merchantId = extras.getString("merchantId");
        resetPwdModel.request.mercUserNo = extras.getString("mercUserNo");
        resetPwdModel.request.smsCode = smsCode;
        resetPwdModel.request.setFlag =flag1;//设置标志: 0：未设置；1：已设置
        request("ResetPayPwdInSdk", resetPwdModel.request.toMap());

    }

    @Override
    public void onResponse(String requestId, JSONObject response, String tag) {
        // Dispatches on the request id passed to request. The return code and message are read
        // from the shared MR_ApplicationController.responseCommon, not from the response argument,
        // which is used only to fill a model's response fields.
        switch (requestId) {
            // Second step of the set flow. Only crdType "0" or "1" continues to a payment; any
            // other value starts none.
            case "AccBindOrders":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    if (TextUtils.equals("0",crdType)){
                        //debit
                        requestCardPay();
                    }else if (TextUtils.equals("1",crdType)){
                        //credit
                        requestCreditBindPay();
                    }
                } else {
                    String errMsg = MR_ApplicationController.responseCommon.getMessage();
                    // errMsg is put into extras so that FailureActivity receives it together with
                    // the order data.
                    extras.putString("errMsg", errMsg);
                    ActivityNavigator.startActivityWithExtra(context, FailureActivity.class, "", extras);
                    btnSure.setEnabled(true);
                    btnSure.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                }
                break;
            case "QuickCrdPay":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    // The response is parsed into the model before navigating, and the button is
                    // re-enabled after either outcome.
                    cardPayModel.response.parseResponseParams(response);
                    ActivityNavigator.startActivityWithExtra(context, SuccessActivity.class, "", extras);
                } else {
                    String errMsg = MR_ApplicationController.responseCommon.getMessage();
                    extras.putString("errMsg", errMsg);
                    ActivityNavigator.startActivityWithExtra(context, FailureActivity.class, "", extras);
                }
                btnSure.setEnabled(true);
                btnSure.setBackgroundResource(R.drawable.bg_corner_lkl_blue);

                break;
            case "CreditBindPay":
                //信用卡绑定支付
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    creditBindModel.response.parseResponseParams(response);
                    ActivityNavigator.startActivityWithExtra(context, SuccessActivity.class, "", extras);
                } else {
                    String errMsg = MR_ApplicationController.responseCommon.getMessage();
                    extras.putString("errMsg", errMsg);
                    ActivityNavigator.startActivityWithExtra(context, FailureActivity.class, "", extras);
                }
                btnSure.setEnabled(true);
                btnSure.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                break;
            // First response in both flows, arriving after onPasswordEncrypted.
            case "ResetPayPwdInSdk":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    if (TextUtils.equals("set",setPayPwdType)){
                        requestBindOrder();
                    }else if (TextUtils.equals("reSet",setPayPwdType)){
                        resetPwdModel.response.parseResponseParams(response);
                        // In reSet the flow ends here. The response is parsed, and a dialog is
                        // shown whose confirm button, through DialogConfirmListener, finishes this
                        // activity with result 7.
                        dialog.contentView.setText("找回支付密码成功");
                        dialog.titleView.setText("提示");
                        dialog.confirmButton.setText("确定");
                        dialog.show();
                        dialog.confirmButton.setOnClickListener(new DialogConfirmListener(SetPayPwdActivity.this));
                    }

                } else {
                    // On failure the server message is only toasted, and the re-enabled button
                    // lets the user submit again.
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    btnSure.setEnabled(true);
                    btnSure.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                }
                break;

        }
    }

    @Override
    public void onErrorResponse(String requestId, MR_VolleyError error, String tag) {
        // A transport error on any step only restores the button, with no message or navigation.
        btnSure.setEnabled(true);
        btnSure.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
    }

    /**
     * Sends the userNo and token from extras; the reply is handled in the AccBindOrders case.
     */
    private void requestBindOrder() {
        bindOrderModel= new ModelBindOrder();
        bindOrderModel.request.userNo = extras.getString("userNo");
        bindOrderModel.request.token = extras.getString("token");
        request("AccBindOrders", bindOrderModel.request.toMap());
    }

    private void requestCreditBindPay() {
        creditBindModel= new ModelCreaditBindPay();
           creditBindModel.request.userNo = extras.getString("userNo");
           creditBindModel.request.token = extras.getString("token");
           creditBindModel.request.totAmt = extras.getString("totalAmount");
           // accAmt is fixed at "0", crdTyp at "1" (matching the credit branch), and idTyp at
           // "00". The card details, CVN2, SMS code and identity number all come from extras.
           creditBindModel.request.accAmt = "0";
           creditBindModel.request.bnkNo = extras.getString("bnkNo");
           creditBindModel.request.crdNo =extras.getString("crdNo");
           creditBindModel.request.merchantId =extras.getString("merchantId");
           creditBindModel.request.mercUserNo =extras.getString("mercUserNo");
           creditBindModel.request.cvn2 =extras.getString("cvn2");
           creditBindModel.request.crdExpDate =extras.getString("crdExpDate");
           creditBindModel.request.bnkPhone = extras.getString("bnkPhone");
           creditBindModel.request.crdTyp = "1";
           creditBindModel.request.smsCode = extras.getString("smsCode");
           creditBindModel.request.capCrdName =extras.getString("capCrdName");
           creditBindModel.request.idTyp = "00";
           creditBindModel.request.idNo = extras.getString("idNo");
        request("CreditBindPay", creditBindModel.request.toMap());
    }

    private void requestCardPay() {
        //储蓄卡快捷支付
        cardPayModel= new ModelCardPay();
           cardPayModel.request.userNo = extras.getString("userNo");
           cardPayModel.request.token = extras.getString("token");
           cardPayModel.request.totAmt =extras.getString("totalAmount");
           cardPayModel.request.agrNo = extras.getString("agrNo");
           // The debit request carries the encrypted password from onPasswordEncrypted, with
           // accAmt "0" and payFlg "1" fixed.
           cardPayModel.request.payPwd = this.newPayPwd;
           cardPayModel.request.accAmt = "0";
           cardPayModel.request.payFlg = "1";
           cardPayModel.request.merchantId =extras.getString("merchantId");
           cardPayModel.request.mercUserNo =extras.getString("mercUserNo");
           cardPayModel.request.bnkPhone = extras.getString("bnkPhone");
        request("QuickCrdPay",  cardPayModel.request.toMap());
    }

    /* 设置返回值和跳转逻辑 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 7 and 8 from an activity started here are passed on to this activity's
        // caller, code 8 together with its data Intent, and then this activity finishes. Other
        // codes are ignored.
        switch (resultCode) {
            case 7:
                setResult(7);
                finish();
                break;
            case 8:
                setResult(8, data);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The protected fields are released before the base onDestroy cancels pending requests.
        inputOne.onDestroy();
        inputTwo.onDestroy();
        super.onDestroy();
    }

}
