package com.elrenor.zxt.utils;

import android.text.TextUtils;

import com.elrenor.zxt.common.constants.GlobalConstant;

/**
 * Checks of user input: mainland mobile numbers, password length and 18-digit ID card numbers.
 */
public class VerfiyUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isValidPhoneNumber(String phone) {
        // Exactly 11 digits starting with 1; spaces or a country prefix fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= GlobalConstant.MIN_PASSWORD_LENGTH
                && password.length() <= GlobalConstant.MAX_PASSWORD_LENGTH;
    }

    /**
     * 18 characters, 17 digits and a check character computed by the ISO 7064 mod 11-2 rule.
     */
    public static boolean isValidID(String id) {
        // Only the last character may be X, in either case.
        if (TextUtils.isEmpty(id) || !id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum modulo 11 picks the check character: a sum of 35 gives 2, which is "X".
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
