package com.velrorio.pay.model;

/**
 * Transaction AccBindOrders of the card-pay gateway.
 */
public class ModelBindOrder {
    /**
     * Sends only userNo and token, and no answer is parsed here.
     */
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String userNo;
        public String token;
    }
}
