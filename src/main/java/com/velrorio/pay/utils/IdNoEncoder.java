package com.velrorio.pay.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes an ID number the way the gateway returns it at login (idNo): the lower-case hex SHA-256
 * of its characters, so a typed number can be compared without the plain one being stored.
 */
public class IdNoEncoder {

    public static String encode(String idNo) {
        if (idNo == null) {
            return null;
        }
        try {
            // UTF-8 is fixed so an ID hashes the same on every device. The case matters, so "x"
            // and "X" give different results.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(idNo.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask with 0xff gives each byte exactly two digits, so the 32 bytes become 64
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Not expected on Android, where SHA-256 is always available.
            throw new IllegalStateException(e);
        }
    }
}
