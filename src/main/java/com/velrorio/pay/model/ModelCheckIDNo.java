/*
 * Holds the CheckIdNo transaction: the request sends IdNo, IdTyp and userId under those exact
 * names, and the answer JSON goes into responseIdNo, whose getters read existType, userNo and
 * mobileNo.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction CheckIdNo of the card-pay gateway.
 */
public class ModelCheckIDNo {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        /**
         * The capitalised IdNo and IdTyp are sent as they stand, since toMap() uses the field
         * names.
         */
        public String IdNo;
        public String IdTyp;
        public String userId;
    }

    public static class Response {
        public final IdNoInfo responseIdNo = new IdNoInfo();

        public void parseResponseParams(JSONObject json) {
            responseIdNo.json = json;
        }
    }

    public static class IdNoInfo extends ResponseData {
        public String getExistType() {
            return get("existType");
        }

        public String getUserNo() {
            return get("userNo");
        }

        public String getMobileNo() {
            return get("mobileNo");
        }
    }
}
