/*
 * Drives the order screen: from isExist and isLogin in the extras it forwards to card entry or
 * message login, or creates the order with AccBindOrders. Once that order call returns MCA00000 it
 * builds the card choice and pay dialogs and fetches bound cards; picking a card requests an SMS
 * code and shows the pay dialog. Each reply arrives in onResponse keyed by transaction code, and
 * fields such as agrNo, cardType, bankPhone and the two dialogs carry state between steps. Every
 * finish goes through finishWithResult, which publishes a bundle to PayResultHolder first.
 */
package com.velrorio.pay.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.velrorio.pay.R;
import com.velrorio.pay.data.model.bean.BindCardInfo;
import com.velrorio.pay.model.ModelBindOrder;
import com.velrorio.pay.model.ModelCardPay;
import com.velrorio.pay.model.ModelCreaditMsgCodePay;
import com.velrorio.pay.model.ModelDeleteBindCrd;
import com.velrorio.pay.model.ModelQryBindCrdInfo;
import com.velrorio.pay.model.ModelSendCode;
import com.velrorio.pay.ui.activity.cardPay.InputCardNoActivity;
import com.velrorio.pay.ui.activity.payResult.FailureActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.ui.dialog.ChoiceAdapter;
import com.velrorio.pay.ui.dialog.ChoiceDialog;
import com.velrorio.pay.ui.dialog.PayDialog;
import com.velrorio.pay.utils.AmountFormatter;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.velrorio.pay.utils.ui.ButtonCountDownTimer;
import com.velrorio.pay.utils.ui.DimenUtils;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单信息页面
 */
public class SDK_StartJarActivity extends CommonBaseActivity {

	private ModelBindOrder bindOrderModel;
	private ModelQryBindCrdInfo qryBindCardModel;
	private ModelDeleteBindCrd deleteBindCardModel;
	private ModelCardPay cardPayModel;
	private ModelSendCode sendCodeModel;
	private ModelCreaditMsgCodePay creditMsgCodeModel;

	private String agrNo; // 协议号
	private String userNo, token, bankName, cardNum, totalAmount;

	private ArrayList<BindCardInfo> bindCardList; // 绑定卡列表
	
	/**
	 * quickCardPay sends whatever value this holds at call time; this class never assigns it.
	 */
	String payPwd;
	/**
	 * Set only by confirmSelectedCard; requestDebitSmsCode and quickCardPay send it, and
	 * showPayDialog shows it for card type 0 or 1.
	 */
	private String bankPhone;
	/**
	 * cardType keeps the chosen card's raw crdTyp; action picks the pay or del layout in
	 * showPayDialog and is not assigned in this class.
	 */
	String cardType, action;
	
	ChoiceDialog choiceDialog;
	PayDialog payDialog;
	
	private ButtonCountDownTimer countDownTimer;
	
	private boolean loggedIn; //是否已经登录

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_info);
	}

	@Override
	protected void initTitle() {
		
	}

	@Override
	@SuppressLint("InflateParams")
	protected void initData() {
		// isExist 0 opens InputCardNoActivity; isExist 1 with isLogin true creates the order here,
		// otherwise SDK_MsgLoginActivity opens; any other value, null included, does nothing.
		String isExist = extras.getString("isExist");
		
		if (TextUtils.equals("0", isExist)) {
			// 跳转至输入卡号页面
			ActivityNavigator.startActivityWithExtra(context, InputCardNoActivity.class,"", extras);
		} else if (TextUtils.equals("1", isExist)) {
			// 用户已存在
			loggedIn = extras.getBoolean("isLogin");
			if (loggedIn) {
				initActivity();
			}else {
				//跳转到消息登录界面
				ActivityNavigator.startActivityWithExtra(context, SDK_MsgLoginActivity.class,"", extras);
			}
		}

	}

	/**
	 * 数据初始化
	 */
	private void initActivity() {
		// Reads from the current extras; onActivityResult code 2 replaces extras with the returned
		// ones and calls this again.
		userNo = extras.getString("userNo");
		token = extras.getString("token");
		totalAmount = extras.getString("totalAmount");
		// 创建订单
		createOrder();
	}

	/**
	 * 创建订单
	 */
	private void createOrder() {
		// The reply is handled under AccBindOrders; only MCA00000 builds the dialogs, any other
		// code finishes with payState 1 and shows no message.
		bindOrderModel = new ModelBindOrder();
		bindOrderModel.request.userNo = userNo;
		bindOrderModel.request.token = token;
		request("AccBindOrders", bindOrderModel.request.toMap());
	}
	
	/**
	 * 设置控件
	 */
	private void initDialogs() {
		// A fresh empty list goes to ChoiceDialog; the QryBindCrdInfo reply replaces bindCardList
		// with the parsed list, which showChoiceDialog then loads into the adapter.
		bindCardList = new ArrayList<BindCardInfo>();

		choiceDialog = new ChoiceDialog(context, bindCardList, R.style.toast_dialog);
		payDialog = new PayDialog(context,R.style.toast_dialog);
		
		// Built with 60000 ms total, 1000 ms steps and payDialog.sendCodeButton, so payDialog must
		// exist first; queryBindCards comes last because its reply uses both dialogs.
		countDownTimer = new ButtonCountDownTimer(60 * 1000L, 1000L,
				payDialog.sendCodeButton, R.drawable.bg_corner_btn_gray_more, R.drawable.bg_corner_lkl_blue, "s" + "后重发", "发送验证码");// 初始化倒计时控件
		// 获取绑卡列表
		queryBindCards();
	}

	@Override
	protected void initListeners() {
	
	}

	/**
	 * 获取绑卡信息
	 */
	private void queryBindCards() {
		qryBindCardModel = new ModelQryBindCrdInfo();
		qryBindCardModel.request.userNo = userNo;
		qryBindCardModel.request.qryTyp = "";
		request("QryBindCrdInfo", qryBindCardModel.request.toMap());
	}

	@Override
	protected void onMessage(Message msg) {
	
	}

	/**
	 * 绑定卡列表
	 */
	private void showChoiceDialog() {
		// Clears the shared static selection so a position picked in an earlier showing is not
		// reused by confirmSelectedCard.
		ChoiceAdapter.selectedPosition = null;
		// 设置对话框属性
		
		choiceDialog.confirmButton.setText("继续");
		// 重置适配器
		choiceDialog.choiceAdapter.clear();
		// 设置数据
		choiceDialog.choiceAdapter.setData(bindCardList);
		// Three or more cards fix the list container at 132dp tall, fewer let it wrap; both keep
		// 15dp side margins, converted to pixels.
		if (choiceDialog.choiceAdapter.getCount() >= 3) {
			// 设置Listview的显示高度
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dipToPx(context, 132.0F));
			params.leftMargin = DimenUtils.dipToPx(context, 15.0F);
			params.rightMargin = DimenUtils.dipToPx(context, 15.0F);
			choiceDialog.listContainer.setLayoutParams(params);
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = DimenUtils.dipToPx(context, 15.0F);
			params.rightMargin = DimenUtils.dipToPx(context, 15.0F);
			choiceDialog.listContainer.setLayoutParams(params);
		}
		choiceDialog.titleView.setText("选择支付方式");
		// The listeners below are created anew on every call and replace those set by the previous
		// showing.
		choiceDialog.show();
		// 添加卡
		choiceDialog.addCardButton.setOnClickListener(new BindCardClickListener(this));
		// 卡列表数据选择监听
		choiceDialog.choiceAdapter.setOnItemClickListener(new ChoiceItemClickListener(this));
		// 取消监听
		choiceDialog.cancelButton.setOnClickListener(new CancelPayClickListener(this));
		// 退出监听
		choiceDialog.setOnCancelListener(new CancelPayCancelListener(this));
		// 继续
		choiceDialog.confirmButton.setOnClickListener(new BankCardSelectClickListener(this));
	}

    /**
     * 显示所选银行卡信息并发送短信验证码
     * @param position
     */
	@SuppressLint("DefaultLocale")
	final void selectCard(final int position) {
		// Fills the pay dialog from the card at position: crdTyp 0 shows 储蓄卡, 1 shows 信用卡, any
		// other type leaves the label empty while cardType keeps the raw value. The code always
		// goes to the account mobileNo with codeType 7, whatever the card type, and position is
		// passed on to VerifyCodeClickListener.
		BindCardInfo bindCard = choiceDialog.choiceAdapter.getCard(position);
		String crdTyp = "";
		cardType = bindCard.crdTyp;
		switch (cardType) {
		case "0":
			crdTyp = "储蓄卡";
			break;
		case "1":
			crdTyp = "信用卡";
			break;
		default:
			break;
		}
		agrNo = bindCard.agrNo;
		bankName = bindCard.bankName;
		cardNum = bindCard.cardNum;
		payDialog.bankNameView.setText(bankName);
		payDialog.cardTypeView.setText(crdTyp);
		payDialog.cardNumView.setText(cardNum);

		requestAccountSmsCode();
		showPayDialog(position);
    }
    
    /**
     * 为所选位置的卡删卡
     * @param position
     */
	final void deleteBindCard(int position,String payPwd) {
		// Builds DeleteBindCrd from the card at position plus the given payPwd; on MCA00000 the
		// reply re-queries cards, which reopens the choice dialog with the new list.
		BindCardInfo bindCard = choiceDialog.choiceAdapter.getCard(position);
		deleteBindCardModel = new ModelDeleteBindCrd();
		deleteBindCardModel.request.bnkNo = bindCard.bnkNo;
		deleteBindCardModel.request.payPwd = payPwd;
		deleteBindCardModel.request.agrNo = bindCard.agrNo;
		deleteBindCardModel.request.crdTyp = bindCard.crdTyp;
		deleteBindCardModel.request.userNo = userNo;
		deleteBindCardModel.request.merchantId = extras.getString("merchantId");
		deleteBindCardModel.request.mercUserNo = extras.getString("mercUserNo");

		request("DeleteBindCrd", deleteBindCardModel.request.toMap());
	}

	/**
	 * 选择银行卡后开始支付
	 */
	@SuppressLint("DefaultLocale")
	final void confirmSelectedCard() {
		// selectedPosition holds the index as text, e.g. "2" gives card index 2; it is null right
		// after showChoiceDialog and parseInt throws on null, so a selection must exist first.
		int position = Integer.parseInt(ChoiceAdapter.selectedPosition);
		BindCardInfo bindCard = choiceDialog.choiceAdapter.getCard(position);
		agrNo = bindCard.agrNo;
		bankName = bindCard.bankName;
		cardNum = bindCard.cardNum;
		// 银行预留手机号
		bankPhone = bindCard.bnkPhone;
		// 显示银行卡信息
		payDialog.bankNameView.setText(bankName);
		payDialog.cardNumView.setText(cardNum);
		choiceDialog.dismiss();
		choiceDialog.listContainer.closeMenu();

		String crdTyp = "";
		cardType = bindCard.crdTyp;
		// crdTyp 0 sends codeType 8 to bankPhone through SendSmsCode, crdTyp 1 sends
		// CreditPayMsgCode with agrNo and totalAmount; any other type sends no code yet still
		// opens the pay dialog.
		switch (cardType) {
		case "0":
			crdTyp = "储蓄卡";
			requestDebitSmsCode();
			break;
		case "1":
			crdTyp = "信用卡";
			requestCreditSmsCode();
			break;
		default:
			break;
		}
		payDialog.cardTypeView.setText(crdTyp);
		// Passes -1 to VerifyCodeClickListener instead of a card index.
		showPayDialog(-1);
   }

	/**
	 * 信用卡发送验证码
	 */
   final void requestCreditSmsCode() {
	   // Stays disabled until the CreditPayMsgCode reply or any error response re-enables it.
	   payDialog.sendCodeButton.setEnabled(false);
	   creditMsgCodeModel = new ModelCreaditMsgCodePay();
	   creditMsgCodeModel.request.agrNo = agrNo;
	   creditMsgCodeModel.request.totAmt = totalAmount;
	   creditMsgCodeModel.request.userNo = extras.getString("userNo");
	   request("CreditPayMsgCode", creditMsgCodeModel.request.toMap());
    }
   
   /**
    * 向账户手机号发送短信验证码
    */
  final void requestAccountSmsCode() {
	  // Stays disabled until the SendSmsCode reply or any error response; unlike the credit path,
	  // a successful reply does not enable the confirm button.
	  payDialog.sendCodeButton.setEnabled(false);
	  sendCodeModel = new ModelSendCode();
	  sendCodeModel.request.mobilelNo = extras.getString("mobileNo");
	  sendCodeModel.request.codeType = "7";
	  sendCodeModel.request.userNo = extras.getString("userNo");
	  request("SendSmsCode", sendCodeModel.request.toMap());
   }

	/**
	 * 发送储蓄卡借记支付短信验证码
	 */
	final void requestDebitSmsCode() {
		payDialog.sendCodeButton.setEnabled(false);
		sendCodeModel = new ModelSendCode();
		sendCodeModel.request.mobilelNo = bankPhone;
		sendCodeModel.request.codeType = "8";
		sendCodeModel.request.userNo = extras.getString("userNo");
		request("SendSmsCode", sendCodeModel.request.toMap());
   }
	
	/**
	 * 显示支付窗口
	 */
	private void showPayDialog(int position) {
		// 设置对话框样式、属性
		if (TextUtils.equals("pay", action)) {
			payDialog.amountView.setText(AmountFormatter.format(totalAmount, 2) + "元");
			payDialog.confirmButton.setText("确认支付");
			payDialog.codeEdit.setText("");
			// 借记卡显示银行的预留手机号
			if (TextUtils.equals("0", cardType)) {
				Log.d(SDK_StartJarActivity.class.getSimpleName(),
						"current bnkPhone :"+ bankPhone+ "  accountMobile:"+ extras.getString("mobileNo"));
				payDialog.phoneView.setText(bankPhone);
			}else if (TextUtils.equals("1", cardType)) {
				// 信用卡显示银行的预留手机号
				payDialog.phoneView.setText(bankPhone);
			}
		}else if (TextUtils.equals("del", action)) {
			payDialog.amountView.setText("删除银行卡");
			payDialog.confirmButton.setText("确认删除");
			payDialog.codeEdit.setText("");
			payDialog.phoneView.setText(extras.getString("mobileNo"));
		}
		payDialog.msgView.setText("");
		payDialog.show();
		// 关闭对话框
		payDialog.closeButton.setOnClickListener(new BackToCardListClickListener(this));
		// 发送验证码
		payDialog.sendCodeButton.setOnClickListener(new SendPayCodeClickListener(this));
		//取消
		payDialog.cancelButton.setOnClickListener(new DismissPayClickListener(this));
		// 退出监听
		payDialog.setOnCancelListener(new DialogCancelListener(this));
		//确定
		payDialog.confirmButton.setOnClickListener(new VerifyCodeClickListener(this, position));
		
	}
	
	/**
	 * Sends totAmt as totalAmount with accAmt 0 and payFlg 0, agrNo and bankPhone from the last
	 * card selection, token and userNo from initActivity, and payPwd as currently set.
	 */
	final void quickCardPay() {
		cardPayModel = new ModelCardPay();
		cardPayModel.request.agrNo = agrNo;
		cardPayModel.request.token = token;
		cardPayModel.request.accAmt = "0";
		cardPayModel.request.payPwd = payPwd;
		cardPayModel.request.totAmt = totalAmount;
		cardPayModel.request.userNo = userNo;
		cardPayModel.request.payFlg = "0";
		cardPayModel.request.merchantId = extras.getString("merchantId");
		cardPayModel.request.mercUserNo = extras.getString("mercUserNo");
		cardPayModel.request.bnkPhone = bankPhone;
		request("QuickCrdPay", cardPayModel.request.toMap());
    }
	
	@Override
	public void onResponse(String tranCode, JSONObject json, String customerTag) {
		// Every branch reads success from the shared responseCommon return code rather than json,
		// and parses json only on the MCA00000 paths that use it.
		switch (tranCode) {
		case "AccBindOrders":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
				initDialogs();
			}else {
				MR_ApplicationController.responseCommon.getMessage();// 默认失败
				Bundle bundle = new Bundle();
				bundle.putString("payState", "1");
				finishWithResult(bundle);
			}
			break;
		case "QryBindCrdInfo":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
				try {
					// The pay dialog is reset and closed before the list appears, so after a
					// deletion the confirm button is usable again and only the choice dialog is
					// visible.
					payDialog.confirmButton.setEnabled(true);
					payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
					payDialog.dismiss();
					qryBindCardModel.response.parseResponseParams(json);
					bindCardList = qryBindCardModel.response.responseBindCardList.getCardList();
					showChoiceDialog();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtils.show(context,MR_ApplicationController.responseCommon.getMessage());
			}
			break;
		case "DeleteBindCrd":
			if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
				// Success reloads cards, reopening the choice dialog; failure toasts and
				// re-enables confirm while the pay dialog stays open.
				queryBindCards();
				ToastUtils.show(context, "删卡成功");
			} else {
				ToastUtils.show(context,MR_ApplicationController.responseCommon.getMessage());
				payDialog.confirmButton.setEnabled(true);
				payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
			}
			break;
		case "SendSmsCode":
			// The send button is re-enabled whatever the outcome; the countdown starts only on
			// MCA00000.
			payDialog.sendCodeButton.setEnabled(true);
			if (TextUtils.equals("MCA00000",MR_ApplicationController.responseCommon.getReturnCode())) {
				ToastUtils.show(context, R.string.SEND_CODE_SUCCESS);
				countDownTimer.start();
			} else {
				ToastUtils.show(context,MR_ApplicationController.responseCommon.getMessage());
			}
			break;
		case "CreditPayMsgCode":
			payDialog.sendCodeButton.setEnabled(true);
			if (TextUtils.equals("MCA00000",MR_ApplicationController.responseCommon.getReturnCode())) {
				payDialog.confirmButton.setEnabled(true);
				payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				// 倒计时开始
				ToastUtils.show(context,R.string.SEND_CODE_SUCCESS);
				countDownTimer.start();
			} else {
				ToastUtils.show(context,MR_ApplicationController.responseCommon.getMessage());

			}
			break;
		case "QuickCrdPay":
			// Put into extras before either outcome, so SuccessActivity and FailureActivity both
			// receive it.
			extras.putString("cardNum", cardNum);
			if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
				payDialog.dismiss();
				cardPayModel.response.parseResponseParams(json);
				ActivityNavigator.startActivityWithExtra(context,SuccessActivity.class,"", extras);
			} else {
				payDialog.confirmButton.setEnabled(true);
				payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
				String message = MR_ApplicationController.responseCommon.getMessage();
				String code = MR_ApplicationController.responseCommon.getReturnCode();
				// 这两个返回码只提示，不跳转失败页面
				if (TextUtils.equals("URM20530",code) || TextUtils.equals("PWM11119",code)) {
					ToastUtils.show(context, message);
					if (TextUtils.equals("PWM11119",code)) {
						payDialog.confirmButton.setEnabled(false);
						payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
						countDownTimer.cancel();
						countDownTimer.onFinish();
					}
				}else {
					payDialog.dismiss();
					extras.putString("errMsg", message);
					ActivityNavigator.startActivityWithExtra(context,FailureActivity.class, "", extras);
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onErrorResponse(String tranCode, MR_VolleyError error, String customerTag) {
		// Transport errors on QryBindCrdInfo or AccBindOrders finish with payState 2; on other
		// calls the only effect is re-enabling the dialog buttons below.
		switch (tranCode) {
		case "QryBindCrdInfo":
		case "AccBindOrders":
			Bundle bundle = new Bundle();
			bundle.putString("payState", "2");
			finishWithResult(bundle);
			break;
		default:
			break;
		}
		// 创建订单失败时支付窗口尚未创建
		if (payDialog != null) {
			payDialog.sendCodeButton.setEnabled(true);
			payDialog.confirmButton.setEnabled(true);
			payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
		}
	}

	/**
	 * Hands the bundle to PayResultHolder, notifying a thread waiting on it if any, then finishes;
	 * each finish in this class goes through here.
	 */
	protected void finishWithResult(Bundle bundle) {
		PayResultHolder resultHolder = PayResultHolder.getInstance();
		resultHolder.setBundle(bundle);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 4 finish with payState 2, and 12 does so after dismissing the choice
		// dialog; 2 replaces extras with the returned ones and reruns initActivity; 8 passes the
		// returned extras through as the result. Codes 2 and 8 need non-null data; others are
		// ignored.
		switch (resultCode) {
		case 11:
		case 4:
			Bundle bundle = new Bundle();
			bundle.putString("payState", "2");
			finishWithResult(bundle);
			break;
		case 12:
			choiceDialog.dismiss();
			Bundle bundle1 = new Bundle();
			bundle1.putString("payState", "2");
			finishWithResult(bundle1);
			break;
		case 2:
			// 取得传递的参数
			extras = data.getExtras();
			initActivity();
			break;
		case 8:
			if (choiceDialog != null)
				choiceDialog.dismiss();
			finishWithResult(data.getExtras());
			break;
		default:
			break;
		}
	}
}
