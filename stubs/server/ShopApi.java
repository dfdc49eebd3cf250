// Stand-in backend for the app: physical-shop handlers - shop categories, nearby / category / search lists
// (distance from the sent coordinates), shop page, shop favourites, coupons, shop orders with a pickup code,
// their payment and comments.
package server;

import server.Store.Comment;
import server.Store.Coupon;
import server.Store.Order;
import server.Store.Product;
import server.Store.Shop;
import server.Store.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.*;
import static server.Store.money;
import static server.Store.now;
import static server.Store.time;

class ShopApi {

    static double km(Req r, Shop sh) {
        Map<String, Double> c = r.s.seed.center;
        return Store.km(r.d("lat", c.get("lat")), r.d("lng", c.get("lng")), sh.lat, sh.lng);
    }

    /** The shop's grade: its starting grade weighted with the scores of its comments. */
    static String grade(Req r, Shop sh) {
        double sum = Double.parseDouble(sh.grade) * 10;
        int n = 10;
        for (Comment c : r.s.comments) {
            if (c.shopid == sh.id) {
                sum += c.score;
                n++;
            }
        }
        return BigDecimal.valueOf(sum / n).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    static Map<String, Object> company(Req r, Shop sh) {
        return obj("id", s(sh.id), "companyid", s(sh.id), "name", sh.name, "price", money(sh.price),
                "distance", String.format("%.1f", km(r, sh)), "grade", grade(r, sh), "pic", sh.pic, "sold", s(sh.sold));
    }

    static Map<String, Object> shops(Req r, List<Shop> l, Comparator<Shop> c) {
        l.sort(c);
        List<Object> out = new ArrayList<>();
        for (Shop sh : l) {
            out.add(company(r, sh));
        }
        return paged(out, r);
    }

    /** xu: 1/2 distance near-far / far-near, 3/4 price high-low / low-high, 5/6 grade low-high / high-low. */
    static Comparator<Shop> byXu(Req r, int xu) {
        Comparator<Shop> d = Comparator.comparingDouble(sh -> km(r, sh));
        Comparator<Shop> p = Comparator.comparing(sh -> sh.price);
        Comparator<Shop> g = Comparator.comparing(sh -> Double.parseDouble(grade(r, sh)));
        switch (xu) {
            case 2:
                return d.reversed();
            case 3:
                return p.reversed();
            case 4:
                return p;
            case 5:
                return g;
            case 6:
                return g.reversed();
            default:
                return d;
        }
    }

    static Shop shop(Req r, String id) {
        try {
            return r.s.shops.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<Object> cates(Req r) {
        List<Object> l = new ArrayList<>();
        for (Store.Cate c : r.s.seed.shopCates) {
            l.add(obj("id", s(c.id), "name", c.title, "title", c.title, "pic", c.pic));
        }
        return l;
    }

    static String cateName(Req r, Shop sh) {
        for (Store.Cate c : r.s.seed.shopCates) {
            if (c.id == sh.cate) return c.title;
        }
        return "";
    }

    static void register(Map<String, H> m) {
        m.put("index/company/cate", r -> ok(cates(r)));
        m.put("index/company/index", r -> {
            List<Shop> l = new ArrayList<>(r.s.shops.values());
            l.sort(byXu(r, 1));
            List<Object> company = new ArrayList<>();
            for (Shop sh : l) {
                company.add(company(r, sh));
            }
            return ok(obj("cate", cates(r), "company", company));
        });
        m.put("index/company/getCateCompany", r -> {
            List<Shop> l = new ArrayList<>();
            for (Shop sh : r.s.shops.values()) {
                if (String.valueOf(sh.cate).equals(r.get("categoryid"))) {
                    l.add(sh);
                }
            }
            int price = r.i("price", 0), grade = r.i("grade", 0), type = r.i("type", 1);
            int xu = price == 1 ? 4 : price == 2 ? 3 : grade == 1 ? 5 : grade == 2 ? 6 : type == 2 ? 2 : 1;
            return shops(r, l, byXu(r, xu));
        });
        m.put("index/index/fujin", r -> shops(r, new ArrayList<>(r.s.shops.values()), byXu(r, r.i("xu", 1))));
        m.put("index/company/companys", r -> {
            String kw = r.get("keyword");
            r.s.remember(r.user(), 4, kw);
            List<Shop> l = new ArrayList<>();
            for (Shop sh : r.s.shops.values()) {
                boolean hit = sh.name.contains(kw) || cateName(r, sh).contains(kw);
                for (Product p : sh.products) {
                    hit |= p.name.contains(kw);
                }
                if (hit) {
                    l.add(sh);
                }
            }
            return shops(r, l, byXu(r, r.i("xu", 1)));
        });
        m.put("index/company/companyDetail", r -> {
            Shop sh = shop(r, r.get("companyid"));
            if (sh == null) return fail("店铺不存在");
            User u = r.user();
            Map<String, Object> c = company(r, sh);
            c.put("desc", sh.desc);
            c.put("map_address", sh.map_address);
            c.put("phone", sh.phone);
            c.put("lat", s(sh.lat));
            c.put("lng", s(sh.lng));
            c.put("categoryid", cateName(r, sh));
            c.put("qualification", sh.qualification);
            c.put("sou", u != null && r.s.fav(r.s.favShops, u).contains(sh.id) ? "1" : "0");
            List<Object> products = new ArrayList<>();
            for (Product p : sh.products) {
                products.add(product(p));
            }
            return ok(obj("company", c, "discuss", GoodsApi.comments(r, 0, sh.id, false), "product", products));
        });
        m.put("index/company/goodsDetail", r -> {
            Product p = r.s.products.get(r.i("productid", -1));
            if (p == null) return fail("商品不存在");
            Map<String, Object> pm = product(p);
            pm.put("pdesrc", p.pdesrc);
            pm.put("store", s(p.store));
            pm.put("companyid", s(p.shop.id));
            pm.put("company", p.shop.name);
            pm.put("pictures", List.of(p.pic));
            return ok(pm);
        });
        m.put("index/company/companySou", r -> {
            User u = r.user();
            Shop sh = shop(r, r.get("companyid"));
            if (u == null) return needLogin();
            if (sh == null) return fail("店铺不存在");
            Set<Integer> fav = r.s.fav(r.s.favShops, u);
            if (fav.remove(sh.id)) return ok("已取消收藏", "0");
            fav.add(sh.id);
            return ok("收藏成功", "1");
        });
        m.put("index/company/souList", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Shop sh : r.s.shops.values()) {
                if (r.s.fav(r.s.favShops, u).contains(sh.id)) {
                    l.add(company(r, sh));
                }
            }
            return paged(l, r);
        }));
        orders(m);
        coupons(m);
    }

    static Map<String, Object> product(Product p) {
        return obj("id", s(p.id), "name", p.name, "price", money(p.price), "sold", s(p.sold), "pic", p.pic);
    }

    static void orders(Map<String, H> m) {
        m.put("index/company/order", r -> {
            User u = r.user();
            Product p = r.s.products.get(r.i("productid", -1));
            int num = r.i("num", 1);
            if (u == null) return needLogin();
            if (p == null || num < 1) return fail("商品不存在");
            Order o = r.s.order(r.get("orderid"));
            if (o != null && o.uid == u.uid && "shop".equals(o.kind) && o.status == 0) {
                p.store += o.lines.get(0).num;
                if (p.store < num) {
                    p.store -= o.lines.get(0).num;
                    return fail("库存不足");
                }
                p.store -= num;
                o.lines.get(0).num = num;
                o.account = p.price.multiply(BigDecimal.valueOf(num));
            } else {
                if (p.store < num) return fail("库存不足");
                o = r.s.shopOrder(u, p, num);
            }
            return ok("下单成功", obj("orderid", s(o.id), "dsn", o.dsn, "account", money(o.account), "yu", money(u.money)));
        });
        m.put("index/yu/pay_company", r -> pay(r, "3"));
        m.put("index/alipay/ali_pay_company", r -> pay(r, "1"));
        m.put("index/wxpay/wx_pay_company", r -> pay(r, "2"));
        m.put("index/company/code", r -> {
            Order o = GoodsApi.mine(r);
            if (o == null || !"shop".equals(o.kind)) return fail("订单不存在");
            if (o.status == 0) return fail("订单未支付");
            Store.Line l = o.lines.get(0);
            return ok("获取成功", obj("pic", l.pic, "name", l.name, "price", money(l.price), "num", s(l.num), "account", money(o.account),
                    "code", o.pickup, "dsn", o.dsn, "addtime", time(o.addtime), "paytime", time(o.paytime)));
        });
        // Used by the merchant at the shop, not by the app: taking the pickup code moves the paid order to 待评价.
        m.put("index/company/usecode", r -> {
            for (Order o : r.s.orders.values()) {
                if ("shop".equals(o.kind) && o.status == 1 && o.pickup.equals(r.get("code"))) {
                    o.status = 2;
                    return ok("核销成功", null);
                }
            }
            return fail("取货码无效");
        });
        m.put("index/company/myOrder", auth((r, u) -> {
            int status = r.i("status", 3);
            List<Object> l = new ArrayList<>();
            for (Order o : r.s.orders.values()) {
                if (o.uid == u.uid && "shop".equals(o.kind) && o.status >= 0 && (status == 3 || o.status == status)) {
                    Store.Line line = o.lines.get(0);
                    l.add(0, obj("id", s(o.id), "name", r.s.shops.get(o.shopId).name, "productName", line.name, "pic", line.pic,
                            "price", money(o.account), "num", s(line.num), "status", s(o.status), "discuss", o.discuss ? "1" : "0",
                            "companyid", s(o.shopId), "productid", s(o.productId), "dsn", o.dsn));
                }
            }
            return paged(l, r);
        }));
        m.put("index/company/discuss", r -> {
            Order o = GoodsApi.mine(r);
            User u = r.user();
            if (o == null || !"shop".equals(o.kind)) return fail("订单不存在");
            if (o.status != 1 && o.status != 2 || o.discuss) return fail(o.discuss ? "订单已评价" : "该订单不能评价");
            Comment c = new Comment();
            c.shopid = o.shopId;
            c.uid = u.uid;
            c.nickname = u.nickname;
            c.avatar = u.avatar;
            c.content = r.has("content") ? r.get("content") : "用户未填写评价";
            c.score = Math.max(1, Math.min(5, r.i("score", 5)));
            c.pics = r.s.pics(r.get("pic"));
            c.addtime = now();
            r.s.comments.add(c);
            o.discuss = true;
            o.status = 2;
            return ok("评价成功", null);
        });
    }

    /** type 3 balance, 1 Alipay, 2 WeChat; a coupon (quanid) of this shop is taken off when the order reaches its limit. */
    static Object pay(Req r, String type) {
        User u = r.user();
        if (u == null) return needLogin();
        Order o = GoodsApi.mine(r);
        if (o == null || !"shop".equals(o.kind)) return fail("订单不存在");
        if (o.status != 0) return fail("订单已支付或已关闭");
        BigDecimal amount = o.account;
        Coupon q = null;
        if (r.has("quanid") && !"-1".equals(r.get("quanid"))) {
            for (Coupon c : r.s.coupons) {
                if (String.valueOf(c.id).equals(r.get("quanid"))) {
                    q = c;
                }
            }
            if (q == null || q.uid != u.uid || q.shopId != o.shopId || q.used || q.endtime < now() || amount.compareTo(q.limit) < 0) return fail("优惠券不可用");
            amount = amount.subtract(q.price).max(BigDecimal.ZERO);
        }
        String name = o.lines.get(0).name;
        if ("1".equals(type)) return ok("请在支付宝中完成支付", r.s.alipayString(o.dsn, amount, name));
        if ("2".equals(type)) return ok("请在微信中完成支付", r.s.wxPay(o.dsn));
        String err = r.s.payBalance(u, amount);
        if (err != null) return fail(err);
        if (q != null) {
            q.used = true;
            o.quanid = q.id;
            o.account = amount;
        }
        r.s.paid(o, "balance");
        return ok("支付成功", money(u.money));
    }

    static void coupons(Map<String, H> m) {
        m.put("index/company/quan", auth((r, u) -> {
            BigDecimal account = r.dec("account");
            List<Object> l = new ArrayList<>();
            for (Coupon c : r.s.coupons) {
                if (c.uid == u.uid && String.valueOf(c.shopId).equals(r.get("companyid")) && !c.used && c.endtime > now()
                        && (account == null || account.compareTo(c.limit) >= 0)) {
                    l.add(obj("quan_id", s(c.id), "price", c.price.toPlainString(), "limit", c.limit.toPlainString(),
                            "company", r.s.shops.get(c.shopId).name, "companyid", s(c.shopId), "endtime", s(c.endtime)));
                }
            }
            return ok(page(l, r));
        }));
        m.put("index/company/myquan", auth((r, u) -> {
            int type = r.i("type", 1);
            List<Object> l = new ArrayList<>();
            for (Coupon c : r.s.coupons) {
                int state = c.used ? 2 : c.endtime < now() ? 3 : 1;
                if (c.uid == u.uid && state == type) {
                    l.add(obj("id", s(c.id), "price", c.price.toPlainString(), "limit", c.limit.toPlainString(),
                            "company", r.s.shops.get(c.shopId).name, "companyid", s(c.shopId), "endtime", Store.date(c.endtime)));
                }
            }
            return paged(l, r);
        }));
    }
}
