// Replacement for the app's backend (not the product's code): in-memory state and the logic of every
// user/*.do endpoint the app's net/ApiService calls. BackendServer does the HTTP part.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import stub.server.Model.*;

final class Backend {
    static final String SEED = "backend-seed.json";
    static final int PAGE_SIZE = 10;
    /** Rows a page; a test may lower it (BackendServer.setPageSize) to page through the seed. */
    static volatile int pageSize = PAGE_SIZE;
    static final String YES = "0", NO = "1";

    /** A failed call: success "1" (business error) or "2" (login needed), with retCode and retInfo. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String success, code;

        Fail(String success, String code, String info) {
            super(info);
            this.success = success;
            this.code = code;
        }
    }

    static Fail fail(String info) {
        return new Fail("1", "E001", info);
    }

    /** One request: its parameters (query, and JSON or form body), token and the reply's retInfo. */
    final class Ctx {
        final Map<String, String> params;
        final String token;
        String info = "操作成功";

        Ctx(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name, String what) {
            String v = p(name);
            if (v.isEmpty()) throw fail("请输入" + what);
            return v;
        }

        /** The caller, or null when no valid token came. */
        User optUser() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : usersById.get(id);
        }

        User user() {
            User u = optUser();
            if (u == null) throw new Fail("2", "E002", "请重新登录");
            return u;
        }
    }

    final String base;
    final String ossBase;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Ctx, Object>> routes = new HashMap<>();

    Upgrade upgrade;
    final Map<String, String> districtCity = new HashMap<>();
    final Set<String> cityIds = new HashSet<>();
    final Map<String, Category> categories = new HashMap<>();
    List<Ad> carousel;
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final Map<String, Act> acts = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, User> usersById = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Remark> remarks = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Codes waiting to be checked, and the last code sent to each mobile (kept for tests). */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** Mobiles that passed getCheckCode, for the pay-password step that carries no code. */
    final Set<String> verified = new HashSet<>();
    private final Map<String, Integer> recommendRound = new HashMap<>();
    private int seq;

    Backend(String base, String ossBase) {
        this.base = base;
        this.ossBase = ossBase;
        load();
        routes();
    }

    // ------------------------------------------------------------------ seed

    private void load() {
        Seed s;
        try (Reader r = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            s = gson.fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        upgrade = s.upgrade != null ? s.upgrade : new Upgrade();
        for (City c : s.cities) {
            cityIds.add(c.id);
            for (String d : c.districts) districtCity.put(d, c.id);
        }
        for (Category c : s.categories) categories.put(c.id, c);
        carousel = s.carousel;
        for (Shop x : s.shops) shops.put(x.id, x);
        for (Act x : s.activities) acts.put(x.id, x);
        for (Ticket x : s.tickets) tickets.put(x.id, x);
        for (User x : s.users) usersById.put(x.userId, x);
        orders.addAll(s.orders);
        remarks.addAll(s.remarks);
    }

    private static InputStream openSeed() throws Exception {
        InputStream in = Backend.class.getResourceAsStream("/" + SEED);
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/resources", SEED));
    }

    // ------------------------------------------------------------------ helpers

    /** Runs one endpoint; returns the envelope. */
    synchronized Map<String, Object> call(String name, Map<String, String> params, String token) {
        Function<Ctx, Object> f = routes.get(name);
        if (f == null) return envelope("1", "E404", "接口不存在", null);
        Ctx c = new Ctx(params, token);
        try {
            Object data = f.apply(c);
            return envelope("0", "E000", c.info, data);
        } catch (Fail e) {
            return envelope(e.success, e.code, e.getMessage(), null);
        }
    }

    static Map<String, Object> envelope(String success, String code, String info, Object data) {
        return m("success", success, "retCode", code, "retInfo", info, "data", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return base + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    static BigDecimal moneyOr0(String s) {
        BigDecimal b = s == null ? null : money(s);
        return b == null ? BigDecimal.ZERO : b;
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String flag(boolean yes) {
        return yes ? YES : NO;
    }

    /** A page of a list: {page, total (number of pages), dataList}; past the end the list is empty. */
    static Map<String, Object> page(Ctx c, List<?> all) {
        int page = Math.max(1, toInt(c.p("page"), 1));
        int size = pageSize;
        int total = (all.size() + size - 1) / size;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return m("page", String.valueOf(page), "total", String.valueOf(total), "dataList", new ArrayList<>(all.subList(from, to)));
    }

    User byPhone(String phone) {
        for (User u : usersById.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    Shop shop(String id) {
        Shop s = shops.get(id);
        if (s == null) throw fail("商家不存在");
        return s;
    }

    Act act(String id) {
        Act a = acts.get(id);
        if (a == null) throw fail("活动不存在");
        return a;
    }

    Order order(User u, String orderNum) {
        for (Order o : orders) if (o.orderNum.equals(orderNum) && o.userId.equals(u.userId)) return o;
        throw fail("订单不存在");
    }

    /** Checks the code last sent to the mobile; a code is good for one check. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw fail("验证码错误");
        codes.remove(mobile);
    }

    void message(User u, String text) {
        Msg msg = new Msg();
        msg.contact = "系统消息";
        msg.message = text;
        msg.time = now();
        u.messages.add(msg);
    }

    void capital(User u, BigDecimal amount, String state) {
        Flow f = new Flow();
        f.amount = fmt(amount);
        f.state = state;
        f.date = now();
        u.capital.add(f);
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ------------------------------------------------------------------ catalogue helpers

    /** Filters only on ids the seed knows (city or district; category or its parent); others match all. */
    boolean inArea(Shop s, String area) {
        if (!cityIds.contains(area) && !districtCity.containsKey(area)) return true;
        return area.equals(s.cityId) || area.equals(s.districtId);
    }

    boolean inCategory(Shop s, String typeId) {
        if (!categories.containsKey(typeId) || "0".equals(categories.get(typeId).parent)) return true;
        for (String c = s.categoryId; c != null && categories.containsKey(c); c = categories.get(c).parent) {
            if (c.equals(typeId)) return true;
        }
        return false;
    }

    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    static boolean hasPoint(String lat, String lng) {
        try {
            return Double.parseDouble(lat) != 0 || Double.parseDouble(lng) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    List<Act> actsOf(Shop s) {
        return acts.values().stream().filter(a -> a.shopId.equals(s.id)).collect(Collectors.toList());
    }

    List<Remark> remarksOf(Shop s) {
        return remarks.stream().filter(r -> s.id.equals(r.shopId)).collect(Collectors.toList());
    }

    String star(Shop s) {
        List<Remark> rs = remarksOf(s);
        if (rs.isEmpty()) return s.star;
        double avg = rs.stream().mapToInt(r -> toInt(r.star, 0)).average().orElse(0);
        return String.valueOf(Math.round(avg));
    }

    static boolean inDate(Ticket t) {
        String today = LocalDate.now().toString();
        return t.start.compareTo(today) <= 0 && t.end.compareTo(today) > 0;
    }

    Ticket shopTicket(Shop s) {
        for (Ticket t : tickets.values()) if (t.shopId.equals(s.id) && inDate(t)) return t;
        return null;
    }

    UserTicket received(User u, String ticketId) {
        if (u != null) for (UserTicket t : u.tickets) if (t.ticketId.equals(ticketId)) return t;
        return null;
    }

    /** StoreItem (search) or MapItem (map): the same shop card with differently named flags. */
    Map<String, Object> storeItem(Shop s, boolean mapItem) {
        Ticket t = shopTicket(s);
        List<Map<String, Object>> tuan = actsOf(s).stream().map(a -> m("title", a.title)).collect(Collectors.toList());
        Map<String, Object> item = m("shopId", s.id, "shopName", s.name, "image", url(s.image), "star", star(s),
                "saleNum", s.saleNum, "address", s.address, "mark", String.valueOf(remarksOf(s).size()),
                "quan", t == null ? null : m("amount", t.quan, "man", t.man), "tuan", tuan,
                "jian", s.jian == null ? null : m("cut", s.jian.cut, "man", s.jian.man),
                "avgPrice", s.avgPrice, "lang", s.lang, "lat", s.lat, "tuanExist", flag(!tuan.isEmpty()));
        item.put(mapItem ? "jianExist" : "fullCutsExist", flag(s.jian != null));
        item.put(mapItem ? "quanExist" : "ticketsExist", flag(t != null));
        return item;
    }

    Map<String, Object> otherStoreItem(Shop s) {
        return m("shopId", s.id, "shopName", s.name, "image", url(s.image), "star", star(s), "lang", s.lang, "lat", s.lat,
                "mark", String.valueOf(remarksOf(s).size()), "saleNum", s.saleNum, "avgPrice", s.avgPrice);
    }

    Map<String, Object> likeItem(Act a) {
        Shop s = shops.get(a.shopId);
        return m("pid", a.id, "title", a.title, "description", a.description, "image", url(a.image), "lang", s.lang,
                "lat", s.lat, "originPrice", a.originPrice, "presentPrice", a.presentPrice, "saleNum", a.saleNum);
    }

    Map<String, Object> couponItem(Ticket t, User u) {
        return m("amount", t.quan, "end", t.end, "man", t.man, "quan", t.quan, "shopName", shops.get(t.shopId).name,
                "start", t.start, "ticketExist", flag(received(u, t.id) != null), "ticketId", t.id);
    }

    Map<String, Object> remarkItem(Remark r) {
        User u = usersById.get(r.userId);
        Act a = r.activityId.isEmpty() ? null : acts.get(r.activityId);
        Shop s = shops.get(r.shopId);
        return m("star", r.star, "nickName", u == null ? "" : u.nickname, "portrait", u == null ? "" : url(u.image),
                "content", r.content, "time", r.time, "tag", a == null ? "" : a.title, "storeImage", url(s.image),
                "pid", a == null ? s.id : a.id);
    }

    List<Remark> remarks(String type, String pid) {
        List<Remark> list = remarks.stream().filter(r -> "1".equals(type) ? pid.equals(r.activityId) : pid.equals(r.shopId))
                .collect(Collectors.toList());
        list.sort(Comparator.comparing((Remark r) -> r.time).reversed());
        return list;
    }

    List<Act> actsInCity(String cityId) {
        boolean known = cityIds.contains(cityId);
        return acts.values().stream().filter(a -> !known || cityId.equals(shops.get(a.shopId).cityId)).collect(Collectors.toList());
    }

    /** An activity's first-order price applies while the user has no live order of it. */
    boolean firstOrder(Act a, User u) {
        if (a.firstPrice == null || a.firstPrice.isEmpty()) return false;
        if (u == null) return true;
        for (Order o : orders) {
            if (o.userId.equals(u.userId) && a.id.equals(o.activityId) && !"5".equals(o.status) && !"3".equals(o.status)) return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ users

    Map<String, Object> userData(User u, String token) {
        List<String> receipts = new ArrayList<>();
        return m("token", token, "image", url(u.image), "phone", u.phone, "nickname", u.nickname, "userId", u.userId,
                "balance", fmt(moneyOr0(u.balance)), "bankCardNum", String.valueOf(u.cards.size()), "birthday", "",
                "email", "", "inviteCode", u.inviteCode, "existPayPW", flag(hasPayPassword(u)), "receiptList", receipts);
    }

    static boolean hasPayPassword(User u) {
        return u.payPassword != null && !u.payPassword.isEmpty();
    }

    String issueToken(User u) {
        StringBuilder b = new StringBuilder("t");
        for (int i = 0; i < 16; i++) b.append(Integer.toHexString(random.nextInt(256) | 256).substring(1));
        tokens.put(b.toString(), u.userId);
        return b.toString();
    }

    String sendCode(String mobile) {
        String code = digits(6);
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        // The code is only printed to standard output and is not sent by SMS as the app's real
        // backend does. A test reads it from lastCodes instead.
        System.out.println("[SMS to " + mobile + "] 您的验证码是 " + code);
        return code;
    }

    User register(String phone, String password, String inviteId) {
        User u = new User();
        u.userId = String.valueOf(usersById.keySet().stream().mapToInt(id -> toInt(id, 0)).max().orElse(1000) + 1);
        u.phone = phone;
        u.password = password;
        u.payPassword = "";
        u.nickname = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        u.image = "/img/avatar_default.png";
        u.balance = "0";
        u.inviteCode = "ZX" + u.userId;
        u.inviterId = "";
        for (User x : usersById.values()) if (x.inviteCode.equalsIgnoreCase(inviteId)) u.inviterId = x.userId;
        u.registered = now();
        usersById.put(u.userId, u);
        message(u, "欢迎使用众享团");
        return u;
    }

    List<User> invitees(User u) {
        return usersById.values().stream().filter(x -> u.userId.equals(x.inviterId)).collect(Collectors.toList());
    }

    Map<String, Object> inviteData(Ctx c, User of) {
        List<User> one = invitees(of);
        int two = one.stream().mapToInt(x -> invitees(x).size()).sum();
        List<Map<String, Object>> rows = one.stream().map(x -> m("num", String.valueOf(invitees(x).size()), "phone", x.phone,
                "name", x.nickname, "imgUrl", url(x.image), "time", x.registered)).collect(Collectors.toList());
        Map<String, Object> d = page(c, rows);
        d.put("oneContact", String.valueOf(one.size()));
        d.put("twoContact", String.valueOf(two));
        return d;
    }

    // ------------------------------------------------------------------ orders

    String newOrderNum() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++seq % 1000);
    }

    /** Checks that the user holds the shop's coupon unused and in date and that the total reaches it. */
    UserTicket usableTicket(User u, Shop s, String ticketId, BigDecimal total) {
        if (ticketId.isEmpty()) return null;
        UserTicket ut = received(u, ticketId);
        Ticket t = tickets.get(ticketId);
        if (ut == null || t == null || !ut.orderNum.isEmpty() || !t.shopId.equals(s.id) || !inDate(t)) throw fail("抵用券不可用");
        if (total.compareTo(moneyOr0(t.man)) < 0) throw fail("未满足抵用券使用条件");
        return ut;
    }

    BigDecimal value(UserTicket ut) {
        return ut == null ? BigDecimal.ZERO : moneyOr0(tickets.get(ut.ticketId).quan);
    }

    void releaseTicket(User u, Order o) {
        for (UserTicket t : u.tickets) if (o.orderNum.equals(t.orderNum)) t.orderNum = "";
    }

    Order newOrder(User u, Shop s, Act a, int n, BigDecimal all, BigDecimal cut, UserTicket ut) {
        Order o = new Order();
        o.orderNum = newOrderNum();
        BigDecimal ticket = value(ut);
        o.userId = u.userId;
        o.shopId = s.id;
        o.activityId = a == null ? "" : a.id;
        o.buyNumber = String.valueOf(n);
        o.allPrice = fmt(all);
        o.cut = fmt(cut);
        o.ticketAmount = fmt(ticket);
        o.ticketId = ut == null ? "" : ut.ticketId;
        if (ut != null) ut.orderNum = o.orderNum;
        o.amount = fmt(all.subtract(cut).subtract(ticket).max(BigDecimal.ZERO));
        o.status = "0";
        o.time = now();
        o.payTime = "";
        o.code = digits(12);
        orders.add(o);
        return o;
    }

    /** Marks an unpaid order paid, taking its balance part from the balance. */
    void markPaid(User u, Order o, String payType) {
        if (!"0".equals(o.status)) {
            if ("5".equals(o.status)) throw fail("订单已取消");
            return; // paid before: nothing more to do
        }
        BigDecimal part = o.balancePart != null ? moneyOr0(o.balancePart) : balancePart(u, o, payType.isEmpty() ? "7" : payType);
        BigDecimal balance = moneyOr0(u.balance);
        if (balance.compareTo(part) < 0) throw fail("余额不足");
        u.balance = fmt(balance.subtract(part));
        if (part.signum() > 0) capital(u, part.negate(), "消费");
        o.status = "1";
        o.payTime = now();
        Shop s = shops.get(o.shopId);
        s.saleNum = String.valueOf(toInt(s.saleNum, 0) + 1);
        if (!o.activityId.isEmpty()) {
            Act a = acts.get(o.activityId);
            a.saleNum = String.valueOf(toInt(a.saleNum, 0) + toInt(o.buyNumber, 1));
        }
        message(u, "订单" + o.orderNum + "支付成功，消费码 " + o.code);
    }

    /** Pay types: 1 WeChat, 2 Alipay, 3 UnionPay (LKL), 4-6 balance first then 1-3, 7 balance only. */
    static BigDecimal balancePart(User u, Order o, String payType) {
        BigDecimal amount = moneyOr0(o.amount);
        switch (payType) {
            case "7":
                return amount;
            case "4":
            case "5":
            case "6":
                return amount.min(moneyOr0(u.balance).max(BigDecimal.ZERO));
            case "1":
            case "2":
            case "3":
                return BigDecimal.ZERO;
            default:
                throw fail("不支持的支付方式");
        }
    }

    /** The charge PaymaxSDK.pay parses: {channel, credential: {channel: {...}}}. */
    String charge(User u, Order o, String payType, BigDecimal thirdPart) {
        String name = o.activityId.isEmpty() ? shops.get(o.shopId).name : acts.get(o.activityId).title;
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String channel;
        Object credential;
        switch (payType) {
            case "1":
            case "4":
                channel = "wechat_app";
                // The appid and partnerid are fixed and the noncestr and sign are random digits.
                // This credential therefore holds no prepay order and no signature from WeChat,
                // unlike the charge a real backend gets from the payment provider.
                credential = m("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", o.tradeNo,
                        "package", "Sign=WXPay", "noncestr", digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", digits(32));
                break;
            case "2":
            case "5":
                channel = "alipay_app";
                // As for WeChat, the partner is fixed and the sign is random digits, where a real
                // backend signs the order info with the merchant's Alipay key.
                credential = m("orderInfo", "partner=\"2088000000000000\"&out_trade_no=\"" + o.tradeNo + "\"&subject=\"" + name
                        + "\"&total_fee=\"" + fmt(thirdPart) + "\"&sign_type=\"RSA\"&sign=\"" + digits(32) + "\"");
                break;
            default:
                channel = "lakala_app";
                // The token is random digits rather than one issued by Lakala, so the app's pay
                // SDK receives an order that no payment channel knows.
                credential = m("merchantOrderNo", o.tradeNo, "token", digits(20),
                        "totalAmount", fmt(thirdPart),
                        "orderTime", time, "merchantName", name, "merchantId", "M" + o.shopId, "merchantUserNo", u.userId);
                break;
        }
        return gson.toJson(m("channel", channel, "order_no", o.orderNum, "amount", fmt(thirdPart), "credential", m(channel, credential)));
    }

    Map<String, Object> orderItem(Order o) {
        Shop s = shops.get(o.shopId);
        Act a = o.activityId.isEmpty() ? null : acts.get(o.activityId);
        return m("orderNum", o.orderNum, "orderName", a == null ? s.name : a.title, "shopId", o.shopId, "amount", o.amount,
                "allPrice", o.allPrice, "imageURL", url(a == null ? s.image : a.image), "shoppingType", a == null ? "0" : "1",
                "buyNumber", o.buyNumber, "time", o.time, "commodityId", o.activityId, "orderStatus", o.status);
    }

    // ------------------------------------------------------------------ endpoints

    private void on(String name, Function<Ctx, Object> f) {
        routes.put(name, f);
    }

    private void routes() {
        // ---- accounts
        on("getMobileCode", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
            sendCode(mobile);
            c.info = "验证码已发送";
            return null;
        });
        on("getCheckCode", c -> {
            String mobile = c.need("mobile", "手机号");
            checkCode(mobile, c.need("code", "验证码"));
            verified.add(mobile);
            c.info = "验证成功";
            return null;
        });
        on("postUserRegister", c -> {
            String phone = c.need("phone", "手机号");
            String password = c.need("password", "密码");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (byPhone(phone) != null) throw fail("该手机号已注册");
            checkCode(phone, c.need("code", "验证码"));
            register(phone, password, c.p("inviteId"));
            c.info = "注册成功";
            return null;
        });
        on("getUserLogin", c -> {
            User u = byPhone(c.need("loginName", "手机号"));
            if (u == null || !u.password.equalsIgnoreCase(c.need("loginPassword", "密码"))) throw fail("用户名或密码错误");
            c.info = "登录成功";
            return userData(u, issueToken(u));
        });
        on("postFindPassword", c -> {
            String mobile = c.need("mobile", "手机号");
            User u = byPhone(mobile);
            if (u == null) throw fail("该手机号未注册");
            String password = c.need("newPassword", "新密码");
            checkCode(mobile, c.need("identifying", "验证码"));
            u.password = password;
            c.info = "密码重置成功";
            return null;
        });
        on("getCheckToken", c -> m("overTime", c.optUser() == null ? "1" : "0")); // "1" = expired
        on("getUserLogout", c -> {
            if (c.token != null) tokens.remove(c.token);
            c.info = "已退出登录";
            return null;
        });
        on("getMyInfo", c -> {
            User u = c.user();
            int[] counts = new int[3];
            for (Order o : orders) {
                int st = toInt(o.status, -1);
                if (o.userId.equals(u.userId) && st >= 0 && st < 3) counts[st]++;
            }
            long coupons = u.tickets.stream().filter(t -> t.orderNum.isEmpty()).count();
            return m("balance", fmt(moneyOr0(u.balance)), "image", url(u.image), "nickname", u.nickname,
                    "ticketNum", String.valueOf(coupons), "waitPay", String.valueOf(counts[0]),
                    "waitUse", String.valueOf(counts[1]), "waitComment", String.valueOf(counts[2]));
        });
        on("postChangePassword", c -> {
            User u = c.user();
            if (!u.password.equalsIgnoreCase(c.need("oldPassword", "原密码"))) throw fail("原密码错误");
            u.password = c.need("newPassword", "新密码");
            c.info = "密码修改成功";
            return null;
        });
        on("postChangePhone", c -> {
            User u = c.user();
            if (!u.phone.equals(c.need("oldPhone", "原手机号"))) throw fail("原手机号不正确");
            String phone = c.need("newPhone", "新手机号");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (byPhone(phone) != null) throw fail("该手机号已注册");
            checkCode(phone, c.need("identifying", "验证码"));
            u.phone = phone;
            c.info = "手机号修改成功";
            return null;
        });
        on("postChangeNickName", c -> {
            User u = c.user();
            String name = c.need("nickName", "昵称");
            if (name.length() > 20) throw fail("昵称不能超过20个字");
            u.nickname = name;
            c.info = "昵称修改成功";
            return null;
        });
        on("postChangeImg", c -> {
            User u = c.user();
            String key = c.need("imgUrl", "头像");
            u.image = key.startsWith("http") ? key : ossBase + key;
            c.info = "头像修改成功";
            return m("image", u.image);
        });
        on("postFindPasswordSerlter", c -> {
            User u = c.user();
            String mobile = c.need("mobile", "手机号");
            if (!mobile.equals(u.phone)) throw fail("手机号不正确");
            if (!verified.remove(mobile)) throw fail("请先验证手机号");
            u.payPassword = c.need("newPassword", "支付密码");
            c.info = "支付密码设置成功";
            return null;
        });
        on("postCheckPayPW", c -> {
            User u = c.user();
            return m("check", flag(hasPayPassword(u) && u.payPassword.equalsIgnoreCase(c.p("passWord"))));
        });
        on("postChangePayPW", c -> {
            User u = c.user();
            if (!hasPayPassword(u) || !u.payPassword.equalsIgnoreCase(c.p("oldPayPassWord"))) throw fail("原支付密码错误");
            u.payPassword = c.need("newPayPassWord", "新支付密码");
            c.info = "支付密码修改成功";
            return null;
        });
        on("postFeedBack", c -> {
            User u = c.user();
            String content = c.need("content", "反馈内容");
            if (content.length() > 200) throw fail("反馈内容不能超过200字");
            u.feedback.add(content + " | " + c.p("contact"));
            c.info = "感谢您的反馈";
            return null;
        });

        // ---- home and catalogue
        on("getAdvertisementlList", c -> m("dataList", carousel.stream()
                .map(a -> m("image", url(a.image), "url", url(a.url), "title", a.title)).collect(Collectors.toList())));
        on("getTodayRecommends", c -> {
            // "换一批" asks again: each call for a city returns the next batch of four.
            List<Act> list = actsInCity(c.p("cityId"));
            int round = recommendRound.merge(c.p("cityId"), 1, Integer::sum) - 1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < Math.min(4, list.size()); i++) {
                Act a = list.get((round * 4 + i) % list.size());
                out.add(m("pid", a.id, "title", a.title, "image", url(a.image), "originPrice", a.originPrice, "presentPrice", a.presentPrice));
            }
            return m("dataList", out);
        });
        on("getLikesData", c -> {
            List<Act> list = new ArrayList<>(actsInCity(c.p("cityId")));
            list.sort(Comparator.comparingInt((Act a) -> toInt(a.saleNum, 0)).reversed());
            return page(c, list.stream().map(this::likeItem).collect(Collectors.toList()));
        });
        on("getNearShopList", c -> {
            String lat = c.p("latitude"), lng = c.p("longitude");
            List<Shop> list = shops.values().stream().filter(s -> inArea(s, c.p("area")) && inCategory(s, c.p("typeId")))
                    .collect(Collectors.toList());
            if (hasPoint(lat, lng)) list.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lang)));
            return m("page", "1", "total", "1", "dataList", list.stream().map(s -> storeItem(s, true)).collect(Collectors.toList()));
        });
        on("getSearchList", c -> {
            String kw = c.p("keyword"), lat = c.p("lat"), lng = c.p("lang");
            List<Shop> list = shops.values().stream().filter(s -> inArea(s, c.p("area")) && inCategory(s, c.p("typeId"))
                    && (kw.isEmpty() || s.name.contains(kw) || s.address.contains(kw)
                    || (categories.containsKey(s.categoryId) && categories.get(s.categoryId).name.contains(kw))
                    || actsOf(s).stream().anyMatch(a -> a.title.contains(kw)))).collect(Collectors.toList());
            // sort: 0 default, 1 nearest, 2 best rated, 3 most sold, 4 lowest price per person
            switch (c.p("sort")) {
                case "1":
                    if (hasPoint(lat, lng)) list.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lang)));
                    break;
                case "2":
                    list.sort(Comparator.comparingInt((Shop s) -> toInt(star(s), 0)).reversed());
                    break;
                case "3":
                    list.sort(Comparator.comparingInt((Shop s) -> toInt(s.saleNum, 0)).reversed());
                    break;
                case "4":
                    list.sort(Comparator.comparing(s -> moneyOr0(s.avgPrice)));
                    break;
                default:
                    break;
            }
            return page(c, list.stream().map(s -> storeItem(s, false)).collect(Collectors.toList()));
        });
        on("getShopDetailInfo", c -> {
            Shop s = shop(c.need("shopId", "商家"));
            User u = c.optUser();
            Ticket t = shopTicket(s);
            List<Map<String, Object>> actsList = actsOf(s).stream().map(a -> m("activitySaleNum", a.saleNum,
                    "firstPrice", a.firstPrice, "image", url(a.image), "originPrice", a.originPrice, "pid", a.id,
                    "presentPrice", a.presentPrice, "title", a.title)).collect(Collectors.toList());
            List<Shop> near = shops.values().stream().filter(x -> x != s && x.cityId.equals(s.cityId))
                    .sorted(Comparator.comparingDouble(x -> distance(s.lat, s.lang, x.lat, x.lang))).collect(Collectors.toList());
            return m("address", s.address, "avgPrice", s.avgPrice, "business_hour", s.businessHour,
                    "favorite", flag(u != null && u.collectedShops.contains(s.id)), "image", url(s.image),
                    "imageTotal", String.valueOf(s.pics.size()), "lang", s.lang, "lat", s.lat,
                    "mark", String.valueOf(remarksOf(s).size()), "phone", s.phone, "saleNum", s.saleNum, "shopId", s.id,
                    "shopName", s.name, "jian", s.jian == null ? null : m("cut", s.jian.cut, "man", s.jian.man),
                    "quan", t == null ? null : couponItem(t, u), "quanExist", flag(t != null), "jianExist", flag(s.jian != null),
                    "activityList", actsList,
                    "commentList", remarks("0", s.id).stream().limit(3).map(this::remarkItem).collect(Collectors.toList()),
                    "otherStore", m("total", String.valueOf(near.size()),
                            "nearShopList", near.stream().limit(3).map(this::otherStoreItem).collect(Collectors.toList())));
        });
        on("getActivityDetailInfo", c -> {
            Act a = act(c.need("activityId", "活动"));
            Shop s = shops.get(a.shopId);
            User u = c.optUser();
            List<Act> others = acts.values().stream().filter(x -> x != a && shops.get(x.shopId).cityId.equals(s.cityId))
                    .collect(Collectors.toList());
            List<Map<String, Object>> taocan = a.taocan.stream().map(t -> m("title", t.title, "contentList", t.contentList.stream()
                    .map(i -> m("commodity", i.commodity, "amount", i.amount, "price", i.price)).collect(Collectors.toList())))
                    .collect(Collectors.toList());
            return m("address", s.address, "business_hour", s.businessHour,
                    "collected", flag(u != null && u.collectedActs.contains(a.id)), "description", a.description,
                    "phone", s.phone, "originPrice", a.originPrice, "presentPrice", a.presentPrice, "saleNum", a.saleNum,
                    "shopId", s.id, "shopName", s.name, "title", a.title, "image", url(a.image), "lang", s.lang, "lat", s.lat,
                    "imageTotal", String.valueOf(a.pics.size()),
                    "otherActivity", m("total", String.valueOf(others.size()), "dataList", others.stream().limit(3)
                            .map(x -> m("pid", x.id, "title", x.title, "image", url(x.image), "description", x.description,
                                    "originPrice", x.originPrice, "saleNum", x.saleNum, "presentPrice", x.presentPrice))
                            .collect(Collectors.toList())),
                    "taocanList", taocan,
                    "remarkList", a.remarks.stream().map(r -> m("remark", r)).collect(Collectors.toList()),
                    "ruleList", a.rules.stream().map(r -> m("rule", r)).collect(Collectors.toList()),
                    "commentVOs", remarks("1", a.id).stream().limit(3).map(this::remarkItem).collect(Collectors.toList()),
                    "timeRange", a.timeRange, "timeValidDesc", a.timeValidDesc, "firstPrice", a.firstPrice,
                    "isFirstOrder", flag(firstOrder(a, u)));
        });
        on("getPicList", c -> {
            String id = c.need("objectId", "对象");
            List<String> pics = "1".equals(c.p("type")) ? act(id).pics : shop(id).pics;
            return m("picList", new ArrayList<>(pics));
        });
        on("getMoreRemark", c -> page(c, remarks(c.p("type"), c.p("pid")).stream().map(this::remarkItem).collect(Collectors.toList())));

        // ---- favourites
        on("postCollectActivity", c -> {
            User u = c.user();
            Act a = act(c.need("activityId", "活动"));
            return collect(c, u.collectedActs, a.id);
        });
        on("postBookmark", c -> {
            User u = c.user();
            Shop s = shop(c.need("shopId", "商家"));
            return collect(c, u.collectedShops, s.id);
        });
        on("getMyCommodityFavorite", c -> page(c, newestFirst(c.user().collectedActs).stream()
                .filter(acts::containsKey).map(id -> likeItem(acts.get(id))).collect(Collectors.toList())));
        on("getMyFavoriteShop", c -> page(c, newestFirst(c.user().collectedShops).stream()
                .filter(shops::containsKey).map(id -> otherStoreItem(shops.get(id))).collect(Collectors.toList())));

        // ---- coupons
        on("getCouponList", c -> {
            User u = c.user();
            String city = c.p("cityId");
            return page(c, tickets.values().stream().filter(t -> inDate(t) && inArea(shops.get(t.shopId), city))
                    .map(t -> couponItem(t, u)).collect(Collectors.toList()));
        });
        on("postReceiveCoupon", c -> {
            User u = c.user();
            Ticket t = tickets.get(c.need("ticketId", "优惠券"));
            if (t == null) throw fail("优惠券不存在");
            if (received(u, t.id) != null) throw fail("您已领取过该券");
            if (!inDate(t)) throw fail("优惠券已过期");
            UserTicket ut = new UserTicket();
            ut.ticketId = t.id;
            u.tickets.add(ut);
            c.info = "领取成功";
            return null;
        });
        on("getMyCoupon", c -> {
            User u = c.user();
            // status: 0 usable, 1 used, 2 expired
            return page(c, newestFirst(u.tickets).stream().filter(ut -> tickets.containsKey(ut.ticketId)).map(ut -> {
                Ticket t = tickets.get(ut.ticketId);
                String status = !ut.orderNum.isEmpty() ? "1" : inDate(t) ? "0" : "2";
                return m("end", t.end, "man", t.man, "quan", t.quan, "shopName", shops.get(t.shopId).name, "start", t.start, "status", status);
            }).collect(Collectors.toList()));
        });
        on("getTicketList", c -> {
            User u = c.user();
            String shopId = c.need("shopId", "商家");
            List<Map<String, Object>> list = u.tickets.stream().filter(ut -> ut.orderNum.isEmpty() && tickets.containsKey(ut.ticketId))
                    .map(ut -> tickets.get(ut.ticketId)).filter(t -> t.shopId.equals(shopId) && inDate(t))
                    .map(t -> m("ticketId", t.id, "quan", t.quan, "start", t.start, "end", t.end, "man", t.man))
                    .collect(Collectors.toList());
            return m("exist", flag(!list.isEmpty()), "ticketList", list);
        });

        // ---- orders
        on("postPayForShop", c -> {
            User u = c.user();
            Shop s = shop(c.need("shopId", "商家"));
            BigDecimal all = money(c.need("allPrice", "消费金额"));
            if (all == null || all.signum() <= 0) throw fail("请输入正确的消费金额");
            // Full reduction as ProductBookActivity computes it: floor(total / man) * cut.
            BigDecimal cut = BigDecimal.ZERO;
            if (s.jian != null && moneyOr0(s.jian.man).signum() > 0) {
                cut = all.divide(moneyOr0(s.jian.man), 0, RoundingMode.FLOOR).multiply(moneyOr0(s.jian.cut));
            }
            UserTicket ut = usableTicket(u, s, c.p("ticketId"), all);
            BigDecimal amount = all.subtract(cut).subtract(value(ut)).max(BigDecimal.ZERO);
            BigDecimal sent = money(c.p("amount"));
            if (sent != null && sent.subtract(amount).abs().compareTo(new BigDecimal("0.02")) > 0) throw fail("订单金额有误");
            Order o = newOrder(u, s, null, 1, all, cut, ut);
            c.info = "下单成功";
            return m("order_num", o.orderNum, "orderNum", o.orderNum);
        });
        on("postPayForActivity", c -> {
            User u = c.user();
            Act a = act(c.need("activityId", "活动"));
            Shop s = shops.get(a.shopId);
            int n = toInt(c.p("buyNumber").isEmpty() ? "1" : c.p("buyNumber"), 0);
            if (n < 1) throw fail("请选择购买数量");
            // Every unit costs the price the detail page shows: the first-order price while it applies.
            BigDecimal unit = moneyOr0(firstOrder(a, u) ? a.firstPrice : a.presentPrice);
            BigDecimal all = unit.multiply(BigDecimal.valueOf(n));
            Order o = newOrder(u, s, a, n, all, BigDecimal.ZERO, usableTicket(u, s, c.p("ticketId"), all));
            c.info = "下单成功";
            return m("order_num", o.orderNum, "orderNum", o.orderNum);
        });
        on("postToPay", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderNum", "订单号"));
            if (!"0".equals(o.status)) throw fail("订单状态不可支付");
            String type = c.need("payType", "支付方式");
            BigDecimal part = balancePart(u, o, type);
            if (moneyOr0(u.balance).compareTo(part) < 0) throw fail("余额不足");
            o.payType = type;
            o.balancePart = fmt(part);
            o.tradeNo = "P" + newOrderNum();
            BigDecimal third = moneyOr0(o.amount).subtract(part);
            return m("prepay_Id", "7".equals(type) || third.signum() == 0 ? o.tradeNo : charge(u, o, type, third));
        });
        on("postDoAfterPay", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderNum", "订单号"));
            markPaid(u, o, o.payType != null ? o.payType : c.p("payType"));
            c.info = "支付成功";
            return null;
        });
        on("postMyPosts", c -> {
            User u = c.user();
            String type = c.p("type");
            List<Map<String, Object>> list = newestFirst(orders).stream()
                    .filter(o -> o.userId.equals(u.userId) && (type.isEmpty() || "-1".equals(type) || type.equals(o.status)))
                    .map(this::orderItem).collect(Collectors.toList());
            return page(c, list);
        });
        on("getOrderDetail", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderId", "订单号"));
            Map<String, Object> item = orderItem(o);
            boolean paid = "1".equals(o.status) || "2".equals(o.status) || "4".equals(o.status);
            return m("orderName", item.get("orderName"), "imageURL", item.get("imageURL"), "shopId", o.shopId, "phone", u.phone,
                    "time", o.payTime == null || o.payTime.isEmpty() ? o.time : o.payTime, "amount", o.amount,
                    "allPrice", o.allPrice, "code", paid ? o.code : "", "commodityId", o.activityId);
        });
        on("postCloseOrder", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderNum", "订单号"));
            if (!"0".equals(o.status)) throw fail("该订单不能取消");
            o.status = "5";
            releaseTicket(u, o);
            c.info = "订单已取消";
            return null;
        });
        on("postRefundOrder", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderNum", "订单号"));
            if (!"1".equals(o.status)) throw fail("该订单不能退款");
            o.status = "3";
            BigDecimal back = moneyOr0(o.amount);
            u.balance = fmt(moneyOr0(u.balance).add(back));
            if (back.signum() > 0) capital(u, back, "退款");
            releaseTicket(u, o);
            message(u, "订单" + o.orderNum + "已退款" + fmt(back) + "元至余额");
            c.info = "退款成功";
            return null;
        });
        on("PostGrade", c -> {
            User u = c.user();
            Order o = order(u, c.need("orderId", "订单号"));
            if (!"2".equals(o.status)) throw fail("该订单不能评价");
            int star = toInt(c.p("star"), 0);
            if (star < 1 || star > 5) throw fail("请选择评分");
            Remark r = new Remark();
            r.userId = u.userId;
            r.shopId = o.shopId;
            r.activityId = o.activityId;
            r.orderNum = o.orderNum;
            r.star = String.valueOf(star);
            r.content = c.need("content", "评价内容");
            r.time = now();
            remarks.add(r);
            o.status = "4";
            c.info = "评价成功";
            return null;
        });
        on("getMyRemark", c -> {
            User u = c.user();
            return page(c, remarks.stream().filter(r -> r.userId.equals(u.userId))
                    .sorted(Comparator.comparing((Remark r) -> r.time).reversed()).map(r -> {
                Shop s = shops.get(r.shopId);
                Act a = r.activityId.isEmpty() ? null : acts.get(r.activityId);
                return m("time", r.time, "imgUrl", url(a == null ? s.image : a.image), "storeName", s.name,
                        "activityTitle", a == null ? "" : a.title, "content", r.content, "star", r.star,
                        "commodityId", r.activityId, "storeId", a == null ? s.id : "");
            }).collect(Collectors.toList()));
        });

        // ---- money
        on("getMyBalance", c -> m("balance", fmt(moneyOr0(c.user().balance))));
        on("postWithDraw", c -> {
            User u = c.user();
            String cardId = c.need("cardId", "银行卡");
            if (u.cards.stream().noneMatch(k -> k.cardId.equals(cardId))) throw fail("请选择已绑定的银行卡");
            BigDecimal amount = money(c.need("amount", "提现金额"));
            if (amount == null) throw fail("请输入正确的金额");
            if (amount.compareTo(BigDecimal.TEN) < 0) throw fail("提现金额不能少于10元");
            BigDecimal balance = moneyOr0(u.balance);
            if (amount.compareTo(balance) > 0) throw fail("余额不足");
            if (hasPayPassword(u) && !u.payPassword.equalsIgnoreCase(c.p("payPassword"))) throw fail("支付密码错误");
            u.balance = fmt(balance.subtract(amount));
            Flow f = new Flow();
            f.amount = fmt(amount);
            f.state = "0";
            f.date = now();
            f.comments = "";
            u.withdraws.add(f);
            capital(u, amount.negate(), "提现");
            message(u, "提现申请" + fmt(amount) + "元已提交");
            c.info = "提现申请已提交";
            return null;
        });
        on("getDrawDetail", c -> page(c, newestFirst(c.user().withdraws).stream()
                .map(f -> m("balance", f.amount, "state", f.state, "date", f.date, "comments", f.comments == null ? "" : f.comments))
                .collect(Collectors.toList())));
        on("getCapitalDetail", c -> page(c, newestFirst(c.user().capital).stream()
                .map(f -> m("amount", f.amount, "state", f.state, "date", f.date)).collect(Collectors.toList())));
        on("getRebateDetail", c -> page(c, newestFirst(c.user().rebates).stream()
                .map(f -> m("amount", f.amount, "name", f.name, "date", f.date)).collect(Collectors.toList())));
        on("postBindBankCard", c -> {
            User u = c.user();
            String cardId = c.need("cardId", "银行卡号").replace(" ", "");
            if (!cardId.matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
            String certif = c.need("certifId", "身份证号");
            if (!certif.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            String name = c.need("name", "持卡人姓名");
            if (u.cards.stream().anyMatch(k -> k.cardId.equals(cardId))) throw fail("该银行卡已绑定");
            checkCode(u.phone, c.need("identifying", "验证码"));
            Card k = new Card();
            k.cardId = cardId;
            k.name = name;
            k.certifId = certif;
            k.cardBank = bankOf(cardId);
            u.cards.add(k);
            c.info = "绑定成功";
            return null;
        });
        on("postDelBankCard", c -> {
            User u = c.user();
            String cardId = c.need("cardId", "银行卡号");
            if (!u.cards.removeIf(k -> k.cardId.equals(cardId))) throw fail("银行卡不存在");
            c.info = "解绑成功";
            return null;
        });
        on("getBoundBankCard", c -> m("dataList", c.user().cards.stream()
                .map(k -> m("cardId", k.cardId, "name", k.name, "cardBank", k.cardBank)).collect(Collectors.toList())));
        on("getMyContacts", c -> inviteData(c, c.user()));
        on("postIndirectContacts", c -> {
            User u = c.user();
            User of = byPhone(c.need("phone", "手机号"));
            if (of == null || !u.userId.equals(of.inviterId)) throw fail("该用户不是您邀请的好友");
            return inviteData(c, of);
        });

        // ---- messages and upgrade
        on("getMyMessage", c -> {
            Map<String, Object> d = page(c, newestFirst(c.user().messages));
            List<?> shown = (List<?>) d.get("dataList");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : shown) {
                Msg msg = (Msg) o;
                msg.read = true;
                rows.add(m("contact", msg.contact, "message", msg.message, "time", msg.time));
            }
            d.put("dataList", rows);
            return d;
        });
        on("getIsNewMessage", c -> m("isNew", flag(c.user().messages.stream().anyMatch(x -> !x.read))));
        on("getUpdate", c -> m("isUpdate", upgrade.isUpdate, "isCompel", upgrade.isCompel, "updateInfo", upgrade.updateInfo));
    }

    /** Collect ("0") or un-collect ("1"); the reply's status is the new state in the app's "0 = yes" form. */
    private Object collect(Ctx c, List<String> list, String id) {
        String type = c.need("type", "操作类型");
        if ("0".equals(type)) {
            if (!list.contains(id)) list.add(id);
            c.info = "收藏成功";
        } else if ("1".equals(type)) {
            list.remove(id);
            c.info = "已取消收藏";
        } else {
            throw fail("操作类型错误");
        }
        return m("status", type);
    }

    static String bankOf(String cardId) {
        String[][] bins = {{"622202", "工商银行"}, {"621226", "工商银行"}, {"622700", "建设银行"}, {"621700", "建设银行"},
                {"622848", "农业银行"}, {"621660", "中国银行"}, {"621661", "中国银行"}, {"622588", "招商银行"}, {"621483", "招商银行"}};
        for (String[] b : bins) if (cardId.startsWith(b[0])) return b[1];
        return "银联卡";
    }
}
