// Stand-in for the app's server (written from the app's callers, not from any real server):
// the in-memory store behind it. Tables are lists of plain records (String keys, values as the
// app sent them); what no job of the app creates is seeded from stubs/appserver-seed.json.
package appserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Store {
    public static final Gson GSON = new Gson();
    private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    private Store() {
    }

    /** (Re)loads the tables from the seed file: the system property appserver.seed, else stubs/appserver-seed.json. */
    public static synchronized void seed() {
        TABLES.clear();
        try (Reader in = seedReader()) {
            Map<String, List<Map<String, Object>>> seed = GSON.fromJson(in,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("appserver: seed file not readable", e);
        }
    }

    private static Reader seedReader() throws Exception {
        File f = new File(System.getProperty("appserver.seed", "stubs/appserver-seed.json"));
        return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
    }

    /** The rows of a table (created empty on first use); callers lock on the list to change it. */
    public static synchronized List<Map<String, Object>> table(String name) {
        return TABLES.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    public static Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = find(table, p);
        return l.isEmpty() ? null : l.get(0);
    }

    public static Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    public static int remove(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            int n = rows.size();
            rows.removeIf(p);
            return n - rows.size();
        }
    }

    public static String newId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Text form of a value as the app compares it: null stays null, 1.0 from JSON becomes "1". */
    public static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : String.valueOf(o);
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    // ---- accounts (also for the IM SDK stand-in's login check) ----

    /** The account whose u_id or u_mobile is the given value (the app sends either as "uid"). */
    public static Map<String, Object> account(Object idOrPhone) {
        return first("accounts", a -> same(a.get("u_id"), idOrPhone) || same(a.get("u_mobile"), idOrPhone));
    }

    /** The u_id behind an id or phone, or the value itself when no account has it. */
    public static String uid(Object idOrPhone) {
        Map<String, Object> a = account(idOrPhone);
        return a != null ? str(a.get("u_id")) : str(idOrPhone);
    }

    public static boolean sameUser(Object a, Object b) {
        return same(a, b) || (a != null && b != null && uid(a).equals(uid(b)));
    }

    /** The code the app last "sent" by SMS to this phone, or null. */
    public static String lastSmsCode(String phone) {
        List<Map<String, Object>> l = find("sms", s -> same(s.get("phone"), phone));
        return l.isEmpty() ? null : str(l.get(l.size() - 1).get("code"));
    }
}
