// Stand-in for the app's update server (areas/rest.md 2a): serves the update manifest the app's update check fetches and
// the APK it names. The manifest is built from a real file given to it: its SHA-256 and size are computed when the server
// starts (as a release tool would when publishing), and the file itself is served from disk on each download.
package stubs.update;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * HTTP on 127.0.0.1: {@code GET /update.json} answers the manifest
 * {@code {"schema", "platform", "latest_version_name", "latest_version_code", "mandatory", "apk": {"url", "sha256", "size_bytes"}}},
 * {@code GET /<file name>} the file. {@link #manifestUrl()} is what the app's setting relaycat.update.url points at.
 */
public final class StubUpdateServer implements AutoCloseable {
    private final HttpServer server;
    private final Path apk;

    private StubUpdateServer(HttpServer server, Path apk) {
        this.server = server;
        this.apk = apk;
    }

    /** Serves apk as release versionName of the given platform and manifest schema (the app takes schema 1, "android"). */
    public static StubUpdateServer start(int port, Path apk, String versionName, int versionCode, String platform, int schema)
            throws IOException {
        byte[] bytes = Files.readAllBytes(apk);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubUpdateServer stub = new StubUpdateServer(server, apk);
        String fileName = apk.getFileName().toString();
        String apkUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + fileName;
        String manifest = "{\"schema\":" + schema + ",\"platform\":\"" + platform + "\",\"latest_version_name\":\"" + versionName
                + "\",\"latest_version_code\":" + versionCode + ",\"mandatory\":false,\"apk\":{\"url\":\"" + apkUrl
                + "\",\"sha256\":\"" + sha256(bytes) + "\",\"size_bytes\":" + bytes.length + "}}";
        server.createContext("/update.json", exchange -> {
            byte[] body = manifest.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, 200, body);
        });
        server.createContext("/" + fileName, exchange -> {
            byte[] body = Files.readAllBytes(stub.apk);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(exchange, 200, body);
        });
        server.start();
        return stub;
    }

    public String manifestUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@code --port N --apk FILE --version X.Y.Z [--code N] [--platform android] [--schema 1]}: prints the manifest URL. */
    public static void main(String[] args) throws Exception {
        int port = 0, code = 1, schema = 1;
        String apk = null, version = null, platform = "android";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--apk" -> apk = args[i + 1];
                case "--version" -> version = args[i + 1];
                case "--code" -> code = Integer.parseInt(args[i + 1]);
                case "--platform" -> platform = args[i + 1];
                case "--schema" -> schema = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (apk == null || version == null) {
            throw new IllegalArgumentException("usage: --apk FILE --version X.Y.Z [--port N] [--code N] [--platform P] [--schema N]");
        }
        StubUpdateServer server = start(port, Path.of(apk), version, code, platform, schema);
        System.out.println(server.manifestUrl());
    }
}
