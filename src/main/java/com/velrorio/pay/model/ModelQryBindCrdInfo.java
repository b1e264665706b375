/*
 * Queries the cards bound to a user: the request sends userNo and qryTyp, parseResponseParams()
 * stores the answer JSON in responseBindCardList, and getCardList() turns its "cardList" array
 * into BindCardInfo objects.
 */
package com.velrorio.pay.model;

import com.velrorio.pay.data.model.bean.BindCardInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Transaction QryBindCrdInfo of the card-pay gateway: the cards bound to a user.
 */
public class ModelQryBindCrdInfo {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        public String userNo;
        public String qryTyp;
    }

    public static class Response {
        public final BindCardList responseBindCardList = new BindCardList();

        public void parseResponseParams(JSONObject json) {
            responseBindCardList.json = json;
        }
    }

    public static class BindCardList extends ResponseData {
        /**
         * Reads the "cardList" array; a missing array is an empty list.
         */
        public ArrayList<BindCardInfo> getCardList() throws JSONException {
            ArrayList<BindCardInfo> cards = new ArrayList<BindCardInfo>();
            // optJSONArray gives null for a missing or non-array value, and the loop condition
            // then stops at once.
            JSONArray array = json.optJSONArray("cardList");
            for (int i = 0; array != null && i < array.length(); i++) {
                // getJSONObject throws if an element is not an object, failing the whole list
                // instead of skipping it.
                JSONObject item = array.getJSONObject(i);
                BindCardInfo card = new BindCardInfo();
                // optString without a fallback gives "" for a missing key, so each BindCardInfo
                // field is non-null.
                card.crdTyp = item.optString("crdTyp");
                card.agrNo = item.optString("agrNo");
                card.bankName = item.optString("bankName");
                card.cardNum = item.optString("cardNum");
                card.bnkNo = item.optString("bnkNo");
                card.bnkPhone = item.optString("bnkPhone");
                cards.add(card);
            }
            return cards;
        }
    }
}
