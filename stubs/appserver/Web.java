// Stand-in for the app's server (written from the app's callers): the plain-HTTP hosts. The signed
// CRM GETs (RemoteDataManager.buildSignedUrl), the study content hosts (RemoteDataManager's
// api.cogonline.com GETs and OnlineStudyApi's POSTs), the QR GET, the multipart uploads of
// com.bm.util.FileUploader and DoctorCircleApi.uploadFiles, and the file hosts that serve them back.
package appserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static appserver.Rpc.*;
import static appserver.Store.*;

final class Web {
    /** Host of the Umeng stand-ins' requests (UmengHosts). */
    static final String UMENG_HOST = "umeng.app-server.example";

    /** Uploaded files by URL path ("/Avatar/1001.png"); any file host serves them. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private Web() {
    }

    /** A reply: status, content type, body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(String text) {
            return new Answer(200, "text/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- crm.app-server.example: /common/<group>/<name>/k$v/.../roundnum$NNNN/find_secret$md5 ----

    static Answer crm(String path) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        StringBuilder name = new StringBuilder();
        for (String seg : path.split("/")) {
            int i = seg.indexOf('$');
            if (i > 0) p.put(seg.substring(0, i), URLDecoder.decode(seg.substring(i + 1), "UTF-8"));
            else if (!seg.isEmpty()) name.append('/').append(seg);
        }
        if (!md5("1q2w3e4r5t" + p.get("roundnum")).equals(p.get("find_secret"))) {
            return Answer.json(reply(-2, "签名错误", null));
        }
        switch (name.toString()) {
            case "/common/public/isexistcard": {
                Map<String, Object> card = first("cards", c -> same(c.get("cardnum"), p.get("cardnum")));
                return Answer.json(card == null ? reply(NOT_FOUND, "卡号不存在", null) : ok(list(card)));
            }
            case "/common/common/getuserid": {
                Map<String, Object> a = account(p.get("usermobile"));
                return Answer.json(a == null ? reply(NOT_FOUND, "用户不存在", null) : ok(list(row("u_id", a.get("u_id")))));
            }
            case "/common/common/editdoctordata": {
                Map<String, Object> a = account(p.get("id"));
                if (a == null) return Answer.json(reply(NOT_FOUND, "用户不存在", null));
                a.putAll(p);
                return Answer.json(ok(list(Rpc.doctor(a))));
            }
            case "/common/common/phonelookupdoc":
                return Answer.json(GSON.toJson(views(find("accounts", a -> isDoctor(a) && same(a.get("u_mobile"), p.get("phone"))), Rpc::doctor)));
            case "/common/common/gethospitaldata": {
                String kw = p.getOrDefault("find_str", "");
                return Answer.json(GSON.toJson(find("hospitals", h -> contains(h.get("e_name"), kw))));
            }
            // a patient's visits of one kind (flag firstvisit, secondvisit, homeself) and a visit's items (flag *sub),
            // as plain lists of CheckRecordGroup and CheckRecordChild
            case "/common/common/getvisitdata":
                return Answer.json(GSON.toJson(newestFirst(find("visits", v -> sameUser(v.get("u_id"), p.get("userid"))
                        && same(v.get("flag"), p.get("flag"))))));
            case "/common/common/selectvisitsub":
                return Answer.json(GSON.toJson(find("visititems", v -> same(v.get("pid"), p.get("pid"))
                        && same(v.get("flag"), p.get("flag")))));
            case "/common/app/updatepassword": {
                Map<String, Object> a = account(p.get("usermobile"));
                if (a == null || !same(a.get("u_password"), p.get("oldpassword"))) return Answer.json(reply(-1, "原密码错误", null));
                a.put("u_password", p.get("password"));
                return Answer.json(reply(1, "密码修改成功", null));
            }
            default:
                return new Answer(404, "text/plain", ("no " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- study content: ?act=...&cateIds=...&pageNum=...&pageSize=...[&type=..][&typesId=..] ----

    static Answer content(Map<String, String> q) {
        String act = q.getOrDefault("act", "");
        List<String> cates = q.get("cateIds") == null ? null : Arrays.asList(q.get("cateIds").split(","));
        List<Map<String, Object>> items = find("content", c -> act.equalsIgnoreCase(str(c.get("act")))
                && (cates == null || cates.contains(str(c.get("cateId"))))
                && any(q.get("type"), c.get("type")) && any(q.get("typesId"), c.get("typesId"))
                && any(q.get("ChannelId"), c.get("ChannelId")) && any(q.get("ParentId"), c.get("ParentId")));
        if (act.equalsIgnoreCase("VideoCate")) {
            // VideoTitleTypes.parseList reads a bare [{"Id","title"}] array
            List<Map<String, Object>> titles = new ArrayList<>();
            for (Map<String, Object> c : items) titles.add(row("Id", c.get("Id"), "title", c.get("title")));
            return Answer.json(GSON.toJson(titles));
        }
        List<Object> a = new ArrayList<>(Arrays.asList(q.get("pageNum"), q.get("pageSize")));
        Map<String, Object> out = row("items", page(items, a, 0), "Count", String.valueOf(items.size()),
                "typesId", q.get("typesId"), "PageSize", q.get("pageSize"), "PageNum", q.get("pageNum"), "CateIds", q.get("cateIds"));
        return Answer.json(GSON.toJson(out));
    }

    private static boolean any(String want, Object have) {
        return want == null || want.isEmpty() || "-1".equals(want) || same(want, have);
    }

    // ---- api.app-server.example/api/wechat/qrscene?vid=<phone> ----

    /** QRCodeActivity reads the image's URL under "qrscene" of a plain object. */
    static Answer qr(Map<String, String> q) throws Exception {
        Map<String, Object> a = account(q.get("vid"));
        if (a == null) return Answer.json(reply(NOT_FOUND, "用户不存在", null));
        Map<String, Object> scene = first("qrscenes", s -> same(s.get("vid"), q.get("vid")));
        if (scene == null) {
            String id = newId();
            scene = insert("qrscenes", row("vid", q.get("vid"), "scene_id", id,
                    "url", "http://api.app-server.example/qr/" + id + ".png", "createdatetime", now()));
            FILES.put("/qr/" + id + ".png", card(id));
        }
        return Answer.json(GSON.toJson(row("qrscene", scene.get("url"))));
    }

    /** The scene's card: a plain black-and-white grid of the scene id's bits (not a scannable code). */
    private static byte[] card(String id) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        long bits = (id + "qrscene").hashCode() * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) {
                boolean dark = x < 16 || y < 16 || x >= 144 || y >= 144 || (bits >>> ((x / 16 + y / 16 * 8) % 64) & 1) == 1;
                img.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- uploads ----

    /** A part of a multipart body: its name, file name (or null) and bytes. */
    static final class Part {
        String name;
        String file;
        byte[] data;
    }

    static Answer upload(String path, String contentType, byte[] body) throws Exception {
        List<Part> parts = multipart(contentType, body);
        String uid = null;
        List<Part> files = new ArrayList<>();
        for (Part p : parts) {
            if (p.file == null && "u_id".equals(p.name)) uid = new String(p.data, StandardCharsets.UTF_8);
            if (p.file != null) files.add(p);
        }
        if (files.isEmpty()) return Answer.json(reply(FAILED, "没有文件", null));
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        List<String> names = new ArrayList<>();
        for (Part f : files) {
            String stored;
            if (path.endsWith("/sendAudio.php") || path.endsWith("/sendImage.php")) {
                stored = path.substring(0, path.lastIndexOf('/')) + "/" + day + "/" + f.file;
            } else if (path.endsWith("/headfile")) {
                stored = "/Avatar/" + uid(uid) + ".png";
            } else {
                stored = "/" + (path.contains("technicalimg") ? "technical" : "blog") + "/" + newId() + "_" + f.file;
            }
            FILES.put(stored, f.data);
            insert("uploads", row("path", stored, "u_id", uid, "field", f.name, "name", f.file, "size", f.data.length, "createdatetime", now()));
            names.add(stored.substring(1));
        }
        if (path.endsWith("/sendAudio.php") || path.endsWith("/sendImage.php")) {
            return new Answer(200, "text/plain", names.get(0).getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> acct = account(uid);
        if (path.endsWith("/headfile")) {
            if (acct == null) return Answer.json(reply(NOT_FOUND, "用户不存在", null));
            acct.put("u_img_url", names.get(0));
            return Answer.json(ok(list(Rpc.doctor(acct))));
        }
        if (path.endsWith("/uploadfile")) {
            if (acct == null) return Answer.json(reply(NOT_FOUND, "用户不存在", null));
            acct.put("m_doctortechnicalimg", String.join("|", names));
            acct.put("m_type", "2"); // the verify state: waiting for review
            return Answer.json(ok(list(Rpc.doctor(acct))));
        }
        return Answer.json(ok(names));
    }

    // ---- umeng.app-server.example: GET /update, POST /feedback (the text), GET /feedback ----

    static Answer umeng(String method, String path, byte[] body) {
        if (path.equals("/update")) {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : find("versions", x -> true)) {
                if (newest == null || num(v.get("versionCode")) > num(newest.get("versionCode"))) newest = v;
            }
            return Answer.json(GSON.toJson(newest));
        }
        if (path.equals("/feedback") && method.equals("POST")) {
            insert("feedback", row("text", new String(body, StandardCharsets.UTF_8), "from", "user", "createdatetime", now()));
            return Answer.json(ok(null));
        }
        if (path.equals("/feedback")) {
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> f : find("feedback", x -> "developer".equals(x.get("from")))) replies.add(f.get("text"));
            return Answer.json(GSON.toJson(replies));
        }
        return new Answer(404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
    }

    // ---- api.app-server.example/app/versions: the update library's check (quaneza VersionManager) ----

    /** The stored versions, newest first, as the library's VersionBeans (url: the package's path). */
    static Answer versions() {
        List<Map<String, Object>> rows = new ArrayList<>(find("versions", x -> true));
        rows.sort((a, b) -> Double.compare(num(b.get("versionCode")), num(a.get("versionCode"))));
        List<Object> beans = new ArrayList<>();
        for (Map<String, Object> v : rows) {
            beans.add(row("vc", str(v.get("versionCode")), "vn", v.get("version"), "descr", v.get("updateLog"),
                    "url", java.net.URI.create(str(v.get("path"))).getPath()));
        }
        return Answer.json(GSON.toJson(beans));
    }

    /** A file by path: uploaded ones, else the seeded "files" table ({path, base64}). */
    static Answer file(String path) {
        byte[] b = FILES.get(path);
        if (b == null) {
            Map<String, Object> seeded = first("files", f -> path.equals(f.get("path")));
            if (seeded != null) b = java.util.Base64.getDecoder().decode(str(seeded.get("base64")));
        }
        if (b == null) return new Answer(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.(jpe?g)$") ? "image/jpeg"
                : path.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
        return new Answer(200, type, b);
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attr(head, "name");
            p.file = attr(head, "filename");
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        for (String piece : head.split(";|\r\n")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes())) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
