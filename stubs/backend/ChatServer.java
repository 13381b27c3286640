/* Stand-in for the support chat server (socket.io), which can't be had: a small socket.io 1.x server (engine.io
 * protocol 3, long-polling only, as the app's socket.io client 0.6.0 speaks it) on the JDK's HttpServer, on the
 * backend's host at the backend's port + 1. It relays the events of a concern thread between the clients that joined
 * it: joinThread (thread id), sendMessage {message, threadId, senderId} -> receiveMessage to the others (and the
 * message is stored in the thread), closeThread (from the support side) -> closeThread to the others, close_accept
 * (the thread is closed) and close_reject. */
package backend;

import com.google.gson.JsonArray;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.StandInServer.object;

final class ChatServer {

    /** How long a poll waits for something to send before it answers with a no-op. */
    private static final long POLL_MILLIS = 10000;

    private static final class Session {
        final LinkedList<String> outbox = new LinkedList<>();
        final Set<String> threads = new HashSet<>();
    }

    private final Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private ChatServer(Store store) {
        this.store = store;
    }

    /** Starts the chat server next to the backend; when the port is taken (another instance serves), does nothing. */
    static void start(String host, int port, Store store) {
        final ChatServer chat = new ChatServer(store);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (IOException e) {
            StandInServer.log("chat port " + port + " is taken; leaving it");
            return;
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-chat");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/socket.io/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    chat.handle(exchange);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
        StandInServer.log("chat (socket.io) on http://" + host + ":" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException, InterruptedException {
        String query = exchange.getRequestURI().getRawQuery();
        String sid = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("sid=")) {
                sid = pair.substring(4);
            }
        }
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            Session session = new Session();
            session.outbox.add("0" + object("sid", sid, "upgrades", new JsonArray(), "pingInterval", 25000, "pingTimeout", 60000));
            session.outbox.add("40");
            sessions.put(sid, session);
            reply(exchange, 200, take(session));
            return;
        }
        Session session = sessions.get(sid);
        if (session == null) {
            reply(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            for (String packet : decode(read(exchange.getRequestBody()))) {
                receive(sid, session, packet);
            }
            reply(exchange, 200, "ok");
            return;
        }
        synchronized (session) {
            long end = System.currentTimeMillis() + POLL_MILLIS;
            while (session.outbox.isEmpty() && sessions.containsKey(sid) && System.currentTimeMillis() < end) {
                session.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            if (session.outbox.isEmpty()) {
                session.outbox.add("6");
            }
        }
        reply(exchange, 200, take(session));
    }

    /** One engine.io packet from a client. */
    private void receive(String sid, Session session, String packet) {
        if (packet.startsWith("2")) {
            send(session, "3" + packet.substring(1));
        } else if (packet.startsWith("1")) {
            sessions.remove(sid);
            synchronized (session) {
                session.notifyAll();
            }
        } else if (packet.startsWith("42")) {
            int start = packet.indexOf('[');
            JsonArray event = JsonParser.parseString(packet.substring(start)).getAsJsonArray();
            String name = event.get(0).getAsString();
            JsonElement data = event.size() > 1 ? event.get(1) : null;
            onEvent(session, name, data);
        }
    }

    private void onEvent(Session session, String name, JsonElement data) {
        if ("joinThread".equals(name) && data != null) {
            session.threads.add(data.getAsString());
        } else if ("sendMessage".equals(name) && data != null && data.isJsonObject()) {
            JsonObject message = data.getAsJsonObject();
            String threadId = SalonRoutes.text(message, "threadId");
            String senderId = SalonRoutes.text(message, "senderId");
            JsonObject relayed;
            synchronized (store) {
                relayed = object("message", SalonRoutes.text(message, "message"), "threadId", threadId, "senderId", senderId,
                        "userType", store.employee(senderId) != null ? 0 : 1, "createdAt", Instant.now().toString());
                JsonObject thread = SupportRoutes.thread(store, threadId);
                if (thread != null) {
                    thread.getAsJsonArray("messages").add(relayed);
                }
            }
            relay(session, threadId, "receiveMessage", relayed);
        } else if ("closeThread".equals(name) && data != null) {
            relay(session, data.getAsString(), "closeThread", data);
        } else if ("close_accept".equals(name) && data != null) {
            synchronized (store) {
                JsonObject thread = SupportRoutes.thread(store, data.getAsString());
                if (thread != null) {
                    thread.addProperty("open", false);
                }
            }
        }
    }

    /** Sends an event to every other client that joined the thread. */
    private void relay(Session from, String threadId, String name, JsonElement data) {
        JsonArray event = new JsonArray();
        event.add(name);
        event.add(data);
        for (Session session : sessions.values()) {
            if (session != from && session.threads.contains(threadId)) {
                send(session, "42" + event);
            }
        }
    }

    private static void send(Session session, String packet) {
        synchronized (session) {
            session.outbox.add(packet);
            session.notifyAll();
        }
    }

    /** The waiting packets as a text payload: "length:packet" each. */
    private static String take(Session session) {
        StringBuilder payload = new StringBuilder();
        synchronized (session) {
            while (!session.outbox.isEmpty()) {
                String packet = session.outbox.removeFirst();
                payload.append(packet.length()).append(':').append(packet);
            }
        }
        return payload.toString();
    }

    /** Packets of a text payload ("length:packet") or a binary one (0, length digits, 255, packet). */
    static List<String> decode(byte[] body) {
        List<String> packets = new ArrayList<>();
        if (body.length > 0 && body[0] >= '0' && body[0] <= '9') {
            String text = new String(body, StandardCharsets.UTF_8);
            int i = 0;
            while (i < text.length()) {
                int colon = text.indexOf(':', i);
                int length = Integer.parseInt(text.substring(i, colon));
                packets.add(text.substring(colon + 1, colon + 1 + length));
                i = colon + 1 + length;
            }
            return packets;
        }
        int i = 0;
        while (i < body.length) {
            int length = 0;
            int j = i + 1;
            while ((body[j] & 0xFF) != 255) {
                length = length * 10 + body[j];
                j++;
            }
            // The length counts characters: decode until that many are read.
            int start = j + 1;
            int end = start;
            String packet = "";
            while (packet.length() < length && end < body.length) {
                end++;
                packet = new String(body, start, end - start, StandardCharsets.UTF_8);
            }
            packets.add(packet);
            i = end;
        }
        return packets;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
