/* A stand-in for the app's API server, local (127.0.0.1) and in memory: HTTP, the JSON envelope that the app reads and the dispatch of each action to its method in Endpoints. */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers POST <url>/<action> with the action's envelope, and GET <url>/photos/<id> with a stored
 * photo. Start it with start(port) (0 = a free port), or alone through main (port from the first
 * argument, 8080 by default).
 */
public class LocalApiServer {

    static final String SESSION_HEADER = "X-Session-Id";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Endpoints endpoints = new Endpoints(this);
    private final Map<String, Method> actions = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public LocalApiServer() {
        for (Method method : Endpoints.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers())) {
                actions.put(method.getName(), method);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        LocalApiServer server = new LocalApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getUrl());
    }

    /**
     * Listens on 127.0.0.1 at the port (0 = a free one) and returns the port.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            if ("GET".equals(exchange.getRequestMethod()) && path.contains("/photos/")) {
                Endpoints.Photo photo = endpoints.photo(last);
                if (photo == null) {
                    send(exchange, 404, "text/plain", "No such photo".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, photo.contentType, photo.bytes);
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && "mobsite".equals(last)) {
                send(exchange, 200, "text/html; charset=UTF-8", endpoints.mobSitePage().getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Request request = new Request(read(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst(SESSION_HEADER));
                JsonObject envelope = answer(last, request);
                if (request.newSession != null) {
                    exchange.getResponseHeaders().set(SESSION_HEADER, request.newSession);
                }
                send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 405, "text/plain", "POST an action, or GET a photo or the mobile site's page".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Runs the action's method, one at a time, and wraps its data, or its error, in the envelope.
     */
    private JsonObject answer(String name, Request request) {
        Method method = actions.get(name);
        boolean rpc = method != null && method.isAnnotationPresent(Endpoints.Rpc.class);
        try {
            if (method == null) {
                throw new ApiError(404, "Unknown action: " + name);
            }
            request.parseBody();
            Object data;
            synchronized (endpoints) {
                data = method.invoke(endpoints, request);
            }
            return envelope(rpc, null, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof ApiError) {
                return envelope(rpc, (ApiError) e.getCause(), null);
            }
            e.getCause().printStackTrace();
            return envelope(rpc, new ApiError(500, "Server error: " + e.getCause()), null);
        } catch (ApiError e) {
            return envelope(rpc, e, null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject envelope(boolean rpc, ApiError error, Object data) {
        String status = error == null ? "SUCCESS" : "ERROR";
        JsonArray messages = new JsonArray();
        if (error != null) {
            messages.add(error.getMessage());
        }
        JsonObject meta = Endpoints.obj("code", error == null ? 200 : error.code, "messages", messages);
        if (rpc) {
            JsonObject result = Endpoints.obj("status", status, "data", data,
                    "disabledBySafeMode", error != null && error.disabledBySafeMode);
            return Endpoints.obj("status", status, "meta", meta, "result", result);
        }
        return Endpoints.obj("status", status, "meta", meta, "data", data);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /**
     * An answer with status ERROR: meta.code and the message shown to the user.
     */
    static final class ApiError extends RuntimeException {

        final int code;
        final boolean disabledBySafeMode;

        ApiError(int code, String message) {
            this(code, message, false);
        }

        ApiError(int code, String message, boolean disabledBySafeMode) {
            super(message);
            this.code = code;
            this.disabledBySafeMode = disabledBySafeMode;
        }
    }

    /**
     * One request: its JSON body with typed reads (a missing field reads as null, 0 or false; a
     * field of the wrong type is an ERROR 400), its session id, and the session that the answer
     * opens.
     */
    static final class Request {

        final String session;
        String newSession;
        private String text;
        private JsonObject body;

        Request(String text, String session) {
            this.text = text;
            this.session = session;
        }

        Request(JsonObject body) {
            this.body = body;
            this.session = null;
        }

        void parseBody() {
            try {
                JsonElement json = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                body = json.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The request is not a JSON object");
            }
        }

        private JsonElement get(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value;
        }

        private ApiError bad(String name) {
            return new ApiError(400, "Bad value of " + name);
        }

        String str(String name) {
            JsonElement value = get(name);
            if (value != null && !value.isJsonPrimitive()) {
                throw bad(name);
            }
            return value == null ? null : value.getAsString();
        }

        long number(String name) {
            try {
                JsonElement value = get(name);
                return value == null ? 0 : value.getAsLong();
            } catch (RuntimeException e) {
                throw bad(name);
            }
        }

        int integer(String name) {
            return (int) number(name);
        }

        boolean bool(String name) {
            JsonElement value = get(name);
            if (value != null && !(value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean())) {
                throw bad(name);
            }
            return value != null && value.getAsBoolean();
        }

        JsonObject object(String name) {
            JsonElement value = get(name);
            if (value != null && !value.isJsonObject()) {
                throw bad(name);
            }
            return value == null ? null : value.getAsJsonObject();
        }

        List<String> strings(String name) {
            List<String> list = new ArrayList<>();
            JsonElement value = get(name);
            try {
                if (value != null) {
                    for (JsonElement item : value.getAsJsonArray()) {
                        list.add(item.getAsString());
                    }
                }
            } catch (RuntimeException e) {
                throw bad(name);
            }
            return list;
        }

        /**
         * "MALE", "FEMALE", or null when absent.
         */
        String gender(String name) {
            String gender = str(name);
            if (gender != null && !gender.equals("MALE") && !gender.equals("FEMALE")) {
                throw bad(name);
            }
            return gender;
        }
    }
}
