/* Stand-in for the support chat server (socket.io), which can't be had: netty-socketio's server, which speaks the
 * socket.io 1.x protocol of the app's client 0.6.0, on the backend's host at the backend's port + 1. It relays the
 * events of a concern thread between the clients that joined it: joinThread (thread id), sendMessage {message,
 * threadId, senderId} -> receiveMessage to the others (and the message is stored in the thread), closeThread (from
 * the support side) -> closeThread to the others, close_accept (the thread is closed) and close_reject. */
package backend;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

final class ChatServer {

    private static SocketIOServer running;

    private ChatServer() {
    }

    /** Stops the chat server that start() started, with the backend, so a restarted backend's starts on its store. */
    static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /** Starts the chat server next to the backend; when the port is taken (another instance serves), does nothing. */
    static synchronized void start(String host, int port, final Store store) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        // Rebinds while a previous run's connections are in TIME_WAIT, as the JDK's server does.
        config.getSocketConfig().setReuseAddress(true);
        // Long-polling only: a message sent while a client upgrades to a websocket can be lost.
        config.setTransports(Transport.POLLING);
        final SocketIOServer server = new SocketIOServer(config);
        server.addEventListener("joinThread", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String threadId, AckRequest ack) {
                client.joinRoom(threadId);
            }
        });
        server.addEventListener("sendMessage", Map.class, new DataListener<Map>() {
            @Override
            public void onData(SocketIOClient client, Map message, AckRequest ack) {
                String threadId = String.valueOf(message.get("threadId"));
                String senderId = String.valueOf(message.get("senderId"));
                Map<String, Object> relayed = new LinkedHashMap<>();
                relayed.put("message", String.valueOf(message.get("message")));
                relayed.put("threadId", threadId);
                relayed.put("senderId", senderId);
                synchronized (store) {
                    relayed.put("userType", store.employee(senderId) != null ? 0 : 1);
                    relayed.put("createdAt", Instant.now().toString());
                    JsonObject thread = SupportRoutes.thread(store, threadId);
                    if (thread != null) {
                        thread.getAsJsonArray("messages").add(StandInServer.GSON.toJsonTree(relayed));
                    }
                }
                server.getRoomOperations(threadId).sendEvent("receiveMessage", client, relayed);
            }
        });
        server.addEventListener("closeThread", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String threadId, AckRequest ack) {
                server.getRoomOperations(threadId).sendEvent("closeThread", client, threadId);
            }
        });
        server.addEventListener("close_accept", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String threadId, AckRequest ack) {
                synchronized (store) {
                    JsonObject thread = SupportRoutes.thread(store, threadId);
                    if (thread != null) {
                        thread.addProperty("open", false);
                    }
                }
            }
        });
        try {
            server.start();
        } catch (Exception e) {
            server.stop();
            StandInServer.log("chat port " + port + " is taken; leaving it");
            return;
        }
        running = server;
        StandInServer.log("chat (socket.io) on http://" + host + ":" + port + "/");
    }
}
