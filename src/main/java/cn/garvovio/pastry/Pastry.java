/*
 * Turns annotated api interfaces into dynamic proxies. inject fills a receiver's @InjectApi fields
 * with them. A proxy call builds a form from the global params and its @Param and @FileField
 * arguments, returns at once, and leaves a pooled thread to post the form to baseUrl plus the
 * @POST path. The reply goes back through deliver, which finds the receiver's handler by
 * reflection. baseUrl and globalParams are read at each call, so init must run before the first
 * call but may come after inject.
 */
package cn.garvovio.pastry;

import android.os.Handler;
import android.os.Looper;

import cn.garvovio.pastry.annotations.FileField;
import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.garvovio.plugins.injection_tools.InjectApi;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Http client of the api interfaces. A call posts its form off the main thread; the reply, parsed
 * into the method's return type (null when the network or the parse fails), is handed to the
 * receiver's method of the same name on the main thread.
 */
public final class Pastry {
    /**
     * A cached pool starts a thread for each concurrent call and reuses idle ones, so calls run in
     * parallel and their replies can arrive in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();
    /**
     * With no init, the url becomes "null" plus the path, new URL fails, and every reply is null.
     */
    private static String baseUrl;
    private static Supplier<Map<String, String>> globalParams;

    private Pastry() {
    }

    /**
     * @param url          prefix of every @POST path, ending with "/"
     * @param globalParams read at each call of a @GlobalParam interface
     */
    public static void init(String url, Supplier<Map<String, String>> globalParams) {
        baseUrl = url;
        Pastry.globalParams = globalParams;
    }

    /**
     * Sets every @InjectApi field of the receiver, its superclasses' included, to a client whose
     * replies go to the receiver.
     */
    public static void inject(Object receiver) {
        // Walks up to but not including Object, so fields declared in superclasses get a client
        // too; each field gets its own proxy.
        for (Class<?> c = receiver.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectApi.class)) continue;
                field.setAccessible(true);
                try {
                    // The field's declared type must be an interface, or Proxy.newProxyInstance
                    // throws IllegalArgumentException.
                    field.set(receiver, create(field.getType(), receiver));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object create(Class<?> api, Object receiver) {
        return Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            // Insertion order puts global params first and then the arguments in parameter order;
            // an argument named like a global param replaces its value but keeps its place.
            Map<String, Object> form = new LinkedHashMap<>();
            if (api.isAnnotationPresent(GlobalParam.class) && globalParams != null) {
                form.putAll(globalParams.get());
            }
            Annotation[][] annotations = method.getParameterAnnotations();
            // For a method with no parameters args is null, but annotations is then empty, so args
            // is never read.
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof Param) form.put(((Param) a).value(), args[i]);
                    else if (a instanceof FileField) form.put(((FileField) a).value(), args[i]);
                }
            }
            // Every interface method needs @POST; without it getAnnotation gives null and value()
            // throws on the calling thread.
            String url = baseUrl + method.getAnnotation(POST.class).value();
            EXECUTOR.execute(() -> {
                Object reply = post(url, form, method.getReturnType());
                // Each reply is posted to the main looper, so the handler runs after the main
                // thread finishes its current work.
                new Handler(Looper.getMainLooper()).post(() -> deliver(receiver, method, reply));
            });
            // The caller always gets null, and the result arrives only through deliver; return
            // types must be reference types, since the proxy cannot turn null into a primitive.
            return null;
        });
    }

    /**
     * Searches from the receiver's class upward for a method with the call's name and exactly its
     * return type as the one parameter. The first match runs and the search stops, so a subclass
     * handler hides one in a superclass. Example: courseOrderConfirm, which returns NetResult, is
     * delivered to courseOrderConfirm(NetResult).
     */
    private static void deliver(Object receiver, Method call, Object reply) {
        for (Class<?> c = receiver.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Method handler = c.getDeclaredMethod(call.getName(), call.getReturnType());
                handler.setAccessible(true);
                // The reply can be null, so every handler must accept null.
                handler.invoke(receiver, reply);
                return;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                // An exception from inside the handler arrives wrapped in
                // InvocationTargetException and is rethrown here on the main thread.
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the chain has a matching handler.
        throw new IllegalStateException("no " + call.getName() + " in " + receiver.getClass());
    }

    private static Object post(String url, Map<String, Object> form, Class<?> replyType) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The timeouts are in milliseconds: 15 s to connect and 30 s to read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // nanoTime makes the boundary differ per request; the boundary must not occur inside
            // any part.
            String boundary = "pastry" + System.nanoTime();
            // A single File value switches the whole request to multipart; without one the form is
            // url-encoded.
            boolean multipart = form.values().stream().anyMatch(v -> v instanceof File);
            conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                    : "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                if (multipart) writeMultipart(out, form, boundary);
                else out.write(encode(form).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException for an HTTP status of 400 or above, so an error
            // status also ends as a null reply.
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return GSON.fromJson(in, replyType);
            }
        } catch (IOException | RuntimeException e) {
            // A bad url, a connection failure, an HTTP error or malformed JSON
            // (JsonSyntaxException is a RuntimeException) all give null instead of an exception.
            return null;
        }
    }

    private static String encode(Map<String, Object> form) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            // A null argument drops its key entirely instead of sending an empty value.
            if (e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            // Example: token=ab and data={"a":1} encode to token=ab&data=%7B%22a%22%3A1%7D.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(OutputStream out, Map<String, Object> form, String boundary) throws IOException {
        for (Map.Entry<String, Object> e : form.entrySet()) {
            Object value = e.getValue();
            if (value == null) continue;
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"";
            if (value instanceof File) {
                // The part takes its file name from File.getName and is always typed
                // application/octet-stream.
                head += "; filename=\"" + ((File) value).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream((File) value)) {
                    byte[] buf = new byte[8192];
                    // The file is copied in 8 KB chunks, so it is never held whole in memory.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            } else {
                // A non-file value is written as its text, between the part header and the closing
                // CRLF.
                out.write((head + "\r\n\r\n" + value + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        // The boundary followed by "--" ends the body and must come after the last part.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
