/*
 * Holds only the CreditPayMsgCode request, three form fields; there is no response to parse.
 */
package com.velrorio.pay.model;

/**
 * Transaction CreditPayMsgCode of the card-pay gateway.
 */
public class ModelCreaditMsgCodePay {
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String agrNo;
        public String totAmt;
        public String userNo;
    }
}
