/*
 * Blank checks that ignore surrounding whitespace, and phone-number masking.
 */
package com.mr.http.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Keeps the first 3 and last 4 digits: "13812341234" gives "138****1234".
     */
    public static String getHidePhoneNum(String phone) {
        // Null or fewer than 7 characters comes back unchanged, since the kept 3 and 4 would
        // overlap.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
