package com.velrorio.pay.data.model.bean;

/**
 * One card bound to the pay account, as QryBindCrdInfo lists it.
 */
public class BindCardInfo {
    /** "0" debit, "1" credit. */
    public String crdTyp;
    /** Agreement number of the binding, used to pay with or delete the card. */
    public String agrNo;
    /**
     * When read from QryBindCrdInfo, a field missing from the answer is an empty string, not null.
     */
    public String bankName;
    /** Last digits of the card number, shown after "****". */
    public String cardNum;
    public String bnkNo;
    /** Phone number the bank holds for the card. */
    public String bnkPhone;
}
