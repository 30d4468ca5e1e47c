// Stand-in back end: store membership (billing). Plans are fixed prices; a quote and an order are
// made for real, but no payment is ever taken here: payment-query answers unpaid, resume and close act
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
    /** plan, name, days, price in fen */
    static final Object[][] PLANS = {{"professional_month", "专业版 月卡", 30, 9900L}, {"professional_quarter", "专业版 季卡", 90, 26900L},
            {"professional_year", "专业版 年卡", 365, 99900L}};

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
        List<Object> out = new ArrayList<>();
        for (Object[] p : PLANS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("plan", p[0]);
            m.put("id", p[0]);
            m.put("planName", p[1]);
            m.put("name", p[1]);
            m.put("days", p[2]);
            m.put("priceFen", p[3]);
            m.put("price_fen", p[3]);
            m.put("regularPriceFen", p[3]);
            out.add(m);
        }
        return out;
    }

    static Object[] plan(String id) {
        for (Object[] p : PLANS) if (p[0].equals(id)) return p;
        return null;
    }

    static List<Object> orders(State st, Map<String, Object> store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : st.list("membership-orders")) if (o.get("store_id").equals(store.get("id"))) out.add(o);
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
        Shop.owner(s, "api/store-membership/quote", (req, session, store) -> {
            Object[] p = plan(req.p("plan"));
            if (p == null) return fail(1, "请选择套餐");
            return ok("", Accounts.map("quote", quote(p)));
        });
        Shop.owner(s, "api/store-membership/order", (req, session, store) -> {
            Object[] p = plan(req.p("plan"));
            if (p == null) return fail(1, "请选择套餐");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("order_id", "M" + State.now() + st.list("membership-orders").size());
            o.put("store_id", store.get("id"));
            o.put("plan", p[0]);
            o.put("amount_fen", p[3]);
            o.put("paid_days", 0);
            o.put("status", "unpaid");
            o.put("created_ms", State.now());
            o.put("payment_scene", req.p("payment_scene"));
            st.list("membership-orders").add(o);
            st.save();
            st.log("membership order " + o.get("order_id") + " for store " + store.get("slug") + ": unpaid (the stand-in takes no payments)");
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
            if (!"unpaid".equals(o.get("status"))) return fail(1, "订单已关闭");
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

    static Map<String, Object> quote(Object[] p) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("plan", p[0]);
        q.put("planName", p[1]);
        q.put("amount_fen", p[3]);
        q.put("original_price_fen", p[3]);
        q.put("discount_fen", 0L);
        q.put("bonusDays", 0L);
        q.put("checkoutAvailable", false);
        q.put("checkoutMessage", "当前环境不支持在线支付");
        return q;
    }

    static Map<String, Object> order(State st, Map<String, Object> store, String id) {
        for (Map<String, Object> o : st.list("membership-orders")) if (o.get("order_id").equals(id) && o.get("store_id").equals(store.get("id"))) return o;
        return null;
    }

    static Map<String, Object> overview(State st, Map<String, Object> store) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeId", String.valueOf(store.get("id")));
        d.put("storeName", store.get("name"));
        d.putAll(state(store));
        d.put("plans", plans());
        d.put("orders", orders(st, store));
        d.put("paymentModes", List.of());
        d.put("campaigns", List.of());
        d.put("grants", List.of());
        d.put("checkoutAvailable", false);
        d.put("checkoutMessage", "当前环境不支持在线支付");
        return d;
    }
}
