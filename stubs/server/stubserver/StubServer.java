package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own server: the endpoints under the base address (…/ZJLH/) and the
 * full address /api/wxmap/getAppOpen, served on 127.0.0.1 from an in-memory store loaded from
 * seed.json, and the uploaded files under uploadFiles/. Each *Api class registers its endpoints;
 * Api holds the two answer envelopes.
 */
public class StubServer {

    public static final String BASE_PATH = "/ZJLH/";

    /** One endpoint: reads the request, works on the store, answers a JSON envelope. */
    public interface Handler {
        Object handle(Req r, Store store) throws Exception;
    }

    private final HttpServer http;
    private volatile Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswer;

    private StubServer(int port) throws IOException {
        store = Store.load();
        AccountApi.register(this);
        DailyRecordApi.register(this);
        WorkOrderApi.register(this);
        NewsApi.register(this);
        ManagerApi.register(this);
        CommunityApi.register(this);
        AccountMapApi.register(this);
        DailyWorkApi.register(this);
        OtherVersionsApi.register(this);
        MineApi.register(this);
        ElderStoreApi.register(this);
        CareWorkApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    /**
     * Registers a path relative to the base, e.g. "appuser/appLogin". A path ending in "/" also
     * takes longer paths, whose remainder the handler reads as Req.rest.
     */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    /** Reloads the store from the seed files, dropping what earlier requests changed. */
    public void reset() throws IOException {
        store = Store.load();
    }

    public Store store() {
        return store;
    }

    /** Waits (5 s at most) until no request has been served for quietMillis and none is open. */
    public void awaitQuiet(long quietMillis) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end
                && (busy.get() > 0 || System.currentTimeMillis() - lastAnswer < quietMillis)) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        // The app writes some paths with a leading "/" after the base, giving "//".
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        path = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1);
        if (path.startsWith("uploadFiles/")) {
            byte[] file;
            synchronized (store) {
                file = store.uploads.get(path);
            }
            String type = URLConnection.guessContentTypeFromName(path);
            if (file == null) {
                send(ex, 404, "{\"result\":false,\"msg\":\"no such file\"}");
            } else {
                send(ex, 200, type == null ? "image/jpeg" : type, file);
            }
            return;
        }
        String key = routes.containsKey(path) ? path : null;
        if (key == null) {
            for (String k : routes.keySet()) {
                if (k.endsWith("/") && path.startsWith(k) && (key == null || k.length() > key.length())) {
                    key = k;
                }
            }
        }
        Handler h = key == null ? null : routes.get(key);
        if (h == null) {
            System.err.println("stubserver: 404 " + ex.getRequestMethod() + " " + ex.getRequestURI());
            send(ex, 404, "{\"result\":false,\"msg\":\"no such endpoint\"}");
            return;
        }
        try {
            Req r = new Req(ex, path.substring(key.length()));
            Object answer;
            synchronized (store) {
                String token = r.get("token", null);
                r.user = token == null ? null : store.userByToken(token);
                if (token != null && r.user == null && !"appuser/appLogin".equals(path)) {
                    answer = Api.notLoggedIn();
                } else {
                    answer = h.handle(r, store);
                    store.uploads.putAll(r.kept);
                }
            }
            send(ex, 200, Api.GSON.toJson(answer));
        } catch (Exception e) {
            System.err.println("stubserver: 500 " + ex.getRequestURI() + " " + e);
            e.printStackTrace();
            send(ex, 500, "{\"result\":false,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the port given (default 8089) and prints the base address. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }
}
