/*
 * Request fields for a login-password reset: user, SMS code and new password; no response type.
 */
package com.velrorio.pay.model;

/**
 * Transaction ResetLogPwd of the card-pay gateway.
 */
public class ModelResetLoginPwd {
    public final Request request = new Request();

    public static class Request extends BaseRequest {
        public String userId;
        public String smsCode;
        public String newLogPwd;
    }
}
