/*
 * Looks up one card number: the request sends crdNo, parseResponseParams() keeps the answer JSON
 * in responseCardInfo, and its getters read bnkNo, bnkName, crdTyp and crdNoLast from it.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction QryCrdInfo of the card-pay gateway.
 */
public class ModelQryCrdInfo {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        public String crdNo;
    }

    public static class Response {
        public final CardInfo responseCardInfo = new CardInfo();

        /**
         * The same CardInfo object is reused, so later getter calls read the newest answer.
         */
        public void parseResponseParams(JSONObject json) {
            responseCardInfo.json = json;
        }
    }

    public static class CardInfo extends ResponseData {
        public String getBnkNo() {
            return get("bnkNo");
        }

        public String getBnkName() {
            return get("bnkName");
        }

        public String getCrdTyp() {
            return get("crdTyp");
        }

        public String getCrdNoLast() {
            return get("crdNoLast");
        }
    }
}
