// Stand-in back end: accounts. Codes by "SMS" and "mail", register, login, passwords, log off,
// account name, nickname and avatar (both go to review), profile and its update records, merchant handoff.
package stubs.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

final class Accounts {
    static final String PHONE = "^1[3-9]\\d{9}$";
    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    static final String NAME = "^[A-Za-z0-9._-]{6,16}$";
    static final String PASSWORD = "^[A-Za-z0-9._-]{8,16}$";

    private Accounts() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        s.routes.put("api/account/get_phone_code", req -> {
            if (!req.p("phone").matches(PHONE)) return fail(1, "请填写正确的手机号！");
            st.sendCode(req.p("phone"), 5, "SMS");
            return ok("验证码已发送", null);
        });
        s.routes.put("api/account/get_mail_code", req -> {
            if (!req.p("email").matches(EMAIL)) return fail(1, "请填写正确的邮箱！");
            st.sendCode(req.p("email"), 5, "Mail");
            return ok("验证码已发送", null);
        });
        s.routes.put("api/account/phone_register", req -> register(st, req, "phone", PHONE, "手机号"));
        s.routes.put("api/account/email_register", req -> register(st, req, "email", EMAIL, "邮箱"));
        s.routes.put("api/account/login", req -> {
            Map<String, Object> a = st.accountByLogin(req.p("account"));
            String pwd = FieldCipher.decrypt(req.p("password"), FieldCipher.LOGIN_KEY);
            if (a == null || pwd == null || !State.checkPassword(a, pwd)) return fail(1, "账号或密码错误");
            return Sessions.open(st, a, req, "登录成功");
        });
        s.routes.put("api/account/phone_code_login", req -> {
            Map<String, Object> a = st.accountBy("phone", req.p("phone"));
            if (a == null) return fail(1, "该手机号尚未注册");
            if (!st.takeCode(req.p("phone"), req.p("code"))) return fail(1, "验证码错误或已失效");
            return Sessions.open(st, a, req, "登录成功");
        });
        s.routes.put("api/account/phone_forget_pwd", req -> forget(st, req, "phone"));
        s.routes.put("api/account/email_forget_pwd", req -> forget(st, req, "email"));
        s.routes.put("api/account/change_pwd", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            String old = FieldCipher.decrypt(req.p("old_password"), FieldCipher.PASSWORD_KEY);
            String pwd = FieldCipher.decrypt(req.p("new_password"), FieldCipher.PASSWORD_KEY);
            if (old == null || !State.checkPassword(a, old)) return fail(1, "原始密码错误，请查正后再试！");
            if (pwd == null || !pwd.matches(PASSWORD)) return fail(1, "新密码格式错误，请重试！");
            if (pwd.equals(old)) return fail(1, "新密码不能和原密码相同");
            st.setPassword(a, pwd);
            st.save();
            return ok("密码修改成功", null);
        });
        s.routes.put("api/account/password/code", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            if (!req.p("phone").equals(a.get("phone"))) return fail(1, "请输入当前账号绑定的手机号");
            Map<String, Object> c = new LinkedHashMap<>();
            String id = State.randomToken().substring(0, 24);
            c.put("uid", a.get("uid"));
            c.put("code", st.sendCode(req.p("phone"), 5, "SMS (password challenge " + id + ")"));
            c.put("expires", State.now() + State.CODE_TTL_MS);
            st.challenges.put(id, c);
            return ok("验证码已发送", map("challengeId", id));
        });
        s.routes.put("api/account/password/verify", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            Map<String, Object> c = challenge(st, a, req.p("challenge_id"));
            if (c == null || c.get("ticket") != null) return fail(1, "验证码已失效，请重新获取");
            if (!c.get("code").equals(req.p("code"))) return fail(1, "验证码错误");
            String ticket = State.randomToken();
            c.put("ticket", ticket);
            return ok("验证成功", map("ticket", ticket));
        });
        s.routes.put("api/account/password/save", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            Map<String, Object> c = challenge(st, a, req.p("challenge_id"));
            if (c == null || c.get("ticket") == null || !c.get("ticket").equals(req.p("ticket"))) {
                return fail(1, "请重新验证手机号");
            }
            String pwd = FieldCipher.decrypt(req.p("password"), FieldCipher.PASSWORD_KEY);
            if (pwd == null || !pwd.matches(PASSWORD)) return fail(1, "请输入符合规则的密码");
            st.challenges.remove(req.p("challenge_id"));
            st.setPassword(a, pwd);
            st.save();
            return ok("密码已设置", null);
        });
        s.routes.put("api/account/log_off", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            if (!req.p("phone").equals(a.get("phone"))) return fail(1, "请填写当前账号绑定的完整手机号");
            if (!st.takeCode(req.p("phone"), req.p("code"))) return fail(1, "验证码错误或已失效");
            a.put("deleted", true);
            a.put("deletedAt", State.now());
            Sessions.revokeAll(st, a.get("uid"));
            st.save();
            return ok("账号已注销", null);
        });
        s.routes.put("api/account/change_account", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            String name = req.p("new_account");
            if (!name.matches(NAME)) return fail(1, "账号为6-16位字母、数字或 . _ -");
            if (name.equals(a.get("account"))) return fail(1, "新账号不能和原账号相同");
            if (st.accountByLogin(name) != null) return fail(1, "该账号已存在");
            a.put("account", name);
            st.save();
            return ok("账号修改成功", State.accountData(a, req.token));
        });
        s.routes.put("api/account/change_nick_name", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            String nick = req.p("nickname");
            if (nick.isEmpty() || nick.length() > 16) return fail(1, "昵称长度为1-16个字符");
            submit(st, a, 2, nick, (String) a.get("avatar"));
            return ok("昵称已提交审核", null);
        });
        s.routes.put("api/account/upload_icon", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            if (req.file == null || req.file.length == 0) return fail(1, "请选择头像图片");
            String name = req.p("imgname").isEmpty() ? req.fileName : req.p("imgname");
            String ext = name != null && name.matches("(?i).*\\.(png|jpe?g|webp)$") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
            String rel = "avatar/" + a.get("uid") + "-" + State.now() + ext;
            Path file = st.mediaDir().resolve(rel);
            Files.createDirectories(file.getParent());
            Files.write(file, req.file);
            submit(st, a, 1, (String) a.get("nickname"), "czt/" + rel);
            return ok("头像已提交审核", null);
        });
        s.routes.put("api/account/update_info", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            Map<String, Object> d = State.accountData(a, req.token);
            return ok("", d);
        });
        s.routes.put("api/account/update_info_list", req -> {
            Map<String, Object> a = account(st, req);
            if (a == null) return Sessions.expired();
            List<Object> list = new ArrayList<>();
            for (int i = st.updates.size() - 1; i >= 0; i--) {
                Map<String, Object> u = st.updates.get(i);
                if (u.get("uid").equals(a.get("uid"))) {
                    Map<String, Object> e = new LinkedHashMap<>(u);
                    e.remove("uid");
                    list.add(e);
                }
            }
            return ok("", list);
        });
        s.routes.put("api/account/merchant_handoff/inspect", req -> {
            Map<String, Object> h = handoff(st, req.p("handoff"));
            Map<String, Object> a = h == null ? null : st.accountBy("uid", (String) h.get("uid"));
            if (a == null) return fail(1, "登录交接已失效，请从拾光盒重新进入");
            String name = (String) a.get("account");
            Map<String, Object> d = map("uid", a.get("uid"));
            d.put("accountMask", name.length() > 4 ? name.substring(0, 2) + "****" + name.substring(name.length() - 2) : "****");
            Map<String, Object> store = Shop.storeOf(st, a.get("uid"));
            d.put("storeName", store == null ? "" : store.get("name"));
            return ok("", d);
        });
        s.routes.put("api/account/merchant_handoff/exchange", req -> {
            Map<String, Object> h = handoff(st, req.p("handoff"));
            Map<String, Object> a = h == null ? null : st.accountBy("uid", (String) h.get("uid"));
            if (a == null) return fail(1, "登录交接已失效，请从拾光盒重新进入");
            h.put("used", true);
            return Sessions.open(st, a, req, "登录成功");
        });
    }

    /** Phone or e-mail registration: field is "phone" or "email". */
    private static Map<String, Object> register(State st, StandInServer.Req req, String field, String pattern, String label) {
        String target = req.p(field);
        String name = req.p("account");
        String pwd = FieldCipher.decrypt(req.p("password"), FieldCipher.PASSWORD_KEY);
        if (target.isEmpty() || name.isEmpty() || req.p("code").isEmpty() || req.p("password").isEmpty()) {
            return fail(1, "请填写完整的注册信息");
        }
        if (!target.matches(pattern)) return fail(1, label + "格式不正确");
        if (!name.matches(NAME)) return fail(1, "账号为6-16位字母、数字或 . _ -");
        if (pwd == null || !pwd.matches(PASSWORD)) return fail(1, "密码格式不正确！");
        if (st.accountByLogin(name) != null) return fail(1, "该账号已被注册");
        if (st.accountBy(field, target) != null) return fail(1, "该" + label + "已注册");
        Map<String, Object> inviter = st.accountBy("shortCode", req.p("invitation_code").toUpperCase());
        if (!req.p("invitation_code").isEmpty() && inviter == null) return fail(1, "邀请码无效");
        if (!st.takeCode(target, req.p("code"))) return fail(1, "验证码错误或已失效");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("uid", String.valueOf(100001 + st.accounts.size()));
        a.put("account", name);
        a.put(field, target);
        a.put("nickname", "");
        a.put("avatar", "");
        a.put("shortCode", newShortCode(st));
        a.put("invitedBy", inviter == null ? null : inviter.get("uid"));
        a.put("createdAt", State.now());
        st.setPassword(a, pwd);
        st.accounts.add(a);
        return Sessions.open(st, a, req, "注册成功");
    }

    /** Forgotten password: the account (name, phone or mail) must be bound to the given phone or mail. */
    private static Map<String, Object> forget(State st, StandInServer.Req req, String field) {
        Map<String, Object> a = st.accountByLogin(req.p("account"));
        String target = req.p(field);
        if (a == null || target.isEmpty() || !target.equals(a.get(field))) {
            return fail(1, field.equals("phone") ? "账号与手机号不匹配" : "账号与邮箱不匹配");
        }
        String pwd = FieldCipher.decrypt(req.p("password"), FieldCipher.PASSWORD_KEY);
        if (pwd == null || !pwd.matches(PASSWORD)) return fail(1, "密码格式不正确！");
        if (!st.takeCode(target, req.p("code"))) return fail(1, "验证码错误或已失效");
        st.setPassword(a, pwd);
        st.save();
        return ok("密码重置成功，请重新登录", null);
    }

    /** The account of the request's live session, or null (the caller answers code 7). */
    private static Map<String, Object> account(State st, StandInServer.Req req) {
        Map<String, Object> session = Sessions.live(st, req);
        return session == null ? null : st.accountBy("uid", (String) session.get("uid"));
    }

    private static Map<String, Object> challenge(State st, Map<String, Object> a, String id) {
        Map<String, Object> c = st.challenges.get(id);
        if (c == null || !c.get("uid").equals(a.get("uid")) || (long) c.get("expires") < State.now()) return null;
        return c;
    }

    /**
     * A profile change for review: type 1 avatar, 2 nickname; status 0 under review. An earlier
     * record of the same type still under review becomes status 3 (replaced by a newer one).
     */
    private static void submit(State st, Map<String, Object> a, int type, String nickname, String avatar) {
        for (Map<String, Object> u : st.updates) {
            if (u.get("uid").equals(a.get("uid")) && ((Number) u.get("type")).intValue() == type
                    && ((Number) u.get("status")).intValue() == 0) {
                u.put("status", 3);
            }
        }
        Map<String, Object> u = map("uid", a.get("uid"));
        u.put("type", type);
        u.put("status", 0);
        u.put("nnickname", nickname == null ? "" : nickname);
        u.put("navatar", avatar == null ? "" : avatar);
        u.put("time", State.now());
        st.updates.add(u);
        st.save();
    }

    static String issueHandoff(State st, String uid) {
        synchronized (st) {
            Map<String, Object> h = map("token", State.randomToken());
            h.put("uid", uid);
            h.put("expires", State.now() + State.CODE_TTL_MS);
            h.put("used", false);
            st.handoffs.add(h);
            st.save();
            st.log("handoff for uid " + uid + ": " + h.get("token"));
            return (String) h.get("token");
        }
    }

    private static Map<String, Object> handoff(State st, String token) {
        for (Map<String, Object> h : st.handoffs) {
            if (h.get("token").equals(token) && !Boolean.TRUE.equals(h.get("used"))
                    && ((Number) h.get("expires")).longValue() >= State.now()) {
                return h;
            }
        }
        return null;
    }

    private static String newShortCode(State st) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(alphabet.charAt(State.RANDOM.nextInt(alphabet.length())));
            if (st.accountBy("shortCode", b.toString()) == null) return b.toString();
        }
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
