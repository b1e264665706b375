/*
 * Pairs the request fields for the user-number query with a response wrapper that stores the
 * answer's JSON body and reads userNo, existFlg and loginFlg from it as strings.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction GetPaySysUserNo of the card-pay gateway.
 */
public class ModelQryUserNo {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        public String merchantId;
        public String mercUserNo;
    }

    public static class Response {
        public final QryUserNo responseQryUserNo = new QryUserNo();

        public void parseResponseParams(JSONObject json) {
            // Replaces the stored body outright, so the getters read only the object set last and
            // a second parse discards the first answer.
            responseQryUserNo.json = json;
        }
    }

    public static class QryUserNo extends ResponseData {
        public String getUserNo() {
            return get("userNo");
        }

        public String getExistFlg() {
            return get("existFlg");
        }

        public String getLoginFlg() {
            return get("loginFlg");
        }
    }
}
