/*
 * Carries a payment result as one public, mutable success flag.
 */
package com.valtano.pay.event;

/**
 * 支付結果
 */
public class PayEvent {

    /**
     * 成功
     */
    public boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }
}
