// Stand-in for the app's server (written from the app's callers in com.bm.network.RemoteDataManager
// and the Retrofit "rpc" interfaces of com.bm.data.datasource): the RPC operations, by path and
// method name, with positional arguments. Each answers a UniResult JSON text
// {"code":601,"message":..,"data":..} computed from the Store.
package appserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static appserver.Store.*;

public final class Rpc {
    public static final int OK = 601;
    static final int EXISTS = 602;
    static final int FAILED = 603;
    static final int NOT_FOUND = 604;
    static final int EXPIRED = 605;
    static final int REGISTERED = 201;

    private Rpc() {
    }

    /** Runs path ("/app/account") + method with the arguments and returns the reply text. */
    public static String call(String path, String method, List<Object> a) {
        String p = path.toLowerCase().replaceAll("/+$", "");
        switch (p + "#" + method.toLowerCase()) {
            // ---- accounts ----
            case "/app/account#login": {
                Map<String, Object> acct = account(s(a, 0));
                if (acct == null) return reply(NOT_FOUND, "账号不存在", null);
                if (!same(acct.get("u_password"), s(a, 1))) return reply(FAILED, "密码错误", null);
                return ok(list(doctor(acct)));
            }
            case "/app/account#checkunique":
                return account(s(a, 0)) == null ? reply(OK, "手机号未注册", null) : reply(REGISTERED, "手机号已注册", null);
            case "/app/account#addaccount":
                return register(s(a, 0), m(a, 1), null);
            case "/app/composition#registeraccont":
                return register(s(a, 0), m(a, 1), m(a, 2));
            case "/app/account#modifypwd": {
                Map<String, Object> acct = account(s(a, 0));
                if (acct == null) return reply(NOT_FOUND, "账号不存在", null);
                acct.put("u_password", s(a, 1));
                return ok(null);
            }
            case "/default/commumication#newsendsms": {
                List<Object> content = asList(a.size() > 1 ? a.get(1) : null);
                Map<String, Object> sms = row("phone", s(a, 0), "code", content.isEmpty() ? null : str(content.get(0)),
                        "content", content, "target", s(a, 2), "template", s(a, 3), "time", now());
                insert("sms", sms);
                return ok(null);
            }
            case "/default/commumication#voiceverify":
                insert("sms", row("phone", s(a, 0), "code", s(a, 1), "channel", "voice", "time", now()));
                return ok(null);
            // ---- doctors ----
            case "/app/doctor#doctorget": {
                Map<String, Object> acct = account(firstNonNull(m(a, 1).get("u_id"), s(a, 0)));
                return acct == null ? reply(NOT_FOUND, "医生不存在", null) : ok(list(doctor(acct)));
            }
            case "/app/doctor#doctorupdate": {
                Map<String, Object> acct = account(firstNonNull(m(a, 2).get("u_id"), s(a, 0)));
                if (acct == null) return reply(NOT_FOUND, "医生不存在", null);
                acct.putAll(m(a, 1));
                return ok(list(doctor(acct)));
            }
            case "/app/doctor#search_val": {
                String kw = s(a, 0) == null ? "" : s(a, 0);
                return ok(views(find("accounts", x -> isDoctor(x) && (contains(x.get("m_doctorname"), kw)
                        || contains(x.get("u_mobile"), kw) || contains(x.get("m_hname"), kw))), Rpc::doctor));
            }
            case "/app/doctor#doctorrank": {
                // the ranked doctors, best first, as RecommendDoctor reads them (the call names no user)
                List<Map<String, Object>> docs = find("accounts", x -> isDoctor(x) && num(x.get("m_ranknum")) > 0);
                docs.sort(Comparator.comparingDouble((Map<String, Object> x) -> num(x.get("m_ranknum"))).reversed());
                return ok(views(docs, Rpc::recommended));
            }
            case "/app/doctor#carstatistics": {
                String uid = uid(s(a, 0));
                List<Map<String, Object>> cards = find("rewardingcard", c -> sameUser(c.get("u_id"), uid));
                long active = cards.stream().filter(c -> "1".equals(str(c.get("card_state")))).count();
                double points = cards.stream().mapToDouble(c -> num(c.get("points"))).sum();
                return ok(row("partval", fmt(points), "card_count", cards.size(), "card_active_count", active));
            }
            // ---- contacts and relations ----
            case "/app/composition#getfriendsbyid": {
                Map<String, Object> w = m(a, 1);
                Object main = firstNonNull(w.get("main_uid"), s(a, 0));
                List<Map<String, Object>> rel = find("relations", r -> sameUser(r.get("main_uid"), main)
                        && (w.get("states") == null || same(r.get("states"), w.get("states")))
                        && (w.get("groupname") == null || same(r.get("groupname"), w.get("groupname")))
                        && (w.get("sub_uid") == null || sameUser(r.get("sub_uid"), w.get("sub_uid"))));
                return ok(page(views(rel, Rpc::contact), a, 2));
            }
            case "/app/accountrelation#getcountx": {
                Object main = firstNonNull(m(a, 1).get("main_uid"), s(a, 0));
                List<Map<String, Object>> rel = find("relations", r -> sameUser(r.get("main_uid"), main));
                // counts as text, as ContactSyncService parses them
                Map<String, Object> counts = row("count", str(rel.size()));
                for (Map<String, Object> r : rel) {
                    String g = str(r.get("groupname"));
                    counts.put(g, str(Integer.parseInt(str(counts.getOrDefault(g, "0"))) + 1));
                }
                return ok(list(counts));
            }
            case "/app/accountrelation#subscribe": {
                String uid = s(a, 0), pid = s(a, 1);
                List<Object> groups = asList(m(a, 2).get("groupname"));
                List<Object> states = asList(m(a, 2).get("states"));
                boolean existed = relation(uid, pid) != null;
                putRelation(uid, pid, groups.isEmpty() ? null : groups.get(0), states.isEmpty() ? 1 : states.get(0));
                putRelation(pid, uid, groups.size() < 2 ? null : groups.get(1), states.size() < 2 ? 2 : states.get(1));
                return reply(existed ? EXISTS : OK, "ok", null);
            }
            case "/app/accountrelation#subscribed": {
                Map<String, Object> w = m(a, 0);
                Map<String, Object> r1 = relation(w.get("main_uid"), w.get("sub_uid"));
                Map<String, Object> r2 = relation(w.get("sub_uid"), w.get("main_uid"));
                if (r1 == null && r2 == null) return reply(NOT_FOUND, "没有好友请求", null);
                putRelation(w.get("main_uid"), w.get("sub_uid"), r1 != null ? r1.get("groupname") : r2.get("groupname"), 3);
                putRelation(w.get("sub_uid"), w.get("main_uid"), r2 != null ? r2.get("groupname") : r1.get("groupname"), 3);
                return ok(null);
            }
            case "/app/accountrelation#unsubscribed": {
                Map<String, Object> w = m(a, 0);
                int n = remove("relations", r -> sameUser(r.get("main_uid"), w.get("main_uid")) && sameUser(r.get("sub_uid"), w.get("sub_uid")));
                Map<String, Object> back = relation(w.get("sub_uid"), w.get("main_uid"));
                if (back != null && same(back.get("states"), 3)) back.put("states", 1);
                return n > 0 ? ok(null) : reply(NOT_FOUND, "关系不存在", null);
            }
            case "/app/accountrelation#unsubscribe": {
                Map<String, Object> w = m(a, 0);
                int n = remove("relations", r -> (sameUser(r.get("main_uid"), w.get("main_uid")) && sameUser(r.get("sub_uid"), w.get("sub_uid")))
                        || (sameUser(r.get("main_uid"), w.get("sub_uid")) && sameUser(r.get("sub_uid"), w.get("main_uid"))));
                return n > 0 ? ok(null) : reply(NOT_FOUND, "关系不存在", null);
            }
            case "/app/accountrelation#updatex": {
                int at = a.size() > 0 && a.get(0) instanceof Map ? 1 : 0;
                Map<String, Object> r = relation(s(a, at), s(a, at + 1));
                if (r == null) return reply(NOT_FOUND, "关系不存在", null);
                r.putAll(m(a, 0));
                return ok(list(contact(r)));
            }
            // ---- doctor circle: topics, comments, follows ----
            case "/app/topic#publish": {
                Map<String, Object> t = new LinkedHashMap<>(m(a, 0));
                t.put("id", newId());
                t.put("createdatetime", now());
                insert("topics", t);
                return ok(list(topic(t)));
            }
            case "/app/topic#getallbyid":
                return ok(page(views(newestFirst(find("topics", t -> sameUser(t.get("doctor_uid"), s(a, 0)))), Rpc::topic), a, 1));
            case "/app/topic#removebyid": {
                int n = remove("topics", t -> same(t.get("id"), s(a, 0)));
                remove("comments", c -> same(c.get("t_id"), s(a, 0)));
                return n > 0 ? ok(null) : reply(NOT_FOUND, "话题不存在", null);
            }
            case "/app/composition#friendszone": {
                String me = uid(s(a, 0));
                List<String> seen = new ArrayList<>();
                seen.add(me);
                for (Map<String, Object> f : find("attentions", x -> sameUser(x.get("mydoctor_uid"), me))) {
                    seen.add(uid(f.get("otherdoctor_uid")));
                }
                return ok(page(views(newestFirst(find("topics", t -> seen.contains(uid(t.get("doctor_uid"))))), Rpc::topic), a, 1));
            }
            case "/app/composition#topiccentercount": {
                String me = uid(s(a, 0));
                // CircleInfo: talkNum (topics), attentionNum (followed), friendNum (friends: followed both ways)
                return ok(row("talkNum", str(find("topics", t -> sameUser(t.get("doctor_uid"), me)).size()),
                        "attentionNum", str(find("attentions", x -> sameUser(x.get("mydoctor_uid"), me)).size()),
                        "friendNum", str(friends(me).size())));
            }
            case "/app/comment#reply": {
                Map<String, Object> c = new LinkedHashMap<>(m(a, 0));
                Map<String, Object> t = first("topics", x -> same(x.get("id"), c.get("t_id")));
                if (t == null) return reply(NOT_FOUND, "话题不存在", null);
                c.put("id", newId());
                c.put("createdatetime", now());
                insert("comments", c);
                // the older comment screen (CircleCommentActivity) reads "result": "1" where the topic screen reads the code
                return GSON.toJson(row("code", OK, "message", "操作成功", "data", list(comment(c)), "result", "1"));
            }
            case "/app/comment#getallbyid": {
                List<Map<String, Object>> l = find("comments", c -> same(c.get("t_id"), s(a, 0)));
                return ok(page(views(l, Rpc::comment), a, 2));
            }
            case "/app/composition#attentionmore": {
                String me = s(a, 0);
                Object w = a.size() > 1 ? a.get(1) : null;
                List<Object> others = w instanceof Map ? asList(((Map<?, ?>) w).get("otherdoctor_uid")) : asList(w);
                for (Object o : others) {
                    if (!sameUser(o, me) && first("attentions", x -> sameUser(x.get("mydoctor_uid"), me) && sameUser(x.get("otherdoctor_uid"), o)) == null) {
                        insert("attentions", row("mydoctor_uid", me, "otherdoctor_uid", str(o), "creatdatetime", now()));
                    }
                }
                return ok(null);
            }
            case "/app/attention#attentioned": {
                String me = s(a, 0);
                boolean fans = "2".equals(s(a, 1));
                // type 1 lists the followed doctors, 0 the friends (followed both ways), 2 the fans
                List<Map<String, Object>> l = "0".equals(s(a, 1)) ? friends(me)
                        : find("attentions", x -> sameUser(x.get(fans ? "otherdoctor_uid" : "mydoctor_uid"), me));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> x : l) {
                    Map<String, Object> v = doctor(account(x.get(fans ? "mydoctor_uid" : "otherdoctor_uid")));
                    v.putAll(x);
                    out.add(v);
                }
                return ok(page(out, a, 2));
            }
            case "/app/attention#searchresultset": {
                // the circle reads only the code: 601 = followed
                List<Map<String, Object>> l = find("attentions", x -> sameUser(x.get("mydoctor_uid"), m(a, 0).get("mydoctor_uid"))
                        && sameUser(x.get("otherdoctor_uid"), m(a, 0).get("otherdoctor_uid")));
                return l.isEmpty() ? reply(NOT_FOUND, "未关注", null) : ok(l);
            }
            case "/app/attention#unaattention": {
                int n = remove("attentions", x -> sameUser(x.get("mydoctor_uid"), m(a, 0).get("mydoctor_uid"))
                        && sameUser(x.get("otherdoctor_uid"), m(a, 0).get("otherdoctor_uid")));
                return n > 0 ? ok(null) : reply(NOT_FOUND, "未关注", null);
            }
            // ---- schedule, appointment settings ----
            case "/app/doctortimepart#savex": {
                Map<String, Object> t = new LinkedHashMap<>(m(a, 1));
                t.putIfAbsent("u_id", s(a, 0));
                // a text id (the older schedule screen reads it back from a list it rebuilds unquoted)
                t.put("dtp_id", "tp" + newId());
                t.put("createdatetime", now());
                insert("timeparts", t);
                return ok(str(t.get("dtp_id")));
            }
            case "/app/doctortimepart#removex": {
                int n = remove("timeparts", t -> same(t.get("dtp_id"), m(a, 1).get("dtp_id")));
                return n > 0 ? ok(null) : reply(NOT_FOUND, "排班不存在", null);
            }
            case "/app/doctortimepart#searchappointment": {
                String start = s(a, 1), end = s(a, 2);
                List<Map<String, Object>> l = find("timeparts", t -> sameUser(t.get("u_id"), s(a, 0))
                        && (start == null || str(t.get("vis_startdatetime")).compareTo(start) >= 0)
                        && (end == null || str(t.get("vis_startdatetime")).compareTo(end) <= 0));
                return ok(views(l, Rpc::timepart));
            }
            case "/app/subscribe#savex": {
                Map<String, Object> sub = new LinkedHashMap<>(m(a, 0));
                sub.put("id", newId());
                sub.put("createdatetime", now());
                insert("subscribes", sub);
                return ok(list(sub));
            }
            // ---- orders ----
            case "/app/order#searchorder":
                return ok(page(newestFirst(find("orders", matches(m(a, 0)))), a, 1));
            case "/app/subscribeorder#uniteall":
                return ok(page(newestFirst(find("subscribeorders", matches(m(a, 0)))), a, 1));
            case "/app/subscribeorder#modifyx": {
                List<Map<String, Object>> l = find("subscribeorders", matches(m(a, 0)));
                for (Map<String, Object> o : l) {
                    o.putAll(m(a, 1));
                    o.put("d_check_datetime", now());
                }
                return l.isEmpty() ? reply(NOT_FOUND, "订单不存在", null) : ok(l);
            }
            case "/app/trading#startappointment": {
                // the call of an order (its id comes as the argument) starts within its time part
                Map<String, Object> o = first("orders", x -> same(x.get("order_id"), s(a, 0)));
                if (o == null) return reply(NOT_FOUND, "订单不存在", null);
                if (now().compareTo(str(o.get("vis_startdatetime"))) < 0) return reply(FAILED, "未到预约时间", null);
                if (now().compareTo(str(o.get("vis_enddatetime"))) > 0) return reply(EXPIRED, "订单已过期", null);
                insert("tradings", row("order_id", s(a, 0), "createdatetime", now()));
                return ok(null);
            }
            // ---- revenue, withdrawals, commissions ----
            case "/app/composition#incomecenter":
                return ok(list(income(uid(s(a, 0)))));
            case "/app/rewardingcard#getbyidx":
                return ok(page(views(newestFirst(find("rewardingcard", c -> sameUser(c.get("u_id"), firstNonNull(m(a, 1).get("u_id"), s(a, 0))))), Rpc::cardRecord), a, 2));
            case "/app/rewardingtel#getbyidx":
                return ok(page(views(newestFirst(find("rewardingtel", c -> sameUser(c.get("u_id"), firstNonNull(m(a, 1).get("u_id"), s(a, 0))))), Rpc::telRecord), a, 2));
            case "/app/rewardingtel#getcountbyuid":
                return reply(OK, "ok", find("rewardingtel", c -> sameUser(c.get("u_id"), s(a, 0))).size());
            case "/app/rewardingtask#disposabletaskdetail":
                return ok(tasks(uid(s(a, 0))));
            case "/app/withdraw#getx":
                return ok(page(newestFirst(find("withdrawals", w -> sameUser(w.get("u_id"), firstNonNull(m(a, 1).get("u_id"), s(a, 0))))), a, 2));
            case "/app/withdraw#savex": {
                String uid = uid(s(a, 0));
                Map<String, Object> w = new LinkedHashMap<>(m(a, 1));
                double want = num(w.get("wc_points"));
                if (want > num(income(uid).get("remainin_integral"))) return reply(FAILED, "余额不足", null);
                w.put("id", newId());
                w.put("u_id", uid);
                w.putIfAbsent("wc_state", "0");
                w.put("wc_pay", fmt(want / 10)); // the amount paid out, 1 yuan = 10 points as the app tells the user
                w.put("creatdatetime", now());
                insert("withdrawals", w);
                return ok(list(w));
            }
            case "/app/commission#getdoctorcommissionlist":
                return ok(page(newestFirst(find("commissions", c -> sameUser(c.get("doctorId"), s(a, 0))
                        && (s(a, 1) == null || same(c.get("type"), s(a, 1))))), a, 2));
            // ---- prenatal check records ----
            case "/app/pregnancytest#getaallweeklycheck":
                return ok(views(find("checks", c -> sameUser(c.get("u_id"), s(a, 0))), Rpc::check));
            case "/app/pregnancytest#getx": {
                Map<String, Object> c = first("checks", x -> sameUser(x.get("u_id"), s(a, 0))
                        && (same(x.get("number_time"), s(a, 1)) || same(x.get("week"), s(a, 1))));
                return c == null ? reply(NOT_FOUND, "没有记录", null) : ok(check(c));
            }
            // ---- areas, hospitals, departments ----
            case "/common/area#getprovinces":
                return ok(find("areas", x -> "1".equals(str(x.get("e_level")))));
            case "/common/area#getcitys":
                return ok(find("areas", x -> same(x.get("FID"), s(a, 0))));
            case "/common/hospital#getlist":
                return ok(find("hospitals", h -> same(h.get("province_id"), s(a, 0)) && same(h.get("city_id"), s(a, 1))));
            case "/common/hospitaldept#getbyhid":
                return ok(find("departments", d -> same(d.get("hid"), s(a, 0))));
            default:
                return reply(NOT_FOUND, "no method " + method + " at " + path, null);
        }
    }

    // ---- account helpers ----

    private static String register(String phone, Map<String, Object> acct, Map<String, Object> extras) {
        if (phone == null || account(phone) != null) return reply(REGISTERED, "手机号已注册", null);
        Map<String, Object> row = new LinkedHashMap<>(acct);
        if (extras != null) row.putAll(extras);
        row.put("u_mobile", phone);
        row.put("u_id", newId());
        row.putIfAbsent("u_voip_account", "a_" + row.get("u_id"));
        row.put("u_reg_datetime", now());
        insert("accounts", row);
        return ok(list(doctor(row)));
    }

    static boolean isDoctor(Map<String, Object> a) {
        return "1".equals(str(a.get("u_class")));
    }

    /** The DoctorInfo form of an account: all its fields but the password. */
    static Map<String, Object> doctor(Map<String, Object> acct) {
        Map<String, Object> v = new LinkedHashMap<>();
        if (acct != null) v.putAll(acct);
        v.remove("u_password");
        return v;
    }

    /** A doctor with the keys RecommendDoctor adds to DoctorInfo. */
    static Map<String, Object> recommended(Map<String, Object> acct) {
        Map<String, Object> v = doctor(acct);
        v.putAll(row("doctorid", acct.get("u_id"), "doctorname", acct.get("m_doctorname"), "hospitalname", acct.get("m_hname"),
                "deptname", acct.get("m_dname"), "technical", acct.get("m_technicalname")));
        return v;
    }

    static Map<String, Object> relation(Object main, Object sub) {
        return first("relations", r -> sameUser(r.get("main_uid"), main) && sameUser(r.get("sub_uid"), sub));
    }

    private static void putRelation(Object main, Object sub, Object group, Object states) {
        Map<String, Object> r = relation(main, sub);
        if (r == null) {
            r = insert("relations", row("main_uid", uid(main), "sub_uid", uid(sub), "creatdatetime", now()));
        }
        if (group != null) r.put("groupname", str(group));
        r.put("states", str(states));
    }

    /** A relation joined with the other side's account (UserInfo, DoctorInfo and RequestContactInfo keys). */
    static Map<String, Object> contact(Map<String, Object> rel) {
        Map<String, Object> v = doctor(account(rel.get("sub_uid")));
        v.putAll(rel);
        v.put("head", v.get("u_img_url"));
        return v;
    }

    static Map<String, Object> topic(Map<String, Object> t) {
        Map<String, Object> v = doctor(account(t.get("doctor_uid")));
        v.putAll(t);
        int comments = find("comments", c -> same(c.get("t_id"), t.get("id"))).size();
        v.putAll(row("doctorid", t.get("doctor_uid"), "doctorname", v.get("m_doctorname"), "hospitalname", v.get("m_hname"),
                "technical", v.get("m_technicalname"), "departName", v.get("m_dname"), "doctoridimg", v.get("u_img_url"),
                "time", t.get("createdatetime"), "count", comments, "num", comments));
        return v;
    }

    static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        Map<String, Object> d = doctor(account(c.get("doctor_uid")));
        Map<String, Object> t = first("topics", x -> same(x.get("id"), c.get("t_id")));
        Map<String, Object> owner = t == null ? d : doctor(account(t.get("doctor_uid")));
        v.putAll(row("doctorid", c.get("doctor_uid"), "doctorname", firstNonNull(c.get("doctor_name"), d.get("m_doctorname")),
                "entryid", c.get("t_id"), "hospitalname", d.get("m_hname"), "time", c.get("createdatetime"),
                "main_c_id", c.get("t_id"), "main_doctor_uid", owner.get("u_id"), "main_doctor_name", owner.get("m_doctorname")));
        return v;
    }

    static Map<String, Object> timepart(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.putAll(row("id", t.get("dtp_id"), "docid", t.get("u_id"), "doctortimepart", t.get("vis_startdatetime"),
                "isbuy", t.get("is_buy"), "price", t.get("paypoint"), "createtime", t.get("createdatetime")));
        return v;
    }

    /** The follows of a doctor whose other side follows back (the circle's friends). */
    static List<Map<String, Object>> friends(String me) {
        return find("attentions", x -> sameUser(x.get("mydoctor_uid"), me) && first("attentions",
                y -> sameUser(y.get("mydoctor_uid"), x.get("otherdoctor_uid")) && sameUser(y.get("otherdoctor_uid"), me)) != null);
    }

    /** A check record; its pregnancytest_val goes out as JSON text (CheckItem.record, parsed as CheckDetailData). */
    static Map<String, Object> check(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        Object val = c.get("pregnancytest_val");
        if (val != null && !(val instanceof String)) v.put("pregnancytest_val", GSON.toJson(val));
        return v;
    }

    /** CardRevenueRecord keys of a card revenue record. */
    static Map<String, Object> cardRecord(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        Map<String, Object> card = first("cards", c -> same(c.get("cardnum"), r.get("cardnum")));
        v.putAll(row("cardno", r.get("cardnum"), "username", r.get("u_realname"), "usermobile", card == null ? null : card.get("usermobile"),
                "integral_change", r.get("points"), "update_time", r.get("createdatetime")));
        return v;
    }

    /** ConsultRevenueRecord keys of a phone-consult revenue record: its income and its order's date. */
    static Map<String, Object> telRecord(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        Map<String, Object> order = first("orders", o -> same(o.get("order_id"), r.get("order_id")));
        v.putAll(row("income", r.get("points"), "orderdate", order == null ? null : order.get("vis_startdatetime"),
                "update_time", r.get("createdatetime")));
        return v;
    }

    /** Whether a doctor has done what one-time task rule N asks (the ids of assets/taskdesc.json). */
    private static boolean taskDone(String rule, String uid) {
        Map<String, Object> acct = account(uid);
        switch (rule) {
            case "1":
                return acct != null && "1".equals(str(acct.get("m_type")));
            case "2":
                return first("topics", t -> sameUser(t.get("doctor_uid"), uid)) != null;
            case "3":
                return first("timeparts", t -> sameUser(t.get("u_id"), uid)) != null;
            case "4":
                return acct != null && !str(firstNonNull(acct.get("u_img_url"), "")).isEmpty()
                        && !str(firstNonNull(acct.get("m_goodAt"), "")).isEmpty() && !str(firstNonNull(acct.get("m_descr"), "")).isEmpty();
            default:
                return false;
        }
    }

    /**
     * The one-time tasks of a doctor (OneTimeRevenue: id = rule id, rulesname, rulespoint, finish_status).
     * A task done for the first time is rewarded: a rewardingtask record, which the income counts.
     */
    static synchronized List<Map<String, Object>> tasks(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rule : find("taskrules", x -> true)) {
            String id = str(rule.get("id"));
            Map<String, Object> done = first("rewardingtask", r -> same(r.get("id"), id) && sameUser(r.get("u_id"), uid));
            if (done == null && taskDone(id, uid)) {
                done = insert("rewardingtask", row("id", id, "u_id", uid, "rulespoint", rule.get("rulespoint"), "createtime", now()));
            }
            Map<String, Object> v = new LinkedHashMap<>(rule);
            v.put("finish_status", done == null ? "0" : "1");
            v.put("createtime", done == null ? null : done.get("createtime"));
            out.add(v);
        }
        return out;
    }

    /**
     * RevenueTotal, computed from the revenue records, commissions and withdrawals of one doctor.
     * fb_count is what the app offers to withdraw ("当前余额"): earned less withdrawn and pending.
     */
    static Map<String, Object> income(String uid) {
        tasks(uid);
        Predicate<Map<String, Object>> mine = r -> sameUser(r.get("u_id"), uid);
        String today = now().substring(0, 10);
        double cards = 0, tels = 0, tasks = 0, scans = 0, tz = 0, todayTotal = 0, withdrawn = 0, frozen = 0;
        int cardsToday = 0, telsToday = 0, tasksToday = 0;
        for (String t : new String[]{"rewardingcard", "rewardingtel", "rewardingtask", "rewardingscan", "rewardingtz"}) {
            for (Map<String, Object> r : find(t, mine)) {
                double p = num(firstNonNull(r.get("points"), r.get("rulespoint")));
                boolean isToday = String.valueOf(firstNonNull(r.get("createdatetime"), r.get("createtime"), "")).startsWith(today);
                if (t.endsWith("card")) { cards += p; if (isToday) cardsToday++; }
                if (t.endsWith("tel")) { tels += p; if (isToday) telsToday++; }
                if (t.endsWith("task")) { tasks += p; if (isToday) tasksToday++; }
                if (t.endsWith("scan")) scans += p;
                if (t.endsWith("tz")) tz += p;
                if (isToday) todayTotal += p;
            }
        }
        for (Map<String, Object> w : find("withdrawals", mine)) {
            if ("1".equals(str(w.get("wc_state")))) withdrawn += num(w.get("wc_points"));
            else frozen += num(w.get("wc_points"));
        }
        double vip = 0, mall = 0;
        for (Map<String, Object> c : find("commissions", x -> sameUser(x.get("doctorId"), uid))) {
            // the VIP list asks for type 0, the mall list for type 1
            if ("0".equals(str(c.get("type")))) vip += num(c.get("commission"));
            else mall += num(c.get("commission"));
        }
        double total = cards + tels + tasks + scans + tz + vip + mall;
        Map<String, Object> acct = account(uid);
        // keys as RevenueTotal reads them (fb_count is its total_integral, the balance; fb_*_count the incomes)
        return row("id", uid, "mobilephone", acct == null ? null : acct.get("u_mobile"),
                "fb_count", fmt(total - withdrawn - frozen), "remainin_integral", fmt(total - withdrawn - frozen),
                "fb_task_count", fmt(tasks), "fb_tel_count", fmt(tels), "fb_card_count", fmt(cards),
                "scan_code_income_fb", fmt(scans), "tz_income_fb", fmt(tz),
                "vipcommission_income", fmt(vip), "shopcommission_income", fmt(mall),
                "income_tody", fmt(todayTotal), "fb_card_count_today", String.valueOf(cardsToday),
                "fb_tel_count_today", String.valueOf(telsToday), "fb_task_count_today", String.valueOf(tasksToday),
                "freeze_fb", fmt(frozen), "withdraw_ok_fb", fmt(withdrawn), "update_time", now());
    }

    // ---- reply and argument helpers ----

    public static String ok(Object data) {
        return reply(OK, "操作成功", data);
    }

    public static String reply(int code, String message, Object data) {
        return GSON.toJson(row("code", code, "message", message, "data", data));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object o) {
        List<Object> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    static List<Object> asList(Object o) {
        List<Object> l = new ArrayList<>();
        if (o instanceof Collection) l.addAll((Collection<?>) o);
        else if (o instanceof Object[]) for (Object x : (Object[]) o) l.add(x);
        else if (o != null) l.add(o);
        return l;
    }

    static String s(List<Object> a, int i) {
        return i < a.size() ? str(a.get(i)) : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(List<Object> a, int i) {
        if (i < a.size() && a.get(i) instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            ((Map<Object, Object>) a.get(i)).forEach((k, v) -> out.put(String.valueOf(k), v));
            return out;
        }
        return new HashMap<>();
    }

    static Object firstNonNull(Object... o) {
        for (Object x : o) if (x != null) return x;
        return null;
    }

    static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static boolean contains(Object v, String kw) {
        return v != null && str(v).contains(kw);
    }

    /** Rows whose every given key has the given value (-1 and "" mean any; user ids match by account). */
    static Predicate<Map<String, Object>> matches(Map<String, Object> where) {
        return r -> {
            for (Map.Entry<String, Object> e : where.entrySet()) {
                String want = str(e.getValue());
                if (want == null || want.isEmpty() || "-1".equals(want)) continue;
                if (!sameUser(r.get(e.getKey()), want)) return false;
            }
            return true;
        };
    }

    static <T> List<Map<String, Object>> views(List<Map<String, Object>> rows, java.util.function.Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(f.apply(r));
        return out;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(firstNonNull(r.get("createdatetime"),
                r.get("creatdatetime"), r.get("createtime"), ""))).reversed());
        return rows;
    }

    /** The page of rows given by the page and size arguments at index i and i+1; all rows when either is absent or <= 0. */
    static <T> List<T> page(List<T> rows, List<Object> a, int i) {
        int page = (int) num(s(a, i)), size = (int) num(s(a, i + 1));
        if (page <= 0 || size <= 0) return rows;
        int from = Math.min((page - 1) * size, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }
}
