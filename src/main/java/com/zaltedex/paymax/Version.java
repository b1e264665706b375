/*
 * Holds the SDK version string that PaymaxSDK.pay logs at the start of each payment.
 */
package com.zaltedex.paymax;

/**
 * 版本号
 *
 */
public class Version {
    public static final String VERSION = "1.2.4";
}
