/*
 * Encrypts the PIN typed into one or two CEditText fields through a two-step key exchange and
 * hands the results to a PasswordCallback. Binding the fields calls queryPubKey. Its reply puts
 * the public key on each bound field and triggers queryRandomKey. That reply sets the RSA PIN
 * algorithm, reads each field's PIN value with the random key and calls onPasswordEncrypted. A
 * non-success return code or a network error stops the chain and enables the submit button again
 * with its blue background, and no callback is made.
 */
package com.velrorio.pay.utils.encrypt.pwdControls;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import cn.zalreria.iprotect.plugin.CEditText;
import cn.zalreria.iprotect.utils.AlgUtils;

import com.velrorio.pay.R;
import com.velrorio.pay.app.config.ApiConfig;
import com.velrorio.pay.app.callback.PasswordCallback;
import com.velrorio.pay.model.ModelGetPubKey;
import com.velrorio.pay.model.ModelGetRandomKey;
import com.velrorio.pay.utils.NetworkUtils;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.HttpUtils;
import com.mr.http.util.IRequestListener;
import com.mr.http.util.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 文件描述：用于获取pin和秘钥
 */

public class PinKeyFetcher implements IRequestListener {
    /**
     * These are static, so every instance shares the last values; secondPinValue is "" when only
     * one field is bound.
     */
    private static String firstPinValue = "";
    private static String secondPinValue = "";
    private static String pubKey;
    private static String randomKey;
    /**
     * Each model supplies the parameter map for its request through request.toMap().
     */
    private ModelGetPubKey pubKeyModel = new ModelGetPubKey();
    private ModelGetRandomKey randomKeyModel = new ModelGetRandomKey();

    private PasswordCallback pinCallback;
    private CEditText firstEditText;
    private CEditText secondEditText;
    private Button submitButton;
    private Context context;
    private String requestTag;

    public PinKeyFetcher(PasswordCallback pinCallback, Context context, String requestTag, Button submitButton) {
        this.pinCallback = pinCallback;
        this.context = context;
        this.requestTag = requestTag;
        this.submitButton = submitButton;
    }

    /**
     * Binding one field does not clear secondEditText, so on a reused instance a field bound
     * earlier by bindEditTexts is still encrypted.
     */
    public void bindEditText(CEditText firstEditText) {
        this.firstEditText = firstEditText;
        queryPubKey();
    }

    public void bindEditTexts(CEditText firstEditText, CEditText secondEditText) {
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        queryPubKey();
    }

    /**
     * get public key, this must be called first
     */
    public void queryPubKey() {
        sendKeyRequest("QryPubKey", pubKeyModel.request.toMap());
    }

    private void queryRandomKey() {
        sendKeyRequest("QryRandomKey", randomKeyModel.request.toMap());
    }

    private void sendKeyRequest(String keyType, Map<String, String> params) {
        // The key type is both the URL segment between BASE_URL and URL_SUFFIX and the request
        // type handed to HttpUtils, which onResponse switches on. context is cast to Activity
        // here, so it must be one. With no network, only a toast is shown and the submit button is
        // left as it is.
        String requestUrl = ApiConfig.BASE_URL + keyType + ApiConfig.URL_SUFFIX;
        if (NetworkUtils.isNetworkAvailable(context)) {
            HttpUtils.request((Activity) context, keyType, this, params, requestUrl, requestTag);
        } else {
            ToastUtils.show(context, context.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onResponse(String reponseType, JSONObject jsonObject, String s) {
        switch (reponseType) {
            case "QryPubKey":
                // Success is judged by the shared return code in
                // MR_ApplicationController.responseCommon, not by jsonObject; any code other than
                // MCA00000 shows that object's message.
                if (!TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    return;
                }
                pubKey = jsonObject.optString("pubKey");
                firstEditText.publicKeyModulus(pubKey);
                if (secondEditText != null) {
                    secondEditText.publicKeyModulus(pubKey);
                }
                // The random key is asked for only after the modulus is set on the fields, so
                // getPinValue in the next step runs on fields that hold the public key.
                queryRandomKey();
                break;
            case "QryRandomKey":
                if (!TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
                    ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
                    return;
                }
                randomKey = jsonObject.optString("randomKey");
                firstEditText.setAlgorithmCode(AlgUtils.ALG_RSA_PIN);
                firstPinValue = firstEditText.getPinValue(randomKey);
                // Cleared each time so a one-field binding reports an empty second value, not one
                // left from an earlier two-field run.
                secondPinValue = "";
                if (secondEditText != null) {
                    secondEditText.setAlgorithmCode(AlgUtils.ALG_RSA_PIN);
                    secondPinValue = secondEditText.getPinValue(randomKey);
                }
                pinCallback.onPasswordEncrypted(firstPinValue, secondPinValue);
                break;
        }
    }

    @Override
    public void onErrorResponse(String s, MR_VolleyError mr_volleyError, String s1) {
        // Covers failures of either request; unlike a bad return code, no toast is shown.
        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
    }
}
