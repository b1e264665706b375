/*
 * Holds the balance as a string, so callers parse it themselves.
 */
package com.elrenor.zxt.model.book;

/**
 * 余额信息
 */
public class YueData {
    public String balance;
}
