/*
 * Shows a successful payment, with amount, card suffix and order number from extras. In the
 * registration flow it also shows the masked phone number and the register layout. The title back
 * button is hidden, so the exits are the back key and the next button. Both return result code 8
 * with payState "0" added to the launching intent, which FailureActivity matches with "1".
 */
package com.velrorio.pay.ui.activity.payResult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.AmountFormatter;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.util.StringUtils;

import org.json.JSONObject;

public class SuccessActivity extends CommonBaseActivity {

	/** 金额 */
	private TextView amountView;

	/** 支付方式 */
	private TextView payTypeView;

	/** 订单号 */
	private TextView orderNumView;

	/**
	 * Package-private for SuccessBackClickListener. It is created in initData, which both exits
	 * rely on.
	 */
	Bundle resultBundle;

	private Button nextButton;

	private TextView phoneNumView;

	private LinearLayout registerLayout;

	private String totalAmount;

	/**
	 * 初始化加载布局View.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.aty_success);

		amountView = (TextView) findView(R.id.tv_payMoney);
		payTypeView = (TextView) findView(R.id.tv_payType);
		orderNumView = (TextView) findView(R.id.tv_orderNum);
		nextButton = (Button) findView(R.id.rb_next);
		phoneNumView = (TextView) findView(R.id.tv_phoneNum);
		registerLayout = (LinearLayout) findView(R.id.lly_creat);
	}

	@Override
	protected void initTitle() {
		setTitleText("支付结果");
		findView(R.id.action_bar_back).setVisibility(View.INVISIBLE);
	}

	/**
	 * 给控件设置数据.
	 */
	@Override
	protected void initData() {

		// The registration block appears only when the "register" extra equals the text
		// "register".
		if (TextUtils.equals("register", extras.getString("register"))) {
			String hidePhoneNum = StringUtils.getHidePhoneNum(extras.getString("mobileNo"));
			phoneNumView.setText(hidePhoneNum);
			registerLayout.setVisibility(View.VISIBLE);
		}
		totalAmount = extras.getString("totalAmount");
		// The amount string from extras is passed to AmountFormatter with 2 and shown with the
		// suffix 元.
		String formattedAmount = AmountFormatter.format(totalAmount, 2);
		amountView.setText(formattedAmount + "元");

		String cardNum = extras.getString("cardNum");
		// For example, "1234" shows as 银行卡****1234.
		payTypeView.setText("银行卡****" + cardNum);

		String orderNum = extras.getString("mercOrdNo");
		orderNumView.setText(orderNum);

		resultBundle = new Bundle();
		// "0" marks success for the caller reading payState.
		resultBundle.putString("payState", "0");
	}

	/**
	 * 控件的事件监听器
	 */
	@Override
	protected void initListeners() {
		nextButton.setOnClickListener(new SuccessBackClickListener(this));
	}

	@Override
	protected void onMessage(Message msg) {
	}

	@Override
	public void onResponse(String tag, JSONObject response, String message) {
	}

	@Override
	public void onErrorResponse(String tag, MR_VolleyError errorInfo, String commonErrorMessage) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Matches SuccessBackClickListener. Returning true consumes the key, so the default back
		// handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = getIntent();
			intent.putExtras(resultBundle);
			setResult(8, intent);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
