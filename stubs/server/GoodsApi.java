// Stand-in backend for the app: self-run mall handlers - categories, goods lists and search (with history),
// goods detail, specs, favourites, comments, cart, orders from an item or the cart, payment, cancel, remind to
// ship, receipt, returns, logistics; group-buy (pin) orders and bargains; and the plain offers page standing in
// for the web front-end (offersPage).
package server;

import server.Store.Address;
import server.Store.Back;
import server.Store.Cart;
import server.Store.Cate;
import server.Store.Comment;
import server.Store.Goods;
import server.Store.Kan;
import server.Store.Line;
import server.Store.Order;
import server.Store.Rule;
import server.Store.RuleSub;
import server.Store.Sku;
import server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.*;
import static server.Store.money;
import static server.Store.now;
import static server.Store.time;

class GoodsApi {

    static void register(Map<String, H> m) {
        catalogue(m);
        cart(m);
        orders(m);
        afterSale(m);
        pin(m);
    }

    // ---- catalogue ----

    static Map<String, Object> goods(Goods g) {
        return obj("id", s(g.id), "name", g.name, "price", money(g.price), "l_price", money(g.l_price), "hui", g.hui,
                "sold", s(g.sold), "pic", g.pic, "yun", money(g.yun));
    }

    /** xu: 0 default, 1 sales, 2 newest, 3 price high to low, 4 price low to high. */
    static Map<String, Object> goodsList(Req r, List<Goods> l) {
        int xu = r.i("xu", 0);
        Comparator<Goods> c = xu == 1 ? Comparator.comparingInt((Goods g) -> -g.sold)
                : xu == 2 ? Comparator.comparingInt((Goods g) -> -g.id)
                : xu == 3 ? Comparator.comparing((Goods g) -> g.l_price).reversed()
                : xu == 4 ? Comparator.comparing((Goods g) -> g.l_price) : Comparator.comparingInt((Goods g) -> g.id);
        l.sort(c);
        List<Object> out = new ArrayList<>();
        for (Goods g : l) {
            out.add(goods(g));
        }
        return paged(out, r);
    }

    static List<Goods> find(Req r, java.util.function.Predicate<Goods> p) {
        List<Goods> l = new ArrayList<>();
        for (Goods g : r.s.goods.values()) {
            if (p.test(g)) {
                l.add(g);
            }
        }
        return l;
    }

    static Goods goodsOf(Req r, String id) {
        try {
            return r.s.goods.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> comment(Comment c) {
        return obj("nickname", c.nickname, "avatar", c.avatar, "content", c.content, "addtime", time(c.addtime),
                "pic", c.pics, "score", s(c.score));
    }

    static List<Object> comments(Req r, int goodsid, int shopid, boolean withPics) {
        List<Object> l = new ArrayList<>();
        for (Comment c : r.s.comments) {
            if ((goodsid > 0 && c.goodsid == goodsid || shopid > 0 && c.shopid == shopid) && (!withPics || !c.pics.isEmpty())) {
                l.add(0, comment(c));
            }
        }
        return l;
    }

    static void catalogue(Map<String, H> m) {
        m.put("index/own/banner", r -> ok(r.s.seed.zyBanners));
        m.put("index/own/category", r -> {
            List<Object> l = new ArrayList<>();
            for (Cate c : r.s.seed.categories) {
                l.add(obj("id", s(c.id), "title", c.title, "name", c.title, "pic", c.pic));
            }
            return ok(l);
        });
        m.put("index/own/fenlei", r -> {
            List<Object> l = new ArrayList<>();
            for (Cate c : r.s.seed.categories) {
                List<Object> sub = new ArrayList<>();
                for (Cate sc : c.sub) {
                    sub.add(obj("id", s(sc.id), "title", sc.title, "pic", sc.pic));
                }
                l.add(obj("id", s(c.id), "title", c.title, "pic", c.pic, "sub", sub));
            }
            return ok(l);
        });
        m.put("index/own/hotcate", r -> {
            List<Object> l = new ArrayList<>();
            for (Cate c : r.s.seed.hotcate) {
                l.add(obj("id", s(c.id), "title", c.title));
            }
            return ok(l);
        });
        m.put("index/own/hot", r -> goodsList(r, find(r, g -> g.hot > 0 && (!r.has("cate") || String.valueOf(g.hot).equals(r.get("cate")))
                && g.name.contains(r.get("keyword")))));
        m.put("index/own/subGoods", r -> goodsList(r, find(r, g -> String.valueOf(g.cate).equals(r.get("categoryid")))));
        m.put("index/own/maingoods", r -> {
            Set<Integer> subs = new HashSet<>();
            for (Cate c : r.s.seed.categories) {
                if (String.valueOf(c.id).equals(r.get("id"))) {
                    c.sub.forEach(sc -> subs.add(sc.id));
                }
            }
            return goodsList(r, find(r, g -> subs.contains(g.cate)));
        });
        m.put("index/own/search", r -> {
            String kw = r.get("keyword");
            r.s.remember(r.user(), 3, kw);
            return goodsList(r, find(r, g -> g.name.contains(kw)));
        });
        m.put("index/own/goodsdetail", r -> {
            Goods g = goodsOf(r, r.get("goodsid"));
            if (g == null) return fail("商品不存在");
            User u = r.user();
            Map<String, Object> gm = goods(g);
            gm.put("pictures", g.pictures);
            gm.put("detail", g.detail);
            gm.put("store", s(r.s.firstSku(g).store));
            gm.put("sou", u != null && r.s.fav(r.s.favGoods, u).contains(g.id) ? "1" : "0");
            return ok(obj("mobile", r.s.seed.kf.get("phone"), "goods", gm, "discuss", comments(r, g.id, 0, false)));
        });
        m.put("index/own/discuss", r -> {
            Goods g = goodsOf(r, r.get("productid"));
            return g == null ? fail("商品不存在") : paged(comments(r, g.id, 0, "1".equals(r.get("type"))), r);
        });
        m.put("index/own/productSou", r -> {
            User u = r.user();
            Goods g = goodsOf(r, r.get("productid"));
            if (u == null) return needLogin();
            if (g == null) return fail("商品不存在");
            Set<Integer> fav = r.s.fav(r.s.favGoods, u);
            if (fav.remove(g.id)) return ok("已取消收藏", "0");
            fav.add(g.id);
            return ok("收藏成功", "1");
        });
        m.put("index/own/souList", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Goods g : r.s.goods.values()) {
                if (r.s.fav(r.s.favGoods, u).contains(g.id)) {
                    l.add(obj("productid", s(g.id), "pic", g.pic, "name", g.name, "l_price", money(g.l_price), "price", money(g.price)));
                }
            }
            return paged(l, r);
        }));
        m.put("index/own/goodsrule", r -> {
            Goods g = goodsOf(r, r.get("goodsid"));
            if (g == null) return fail("商品不存在");
            Sku k = r.s.firstSku(g);
            List<Object> rules = new ArrayList<>();
            for (Rule rule : g.rules) {
                List<Object> sub = new ArrayList<>();
                for (RuleSub rs : rule.sub) {
                    sub.add(obj("id", s(rs.id), "title", rs.title, "selected", k.subs.contains(rs.id)));
                }
                rules.add(obj("title", rule.title, "sub", sub));
            }
            return ok(obj("product", obj("id", s(g.id), "name", g.name, "pic", g.pic, "store", s(k.store), "l_price", money(k.price),
                    "price", money(g.price), "rule_name", k.name, "product_rule_id", s(k.id)), "rule", rules));
        });
        m.put("index/own/chooseRule", r -> {
            Goods g = goodsOf(r, r.get("productid"));
            if (g == null) return fail("商品不存在");
            Set<Integer> chosen = new HashSet<>();
            for (String id : r.get("ruleid").split(",")) {
                if (id.trim().matches("\\d+")) {
                    chosen.add(Integer.parseInt(id.trim()));
                }
            }
            for (Sku k : r.s.skus.values()) {
                if (k.g == g && new HashSet<>(k.subs).equals(chosen)) {
                    return ok(obj("store", s(k.store), "l_price", money(k.price), "rule_name", k.name, "product_rule_id", s(k.id),
                            "pic", g.pic, "name", g.name));
                }
            }
            return fail("请选择完整的规格");
        });
        m.put("index/own/history", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (String kw : r.s.history.getOrDefault(u.uid + ":" + r.get("type"), new LinkedList<>())) {
                l.add(obj("keyword", kw, "title", kw));
            }
            return list(l);
        }));
        m.put("index/own/delhistory", auth((r, u) -> {
            r.s.history.remove(u.uid + ":" + r.get("type"));
            return ok("已清空搜索记录", null);
        }));
    }

    // ---- cart ----

    static List<Cart> cartsOf(Req r, User u, String ids) {
        List<Cart> l = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            for (Cart c : r.s.carts) {
                if (c.uid == u.uid && String.valueOf(c.id).equals(id)) {
                    l.add(c);
                }
            }
        }
        return l;
    }

    static List<Line> lines(Req r, List<Cart> cs) {
        List<Line> l = new ArrayList<>();
        for (Cart c : cs) {
            l.add(r.s.line(r.s.skus.get(c.sku), c.num));
        }
        return l;
    }

    static Map<String, Object> line(Line l) {
        return obj("detailid", s(l.detailid), "productid", s(l.goodsid), "product_rule_id", s(l.sku), "name", l.name,
                "product_name", l.name, "pic", l.pic, "rule_name", l.rule, "l_price", money(l.lprice), "price", money(l.price),
                "num", s(l.num));
    }

    static void cart(Map<String, H> m) {
        m.put("index/own/car", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Cart c : r.s.carts) {
                if (c.uid == u.uid) {
                    Sku k = r.s.skus.get(c.sku);
                    l.add(obj("uid", s(u.uid), "carid", s(c.id), "num", s(c.num), "rule_name", k.name, "pic", k.g.pic,
                            "l_price", money(k.price), "price", money(k.g.price), "name", k.g.name, "select", false,
                            "productid", s(k.g.id), "product_rule_id", s(k.id), "store", s(k.store)));
                }
            }
            return l.isEmpty() ? env("201", "购物车还是空的", l) : ok(l);
        }));
        m.put("index/own/addcar", r -> {
            User u = r.user();
            Sku k = r.s.sku(r.get("product_rule_id"));
            int num = r.i("num", 1);
            if (u == null) return needLogin();
            if (k == null || num < 1) return fail("请选择规格");
            Cart c = null;
            for (Cart x : r.s.carts) {
                if (x.uid == u.uid && x.sku == k.id) {
                    c = x;
                }
            }
            if ((c == null ? 0 : c.num) + num > k.store) return fail("库存不足");
            if (c == null) {
                c = new Cart();
                c.id = r.s.id();
                c.uid = u.uid;
                c.sku = k.id;
                r.s.carts.add(c);
            }
            c.num += num;
            return ok("加入购物车成功", s(c.id));
        });
        m.put("index/own/addnum", auth((r, u) -> {
            List<Cart> cs = cartsOf(r, u, r.get("cardid"));
            int num = r.i("num", 0);
            if (cs.isEmpty()) return fail("购物车商品不存在");
            if (num < 1) return fail("数量不能少于1");
            if (num > r.s.skus.get(cs.get(0).sku).store) return fail("库存不足");
            cs.get(0).num = num;
            return ok("修改成功", s(num));
        }));
        m.put("index/own/delcar", auth((r, u) -> {
            List<Cart> cs = cartsOf(r, u, r.get("cardid"));
            if (cs.isEmpty()) return fail("请选择要删除的商品");
            r.s.carts.removeAll(cs);
            return ok("删除成功", null);
        }));
    }

    // ---- orders ----

    static Address orderAddress(Req r, User u) {
        Address a = r.s.address(r.get("addressid"));
        return a != null && a.uid == u.uid ? a : null;
    }

    static Map<String, Object> created(Req r, User u, Order o) {
        return ok("下单成功", obj("orderid", s(o.id), "dsn", o.dsn, "account", money(o.account), "yu", money(u.money)));
    }

    static void orders(Map<String, H> m) {
        m.put("index/own/sureOrder", r -> {
            User u = r.user();
            Sku k = r.s.sku(r.get("product_rule_id"));
            int num = r.i("num", 1);
            if (u == null) return needLogin();
            if (k == null || num < 1) return fail("商品规格不存在");
            List<Line> lines = List.of(r.s.line(k, num));
            BigDecimal yun = r.s.yun(lines);
            Map<String, Object> g = line(lines.get(0));
            g.put("yun", money(yun));
            g.put("total", money(r.s.goodsTotal(lines).add(yun)));
            g.put("store", s(k.store));
            return ok(obj("address", UserApi.address(r.s.defaultAddress(u.uid)), "goods", g));
        });
        m.put("index/own/orderAdd", r -> {
            User u = r.user();
            Sku k = r.s.sku(r.get("product_rule_id"));
            int num = r.i("num", 1);
            if (u == null) return needLogin();
            Address a = orderAddress(r, u);
            if (a == null) return fail("请选择收货地址");
            if (k == null || num < 1) return fail("商品规格不存在");
            List<Line> lines = List.of(r.s.line(k, num));
            if (r.s.shortOf(lines) != null) return fail("库存不足");
            return created(r, u, r.s.newOrder(u, "own", lines, a, null));
        });
        m.put("index/own/carsureorder", auth((r, u) -> {
            List<Line> lines = lines(r, cartsOf(r, u, r.get("cardid")));
            if (lines.isEmpty()) return fail("请选择商品");
            List<Object> goods = new ArrayList<>();
            for (Line l : lines) {
                goods.add(line(l));
            }
            BigDecimal yun = r.s.yun(lines);
            return ok(obj("address", UserApi.address(r.s.defaultAddress(u.uid)), "goods", goods, "yun", money(yun),
                    "total", money(r.s.goodsTotal(lines).add(yun))));
        }));
        m.put("index/own/carorderadd", auth((r, u) -> {
            Address a = orderAddress(r, u);
            if (a == null) return fail("请选择收货地址");
            List<Cart> cs = cartsOf(r, u, r.get("cardid"));
            List<Line> lines = lines(r, cs);
            if (lines.isEmpty()) return fail("请选择商品");
            String shortOf = r.s.shortOf(lines);
            if (shortOf != null) return fail(shortOf + "库存不足");
            r.s.carts.removeAll(cs);
            return created(r, u, r.s.newOrder(u, "own", lines, a, null));
        }));
        m.put("index/yu/pay_own", r -> pay(r, "3", "own", "man"));
        m.put("index/alipay/ali_pay_own", r -> pay(r, "1", "own", "man"));
        m.put("index/wxpay/wx_pay_own", r -> pay(r, "2", "own", "man"));
        m.put("index/tuan/pay", r -> pay(r, r.get("type"), "pin", "man", "own"));
        m.put("index/own/myOrder", auth((r, u) -> {
            String kind = "3".equals(r.get("style")) ? "man" : "own";
            int type = r.i("type", 0);
            List<Object> l = new ArrayList<>();
            for (Order o : r.s.orders.values()) {
                if (o.uid == u.uid && kind.equals(o.kind) && (type == 0 || type == 1 && o.status == 0 || type == 2 && o.status == 1
                        || type == 3 && o.status == 2 || type == 4 && o.status == 3 && !o.discuss || type == 5 && o.status >= 5)) {
                    l.add(0, zyOrder(o));
                }
            }
            return paged(l, r);
        }));
        m.put("index/own/orderDetail", r -> {
            Order o = mine(r);
            if (o == null) return fail("订单不存在");
            Map<String, Object> om = zyOrder(o);
            om.put("status", statu(o));
            om.put("o_status", s(o.status));
            om.put("paytime", time(o.paytime));
            om.remove("detail");
            List<Object> detail = new ArrayList<>();
            for (Line l : o.lines) {
                detail.add(line(l));
            }
            return ok(obj("order", om, "address", UserApi.address(o.address), "mobile", r.s.seed.kf.get("phone"),
                    "yun", money(o.yun), "detail", detail));
        });
        m.put("index/own/quxiao", r -> {
            Order o = mine(r);
            if (o == null) return fail("订单不存在");
            if (o.status != 0) return fail("只能取消待付款的订单");
            r.s.cancel(o);
            return ok("订单已取消", null);
        });
        m.put("index/own/tixing", r -> {
            Order o = mine(r);
            if (o == null) return fail("订单不存在");
            if (o.status != 1) return fail(o.status == 0 ? "订单未支付" : "订单已发货");
            if ("shop".equals(o.kind)) return ok("已提醒商家", null);
            if ("pin".equals(o.kind) && r.s.istuan(o) != 1) return fail("拼团未成功，暂不能发货");
            r.s.ship(o);
            return ok("已提醒卖家发货，卖家已发货", obj("kd_no", o.kdNo, "kd_type", o.kdType));
        });
        m.put("index/own/receive", r -> {
            Order o = r.s.order(r.get("orderid"));
            if (o == null || "shop".equals(o.kind)) return fail("订单不存在");
            if (o.status != 2) return fail("订单不是待收货状态");
            r.s.receive(o);
            return ok("确认收货成功", null);
        });
        m.put("index/own/sendDiscuss", r -> {
            Order o = mine(r);
            if (o == null || "shop".equals(o.kind)) return fail("订单不存在");
            if (o.status != 3 || o.discuss) return fail(o.discuss ? "订单已评价" : "确认收货后才能评价");
            User u = r.user();
            Line line = o.lines.get(0);
            for (Line l : o.lines) {
                if (r.get("productid").equals(String.valueOf(l.goodsid)) || r.get("productid").equals(String.valueOf(l.detailid))) {
                    line = l;
                }
            }
            Comment c = new Comment();
            c.goodsid = line.goodsid;
            c.uid = u.uid;
            c.nickname = u.nickname;
            c.avatar = u.avatar;
            c.content = r.has("content") ? r.get("content") : "用户未填写评价";
            c.score = r.i("score", 5);
            c.pics = r.s.pics(r.get("pic"));
            c.addtime = now();
            r.s.comments.add(c);
            o.discuss = true;
            if ("pin".equals(o.kind)) {
                o.status = 4;
            }
            return ok("评价成功", null);
        });
    }

    static Order mine(Req r) {
        User u = r.user();
        Order o = r.s.order(r.get("orderid"));
        return u == null || o == null || o.uid != u.uid || o.status == -1 ? null : o;
    }

    /** type 3 balance, 1 Alipay, 2 WeChat. Only the balance moves the order on; the others answer what the billing stand-ins take. */
    static Object pay(Req r, String type, String... kinds) {
        User u = r.user();
        if (u == null) return needLogin();
        Order o = mine(r);
        if (o == null || !List.of(kinds).contains(o.kind)) return fail("订单不存在");
        if (o.status != 0) return fail("订单已支付或已关闭");
        if ("pin".equals(o.kind) && r.s.istuan(o) == 2) return fail("拼团已结束");
        switch (type) {
            case "1":
                return ok("请在支付宝中完成支付", r.s.alipayString(o.dsn, o.account, o.lines.get(0).name));
            case "2":
                return ok("请在微信中完成支付", r.s.wxPay(o.dsn));
            case "3": {
                String err = r.s.payBalance(u, o.account);
                if (err != null) return fail(err);
                r.s.paid(o, "balance");
                return ok("支付成功", money(u.money));
            }
            default:
                return fail("请选择支付方式");
        }
    }

    static String statu(Order o) {
        switch (o.status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return o.discuss ? "已评价" : "待评价";
            case 4:
                return "pin".equals(o.kind) ? "已完成" : "已取消";
            default:
                return o.back == null || o.back.status == 0 ? "退款中" : o.back.status == 1 ? "退款成功" : "退款失败";
        }
    }

    static Map<String, Object> zyOrder(Order o) {
        List<Object> detail = new ArrayList<>();
        int total = 0;
        for (Line l : o.lines) {
            detail.add(line(l));
            total += l.num;
        }
        Map<String, Object> m = obj("orderid", s(o.id), "dsn", o.dsn, "statu", statu(o), "status", s(o.status),
                "account", money(o.account), "total_num", s(total), "discuss", o.discuss ? "1" : "0", "kd_no", o.kdNo,
                "kd_type", o.kdType, "yun", money(o.yun), "addtime", time(o.addtime), "detail", detail);
        if (o.back != null) {
            m.put("back", obj("b_type", s(o.back.type), "b_status", s(o.back.status)));
        }
        return m;
    }

    // ---- returns and logistics ----

    static void afterSale(Map<String, H> m) {
        m.put("index/own/aplyback", r -> {
            Order o = r.s.order(r.get("orderid"));
            boolean shop = "2".equals(r.get("type"));
            if (o == null || shop != "shop".equals(o.kind)) return fail("订单不存在");
            Line f = o.lines.get(0);
            if (shop) {
                return ok(obj("account", money(o.account), "addtime", s(o.addtime), "dsn", o.dsn, "paytime", s(o.paytime),
                        "detail", obj("pic", f.pic, "name", f.name, "pdesrc", f.rule, "price", money(f.price), "num", s(f.num), "addtime", s(o.paytime))));
            }
            List<Object> detail = new ArrayList<>();
            for (Line l : o.lines) {
                detail.add(line(l));
            }
            return ok(obj("account", money(o.account), "addtime", s(o.addtime), "dsn", o.dsn, "paytime", s(o.paytime), "detail", detail));
        });
        m.put("index/own/back", r -> {
            Order o = mine(r);
            if (o == null) return fail("订单不存在");
            boolean shop = "shop".equals(o.kind);
            if (o.status < 1 || o.status > (shop ? 1 : 3) || o.back != null) return fail(o.back != null ? "已申请过退款" : "该订单不能申请退款");
            if (!r.has("reason")) return fail("请填写退款原因");
            if (!r.has("remark")) return fail("请填写退款说明");
            Back b = new Back();
            b.type = "2".equals(r.get("type")) ? 2 : 1;
            b.reason = r.get("reason");
            b.remark = r.get("remark");
            b.pics = r.s.pics(r.get("pic"));
            b.dsn = "TK" + o.dsn;
            b.time = now();
            o.back = b;
            o.status = 5;
            r.s.message(o.uid, "售后通知", "<p>订单" + o.dsn + "的退款申请已提交，等待审核。</p>");
            return ok("申请已提交，等待审核", null);
        });
        m.put("index/own/backdetail", r -> {
            Order o = mine(r);
            if (o == null || o.back == null) return fail("退款记录不存在");
            boolean shop = "shop".equals(o.kind);
            List<Object> detail = new ArrayList<>();
            for (Line l : o.lines) {
                Map<String, Object> lm = line(l);
                lm.put("account", money(l.lprice.multiply(BigDecimal.valueOf(l.num))));
                detail.add(lm);
            }
            Back b = o.back;
            return ok(obj("mobile", shop ? r.s.shops.get(o.shopId).phone : r.s.seed.kf.get("phone"), "zi", shop ? "0" : "1",
                    "order", obj("type", s(b.type), "status", s(b.status), "dsn", o.dsn, "addtime", time(b.time), "account", money(o.account),
                            "reason", b.reason, "remark", b.remark, "pic", b.pics, "yun", money(o.yun), "back_dsn", b.dsn, "refuse", b.refuse),
                    "detail", detail));
        });
        m.put("index/own/getOrderTraces", r -> {
            for (Order o : r.s.orders.values()) {
                if (!o.kdNo.isEmpty() && o.kdNo.equals(r.get("code")) && o.kdType.equals(r.get("type"))) {
                    List<Object> l = new ArrayList<>();
                    String to = o.address == null ? "" : o.address.city;
                    if (o.receiveTime > 0) {
                        l.add(obj("AcceptTime", time(o.receiveTime), "AcceptStation", "【" + to + "】快件已签收，签收人：本人"));
                    }
                    if (now() - o.shipTime >= 3600 || o.receiveTime > 0) {
                        l.add(obj("AcceptTime", time(o.shipTime + 3600), "AcceptStation", "【转运中心】快件已发往" + to));
                    }
                    l.add(obj("AcceptTime", time(o.shipTime), "AcceptStation", "【杭州】卖家已发货，快递已揽收"));
                    return ok("查询成功", obj("ShipperCode", o.kdType, "LogisticCode", o.kdNo, "State", o.receiveTime > 0 ? "3" : "2", "list", l));
                }
            }
            return fail("暂无物流信息");
        });
    }

    // ---- group-buys and bargains ----

    static Map<String, Object> pinDetail(Line l, Order o) {
        return obj("status", s(o.status), "productid", s(l.goodsid), "pic", l.pic, "name", l.name, "product_name", l.name,
                "rule_name", l.rule, "l_price", money(l.lprice), "price", money(l.price), "num", s(l.num));
    }

    static void pin(Map<String, H> m) {
        m.put("index/kan/mytuan", auth((r, u) -> {
            int type = r.i("type", 5);
            List<Object> l = new ArrayList<>();
            for (Order o : r.s.orders.values()) {
                if (o.uid != u.uid || !"pin".equals(o.kind) || o.status < 0) continue;
                int ist = r.s.istuan(o);
                if (type == 5 || type == 1 && o.status == 0 || o.status > 0 && (type == 2 && ist == 0 || type == 3 && ist == 1 || type == 4 && ist == 2)) {
                    Store.Tuan t = r.s.tuans.get(o.tuanid);
                    l.add(0, obj("orderid", s(o.id), "dsn", o.dsn, "status", s(o.status), "istuan", s(ist), "ca_num", s(r.s.caNum(t)),
                            "ca_time", s(Math.max(0, t.deadline - now())), "tuanid", s(o.tuanid), "total_num", s(o.lines.get(0).num),
                            "account", money(o.account), "detail", List.of(pinDetail(o.lines.get(0), o))));
                }
            }
            return paged(l, r);
        }));
        m.put("index/tuan/delorder", r -> {
            Order o = mine(r);
            if (o == null || !"pin".equals(o.kind)) return fail("订单不存在");
            if (o.status != 0) return fail("已支付的拼团订单不能取消");
            r.s.cancel(o);
            o.status = -1;
            return ok("订单已取消", null);
        });
        m.put("index/tuan/orderdetail", r -> {
            Order o = mine(r);
            if (o == null || !"pin".equals(o.kind)) return fail("订单不存在");
            int ist = r.s.istuan(o);
            return ok(obj("order", obj("orderid", s(o.id), "o_status", s(o.status), "status", o.status == 0 ? "0" : "1", "istuan", s(ist),
                            "ca_num", s(r.s.caNum(r.s.tuans.get(o.tuanid))), "account", money(o.account), "yun", money(o.yun), "dsn", o.dsn,
                            "addtime", time(o.addtime), "paytime", time(o.paytime), "tuanid", s(o.tuanid), "kd_no", o.kdNo, "kd_type", o.kdType),
                    "detail", pinDetail(o.lines.get(0), o), "address", UserApi.address(o.address), "mobile", r.s.seed.kf.get("phone")));
        });
        // Placed by the special-offer web pages, not by the app: "man" takes minus off; "pin" joins group
        // tuanid, or opens one of need members that ends after the given seconds.
        m.put("index/tuan/addorder", auth((r, u) -> {
            Goods g = goodsOf(r, r.get("goodsid"));
            Address a = r.s.defaultAddress(u.uid);
            if (g == null) return fail("商品不存在");
            if (a == null) return fail("请选择收货地址");
            boolean man = "man".equals(r.get("kind"));
            Store.Tuan t = r.s.tuans.get(r.i("tuanid", -1));
            if (!man && t == null) {
                t = new Store.Tuan();
                t.id = r.s.id();
                t.need = r.i("need", 2);
                t.deadline = now() + r.i("seconds", 86400);
                r.s.tuans.put(t.id, t);
            }
            Order o = r.s.newOrder(u, man ? "man" : "pin", List.of(r.s.line(r.s.firstSku(g), r.i("num", 1))), a,
                    man && r.has("minus") ? new BigDecimal(r.get("minus")) : null);
            o.tuanid = man ? 0 : t.id;
            return ok("下单成功", obj("orderid", s(o.id), "dsn", o.dsn, "tuanid", s(o.tuanid), "account", money(o.account)));
        }));
        m.put("index/kan/mykan", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Kan k : r.s.kans) {
                if (k.uid == u.uid) {
                    Goods g = r.s.goods.get(k.goodsid);
                    BigDecimal left = k.total.subtract(k.cut).max(BigDecimal.ZERO);
                    int sta = left.signum() == 0 ? 2 : now() > k.deadline ? 3 : 1;
                    l.add(obj("orderid", s(k.id), "sta", s(sta), "ca_money", money(left), "ca", s(Math.max(0, k.deadline - now())),
                            "status", sta == 2 ? "砍价成功" : sta == 3 ? "砍价失败" : "砍价中", "detail", obj("pic", g.pic, "name", g.name, "goodsid", s(g.id))));
                }
            }
            return paged(l, r);
        }));
    }

    /**
     * /oa/public/dist/index.html: a stand-in for the app's web front-end, whose #/group, #/bargain and #/full
     * pages the special-offer tabs show. A plain page listing the seed's group-buy, bargain and full-reduction
     * offers, each with buttons that place an order through index/tuan/addorder and hand it to the app's bridge,
     * android.pay(orderno, description, money, title), or call android.share(title). A bargain is bought as a
     * reduction by what was cut.
     */
    static String offersPage(Store s) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><!-- Stand-in for the app's web front-end (server.GoodsApi.offersPage) -->"
                + "<html><head><meta charset=\"utf-8\"><title>特惠区</title><script>function buy(q, name) {"
                + "var x = new XMLHttpRequest(); x.open('POST', '/oa/public/index.php/index/tuan/addorder', false);"
                + "x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.send('uid=' + android.getUserId() + '&' + q);"
                + "var d = JSON.parse(x.responseText); if (d.code != '200') alert(d.ms);"
                + " else android.pay(d.data.orderid, name, Math.round(d.data.account), document.title);}</script></head><body><div id=\"group\">");
        for (Store.SeedOrder o : s.seed.orders) {
            if ("pin".equals(o.kind)) offer(b, s.goods.get(o.goodsid), s.tuans.get(o.tuanid).need + "人团", "goodsid=" + o.goodsid + "&tuanid=" + o.tuanid);
        }
        b.append("</div><div id=\"bargain\">");
        for (Kan k : s.seed.kans) {
            offer(b, s.goods.get(k.goodsid), "已砍 ¥" + money(k.cut), "kind=man&goodsid=" + k.goodsid + "&minus=" + money(k.cut));
        }
        b.append("</div><div id=\"full\">");
        for (Store.SeedOrder o : s.seed.orders) {
            if ("man".equals(o.kind)) offer(b, s.goods.get(o.goodsid), "立减 ¥" + money(o.minus), "kind=man&goodsid=" + o.goodsid + "&minus=" + money(o.minus));
        }
        return b.append("</div><script>for (var d of document.querySelectorAll('div')) d.hidden = location.hash.indexOf('#/' + d.id) != 0;"
                + "</script></body></html>").toString();
    }

    static void offer(StringBuilder b, Goods g, String note, String q) {
        b.append("<p>").append(g.name).append(" ¥").append(money(g.l_price)).append(' ').append(note)
                .append(" <button onclick=\"buy('").append(q).append("', '").append(g.name).append("')\">购买</button>")
                .append(" <button onclick=\"android.share('").append(g.name).append("')\">分享</button></p>");
    }
}
