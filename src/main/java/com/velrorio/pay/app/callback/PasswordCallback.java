package com.velrorio.pay.app.callback;

/**
 * Receives the encrypted pins of the secure password fields once the keys are fetched.
 */
public interface PasswordCallback {

    /**
     * @param first  pin of the first field
     * @param second pin of the second field, or the last one fetched when only one field is bound
     */
    void onPasswordEncrypted(String first, String second);
}
