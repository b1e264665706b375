package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction QuickCrdPay of the card-pay gateway.
 */
public class ModelCardPay {
    public final Request request = new Request();
    public final Response response = new Response();

    /**
     * Parameter names are the field names as written, so renaming a field renames what the gateway
     * receives.
     */
    public static class Request extends BaseRequest {
        public String agrNo;
        public String token;
        public String accAmt;
        public String payPwd;
        public String totAmt;
        public String userNo;
        public String payFlg;
        public String merchantId;
        public String mercUserNo;
        public String bnkPhone;
    }

    public static class Response {
        /** The answer carries nothing the screens read; it is kept as received. */
        public JSONObject json;

        public void parseResponseParams(JSONObject json) {
            this.json = json;
        }
    }
}
