package com.velrorio.pay.app.config;

/**
 * Settings of the card-pay gateway. Every request goes to BASE_URL + tranCode + URL_SUFFIX; the
 * base points at a gateway on this machine.
 */
public class ApiConfig {

    /** Gateway address; a setting, so a test or another installation may point it elsewhere. */
    public static String BASE_URL = "http://127.0.0.1:18082/";

    /**
     * Appended right after the tranCode, e.g. <base>QryPubKey.do, so BASE_URL must end with '/'.
     */
    public static String URL_SUFFIX = ".do";

    /** Sent as "_version" with every request of the screens. */
    public static final String VERSION = "1.0.0";

    /** Modulus (hex) of the app's RSA public key, handed to the secure password fields. */
    public static final String appModulus = "BA0150DE65BC135074E020BF9010A973C64EC3BDB223933DE0B415743B1250D9"
            + "D820F6F0C25D981F5E72305579CAA0953D74CD72C8523AF09B8B0898319FFBEAF0A1B97E0DB44D3A6C3D6082"
            + "4931C2F5755DE7732011C5FD4CC6514224797E94D347825FB7CB6734A89DF5A3B685922C107B45307191DEFB9"
            + "0525DBD87A33CE7";
}
