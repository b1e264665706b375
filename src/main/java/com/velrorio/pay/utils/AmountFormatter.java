package com.velrorio.pay.utils;

import java.math.BigDecimal;

/**
 * Formats an amount with a fixed number of decimals, e.g. "12.5" with 2 gives "12.50".
 */
public class AmountFormatter {

    /**
     * An empty or unreadable amount is returned as it came ("" for null).
     */
    public static String format(String amount, int decimals) {
        if (amount == null) {
            return "";
        }
        try {
            // Trimmed first, so " 12.5 " works. HALF_UP turns "2.345" with 2 decimals into "2.35".
            // "" throws and comes back unchanged.
            return new BigDecimal(amount.trim()).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
