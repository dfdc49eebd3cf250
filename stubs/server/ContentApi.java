// Stand-in backend for the app: content handlers - home banner and news, ad tiles, hot cities, system
// messages, tutorials, articles, FAQ, customer service, texts (terms, level rules, agreement), app version,
// and the Taobao and JD goods lists with their links.
package server;

import com.google.gson.JsonObject;

import server.Store.Msg;
import server.Store.Question;
import server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.*;
import static server.Store.time;

class ContentApi {

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    /** A copy of a seed row without its internal fields, with daysAgo turned into addtime. */
    static JsonObject row(Req r, JsonObject o, boolean seconds) {
        JsonObject c = o.deepCopy();
        c.remove("cate");
        c.remove("volume");
        if (c.has("daysAgo")) {
            long t = r.s.t0 - c.remove("daysAgo").getAsLong() * 86400;
            c.addProperty("addtime", seconds ? s(t) : time(t));
        }
        return c;
    }

    static Map<String, Object> rows(Req r, List<JsonObject> l, boolean seconds) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(row(r, o, seconds));
        }
        return paged(out, r);
    }

    static Map<String, Object> text(Req r, String key) {
        return ok(r.s.seed.texts.get(key));
    }

    static void register(Map<String, H> m) {
        m.put("index/index/banner", r -> ok(obj("banner", r.s.seed.banners, "news", r.s.seed.news)));
        m.put("index/index/adv", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject a : r.s.seed.ads) {
                if (str(a, "type").equals(r.get("type")) && str(a, "style").equals(r.has("style") ? r.get("style") : "1")) {
                    l.add(a);
                }
            }
            return list(l);
        });
        m.put("index/index/city", r -> {
            List<Object> l = new ArrayList<>();
            for (String c : r.s.seed.cities) {
                l.add(obj("id", s(l.size() + 1), "name", c));
            }
            return ok(l);
        });
        m.put("index/index/message", r -> {
            User u = r.user();
            List<Msg> all = new ArrayList<>();
            for (Msg msg : r.s.msgs) {
                if (msg.uid == 0 || u != null && msg.uid == u.uid) {
                    all.add(msg);
                }
            }
            all.sort(Comparator.comparingLong((Msg x) -> -x.time));
            List<Object> l = new ArrayList<>();
            for (Msg msg : all) {
                l.add(obj("type", msg.type, "create_time", time(msg.time), "content", msg.content));
            }
            return paged(l, r);
        });
        m.put("index/index/teach", r -> rows(r, r.s.seed.teach, false));
        m.put("index/index/teachWen", r -> rows(r, r.s.seed.teachWen, false));
        m.put("index/index/dai", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject d : r.s.seed.dai) {
                l.add(obj("did", str(d, "did"), "title", str(d, "title"), "pic", str(d, "pic")));
            }
            return list(l);
        });
        m.put("index/index/daidetail", r -> {
            for (JsonObject d : r.s.seed.dai) {
                if (str(d, "did").equals(r.get("did"))) return ok(row(r, d, true));
            }
            return fail("文章不存在");
        });
        m.put("index/index/partner", r -> text(r, "partner"));
        m.put("index/index/score", r -> text(r, "scoreDesc"));
        m.put("index/login/serverOrder", r -> text(r, "serverOrder"));
        m.put("index/login/levleIntro", r -> text(r, "levleIntro"));
        m.put("index/company/xieyi", r -> text(r, "xieyi"));
        m.put("index/login/question", r -> {
            List<Object> l = new ArrayList<>();
            for (Question q : r.s.seed.questions) {
                l.add(obj("qid", s(q.qid), "title", q.title));
            }
            return paged(l, r);
        });
        m.put("index/login/answer", r -> {
            for (Question q : r.s.seed.questions) {
                if (String.valueOf(q.qid).equals(r.get("qid"))) return ok(q.answer);
            }
            return fail("问题不存在");
        });
        m.put("index/login/server", r -> ok(r.s.seed.kf));
        m.put("index/login/version", r -> ok(r.s.seed.version));
        m.put("index/highreturn/goodsLists", r -> {
            String kw = r.has("keyword") ? r.get("keyword") : "全部";
            boolean cate = r.s.seed.tbCates.contains(kw);
            if (!cate) {
                r.s.remember(r.user(), 1, kw);
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : r.s.seed.tbGoods) {
                if (cate ? "全部".equals(kw) || str(g, "cate").equals(kw) : str(g, "title").contains(kw)) {
                    l.add(g);
                }
            }
            int type = r.i("type", 0);
            Function<JsonObject, Double> key = type == 1 ? g -> -num(g, "volume") : type == 2 ? g -> -num(g, "zhuan")
                    : type == 3 ? g -> -num(g, "zk_final_price") : type == 4 ? g -> num(g, "zk_final_price") : g -> 0.0;
            l.sort(Comparator.comparing(key));
            return rows(r, l, false);
        });
        m.put("index/highreturn/taolink", r -> {
            String id = r.has("num_iid") ? r.get("num_iid") : r.get("goods_id");
            for (JsonObject g : r.s.seed.tbGoods) {
                if (str(g, "num_iid").equals(id)) return ok("转链成功", "https://item.taobao.com/item.htm?id=" + id);
            }
            return fail("商品不存在");
        });
        m.put("index/jingdong/cate", r -> ok(r.s.seed.jdCates));
        m.put("index/jingdong/getCoupon", r -> {
            String kw = r.get("keyword"), cate = r.has("cate") ? r.get("cate") : "全部";
            r.s.remember(r.user(), 5, kw);
            List<Object> l = new ArrayList<>();
            for (JsonObject g : r.s.seed.jdGoods) {
                if (("全部".equals(cate) || str(g, "cate").equals(cate)) && str(g, "goods_name").contains(kw)) {
                    JsonObject c = row(r, g, false);
                    c.addProperty("discount_link", "https://coupon.jd.com/" + str(g, "goods_id"));
                    l.add(c);
                }
            }
            int type = r.i("type", 0);
            if (type == 3 || type == 4) {
                l.sort(Comparator.comparing(g -> (type == 3 ? -1 : 1) * num((JsonObject) g, "goods_price")));
            }
            return paged(l, r);
        });
        m.put("index/jingdong/jingLink", r -> {
            for (JsonObject g : r.s.seed.jdGoods) {
                if (str(g, "goods_id").equals(r.get("goods_id"))) return ok("转链成功", "https://item.jd.com/" + r.get("goods_id") + ".html");
            }
            return fail("商品不存在");
        });
    }
}
