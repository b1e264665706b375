/*
 * Stand-in for the card-pay gateway behind com.velrorio.pay (ApiConfig.BASE_URL), which is a
 * billing service and can't be had. It answers every transaction the SDK screens send, POST
 * /<tranCode>.do with form parameters, with {"returnCode", "message", ...fields}; "MCA00000" is
 * success. It keeps users and bound cards in memory. The login password, sent as the secure field's
 * pin (RSA with the key of QryPubKey over the text and the QryRandomKey value), is kept and checked;
 * SMS codes and the pay password are not checked; the codes it "sends" are printed. A payment
 * (QuickCrdPay, CreditBindPay) is answered unpaid unless a test's own call of setPaid(true) says
 * otherwise.
 */
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;

public class CardPayGateway {
    public static final int PORT = 18082;
    static final String OK = "MCA00000";

    private static HttpServer server;
    private static volatile boolean paid;

    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, String> userByMercUser = new HashMap<>();
    private static final Set<String> loggedIn = new HashSet<>();
    private static final Map<String, List<Card>> cards = new HashMap<>();
    private static int serial;
    private static KeyPair keyPair;
    private static final Random random = new SecureRandom();

    static class User {
        String userNo, phone, name, idNo, logPwd;
    }

    static class Card {
        String agrNo, crdNo, crdTyp, bnkNo, bankName, bnkPhone;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("card-pay gateway stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Only a test sets a payment paid; by default every payment is answered unpaid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** The port it listens on (start with 0 picks a free one). */
    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Handler());
        server.start();
    }

    /** Stops the server and forgets its users, cards and the paid flag. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        synchronized (users) {
            users.clear();
            userByMercUser.clear();
            loggedIn.clear();
            cards.clear();
            serial = 0;
        }
        paid = false;
    }

    static class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String tran = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.do$", "");
            Map<String, String> p = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject out;
            synchronized (users) {
                out = answer(tran, p);
            }
            System.out.println("[gateway] " + tran + " -> " + out.get("returnCode").getAsString());
            byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static JsonObject answer(String tran, Map<String, String> p) {
        switch (tran) {
            case "GetPaySysUserNo": {
                String userNo = userByMercUser.get(p.get("mercUserNo"));
                JsonObject o = ok();
                o.addProperty("userNo", userNo == null ? "" : userNo);
                o.addProperty("existFlg", userNo == null ? "0" : "1");
                o.addProperty("loginFlg", loggedIn.contains(p.get("mercUserNo")) ? "0" : "1");
                return o;
            }
            case "BindUserLogin": {
                User u = "0".equals(p.get("gestureFlg")) ? users.get(userByMercUser.get(p.get("mercUserNo")))
                        : userByPhone(p.get("userId"));
                if (u == null) {
                    return fail("URM00001", "用户不存在");
                }
                if ("1".equals(p.get("gestureFlg")) && (u.logPwd == null || !u.logPwd.equals(pin(p.get("logPwd"))))) {
                    return fail("URM00003", "登录密码错误");
                }
                link(p.get("mercUserNo"), u);
                loggedIn.add(p.get("mercUserNo"));
                JsonObject o = ok();
                o.addProperty("userNo", u.userNo);
                o.addProperty("mobileNo", u.phone);
                o.addProperty("userName", u.name);
                o.addProperty("authenFlg", "1");
                o.addProperty("accLevel", "1");
                o.addProperty("payAccBal", "0.00");
                o.addProperty("idNo", sha256(u.idNo));
                return o;
            }
            case "SendSmsCode":
                return sms(p.get("mobilelNo"));
            case "CreditPayMsgCode": {
                Card c = card(p.get("userNo"), p.get("agrNo"));
                return c == null ? fail("CRD00002", "银行卡不存在") : sms(c.bnkPhone);
            }
            case "QryPubKey": {
                JsonObject o = ok();
                o.addProperty("pubKey", pubKey());
                return o;
            }
            case "QryRandomKey": {
                JsonObject o = ok();
                o.addProperty("randomKey", String.format("%016x", random.nextLong()));
                return o;
            }
            case "ResetLogPwd": {
                User u = userByPhone(p.get("userId"));
                if (u == null) {
                    return fail("URM00001", "用户不存在");
                }
                u.logPwd = pin(p.get("newLogPwd"));
                return ok();
            }
            case "AccBindOrders":
            case "ResetPayPwdInSdk":
                return ok();
            case "UserLogOutFromSdk":
                loggedIn.remove(p.get("mercUserNo"));
                return ok();
            case "QryBindCrdInfo": {
                JsonArray list = new JsonArray();
                for (Card c : cardsOf(p.get("userNo"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("agrNo", c.agrNo);
                    item.addProperty("crdTyp", c.crdTyp);
                    item.addProperty("bankName", c.bankName);
                    item.addProperty("cardNum", last4(c.crdNo));
                    item.addProperty("bnkNo", c.bnkNo);
                    item.addProperty("bnkPhone", c.bnkPhone);
                    list.add(item);
                }
                JsonObject o = ok();
                o.add("cardList", list);
                return o;
            }
            case "QryCrdInfo": {
                String crdNo = p.get("crdNo") == null ? "" : p.get("crdNo").trim();
                if (!crdNo.matches("\\d{12,19}")) {
                    return fail("CRD00001", "卡号有误");
                }
                JsonObject o = ok();
                // Every card number that passes the digit check gets this same bank number and
                // bank name, whereas a real card-info query reports the bank that issued the card.
                o.addProperty("bnkNo", "0000");
                o.addProperty("bnkName", "示例银行");
                // Card numbers starting with 4 or 5 are taken as credit cards, all others as debit.
                o.addProperty("crdTyp", crdNo.startsWith("4") || crdNo.startsWith("5") ? "1" : "0");
                o.addProperty("crdNoLast", last4(crdNo));
                return o;
            }
            case "CheckIdNo":
                return checkIdNo(p.get("IdNo"), p.get("userId"));
            case "AuthByFourFactor": {
                sms(p.get("bnkPhone"));
                JsonObject o = ok();
                // The four factors are never compared with anything. Any request gets this same
                // authResult once a code has been printed, while a real gateway checks the name,
                // ID, card and phone with the bank.
                o.addProperty("authResult", "1");
                return o;
            }
            case "RegWhitOutLogPwd": {
                if (userByPhone(p.get("userId")) != null) {
                    return fail("URM00002", "该手机号已注册");
                }
                User u = new User();
                u.userNo = "U" + (10000 + ++serial);
                u.phone = p.get("userId");
                u.name = p.get("capCrdName");
                u.idNo = p.get("idNo");
                users.put(u.userNo, u);
                link(p.get("mercUserNo"), u);
                JsonObject o = ok();
                o.addProperty("userNo", u.userNo);
                return o;
            }
            case "CheckExistUser": {
                User u = users.get(p.get("userNo"));
                if (u == null) {
                    return fail("URM00001", "用户不存在");
                }
                link(p.get("mercUserNo"), u);
                return ok();
            }
            case "SignNewCrd":
            case "BindNewCrd": {
                if (!users.containsKey(p.get("userNo"))) {
                    return fail("URM00001", "用户不存在");
                }
                Card c = bind(p);
                JsonObject o = ok();
                o.addProperty("agrNo", c.agrNo);
                return o;
            }
            case "DeleteBindCrd": {
                Card c = card(p.get("userNo"), p.get("agrNo"));
                if (c == null) {
                    return fail("CRD00002", "银行卡不存在");
                }
                cardsOf(p.get("userNo")).remove(c);
                return ok();
            }
            case "QuickCrdPay":
                if (!paid) {
                    return fail("PAY00001", "支付未完成");
                }
                return ok();
            case "CreditBindPay":
                if (!paid) {
                    return fail("PAY00001", "支付未完成");
                }
                if (users.containsKey(p.get("userNo"))) {
                    bind(p);
                }
                return ok();
            default:
                return fail("SYS00001", "未知交易 " + tran);
        }
    }

    /**
     * existType: "0" the phone belongs to another user; "1" the ID has an account with another
     * phone; "2" the ID has an account with this phone; "3" neither is known.
     */
    static JsonObject checkIdNo(String idNo, String phone) {
        User byId = null;
        for (User u : users.values()) {
            if (u.idNo != null && u.idNo.equalsIgnoreCase(idNo)) {
                byId = u;
            }
        }
        User byPhone = userByPhone(phone);
        String type;
        if (byPhone != null && byPhone != byId) {
            type = "0";
        } else if (byId == null) {
            type = "3";
        } else {
            type = byPhone == byId ? "2" : "1";
        }
        JsonObject o = ok();
        o.addProperty("existType", type);
        o.addProperty("userNo", byId == null ? "" : byId.userNo);
        o.addProperty("mobileNo", byId == null ? "" : byId.phone);
        return o;
    }

    static Card bind(Map<String, String> p) {
        Card c = card(p.get("userNo"), p.get("agrNo"));
        if (c == null) {
            c = new Card();
            c.agrNo = "AGR" + (10000 + ++serial);
            c.crdNo = p.get("crdNo");
            c.crdTyp = p.get("crdTyp");
            c.bnkNo = p.get("bnkNo");
            c.bankName = "示例银行";
            c.bnkPhone = p.get("bnkPhone");
            cardsOf(p.get("userNo")).add(c);
        }
        return c;
    }

    static void link(String mercUserNo, User u) {
        if (mercUserNo != null && !mercUserNo.isEmpty()) {
            userByMercUser.put(mercUserNo, u.userNo);
        }
    }

    static User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static List<Card> cardsOf(String userNo) {
        List<Card> list = cards.get(userNo);
        if (list == null) {
            list = new ArrayList<>();
            cards.put(userNo, list);
        }
        return list;
    }

    static Card card(String userNo, String agrNo) {
        for (Card c : cardsOf(userNo)) {
            if (c.agrNo.equals(agrNo)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject sms(String phone) {
        System.out.println("card-pay gateway: SMS code " + String.format("%06d", random.nextInt(1000000)) + " to " + phone);
        return ok();
    }

    static String pubKey() {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keyPair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return ((RSAPublicKey) keyPair.getPublic()).getModulus().toString(16).toUpperCase();
    }

    /** The text of a pin (hex RSA of text + 16-character random key), or null if it can't be read. */
    static String pin(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String text = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
            return text.length() < 16 ? null : text.substring(0, text.length() - 16);
        } catch (Exception e) {
            return null;
        }
    }

    static String last4(String crdNo) {
        return crdNo == null || crdNo.length() < 4 ? "" : crdNo.substring(crdNo.length() - 4);
    }

    /** The ID number as the app's IdNoEncoder encodes it: lower-case hex SHA-256. */
    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok() {
        return fail(OK, "成功");
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("message", message);
        return o;
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
