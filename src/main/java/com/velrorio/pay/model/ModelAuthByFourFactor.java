/*
 * Pairs the AuthByFourFactor request and answer: the request's fields become form parameters
 * through BaseRequest.toMap(), and parseResponseParams() stores the answer JSON in
 * responseAuthByFourFactor, whose getter reads authResult from it.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction AuthByFourFactor of the card-pay gateway.
 */
public class ModelAuthByFourFactor {
    public final Request request = new Request();
    public final Response response = new Response();

    /**
     * The field names are sent as the parameter names, so renaming one changes what the gateway
     * receives.
     */
    public static class Request extends BaseRequest {
        public String merchantId;
        public String mercUserNo;
        public String capCrdName;
        public String idTyp;
        public String idNo;
        public String crdTyp;
        public String crdNo;
        public String bnkNo;
        public String cvn2;
        public String crdExpDate;
        public String bnkPhone;
        public String whoSendMsg;
        public String checkTyp;
    }

    public static class Response {
        public final AuthResult responseAuthByFourFactor = new AuthResult();

        /**
         * The AuthResult object is reused, so parsing again replaces the JSON that getAuthResult()
         * reads.
         */
        public void parseResponseParams(JSONObject json) {
            responseAuthByFourFactor.json = json;
        }
    }

    public static class AuthResult extends ResponseData {
        public String getAuthResult() {
            return get("authResult");
        }
    }
}
