/*
 * Null-tolerant equality, and boxing of primitive arrays into wrapper arrays.
 */
package com.mr.http.util;

public class ObjectUtils {

    public static boolean isEquals(Object actual, Object expected) {
        // True when both are null or are the same object; a null actual with a non-null expected
        // gives false.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Integer[] transformIntArray(int[] source) {
        // source must not be null.
        Integer[] result = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    public static Long[] transformLongArray(long[] source) {
        Long[] result = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }
}
