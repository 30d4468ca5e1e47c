// Stand-in back end: store membership (billing). One plan (the professional year) at a fixed price; a
// quote and an order are made for real, but no payment is ever taken here: payment-query answers unpaid, resume and close act
// on the unpaid order, and api/store-membership/authorize refuses every paid-only feature unless a test
// has marked the store paid through State.markPaidForTest. Endpoints: api/store-membership/overview,
// authorize, quote, order, payment-query, payment-resume, payment-close, claim; api/store/membership/
// plans, current, orders.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Membership {
    /** The one plan the app sells: the owner's professional year, in fen. */
    static final long REGULAR_FEN = 29900L, PRICE_FEN = 29900L;
    static final long DAY_MS = 24 * 3600_000L, QUOTE_TTL_MS = 15 * 60_000L, ORDER_TTL_MS = 30 * 60_000L;
    static final String[][] COMPARISON = {{"动态图片", "每条9张", "每条20张"}, {"分组发布", "-", "按用户分组发布"},
            {"奖金优化与分单", "每月30次", "每月1000次完整分单"}, {"订阅与访问数据", "7天概况", "业务提醒及90天报表"},
            {"店铺素材", "基础海报", "全部场景与批量导出"}, {"经营周报", "-", "PDF/CSV导出"}};

    private Membership() {
    }

    static Map<String, Object> state(Map<String, Object> store) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean paid = Shop.paid(store);
        m.put("professional", paid);
        m.put("basic", true);
        m.put("expiresMs", paid ? store.get("paidUntil") : 0L);
        return m;
    }

    static List<Object> plans() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("plan", "pro");
        m.put("planName", "店主专业版");
        m.put("days", 365);
        m.put("priceFen", PRICE_FEN);
        m.put("regularPriceFen", REGULAR_FEN);
        return List.of(m);
    }

    static List<Object> orders(State st, Map<String, Object> store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : st.list("membership-orders")) if (o.get("store_id").equals(store.get("id"))) out.add(0, o);
        return out;
    }

    static void register(StandInServer s) {
        State st = s.state;
        Shop.owner(s, "api/store-membership/overview", (req, session, store) -> ok("", overview(st, store)));
        Shop.owner(s, "api/store/membership/plans", (req, session, store) -> ok("", plans()));
        Shop.owner(s, "api/store/membership/current", (req, session, store) -> ok("", state(store)));
        Shop.owner(s, "api/store/membership/orders", (req, session, store) -> ok("", orders(st, store)));
        s.routes.put("api/store-membership/authorize", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> store = Shop.storeBySlug(st, req.p("store_slug"));
            if (store == null) return fail(1, "门店不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            boolean ok = Shop.paid(store) && store.get("ownerUid").equals(session.get("uid"));
            d.put("authorized", ok);
            d.put("feature", req.p("feature"));
            d.put("plan", req.p("plan"));
            d.put("reason", ok ? "" : "该功能需开通专业版");
            return ok ? ok("", d) : fail(1, "该功能需开通专业版");
        });
        Shop.owner(s, "api/store-membership/quote", (req, session, store) -> ok("", quote(store)));
        Shop.owner(s, "api/store-membership/order", (req, session, store) -> {
            if (!"1".equals(req.p("accepted"))) return fail(1, "请先同意会员服务规则");
            if (!String.valueOf(PRICE_FEN).equals(req.p("expected_price_fen"))) return fail(1, "价格已更新，请重新核对");
            for (Object x : orders(st, store)) {
                @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) x;
                if (!req.p("request_key").isEmpty() && req.p("request_key").equals(o.get("request_key"))) return ok("订单已创建，待支付", o);
            }
            Map<String, Object> q = quote(store);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", "M" + State.now() + st.list("membership-orders").size());
            o.put("store_id", store.get("id"));
            o.put("plan", "pro");
            o.put("price_fen", PRICE_FEN);
            o.put("original_price_fen", REGULAR_FEN);
            o.put("discount_fen", REGULAR_FEN - PRICE_FEN);
            o.put("paid_days", 365);
            o.put("start_ms", q.get("startMs"));
            o.put("end_ms", q.get("endMs"));
            o.put("status", "pending");
            o.put("created_ms", State.now());
            o.put("expires_ms", State.now() + ORDER_TTL_MS);
            o.put("payment_scene", req.p("payment_scene"));
            o.put("request_key", req.p("request_key"));
            st.list("membership-orders").add(o);
            st.save();
            st.log("membership order " + o.get("id") + " for store " + store.get("slug") + ": unpaid (the stand-in takes no payments)");
            return ok("订单已创建，待支付", o);
        });
        Shop.owner(s, "api/store-membership/payment-query", (req, session, store) -> {
            Map<String, Object> o = order(st, store, req.p("order_id"));
            if (o == null) return fail(1, "订单不存在");
            return ok("订单未支付", o);
        });
        Shop.owner(s, "api/store-membership/payment-resume", (req, session, store) -> {
            Map<String, Object> o = order(st, store, req.p("order_id"));
            if (o == null) return fail(1, "订单不存在");
            if (!"pending".equals(o.get("status"))) return fail(1, "订单已关闭");
            return fail(1, "当前环境不支持在线支付，订单保持未支付");
        });
        Shop.owner(s, "api/store-membership/payment-close", (req, session, store) -> {
            Map<String, Object> o = order(st, store, req.p("order_id"));
            if (o == null) return fail(1, "订单不存在");
            o.put("status", "closed");
            st.save();
            return ok("订单已关闭", o);
        });
        Shop.owner(s, "api/store-membership/claim", (req, session, store) -> fail(1, "暂无可领取的权益"));
    }

    /** The price of the next year: it starts when the current membership ends (or now). */
    static Map<String, Object> quote(Map<String, Object> store) {
        long start = Math.max(State.now(), Shop.paid(store) ? ((Number) store.get("paidUntil")).longValue() : 0L);
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("plan", "pro");
        q.put("planName", "店主专业版");
        q.put("label", "当前报价");
        q.put("priceFen", PRICE_FEN);
        q.put("regularPriceFen", REGULAR_FEN);
        q.put("discountFen", REGULAR_FEN - PRICE_FEN);
        q.put("bonusDays", 0L);
        q.put("startMs", start);
        q.put("endMs", start + 365 * DAY_MS);
        q.put("canPrepay", true);
        q.put("expiresMs", State.now() + QUOTE_TTL_MS);
        return q;
    }

    static Map<String, Object> order(State st, Map<String, Object> store, String id) {
        for (Map<String, Object> o : st.list("membership-orders")) if (o.get("id").equals(id) && o.get("store_id").equals(store.get("id"))) return o;
        return null;
    }

    static Map<String, Object> overview(State st, Map<String, Object> store) {
        boolean paid = Shop.paid(store);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeId", String.valueOf(store.get("id")));
        d.put("storeName", store.get("name"));
        d.putAll(state(store));
        d.put("plan", paid ? "pro" : "basic");
        d.put("planName", paid ? "店主专业版" : "基础版");
        d.put("endMs", paid ? store.get("paidUntil") : 0L);
        d.put("manage", true);
        d.put("quote", quote(store));
        List<Object> rows = new ArrayList<>();
        for (String[] r : COMPARISON) rows.add(Map.of("name", r[0], "basic", r[1], "professional", r[2]));
        d.put("comparison", rows);
        d.put("plans", plans());
        d.put("orders", orders(st, store));
        // Orders can be placed (they stay unpaid); WeChat is the only payment mode and is not on this device.
        d.put("paymentModes", List.of("app"));
        d.put("checkoutAvailable", true);
        d.put("checkoutMessage", "核对本次费用后，前往微信确认付款。");
        d.put("campaigns", List.of());
        d.put("grants", List.of());
        d.put("rules", List.of("会员按门店开通，有效期365天，不自动续费。", "订单在付款完成前保持待支付，超时自动关闭。"));
        return d;
    }
}
