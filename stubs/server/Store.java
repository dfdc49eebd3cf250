// Stand-in backend for the app: the in-memory state (accounts, catalogue, carts, orders, money, points...),
// seeded at start from seed.json, and the rules the handlers share (order totals, stock, payment, shipping,
// commissions, coupons, group-buys).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    static final String IMG = "http://images.example/static/";
    static final BigDecimal ZERO = BigDecimal.ZERO;

    // ---- seed and entity types (field names as in seed.json) ----

    static class Seed {
        BigDecimal newUserBalance, rate1, rate2;
        int signPoints;
        Map<String, Double> center;
        Map<String, String> kf, version, texts;
        String level0;
        List<User> users;
        List<Address> addresses;
        List<Cate> categories, hotcate, shopCates;
        List<Goods> goods;
        List<Comment> comments;
        List<Shop> shops;
        List<JsonObject> banners, zyBanners, news, ads, teach, teachWen, dai, tui, tbGoods, jdGoods;
        List<Msg> messages;
        List<String> cities, tbCates, jdCates;
        List<Question> questions;
        List<Level> levels, agencyLevels;
        List<ScoreGoods> scoreGoods;
        List<Tuan> tuans;
        List<Kan> kans;
        List<SeedOrder> orders;
    }

    static class User {
        int uid, score, level, inviter, company = 1, agency = 1, shopId, signDay;
        String mobile, password, nickname, avatar, code, sex = "", province = "", city = "", county = "";
        String alipay, alipayName, lastSign, openid;
        BigDecimal money;
        long regtime;
    }

    static class Cate {
        int id;
        String title, pic;
        List<Cate> sub = new ArrayList<>();
    }

    static class RuleSub {
        int id;
        String title;
        BigDecimal add = ZERO;
    }

    static class Rule {
        String title;
        List<RuleSub> sub = new ArrayList<>();
    }

    static class Goods {
        int id, cate, hot, sold, store;
        String name, hui, pic, detail;
        BigDecimal price, l_price, yun;
        List<String> pictures = new ArrayList<>();
        List<Rule> rules = new ArrayList<>();
    }

    /** One spec combination of a goods (the app's product_rule_id). */
    static class Sku {
        int id, store;
        Goods g;
        List<Integer> subs = new ArrayList<>();
        String name;
        BigDecimal price;
    }

    static class Product {
        int id, sold, store;
        String name, pic, pdesrc;
        BigDecimal price;
        transient Shop shop;
    }

    static class CouponSeed {
        String price, limit;
        int days;
    }

    static class Shop {
        int id, cate, owner, sold;
        String name, pic, desc, grade, phone, map_address;
        double lat, lng;
        BigDecimal price;
        List<String> qualification = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<CouponSeed> coupons = new ArrayList<>();
    }

    static class Comment {
        int goodsid, shopid, uid, score, daysAgo;
        String nickname, avatar, content;
        List<String> pics = new ArrayList<>();
        long addtime;
    }

    static class Address {
        int id, uid, status;
        String name, phone, province, city, county, address;
    }

    static class Cart {
        int id, uid, sku, num;
    }

    static class Line {
        int detailid, goodsid, sku, num;
        String name, rule, pic;
        BigDecimal price, lprice;
    }

    static class Back {
        int type, status;
        String reason, remark, dsn, refuse = "";
        List<String> pics = new ArrayList<>();
        long time;
    }

    /** An order: kind "own" (self-run), "man" (full-reduction), "pin" (group-buy) or "shop" (pickup at a shop). */
    static class Order {
        int id, uid, status, shopId, productId, tuanid, quanid;
        String kind, dsn, kdNo = "", kdType = "", pickup = "", payWay = "";
        List<Line> lines = new ArrayList<>();
        BigDecimal yun = ZERO, minus = ZERO, account;
        Address address;
        long addtime, paytime, shipTime, receiveTime;
        boolean discuss, refunded;
        Back back;
    }

    static class Tuan {
        int id, need, joined, hours;
        long deadline;
    }

    static class Kan {
        int id, uid, goodsid, hours;
        BigDecimal total, cut;
        long deadline;
    }

    static class Level {
        int id;
        String name;
        BigDecimal service;
    }

    static class Question {
        int qid;
        String title, answer;
    }

    static class ScoreGoods {
        int goodsid, score, store;
        String name, pic, code, content;
    }

    static class SeedOrder {
        int uid, goodsid, productid, num, status, tuanid;
        String kind;
        BigDecimal minus;
    }

    static class Coupon {
        int id, uid, shopId;
        BigDecimal price, limit;
        long endtime;
        boolean used;
    }

    /** A commission entry: type 4 level-one reward, 5 team reward, 6 agency reward. */
    static class Ledger {
        int uid, from, type, orderId;
        BigDecimal num;
        String desr;
        long time;
    }

    static class Points {
        int uid, num;
        String desc;
        long time;
    }

    static class Withdraw {
        int uid, status;
        BigDecimal account;
        long time;
    }

    static class Exchange {
        int id, uid, goodsid, score, status;
        String name, pic;
        long time;
        Address address;
    }

    static class Msg {
        int uid, daysAgo;
        String type, content;
        long time;
    }

    static class Upload {
        int id;
        String field, name, url;
        byte[] bytes;
    }

    static class Agency {
        int id, uid, level, status;
        BigDecimal fee;
        Map<String, String> form;
    }

    // ---- state ----

    Seed seed;
    final long t0 = now();
    int seq = 1000;
    final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Sku> skus = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Tuan> tuans = new HashMap<>();
    final List<Kan> kans = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Cart> carts = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Set<Integer>> favGoods = new HashMap<>();
    final Map<Integer, Set<Integer>> favShops = new HashMap<>();
    final Map<String, LinkedList<String>> history = new HashMap<>();
    final Map<Integer, Upload> uploads = new HashMap<>();
    final Map<String, Upload> uploadByPath = new HashMap<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Points> points = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Exchange> exchanges = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<Integer, Agency> agencies = new HashMap<>();
    final Map<Integer, Map<String, String>> companyApps = new HashMap<>();
    final List<String[]> feedback = new ArrayList<>();

    // ---- loading ----

    /** Reads the data file: -Dstandin.data, else stubs/server/seed.json, else the class path resource server/seed.json. */
    static Store load() throws IOException {
        String text;
        Path file = Paths.get(System.getProperty("standin.data", "stubs/server/seed.json"));
        if (Files.exists(file)) {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) {
                    throw new IOException("seed.json not found: " + file.toAbsolutePath());
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        JsonElement tree = JsonParser.parseString(text);
        expand(tree);
        Store s = new Store();
        s.seed = new Gson().fromJson(tree, Seed.class);
        s.init();
        return s;
    }

    /** Pictures written "img/x.png" in the data file become http://images.example/static/img/x.png. */
    static void expand(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                if (isImg(v)) {
                    o.add(k, new JsonPrimitive(IMG + v.getAsString()));
                } else {
                    expand(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isImg(a.get(i))) {
                    a.set(i, new JsonPrimitive(IMG + a.get(i).getAsString()));
                } else {
                    expand(a.get(i));
                }
            }
        }
    }

    static boolean isImg(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("img/");
    }

    void init() {
        for (User u : seed.users) {
            u.regtime = t0 - 30 * 86400L;
            users.put(u.uid, u);
        }
        for (Address a : seed.addresses) {
            a.id = id();
            addresses.add(a);
        }
        for (Goods g : seed.goods) {
            goods.put(g.id, g);
            List<List<Integer>> combos = new ArrayList<>();
            combos.add(new ArrayList<>());
            for (Rule r : g.rules) {
                List<List<Integer>> next = new ArrayList<>();
                for (List<Integer> c : combos) {
                    for (RuleSub sub : r.sub) {
                        List<Integer> n = new ArrayList<>(c);
                        n.add(sub.id);
                        next.add(n);
                    }
                }
                combos = next;
            }
            for (int i = 0; i < combos.size(); i++) {
                Sku k = new Sku();
                k.id = g.id * 1000 + i + 1;
                k.g = g;
                k.subs = combos.get(i);
                k.store = g.store;
                k.price = g.l_price;
                StringBuilder name = new StringBuilder();
                for (Rule r : g.rules) {
                    for (RuleSub sub : r.sub) {
                        if (k.subs.contains(sub.id)) {
                            name.append(name.length() > 0 ? " " : "").append(sub.title);
                            k.price = k.price.add(sub.add == null ? ZERO : sub.add);
                        }
                    }
                }
                k.name = name.toString();
                skus.put(k.id, k);
            }
        }
        for (Shop sh : seed.shops) {
            shops.put(sh.id, sh);
            for (Product p : sh.products) {
                p.shop = sh;
                products.put(p.id, p);
            }
        }
        for (User u : users.values()) {
            giveCoupons(u);
        }
        for (Comment c : seed.comments) {
            c.addtime = t0 - c.daysAgo * 86400L;
            comments.add(c);
        }
        for (Tuan t : seed.tuans) {
            t.deadline = t0 + t.hours * 3600L;
            tuans.put(t.id, t);
        }
        for (Kan k : seed.kans) {
            k.id = id();
            k.deadline = t0 + k.hours * 3600L;
            kans.add(k);
        }
        for (Msg m : seed.messages) {
            m.time = t0 - m.daysAgo * 86400L;
            msgs.add(m);
        }
        for (SeedOrder so : seed.orders) {
            User u = users.get(so.uid);
            Order o;
            if ("shop".equals(so.kind)) {
                o = shopOrder(u, products.get(so.productid), so.num);
            } else {
                Goods g = goods.get(so.goodsid);
                o = newOrder(u, so.kind, List.of(line(firstSku(g), so.num)), defaultAddress(u.uid), so.minus);
                o.tuanid = so.tuanid;
            }
            if (so.status >= 1) {
                paid(o, "balance");
            }
            if (so.status >= 2) {
                ship(o);
            }
            if (so.status >= 3) {
                receive(o);
            }
        }
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec) {
        return sec <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    static String date(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000));
    }

    static String money(BigDecimal b) {
        return (b == null ? ZERO : b).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    int id() {
        return ++seq;
    }

    String dsn(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    String code6() {
        return String.format("%06d", random.nextInt(1000000));
    }

    User user(String uid) {
        try {
            return users.get(Integer.parseInt(uid.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User byCode(String code) {
        for (User u : users.values()) {
            if (u.code.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    String levelName(User u) {
        for (Level l : seed.levels) {
            if (l.id == u.level) return l.name;
        }
        return seed.level0;
    }

    /** A new account: balance from the data file, a fresh invite code, and the shops' welcome coupons. */
    User newUser(String mobile, String password, User inviter) {
        User u = new User();
        u.uid = 1;
        for (int k : users.keySet()) {
            u.uid = Math.max(u.uid, k + 1);
        }
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.avatar = IMG + "img/avatar.png";
        do {
            u.code = "WDG" + (100 + random.nextInt(900)) + u.uid;
        } while (byCode(u.code) != null);
        u.money = seed.newUserBalance;
        u.inviter = inviter == null ? 0 : inviter.uid;
        u.regtime = now();
        users.put(u.uid, u);
        giveCoupons(u);
        message(u.uid, "系统通知", "<p>注册成功，新人余额" + money(u.money) + "元已到账。</p>");
        if (inviter != null) {
            message(inviter.uid, "邀请通知", "<p>您邀请的好友" + u.nickname + "已注册。</p>");
        }
        return u;
    }

    void giveCoupons(User u) {
        for (Shop sh : shops.values()) {
            for (CouponSeed cs : sh.coupons) {
                Coupon c = new Coupon();
                c.id = id();
                c.uid = u.uid;
                c.shopId = sh.id;
                c.price = new BigDecimal(cs.price);
                c.limit = new BigDecimal(cs.limit);
                c.endtime = now() + cs.days * 86400L;
                coupons.add(c);
            }
        }
    }

    void message(int uid, String type, String content) {
        Msg m = new Msg();
        m.uid = uid;
        m.type = type;
        m.content = content;
        m.time = now();
        msgs.add(m);
    }

    /** Checks and stores the code sent to a mobile; a code is used once. */
    boolean checkCode(String mobile, String code) {
        String c = codes.get(mobile);
        if (c != null && c.equals(code)) {
            codes.remove(mobile);
            return true;
        }
        return false;
    }

    List<Address> addressesOf(int uid) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) {
            if (a.uid == uid) {
                l.add(a.status == 1 ? 0 : l.size(), a);
            }
        }
        return l;
    }

    Address defaultAddress(int uid) {
        List<Address> l = addressesOf(uid);
        return l.isEmpty() ? null : l.get(0);
    }

    Address address(String aid) {
        for (Address a : addresses) {
            if (String.valueOf(a.id).equals(aid.trim())) return a;
        }
        return null;
    }

    Sku firstSku(Goods g) {
        return skus.get(g.id * 1000 + 1);
    }

    Sku sku(String id) {
        try {
            return skus.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    Line line(Sku k, int num) {
        Line l = new Line();
        l.detailid = id();
        l.goodsid = k.g.id;
        l.sku = k.id;
        l.num = num;
        l.name = k.g.name;
        l.rule = k.name;
        l.pic = k.g.pic;
        l.price = k.g.price;
        l.lprice = k.price;
        return l;
    }

    /** Freight of a parcel: the highest freight among its goods. */
    BigDecimal yun(List<Line> lines) {
        BigDecimal y = ZERO;
        for (Line l : lines) {
            y = y.max(goods.get(l.goodsid).yun);
        }
        return y;
    }

    BigDecimal goodsTotal(List<Line> lines) {
        BigDecimal t = ZERO;
        for (Line l : lines) {
            t = t.add(l.lprice.multiply(BigDecimal.valueOf(l.num)));
        }
        return t;
    }

    /** Null when every line is in stock, else the name of the first goods short of stock. */
    String shortOf(List<Line> lines) {
        for (Line l : lines) {
            if (skus.get(l.sku).store < l.num) return l.name;
        }
        return null;
    }

    /** A goods order: takes the stock, totals price and freight (less any full-reduction). */
    Order newOrder(User u, String kind, List<Line> lines, Address a, BigDecimal minus) {
        Order o = new Order();
        o.id = id();
        o.dsn = dsn(o.id);
        o.uid = u.uid;
        o.kind = kind;
        o.lines = new ArrayList<>(lines);
        o.yun = yun(lines);
        o.minus = minus == null ? ZERO : minus;
        o.account = goodsTotal(lines).add(o.yun).subtract(o.minus).max(ZERO);
        o.address = a;
        o.addtime = now();
        for (Line l : lines) {
            skus.get(l.sku).store -= l.num;
        }
        orders.put(o.id, o);
        return o;
    }

    Order shopOrder(User u, Product p, int num) {
        Order o = new Order();
        o.id = id();
        o.dsn = dsn(o.id);
        o.uid = u.uid;
        o.kind = "shop";
        o.shopId = p.shop.id;
        o.productId = p.id;
        Line l = new Line();
        l.detailid = id();
        l.goodsid = p.id;
        l.num = num;
        l.name = p.name;
        l.rule = p.pdesrc;
        l.pic = p.pic;
        l.price = p.price;
        l.lprice = p.price;
        o.lines.add(l);
        o.account = p.price.multiply(BigDecimal.valueOf(num));
        o.addtime = now();
        p.store -= num;
        orders.put(o.id, o);
        return o;
    }

    Order order(String id) {
        try {
            return orders.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Marks an order paid: shop orders get a pickup code, sales and commissions are counted. */
    void paid(Order o, String way) {
        o.status = 1;
        o.paytime = now();
        o.payWay = way;
        if ("shop".equals(o.kind)) {
            o.pickup = code6();
            Product p = products.get(o.productId);
            p.sold += o.lines.get(0).num;
            shops.get(o.shopId).sold += o.lines.get(0).num;
        } else {
            for (Line l : o.lines) {
                goods.get(l.goodsid).sold += l.num;
            }
        }
        User u = users.get(o.uid);
        BigDecimal[] rates = {seed.rate1, seed.rate2};
        User up = users.get(u.inviter);
        for (int level = 0; level < 2 && up != null; level++) {
            Ledger e = new Ledger();
            e.uid = up.uid;
            e.from = u.uid;
            e.type = 4 + level;
            e.orderId = o.id;
            e.num = o.account.multiply(rates[level]).setScale(2, RoundingMode.HALF_UP);
            e.desr = (level == 0 ? "一级粉丝" : "二级粉丝") + u.nickname + "下单";
            e.time = now();
            ledger.add(e);
            up = users.get(up.inviter);
        }
        message(u.uid, "订单通知", "<p>订单" + o.dsn + "已支付" + money(o.account) + "元。</p>");
    }

    /** The stand-in seller ships: a tracking number is given. */
    void ship(Order o) {
        o.status = 2;
        o.kdNo = "YT" + (9000000000L + o.id);
        o.kdType = "YTO";
        o.shipTime = now();
        message(o.uid, "物流通知", "<p>订单" + o.dsn + "已发货，运单号" + o.kdNo + "。</p>");
    }

    void receive(Order o) {
        o.status = 3;
        o.receiveTime = now();
    }

    /** Cancels an unpaid order and gives the stock back. */
    void cancel(Order o) {
        if ("shop".equals(o.kind)) {
            products.get(o.productId).store += o.lines.get(0).num;
            o.status = -1;
        } else {
            for (Line l : o.lines) {
                skus.get(l.sku).store += l.num;
            }
            o.status = 4;
        }
    }

    /** Pays from the balance; null on success, else the reason. */
    String payBalance(User u, BigDecimal amount) {
        if (u.money.compareTo(amount) < 0) return "余额不足";
        u.money = u.money.subtract(amount);
        return null;
    }

    /** The billing stand-ins take this order string and answer unpaid. */
    String alipayString(String tradeNo, BigDecimal amount, String subject) {
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + money(amount) + "&subject=" + subject + "&timestamp=" + time(now()) + "&sign=" + code6();
    }

    Map<String, Object> wxPay(String tradeNo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "wx0000000000000000");
        m.put("partnerid", "1900000000");
        m.put("prepayid", "wx" + tradeNo);
        m.put("package", "Sign=WXPay");
        m.put("packageX", "Sign=WXPay");
        m.put("noncestr", Long.toHexString(random.nextLong()));
        m.put("timestamp", String.valueOf(now()));
        m.put("sign", code6());
        return m;
    }

    // ---- group-buys ----

    int caNum(Tuan t) {
        int paid = 0;
        for (Order o : orders.values()) {
            if ("pin".equals(o.kind) && o.tuanid == t.id && o.status >= 1 && !o.refunded) {
                paid++;
            }
        }
        return Math.max(0, t.need - t.joined - paid);
    }

    /** 0 grouping, 1 formed, 2 failed (time ran out); a paid order of a failed group is refunded to the balance once. */
    int istuan(Order o) {
        Tuan t = tuans.get(o.tuanid);
        if (t == null) return 1;
        int state = caNum(t) == 0 ? 1 : now() > t.deadline ? 2 : 0;
        if (state == 2 && o.status >= 1 && !o.refunded) {
            o.refunded = true;
            users.get(o.uid).money = users.get(o.uid).money.add(o.account);
            message(o.uid, "拼团通知", "<p>拼团未成功，订单" + o.dsn + "的" + money(o.account) + "元已退回余额。</p>");
        }
        return state;
    }

    // ---- search history ----

    void remember(User u, int type, String keyword) {
        if (u == null || keyword.isEmpty()) return;
        LinkedList<String> h = history.computeIfAbsent(u.uid + ":" + type, k -> new LinkedList<>());
        h.remove(keyword);
        h.addFirst(keyword);
        while (h.size() > 10) {
            h.removeLast();
        }
    }

    Set<Integer> fav(Map<Integer, Set<Integer>> m, User u) {
        return m.computeIfAbsent(u.uid, k -> new HashSet<>());
    }

    /** Distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Uploaded bytes, kept in memory and served back at /oa/public/uploads/... */
    Upload upload(Upload u) {
        u.id = id();
        String path = "/oa/public/uploads/" + u.id + "_" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
        u.url = "http://images.example" + path;
        uploads.put(u.id, u);
        uploadByPath.put(path, u);
        return u;
    }

    /** Comma-joined upload ids (or URLs) to picture URLs. */
    List<String> pics(String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.startsWith("http")) {
                l.add(id);
            } else if (!id.isEmpty()) {
                try {
                    Upload u = uploads.get(Integer.parseInt(id));
                    if (u != null) {
                        l.add(u.url);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return l;
    }
}
