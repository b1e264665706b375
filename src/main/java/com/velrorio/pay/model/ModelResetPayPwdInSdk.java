package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction ResetPayPwdInSdk of the card-pay gateway.
 */
public class ModelResetPayPwdInSdk {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        public String newPayPwd;
        public String merchantId;
        public String mercUserNo;
        public String smsCode;
        public String setFlag;
    }

    /**
     * One Response per model instance; each parse replaces the body kept from the one before.
     */
    public static class Response {
        /** The answer carries nothing the screens read; it is kept as received. */
        public JSONObject json;

        public void parseResponseParams(JSONObject json) {
            // Stored as given, including null, so readers of json must allow for null.
            this.json = json;
        }
    }
}
