// Stand-in for the relay server's HTTP front (PROTOCOL.md sections 2 and 9): the one TCP port that the app reaches both
// as ws://HOST:PORT/ws?... (WebSocket) and as http://HOST:PORT/api/asr/xfyun/rtasr-url (POST), since the app derives
// the ASR URL from the relay URL's authority. Java-WebSocket's server cannot answer a plain POST, so this front reads
// each request head: the ASR POST is answered here; everything else is piped byte for byte to the Java-WebSocket server
// listening on an internal loopback port. Independent of the app's classes.
package stubs.relay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FrontDoor {

    private static final int MAX_HEAD = 16 * 1024;
    private static final int MAX_BODY = 64 * 1024;

    private final StubRelay relay;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private ServerSocket server;
    private int backendPort;
    private volatile boolean stopped;

    FrontDoor(StubRelay relay) {
        this.relay = relay;
    }

    void start(int port, int backendPort) throws IOException {
        this.backendPort = backendPort;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        Thread t = new Thread(this::acceptLoop, "stub-relay-accept-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        cutAll();
    }

    /** Closes every TCP connection (client and backend sides) without any WebSocket close frame. */
    void cutAll() {
        for (Socket s : new ArrayList<>(open)) {
            closeQuietly(s);
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            Socket client;
            try {
                client = server.accept();
            } catch (IOException e) {
                if (!stopped) {
                    relay.event("front: accept failed: " + e);
                }
                return;
            }
            open.add(client);
            Thread t = new Thread(() -> serve(client), "stub-relay-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket client) {
        Socket backend = null;
        try {
            client.setTcpNoDelay(true);
            client.setSoTimeout(15_000);
            InputStream in = client.getInputStream();
            ByteArrayOutputStream seen = new ByteArrayOutputStream();
            int headEnd = readHead(in, seen);
            byte[] all = seen.toByteArray();
            if (headEnd < 0) {
                writeHttp(client, 431, "{\"error\":\"request head too large or incomplete\"}");
                return;
            }
            String head = new String(all, 0, headEnd, StandardCharsets.ISO_8859_1);
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            String method = requestLine.length > 0 ? requestLine[0] : "";
            String target = requestLine.length > 1 ? requestLine[1] : "";
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            if (StubRelay.ASR_PATH.equals(path)) {
                serveAsr(client, in, method, lines, all, headEnd);
                return;
            }
            // Not the ASR endpoint: hand the connection (the bytes already read included) to the WebSocket server.
            client.setSoTimeout(0);
            backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            backend.setTcpNoDelay(true);
            open.add(backend);
            backend.getOutputStream().write(all);
            backend.getOutputStream().flush();
            Socket b = backend;
            Thread up = new Thread(() -> pipe(client, b), "stub-relay-pipe-up");
            up.setDaemon(true);
            up.start();
            pipe(b, client);
            up.join(5_000); // the client normally closes once the backend has; the finally block closes both anyway
        } catch (IOException | InterruptedException e) {
            if (!(e instanceof SocketException) && !stopped) {
                relay.event("front: connection error: " + e);
            }
        } finally {
            closeQuietly(client);
            if (backend != null) {
                closeQuietly(backend);
            }
        }
    }

    /** Copies from → to until EOF, then half-closes {@code to}; an error closes both. */
    private void pipe(Socket from, Socket to) {
        byte[] buf = new byte[64 * 1024];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    /** Reads until CRLFCRLF; returns the head length (including the blank line) or -1. */
    private static int readHead(InputStream in, ByteArrayOutputStream seen) throws IOException {
        byte[] buf = new byte[4096];
        while (seen.size() <= MAX_HEAD) {
            int n = in.read(buf);
            if (n < 0) {
                return -1;
            }
            seen.write(buf, 0, n);
            byte[] a = seen.toByteArray();
            for (int i = 3; i < a.length; i++) {
                if (a[i - 3] == '\r' && a[i - 2] == '\n' && a[i - 1] == '\r' && a[i] == '\n') {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private void serveAsr(Socket client, InputStream in, String method, String[] lines, byte[] all, int headEnd)
            throws IOException {
        if (!"POST".equals(method)) {
            relay.event("asr url: 405 method " + method);
            writeHttp(client, 405, "{\"error\":\"use POST\"}");
            return;
        }
        long length = -1;
        boolean chunked = false;
        for (int i = 1; i < lines.length; i++) {
            int c = lines[i].indexOf(':');
            if (c < 0) {
                continue;
            }
            String name = lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT);
            String value = lines[i].substring(c + 1).trim();
            if (name.equals("content-length")) {
                try {
                    length = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    length = -2;
                }
            } else if (name.equals("transfer-encoding") && value.toLowerCase(Locale.ROOT).contains("chunked")) {
                chunked = true;
            }
        }
        if (chunked || length < 0) {
            relay.event("asr url: 411 no Content-Length");
            writeHttp(client, 411, "{\"error\":\"Content-Length required\"}");
            return;
        }
        if (length > MAX_BODY) {
            relay.event("asr url: 413 body of " + length + " bytes");
            writeHttp(client, 413, "{\"error\":\"body too large\"}");
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(all, headEnd, all.length - headEnd);
        byte[] buf = new byte[4096];
        while (body.size() < length) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, length - body.size()));
            if (n < 0) {
                relay.event("asr url: body ended early");
                return;
            }
            body.write(buf, 0, n);
        }
        String text = new String(body.toByteArray(), 0, (int) length, StandardCharsets.UTF_8);
        StubRelay.HttpAnswer answer = relay.asrUrlRequest(text);
        writeHttp(client, answer.status, answer.body);
    }

    private static void writeHttp(Socket client, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + " " + reason(status) + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        OutputStream out = client.getOutputStream();
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 411: return "Length Required";
            case 413: return "Payload Too Large";
            case 431: return "Request Header Fields Too Large";
            default: return "Status";
        }
    }

    private void closeQuietly(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ------------------------------------------------------------------------------------------------ query strings

    /** Form-decodes a query string into name → values (in order; a repeated name keeps every value). */
    static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String part : query.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String name = StubRelay.urlDecode(eq < 0 ? part : part.substring(0, eq));
            String value = eq < 0 ? "" : StubRelay.urlDecode(part.substring(eq + 1));
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    /** Form-encodes with spaces as %20 (as the app's PairingMaterial.buildUrl does). */
    static String formEncode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
