// Stand-in backend for the app: account handlers - codes, register, log in, profile, addresses, uploads,
// balance and earnings, withdrawals, points (sign-in, exchanges), invites and fans, membership levels,
// regional-agent and merchant settle-in applications.
package server;

import server.Store.Address;
import server.Store.Agency;
import server.Store.Exchange;
import server.Store.Ledger;
import server.Store.Level;
import server.Store.Order;
import server.Store.Points;
import server.Store.ScoreGoods;
import server.Store.Upload;
import server.Store.User;
import server.Store.Withdraw;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.*;
import static server.Store.money;
import static server.Store.now;
import static server.Store.time;

/**
 * Fills a map from request paths to handler lambdas; register calls the address, balance, points
 * and application groups at its end, so every route is installed in one pass. Handlers read form
 * fields from the request, and many are wrapped in auth, which passes the logged-in user. They
 * then change the in-memory store reached through r.s: users, codes, ledger entries, addresses,
 * withdrawals, points records, exchanges and applications. Each handler answers with ok or fail.
 * Fan lists and commission totals come from full scans of the users and ledger on every call, with
 * nothing cached between requests.
 */
class UserApi {

    static void register(Map<String, H> m) {
        m.put("index/login/sendCode", UserApi::sendCode);
        m.put("index/login/sendcode", auth((r, u) -> {
            String code = r.s.code6();
            r.s.codes.put(u.mobile, code);
            return ok("验证码已发送至" + u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) + ": " + code, code);
        }));
        m.put("index/login/register", r -> {
            String mobile = r.get("mobile");
            if (r.s.byMobile(mobile) != null) return fail("该手机号已注册");
            return newAccount(r, mobile, r.get("password"), r.get("password"), r.get("invicode"));
        });
        m.put("index/login/faceRegister", r -> {
            User inviter = r.user();
            if (inviter == null) return needLogin();
            if (r.s.byMobile(r.get("mobile")) != null) return fail("该手机号已注册");
            return newAccount(r, r.get("mobile"), r.get("pass"), r.get("repass"), inviter.code);
        });
        m.put("index/login/login", r -> {
            User u = r.s.byMobile(r.get("username"));
            if (u == null || !u.password.equals(r.get("password"))) return fail("账号或密码错误");
            return ok("登录成功", info(r, u));
        });
        m.put("index/login/forgetpass", r -> {
            User u = r.s.byMobile(r.get("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!r.has("pass") || !r.get("pass").equals(r.get("repass"))) return fail("两次密码不一致");
            if (!r.s.checkCode(u.mobile, r.get("code"))) return fail("验证码不正确");
            u.password = r.get("pass");
            return ok("密码已重置", null);
        });
        m.put("index/login/editphone", auth((r, u) -> {
            String mobile = r.get("mobile"), code = r.get("code");
            if (!mobile.matches("1\\d{10}") && code.matches("1\\d{10}")) {
                mobile = code;
                code = r.get("mobile");
            }
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
            User other = r.s.byMobile(mobile);
            if (other != null && other != u) return fail("该手机号已被使用");
            if (!r.s.checkCode(mobile, code) && !r.s.checkCode(u.mobile, code)) return fail("验证码不正确");
            u.mobile = mobile;
            return ok("手机号已修改", null);
        }));
        m.put("index/login/center", auth((r, u) -> ok(info(r, u))));
        m.put("index/login/message", auth((r, u) -> ok(info(r, u))));
        m.put("index/login/avatar", auth((r, u) -> {
            if (r.has("avatar")) u.avatar = r.s.pics(r.get("avatar")).stream().findFirst().orElse(r.get("avatar"));
            if (r.has("nickname")) u.nickname = r.get("nickname");
            if (r.has("sex")) u.sex = r.get("sex");
            if (r.has("province")) u.province = r.get("province");
            if (r.has("city")) u.city = r.get("city");
            if (r.has("county")) u.county = r.get("county");
            return ok("修改成功", info(r, u));
        }));
        m.put("index/login/feedback", auth((r, u) -> {
            if (!r.has("content")) return fail("请输入反馈内容");
            r.s.feedback.add(new String[]{r.get("uid"), r.get("content"), time(now())});
            return ok("感谢您的反馈", null);
        }));
        H bind = auth((r, u) -> {
            if (!r.has("name") || !r.has("alicode")) return fail("信息不能为空");
            if (!r.s.checkCode(u.mobile, r.get("code"))) return fail("验证码不正确");
            u.alipay = r.get("alicode");
            u.alipayName = r.get("name");
            return ok("绑定成功", u.alipay);
        });
        m.put("index/login/bind", bind);
        m.put("index/score/bind", bind);
        H invite = auth((r, u) -> ok(obj("code", u.code, "url", inviteUrl(u))));
        m.put("index/login/inivCode", invite);
        m.put("index/score/share", invite);
        m.put("index/score/invite", auth((r, u) -> {
            List<User> fans = fans(r, u, 1);
            List<Object> l = new ArrayList<>();
            for (User f : fans) {
                int count = 0;
                for (Order o : r.s.orders.values()) {
                    if (o.uid == f.uid && o.paytime > 0) count++;
                }
                l.add(obj("nickname", f.nickname, "avatar", f.avatar, "count", s(count), "money", money(earned(r, u, f.uid, 0))));
            }
            return ok(obj("num", s(fans.size()), "money", money(earned(r, u, -1, 4)), "list", page(l, r)));
        }));
        m.put("index/wechat/login", r -> {
            String openid = r.has("openid") ? r.get("openid") : r.get("code");
            for (User u : r.s.users.values()) {
                if (!openid.isEmpty() && openid.equals(u.openid)) return ok("登录成功", info(r, u));
            }
            return fail("请先绑定手机号");
        });
        m.put("index/wechat/bind", r -> {
            String openid = r.has("openid") ? r.get("openid") : r.get("unionid");
            if (openid.isEmpty()) return fail("缺少微信授权信息");
            if (!r.s.checkCode(r.get("mobile"), r.get("code"))) return fail("验证码不正确");
            User u = r.s.byMobile(r.get("mobile"));
            if (u == null) {
                u = r.s.newUser(r.get("mobile"), r.has("password") ? r.get("password") : r.s.code6(), r.s.byCode(r.get("invicode")));
            }
            u.openid = openid;
            return ok("绑定成功", info(r, u));
        });
        H upload = r -> {
            if (r.files.isEmpty() && !r.has("pic")) return fail("请选择图片");
            Upload u = r.files.isEmpty() ? base64Upload(r.get("pic")) : r.files.get(0);
            r.s.upload(u);
            return ok("上传成功", obj("id", s(u.id), "url", u.url, "pic", u.url, "avatar", u.url));
        };
        m.put("index/index/upload", upload);
        m.put("index/company/pic", upload);

        addresses(m);
        moneyRoutes(m);
        points(m);
        applications(m);
    }

    /** A picture sent as a Base64 form field. */
    static Upload base64Upload(String pic) {
        Upload u = new Upload();
        u.field = "pic";
        u.name = "pic.jpg";
        u.bytes = java.util.Base64.getMimeDecoder().decode(pic);
        return u;
    }

    static Object sendCode(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
        String code = r.s.code6();
        r.s.codes.put(mobile, code);
        return ok("验证码已发送: " + code, code);
    }

    static Object newAccount(Req r, String mobile, String pass, String repass, String invicode) {
        if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
        if (pass.isEmpty() || !pass.equals(repass)) return fail(pass.isEmpty() ? "请输入密码" : "密码输入不一致");
        User inviter = null;
        if (!invicode.isEmpty()) {
            inviter = r.s.byCode(invicode);
            if (inviter == null) return fail("邀请码不存在");
        }
        if (!r.s.checkCode(mobile, r.get("code"))) return fail("验证码不正确");
        User u = r.s.newUser(mobile, pass, inviter);
        u.province = r.get("province");
        u.city = r.get("city");
        u.county = r.get("county");
        return ok("注册成功", info(r, u));
    }

    static String inviteUrl(User u) {
        return "http://api.example/oa/public/dist/index.html#/login?code=" + u.code + "&type=0";
    }

    static Map<String, Object> info(Req r, User u) {
        return obj("uid", s(u.uid), "phone", u.mobile, "nickname", u.nickname, "avatar", u.avatar, "code", u.code,
                "levles", r.s.levelName(u), "level", s(u.level), "money", money(u.money), "score", s(u.score),
                "sex", u.sex, "province", u.province, "city", u.city, "county", u.county, "alipay", u.alipay);
    }

    /** Fans of u: level 1 (invited by u) or level 2 (invited by u's fans). */
    static List<User> fans(Req r, User u, int level) {
        List<User> l = new ArrayList<>();
        for (User f : r.s.users.values()) {
            User up = r.s.users.get(f.inviter);
            if (level == 1 ? f.inviter == u.uid : up != null && up.inviter == u.uid) {
                l.add(f);
            }
        }
        return l;
    }

    /** Commissions of u, from one fan (from > 0) and/or of one type (type > 0). */
    static BigDecimal earned(Req r, User u, int from, int type) {
        BigDecimal t = BigDecimal.ZERO;
        for (Ledger e : r.s.ledger) {
            if (e.uid == u.uid && (from <= 0 || e.from == from) && (type <= 0 || e.type == type)) {
                t = t.add(e.num);
            }
        }
        return t;
    }

    // ---- addresses ----

    static Map<String, Object> address(Address a) {
        return a == null ? null : obj("id", s(a.id), "uid", s(a.uid), "name", a.name, "phone", a.phone, "province", a.province,
                "city", a.city, "county", a.county, "address", a.address, "status", s(a.status));
    }

    static void addresses(Map<String, H> m) {
        m.put("index/own/address", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Address a : r.s.addressesOf(u.uid)) {
                l.add(address(a));
            }
            return list(l);
        }));
        m.put("index/own/addaddress", auth((r, u) -> {
            Address a = new Address();
            a.id = r.s.id();
            a.uid = u.uid;
            String err = fill(r, a);
            if (err != null) return fail(err);
            r.s.addresses.add(a);
            if ("1".equals(r.get("status")) || r.s.addressesOf(u.uid).size() == 1) {
                makeDefault(r, a);
            }
            return ok("添加成功", s(a.id));
        }));
        m.put("index/own/editAddress", r -> {
            Address a = r.s.address(r.get("aid"));
            if (a == null) return fail("地址不存在");
            String err = fill(r, new Address());
            if (err != null) return fail(err);
            fill(r, a);
            if ("1".equals(r.get("status"))) {
                makeDefault(r, a);
            }
            return ok("修改成功", s(a.id));
        });
        m.put("index/own/addressStatus", r -> {
            Address a = r.s.address(r.get("aid"));
            if (a == null) return fail("地址不存在");
            makeDefault(r, a);
            return ok("已设为默认地址", null);
        });
        m.put("index/own/delAddress", r -> {
            Address a = r.s.address(r.get("aid"));
            if (a == null) return fail("地址不存在");
            r.s.addresses.remove(a);
            Address first = r.s.defaultAddress(a.uid);
            if (a.status == 1 && first != null) {
                makeDefault(r, first);
            }
            return ok("删除成功", null);
        });
    }

    static String fill(Req r, Address a) {
        if (!r.has("name") || !r.has("phone") || !r.has("address")) return "请填写完整的收货信息";
        a.name = r.get("name");
        a.phone = r.get("phone");
        a.province = r.get("province");
        a.city = r.get("city");
        a.county = r.get("county");
        a.address = r.get("address");
        return null;
    }

    static void makeDefault(Req r, Address a) {
        for (Address o : r.s.addresses) {
            if (o.uid == a.uid) {
                o.status = o == a ? 1 : 0;
            }
        }
    }

    // ---- balance, earnings, withdrawals ----

    static void moneyRoutes(Map<String, H> m) {
        m.put("index/score/mybag", auth((r, u) -> {
            BigDecimal pending = BigDecimal.ZERO;
            for (Ledger e : r.s.ledger) {
                Order o = r.s.orders.get(e.orderId);
                if (e.uid == u.uid && o != null && o.status < 3) {
                    pending = pending.add(e.num);
                }
            }
            return ok(obj("ru", money(earned(r, u, -1, -1)), "money", money(u.money), "yu", money(pending)));
        }));
        m.put("index/score/myReceive", auth((r, u) -> {
            BigDecimal[] t = new BigDecimal[7];
            java.util.Arrays.fill(t, BigDecimal.ZERO);
            for (Ledger e : r.s.ledger) {
                if (e.uid == u.uid) {
                    for (int type = 1; type <= 6; type++) {
                        if (inType(e, type)) {
                            t[type] = t[type].add(e.num);
                        }
                    }
                }
            }
            return ok(obj("y_now_month", money(t[1]), "now_today", money(t[2]), "last_month", money(t[3]),
                    "fen", money(t[4]), "tuan", money(t[5]), "dai", money(t[6])));
        }));
        m.put("index/score/ming", auth((r, u) -> {
            int type = r.i("type", 1);
            List<Object> l = new ArrayList<>();
            for (int i = r.s.ledger.size() - 1; i >= 0; i--) {
                Ledger e = r.s.ledger.get(i);
                if (e.uid == u.uid && inType(e, type)) {
                    User f = r.s.users.get(e.from);
                    l.add(obj("avatar", f.avatar, "name", f.nickname, "style", r.s.levelName(f), "sta", "0",
                            "num", money(e.num), "desr", e.desr, "addtime", s(e.time)));
                }
            }
            return paged(l, r);
        }));
        m.put("index/score/totx", auth((r, u) -> {
            return u.alipay == null ? fail("请先绑定支付宝") : ok(u.alipay);
        }));
        m.put("index/score/tx", auth((r, u) -> {
            BigDecimal a = r.dec("account");
            if (u.alipay == null) return fail("请先绑定支付宝");
            if (a == null || a.signum() <= 0) return fail("请输入正确的提现金额");
            if (u.money.compareTo(a) < 0) return fail("余额不足");
            u.money = u.money.subtract(a);
            Withdraw w = new Withdraw();
            w.uid = u.uid;
            w.account = a;
            w.time = now();
            r.s.withdraws.add(w);
            return ok("提现申请已提交", money(u.money));
        }));
        m.put("index/score/txlog", auth((r, u) -> {
            int type = r.i("type", 2);
            List<Object> l = new ArrayList<>();
            for (int i = r.s.withdraws.size() - 1; i >= 0; i--) {
                Withdraw w = r.s.withdraws.get(i);
                if (w.uid == u.uid && (type == 2 || w.status == type)) {
                    l.add(obj("account", money(w.account), "addtime", time(w.time), "status", w.status == 0 ? "审核中" : "已到账"));
                }
            }
            return paged(l, r);
        }));
    }

    /** Ming types: 1 this month, 2 today, 3 last month, 4 level-one, 5 team, 6 agency rewards. */
    static boolean inType(Ledger e, int type) {
        if (type >= 4) return e.type == type;
        Calendar c = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(e.time * 1000);
        if (type == 2) return c.get(Calendar.YEAR) == t.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR);
        if (type == 3) {
            c.add(Calendar.MONTH, -1);
        }
        return c.get(Calendar.YEAR) == t.get(Calendar.YEAR) && c.get(Calendar.MONTH) == t.get(Calendar.MONTH);
    }

    // ---- points, exchanges, fans ----

    static void points(Map<String, H> m) {
        m.put("index/score/index", auth((r, u) -> {
            String today = Store.date(now()), yesterday = Store.date(now() - 86400);
            int day = today.equals(u.lastSign) || yesterday.equals(u.lastSign) ? u.signDay : 0;
            List<Object> shop = new ArrayList<>();
            for (ScoreGoods g : r.s.seed.scoreGoods) {
                shop.add(scoreGoods(g));
            }
            return ok(obj("info", obj("score", s(u.score), "day", s(day), "issign", today.equals(u.lastSign) ? "1" : "0"), "shop", shop));
        }));
        m.put("index/score/sign", auth((r, u) -> {
            String today = Store.date(now());
            if (today.equals(u.lastSign)) return fail("今日已签到");
            u.signDay = Store.date(now() - 86400).equals(u.lastSign) ? u.signDay + 1 : 1;
            u.lastSign = today;
            addPoints(r, u, r.s.seed.signPoints, "每日签到");
            return ok("签到成功，积分+" + r.s.seed.signPoints, s(u.score));
        }));
        m.put("index/score/goods", r -> {
            ScoreGoods g = scoreGoods(r, r.get("goodsid"));
            return g == null ? fail("商品不存在") : ok(scoreGoods(g));
        });
        m.put("index/score/exchange", r -> {
            ScoreGoods g = null;
            for (ScoreGoods x : r.s.seed.scoreGoods) {
                if (r.has("goodsid") ? String.valueOf(x.goodsid).equals(r.get("goodsid")) : x.code.equalsIgnoreCase(r.get("code"))) {
                    g = x;
                }
            }
            if (g == null) return fail(r.has("goodsid") ? "商品不存在" : "兑换码不存在");
            if (!r.has("goodsid")) return ok(scoreGoods(g));
            User u = r.user();
            if (u == null) return needLogin();
            if (u.score < g.score) return fail("积分不足");
            if (g.store <= 0) return fail("库存不足");
            Address a = r.has("addressid") ? r.s.address(r.get("addressid")) : r.has("aid") ? r.s.address(r.get("aid")) : r.s.defaultAddress(u.uid);
            g.store--;
            addPoints(r, u, -g.score, "兑换" + g.name);
            Exchange e = new Exchange();
            e.id = r.s.id();
            e.uid = u.uid;
            e.goodsid = g.goodsid;
            e.name = g.name;
            e.pic = g.pic;
            e.score = g.score;
            e.time = now();
            e.address = a;
            r.s.exchanges.add(e);
            return ok("兑换成功", obj("orderid", s(e.id), "id", s(e.id), "score", s(u.score)));
        });
        m.put("index/score/myChange", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (int i = r.s.exchanges.size() - 1; i >= 0; i--) {
                Exchange e = r.s.exchanges.get(i);
                if (e.uid == u.uid && e.status == r.i("type", 0)) {
                    l.add(obj("id", s(e.id), "name", e.name, "pic", e.pic, "score", s(e.score), "addtime", time(e.time)));
                }
            }
            return paged(l, r);
        }));
        m.put("index/score/orderdetail", r -> {
            Exchange e = exchange(r);
            if (e == null) return fail("订单不存在");
            return ok(obj("id", s(e.id), "orderid", s(e.id), "goodsid", s(e.goodsid), "name", e.name, "pic", e.pic, "score", s(e.score),
                    "addtime", time(e.time), "status", s(e.status), "address", address(e.address)));
        });
        m.put("index/own/getStatusAddress", r -> {
            Exchange e = exchange(r);
            Address a = r.s.address(r.has("addressid") ? r.get("addressid") : r.get("aid"));
            if (e == null || a == null) return fail(e == null ? "订单不存在" : "地址不存在");
            if (e.status != 0) return fail("订单已发货，不能修改地址");
            e.address = a;
            return ok("地址已修改", address(a));
        });
        m.put("index/score/scoreDetail", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (int i = r.s.points.size() - 1; i >= 0; i--) {
                Points p = r.s.points.get(i);
                if (p.uid == u.uid) {
                    l.add(obj("desc", p.desc, "num", (p.num > 0 ? "+" : "") + p.num, "addtime", time(p.time)));
                }
            }
            return paged(l, r);
        }));
        m.put("index/score/myfen", auth((r, u) -> {
            List<User> one = fans(r, u, 1), two = fans(r, u, 2);
            List<Object> l = new ArrayList<>();
            for (User f : r.i("type", 0) == 1 ? two : one) {
                l.add(obj("avatar", f.avatar, "nickname", f.nickname, "contribute", money(earned(r, u, f.uid, 0)), "create_time", time(f.regtime)));
            }
            return ok(obj("count", s(one.size() + two.size()), "total", money(earned(r, u, -1, 4).add(earned(r, u, -1, 5))),
                    "count1", s(one.size()), "count2", s(two.size()), "list", page(l, r)));
        }));
        H myhui = auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (User f : fans(r, u, 1)) {
                l.add(obj("uid", s(f.uid), "avatar", f.avatar, "nickname", f.nickname, "levles", r.s.levelName(f), "create_time", time(f.regtime)));
            }
            return paged(l, r);
        });
        m.put("index/hui/myhui", myhui);
        m.put("index/score/fenOrder", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            int count = 0;
            BigDecimal yu = BigDecimal.ZERO;
            for (Ledger e : r.s.ledger) {
                Order o = r.s.orders.get(e.orderId);
                if (e.uid != u.uid || o == null) continue;
                count++;
                boolean pending = o.status < 3;
                if (pending) {
                    yu = yu.add(e.num);
                }
                if (r.i("type", 1) == 1 || pending) {
                    User f = r.s.users.get(e.from);
                    Store.Line line = o.lines.get(0);
                    l.add(0, obj("avatar", f.avatar, "username", f.nickname, "levle", e.type == 4 ? "一级粉丝" : "二级粉丝",
                            "pic", line.pic, "product_name", line.name, "num", s(line.num),
                            "order_status", pending ? "即将到账" : "已到账", "l_price", money(line.lprice)));
                }
            }
            return ok(obj("count", s(count), "yu", money(yu), "list", page(l, r)));
        }));
        m.put("index/score/tui", auth((r, u) -> {
            List<Object> l = new ArrayList<>();
            for (com.google.gson.JsonObject t : r.s.seed.tui) {
                l.add(obj("pic", t.get("pic").getAsString(), "title", t.get("title").getAsString(),
                        "url", inviteUrl(u)));
            }
            return paged(l, r);
        }));
    }

    static Map<String, Object> scoreGoods(ScoreGoods g) {
        return obj("goodsid", s(g.goodsid), "id", s(g.goodsid), "name", g.name, "score", s(g.score), "pic", g.pic,
                "store", s(g.store), "content", g.content);
    }

    static ScoreGoods scoreGoods(Req r, String id) {
        for (ScoreGoods g : r.s.seed.scoreGoods) {
            if (String.valueOf(g.goodsid).equals(id)) return g;
        }
        return null;
    }

    static Exchange exchange(Req r) {
        String id = r.has("orderid") ? r.get("orderid") : r.get("id");
        for (Exchange e : r.s.exchanges) {
            if (String.valueOf(e.id).equals(id)) return e;
        }
        return null;
    }

    static void addPoints(Req r, User u, int num, String desc) {
        u.score += num;
        Points p = new Points();
        p.uid = u.uid;
        p.num = num;
        p.desc = desc;
        p.time = now();
        r.s.points.add(p);
    }

    // ---- membership levels, regional agent, merchant settle-in ----

    static void applications(Map<String, H> m) {
        m.put("index/login/levelC", r -> {
            List<Object> l = new ArrayList<>();
            for (Level v : r.s.seed.levels) {
                l.add(obj("id", s(v.id), "name", v.name, "service", money(v.service)));
            }
            return list(l);
        });
        m.put("index/login/levelPay", auth((r, u) -> {
            Level v = level(r.s.seed.levels, r.get("levelid"));
            if (v == null) return fail("请选择会员等级");
            if (v.id <= u.level) return fail("您已是" + r.s.levelName(u));
            String trade = "LV" + u.uid + "_" + v.id;
            switch (r.get("type")) {
                case "3": {
                    String err = r.s.payBalance(u, v.service);
                    if (err != null) return fail(err);
                    u.level = v.id;
                    return ok("升级成功，您已是" + v.name, money(u.money));
                }
                case "1":
                    return ok("请在支付宝中完成支付", r.s.alipayString(trade, v.service, v.name));
                case "2":
                    return ok("请在微信中完成支付", OUT.toJson(ok(r.s.wxPay(trade))));
                default:
                    return fail("请选择支付方式");
            }
        }));
        m.put("index/login/agencyStatus", r -> r.user() == null ? needLogin() : ok(r.user().agency));
        m.put("index/index/agencylevel", r -> {
            List<Object> l = new ArrayList<>();
            for (Level v : r.s.seed.agencyLevels) {
                l.add(obj("levelid", s(v.id), "name", v.name, "service", money(v.service)));
            }
            return list(l);
        });
        m.put("index/index/agency", auth((r, u) -> {
            if (u.agency != 1) return fail("您已提交过代理申请");
            String[][] need = {{"code", "请填写邀请码"}, {"realname", "请填写姓名"}, {"IDnumber", "请填写身份证号"}, {"mobile", "请填写手机号"},
                    {"city", "请选择城市"}, {"level", "请选择代理等级"}, {"ID_pic_1", "请上传正面身份证"}, {"ID_pic_2", "请上传反面身份证"}};
            for (String[] n : need) {
                if (!r.has(n[0])) return fail(n[1]);
            }
            if (r.s.byCode(r.get("code")) == null) return fail("邀请码不存在");
            if (r.get("IDnumber").length() != 18) return fail("身份证号码格式不正确");
            Level v = level(r.s.seed.agencyLevels, r.get("level"));
            if (v == null) return fail("请选择代理等级");
            Agency a = new Agency();
            a.id = r.s.id();
            a.uid = u.uid;
            a.level = v.id;
            a.fee = v.service;
            a.form = new HashMap<>(r.p);
            r.s.agencies.put(a.id, a);
            return ok("申请已提交，请支付代理费", s(a.id));
        }));
        m.put("index/yu/pay_aply", r -> payAgency(r, "3"));
        m.put("index/alipay/ali_pay_aply", r -> payAgency(r, "1"));
        m.put("index/wxpay/wx_pay_aply", r -> payAgency(r, "2"));
        m.put("index/login/companyStatus", r -> r.user() == null ? needLogin() : ok(r.user().company));
        m.put("index/company/apply", auth((r, u) -> {
            if (u.company != 1) return fail(u.company == 2 ? "入驻申请审核中" : "您已入驻");
            r.s.companyApps.put(u.uid, new HashMap<>(r.p));
            u.company = 2;
            return ok("提交成功，等待审核", null);
        }));
        m.put("index/company/company", auth((r, u) -> {
            Store.Shop sh = r.s.shops.get(u.shopId);
            if (sh == null) return fail("您还没有店铺");
            return ok("获取成功", obj("id", s(sh.id), "pic", sh.pic, "phone", sh.phone, "map_address", sh.map_address, "name", sh.name));
        }));
    }

    static Level level(List<Level> levels, String id) {
        for (Level v : levels) {
            if (String.valueOf(v.id).equals(id)) return v;
        }
        return null;
    }

    static Object payAgency(Req r, String type) {
        User u = r.user();
        if (u == null) return needLogin();
        Agency a = r.s.agencies.get(r.i("agencyid", -1));
        if (a == null || a.uid != u.uid) return fail("申请不存在");
        if (a.status != 0) return fail("代理费已支付");
        String trade = "AG" + a.id;
        if ("1".equals(type)) return ok("请在支付宝中完成支付", r.s.alipayString(trade, a.fee, "代理费"));
        if ("2".equals(type)) return ok("请在微信中完成支付", r.s.wxPay(trade));
        String err = r.s.payBalance(u, a.fee);
        if (err != null) return fail(err);
        a.status = 1;
        u.agency = 2;
        return ok("支付成功，等待审核", money(u.money));
    }
}
