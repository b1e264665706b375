package com.velrorio.pay.model;

/**
 * Transaction QryRandomKey of the card-pay gateway.
 */
public class ModelGetRandomKey {
    public final Request request = new Request();

    /**
     * Has no fields, so toMap returns an empty map that callers may still add to.
     */
    public static class Request extends BaseRequest {
    }
}
