// Stand-in for the shop's API server: answers each method from stubs/server/data/<method>.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /api/&lt;method&gt; answers with the envelope in {@code <data>/<method>.json} or one set by
 * {@link #answer}; unknown methods answer code "999". GET /files/&lt;name&gt; serves {@code <data>/files/<name>}. Every request is kept in memory and appended
 * as one line to target/stub-requests.log.
 */
public class StubShopServer {

    /** One request the server got. */
    public static class Request {
        public final String method;
        public final Map<String, String> params;
        /** Body size, for uploads. */
        public final int bytes;

        Request(String method, Map<String, String> params, int bytes) {
            this.method = method;
            this.params = params;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return method + " " + params + (method.equals("uploadImage") ? " bytes=" + bytes : "");
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Path log = Paths.get("target", "stub-requests.log");
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();

    /** Binds 127.0.0.1:port (0 = a free port). */
    public StubShopServer(int port) throws IOException {
        dataDir = Paths.get("stubs/server/data");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Makes {@code method} answer with {@code envelope} until reset. */
    public void answer(String method, String envelope) {
        overrides.put(method, envelope);
    }

    /** Answers back to the data files, requests forgotten. */
    public synchronized void reset() {
        overrides.clear();
        requests.clear();
    }

    /** The last request for {@code method}, or null. */
    public synchronized Request lastRequest(String method) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).method.equals(method)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Path file = dataDir.resolve("files").resolve(method);
        if (path.startsWith("/files/")) {
            // Images the answers link to (code images, banners)
            byte[] image = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            ex.sendResponseHeaders(image.length > 0 ? 200 : 404, image.length > 0 ? image.length : -1);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Request request = new Request(method, params, body.length);
        synchronized (this) {
            requests.add(request);
        }
        try {
            Files.createDirectories(log.getParent());
            Files.write(log, (request + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // the log is a convenience only
        }
        byte[] answer = answerFor(method).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private String answerFor(String method) throws IOException {
        String override = overrides.get(method);
        if (override != null) {
            return override;
        }
        Path file = dataDir.resolve(method + ".json");
        if (!method.isEmpty() && Files.isRegularFile(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        return "{\"code\":\"999\",\"message\":\"unknown method " + method + "\",\"result\":{}}";
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
