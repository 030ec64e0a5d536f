// Stand-in for the app's backend (which can't be had): the HTTP side. Serves the API under /app/ on 127.0.0.1,
// reads form-urlencoded and multipart requests and answers {"code","msg","data"}; Backend does the work.
// Also the image hosts: a GET for any path answers the uploaded file stored under that path.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private final HttpServer http;
    /** The server's state, for tests to read. */
    public final Backend backend;

    private StubServer(HttpServer http) {
        this.http = http;
        backend = new Backend(baseUrl());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            return new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent by SMS to a phone or by mail to an address, or null. */
    public String lastCode(String phoneOrEmail) {
        return backend.lastCode(phoneOrEmail);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // As the image hosts' proxy, a GET carries the host's absolute URL; its path is looked up.
            String full = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String path = full.replaceFirst("^/(app/)?", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] img = backend.uploads.get(path);
                send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            if (!full.startsWith("/app/")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, form, files);
            } else {
                for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        form.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            JsonObject reply = backend.call(path, form, files);
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", "{\"code\":-1,\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    // Parts are cut on the boundary in a byte-for-byte (ISO-8859-1) copy of the body.
    private static void multipart(byte[] body, String type, Map<String, String> form, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (int i = s.indexOf(boundary), next; i >= 0; i = next) {
            next = s.indexOf(boundary, i + boundary.length());
            if (next < 0) {
                break;
            }
            String part = s.substring(i + boundary.length(), next);
            int h = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (m.find()) {
                byte[] bytes = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) {
                    files.put(m.group(1), bytes);
                } else {
                    form.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }
}
