/*
 * Stand-in for the app's API server, which can't be had. It listens on 127.0.0.1 (a free port)
 * and takes a POST to any path, as form fields or as a multipart upload. A request whose sign is
 * not md5(key + timestamp) is refused with code 403. Otherwise the reply comes from the run's data:
 * JSON objects that map a path to one reply object, or to an ordered list of
 * {"when": {field: value}, "reply": {...}} of which the first whose fields all match is taken (an
 * entry without "when" matches any request). A path without data is answered with code 404. In a
 * reply, "{host}" stands for this server's address. Replies are encrypted as the app decrypts them
 * (AES/ECB/PKCS5Padding with the key's UTF-8 bytes, then Base64). Every POST is recorded with its
 * path and fields. A GET is answered with the file at that path under the files folder.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiStandIn {
    /** The address of the API that the app reads (Api.HOST). */
    private static final String HOST_PROPERTY = "dranoto.api.host";
    /** The key that the app's native key stand-in and this server read. */
    private static final String KEY_PROPERTY = "dranoto.api.key";

    private static ApiStandIn shared;

    private final String key;
    private final File filesDir;
    private final Map<String, JSONArray> replies = new LinkedHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;
    private PrintStream log;

    /** One request that the app sent: its path (no leading slash), its fields and its files. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields;
        /** Field name → name of the uploaded file. */
        public final Map<String, String> files;

        Request(String path, Map<String, String> fields, Map<String, String> files) {
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
            this.files = Collections.unmodifiableMap(files);
        }

        @Override
        public String toString() {
            JSONObject object = new JSONObject(true);
            object.put("path", path);
            object.put("fields", fields);
            object.put("files", files);
            return object.toJSONString();
        }
    }

    private ApiStandIn(String key, File filesDir) {
        this.key = key;
        this.filesDir = filesDir;
    }

    /**
     * The stand-in of this JVM, started at the first call with the data in dataDir: sets the key
     * property to a new random key unless it is set, and the host property to this server.
     */
    public static synchronized ApiStandIn startInThisJvm(File dataDir) throws IOException {
        if (shared == null) {
            String key = System.getProperty(KEY_PROPERTY);
            if (key == null) {
                key = newKey();
                System.setProperty(KEY_PROPERTY, key);
            }
            ApiStandIn standIn = new ApiStandIn(key, new File(dataDir, "files"));
            standIn.loadDir(dataDir);
            standIn.start();
            System.setProperty(HOST_PROPERTY, standIn.host());
            shared = standIn;
        }
        return shared;
    }

    /** A fresh random key of 16 letters and digits (an AES-128 key as UTF-8 bytes). */
    private static String newKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        return key.toString();
    }

    private void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** This server's address, in the form of Api.HOST: http://127.0.0.1:PORT/ */
    public String host() {
        return address() + "/";
    }

    /** What "{host}" stands for in a reply: http://127.0.0.1:PORT */
    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Prints each request as one JSON line to out (null: no printing). */
    private void setLog(PrintStream out) {
        log = out;
    }

    /** Adds the data of every *.json file in dir, in name order. */
    public void loadDir(File dir) throws IOException {
        File[] files = dir.listFiles((folder, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            put(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
    }

    /** Adds the replies of a data object; a path that it names gets these replies instead of the earlier ones. */
    public synchronized void put(String json) {
        JSONObject data = JSON.parseObject(json);
        for (String path : data.keySet()) {
            Object value = data.get(path);
            JSONArray entries;
            if (value instanceof JSONArray) {
                entries = (JSONArray) value;
            } else {
                entries = new JSONArray();
                JSONObject entry = new JSONObject();
                entry.put("reply", value);
                entries.add(entry);
            }
            replies.put(normalize(path), entries);
        }
    }

    /** Drops all replies and recorded requests. */
    public synchronized void clear() {
        replies.clear();
        requests.clear();
    }

    /** The requests recorded so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // a request line "POST //Api/x" reads as a URI with the authority "Api"
            String path = normalize(uri.getScheme() == null && uri.getAuthority() != null
                    ? uri.getAuthority() + "/" + uri.getPath() : uri.getPath());
            if ("GET".equals(exchange.getRequestMethod())) {
                sendFile(exchange, path);
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            String query = uri.getRawQuery();
            if (query != null) {
                parseForm(query, fields);
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            Request request = new Request(path, fields, files);
            requests.add(request);
            if (log != null) {
                log.println(request);
            }
            String reply;
            String timestamp = fields.get("timestamp");
            if (timestamp == null || !md5(key + timestamp).equals(fields.get("sign"))) {
                reply = "{\"code\":403,\"descrp\":\"sign does not match\"}";
            } else {
                reply = reply(path, fields).replace("{host}", address());
            }
            byte[] out = encrypt(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private synchronized String reply(String path, Map<String, String> fields) {
        JSONArray entries = replies.get(path);
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                JSONObject when = entry.getJSONObject("when");
                boolean matches = true;
                if (when != null) {
                    for (String name : when.keySet()) {
                        matches &= when.getString(name).equals(fields.get(name));
                    }
                }
                if (matches) {
                    return JSON.toJSONString(entry.get("reply"));
                }
            }
        }
        JSONObject none = new JSONObject(true);
        none.put("code", 404);
        none.put("descrp", "no reply in the stand-in's data for " + path);
        return none.toJSONString();
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(filesDir, path);
        if (path.isEmpty() || !file.isFile()
                || !file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] out = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** "//Api/x" and "Api/x" are the same path: no leading slash, no empty segments. */
    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/", "");
    }

    private static void parseForm(String form, Map<String, String> fields) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            fields.putIfAbsent(name, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, String> files) {
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (text.startsWith("--", partStart)) {
                break;
            }
            int end = text.indexOf("\r\n" + delimiter, partStart);
            if (end < 0) {
                break;
            }
            String part = text.substring(partStart + 2, end);
            int headersEnd = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, headersEnd);
            String name = headerParameter(headers, "name");
            String filename = headerParameter(headers, "filename");
            if (filename != null) {
                files.putIfAbsent(name, filename);
            } else if (name != null) {
                byte[] value = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                fields.putIfAbsent(name, new String(value, StandardCharsets.UTF_8));
            }
            start = end + 2;
        }
    }

    private static String headerParameter(String headers, String parameter) {
        String marker = " " + parameter + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + parameter + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return new String(headers.substring(from, headers.indexOf('"', from)).getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
    }

    private String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the stand-in on its own: java standin.server.ApiStandIn [data dir], default stubs/data.
     * The key is -Ddranoto.api.key, else a new one; prints the settings that point the app at it,
     * then each request that the app sends, as one JSON line.
     */
    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = startInThisJvm(new File(args.length > 0 ? args[0] : "stubs/data"));
        standIn.setLog(System.out);
        System.out.println("-D" + HOST_PROPERTY + "=" + standIn.host() + " -D" + KEY_PROPERTY + "="
                + System.getProperty(KEY_PROPERTY));
    }
}
