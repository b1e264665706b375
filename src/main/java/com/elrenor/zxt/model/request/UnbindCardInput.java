/*
 * Request body naming the bank card to unbind by its account number.
 */
package com.elrenor.zxt.model.request;

public class UnbindCardInput {
    /**银行账号*/
    public String cardId;
}
