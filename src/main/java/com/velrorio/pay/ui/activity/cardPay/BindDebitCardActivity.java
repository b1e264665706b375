/*
 * Collects cardholder name, ID number and phone for a card that an earlier screen has already
 * looked up, checks them on the device, then runs a chain of server calls. A valid form leads to
 * CheckIdNo, whose response either stops with a dialog or sends AuthByFourFactor. A passed
 * authentication either registers the user through RegWhitOutLogPwd or opens
 * InputMessageCodeActivity, depending on the setPayPwdType extra and the exist type from
 * CheckIdNo. The shared extras bundle brings card data in and collects results for the next
 * screen. The handlers re-enable the submit button on failures and before opening the next screen.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.model.ModelAuthByFourFactor;
import com.velrorio.pay.model.ModelCheckIDNo;
import com.velrorio.pay.model.ModelRegWhitOutLogPwd;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.ui.dialog.MessageDialog;
import com.velrorio.pay.utils.IdNoEncoder;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import java.util.regex.Pattern;

import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class BindDebitCardActivity extends CommonBaseActivity {
    /**
     * Created anew on each registration call rather than in initData.
     */
    private ModelRegWhitOutLogPwd regModel;
    private TextView bankNameView;
    private EditText nameEdit;
    private EditText idNoEdit;
    private EditText phoneEdit;
    Button submitButton;
    private TextView protocolView;
    CheckBox agreeCheckBox;

    /**
     * Trimmed form values captured by validateForm. checkIdNo, authByFourFactor and
     * regWhitOutLogPwd read these fields, not the views, so validateForm must run before any of
     * them.
     */
    private String bankName;
    private String cardholderName;
    private String idNo;
    private String phone;
    /**
     * Mobile number returned by CheckIdNo. It is sent on as mobileNo for exist types 1 and 2
     * instead of the number the user typed.
     */
    private String serverPhone;
    /**
     * Exist type returned by CheckIdNo. "0" stops the flow, and "1", "2" and "3" choose the branch
     * in the AuthByFourFactor handler.
     */
    private String existType;
    /**
     * Value of the isExist extra. "1" turns on the name lock and the ID comparison, just as the
     * bind flow does.
     */
    private String existFlag;
    private String merchantId;
    private String mercUserNo;
	/**
	 * Encoded ID number from the extras, compared with IdNoEncoder output. It is set only for
	 * existing users or the bind flow.
	 */
	private String storedIdNo;

    /**
     * Flow kind from the setPayPwdType extra. The handlers test it against "set", "reSet" and
     * "bind".
     */
    String payPwdType;

    private ModelCheckIDNo checkIdNoModel;
    private ModelAuthByFourFactor authModel;


    /**
     * One dialog is reused for every prompt, and each use rewrites its title, text and confirm
     * listener before showing it.
     */
    MessageDialog dialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before findView can locate the widgets.
        setContentView(R.layout.activity_bind_debit_card);
        bankNameView = (TextView) findView(R.id.tv_bank_name);
        nameEdit = (EditText) findView(R.id.edt_masterName);
        idNoEdit = (EditText) findView(R.id.edt_masterID);
        phoneEdit = (EditText) findView(R.id.edt_masterTel);
        submitButton = (Button) findView(R.id.btn_submit);
        protocolView = (TextView) findView(R.id.tv_protocol);
        agreeCheckBox = (CheckBox) findView(R.id.cb_agree);
    }

    @Override
    protected void initTitle() {
        setTitleText("银行卡信息");
        initBackButton();
    }

    @Override
    protected void initData() {
        payPwdType=extras.getString("setPayPwdType");
        merchantId= extras.getString("merchantId");
        mercUserNo = extras.getString("mercUserNo");
        existFlag=extras.getString("isExist");

        // When the user already exists or this is a bind flow, the name is locked to the stored
        // one and the stored encoded ID is kept for comparison in validateForm.
        if (existFlag.equals("1") || TextUtils.equals("bind",payPwdType)) {
			storedIdNo=extras.getString("idNo");
            nameEdit.setText(extras.getString("userName"));
            nameEdit.setEnabled(false);
        }
        bankNameView.setText(extras.getString("bnkName"));

        // Each model is created once here, and its request fields are overwritten on every call.
        checkIdNoModel = new ModelCheckIDNo();
        authModel = new ModelAuthByFourFactor();
        dialog=new MessageDialog(this,R.style.toast_dialog);
    }



    @Override
    protected void initListeners() {
        // These listener objects receive this activity. validateForm, checkIdNo and
        // authByFourFactor are not private, so classes in this package can call them.
        submitButton.setOnClickListener(new DebitSubmitClickListener(this));
        protocolView.setOnClickListener(new DebitProtocolClickListener(this));
    }

    @Override
    protected void onMessage(Message msg) {
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which is shown as a toast
     * or dialog. It returns true only when every check passes. For an existing user or the bind
     * flow, a wrong ID number returns false before the phone is checked.
     */
    final boolean validateForm() {

        // Stays false unless the final phone branch is reached.
        boolean isReady = false;
        bankName = bankNameView.getText().toString().trim();
        cardholderName = nameEdit.getText().toString().trim();
        idNo = idNoEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(context, "请选择发卡行");
        } else if (TextUtils.isEmpty(cardholderName)) {
            ToastUtils.show(context, "持卡人姓名不能为空");
        } else if (cardholderName.length() < 1 || cardholderName.length() > 4) {
            ToastUtils.show(context, "请输入真实的姓名");
        } else if (!isChineseName(cardholderName)) {
            ToastUtils.show(context, "请输入中文姓名");
        } else if (TextUtils.isEmpty(idNo)) {
            ToastUtils.show(context, "身份证号不能为空");
        } else if (idNo.length() != 18 && idNo.length() != 15) {
            ToastUtils.show(context, "请输入真实的身份证号");
        } else {
            // The ID comparison runs only for an existing user or the bind flow. In other flows
            // storedIdNo is never read.
            if (existFlag.equals("1") || TextUtils.equals("bind",payPwdType)) {

				// 末位为 x/X 时，两种写法都与已保存的身份证号比对
				if ((idNo.endsWith("x")) || (idNo.endsWith("X"))) {
					// A trailing x is encoded in both cases. For "…123x" both "…123x" and "…123X"
					// are encoded, and a match with either is accepted.
					String nowIdNo=idNo.substring(0, idNo.length()-1)+"x";
					String nowIdno2=idNo.substring(0, idNo.length()-1)+"X";
					String encodeIdNo= IdNoEncoder.encode(nowIdNo);
					String encodeIdNo2= IdNoEncoder.encode(nowIdno2);

					// If neither spelling matches, a dialog is shown and false is returned at
					// once, so the phone checks are skipped.
					if (!(TextUtils.equals(storedIdNo, encodeIdNo))&&!(TextUtils.equals(storedIdNo, encodeIdNo2))) {
						dialog.titleView.setText("提示");
						dialog.contentView.setText("请绑定自己的银行卡或查检您的身份证号是否有误");
						dialog.confirmButton.setText("确定");
						dialog.show();

						dialog.confirmButton.setOnClickListener(new IdNoMismatchXListener(this));
						return isReady;
					}

				}else {
					// Without a trailing x, the encoded input must equal storedIdNo exactly.
					String encodeIdNo=IdNoEncoder.encode(idNo);
					if (!(TextUtils.equals(storedIdNo, encodeIdNo))) {
						dialog.titleView.setText("提示");
						dialog.contentView.setText("请绑定自己的银行卡或查检您的身份证号是否有误");
						dialog.confirmButton.setText("确定");
						dialog.show();

						dialog.confirmButton.setOnClickListener(new IdNoMismatchListener(this));
						return isReady;
					}
				}

            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context, "手机号不能为空");
            }else if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtils.show(context, "请输入真实的手机号");
            } else{
                isReady=true;
            }
        }

        return isReady;

    }

    /**
     * The whole string must consist of characters from U+4E00 to U+9FA5. "张三" matches, while a
     * space, a middle dot, a Latin letter or a digit makes it fail.
     */
    private boolean isChineseName(String fullName) {

        String regex = "[\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        return p.matcher(fullName).matches();
    }


    /**
     * Sends the ID number with ID type "00" and the phone as userId. The result arrives in
     * onResponse under "CheckIdNo".
     */
    final void checkIdNo() {

        checkIdNoModel.request.IdNo = idNo;
        checkIdNoModel.request.IdTyp = "00";
        checkIdNoModel.request.userId = phone;

        request("CheckIdNo", checkIdNoModel.request.toMap());
    }

    /**
     * Combines the form values with crdNo and bnkNo, which InputCardNoActivity put into the
     * extras. It sends card type "0" with an empty CVN2 and expiry date.
     */
    final void authByFourFactor() {

        authModel.request.merchantId = merchantId;
        authModel.request.mercUserNo = mercUserNo;
        authModel.request.capCrdName = cardholderName;
        authModel.request.idTyp = "00";
        authModel.request.idNo = idNo;
        authModel.request.crdTyp = "0";
        authModel.request.crdNo = extras.getString("crdNo");
        authModel.request.bnkNo = extras.getString("bnkNo");
        authModel.request.cvn2 = "";
        authModel.request.crdExpDate = "";
        authModel.request.bnkPhone = phone;
        authModel.request.whoSendMsg = "P";
        authModel.request.checkTyp = "O";

        request("AuthByFourFactor", authModel.request.toMap());
    }

    /**
     * Reached only in the set flow when CheckIdNo returned exist type "3". It registers with the
     * entered phone as userId and regTyp "MBL".
     */
    private void regWhitOutLogPwd(){
        regModel = new ModelRegWhitOutLogPwd();
        regModel.request.merchantId = merchantId;
        regModel.request.mercUserNo = mercUserNo;
        regModel.request.regTyp = "MBL";

        regModel.request.userId = phone;
        regModel.request.capCrdName = cardholderName;
        regModel.request.idNo = idNo;
        regModel.request.idTyp = "00";
        request("RegWhitOutLogPwd", regModel.request.toMap());
    }

    /**
     * Dispatches on the api name given to request(). Each branch checks the shared
     * MR_ApplicationController.responseCommon return code, not jsonObject, and only MCA00000 takes
     * the success path. Any other code shows the server message.
     */
    @Override
    public void onResponse(String api, JSONObject jsonObject, String requestId) {
        switch (api) {

            case "CheckIdNo":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {

                    checkIdNoModel.response.parseResponseParams(jsonObject);
                    existType = checkIdNoModel.response.responseIdNo.getExistType();
                    serverPhone= checkIdNoModel.response.responseIdNo.getMobileNo();
                    String userNo = checkIdNoModel.response.responseIdNo.getUserNo();
                    // Exist type "0" ends the flow with a dialog. Any other value stores existTyp
                    // and userNo in the extras and goes on to four-factor authentication.
                    if ( TextUtils.equals(existType, "0") ) {
                        submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                        submitButton.setEnabled(true);

                        dialog.titleView.setText("提示");
                        dialog.contentView.setText("该手机号已被其他实名用户占用，如该手机号为您本人号码，请联系示例客服：400-000-0000");
                        dialog.confirmButton.setText("知道了");
                        dialog.show();

                        dialog.confirmButton.setOnClickListener(new KnownExistingPhoneListener(this));

                    } else {
                        extras.putString("existTyp",existType);
                        extras.putString("userNo",userNo);
                        authByFourFactor();
                    }

                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    submitButton.setEnabled(true);
                }
                break;
            case "AuthByFourFactor":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    authModel.response.parseResponseParams(jsonObject);
                    String authResult = authModel.response.responseAuthByFourFactor.getAuthResult();
                    // Result "0" reports failure, and "1" continues. Any other value ends the
                    // handler without re-enabling the button.
                    if ( TextUtils.equals("0", authResult) ) {
                        ToastUtils.show(context, "认证未通过");
                        submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                        submitButton.setEnabled(true);
                    } else if ( TextUtils.equals("1", authResult) ) {
                        extras.putString("capCrdName", cardholderName);
                        extras.putString("idNo", idNo);

                        // In the set flow, type "3" registers first. Types "1" and "2" go straight
                        // to the code screen with the server's number as mobileNo and the typed
                        // number as bnkPhone. Any other type leaves the button as it is.
                        if(TextUtils.equals("set",payPwdType)){
                            if (TextUtils.equals("3", existType)) {
                                extras.putString("mobileNo", phone);
                                extras.putString("bnkPhone", phone);
                                regWhitOutLogPwd();
                            } else if (TextUtils.equals("1", existType) || TextUtils.equals("2", existType)) {
                                extras.putString("mobileNo", serverPhone);
                                extras.putString("bnkPhone", phone);
                                ActivityNavigator.startActivityWithExtra(context, InputMessageCodeActivity.class, "", extras);
                                submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                                submitButton.setEnabled(true);
                            }
                        } else if(TextUtils.equals("reSet",payPwdType)){
                            ActivityNavigator.startActivityWithExtra(context, InputMessageCodeActivity.class, "", extras);
                            submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                            submitButton.setEnabled(true);
                        }else if(TextUtils.equals("bind",payPwdType)){
                            extras.putString("bnkPhone", phone);
                            ActivityNavigator.startActivityWithExtra(context, InputMessageCodeActivity.class, "", extras);
                            submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                            submitButton.setEnabled(true);
                        }

                    }
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    submitButton.setEnabled(true);
                }
                break;

            case "RegWhitOutLogPwd":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    // Marks the extras as a registration and stores the userNo from the response
                    // for the SMS code screen.
                    extras.putString("register", "register");
                    extras.putString("userNo", jsonObject.optString("userNo"));
                    ActivityNavigator.startActivityWithExtra(context, InputMessageCodeActivity.class, "", extras);
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    submitButton.setEnabled(true);
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    submitButton.setEnabled(true);
                }

            default:
                break;
        }
    }

    /**
     * Any failed request, whatever its api, re-enables the submit button.
     */
    @Override
    public void onErrorResponse(String api, MR_VolleyError error, String requestId) {
        submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
        submitButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results the code does not list are ignored, so this screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 7, 2 and 8 from later screens close this screen and pass the same code up; 2
        // and 8 also forward their data.
        switch (resultCode) {
            case 7:
                this.setResult(7);
                this.finish();
                break;
            case 2:
            case 8:
                this.setResult(resultCode, data);
                this.finish();
                break;
            default:
                break;
        }
    }
}
