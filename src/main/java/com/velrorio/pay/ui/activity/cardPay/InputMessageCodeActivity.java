package com.velrorio.pay.ui.activity.cardPay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.register.SetPayPwdActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.IdNoEncoder;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS step of card binding, after the four-factor check sent a code to the bank phone. A debit card
 * is first signed with the code (step "0", giving the agreement number agrNo); then the code
 * completes the flow (step "1"): a new user sets a pay password, an existing user is confirmed, a
 * logged-in user gets the card bound and returns with result 2.
 */
public class InputMessageCodeActivity extends CommonBaseActivity {

    EditText codeEdit;
    Button confirmButton;
    private TextView phoneView;

    String smsCode;
    /** "set", "bind" or "reSet", from the setPayPwdType extra. */
    String operateType;
    /** "0" while a debit card still has to be signed, then "1". */
    String stepType;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_message_code);
        phoneView = (TextView) findView(R.id.tv_phoneNum);
        codeEdit = (EditText) findView(R.id.et_codeNum);
        confirmButton = (Button) findView(R.id.btn_sure);
    }

    @Override
    protected void initTitle() {
        setTitleText("短信验证");
        initBackButton();
    }

    @Override
    protected void initData() {
        operateType = extras.getString("setPayPwdType");
        // Only crdTyp "0" needs signing first. Any other or missing value goes straight to step
        // "1".
        stepType = TextUtils.equals("0", extras.getString("crdTyp")) ? "0" : "1";
        // bnkPhone is preferred and mobileNo is the fallback. If neither is present, the field is
        // left empty.
        phoneView.setText(extras.getString("bnkPhone", extras.getString("mobileNo")));
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(new SubmitCodeClickListener(this));
    }

    @Override
    protected void onMessage(Message msg) {
    }

    /**
     * Signs the new debit card with the code; the answer carries its agreement number.
     */
    final void verifyNewCard() {
        Map<String, String> params = cardParams();
        request("SignNewCrd", params);
    }

    /**
     * Confirms with the code that the existing pay account found by CheckIdNo is the user's own.
     */
    final void verifyExistUser() {
        Map<String, String> params = new HashMap<String, String>();
        // Missing extras are sent as "" rather than null, so every key is always present.
        params.put("userNo", extras.getString("userNo", ""));
        params.put("mobileNo", extras.getString("mobileNo", ""));
        params.put("smsCode", smsCode);
        params.put("merchantId", extras.getString("merchantId", ""));
        params.put("mercUserNo", extras.getString("mercUserNo", ""));
        request("CheckExistUser", params);
    }

    /**
     * Binds the card to the logged-in user.
     */
    final void verifyBindCard() {
        Map<String, String> params = cardParams();
        // agrNo is the one that SignNewCrd stored in extras. Without that step it is sent as "".
        params.put("agrNo", extras.getString("agrNo", ""));
        params.put("cvn2", extras.getString("cvn2", ""));
        params.put("crdExpDate", extras.getString("crdExpDate", ""));
        request("BindNewCrd", params);
    }

    private Map<String, String> cardParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Every card field defaults to "", so the request always carries all keys.
        for (String key : new String[]{"userNo", "crdNo", "bnkNo", "crdTyp", "bnkPhone", "capCrdName", "idNo",
                "merchantId", "mercUserNo"}) {
            params.put(key, extras.getString(key, ""));
        }
        // The ID type is fixed at "00" for both card requests.
        params.put("idTyp", "00");
        // smsCode is read when the request is built, so it must be set before any verify method
        // runs.
        params.put("smsCode", smsCode);
        return params;
    }

    private void enableConfirm() {
        confirmButton.setEnabled(true);
        confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
    }

    @Override
    public void onResponse(String api, JSONObject json, String tag) {
        // Success is judged from the shared responseCommon, not from json. Any code but MCA00000
        // shows its message and allows a retry.
        if (!"MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
            ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
            enableConfirm();
            return;
        }
        switch (api) {
            case "SignNewCrd":
                extras.putString("agrNo", json.optString("agrNo"));
                // Changed before the click below so the repeated submit goes on to step "1" and
                // does not sign again.
                stepType = "1";
                // The same code goes on to the next step.
                enableConfirm();
                confirmButton.performClick();
                break;
            case "CheckExistUser":
                // This screen stays open under the pay password screen. Its results 7 and 8 come
                // back through onActivityResult.
                ActivityNavigator.startActivityWithExtra(context, SetPayPwdActivity.class, "", extras);
                enableConfirm();
                break;
            case "BindNewCrd":
                ToastUtils.show(context, "绑卡成功");
                // The card screens keep the typed ID; the extras of a logged-in user hold it encoded.
                extras.putString("idNo", IdNoEncoder.encode(extras.getString("idNo")));
                Intent data = getIntent();
                data.putExtras(extras);
                // Result 2 tells the card screens that the card was bound. The extras carry agrNo
                // and the encoded idNo.
                setResult(2, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String api, MR_VolleyError error, String tag) {
        // Errors show nothing here; they only turn the button back on so the code can be sent
        // again.
        enableConfirm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7 (pay password reset) and 8 (payment finished) close this screen and go on up.
        if (resultCode == 7 || resultCode == 8) {
            setResult(resultCode, data);
            finish();
        }
    }
}
