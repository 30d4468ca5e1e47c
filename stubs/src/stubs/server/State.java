// Stand-in back end: its state. Accounts, sessions, profile updates and handoffs are JSON files under
// the state folder (they outlive a restart); codes sent by "SMS" or "mail" live in memory; the log is
// printed and appended to stand-in.log in the same folder.
package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    static final long CODE_TTL_MS = 5 * 60_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    final Path dir;
    final List<Map<String, Object>> accounts;
    final List<Map<String, Object>> sessions;
    final List<Map<String, Object>> updates;
    final List<Map<String, Object>> handoffs;
    /** Sent codes by phone number or mail address: {code, expires}. */
    final Map<String, Map<String, Object>> codes = new HashMap<>();
    /** The parts' lists (messages, stores, posts ...) by name, each kept in <name>.json; see list(). */
    final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    /** Password-change challenges by challengeId: {uid, code, expires, ticket}. */
    final Map<String, Map<String, Object>> challenges = new HashMap<>();

    State(Path dir) {
        this.dir = dir;
        try {
            Files.createDirectories(mediaDir());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        accounts = load("accounts");
        sessions = load("sessions");
        updates = load("updates");
        handoffs = load("handoffs");
    }

    Path mediaDir() {
        return dir.resolve("media").toAbsolutePath().normalize();
    }

    // Instant, not System.currentTimeMillis: under Robolectric the latter may follow the fake clock.
    static long now() {
        return Instant.now().toEpochMilli();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> load(String name) {
        Path f = dir.resolve(name + ".json");
        try {
            if (Files.exists(f)) {
                return (List<Map<String, Object>>) Json.parse(Files.readString(f, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ArrayList<>();
    }

    /** Writes all persisted lists (small enough to rewrite after each change). */
    void save() {
        write("accounts", accounts);
        write("sessions", sessions);
        write("updates", updates);
        write("handoffs", handoffs);
        for (Map.Entry<String, List<Map<String, Object>>> e : lists.entrySet()) write(e.getKey(), e.getValue());
    }

    /** A persisted list by name (messages, stores, posts ...), read from <name>.json on first use. */
    List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, this::load);
    }

    /**
     * For tests only: marks the store's membership paid (as a settled payment would), so the features
     * behind api/store-membership/authorize open. Nothing in the stand-in's own endpoints ever does this.
     */
    public synchronized void markPaidForTest(String storeSlug) {
        Map<String, Object> store = null;
        for (Map<String, Object> x : list("stores")) if (storeSlug.equals(x.get("slug"))) store = x;
        if (store == null) throw new IllegalArgumentException("no store " + storeSlug);
        store.put("paidUntil", now() + 365L * 24 * 3600_000L);
        save();
    }

    private void write(String name, Object value) {
        try {
            Path tmp = dir.resolve(name + ".json.tmp");
            Files.writeString(tmp, Json.write(value), StandardCharsets.UTF_8);
            Files.move(tmp, dir.resolve(name + ".json"), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Appends one record as a JSON line to name.jsonl (reports that are only ever added to). */
    void append(String name, Map<String, Object> record) {
        try {
            Files.writeString(dir.resolve(name + ".jsonl"), Json.write(record) + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    synchronized void log(String line) {
        String text = "[stand-in " + LocalDateTime.now().withNano(0) + "] " + line;
        System.out.println(text);
        try {
            Files.writeString(dir.resolve("stand-in.log"), text + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // the printed line is the log of record
        }
    }

    // ---- codes ----

    /** A new random code of the given length for phone/mail target, written to the log. */
    String sendCode(String target, int digits, String channel) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RANDOM.nextInt(10));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", b.toString());
        c.put("expires", now() + CODE_TTL_MS);
        codes.put(target, c);
        log(channel + " to " + target + ": verification code " + b + " (valid 5 minutes)");
        return b.toString();
    }

    /** True and used up when code is the live code of target; a wrong code leaves it live. */
    boolean takeCode(String target, String code) {
        Map<String, Object> c = codes.get(target);
        if (c == null || code.isEmpty() || (long) c.get("expires") < now() || !c.get("code").equals(code)) {
            return false;
        }
        codes.remove(target);
        return true;
    }

    synchronized String lastCode(String target) {
        Map<String, Object> c = codes.get(target);
        return c == null ? null : (String) c.get("code");
    }

    // ---- accounts ----

    Map<String, Object> accountBy(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> a : accounts) {
            if (!Boolean.TRUE.equals(a.get("deleted")) && value.equals(a.get(key))) return a;
        }
        return null;
    }

    /** Login names: the account name, the bound phone or the bound mail address. */
    Map<String, Object> accountByLogin(String login) {
        Map<String, Object> a = accountBy("account", login);
        if (a == null) a = accountBy("phone", login);
        if (a == null) a = accountBy("email", login);
        return a;
    }

    static String randomToken() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(Map<String, Object> account, String password) {
        String salt = randomToken().substring(0, 16);
        account.put("salt", salt);
        account.put("pwd", hash(salt, password));
    }

    static boolean checkPassword(Map<String, Object> account, String password) {
        return account.get("pwd") != null && account.get("pwd").equals(hash((String) account.get("salt"), password));
    }

    /** The login data AccountEntity.data reads: uid, account, token, phone, has_pwd, nickname, avatar, shortCode. */
    static Map<String, Object> accountData(Map<String, Object> a, String token) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", a.get("uid"));
        d.put("account", a.get("account"));
        d.put("token", token);
        d.put("phone", a.get("phone") == null ? "" : a.get("phone"));
        d.put("email", a.get("email") == null ? "" : a.get("email"));
        d.put("has_pwd", a.get("pwd") != null);
        d.put("nickname", a.get("nickname"));
        d.put("avatar", a.get("avatar"));
        d.put("shortCode", a.get("shortCode"));
        return d;
    }
}
