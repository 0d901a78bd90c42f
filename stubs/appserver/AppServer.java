// Stand-in for the app's server, written from the app's callers (com.bm.network, com.bm.util.FileUploader,
// the Retrofit interfaces in com.bm.data.datasource); no real server is reached.
//
// It is one HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy: start it, then point
// the JVM's default ProxySelector (and http.proxyHost/Port) at it: useAsProxy() does that. Proxy-style
// requests carry the absolute URI, and the server answers by that host and path:
//   openrpc.app-server.example   Hprose RPC (POST, wire format by the served hprose.server classes)
//   any host, HTTP verb "rpc"    the Retrofit calls: header _method = operation, query values in
//                                order = arguments (JSON text for maps); same operations as Hprose (Rpc)
//   any host, POST /sysplan/...  multipart uploads (headfile, blogfile, technicalimg/uploadfile)
//   file.app.example             POST .../sendAudio.php, .../sendImage.php (part "userfile")
//   crm.app-server.example       signed GETs (Web.crm)
//   api.cogonline.com, api.learning.example   study content (?act=...)
//   api.app-server.example       GET /api/wechat/qrscene?vid=, POST /app/versions (the update library, Web.versions)
//   umeng.app-server.example     the Umeng stand-ins' update check and feedback (UmengHosts, Web.umeng)
//   any other host, GET          uploaded files by path (ucfiles.example, file.example, files.example, ...)
// Data: Store, seeded from stubs/appserver-seed.json.
//
// Hook for other stand-ins (e.g. the IM SDK one): AppServer.route("im.host.example", handler) adds a
// com.sun.net.httpserver.HttpHandler for all requests to that host (call it before or after start());
// the handler sees the absolute URI in exchange.getRequestURI(). Accounts: Store.account(idOrPhone),
// Store.table("accounts").
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hprose.server.HproseService;
import hprose.server.ServiceContext;
import hprose.util.concurrent.Promise;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class AppServer {
    private static final Map<String, HttpHandler> ROUTES = new ConcurrentHashMap<>();
    private static final Map<String, HproseEndpoint> HPROSE = new ConcurrentHashMap<>();
    private static HttpServer server;

    private AppServer() {
    }

    /** Adds a handler for every request whose host is the given one (lower case, without port). */
    public static void route(String host, HttpHandler handler) {
        ROUTES.put(host.toLowerCase(), handler);
    }

    /** Seeds the store and starts listening on 127.0.0.1 (port 0 = a free one); returns the port. Starts once. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            Store.seed();
            route(appserver.im.ImRelay.HOST, new appserver.im.ImRelay());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", AppServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "appserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return port();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /**
     * Points the JVM's standard proxy setting at this server: a default java.net.ProxySelector that
     * sends every http/https request for a non-loopback host here (HttpURLConnection, OkHttp 2 and
     * Apache's ProxySelectorRoutePlanner ask it). The http.proxyHost/Port properties are set too, but
     * HproseHttpClient clears them on each call when it has no proxy of its own, so the selector is
     * what holds. The app's URLs stay as they are. It also points the Umeng update and feedback
     * stand-ins at this server (UmengHosts).
     */
    public static synchronized void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        if (!(ProxySelector.getDefault() instanceof ToThisServer)) {
            ProxySelector.setDefault(new ToThisServer(ProxySelector.getDefault()));
        }
        try {
            UmengHosts.install();
        } catch (LinkageError noAndroid) {
            // run alone, without the Android classes: there are no Umeng stand-ins to point here
        }
    }

    private static final class ToThisServer extends ProxySelector {
        private final ProxySelector before;

        ToThisServer(ProxySelector before) {
            this.before = before;
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost() == null ? "" : uri.getHost();
            boolean web = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
            boolean loopback = host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]");
            if (web && !loopback && port() > 0) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port())));
            }
            return before != null ? before.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        }
    }

    /** Starts the server on the given port (default: a free one) and prints where it listens. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("appserver: listening on 127.0.0.1:" + port
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            HttpHandler custom = ROUTES.get(host);
            if (custom != null) {
                custom.handle(ex);
                return;
            }
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            String method = ex.getRequestMethod();
            byte[] body = Web.readAll(ex.getRequestBody());
            Map<String, String> query = query(uri.getRawQuery());
            Web.Answer answer;
            if ("rpc".equalsIgnoreCase(method)) {
                answer = Web.Answer.json(Rpc.call(path, ex.getRequestHeaders().getFirst("_method"), rpcArgs(uri.getRawQuery())));
            } else if (path.startsWith("/sysplan/") || path.endsWith(".php")) {
                answer = Web.upload(path, ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else if (host.equals("openrpc.app-server.example")) {
                answer = new Web.Answer(200, "text/plain", hprose(path).answer(body));
            } else if (host.equals("crm.app-server.example")) {
                answer = Web.crm(uri.getRawPath());
            } else if (host.equals("api.cogonline.com") || host.equals("api.learning.example")) {
                answer = Web.content(query);
            } else if (host.equals(Web.UMENG_HOST)) {
                answer = Web.umeng(method, path, body);
            } else if (host.equals("api.app-server.example") && path.equals("/api/wechat/qrscene")) {
                answer = Web.qr(query);
            } else if (host.equals("api.app-server.example") && path.equals("/app/versions")) {
                answer = Web.versions();
            } else {
                answer = Web.file(path);
            }
            ex.getResponseHeaders().set("Content-Type", answer.type);
            ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The query values in their order, JSON text ({..} or [..]) read as maps and lists. */
    private static List<Object> rpcArgs(String raw) throws IOException {
        List<Object> args = new ArrayList<>();
        for (String v : query(raw).values()) {
            String t = v.trim();
            args.add(t.startsWith("{") || t.startsWith("[") ? whole(Store.GSON.fromJson(t, Object.class)) : v);
        }
        return args;
    }

    /** JSON numbers come back from Gson as Double; whole ones are kept as Long, as the app sent them. */
    @SuppressWarnings("unchecked")
    private static Object whole(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).longValue();
        if (o instanceof Map) ((Map<Object, Object>) o).replaceAll((k, v) -> whole(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(AppServer::whole);
        return o;
    }

    private static HproseEndpoint hprose(String path) {
        return HPROSE.computeIfAbsent(path, HproseEndpoint::new);
    }

    /** One Hprose service per path; every method name reaches Rpc.call through Hprose's missing-method hook. */
    public static final class HproseEndpoint extends HproseService {
        private final String path;

        HproseEndpoint(String path) {
            this.path = path;
            try {
                addMissingMethod("call", this);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }

        public Object call(String name, Object[] args) {
            return Rpc.call(path, name, new ArrayList<>(Arrays.asList(args)));
        }

        byte[] answer(byte[] request) throws Exception {
            Promise<ByteBuffer> p = handle(ByteBuffer.wrap(request), new ServiceContext(this) { });
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<ByteBuffer> out = new AtomicReference<>();
            p.then((ByteBuffer b) -> {
                out.set(b);
                done.countDown();
            }, (Throwable e) -> done.countDown());
            done.await(30, TimeUnit.SECONDS);
            ByteBuffer b = out.get();
            if (b == null) throw new IOException("hprose: no answer for " + path);
            byte[] bytes = new byte[b.remaining()];
            b.get(bytes);
            return bytes;
        }
    }
}
