/*
 * Pairs the BindUserLogin request, whose six fields toMap() sends as form parameters, with a
 * response that stores the answer JSON in ResponseLogin. Each Login getter reads one key of that
 * JSON, such as userNo or payAccBal, so it reflects the answer parsed last.
 */
package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Transaction BindUserLogin of the card-pay gateway.
 */
public class ModelDoLogin {
    public final Request request = new Request();
    public final Response response = new Response();

    public static class Request extends BaseRequest {
        public String userId;
        public String logPwd;
        public String logTyp;
        public String merchantId;
        public String mercUserNo;
        public String gestureFlg;
    }

    public static class Response {
        /**
         * Final and filled in place by parseResponseParams(), so a reference to it stays valid
         * across answers.
         */
        public final Login ResponseLogin = new Login();

        public void parseResponseParams(JSONObject json) {
            ResponseLogin.json = json;
        }
    }

    public static class Login extends ResponseData {
        public String getMobileNo() {
            return get("mobileNo");
        }

        public String getUserName() {
            return get("userName");
        }

        public String getAuthenFlg() {
            return get("authenFlg");
        }

        public String getAccLevel() {
            return get("accLevel");
        }

        public String getPayAccBal() {
            return get("payAccBal");
        }

        public String getIdNo() {
            return get("idNo");
        }

        public String getUserNo() {
            return get("userNo");
        }
    }
}
