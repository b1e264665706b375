/*
 * Holds only the DeleteBindCrd request: seven string fields that BaseRequest.toMap() sends under
 * these names, with no response type.
 */
package com.velrorio.pay.model;

/**
 * Transaction DeleteBindCrd of the card-pay gateway.
 */
public class ModelDeleteBindCrd {
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String bnkNo;
        public String payPwd;
        public String agrNo;
        public String crdTyp;
        public String userNo;
        public String merchantId;
        public String mercUserNo;
    }
}
