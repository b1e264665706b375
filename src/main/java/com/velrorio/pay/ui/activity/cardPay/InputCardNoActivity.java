/*
 * First screen of the card flow, where the user types a card number. QryCrdInfo looks up the card,
 * and a successful response copies its details into the extras. It then opens
 * BindDebitCardActivity for card type "0" or BindCreditCardActivity for type "1". logOut sends
 * UserLogOutFromSdk, and its success closes the screen with result 12. Back closes it with result
 * 11 outside the bind flow. Results 2 and 8 from later screens are passed up unchanged.
 */
package com.velrorio.pay.ui.activity.cardPay;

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
import com.velrorio.pay.model.ModelLogoff;
import com.velrorio.pay.model.ModelQryCrdInfo;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

public class InputCardNoActivity extends CommonBaseActivity {

    EditText cardNoEdit;
    Button nextButton;
    private Button logoutButton;

    /**
     * Captured when the query is sent and stored in the extras from this field, so edits made
     * while the request is pending do not change the stored number.
     */
    private String cardNo;
    private ModelQryCrdInfo qryCardModel;
    private ModelLogoff logoffModel;

    String payPwdType;

    private TextView rightTitleView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_card_no);
        cardNoEdit = (EditText) findView(R.id.et_cardno);
        nextButton = (Button) findView(R.id.btn_next);
        logoutButton = (Button) findView(R.id.btn_to_login);
        rightTitleView = (TextView) findView(R.id.title_right);
    }

    @Override

    protected void initTitle() {
        setTitleText("示例支付");
    }

    @Override
    protected void initData() {
        payPwdType=extras.getString("setPayPwdType");

        // The title bar's back arrow gets its own listener object, separate from the hardware back
        // key handled in onKeyDown.
        findView(R.id.action_bar_back).setOnClickListener(new BackClickListener(this));

        // Only the bind flow shows the right-hand title action.
        if (TextUtils.equals("bind",payPwdType)){
            rightTitleView.setText("注销");
            rightTitleView.setVisibility(View.VISIBLE);

            rightTitleView.setOnClickListener(new CancelBindClickListener(this));
        }

        qryCardModel = new ModelQryCrdInfo();
        // The logout button is greyed and disabled for existing users or the bind flow.
        if (extras.getString("isExist").equals("1") || TextUtils.equals("bind",payPwdType)) {
            logoutButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
            logoutButton.setEnabled(false);
        }
    }

    final void logOut() {
        logoffModel = new ModelLogoff();
        logoffModel.request.merchantId = extras.getString("merchantId");
        logoffModel.request.mercUserNo = extras.getString("mercUserNo");
        request("UserLogOutFromSdk", logoffModel.request.toMap());
    }

    @Override
    protected void initListeners() {
        // Next starts disabled.
        nextButton.setEnabled(false);
        cardNoEdit.addTextChangedListener(new CardNoTextWatcher(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    protected void onMessage(Message msg) {

    }


    /**
     * Greys and disables Next before sending, so it stays inactive until onResponse or
     * onErrorResponse re-enables it. The card number is sent as typed, without trimming.
     */
    final void queryCardInfo() {


        nextButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_little);
        nextButton.setEnabled(false);
        cardNo = cardNoEdit.getText().toString();
        qryCardModel.request.crdNo = cardNo;
        request("QryCrdInfo", qryCardModel.request.toMap());
    }


    @Override
    public void onResponse(String api, JSONObject jsonObject, String requestId) {
        switch (api) {
            case "QryCrdInfo":
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    qryCardModel.response.parseResponseParams(jsonObject);
                    extras.putString("crdNo", cardNo);
                    extras.putString("bnkNo", qryCardModel.response.responseCardInfo.getBnkNo());
                    extras.putString("bnkName", qryCardModel.response.responseCardInfo.getBnkName());
                    extras.putString("crdTyp", qryCardModel.response.responseCardInfo.getCrdTyp());
                    extras.putString("cardNum", qryCardModel.response.responseCardInfo.getCrdNoLast());

                    String cardType = qryCardModel.response.responseCardInfo.getCrdTyp();
                    // Card types other than "0" and "1" open no screen, but Next is still
                    // re-enabled below.
                    if (cardType.equals("0")) {
                        ActivityNavigator.startActivityWithExtra(context, BindDebitCardActivity.class, "", extras);
                    } else if(cardType.equals("1")){
                        ActivityNavigator.startActivityWithExtra(context, BindCreditCardActivity.class, "", extras);
                    }
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                }
                nextButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                nextButton.setEnabled(true);
                break;
            case "UserLogOutFromSdk":
                // On success, result 12 is returned to the caller and the screen closes. On
                // failure only a toast appears.
                if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
                    this.setResult(12);
                    this.finish();
                } else {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Re-enables Next for any failed request, including a failed logout.
     */
    @Override
    public void onErrorResponse(String api, MR_VolleyError error, String requestId) {
        nextButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
        nextButton.setEnabled(true);
    }



    /**
     * Back is consumed here. In the bind flow the screen closes without setting a result, so the
     * caller gets the default RESULT_CANCELED. Other flows return 11.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (TextUtils.equals("bind",payPwdType)){
                    this.finish();
                }else{
                    this.setResult(11);
                    this.finish();
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2 and 8 pass their data up and close this screen, and any other code leaves it
        // open.
        switch (resultCode) {
            case 2:
                this.setResult(resultCode, data);
                this.finish();
                break;
            case 8:
                this.setResult(resultCode, data);
                this.finish();
                break;
            default:
                break;
        }
    }
}
