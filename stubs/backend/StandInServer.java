/* Stand-in for the app's backend, which can't be had: a plain HTTP server on the JDK's com.sun.net.httpserver, on
 * the host and port of the app's one setting (ServiceGenerator.BASE_URL). Every request goes through one context
 * "/" and is dispatched on method + path to the handlers that the route files register; answers are JSON in the
 * shape the app's model classes read, built from one in-memory Store. */
package backend;

import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StandInServer {

    /** Answers one request; the returned object is written as JSON, a byte[] as it is (a Reply sets another status). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request as the handlers see it: method, path without the leading '/', query parameters and body. */
    public static final class Request {
        public final String method;
        public final String path;
        private final Map<String, String> query;
        private final byte[] bytes;
        private final String body;

        Request(String method, String path, Map<String, String> query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        /** The body as sent (e.g. a picture PUT to the S3 stand-in). */
        public byte[] bytes() {
            return bytes;
        }

        /** A query parameter, or null when the request has none of that name. */
        public String query(String name) {
            return query.get(name);
        }

        /** The body as a JSON object; an empty object when the body is empty. */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** A field of the JSON body as a string, or null when it is absent or JSON null. */
        public String field(String name) {
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer with its own HTTP status. */
    public static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new HashMap<>();

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        /** Adds a response header (e.g. the ETag S3 answers an upload with). */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StandInServer instance;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stand-in-backend");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
    }

    /**
     * Starts the server once per JVM (per class loader) on the host and port of ServiceGenerator.BASE_URL. A second
     * call does nothing; when the port is already bound (another instance serves it), that one is left serving.
     */
    public static synchronized void start() {
        if (instance != null) {
            return;
        }
        URI uri = URI.create(ServiceGenerator.BASE_URL);
        String host = uri.getHost() == null ? "127.0.0.1" : uri.getHost();
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (BindException e) {
            log("port " + port + " is already bound; leaving the server there serving");
            return;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server can't start on " + host + ":" + port, e);
        }
        StandInServer server = new StandInServer(http, Store.load());
        SignInRoutes.register(server);
        HomeServiceRoutes.register(server);
        ProfileRoutes.register(server);
        TrainingRoutes.register(server);
        ReportRoutes.register(server);
        SettlementRoutes.register(server);
        StaffRoutes.register(server);
        WalletRoutes.register(server);
        TrainingTopicRoutes.register(server);
        AppointmentRoutes.register(server);
        AppointmentWorkRoutes.register(server);
        DocumentRoutes.register(server);
        ScheduleRoutes.register(server);
        AttendanceRoutes.register(server);
        BillingRoutes.register(server);
        PortfolioRoutes.register(server);
        ProductRoutes.register(server);
        PosRoutes.register(server);
        SalonRoutes.register(server);
        SupportRoutes.register(server);
        AppointmentTabRoutes.register(server);
        http.start();
        instance = server;
        log("serving on http://" + host + ":" + port + "/");
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance.executor.shutdownNow();
            ChatServer.stop();
            instance = null;
            log("stopped");
        }
    }

    /** The last OTP made for the phone number (the SMS the phone would get), or null if none is waiting. */
    public static String lastOtp(String phone) {
        return Store.otps().get(phone == null ? "" : phone.trim());
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Registers a handler for a method and a path without the leading '/', e.g. on("POST", "employeeApp/sendOtp", h). */
    public void on(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, handler);
    }

    /** Registers a handler for every path under a prefix (e.g. "media-bucket/" for any S3 key of that bucket). */
    public void onPrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method.toUpperCase() + " " + prefix, handler);
    }

    public Store store() {
        return store;
    }

    /** The store of the server this class loader started (tests read what the app posted); null when none runs here. */
    public static synchronized Store served() {
        return instance == null ? null : instance.store;
    }

    /** A JSON object of the given name/value pairs; values go through Gson (null values are left out). */
    public static JsonObject object(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value != null) {
                object.add((String) namesAndValues[i], GSON.toJsonTree(value));
            }
        }
        return object;
    }

    /** A picture or video path of the seed as a URL on this server; "" when there is none. */
    public static String media(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return ServiceGenerator.BASE_URL + path;
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = normalize(exchange.getRequestURI().getPath());
            String rawQuery = exchange.getRequestURI().getRawQuery();
            log(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            Request request = new Request(method, path, parseQuery(rawQuery), readBody(exchange.getRequestBody()));
            Handler handler = routes.get(method + " " + path);
            for (Map.Entry<String, Handler> route : prefixRoutes.entrySet()) {
                if (handler == null && (method + " " + path).startsWith(route.getKey())) {
                    handler = route.getValue();
                }
            }
            Object answer;
            if (handler == null) {
                answer = new Reply(404, object("success", false, "error", true,
                        "message", "The stand-in server has no " + method + " " + path));
            } else {
                try {
                    synchronized (store) {
                        answer = handler.handle(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace(System.out);
                    answer = new Reply(500, object("success", false, "error", true, "message", String.valueOf(e)));
                }
            }
            int status = 200;
            if (answer instanceof Reply) {
                status = ((Reply) answer).status;
                for (Map.Entry<String, String> header : ((Reply) answer).headers.entrySet()) {
                    exchange.getResponseHeaders().set(header.getKey(), header.getValue());
                }
                answer = ((Reply) answer).body;
            }
            // A byte[] answer (a stored picture) is sent as it is.
            byte[] bytes = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** Drops the leading '/' and a trailing space (some ApiInterface paths end in one, sent as "%20"). */
    static String normalize(String path) {
        String result = path == null ? "" : path;
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        while (result.endsWith("%20") || result.endsWith(" ")) {
            result = result.endsWith(" ") ? result.substring(0, result.length() - 1) : result.substring(0, result.length() - 3);
        }
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
