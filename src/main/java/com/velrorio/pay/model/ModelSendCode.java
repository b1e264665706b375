package com.velrorio.pay.model;

/**
 * Transaction SendSmsCode of the card-pay gateway.
 */
public class ModelSendCode {
    /**
     * Request only; the class defines no Response model.
     */
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String mobilelNo;
        public String codeType;
        public String userNo;
    }
}
