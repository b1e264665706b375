/*
 * Credit card binding screen: the user enters name, ID number, phone, CVN2 and expiry for a card
 * whose number, bank and name come from extras. validateForm checks the input and stores it in
 * fields that checkIdNo, authByFourFactor and requestRegister later read, so it must run before
 * them. Every result arrives in onResponse or onErrorResponse keyed by the request type string. A
 * CheckIdNo response chains into AuthByFourFactor, and its success, depending on payPwdType and
 * existType, opens InputMessageCodeActivity directly or first sends RegWhitOutLogPwd. Many
 * stopping branches restore the submit button's blue background and enabled state.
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
public class BindCreditCardActivity extends CommonBaseActivity {

	/**
	 * Form values stored by validateForm for the request builders; existType is set from the
	 * CheckIdNo response, and cardIdNo holds the ID from extras that the typed ID is compared with
	 * after encoding.
	 */
	private String isExist,
			bankName, userName, idNo, cvn2, expDate, phone, existType,
			cardIdNo;

	/**
	 * Read from the setPayPwdType extra; validateForm treats "bind" like isExist "1", and the
	 * AuthByFourFactor success branch acts only on "set", "reSet" or "bind".
	 */
	String payPwdType;

	private ModelCheckIDNo checkIdNoModel; // 检查号码类
	private ModelAuthByFourFactor authModel; // 四要素认证类
	/**
	 * Created fresh inside requestRegister rather than in initData.
	 */
	private ModelRegWhitOutLogPwd regModel;

	private String merchantId, mercUserNo;

	/**
	 * One message dialog reused for the ID-mismatch and occupied-phone notices; each use sets its
	 * title, text, button label and confirm listener anew.
	 */
	MessageDialog dialog;

	private TextView bankNameView; // 银行名称控件
	private EditText nameEdit, // 用户姓名
			idNoEdit, // 用户身份证
			phoneEdit, // 银行预留电话
			cvn2Edit, // CVN2
			expDateEdit; // 有效期
	Button submitButton; // 绑定按钮
	CheckBox agreeCheckBox; // 单选框
	private TextView protocolView; // 协议

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_credit_card);

		bankNameView = (TextView) findView(R.id.tv_bank_name); // 银行名称控件
		nameEdit = (EditText) findView(R.id.edt_masterName); // 用户姓名
		idNoEdit = (EditText) findView(R.id.edt_masterID); // 用户身份证
		phoneEdit = (EditText) findView(R.id.edt_masterTel); // 银行预留电话
		cvn2Edit = (EditText) findView(R.id.et_cvn2); // CVN2
		expDateEdit = (EditText) findView(R.id.et_card_expdate); // 有效期
		submitButton = (Button) findView(R.id.btn_submit); // 绑定按钮
		agreeCheckBox = (CheckBox) findView(R.id.cb_agree); // 单选框
		protocolView = (TextView) findView(R.id.tv_protocol); // 协议
	}

	@Override
	protected void initTitle() {
		setTitleRes(R.string.title_add_bank);
		initBackButton();
	}

	@Override
	protected void initData() {
		payPwdType = extras.getString("setPayPwdType");
		merchantId = extras.getString("merchantId");
		mercUserNo = extras.getString("mercUserNo");
		isExist = extras.getString("isExist");
		// isExist is dereferenced with equals, so a null isExist extra throws here. Existing or
		// binding users get the name pre-filled and locked, and cardIdNo is kept for the ID match
		// in validateForm.
		if (isExist.equals("1") || TextUtils.equals("bind", payPwdType)) {
			cardIdNo = extras.getString("idNo");
			nameEdit.setText(extras.getString("userName"));
			nameEdit.setEnabled(false);
		}
		bankNameView.setText(extras.getString("bnkName"));
		checkIdNoModel = new ModelCheckIDNo();
		authModel = new ModelAuthByFourFactor();
		dialog = new MessageDialog(this, R.style.toast_dialog);
	}

	@Override
	protected void initListeners() {
		submitButton.setOnClickListener(new SubmitClickListener(this));
		protocolView.setOnClickListener(new ProtocolClickListener(this));
	}

	@Override
	protected void onMessage(Message msg) {
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure with a single toast,
	 * returning true only when every check passes. bankName, userName, idNo and phone are stored
	 * on every call, expDate and cvn2 only once the ID checks pass.
	 */
	final boolean validateForm() {
		boolean valid = false;
		bankName = bankNameView.getText().toString();
		userName = nameEdit.getText().toString().trim();
		idNo = idNoEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(bankName)) {
			ToastUtils.show(context, "请选择发卡行");
		} else if (TextUtils.isEmpty(userName)) {
			ToastUtils.show(context, "持卡人姓名不能为空");
		} else if (userName.length() < 1 || userName.length() > 4) {
			ToastUtils.show(context, "请输入真实的姓名");
		} else if (!isChineseName(userName)) {
			ToastUtils.show(context, "请输入中文姓名");
		} else if (TextUtils.isEmpty(idNo)) {
			ToastUtils.show(context, "身份证号不能为空");
		} else if ((idNo.length() != 18) && (idNo.length() != 15)) {
			ToastUtils.show(context, "请输入真实的身份证号");
		} else {
			// The ID match runs only for existing or binding users, whose cardIdNo was read in
			// initData.
			if (isExist.equals("1") || TextUtils.equals("bind", payPwdType)) {
				// A trailing letter is tried in both cases: an 18-character ID ending in X is
				// encoded once ending in x and once ending in X, and a match with either passes,
				// so the case typed doesn't matter.
				if (idNo.endsWith("x") || idNo.endsWith("X")) {
					String xIdNo = idNo.substring(0, idNo.length() - 1) + "x";
					String XIdNo = idNo.substring(0, idNo.length() - 1) + "X";
					xIdNo = IdNoEncoder.encode(xIdNo);
					XIdNo = IdNoEncoder.encode(XIdNo);
					if (!TextUtils.equals(cardIdNo, xIdNo)
							&& !TextUtils.equals(cardIdNo, XIdNo)) {
						dialog.titleView.setText("提示");
						dialog.contentView
								.setText("请绑定自己的银行卡或查检您的身份证号是否有误");
						dialog.confirmButton.setText("确定");
						dialog.show();
						dialog.confirmButton
								.setOnClickListener(new XMismatchCancelListener(
										this));
						// Returns false while the notice is shown; expDate and cvn2 are not read
						// on this path.
						return valid;
					}
				} else {
					String encodedIdNo = IdNoEncoder.encode(idNo);
					if (!TextUtils.equals(cardIdNo, encodedIdNo)) {
						dialog.titleView.setText("提示");
						dialog.contentView
								.setText("请绑定自己的银行卡或查检您的身份证号是否有误");
						dialog.confirmButton.setText("确定");
						dialog.show();
						dialog.confirmButton
								.setOnClickListener(new IdNoMismatchCancelListener(
										this));
						return valid;
					}
				}
			}
			expDate = expDateEdit.getText().toString().trim();
			cvn2 = cvn2Edit.getText().toString().trim();
			if (TextUtils.isEmpty(expDate)) {
				ToastUtils.show(context, "有效期不能为空");
			} else if (expDate.length() != 4) {
				ToastUtils.show(context, "请输入4位有效期");
			} else if (TextUtils.isEmpty(cvn2)) {
				ToastUtils.show(context, "cvn2不能为空");
			} else if (cvn2.length() != 3) {
				ToastUtils.show(context, "请输入3位cvn2");
			} else if (TextUtils.isEmpty(phone)) {
				ToastUtils.show(context, "手机号不能为空");
			} else if ((phone.length() != 11) || (!phone.startsWith("1"))) {
				ToastUtils.show(context, "请输入真实的手机号");
			} else {
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * 判断姓名是否为中文
	 */
	private boolean isChineseName(String name) {
		// Each character is tested alone against the range 4E00 to 9FA5; one character outside it
		// makes the result false, though the loop still runs to the end. An empty name returns
		// true.
		boolean temp = true;
		Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
		for (int i = 0; i < name.length(); i++) {
			// substring takes one UTF-16 unit, so a character stored as a surrogate pair fails the
			// test.
			if (!p.matcher(name.substring(i, i + 1)).matches()) {
				temp = false;
			}
		}
		return temp;
	}

	/**
	 * Sends the idNo and phone stored by validateForm, with the phone as userId and IdTyp fixed to
	 * "00".
	 */
	final void checkIdNo() {
		checkIdNoModel.request.IdNo = idNo;
		checkIdNoModel.request.IdTyp = "00";
		checkIdNoModel.request.userId = phone;
		request("CheckIdNo", checkIdNoModel.request.toMap());
	}

	/**
	 * Sends the four-factor authentication request using the values validateForm stored, so
	 * validateForm must run first.
	 */
	final void authByFourFactor() {
		// The card number and bank number come from extras rather than from the form; crdTyp "1",
		// whoSendMsg "P" and checkTyp "O" are fixed values.
		authModel.request.merchantId = merchantId;
		authModel.request.mercUserNo = mercUserNo;
		authModel.request.capCrdName = userName;
		authModel.request.idTyp = "00";
		authModel.request.idNo = idNo;
		authModel.request.crdTyp = "1";
		authModel.request.crdNo = extras.getString("crdNo");
		authModel.request.bnkNo = extras.getString("bnkNo");
		authModel.request.cvn2 = cvn2;
		authModel.request.crdExpDate = expDate;
		authModel.request.bnkPhone = phone;
		authModel.request.whoSendMsg = "P";
		authModel.request.checkTyp = "O";
		request("AuthByFourFactor", authModel.request.toMap());
	}

	/**
	 * Reached only from AuthByFourFactor success when payPwdType is "set" and existType is "3";
	 * registers with the phone as userId and the stored name and ID.
	 */
	private void requestRegister() {
		regModel = new ModelRegWhitOutLogPwd();
		regModel.request.merchantId = merchantId;
		regModel.request.mercUserNo = mercUserNo;
		regModel.request.regTyp = "MBL";
		regModel.request.userId = phone;
		regModel.request.capCrdName = userName;
		regModel.request.idNo = idNo;
		regModel.request.idTyp = "00";
		request("RegWhitOutLogPwd", regModel.request.toMap());
	}

	@Override
	public void onResponse(String type, JSONObject object, String url) {
		// Dispatches on the type string given to request(); each branch decides on the return code
		// of the shared MR_ApplicationController.responseCommon, not on object, before parsing
		// object.
		switch (type) {
		case "CheckIdNo":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon
					.getReturnCode())) {
				checkIdNoModel.response.parseResponseParams(object);
				existType = checkIdNoModel.response.responseIdNo
						.getExistType();
				String userNo = checkIdNoModel.response.responseIdNo
						.getUserNo();
				// existType "0" stops the chain with the occupied-phone notice and re-enables the
				// button; any other value goes on to four-factor authentication.
				if (TextUtils.equals(existType, "0")) {
					submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
					submitButton.setEnabled(true);
					dialog.titleView.setText("提示");
					dialog.contentView.setText(
							"该手机号已被其他实名用户占用，如该手机号为您本人号码，请联系示例支付客服：400-000-0000");
					dialog.confirmButton.setText("知道了");
					dialog.show();
					dialog.confirmButton
							.setOnClickListener(new ExistingPhoneDismissListener(
									this));
				} else {
					// The extras key is existTyp, while the field is existType.
					extras.putString("existTyp", existType);
					extras.putString("userNo", userNo);
					authByFourFactor();
				}
			} else {
				ToastUtils.show(context,
						MR_ApplicationController.responseCommon.getMessage());
				submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				submitButton.setEnabled(true);
			}
			break;
		case "AuthByFourFactor":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon
					.getReturnCode())) {
				authModel.response.parseResponseParams(object);
				String result = authModel.response.responseAuthByFourFactor
						.getAuthResult();
				// Result "0" re-enables the button, "1" continues; any other value does nothing
				// and leaves the button as it was.
				if (TextUtils.equals("0", result)) {
					ToastUtils.show(context, "认证未通过");
					submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
					submitButton.setEnabled(true);
				} else if (TextUtils.equals("1", result)) {
					// The validated form values go into extras so the next screen, started with
					// this bundle, receives them.
					extras.putString("capCrdName", userName);
					extras.putString("idNo", idNo);
					extras.putString("mobileNo", phone);
					extras.putString("bnkPhone", phone);
					extras.putString("cvn2", cvn2);
					extras.putString("crdExpDate", expDate);
					extras.putString("capCrdName", userName);
					// "set" with existType "3" registers first; "set" with "1" or "2", "reSet" and
					// "bind" open InputMessageCodeActivity directly. "set" with any other
					// existType does nothing.
					if (TextUtils.equals("set", payPwdType)) {
						if (TextUtils.equals("3", existType)) {
							requestRegister();
						} else if ((TextUtils.equals("1", existType))
								|| (TextUtils.equals("2", existType))) {
							ActivityNavigator.startActivityWithExtra(context,
									InputMessageCodeActivity.class, "", extras);
							submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
							submitButton.setEnabled(true);
						}
					} else if (TextUtils.equals("reSet", payPwdType)) {
						ActivityNavigator.startActivityWithExtra(context,
								InputMessageCodeActivity.class, "", extras);
						submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
						submitButton.setEnabled(true);
					} else if (TextUtils.equals("bind", payPwdType)) {
						ActivityNavigator.startActivityWithExtra(context,
								InputMessageCodeActivity.class, "", extras);
						submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
						submitButton.setEnabled(true);
					}
				}
			} else {
				ToastUtils.show(context,
						MR_ApplicationController.responseCommon.getMessage());
				submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				submitButton.setEnabled(true);
			}
			break;
		case "RegWhitOutLogPwd":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon
					.getReturnCode())) {
				// Marks the bundle as registered and replaces the userNo stored after CheckIdNo
				// with the one from the registration response.
				extras.putString("register", "register");
				extras.putString("userNo", object.optString("userNo"));
				ActivityNavigator.startActivityWithExtra(
						this.context,
						InputMessageCodeActivity.class, "",
						extras);
				submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				submitButton.setEnabled(true);
			} else {
				ToastUtils.show(context,
						MR_ApplicationController.responseCommon.getMessage());
				submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				submitButton.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onErrorResponse(String type, MR_VolleyError error, String url) {
		// Any request type that fails restores the submit button, whatever step it was.
		submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
		submitButton.setEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 7, 2 and 8 from screens started here are passed up to the caller, and this
		// screen closes. Any other code keeps it open.
		switch (resultCode) {
		case 7:
			setResult(7);
			finish();
			break;
		case 2:
		case 8:
			setResult(resultCode, data);
			finish();
			break;
		}
	}
}
