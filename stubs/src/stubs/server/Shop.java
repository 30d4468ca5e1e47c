// Stand-in back end: the merchant's store. Stores, applications, appeals, posts, audience groups, store
// visits, creator applications and uploaded media are lists under the state folder. A store application
// is reviewed at once by the stand-in's own checks (it stands in for the reviewers): passed, the store
// is made or updated; failed, it is rejected with the reason. Endpoints: api/store/owner/context,
// resolve, dashboard/summary, metrics/my, home-config/save, post/*, audience/*, application/*,
// qualification/maintain, media/upload/init|chunk|complete (files served under /czt/store-media/);
// api/stores/resolve, list; api/store-tools/context, display, weekly; api/community/feed, search,
// creator/apply, creator/status; api/store-post-share/<id>.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Shop {
    static final String SLUG = "^[a-z0-9][a-z0-9-]{2,31}$";
    static final List<String> OWNER_PERMISSIONS = List.of("data_view", "qualification_manage", "content_manage", "store_config", "tools_use", "customer_manage");

    private Shop() {
    }

    interface Owned {
        Map<String, Object> handle(StandInServer.Req req, Map<String, Object> session, Map<String, Object> store) throws java.io.IOException;
    }

    /** A route that needs a live login and the caller's own store. */
    static void owner(StandInServer s, String path, Owned h) {
        State st = s.state;
        s.routes.put(path, req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> store = storeOf(st, session.get("uid"));
            if (store == null) return fail(1, "请先完成门店认证");
            return h.handle(req, session, store);
        });
    }

    /** Like owner, but a merchant still applying (no store yet) uploads under the slug he applies for. */
    static void applicant(StandInServer s, String path, Owned h) {
        s.routes.put(path, req -> {
            Map<String, Object> session = Sessions.live(s.state, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> store = storeOf(s.state, session.get("uid"));
            return h.handle(req, session, store != null ? store : Accounts.map("slug", req.p("store_slug")));
        });
    }

    static Map<String, Object> storeOf(State st, Object uid) {
        for (Map<String, Object> x : st.list("stores")) if (uid.equals(x.get("ownerUid"))) return x;
        return null;
    }

    static Map<String, Object> storeBySlug(State st, String slug) {
        for (Map<String, Object> x : st.list("stores")) if (slug.equals(x.get("slug"))) return x;
        return null;
    }

    static boolean paid(Map<String, Object> store) {
        Object until = store.get("paidUntil");
        return until instanceof Number && ((Number) until).longValue() > State.now();
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.routes.put("api/store/owner/context", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Object uid = session.get("uid");
            Map<String, Object> store = storeOf(st, uid);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isOwner", store != null);
            d.put("role", store != null ? "owner" : "");
            d.put("permissions", store != null ? OWNER_PERMISSIONS : List.of());
            d.put("member", store == null ? null : Map.of("role", "owner", "permissions", OWNER_PERMISSIONS));
            d.put("subscriptionActive", store != null && paid(store) ? 1 : 0);
            d.put("unreadCount", Messages.unread(st, uid));
            d.put("certified", store != null);
            d.put("store", store == null ? null : profile(store));
            Map<String, Object> app = latestApplication(st, uid);
            d.put("application", app == null ? null : applicationView(st, app));
            d.put("qualification", store == null ? null : qualificationView(st, store));
            d.put("membership", store == null ? null : Membership.state(store));
            return ok("", d);
        });
        StandInServer.Handler resolve = req -> {
            Map<String, Object> store = storeBySlug(st, req.p("slug").isEmpty() ? req.p("store_slug") : req.p("slug"));
            if (store == null) return fail(1, "门店不存在");
            Map<String, Object> session = Sessions.live(st, req);
            visit(st, store, session == null ? null : session.get("uid"));
            return ok("", profile(store));
        };
        s.routes.put("api/store/resolve", resolve);
        s.routes.put("api/stores/resolve", resolve);
        s.routes.put("api/stores/list", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.list("stores")) {
                if (!req.p("keyword").isEmpty() && !String.valueOf(x.get("name")).contains(req.p("keyword"))) continue;
                out.add(profile(x));
            }
            return ok("", Accounts.map("items", out));
        });
        owner(s, "api/store/dashboard/summary", (req, session, store) -> {
            int days = Sports.intOr(req.p("days"), 7);
            Map<String, Object> d = new LinkedHashMap<>(profile(store));
            d.put("summary", summary(st, store, days));
            d.put("showRegion", store.get("city"));
            d.put("notice", paid(store) ? "" : "专业版未开通，部分经营工具不可用");
            return ok("", d);
        });
        owner(s, "api/store/metrics/my", (req, session, store) -> {
            int days = Math.max(1, Sports.intOr(req.p("days"), 7));
            List<Object> daily = new ArrayList<>();
            for (int i = days - 1; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                int views = 0;
                for (Map<String, Object> v : st.list("visits")) {
                    if (v.get("slug").equals(store.get("slug")) && day(v.get("at")).equals(day)) views++;
                }
                daily.add(Map.of("date", day.toString(), "views", views));
            }
            Map<String, Object> d = summary(st, store, days);
            d.put("days", days);
            d.put("daily", daily);
            return ok("", d);
        });
        owner(s, "api/store/home-config/save", (req, session, store) -> {
            Object cfg;
            try {
                cfg = Json.parse(req.p("home_config"));
            } catch (RuntimeException e) {
                return fail(1, "首页配置格式错误");
            }
            if (!(cfg instanceof Map)) return fail(1, "首页配置格式错误");
            store.put("homeConfig", cfg);
            st.save();
            return ok("首页配置已保存", profile(store));
        });

        // ---- applications ----
        s.routes.put("api/store/application/slug/check", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            String slug = req.p("slug").toLowerCase();
            if (!slug.matches(SLUG)) return fail(1, "门店标识为3-32位小写字母、数字或-");
            Map<String, Object> other = storeBySlug(st, slug);
            if (other != null && !other.get("ownerUid").equals(session.get("uid"))) return fail(1, "该门店标识已被使用");
            return ok("门店标识可用", Map.of("available", true, "slug", slug));
        });
        s.routes.put("api/store/application/draft/save", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> app = application(st, session.get("uid"), "draft");
            app.putAll(req.params);
            app.put("updatedAt", State.now());
            st.save();
            // the app keeps the saved form and the last completed step as its local draft
            Map<String, Object> v = applicationView(st, app), form = new LinkedHashMap<>(req.params);
            form.keySet().removeAll(List.of("current", "sign", "random_id", "completed_step"));
            v.put("formData", form);
            v.put("completedStep", Sports.intOr(req.p("completed_step"), 0));
            v.put("updatedAtEpoch", app.get("updatedAt"));
            return ok("草稿已保存", v);
        });
        s.routes.put("api/store/application/submit", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Object uid = session.get("uid");
            Map<String, Object> store = storeOf(st, uid);
            Map<String, Object> app = application(st, uid, "draft");
            app.putAll(req.params);
            if (store != null) {
                // a profile change: the fields left out keep the store's values
                app.putIfAbsent("slug", store.get("slug"));
                app.putIfAbsent("store_name", store.get("name"));
                app.putIfAbsent("phone", store.get("phone"));
            }
            String reason = review(st, uid, app, store == null);
            app.put("submittedAt", State.now());
            app.put("reviewedAt", State.now());
            if (reason != null) {
                app.put("status", "rejected");
                app.put("rejectReason", reason);
                Messages.post(st, uid, "store_application_rejected", "门店资料未通过审核", reason);
                st.save();
                return ok("已提交，审核未通过：" + reason, applicationView(st, app));
            }
            app.put("status", "approved");
            store = applyToStore(st, uid, app, store);
            Messages.post(st, uid, "store_application_approved", "门店资料审核通过", "门店「" + store.get("name") + "」资料已审核通过");
            st.save();
            return ok("门店资料已审核通过", applicationView(st, app));
        });
        s.routes.put("api/store/application/appeal", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> app = null;
            for (Map<String, Object> a : st.list("applications")) {
                if (String.valueOf(a.get("id")).equals(req.p("application_id")) && a.get("uid").equals(session.get("uid"))) app = a;
            }
            if (app == null || !"rejected".equals(app.get("status"))) return fail(1, "只有未通过的申请可以申诉");
            if (req.p("reason").length() < 5) return fail(1, "请填写申诉理由（至少5个字）");
            for (Map<String, Object> p : st.list("appeals")) {
                if (p.get("applicationId").equals(app.get("id")) && "pending".equals(p.get("status"))) return fail(1, "该申请已有处理中的申诉");
            }
            Map<String, Object> appeal = new LinkedHashMap<>();
            appeal.put("id", (long) st.list("appeals").size() + 1);
            appeal.put("applicationId", app.get("id"));
            appeal.put("uid", session.get("uid"));
            appeal.put("reason", req.p("reason"));
            appeal.put("status", "pending");
            appeal.put("time", State.now());
            st.list("appeals").add(appeal);
            st.save();
            return ok("申诉已提交", appeal);
        });
        s.routes.put("api/store/application/appeal/withdraw", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            for (Map<String, Object> p : st.list("appeals")) {
                if (String.valueOf(p.get("id")).equals(req.p("appeal_id")) && p.get("uid").equals(session.get("uid"))) {
                    if (!"pending".equals(p.get("status"))) return fail(1, "该申诉已处理，无法撤回");
                    p.put("status", "withdrawn");
                    st.save();
                    return ok("申诉已撤回", p);
                }
            }
            return fail(1, "申诉不存在");
        });
        owner(s, "api/store/qualification/maintain", (req, session, store) -> {
            // The certificate's kind is named by its fields' prefix (sports_ or welfare_): _expire_date, and
            // when changed _cert_no, _holder, _cert_media_id; purpose is qualification_renewal or annual_review.
            String kind = !req.p("kind").isEmpty() ? req.p("kind") : req.p("sports_expire_date").isEmpty() ? "welfare" : "sports";
            if (!kind.equals("sports") && !kind.equals("welfare")) return fail(1, "资质类型错误");
            if (req.p(kind + "_expire_date").isEmpty()) return fail(1, "请选择证件有效期");
            @SuppressWarnings("unchecked")
            Map<String, Object> q = (Map<String, Object>) store.computeIfAbsent("qualification", k -> new LinkedHashMap<>());
            for (String f : new String[]{"cert_no", "holder", "expire_date", "cert_media_id"}) {
                if (!req.p(kind + "_" + f).isEmpty()) q.put(kind + "_" + f, req.p(kind + "_" + f));
            }
            if (!req.p("storefront_media_id").isEmpty()) q.put("storefront_media_id", req.p("storefront_media_id"));
            if (req.p("purpose").equals("annual_review")) q.put("annualReviewDueAt", LocalDate.now(ZoneId.of("Asia/Shanghai")).plusYears(1).toString());
            q.put("updatedAt", State.now());
            st.save();
            return ok("资质信息已更新", qualificationView(st, store));
        });

        // ---- posts ----
        owner(s, "api/store/post/submit", (req, session, store) -> {
            String content = req.p("content").isEmpty() ? req.p("content_blocks") : req.p("content");
            boolean draft = req.p("draft").equals("1");
            if (!draft && req.p("title").isEmpty() && content.isEmpty()) return fail(1, "请填写内容");
            if (req.p("title").length() > 60) return fail(1, "标题不能超过60字");
            Map<String, Object> post = null;
            String id = req.p("post_id").isEmpty() ? req.p("id") : req.p("post_id");
            for (Map<String, Object> p : st.list("posts")) if (String.valueOf(p.get("id")).equals(id) && p.get("storeSlug").equals(store.get("slug"))) post = p;
            if (post == null) {
                post = new LinkedHashMap<>();
                post.put("id", (long) st.list("posts").size() + 1);
                post.put("storeSlug", store.get("slug"));
                post.put("createdAt", State.now());
                post.put("revision", 0L);
                post.put("history", new ArrayList<>());
                st.list("posts").add(post);
            }
            for (String k : new String[]{"title", "category", "visibility", "visibility_type", "publish_at", "end_at", "images",
                    "media_ids", "group_ids", "user_ids", "visibility_groups", "visibility_users", "content_blocks"}) {
                if (req.params.containsKey(k)) post.put(k, req.p(k));
            }
            post.put("content", content);
            List<Object> images = new ArrayList<>();
            for (Object mediaId : (List<?>) jsonList(req.p("media_ids"))) {
                for (Map<String, Object> m : st.list("media")) if (String.valueOf(m.get("mediaId")).equals(String.valueOf(mediaId))) images.add("/" + m.get("url"));
            }
            if (req.params.containsKey("media_ids")) post.put("images", images);
            post.put("pinned", req.p("pinned").equals("1"));
            boolean resubmit = ((Number) post.get("revision")).longValue() > 0;
            // The stand-in's machine review passes at once: approved (or scheduled for a later start).
            post.put("status", draft ? "draft" : !req.p("publish_at").isEmpty() && req.p("publish_at").compareTo(LocalDate.now().toString()) > 0 ? "scheduled" : "approved");
            post.put("updatedAt", State.now());
            post.put("revision", ((Number) post.get("revision")).longValue() + 1);
            revise(post, draft ? "draft_save" : resubmit ? "resubmit" : "submit");
            st.save();
            return ok(draft ? "草稿已保存" : "发布成功", postView(post));
        });
        owner(s, "api/store/post/my", (req, session, store) -> {
            int page = Math.max(1, Sports.intOr(req.p("page"), 1));
            List<Object> all = new ArrayList<>();
            List<Map<String, Object>> posts = st.list("posts");
            for (int i = posts.size() - 1; i >= 0; i--) {
                Map<String, Object> p = posts.get(i);
                if (!p.get("storeSlug").equals(store.get("slug")) || "deleted".equals(p.get("status"))) continue;
                if (!req.p("status").isEmpty() && !req.p("status").equals("all") && !req.p("status").equals(p.get("status"))) continue;
                all.add(postView(p));
            }
            // data is the page's array of posts, 20 a page
            return ok("", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20))));
        });
        s.routes.put("api/store/post/public", req -> {
            Map<String, Object> store = storeBySlug(st, req.p("store_slug"));
            if (store == null) return fail(1, "门店不存在");
            return ok("", Accounts.map("posts", publicPosts(st, store, "", "")));
        });
        owner(s, "api/store/post/history", (req, session, store) -> {
            Map<String, Object> p = post(st, store, req);
            if (p == null) return fail(1, "内容不存在");
            return ok("", Accounts.map("history", p.get("history")));
        });
        owner(s, "api/store/post/delete", (req, session, store) -> postStatus(st, store, req, "deleted", "delete", "已删除"));
        owner(s, "api/store/post/withdraw", (req, session, store) -> postStatus(st, store, req, "withdrawn", "withdraw", "已撤回"));
        owner(s, "api/store/post/pin", (req, session, store) -> {
            Map<String, Object> p = post(st, store, req);
            if (p == null) return fail(1, "内容不存在");
            p.put("pinned", req.p("pinned").equals("1"));
            revise(p, req.p("pinned").equals("1") ? "pin" : "unpin");
            st.save();
            return ok(req.p("pinned").equals("1") ? "已置顶" : "已取消置顶", postView(p));
        });
        owner(s, "api/store/post/auto-draw/config", (req, session, store) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> cfg = (Map<String, Object>) store.computeIfAbsent("autoDraw", k -> {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("enabled", false);
                c.put("lotteries", List.of("dlt", "ssq"));
                c.put("lastStatus", "");
                c.put("lastRunAt", "");
                c.put("lastError", "");
                return c;
            });
            if (req.params.containsKey("enabled")) {
                cfg.put("enabled", req.p("enabled").equals("1"));
                st.save();
            }
            return ok("", autoDrawView(cfg));
        });
        owner(s, "api/store/post/auto-draw/retry", (req, session, store) -> {
            // Publishes a post with the newest draw of each configured game.
            @SuppressWarnings("unchecked")
            Map<String, Object> cfg = (Map<String, Object>) store.get("autoDraw");
            if (cfg == null || !Boolean.TRUE.equals(cfg.get("enabled"))) return fail(1, "请先开启自动开奖内容");
            Map<String, List<Map<String, Object>>> draws = Lottery.load();
            StringBuilder text = new StringBuilder();
            for (Object id : (List<?>) cfg.get("lotteries")) {
                Games.Game g = Games.find(String.valueOf(id));
                if (g == null) continue;
                List<Map<String, Object>> all = draws.get(g.id);
                Map<String, Object> d = all.get(all.size() - 1);
                text.append(g.name).append(" 第").append(d.get("issue")).append("期：").append(numbers(d)).append('\n');
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", (long) st.list("posts").size() + 1);
            post.put("storeSlug", store.get("slug"));
            post.put("title", "最新开奖 " + LocalDate.now());
            post.put("category", "数字彩");
            post.put("content", text.toString().trim());
            post.put("visibility", "all");
            post.put("status", "approved");
            post.put("pinned", false);
            post.put("createdAt", State.now());
            post.put("updatedAt", State.now());
            post.put("revision", 1L);
            post.put("history", new ArrayList<>());
            revise(post, "auto-draw");
            st.list("posts").add(post);
            cfg.put("lastStatus", "已发布");
            cfg.put("lastRunAt", isoTime(State.now()).replace('T', ' '));
            cfg.put("lastError", "");
            st.save();
            return ok("开奖内容已发布", autoDrawView(cfg));
        });

        // ---- community ----
        StandInServer.Handler feed = req -> {
            Map<String, Object> store = storeBySlug(st, req.p("store_slug"));
            if (store == null) return fail(1, "门店不存在");
            Map<String, Object> session = Sessions.live(st, req);
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> viewer = null;
            if (session != null) {
                Map<String, Object> a = st.accountBy("uid", (String) session.get("uid"));
                String phone = a.get("phone") == null ? "" : (String) a.get("phone");
                viewer = new LinkedHashMap<>();
                viewer.put("account", a.get("account"));
                viewer.put("nickname", a.get("nickname"));
                viewer.put("phoneMask", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "");
                viewer.put("groupName", "");
                viewer.put("status", "active");
            }
            d.put("viewer", viewer);
            d.put("posts", publicPosts(st, store, req.p("category"), req.p("keyword")));
            d.put("nextCursor", "");
            return ok("", d);
        };
        s.routes.put("api/community/feed", feed);
        s.routes.put("api/community/search", req -> req.p("keyword").isEmpty() ? fail(1, "请输入搜索内容") : feed.handle(req));
        s.routes.put("api/community/creator/apply", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            if (req.p("expertise").isEmpty() || req.p("bio").length() < 10) return fail(1, "请填写擅长领域和不少于10字的简介");
            Map<String, Object> c = creator(st, session.get("uid"));
            if (c != null && "pending".equals(c.get("status"))) return fail(1, "申请审核中，请勿重复提交");
            c = new LinkedHashMap<>();
            c.put("uid", session.get("uid"));
            for (String k : new String[]{"expertise", "bio", "proof_note"}) c.put(k, req.p(k));
            c.put("status", "pending");
            c.put("time", State.now());
            st.list("creators").add(c);
            st.save();
            return ok("申请已提交", c);
        });
        s.routes.put("api/community/creator/status", req -> {
            Map<String, Object> session = Sessions.live(st, req);
            if (session == null) return Sessions.expired();
            Map<String, Object> c = creator(st, session.get("uid"));
            return ok("", c == null ? Accounts.map("status", "none") : c);
        });

        // ---- audience: the signed-in accounts that visited the store ----
        owner(s, "api/store/audience/overview", (req, session, store) -> ok("", audience(st, store, req, 1)));
        owner(s, "api/store/audience/users", (req, session, store) -> {
            Map<String, Object> a = audience(st, store, req, Math.max(1, Sports.intOr(req.p("page"), 1)));
            return ok("", a.get("userPage"));
        });
        owner(s, "api/store/audience/group/save", (req, session, store) -> {
            String name = req.p("name");
            if (name.isEmpty() || name.length() > 20) return fail(1, "分组名称为1-20个字");
            Map<String, Object> g = group(st, store, req.p("group_id"));
            if (g == null) {
                g = new LinkedHashMap<>();
                g.put("id", String.valueOf(st.list("groups").size() + 1));
                g.put("storeSlug", store.get("slug"));
                g.put("members", new ArrayList<>());
                st.list("groups").add(g);
            }
            g.put("name", name);
            g.put("sortOrder", Sports.intOr(req.p("sort_order"), 0));
            st.save();
            return ok("分组已保存", groupView(g));
        });
        owner(s, "api/store/audience/group/delete", (req, session, store) -> {
            Map<String, Object> g = group(st, store, req.p("group_id").isEmpty() ? req.p("id") : req.p("group_id"));
            if (g == null) return fail(1, "分组不存在");
            st.list("groups").remove(g);
            st.save();
            return ok("分组已删除", null);
        });
        owner(s, "api/store/audience/user/save", (req, session, store) -> {
            if (!req.p("user_key").isEmpty()) {
                // one user's page: remark, status and exactly the groups in group_ids
                List<?> ids = req.p("group_ids").startsWith("[") ? (List<?>) Json.parse(req.p("group_ids")) : List.of();
                for (Map<String, Object> g : st.list("groups")) {
                    if (!g.get("storeSlug").equals(store.get("slug"))) continue;
                    @SuppressWarnings("unchecked") List<Object> members = (List<Object>) g.get("members");
                    members.remove(req.p("user_key"));
                    for (Object id : ids) if (String.valueOf(id).equals(g.get("id"))) members.add(req.p("user_key"));
                }
                Map<String, Object> rec = audienceRecord(st, store, req.p("user_key"));
                rec.put("remark", req.p("remark"));
                rec.put("status", req.p("status").equals("blacklisted") ? "blacklisted" : "active");
                st.save();
                return ok("已保存", rec);
            }
            Map<String, Object> g = group(st, store, req.p("group_id"));
            if (g == null) return fail(1, "分组不存在");
            Object keys = req.p("audience_keys").startsWith("[") ? Json.parse(req.p("audience_keys")) : List.of();
            @SuppressWarnings("unchecked") List<Object> members = (List<Object>) g.get("members");
            for (Object k : (List<?>) keys) {
                if (req.p("action").equals("remove")) members.remove(String.valueOf(k));
                else if (!members.contains(String.valueOf(k))) members.add(String.valueOf(k));
            }
            st.save();
            return ok("已保存", groupView(g));
        });

        // ---- store tools ----
        owner(s, "api/store-tools/context", (req, session, store) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("store", profile(store));
            d.put("professional", paid(store));
            d.put("display", store.getOrDefault("display", new LinkedHashMap<>()));
            d.put("summary", summary(st, store, 7));
            return ok("", d);
        });
        owner(s, "api/store-tools/display", (req, session, store) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> display = (Map<String, Object>) store.computeIfAbsent("display", k -> new LinkedHashMap<>());
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("current") && !e.getKey().equals("sign") && !e.getKey().equals("random_id")) display.put(e.getKey(), e.getValue());
            }
            st.save();
            return ok("", display);
        });
        owner(s, "api/store-tools/weekly", (req, session, store) -> {
            List<Object> days = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                int views = 0;
                for (Map<String, Object> v : st.list("visits")) if (v.get("slug").equals(store.get("slug")) && day(v.get("at")).equals(day)) views++;
                days.add(Map.of("date", day.toString(), "views", views));
            }
            return ok("", Accounts.map("days", days));
        });
        s.routes.put("api/store-post-share/*", req -> {
            // api/store-post-share/<id>: a published public post with its page link and its store, for the poster.
            for (Map<String, Object> p : st.list("posts")) {
                if (String.valueOf(p.get("id")).equals(req.p("_tail")) && "approved".equals(p.get("status"))) {
                    Map<String, Object> d = postView(p);
                    d.put("public", "public".equals(d.get("visibility")) || "all".equals(d.get("visibility")));
                    d.put("url", "https://storefront.example/p/" + p.get("id"));
                    List<Object> images = new ArrayList<>(); // the poster loads only absolute links on the app's host
                    for (Object i : (List<?>) d.get("images")) images.add("https://storefront.example" + i);
                    d.put("images", images);
                    d.put("publishedAt", String.valueOf(d.get("publishedAt")).replace('T', ' '));
                    d.put("store", profile(storeBySlug(st, (String) p.get("storeSlug"))));
                    return ok("", d);
                }
            }
            return fail(1, "内容不存在或已下线");
        });

        // ---- media upload ----
        applicant(s, "api/store/media/upload/init", (req, session, store) -> {
            long size = Sports.intOr(req.p("total_size"), -1);
            int chunk = Math.max(1, Sports.intOr(req.p("chunk_size"), 262144));
            if (size <= 0 || size > 10 * 1024 * 1024) return fail(1, "图片大小需在10MB以内");
            if (!req.p("mime_type").startsWith("image/")) return fail(1, "只能上传图片");
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("uploadId", State.randomToken().substring(0, 20));
            u.put("uid", session.get("uid"));
            u.put("slug", store.get("slug"));
            u.put("fileName", req.p("file_name"));
            u.put("totalSize", size);
            u.put("sha256", req.p("file_sha256"));
            u.put("chunkSize", chunk);
            u.put("totalChunks", (size + chunk - 1) / chunk);
            u.put("receivedIndexes", new ArrayList<>());
            st.list("uploads").add(u);
            st.save();
            return ok("", u);
        });
        applicant(s, "api/store/media/upload/chunk", (req, session, store) -> {
            Map<String, Object> u = upload(st, session, req.p("upload_id"));
            if (u == null) return fail(1, "上传任务不存在");
            int index = Sports.intOr(req.p("chunk_index"), -1);
            if (index < 0 || index >= ((Number) u.get("totalChunks")).intValue()) return fail(1, "分片序号错误");
            if (req.file == null) return fail(1, "分片为空");
            if (!req.p("chunk_sha256").isEmpty() && !sha256(req.file).equals(req.p("chunk_sha256"))) return fail(1, "分片校验失败");
            Path part = st.dir.resolve("uploads").resolve(u.get("uploadId") + "." + index);
            Files.createDirectories(part.getParent());
            Files.write(part, req.file);
            @SuppressWarnings("unchecked") List<Object> got = (List<Object>) u.get("receivedIndexes");
            if (!got.contains((long) index)) got.add((long) index);
            st.save();
            return ok("", Accounts.map("receivedIndexes", got));
        });
        applicant(s, "api/store/media/upload/complete", (req, session, store) -> {
            Map<String, Object> u = upload(st, session, req.p("upload_id"));
            if (u == null) return fail(1, "上传任务不存在");
            int total = ((Number) u.get("totalChunks")).intValue();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int i = 0; i < total; i++) {
                Path part = st.dir.resolve("uploads").resolve(u.get("uploadId") + "." + i);
                if (!Files.exists(part)) return fail(1, "分片未上传完整");
                all.write(Files.readAllBytes(part));
            }
            byte[] bytes = all.toByteArray();
            if (bytes.length != ((Number) u.get("totalSize")).longValue() || (!String.valueOf(u.get("sha256")).isEmpty() && !sha256(bytes).equals(u.get("sha256")))) {
                return fail(1, "文件校验失败，请重新上传");
            }
            String mediaId = String.valueOf(st.list("media").size() + 1); // the app sends only ids that are numbers above 0
            String rel = "store-media/" + mediaId + (String.valueOf(u.get("fileName")).toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            Path file = st.mediaDir().resolve(rel);
            Files.createDirectories(file.getParent());
            Files.write(file, bytes);
            for (int i = 0; i < total; i++) Files.deleteIfExists(st.dir.resolve("uploads").resolve(u.get("uploadId") + "." + i));
            st.list("uploads").remove(u);
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("id", mediaId);
            media.put("mediaId", mediaId);
            media.put("url", "czt/" + rel);
            media.put("slug", store.get("slug"));
            st.list("media").add(media);
            st.save();
            return ok("上传成功", media);
        });
    }

    // ---- helpers ----

    static String numbers(Map<String, Object> d) {
        StringBuilder b = new StringBuilder();
        for (Object n : (List<?>) d.get("front")) b.append(b.length() == 0 ? "" : " ").append(String.format("%02d", ((Number) n).intValue()));
        if (!((List<?>) d.get("back")).isEmpty() || !((List<?>) d.get("text")).isEmpty()) b.append(" +");
        for (Object n : (List<?>) d.get("back")) b.append(' ').append(String.format("%02d", ((Number) n).intValue()));
        for (Object t : (List<?>) d.get("text")) b.append(' ').append(t);
        return b.toString();
    }

    private static String sha256(byte[] data) throws java.io.IOException {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new java.io.IOException(e);
        }
    }

    private static Map<String, Object> upload(State st, Map<String, Object> session, String id) {
        for (Map<String, Object> u : st.list("uploads")) if (u.get("uploadId").equals(id) && u.get("uid").equals(session.get("uid"))) return u;
        return null;
    }

    static LocalDate day(Object millis) {
        return Instant.ofEpochMilli(((Number) millis).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static void visit(State st, Map<String, Object> store, Object uid) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("slug", store.get("slug"));
        v.put("uid", uid);
        v.put("at", State.now());
        st.list("visits").add(v);
        st.save();
    }

    static Map<String, Object> summary(State st, Map<String, Object> store, int days) {
        long since = State.now() - days * 24L * 3600_000L;
        long views = 0, posts = 0;
        for (Map<String, Object> v : st.list("visits")) if (v.get("slug").equals(store.get("slug")) && ((Number) v.get("at")).longValue() >= since) views++;
        for (Map<String, Object> p : st.list("posts")) if (p.get("storeSlug").equals(store.get("slug")) && !"deleted".equals(p.get("status"))) posts++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("views", views);
        m.put("toolActions", 0L);
        m.put("contentRecords", posts);
        return m;
    }

    /** The store as the app reads it (StoreHomeActivity, the dashboard, ShopPreviewCache). */
    /** The store's certificates as the app reads them: items (type, certificateNo, holder, expiresAt,
     *  certificateUrl) and the annual review date, a year after the store was verified. */
    static Map<String, Object> qualificationView(State st, Map<String, Object> store) {
        @SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) store.get("qualification");
        if (q == null) return null;
        List<Object> items = new ArrayList<>();
        for (String kind : new String[]{"sports", "welfare"}) {
            if (q.get(kind + "_cert_no") == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", kind);
            item.put("certificateNo", q.get(kind + "_cert_no"));
            item.put("holder", q.get(kind + "_holder"));
            item.put("expiresAt", q.get(kind + "_expire_date"));
            for (Map<String, Object> m : st.list("media")) if (String.valueOf(m.get("mediaId")).equals(String.valueOf(q.get(kind + "_cert_media_id")))) item.put("certificateUrl", m.get("url"));
            items.add(item);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", "active");
        d.put("items", items);
        d.put("annualReviewDueAt", q.getOrDefault("annualReviewDueAt", Instant.ofEpochMilli(((Number) store.get("createdAt")).longValue())
                .atZone(ZoneId.of("Asia/Shanghai")).toLocalDate().plusYears(1).toString()));
        d.put("annualReviewLevel", "normal");
        d.put("expiryLevel", "normal");
        return d;
    }

    static Map<String, Object> profile(Map<String, Object> x) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : new String[]{"id", "slug", "name", "avatarText", "avatarUrl", "city", "address", "intro", "domain", "region",
                "phone", "businessStart", "businessEnd", "lotteryTypes"}) {
            p.put(k, x.get(k) == null ? "" : x.get(k)); // the app's optString reads a JSON null as "null"
        }
        if (String.valueOf(p.get("avatarText")).isEmpty()) p.put("avatarText", String.valueOf(x.get("name")).substring(0, 1));
        p.put("status", "active");
        @SuppressWarnings("unchecked")
        Map<String, Object> cfg = (Map<String, Object>) x.getOrDefault("homeConfig", new LinkedHashMap<>());
        for (String k : new String[]{"showLotteryPoster", "showNumberPick", "showSports", "showPosts"}) p.put(k, !Boolean.FALSE.equals(cfg.get(k)));
        p.put("homeConfig", cfg);
        p.put("membership", Membership.state(x));
        return p;
    }

    static Map<String, Object> latestApplication(State st, Object uid) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : st.list("applications")) if (a.get("uid").equals(uid)) last = a;
        return last;
    }

    /** The caller's open draft (made when missing), or a new one after a reviewed application. */
    static Map<String, Object> application(State st, Object uid, String status) {
        Map<String, Object> last = latestApplication(st, uid);
        if (last != null && status.equals(last.get("status"))) return last;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", (long) st.list("applications").size() + 1);
        a.put("uid", uid);
        a.put("status", status);
        a.put("createdAt", State.now());
        st.list("applications").add(a);
        return a;
    }

    static Map<String, Object> applicationView(State st, Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("uid");
        v.remove("current");
        v.remove("sign");
        v.remove("random_id");
        List<Object> appeals = new ArrayList<>();
        for (Map<String, Object> p : st.list("appeals")) if (p.get("applicationId").equals(a.get("id"))) appeals.add(p);
        v.put("appeals", appeals);
        // the names the app reads (the profile screen, its history): purpose, names, times as text
        v.put("applicationType", a.getOrDefault("application_purpose", ""));
        v.put("storeName", a.getOrDefault("store_name", ""));
        v.put("ownerName", a.getOrDefault("owner_name", ""));
        Object at = a.getOrDefault("reviewedAt", a.getOrDefault("updatedAt", a.get("createdAt")));
        v.put("updatedAt", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .format(Instant.ofEpochMilli(((Number) at).longValue()).atZone(ZoneId.systemDefault())));
        return v;
    }

    /** The reviewer's checks; null when the application passes. */
    static String review(State st, Object uid, Map<String, Object> app, boolean first) {
        String name = String.valueOf(app.getOrDefault("store_name", "")).trim();
        String slug = String.valueOf(app.getOrDefault("slug", "")).trim().toLowerCase();
        if (name.isEmpty() || name.length() > 30) return "门店名称为1-30个字";
        if (!slug.matches(SLUG)) return "门店标识为3-32位小写字母、数字或-";
        Map<String, Object> other = storeBySlug(st, slug);
        if (other != null && !other.get("ownerUid").equals(uid)) return "该门店标识已被使用";
        String phone = String.valueOf(app.getOrDefault("phone", ""));
        if (first && !phone.matches(Accounts.PHONE)) return "请填写正确的联系电话";
        if (String.valueOf(app.getOrDefault("address", "")).length() > 100) return "门店地址不能超过100个字";
        if (first && String.valueOf(app.getOrDefault("sports_cert_no", "")).isEmpty() && String.valueOf(app.getOrDefault("welfare_cert_no", "")).isEmpty()) {
            return "请至少提供一项体彩或福彩代销证";
        }
        return null;
    }

    static Map<String, Object> applyToStore(State st, Object uid, Map<String, Object> app, Map<String, Object> store) {
        if (store == null) {
            store = new LinkedHashMap<>();
            store.put("id", (long) st.list("stores").size() + 1);
            store.put("ownerUid", uid);
            store.put("createdAt", State.now());
            store.put("paidUntil", 0L);
            store.put("homeConfig", new LinkedHashMap<>());
            st.list("stores").add(store);
        }
        String slug = String.valueOf(app.get("slug")).toLowerCase();
        store.put("slug", slug);
        store.put("name", app.get("store_name"));
        store.put("domain", slug + ".store.example");
        String[][] fields = {{"city", "city"}, {"address", "address"}, {"intro", "intro"}, {"avatar_text", "avatarText"},
                {"phone", "phone"}, {"business_start", "businessStart"}, {"business_end", "businessEnd"}, {"lottery_types", "lotteryTypes"}};
        for (String[] f : fields) if (app.get(f[0]) != null) store.put(f[1], app.get(f[0]));
        store.put("region", store.get("city"));
        if (app.get("avatar_media_id") != null) {
            for (Map<String, Object> m : st.list("media")) if (String.valueOf(m.get("mediaId")).equals(String.valueOf(app.get("avatar_media_id")))) store.put("avatarUrl", m.get("url"));
        }
        Map<String, Object> q = new LinkedHashMap<>();
        for (String k : new String[]{"sports_cert_no", "sports_holder", "sports_expire_date", "sports_cert_media_id", "welfare_cert_no",
                "welfare_holder", "welfare_expire_date", "welfare_cert_media_id", "storefront_media_id"}) {
            if (app.get(k) != null) q.put(k, app.get(k));
        }
        if (!q.isEmpty()) store.put("qualification", q);
        return store;
    }

    static Map<String, Object> post(State st, Map<String, Object> store, StandInServer.Req req) {
        String id = req.p("post_id").isEmpty() ? req.p("id") : req.p("post_id");
        for (Map<String, Object> p : st.list("posts")) {
            if (String.valueOf(p.get("id")).equals(id) && p.get("storeSlug").equals(store.get("slug")) && !"deleted".equals(p.get("status"))) return p;
        }
        return null;
    }

    static Map<String, Object> postStatus(State st, Map<String, Object> store, StandInServer.Req req, String status, String action, String msg) {
        Map<String, Object> p = post(st, store, req);
        if (p == null) return fail(1, "内容不存在");
        if (status.equals("withdrawn") && !"approved".equals(p.get("status")) && !"scheduled".equals(p.get("status"))) return fail(1, "只有已发布的内容可以撤回");
        p.put("status", status);
        revise(p, action);
        st.save();
        return ok(msg, null);
    }

    @SuppressWarnings("unchecked")
    static void revise(Map<String, Object> p, String action) {
        // newest first: {revision, action, createdAt, snapshot: {status, title, content, category, content_blocks, image_urls}}
        Map<String, Object> snap = new LinkedHashMap<>();
        for (String k : new String[]{"status", "title", "content", "category", "content_blocks"}) snap.put(k, p.get(k));
        snap.put("image_urls", p.get("images"));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("revision", p.get("revision"));
        h.put("action", action);
        h.put("createdAt", isoTime(State.now()));
        h.put("snapshot", snap);
        ((List<Object>) p.get("history")).add(0, h);
    }

    static String isoTime(Object millis) {
        return Instant.ofEpochMilli(((Number) millis).longValue()).atZone(ZoneId.systemDefault()).toLocalDateTime().withNano(0).toString();
    }

    static Object jsonList(Object text) {
        return text instanceof String && ((String) text).startsWith("[") ? Json.parse((String) text) : List.of();
    }

    /** A post in the shape the app's post rows read (AppUtils.parseReviewItem). */
    /** The auto-draw settings as the app shows them: the games by name (the state keeps their ids). */
    private static Map<String, Object> autoDrawView(Map<String, Object> cfg) {
        Map<String, Object> v = new LinkedHashMap<>(cfg);
        List<Object> names = new ArrayList<>();
        for (Object id : (List<?>) cfg.get("lotteries")) {
            Games.Game g = Games.find(String.valueOf(id));
            names.add(g == null ? id : g.name);
        }
        v.put("lotteries", names);
        return v;
    }

    static Map<String, Object> postView(Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.remove("history");
        String status = String.valueOf(p.get("status"));
        v.put("kind", p.get("category"));
        v.put("summary", String.valueOf(p.get("content")).length() > 60 ? String.valueOf(p.get("content")).substring(0, 60) : p.get("content"));
        v.put("createdAt", isoTime(p.get("createdAt")));
        v.put("publishedAt", isoTime(p.get("updatedAt")));
        v.put("visibility", p.getOrDefault("visibility_type", p.getOrDefault("visibility", "public")));
        v.put("contentBlocks", jsonList(p.get("content_blocks")));
        v.put("mediaIds", jsonList(p.get("media_ids")));
        v.put("visibilityGroups", jsonList(p.get("visibility_groups")));
        v.put("visibilityUsers", jsonList(p.get("visibility_users")));
        v.put("images", p.get("images") instanceof List ? p.get("images") : jsonList(p.get("images")));
        v.put("startTime", p.getOrDefault("publish_at", ""));
        v.put("endTime", p.getOrDefault("end_at", ""));
        v.put("canEdit", !status.equals("pending"));
        v.put("canWithdraw", status.equals("approved") || status.equals("scheduled"));
        v.put("canDelete", true);
        v.put("canPin", status.equals("approved"));
        return v;
    }

    static List<Object> publicPosts(State st, Map<String, Object> store, String category, String keyword) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> posts = st.list("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            Map<String, Object> p = posts.get(i);
            if (!p.get("storeSlug").equals(store.get("slug")) || !"approved".equals(p.get("status"))) continue;
            String vis = String.valueOf(p.getOrDefault("visibility_type", p.getOrDefault("visibility", "all")));
            if (!vis.equals("all") && !vis.equals("public") && !vis.isEmpty()) continue;
            if (!category.isEmpty() && !category.equals(p.get("category"))) continue;
            if (!keyword.isEmpty() && !(p.get("title") + " " + p.get("content")).contains(keyword)) continue;
            out.add(postView(p));
        }
        out.sort((a, b) -> Boolean.compare(Boolean.TRUE.equals(((Map<?, ?>) b).get("pinned")), Boolean.TRUE.equals(((Map<?, ?>) a).get("pinned"))));
        return out;
    }

    static Map<String, Object> creator(State st, Object uid) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : st.list("creators")) if (c.get("uid").equals(uid)) last = c;
        return last;
    }

    static Map<String, Object> group(State st, Map<String, Object> store, String id) {
        for (Map<String, Object> g : st.list("groups")) if (g.get("id").equals(id) && g.get("storeSlug").equals(store.get("slug"))) return g;
        return null;
    }

    static Map<String, Object> groupView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", g.get("id"));
        v.put("name", g.get("name"));
        v.put("sortOrder", g.get("sortOrder"));
        v.put("userCount", ((List<?>) g.get("members")).size());
        return v;
    }

    /** The store's own note on one of its users: remark and status (active or blacklisted). */
    static Map<String, Object> audienceRecord(State st, Map<String, Object> store, String key) {
        for (Map<String, Object> r : st.list("audience")) if (r.get("storeSlug").equals(store.get("slug")) && r.get("key").equals(key)) return r;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("storeSlug", store.get("slug"));
        r.put("key", key);
        st.list("audience").add(r);
        return r;
    }

    /** groups, users (keyword, group, status filters, 20 a page), visitors (visits without a login) and summary. */
    static Map<String, Object> audience(State st, Map<String, Object> store, StandInServer.Req req, int page) {
        Map<String, Map<String, Object>> users = new LinkedHashMap<>();
        List<Object> visitors = new ArrayList<>();
        int visits = 0;
        for (Map<String, Object> v : st.list("visits")) {
            if (!v.get("slug").equals(store.get("slug"))) continue;
            visits++;
            if (v.get("uid") == null) {
                visitors.add(0, Map.of("source", "app", "visitCount", 1, "lastVisitAt", isoTime(v.get("at"))));
                continue;
            }
            Map<String, Object> a = st.accountBy("uid", (String) v.get("uid"));
            if (a == null) continue;
            Map<String, Object> u = users.computeIfAbsent((String) v.get("uid"), k -> new LinkedHashMap<>());
            String phone = a.get("phone") == null ? "" : (String) a.get("phone");
            Map<String, Object> rec = audienceRecord(st, store, (String) v.get("uid"));
            u.put("audienceKey", v.get("uid"));
            u.put("nickname", a.get("nickname") == null ? "" : a.get("nickname"));
            u.put("phoneMask", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "");
            u.put("remark", rec.getOrDefault("remark", ""));
            u.put("status", rec.getOrDefault("status", "active"));
            u.put("visitCount", ((Number) u.getOrDefault("visitCount", 0)).intValue() + 1);
            u.put("lastVisitAt", isoTime(v.get("at")));
        }
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : st.list("groups")) {
            if (!g.get("storeSlug").equals(store.get("slug"))) continue;
            groups.add(groupView(g));
            for (Map<String, Object> u : users.values()) {
                if (!((List<?>) g.get("members")).contains(u.get("audienceKey"))) continue;
                @SuppressWarnings("unchecked") List<Object> ids = (List<Object>) u.computeIfAbsent("groupIds", k -> new ArrayList<>());
                @SuppressWarnings("unchecked") List<Object> names = (List<Object>) u.computeIfAbsent("groupNames", k -> new ArrayList<>());
                ids.add(g.get("id"));
                names.add(g.get("name"));
            }
        }
        List<Object> filtered = new ArrayList<>();
        String group = req.p("group"), status = req.p("status");
        for (Map<String, Object> u : users.values()) {
            if (!req.p("keyword").isEmpty() && !(u.get("nickname") + " " + u.get("phoneMask") + " " + u.get("remark")).contains(req.p("keyword"))) continue;
            List<?> ids = (List<?>) u.getOrDefault("groupIds", List.of());
            if (group.equals("ungrouped") ? !ids.isEmpty() : !group.isEmpty() && !group.equals("all") && !ids.contains(group)) continue;
            if (!status.isEmpty() && !status.equals("all") && !status.equals(u.get("status"))) continue;
            filtered.add(u);
        }
        Map<String, Object> userPage = new LinkedHashMap<>();
        userPage.put("items", filtered.subList(Math.min(filtered.size(), (page - 1) * 20), Math.min(filtered.size(), page * 20)));
        userPage.put("total", filtered.size());
        userPage.put("page", page);
        userPage.put("pageSize", 20);
        userPage.put("totalPages", (filtered.size() + 19) / 20);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("totalVisits", visits);
        summary.put("userCount", users.size());
        summary.put("visitorCount", visitors.size());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("groups", groups);
        d.put("users", userPage.get("items"));
        d.put("visitors", visitors);
        d.put("summary", summary);
        d.put("userPage", userPage);
        return d;
    }
}
