/*
 * Serializable list of bound bank cards, each item holding the card id, the holder's name and the
 * bank.
 */
package com.elrenor.zxt.model.usercenter;

import java.io.Serializable;
import java.util.List;

public class BankCardData implements Serializable {
    public List<BankCardItem> dataList;

    public static class BankCardItem implements Serializable {
        public String cardId;
        public String name;
        public String cardBank;
    }
}
