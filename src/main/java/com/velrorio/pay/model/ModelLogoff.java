package com.velrorio.pay.model;

/**
 * Transaction UserLogOutFromSdk of the card-pay gateway.
 */
public class ModelLogoff {
    public final Request request = new Request();

    /**
     * Sends only merchantId and mercUserNo, and no answer is parsed.
     */
    public static class Request extends BaseRequest {
        public String merchantId;
        public String mercUserNo;
    }
}
