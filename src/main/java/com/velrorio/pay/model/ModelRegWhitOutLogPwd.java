/*
 * Holds only the request fields for this registration call, including the user's ID document; no
 * response type is defined here.
 */
package com.velrorio.pay.model;

/**
 * Transaction RegWhitOutLogPwd of the card-pay gateway.
 */
public class ModelRegWhitOutLogPwd {
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String merchantId;
        public String mercUserNo;
        public String regTyp;
        public String userId;
        public String capCrdName;
        public String idNo;
        public String idTyp;
    }
}
