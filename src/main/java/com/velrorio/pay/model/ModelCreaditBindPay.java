/*
 * Carries the CreditBindPay transaction: toMap() sends the request's sixteen string fields as form
 * parameters under their own names, and the answer JSON is kept unread in response.json.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction CreditBindPay of the card-pay gateway.
 */
public class ModelCreaditBindPay {
    public final Request request = new Request();
    public final Response response = new Response();

    /**
     * Field names are the parameter names, so renaming one changes what the gateway receives.
     */
    public static class Request extends BaseRequest {
        public String userNo;
        public String token;
        public String totAmt;
        public String accAmt;
        public String bnkNo;
        public String crdNo;
        public String merchantId;
        public String mercUserNo;
        public String cvn2;
        public String crdExpDate;
        public String bnkPhone;
        public String crdTyp;
        public String smsCode;
        public String capCrdName;
        public String idTyp;
        public String idNo;
    }

    public static class Response {
        /** The answer carries nothing the screens read; it is kept as received. */
        public JSONObject json;

        public void parseResponseParams(JSONObject json) {
            this.json = json;
        }
    }
}
