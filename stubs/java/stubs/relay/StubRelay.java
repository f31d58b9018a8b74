// Stand-in for the relay server between the RelayCat app and its CLI peer (PROTOCOL.md sections 2-4 and 9,
// areas/protocol.md C, D, J, K, /tmp/w/protocol-choices.md). Written independently of the app's classes (protocol.*,
// app.*) so that it can catch the app's faults: it decodes the outer frames with its own MessagePack code
// (stubs.msgpack), refuses what the notes call malformed, and forwards data verbatim.
package stubs.relay;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;

import stubs.msgpack.MsgPack;

/**
 * A small, real relay: rooms of at most one CLI and one app, admission by comparing the app's relay_admission with the
 * one the CLI registered, peer_joined / peer_left notices, verbatim data forwarding, eviction of a replaced app, and
 * the ASR URL endpoint. One TCP port serves both the WebSocket ({@code /ws?room_id=..&role=app|cli}) and
 * {@code POST /api/asr/xfyun/rtasr-url} (see {@link FrontDoor}).
 *
 * <pre>
 * StubRelay relay = StubRelay.start(0);            // or start(0, "ws://127.0.0.1:9/asr") to enable voice
 * String pairingRelay = relay.relayUrl();          // "ws://127.0.0.1:PORT" (the app appends /ws?room_id=..&role=app)
 * relay.dropAll();                                  // close every connection (1001), as when the relay goes away
 * relay.close();
 * </pre>
 */
public final class StubRelay implements AutoCloseable {

    /** Largest binary message accepted, in both directions (1 MiB). */
    public static final int MAX_MESSAGE = 1 << 20;
    /** The WebSocket path the relay serves. */
    public static final String WS_PATH = "/ws";
    /** The ASR URL endpoint path (PROTOCOL.md section 9). */
    public static final String ASR_PATH = "/api/asr/xfyun/rtasr-url";
    /** Lifetime announced in the ASR URL reply ("expires_at" = now + this, Unix seconds). */
    public static final long ASR_URL_LIFETIME_SECONDS = 300;
    /** "max_duration_seconds" of the ASR URL reply. */
    public static final long ASR_MAX_DURATION_SECONDS = 60;

    // Close codes the relay uses.
    static final int CLOSE_GOING_AWAY = CloseFrame.GOING_AWAY;      // 1001, dropAll()
    static final int CLOSE_POLICY = CloseFrame.POLICY_VALIDATION;   // 1008, refusals and malformed frames
    static final int CLOSE_TOO_BIG = CloseFrame.TOOBIG;             // 1009, frame_too_large
    static final int CLOSE_TRY_AGAIN = CloseFrame.TRY_AGAIN_LATER;  // 1013, "evicted"

    private final Object lock = new Object();
    private final Map<String, Room> rooms = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final AtomicInteger nextPeerId = new AtomicInteger(1);
    private final WsServer ws;
    private final FrontDoor front;
    private volatile String asrUrl;
    private volatile boolean verbose;
    private volatile boolean forwardingPaused;

    private StubRelay(String asrUrl) {
        this.asrUrl = asrUrl;
        this.ws = new WsServer();
        this.front = new FrontDoor(this);
    }

    /** Starts a relay on 127.0.0.1:{@code port} (0 = any free port) without voice (the ASR endpoint answers 404). */
    public static StubRelay start(int port) throws IOException {
        return start(port, null);
    }

    /**
     * Starts a relay on 127.0.0.1:{@code port} (0 = any free port). {@code asrUrl} is the ws URL of a recognizer that
     * the ASR endpoint hands out; null disables voice ("voice not configured", 404).
     */
    public static StubRelay start(int port, String asrUrl) throws IOException {
        StubRelay relay = new StubRelay(asrUrl);
        relay.ws.startAndWait();
        try {
            relay.front.start(port, relay.ws.getPort());
        } catch (IOException | RuntimeException e) {
            relay.ws.shutdown();
            throw e;
        }
        return relay;
    }

    /** The port serving both the WebSocket and the ASR endpoint. */
    public int port() {
        return front.port();
    }

    /** The relay URL to put in a pairing link: {@code ws://127.0.0.1:PORT} (the app adds {@code /ws}). */
    public String relayUrl() {
        return "ws://127.0.0.1:" + port();
    }

    /** The full WebSocket URL a peer opens: {@code ws://127.0.0.1:PORT/ws?room_id=ROOM&role=ROLE}. */
    public String wsUrl(String roomId, String role) {
        return relayUrl() + WS_PATH + "?room_id=" + FrontDoor.formEncode(roomId) + "&role=" + FrontDoor.formEncode(role);
    }

    /** The ASR URL endpoint: {@code http://127.0.0.1:PORT/api/asr/xfyun/rtasr-url}. */
    public String asrEndpoint() {
        return "http://127.0.0.1:" + port() + ASR_PATH;
    }

    /** Sets (or with null clears) the recognizer URL that the ASR endpoint hands out. */
    public void setAsrUrl(String asrUrl) {
        this.asrUrl = asrUrl;
    }

    /** Prints every event to stdout as it happens (main() turns this on). */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Closes every WebSocket with 1001 "relay going away" (a clean close frame) and forgets all rooms, as when the
     * relay restarts. No peer_left is sent. The relay keeps listening, so peers can reconnect.
     */
    public void dropAll() {
        List<Peer> all = forgetAll("dropAll");
        for (Peer p : all) {
            p.close(CLOSE_GOING_AWAY, "relay going away");
        }
    }

    /** Like {@link #dropAll()} but cuts every TCP connection without a close frame (a network loss). */
    public void dropAllAbruptly() {
        forgetAll("dropAllAbruptly");
        front.cutAll();
    }

    /**
     * While paused, data frames are dropped instead of forwarded (a link that stalls without closing); the sockets
     * stay open.
     */
    public void pauseForwarding(boolean paused) {
        forwardingPaused = paused;
    }

    /** True while a CLI is joined in {@code roomId} (its relay_admission is registered). */
    public boolean cliRegistered(String roomId) {
        synchronized (lock) {
            Room r = rooms.get(roomId);
            return r != null && r.cli != null;
        }
    }

    /** True while an app is joined in {@code roomId}. */
    public boolean appJoined(String roomId) {
        synchronized (lock) {
            Room r = rooms.get(roomId);
            return r != null && r.app != null;
        }
    }

    /** Number of open WebSocket connections (joined or not). */
    public int connectionCount() {
        return ws.getConnections().size();
    }

    /** A copy of the event log, oldest first (e.g. "join app room=abc #2 accepted", "refuse app ... invalid_admission"). */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Waits until an event contains {@code text}; returns it, or null on timeout. */
    public String awaitEvent(String text, long timeoutMillis) throws InterruptedException {
        return awaitEvent(e -> e.contains(text), timeoutMillis);
    }

    /** Waits until an event matches; returns it, or null on timeout. Earlier events count too. */
    public String awaitEvent(Predicate<String> match, long timeoutMillis) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        synchronized (events) {
            while (true) {
                for (String e : events) {
                    if (match.test(e)) {
                        return e;
                    }
                }
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    return null;
                }
                TimeUnit.NANOSECONDS.timedWait(events, left);
            }
        }
    }

    /** Stops listening and closes every connection (1001). */
    @Override
    public void close() {
        front.stop();
        ws.shutdown();
        forgetAll("close");
    }

    // ------------------------------------------------------------------------------------------------ command line

    /** {@code java stubs.relay.StubRelay [--port N] [--asr-url ws://...] [--quiet]}; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String asr = null;
        boolean quiet = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--asr-url":
                    asr = args[++i];
                    break;
                case "--quiet":
                    quiet = true;
                    break;
                default:
                    System.err.println("usage: StubRelay [--port N] [--asr-url ws://host:port/path] [--quiet]");
                    System.exit(2);
            }
        }
        StubRelay relay = start(port, asr);
        relay.setVerbose(!quiet);
        Runtime.getRuntime().addShutdownHook(new Thread(relay::close));
        System.out.println("stub relay listening on " + relay.relayUrl()
                + " (WebSocket " + relay.relayUrl() + WS_PATH + "?room_id=ROOM&role=app|cli, ASR URL endpoint POST "
                + relay.asrEndpoint() + (asr == null ? ", voice not configured" : ", recognizer " + asr) + ")");
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------------------------------------ state

    private static final class Room {
        final String id;
        Peer cli;
        Peer app;

        Room(String id) {
            this.id = id;
        }

        Peer get(String role) {
            return "cli".equals(role) ? cli : app;
        }

        void set(String role, Peer p) {
            if ("cli".equals(role)) {
                cli = p;
            } else {
                app = p;
            }
        }
    }

    /** One WebSocket connection. room / role come from the URL; the join fields once joined. */
    private final class Peer {
        final int id = nextPeerId.getAndIncrement();
        final WebSocket conn;
        String room;
        String role;
        volatile boolean joined;
        byte[] devicePubkey;
        byte[] proof;
        byte[] admission;
        byte[] salt;
        volatile boolean closing;

        Peer(WebSocket conn) {
            this.conn = conn;
        }

        String label() {
            return (role == null ? "?" : role) + " room=" + room + " #" + id;
        }

        void send(byte[] frame) {
            try {
                conn.send(frame);
            } catch (WebsocketNotConnectedException e) {
                event("send failed (not connected) to " + label());
            }
        }

        void close(int code, String reason) {
            closing = true;
            conn.close(code, reason);
        }
    }

    private List<Peer> forgetAll(String why) {
        List<Peer> all = new ArrayList<>();
        synchronized (lock) {
            for (Room r : rooms.values()) {
                if (r.cli != null) {
                    all.add(r.cli);
                }
                if (r.app != null) {
                    all.add(r.app);
                }
            }
            rooms.clear();
            for (WebSocket c : ws.getConnections()) {
                Peer p = c.getAttachment();
                if (p != null && !all.contains(p)) {
                    all.add(p);
                }
            }
            for (Peer p : all) {
                p.joined = false;
                p.closing = true;
            }
        }
        event(why + ": " + all.size() + " connection(s)");
        return all;
    }

    void event(String text) {
        synchronized (events) {
            events.add(text);
            events.notifyAll();
        }
        if (verbose) {
            System.out.println("[relay] " + text);
        }
    }

    // ------------------------------------------------------------------------------------------------ frames out

    static byte[] unit(String name) {
        return MsgPack.encode(name);
    }

    static byte[] frame(String type, Map<String, Object> fields) {
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put(type, fields);
        return MsgPack.encode(outer);
    }

    static byte[] errorFrame(String message, String code) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("message", message);
        if (code != null) {
            f.put("code", code);
        }
        return frame("error", f);
    }

    private static byte[] peerJoinedFrame(Peer p) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("role", p.role);
        f.put("device_pubkey", MsgPack.byteArrayValue(p.devicePubkey));
        f.put("pairing_token_proof", p.proof == null ? null : MsgPack.byteArrayValue(p.proof));
        f.put("connection_salt", p.salt == null ? null : MsgPack.byteArrayValue(p.salt));
        return frame("peer_joined", f);
    }

    private static byte[] peerLeftFrame(String role) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("role", role);
        return frame("peer_left", f);
    }

    /** Sends error{message, code} and closes with 1008 (or {@code closeCode}). */
    private void refuse(Peer p, String message, String code, int closeCode) {
        event("refuse " + p.label() + " " + (code == null ? "(no code)" : code) + ": " + message);
        p.send(errorFrame(message, code));
        p.close(closeCode, code == null ? "invalid frame" : code);
    }

    // ------------------------------------------------------------------------------------------------ connections

    private void onOpen(WebSocket conn, ClientHandshake handshake) {
        Peer p = new Peer(conn);
        conn.setAttachment(p);
        String target = handshake.getResourceDescriptor();
        int q = target.indexOf('?');
        Map<String, List<String>> params = FrontDoor.parseQuery(q < 0 ? "" : target.substring(q + 1));
        List<String> rooms = params.getOrDefault("room_id", Collections.emptyList());
        List<String> roles = params.getOrDefault("role", Collections.emptyList());
        p.room = rooms.size() == 1 ? rooms.get(0) : null;
        p.role = roles.size() == 1 ? roles.get(0) : null;
        event("open " + target + " -> " + p.label());
        if (rooms.size() != 1 || p.room.isEmpty()) {
            refuse(p, "room_id query parameter missing, empty or repeated", "invalid_room", CLOSE_POLICY);
        } else if (roles.size() != 1 || !("app".equals(p.role) || "cli".equals(p.role))) {
            refuse(p, "role query parameter must be app or cli (once)", "invalid_role", CLOSE_POLICY);
        }
    }

    private void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer p = conn.getAttachment();
        if (p == null) {
            return;
        }
        Peer other = null;
        synchronized (lock) {
            Room r = p.room == null ? null : rooms.get(p.room);
            if (r != null && p.role != null && r.get(p.role) == p) {
                r.set(p.role, null);
                other = r.get(otherRole(p.role));
                if (r.cli == null && r.app == null) {
                    rooms.remove(r.id);
                }
            }
            p.joined = false;
        }
        event("close " + p.label() + " code=" + code + " reason=" + reason + (remote ? " (by peer)" : " (by relay)"));
        if (other != null) {
            event("peer_left " + p.role + " -> " + other.label());
            other.send(peerLeftFrame(p.role));
        }
    }

    private void onText(WebSocket conn, String text) {
        Peer p = conn.getAttachment();
        refuse(p, "text frames are not supported (binary MessagePack only)", null, CloseFrame.REFUSE);
    }

    private void onBinary(WebSocket conn, ByteBuffer buffer) {
        Peer p = conn.getAttachment();
        if (p == null || p.closing) {
            return;
        }
        int size = buffer.remaining();
        if (size > MAX_MESSAGE) {
            refuse(p, "message of " + size + " bytes exceeds the 1 MiB limit", "frame_too_large", CLOSE_TOO_BIG);
            return;
        }
        byte[] bytes = new byte[size];
        buffer.get(bytes);
        Object value;
        try {
            value = MsgPack.decode(bytes);
        } catch (RuntimeException e) {
            refuse(p, "invalid frame: MessagePack " + e.getMessage(), null, CLOSE_POLICY);
            return;
        }
        if (value instanceof String) {
            onUnit(p, (String) value);
            return;
        }
        if (!(value instanceof Map) || ((Map<?, ?>) value).size() != 1) {
            refuse(p, "invalid frame: expected a bare string or a one-entry map {type: {fields}}", null, CLOSE_POLICY);
            return;
        }
        Map.Entry<?, ?> entry = ((Map<?, ?>) value).entrySet().iterator().next();
        if (!(entry.getKey() instanceof String) || !(entry.getValue() instanceof Map)) {
            refuse(p, "invalid frame: expected {type: {fields}}", null, CLOSE_POLICY);
            return;
        }
        String type = (String) entry.getKey();
        Map<?, ?> fields = (Map<?, ?>) entry.getValue();
        for (Object k : fields.keySet()) {
            if (!(k instanceof String)) {
                refuse(p, "invalid frame: " + type + " has a non-string key", null, CLOSE_POLICY);
                return;
            }
        }
        try {
            switch (type) {
                case "join":
                    onJoin(p, fields);
                    break;
                case "data":
                case "ack":
                    onForward(p, type, fields, bytes);
                    break;
                case "peer_joined":
                case "peer_left":
                case "error":
                    refuse(p, "invalid frame: " + type + " is sent by the relay, not to it", null, CLOSE_POLICY);
                    break;
                default:
                    refuse(p, "invalid frame: unknown type " + type, null, CLOSE_POLICY);
            }
        } catch (BadField e) {
            refuse(p, "invalid frame: " + type + "." + e.getMessage(), e.code, CLOSE_POLICY);
        }
    }

    private void onUnit(Peer p, String name) {
        switch (name) {
            case "ping":
                event("ping from " + p.label());
                p.send(unit("pong"));
                break;
            case "pong":
                event("pong from " + p.label());
                break;
            case "join_accepted":
            case "evicted":
                refuse(p, "invalid frame: \"" + name + "\" is sent by the relay, not to it", null, CLOSE_POLICY);
                break;
            default:
                refuse(p, "invalid frame: unknown unit frame \"" + name + "\"", null, CLOSE_POLICY);
        }
    }

    // ------------------------------------------------------------------------------------------------ join

    private static final class BadField extends Exception {
        private static final long serialVersionUID = 1L;

        final String code;

        BadField(String message, String code) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static String str(Map<?, ?> f, String key) throws BadField {
        Object v = f.get(key);
        if (!(v instanceof String)) {
            throw new BadField(key + " must be a string (got " + describe(v) + ")", null);
        }
        return (String) v;
    }

    /** A byte field (array of uints or bin). Null when absent or nil unless required; else exactly {@code size}. */
    private static byte[] bytes(Map<?, ?> f, String key, int size, boolean required, String code) throws BadField {
        Object v = f.get(key);
        if (v == null) {
            if (required) {
                throw new BadField(key + " is missing or nil", code);
            }
            return null;
        }
        byte[] b;
        try {
            b = MsgPack.asBytes(v);
        } catch (IllegalArgumentException e) {
            throw new BadField(key + " must be bytes (array of uints or bin): " + e.getMessage(), code);
        }
        if (size >= 0 && b.length != size) {
            throw new BadField(key + " must be " + size + " bytes (got " + b.length + ")", code);
        }
        return b;
    }

    private static String describe(Object v) {
        return v == null ? "nil/absent" : v instanceof byte[] ? "bin" : v.getClass().getSimpleName();
    }

    private static String otherRole(String role) {
        return "cli".equals(role) ? "app" : "cli";
    }

    private void onJoin(Peer p, Map<?, ?> f) throws BadField {
        if (p.joined) {
            refuse(p, "invalid frame: join sent twice on one connection", null, CLOSE_POLICY);
            return;
        }
        String roomId = str(f, "room_id");
        String role = str(f, "role");
        byte[] pubkey = bytes(f, "device_pubkey", 32, true, null);
        byte[] proof = bytes(f, "pairing_token_proof", 32, false, "invalid_proof");
        byte[] admission = bytes(f, "relay_admission", 32, false, "invalid_admission");
        byte[] salt = bytes(f, "connection_salt", 32, false, null);
        Object supports = f.get("supports_join_accepted");
        if (supports != null && !(supports instanceof Boolean)) {
            throw new BadField("supports_join_accepted must be a bool or nil (got " + describe(supports) + ")", null);
        }
        boolean supportsJoinAccepted = Boolean.TRUE.equals(supports);
        Object intentValue = f.get("app_join_intent");
        String intent = "resume";
        if (intentValue != null) {
            if (!"resume".equals(intentValue) && !"takeover".equals(intentValue)) {
                throw new BadField("app_join_intent must be \"resume\" or \"takeover\" (got " + intentValue + ")", null);
            }
            intent = (String) intentValue;
        }
        if (!"app".equals(role) && !"cli".equals(role)) {
            refuse(p, "join role must be app or cli (got " + role + ")", "invalid_role", CLOSE_POLICY);
            return;
        }
        if (!role.equals(p.role)) {
            refuse(p, "join role " + role + " does not match the URL role " + p.role, "invalid_role", CLOSE_POLICY);
            return;
        }
        if (!roomId.equals(p.room)) {
            refuse(p, "join room_id " + roomId + " does not match the URL room_id " + p.room, "invalid_room", CLOSE_POLICY);
            return;
        }
        if (admission == null) {
            refuse(p, "relay_admission is required", "invalid_admission", CLOSE_POLICY);
            return;
        }
        List<Runnable> after = new ArrayList<>();
        synchronized (lock) {
            if (p.closing) {
                return;
            }
            Room room = rooms.computeIfAbsent(roomId, Room::new);
            if ("cli".equals(role)) {
                Peer old = room.cli;
                if (old != null && old != p) {
                    if (!MessageDigest.isEqual(old.admission, admission)) {
                        refuse(p, "another CLI with a different admission holds this room", "room_busy", CLOSE_POLICY);
                        return;
                    }
                    room.cli = null;
                    after.add(() -> evict(old, "replaced by a new CLI join"));
                }
                Peer app = room.app;
                if (app != null && !MessageDigest.isEqual(app.admission, admission)) {
                    room.app = null;
                    after.add(() -> refuse(app, "the CLI registered a different admission", "invalid_admission",
                            CLOSE_POLICY));
                }
            } else {
                Peer cli = room.cli;
                if (cli == null) {
                    if (room.app == null) {
                        rooms.remove(roomId);
                    }
                    refuse(p, "cli not registered", "cli_not_registered", CLOSE_POLICY);
                    return;
                }
                if (!MessageDigest.isEqual(cli.admission, admission)) {
                    refuse(p, "relay_admission does not match the CLI's", "invalid_admission", CLOSE_POLICY);
                    return;
                }
                Peer old = room.app;
                if (old != null && old != p) {
                    room.app = null;
                    final String why = "replaced by a new app join (intent " + intent + ")";
                    after.add(() -> evict(old, why));
                }
            }
            p.devicePubkey = pubkey;
            p.proof = proof;
            p.admission = admission;
            p.salt = salt;
            p.joined = true;
            room.set(role, p);
            // Evictions first, so the evicted peer hears "evicted" before the other side hears of the new one.
            for (Runnable r : after) {
                r.run();
            }
            event("join " + p.label() + " accepted" + ("app".equals(role) ? " intent=" + intent : "")
                    + (supportsJoinAccepted ? "" : " (no join_accepted)"));
            if (supportsJoinAccepted) {
                p.send(unit("join_accepted"));
            }
            Peer other = room.get(otherRole(role));
            if (other != null) {
                event("peer_joined " + other.role + " -> " + p.label() + "; peer_joined " + role + " -> " + other.label());
                p.send(peerJoinedFrame(other));
                other.send(peerJoinedFrame(p));
            }
        }
    }

    private void evict(Peer old, String why) {
        event("evict " + old.label() + ": " + why);
        old.joined = false;
        old.send(unit("evicted"));
        old.close(CLOSE_TRY_AGAIN, "evicted");
    }

    // ------------------------------------------------------------------------------------------------ data, ack

    private void onForward(Peer p, String type, Map<?, ?> f, byte[] raw) throws BadField {
        if (!p.joined) {
            refuse(p, "invalid frame: " + type + " before join", null, CLOSE_POLICY);
            return;
        }
        String roomId = str(f, "room_id");
        String direction = str(f, "direction");
        Object seq = f.get("seq");
        if (!(seq instanceof Long)) {
            throw new BadField("seq must be an unsigned integer (got " + describe(seq) + ")", null);
        }
        if ("data".equals(type)) {
            bytes(f, "nonce", 12, true, null);
            Object ct = f.get("ciphertext");
            if (!(ct instanceof byte[])) {
                throw new BadField("ciphertext must be bin (got " + describe(ct) + ")", null);
            }
        }
        if (!roomId.equals(p.room)) {
            throw new BadField("room_id " + roomId + " is not this connection's room " + p.room, "invalid_room");
        }
        String expected = "app".equals(p.role) ? "app_to_cli" : "cli_to_app";
        if (!expected.equals(direction)) {
            throw new BadField("direction " + direction + " from " + p.role + " (expected " + expected + ")", null);
        }
        Peer other;
        synchronized (lock) {
            Room r = rooms.get(p.room);
            other = r == null ? null : r.get(otherRole(p.role));
        }
        String what = type + " " + p.role + "->" + otherRole(p.role) + " room=" + p.room + " seq="
                + Long.toUnsignedString((Long) seq) + " bytes=" + raw.length;
        if (other == null) {
            event("drop " + what + " (no " + otherRole(p.role) + " joined)");
            return;
        }
        if (forwardingPaused) {
            event("drop " + what + " (forwarding paused)");
            return;
        }
        event("forward " + what);
        other.send(raw);
    }

    // ------------------------------------------------------------------------------------------------ ASR endpoint

    /** The ASR endpoint's answer: HTTP status and JSON body. */
    static final class HttpAnswer {
        final int status;
        final String body;

        HttpAnswer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** POST /api/asr/xfyun/rtasr-url with JSON {room_id, relay_admission (base64url, no padding)}. */
    HttpAnswer asrUrlRequest(String requestBody) {
        Map<String, Object> json;
        try {
            Object parsed = MiniJson.parse(requestBody);
            if (!(parsed instanceof Map)) {
                throw new IllegalArgumentException("not a JSON object");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) parsed;
            json = m;
        } catch (IllegalArgumentException e) {
            event("asr url: 400 bad JSON: " + e.getMessage());
            return new HttpAnswer(400, MiniJson.object("error", "bad JSON: " + e.getMessage()));
        }
        Object room = json.get("room_id");
        Object adm = json.get("relay_admission");
        if (!(room instanceof String) || !(adm instanceof String)) {
            event("asr url: 400 room_id / relay_admission missing or not strings");
            return new HttpAnswer(400, MiniJson.object("error", "room_id and relay_admission (strings) are required"));
        }
        String admText = (String) adm;
        byte[] admission;
        try {
            if (admText.contains("=") || admText.contains("+") || admText.contains("/")) {
                throw new IllegalArgumentException("not base64url without padding");
            }
            admission = Base64.getUrlDecoder().decode(admText);
        } catch (IllegalArgumentException e) {
            event("asr url: 400 relay_admission " + e.getMessage());
            return new HttpAnswer(400, MiniJson.object("error", "relay_admission: " + e.getMessage()));
        }
        byte[] registered;
        synchronized (lock) {
            Room r = rooms.get(room);
            registered = r == null || r.cli == null ? null : r.cli.admission;
        }
        if (registered == null) {
            event("asr url: 403 room=" + room + " cli not registered");
            return new HttpAnswer(403, MiniJson.object("error", "cli not registered"));
        }
        if (!MessageDigest.isEqual(registered, admission)) {
            event("asr url: 403 room=" + room + " invalid admission");
            return new HttpAnswer(403, MiniJson.object("error", "invalid admission"));
        }
        String url = asrUrl;
        if (url == null) {
            event("asr url: 404 room=" + room + " voice not configured");
            return new HttpAnswer(404, MiniJson.object("error", "voice not configured"));
        }
        long expiresAt = System.currentTimeMillis() / 1000 + ASR_URL_LIFETIME_SECONDS;
        event("asr url: 200 room=" + room + " url=" + url);
        return new HttpAnswer(200, "{\"url\":" + MiniJson.quote(url) + ",\"expires_at\":" + expiresAt
                + ",\"max_duration_seconds\":" + ASR_MAX_DURATION_SECONDS + "}");
    }

    // ------------------------------------------------------------------------------------------------ server

    /** Java-WebSocket server on an internal loopback port; {@link FrontDoor} passes WebSocket traffic to it. */
    private final class WsServer extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);
        private volatile Exception startError;

        WsServer() {
            // Messages up to 4 MiB reach onMessage (which refuses > 1 MiB with an error frame); larger ones are
            // closed by the library with 1009.
            super(new InetSocketAddress("127.0.0.1", 0), 2, Collections.<Draft>singletonList(
                    new Draft_6455(Collections.emptyList(), Collections.<IProtocol>singletonList(new Protocol("")),
                            4 * MAX_MESSAGE)));
            setReuseAddr(true);
            setDaemon(true);
            setConnectionLostTimeout(0);
        }

        void startAndWait() throws IOException {
            start();
            try {
                if (!started.await(10, TimeUnit.SECONDS)) {
                    throw new IOException("relay WebSocket server did not start");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while starting", e);
            }
            if (startError != null) {
                throw new IOException("relay WebSocket server failed to start", startError);
            }
        }

        void shutdown() {
            try {
                stop(1000, "relay going away");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                ClientHandshake request) throws InvalidDataException {
            String target = request.getResourceDescriptor();
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            if (!WS_PATH.equals(path)) {
                event("handshake refused: path " + path);
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no WebSocket at " + path);
            }
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            StubRelay.this.onOpen(conn, handshake);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            StubRelay.this.onClose(conn, code, reason, remote);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            StubRelay.this.onText(conn, message);
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            try {
                StubRelay.this.onBinary(conn, message);
            } catch (RuntimeException e) {
                Peer p = conn.getAttachment();
                event("internal error on " + (p == null ? "?" : p.label()) + ": " + e);
                if (p != null) {
                    refuse(p, "relay internal error: " + e, "internal_error",
                            CloseFrame.UNEXPECTED_CONDITION);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                startError = ex;
                started.countDown();
            }
            Peer p = conn == null ? null : conn.getAttachment();
            event("error " + (p == null ? "(server)" : p.label()) + ": " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    static String urlDecode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
