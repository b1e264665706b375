/*
 * Holds the OSS key, secret and bucket in non-final static fields that other code may reassign.
 */
package com.elrenor.zxt.common.constants;

public class MutableConstant {

    public static String OSS_KEY = "YOUR_OSS_ACCESS_KEY_ID";
    public static String OSS_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    public static String OSS_BUCKET = "zxt-test";

}
