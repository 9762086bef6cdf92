package backend;

import com.example.android_oa.net.AESUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stands in for the app's HTTP backend: a small server on 127.0.0.1 that speaks the app's protocol
 * (POST bodies {"req": AES(json)}, GET query parameters, token/userId headers; replies
 * {"code":"200","msg":..,"data":AES(json text)}) and answers from the data of stubs/server/seed.json,
 * loaded afresh at each start and kept in memory.
 */
public final class Backend {

    /** URL prefix under which the files of stubs/server/pics are served. */
    public static final String PICS = "/pics/";

    static final Path SEED = Paths.get("stubs/server/seed.json");
    static final Path PICS_DIR = Paths.get("stubs/server/pics");

    /** Each area registers its paths here. */
    private static final List<Consumer<Backend>> AREAS = List.of(
            AuthApi::register,
            ApproveApi::register,
            ReportApi::register,
            ApplyApi::register);

    /** Answers one call: returns the data object (serialised and encrypted into "data"; null sends none). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: the reply carries this code (default "500") and the message as msg. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String msg) {
            this("500", msg);
        }

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call as the app sent it. */
    public static class Request {
        public final String path;
        public final String method;
        public final Headers headers;
        /** Raw body and its Content-Type (multipart bodies are parsed by their area). */
        public final byte[] body;
        public final String contentType;
        /** The decrypted "req" text, or the plain JSON body when it has no "req"; null otherwise. */
        public String reqText;
        /** reqText parsed when it is a JSON object, else an empty object. */
        public JsonObject req = new JsonObject();
        /** Query parameters, and the fields of a form-encoded body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The user of the session whose token the call carries; null on the open paths without one. */
        public JsonObject user;

        Request(HttpExchange exchange, byte[] body) {
            this.path = exchange.getRequestURI().getPath();
            this.method = exchange.getRequestMethod();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
            String type = headers.getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
        }

        /** A field of the request: from req, else from the parameters; null when absent. */
        public String get(String key) {
            JsonElement value = req.get(key);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return params.get(key);
        }

        /** Like get, but refuses the request when the field is missing. */
        public String need(String key) {
            String value = get(key);
            if (value == null) {
                throw new Refusal("缺少参数" + key);
            }
            return value;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Pictures the app uploaded, by their name under PICS. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject data;
    private HttpServer server;

    private Backend(JsonObject data) {
        this.data = data;
    }

    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        try (Reader reader = Files.newBufferedReader(SEED, StandardCharsets.UTF_8)) {
            Backend backend = new Backend(JsonParser.parseReader(reader).getAsJsonObject());
            for (Consumer<Backend> area : AREAS) {
                area.accept(backend);
            }
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            backend.server.createContext("/", backend::serve);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a path that needs a logged-in session (a call without one gets "403"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, false);
    }

    /** Registers a path that needs no session. */
    public void routeOpen(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, true);
    }

    /** The in-memory data (the seed's top-level object); tests may read what the app changed. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The array under a top-level key of the data. */
    public JsonArray table(String key) {
        return data.getAsJsonArray(key);
    }

    /** The first row of a table whose field equals value, or null. */
    public JsonObject row(String table, String field, String value) {
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Opens a session for the user and returns its token. */
    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsString());
        return token;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(PICS) && exchange.getRequestMethod().equals("GET")) {
                servePicture(exchange, path.substring(PICS.length()));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request request = new Request(exchange, body);
            parse(request, exchange.getRequestURI().getRawQuery());
            String userId = sessions.get(String.valueOf(request.headers.getFirst("token")));
            request.user = userId == null ? null : row("users", "userId", userId);
            JsonObject reply = new JsonObject();
            if (request.user == null && !open.get(path)) {
                reply.addProperty("code", "403");
                reply.addProperty("msg", "登录已失效，请重新登录");
            } else {
                try {
                    Object result = handler.handle(request);
                    reply.addProperty("code", "200");
                    reply.addProperty("msg", "成功");
                    if (result != null) {
                        reply.addProperty("data", AESUtils.encry(GSON.toJson(result)));
                    }
                } catch (Refusal refusal) {
                    reply.addProperty("code", refusal.code);
                    reply.addProperty("msg", refusal.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    reply.addProperty("code", "500");
                    reply.addProperty("msg", String.valueOf(e));
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Fills params from the query and a form body, and req/reqText from a JSON body. */
    private static void parse(Request request, String rawQuery) {
        addParams(request.params, rawQuery);
        String text = new String(request.body, StandardCharsets.UTF_8).trim();
        if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
            addParams(request.params, text);
        } else if (text.startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            request.reqText = json.has("req") ? AESUtils.decry(json.get("req").getAsString()) : text;
            JsonElement req = JsonParser.parseString(request.reqText);
            if (req.isJsonObject()) {
                request.req = req.getAsJsonObject();
            }
        }
    }

    private static void addParams(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Keeps a picture the app uploaded; it is served under PICS + name like the files of PICS_DIR. */
    public synchronized void putPicture(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    private void servePicture(HttpExchange exchange, String name) throws IOException {
        Path file = PICS_DIR.resolve(name);
        if (!uploads.containsKey(name) && !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(exchange, 200, type == null ? "application/octet-stream" : type, uploads.containsKey(name) ? uploads.get(name) : Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
