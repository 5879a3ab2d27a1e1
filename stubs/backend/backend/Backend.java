/*
 * Stand-in for the app's backend server (the server behind AppConstants.BASE_URL), which cannot be
 * had here. It serves every path of com.drabelio.api.APIInterface on 127.0.0.1, keeps its data in
 * memory while it runs, saves uploaded images to a temporary directory and serves them back under
 * /images/. The endpoint logic is in Api.java; this class is the HTTP side: binding, request
 * parsing (form-urlencoded and multipart/form-data), JSON replies and image files.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {

    /** One uploaded file part: the file name the client gave and its bytes. */
    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The fields (text parts or form fields) and file parts of one request. */
    static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

        /** The field's value, or "" when it was not sent. */
        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path imageDir;
    private final AtomicInteger fileSeq = new AtomicInteger();
    private final Api api;

    private Backend(int port) throws IOException {
        imageDir = Files.createTempDirectory("backend-images");
        api = new Api(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/images/", this::serveImage);
        server.createContext("/", this::serveApi);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns it running. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app's APIInterface paths are resolved against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL prefix under which uploaded images are served back. */
    public String imageUrl() {
        return baseUrl() + "images/";
    }

    /** Stops serving and deletes the uploaded images. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (java.util.stream.Stream<Path> files = Files.list(imageDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            Files.delete(imageDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BASE_URL  " + backend.baseUrl());
        System.out.println("IMAGE_URL " + backend.imageUrl());
    }

    /** Saves an uploaded file under a new unique name and returns that name. */
    String saveImage(Upload upload) {
        String clean = upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = fileSeq.incrementAndGet() + "_" + (clean.isEmpty() ? "image" : clean);
        try {
            Files.write(imageDir.resolve(name), upload.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }

    // ---------------------------------------------------------------- HTTP handlers

    private void serveApi(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            JsonObject reply = api.handle(path, parse(ex));
            if (reply == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(Api.fail("Unknown path: " + path)).getBytes(UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Api.fail("Server error: " + e)).getBytes(UTF_8));
        }
    }

    private void serveImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        Path file = imageDir.resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- request parsing

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private static Request parse(HttpExchange ex) throws IOException {
        Request request = new Request();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), request);
        } else if (body.length > 0) {
            for (String pair : new String(body, UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                request.fields.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
            }
        }
        return request;
    }

    /**
     * multipart/form-data: parts separated by "--boundary" lines, each with headers, a blank line
     * and its content. ISO-8859-1 maps bytes one to one, so indexes found in the string are byte
     * offsets and file bytes come back unchanged.
     */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String s = new String(body, ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (s.startsWith("--", start)) break; // closing delimiter
            int lineEnd = s.indexOf("\r\n", start);
            int next = s.indexOf("\r\n" + delimiter, start);
            if (lineEnd < 0 || next < 0) break;
            String part = s.substring(lineEnd + 2, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                byte[] content = part.substring(headerEnd + 4).getBytes(ISO_8859_1);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (name != null && filename != null) {
                    request.files.put(name, new Upload(filename, content));
                } else if (name != null) {
                    request.fields.put(name, new String(content, UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    /** A quoted parameter of the Content-Disposition header, e.g. name="x"; null when absent. */
    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
    }
}
