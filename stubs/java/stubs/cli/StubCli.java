// Stand-in for the RelayCat CLI: the program on a computer that the Android app talks to, end to end encrypted,
// through a relay. It makes a pairing link, joins the relay as role "cli", verifies the app's join proof, derives the
// session keys, opens and seals `data` frames, runs a real /bin/sh in a given folder and streams its screen to the
// app as terminal_snapshot_v2 / terminal_patch_v2, and answers hello, heartbeat, input, resize, resume and snapshot
// requests, with cli_metadata after hello and cli_status every 2 s. Independent of the app's classes.
package stubs.cli;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import stubs.msgpack.MsgPack;

/**
 * Usage from a test:
 * <pre>
 *   StubCli cli = StubCli.start("ws://127.0.0.1:" + port, "room-1", folder);
 *   String link = cli.link();          // relaycat://pair?relay=...&amp;room=...&amp;pubkey=...&amp;token=...
 *   cli.awaitPeer(Duration.ofSeconds(10));   // an app joined and its proof verified
 *   cli.awaitScreenContains("$ ", Duration.ofSeconds(5));
 *   String screen = cli.screenText();    // what the CLI's screen shows (the app should show the same)
 *   List&lt;String&gt; problems = cli.errors(); // rejected frames, relay errors, bad payloads
 *   cli.close();
 * </pre>
 * All session state lives on one thread; the public methods are thread-safe.
 */
public final class StubCli implements AutoCloseable {

    public static final int DEFAULT_COLS = 80;
    public static final int DEFAULT_ROWS = 24;
    public static final int MAX_FRAME = 1048576;
    public static final long STATUS_PERIOD_MS = 2000;
    public static final List<String> CAPABILITIES = List.of("snapshot_recovery");
    static final int SNAPSHOT_SCROLLBACK_ROWS = 500;

    private final String relayUrl;
    private final String roomId;
    private final Path folder;
    private final CliCrypto.KeyPair keyPair = CliCrypto.generateKeyPair();
    private final byte[] token = CliCrypto.randomBytes(16);
    private final String projectId;
    private final String terminalRunId = UUID.randomUUID().toString();
    private final ScheduledExecutorService exec;
    private final CopyOnWriteArrayList<String> errors = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<String> events = new CopyOnWriteArrayList<>();
    private volatile boolean verbose;
    private volatile boolean closed;

    // ---- state below is touched on the exec thread only
    private WebSocketClient ws;
    private int generation;
    private byte[] connectionSalt;
    private Channel channel;
    private final TerminalScreen screen = new TerminalScreen(DEFAULT_COLS, DEFAULT_ROWS);
    private long snapshotId;
    private long stateSeq;
    private ScheduledFuture<?> pendingFlush;
    private Process shell;
    private OutputStream shellIn;
    private final ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream();
    private int inputEscState;
    private boolean lastInputWasCr;
    private final Map<String, InputStreamState> inputStreams = new HashMap<>();
    private final AtomicLong rxBytes = new AtomicLong();
    private final AtomicLong txBytes = new AtomicLong();
    private long lastStatusAt;
    private long lastStatusRx;
    private long lastStatusTx;
    private long lastCpuTicks = -1;
    private volatile CountDownLatch peerLatch = new CountDownLatch(1);
    private final ShellOps workspaceShells;

    /** One secure channel with the app (one relay connection and one app join). */
    private static final class Channel {
        final CliCrypto.SessionKeys keys;
        long sendSeq = 1;
        long expectedSeq = 1;
        boolean verified;
        boolean helloDone;
        boolean snapshotSent;
        long baseSnapshotId;
        boolean lastSentAltScreen;
        List<TerminalScreen.Line> lastSentLines;
        int lastSentCursorRow = -1;
        int lastSentCursorCol = -1;

        Channel(CliCrypto.SessionKeys keys) {
            this.keys = keys;
        }
    }

    private static final class InputStreamState {
        long highestContiguous;
        final TreeMap<Long, byte[]> pending = new TreeMap<>(Long::compareUnsigned);
    }

    private StubCli(String relayUrl, String roomId, Path folder) {
        this.relayUrl = relayUrl;
        this.roomId = roomId;
        this.folder = folder.toAbsolutePath().normalize();
        this.projectId = "project-" + sha256Hex(this.folder.toString()).substring(0, 16);
        this.exec = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-cli-" + roomId);
            t.setDaemon(true);
            return t;
        });
        this.workspaceShells = new ShellOps(this.folder, this::send, exec);
    }

    // ================================================================ public API

    public static StubCli start(String relayUrl, String roomId, Path folder) {
        StubCli cli = new StubCli(relayUrl, roomId, folder);
        cli.verbose = Boolean.getBoolean("stubcli.verbose");
        cli.startAll();
        return cli;
    }

    public static StubCli start(String relayUrl, String roomId, File folder) {
        return start(relayUrl, roomId, folder.toPath());
    }

    public static StubCli start(String relayUrl, String roomId, String folder) {
        return start(relayUrl, roomId, Paths.get(folder));
    }

    /** relaycat://pair?relay=&lt;relay&gt;&amp;room=&lt;room&gt;&amp;pubkey=&lt;b64url&gt;&amp;token=&lt;b64url&gt;. */
    public String link() {
        return "relaycat://pair?relay=" + enc(relayUrl) + "&room=" + enc(roomId)
                + "&pubkey=" + CliCrypto.base64Url(keyPair.publicKey)
                + "&token=" + CliCrypto.base64Url(token);
    }

    public String roomId() {
        return roomId;
    }

    public byte[] publicKey() {
        return keyPair.publicKey.clone();
    }

    public byte[] pairingToken() {
        return token.clone();
    }

    public String projectId() {
        return projectId;
    }

    public Path folder() {
        return folder;
    }

    public String terminalRunId() {
        return terminalRunId;
    }

    /** The WebSocket URL the CLI joins: &lt;relay&gt;[/ws]?...&amp;room_id=&lt;room&gt;&amp;role=cli. */
    public String joinUrl() {
        return buildJoinUrl(relayUrl, roomId);
    }

    /** Waits until an app has joined and its proof verified; false on timeout. */
    public boolean awaitPeer(Duration timeout) throws InterruptedException {
        return peerLatch.await(timeout.toMillis(), TimeUnit.MILLISECONDS);
    }

    public boolean isPeerConnected() {
        return call(() -> channel != null);
    }

    /** The current screen as text (one line per row, trailing blanks trimmed). */
    public String screenText() {
        return call(screen::text);
    }

    /** Waits until the CLI's own screen contains {@code text}; false on timeout. */
    public boolean awaitScreenContains(String text, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            if (screenText().contains(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return screenText().contains(text);
    }

    /** Problems seen so far (rejected frames, relay errors, bad payloads), oldest first. */
    public List<String> errors() {
        return new ArrayList<>(errors);
    }

    /** A log of what happened (joins, payload types received and sent). */
    public List<String> events() {
        return new ArrayList<>(events);
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            exec.submit(() -> {
                if (ws != null) {
                    ws.close(1000, "cli closing");
                }
                stopShell();
                workspaceShells.close();
            }).get(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
            log("close: " + e);
        }
        exec.shutdownNow();
    }

    // ================================================================ startup

    private void startAll() {
        try {
            exec.submit(() -> {
                startShell();
                connect();
                lastStatusAt = System.currentTimeMillis();
                exec.scheduleAtFixedRate(() -> {
                    try {
                        statusTick();
                    } catch (RuntimeException e) {
                        error("cli_status: " + e);
                    }
                }, STATUS_PERIOD_MS, STATUS_PERIOD_MS, TimeUnit.MILLISECONDS);
                return null;
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            exec.shutdownNow();
            throw new IllegalStateException("stub CLI failed to start: " + e.getCause(), e.getCause());
        }
    }

    private <T> T call(Supplier<T> s) {
        try {
            return exec.submit(s::get).get(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException | TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    static String buildJoinUrl(String relayUrl, String roomId) {
        URI u;
        try {
            u = new URI(relayUrl);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("bad relay URL " + relayUrl, e);
        }
        String path = u.getRawPath();
        if (path == null || path.isEmpty() || path.equals("/")) {
            path = "/ws";
        }
        StringBuilder q = new StringBuilder();
        if (u.getRawQuery() != null) {
            for (String part : u.getRawQuery().split("&")) {
                if (part.isEmpty() || part.startsWith("room_id=") || part.equals("room_id")
                        || part.startsWith("role=") || part.equals("role")) {
                    continue;
                }
                q.append(part).append('&');
            }
        }
        q.append("room_id=").append(enc(roomId).replace("+", "%20")).append("&role=cli");
        return u.getScheme() + "://" + u.getRawAuthority() + path + "?" + q
                + (u.getRawFragment() != null ? "#" + u.getRawFragment() : "");
    }

    // ================================================================ relay connection

    private void connect() {
        if (closed) {
            return;
        }
        final int gen = ++generation;
        connectionSalt = CliCrypto.randomBytes(32);
        channel = null;
        URI uri = URI.create(joinUrl());
        WebSocketClient client = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                post(() -> onOpened(gen));
            }

            @Override
            public void onMessage(String message) {
                post(() -> {
                    if (gen == generation) {
                        error("relay sent a text frame: " + message);
                    }
                });
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] b = new byte[bytes.remaining()];
                bytes.get(b);
                rxBytes.addAndGet(b.length);
                post(() -> onFrame(gen, b));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                post(() -> onDisconnected(gen, "closed " + code + " " + reason));
            }

            @Override
            public void onError(Exception ex) {
                post(() -> {
                    if (gen == generation) {
                        log("websocket error: " + ex);
                    }
                });
            }
        };
        client.setConnectionLostTimeout(0);
        ws = client;
        event("connect " + uri);
        client.connect();
    }

    private void post(Runnable r) {
        if (exec.isShutdown()) {
            return;
        }
        try {
            exec.execute(() -> {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    error("internal: " + e);
                    if (verbose) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException ignored) {
            // closing
        }
    }

    private void onOpened(int gen) {
        if (gen != generation || closed) {
            return;
        }
        Map<String, Object> join = MsgPack.map(
                "room_id", roomId,
                "role", "cli",
                "device_pubkey", MsgPack.byteArrayValue(keyPair.publicKey),
                "pairing_token_proof", MsgPack.byteArrayValue(
                        CliCrypto.joinProof(token, roomId, "cli", keyPair.publicKey, connectionSalt)),
                "relay_admission", MsgPack.byteArrayValue(CliCrypto.relayAdmission(token, roomId)),
                "connection_salt", MsgPack.byteArrayValue(connectionSalt),
                "supports_join_accepted", true,
                "app_join_intent", "resume");
        sendRaw(Payloads.tagged("join", join));
        event("sent join");
    }

    private void onDisconnected(int gen, String why) {
        if (gen != generation) {
            return;
        }
        event("disconnected: " + why);
        channel = null;
        if (!closed) {
            exec.schedule(() -> {
                if (gen == generation && !closed) {
                    connect();
                }
            }, 1, TimeUnit.SECONDS);
        }
    }

    private void sendRaw(Object frame) {
        byte[] bytes = MsgPack.encode(frame);
        if (bytes.length > MAX_FRAME) {
            error("outbound frame of " + bytes.length + " bytes not sent (limit " + MAX_FRAME + ")");
            return;
        }
        WebSocketClient client = ws;
        if (client == null || !client.isOpen()) {
            log("not connected; frame dropped");
            return;
        }
        client.send(bytes);
        txBytes.addAndGet(bytes.length);
    }

    private void onFrame(int gen, byte[] bytes) {
        if (gen != generation) {
            return;
        }
        Object root;
        try {
            root = MsgPack.decode(bytes);
        } catch (IllegalArgumentException e) {
            error("invalid MessagePack from relay: " + e.getMessage());
            return;
        }
        if (root instanceof String) {
            String unit = (String) root;
            switch (unit) {
                case "join_accepted":
                    event("join_accepted");
                    return;
                case "evicted":
                    error("relay: evicted");
                    return;
                case "ping":
                    sendRaw("pong");
                    return;
                case "pong":
                    return;
                default:
                    error("unknown unit frame " + unit);
                    return;
            }
        }
        if (!(root instanceof Map) || ((Map<?, ?>) root).size() != 1) {
            error("invalid frame " + root);
            return;
        }
        Map.Entry<?, ?> e = ((Map<?, ?>) root).entrySet().iterator().next();
        if (!(e.getKey() instanceof String) || !(e.getValue() instanceof Map)) {
            error("invalid frame " + root);
            return;
        }
        String type = (String) e.getKey();
        Map<?, ?> f = (Map<?, ?>) e.getValue();
        switch (type) {
            case "peer_joined":
                onPeerJoined(f);
                break;
            case "peer_left":
                event("peer_left " + f.get("role"));
                if ("app".equals(f.get("role"))) {
                    channel = null;
                }
                break;
            case "data":
                onData(f);
                break;
            case "error":
                error("relay error: " + f.get("message") + " (code " + f.get("code") + ")");
                break;
            case "ack":
                break;
            default:
                error("unknown frame type " + type);
        }
    }

    private void onPeerJoined(Map<?, ?> f) {
        Object role = f.get("role");
        if (!"app".equals(role)) {
            event("peer_joined " + role + " ignored");
            return;
        }
        byte[] appPub;
        byte[] proof;
        byte[] appSalt;
        try {
            appPub = MsgPack.asBytes(f.get("device_pubkey"));
            proof = MsgPack.asBytes(f.get("pairing_token_proof"));
            appSalt = MsgPack.asBytes(f.get("connection_salt"));
        } catch (IllegalArgumentException ex) {
            error("peer_joined(app) with malformed fields: " + ex.getMessage());
            return;
        }
        if (appPub == null || appPub.length != 32 || appSalt == null || appSalt.length != 32) {
            error("peer_joined(app) without a 32-byte device_pubkey and connection_salt");
            return;
        }
        if (!CliCrypto.verifyJoinProof(token, roomId, "app", appPub, appSalt, proof)) {
            error("peer_joined(app): pairing_token_proof does not verify; app ignored");
            return;
        }
        channel = new Channel(CliCrypto.deriveSessionKeys(keyPair, appPub, appSalt, connectionSalt));
        event("peer_joined app; session keys derived");
        peerLatch.countDown();
    }

    // ================================================================ secure channel

    private void onData(Map<?, ?> f) {
        Channel ch = channel;
        if (ch == null) {
            error("data frame without an app peer; dropped");
            return;
        }
        Object room = f.get("room_id");
        Object direction = f.get("direction");
        Object seqObj = f.get("seq");
        byte[] nonce;
        byte[] ciphertext;
        try {
            nonce = MsgPack.asBytes(f.get("nonce"));
            ciphertext = MsgPack.asBytes(f.get("ciphertext"));
        } catch (IllegalArgumentException ex) {
            error("data frame with malformed bytes: " + ex.getMessage());
            return;
        }
        if (!roomId.equals(room)) {
            reject(ch, "data frame for room " + room);
            return;
        }
        if (!CliCrypto.APP_TO_CLI.equals(direction)) {
            reject(ch, "data frame with direction " + direction);
            return;
        }
        if (!(seqObj instanceof Long) || nonce == null || ciphertext == null) {
            reject(ch, "data frame without seq, nonce or ciphertext");
            return;
        }
        long seq = (Long) seqObj;
        if (Long.compareUnsigned(seq, ch.expectedSeq) < 0) {
            reject(ch, "stale seq " + Long.toUnsignedString(seq) + " (expected >= "
                    + Long.toUnsignedString(ch.expectedSeq) + ")");
            return;
        }
        byte[] expectedNonce = CliCrypto.nonce(CliCrypto.APP_TO_CLI, seq);
        if (!Arrays.equals(expectedNonce, nonce)) {
            reject(ch, "nonce mismatch at seq " + Long.toUnsignedString(seq));
            return;
        }
        for (String type : Payloads.INBOUND_TYPES) {
            byte[] aad = CliCrypto.associatedData(roomId, CliCrypto.APP_TO_CLI, seq, type);
            byte[] plain = CliCrypto.open(ch.keys.appToCli, nonce, aad, ciphertext);
            if (plain == null) {
                continue;
            }
            Payloads.Decoded payload;
            try {
                payload = Payloads.decode(plain);
            } catch (IllegalArgumentException ex) {
                reject(ch, "payload authenticated as " + type + " but does not decode: " + ex.getMessage());
                return;
            }
            if (!type.equals(payload.type)) {
                reject(ch, "payload authenticated as " + type + " but names " + payload.type);
                return;
            }
            ch.expectedSeq = seq + 1;
            ch.verified = true;
            event("recv " + type);
            log("<- " + payload);
            try {
                handlePayload(ch, payload);
            } catch (RuntimeException ex) {
                error("bad " + type + " payload: " + ex.getMessage());
            }
            return;
        }
        reject(ch, "no payload type authenticates at seq " + Long.toUnsignedString(seq));
    }

    private void reject(Channel ch, String why) {
        error((ch.verified ? "" : "(before first verified frame) ") + why);
    }

    private void send(Object payload) {
        Channel ch = channel;
        if (ch == null) {
            return;
        }
        String type = Payloads.typeOf(payload);
        byte[] plain = Payloads.encode(payload);
        long seq = ch.sendSeq;
        if (seq == -1L) {
            error("cli_to_app sequence number exhausted");
            return;
        }
        ch.sendSeq = seq + 1;
        byte[] nonce = CliCrypto.nonce(CliCrypto.CLI_TO_APP, seq);
        byte[] ct = CliCrypto.seal(ch.keys.cliToApp, nonce,
                CliCrypto.associatedData(roomId, CliCrypto.CLI_TO_APP, seq, type), plain);
        Map<String, Object> data = MsgPack.map(
                "room_id", roomId,
                "direction", CliCrypto.CLI_TO_APP,
                "seq", new MsgPack.UInt64(seq),
                "nonce", MsgPack.byteArrayValue(nonce),
                "ciphertext", ct);
        sendRaw(Payloads.tagged("data", data));
        event("sent " + type);
        log("-> " + type + " seq " + seq);
    }

    /** Size of the sealed outer frame a payload would need (the plaintext plus the fixed frame overhead). */
    private int sealedSize(byte[] plain) {
        return plain.length + CliCrypto.TAG_LENGTH + 200 + roomId.getBytes(StandardCharsets.UTF_8).length;
    }

    // ================================================================ payloads from the app

    private void handlePayload(Channel ch, Payloads.Decoded p) {
        switch (p.type) {
            case "hello_v2": {
                List<?> versions = (List<?>) p.get("protocol_versions");
                if (versions != null && versions.contains(2L)) {
                    send(Payloads.helloAck(2, CAPABILITIES));
                    ch.helloDone = true;
                    send(Payloads.cliMetadata(folder.toString(), projectId));
                } else {
                    send(Payloads.protocolReject("no common protocol version (CLI supports 2, app offers "
                            + versions + ")", List.of(2L)));
                }
                break;
            }
            case "heartbeat":
                send(Payloads.heartbeat());
                break;
            case "request_snapshot_v2": {
                int cols = (int) p.u64("cols");
                int rows = (int) p.u64("rows");
                if (cols > 0 && rows > 0 && (cols != screen.cols() || rows != screen.rows())) {
                    screen.resize(clamp(cols), clamp(rows));
                }
                sendSnapshot(ch, !terminalRunId.equals(p.optStr("terminal_run_id")));
                break;
            }
            case "resume_v2": {
                // No resumable history is kept: answer with a fresh snapshot, and tell the app how far its input
                // stream got so it can drop or re-send pending input.
                String streamId = p.str("input_stream_id");
                InputStreamState st = inputStreams.get(streamId);
                if (st != null) {
                    send(Payloads.inputAck(streamId, st.highestContiguous));
                }
                sendSnapshot(ch, !terminalRunId.equals(p.optStr("terminal_run_id")));
                break;
            }
            case "input_event_v2":
                onInput(p.str("input_stream_id"), p.u64("input_seq"), p.bytes("bytes"));
                break;
            case "resize_event_v2": {
                int cols = clamp((int) Math.min(Integer.MAX_VALUE, p.u64("cols")));
                int rows = clamp((int) Math.min(Integer.MAX_VALUE, p.u64("rows")));
                // Only the screen model changes size. The shell receives no window-size change as
                // it would on a pseudo-terminal, and it keeps the COLUMNS and LINES set in
                // startShell.
                screen.resize(cols, rows);
                send(Payloads.resizeAck(p.u64("resize_seq")));
                if (ch.snapshotSent) {
                    sendSnapshot(ch, false);
                }
                break;
            }
            case "render_ack_v2":
                break;
            case "request_transcript_v2":
                send(TranscriptLog.answer(p, terminalRunId, stateSeq, screen));
                break;
            case "workspace_request": {
                WorkspaceRouter.route(p, folder, projectId, this::send, workspaceShells);
                break;
            }
            case "terminal_stream_v2":
                workspaceShells.onStream(p.body);
                break;
            default:
                error("unexpected payload type from the app: " + p.type);
        }
    }

    private static int clamp(int v) {
        return Math.max(1, Math.min(65535, v));
    }

    // ================================================================ terminal sync

    private void sendSnapshot(Channel ch, boolean resetAppCache) {
        snapshotId++;
        stateSeq++;
        int scrollbackRows = SNAPSHOT_SCROLLBACK_ROWS;
        Object snap = Payloads.snapshot(terminalRunId, snapshotId, stateSeq, screen, title(), resetAppCache,
                scrollbackRows);
        while (sealedSize(Payloads.encode(snap)) > MAX_FRAME && scrollbackRows > 0) {
            scrollbackRows /= 2;
            snap = Payloads.snapshot(terminalRunId, snapshotId, stateSeq, screen, title(), resetAppCache,
                    scrollbackRows);
        }
        send(snap);
        ch.snapshotSent = true;
        ch.baseSnapshotId = snapshotId;
        ch.lastSentLines = screen.screenLines();
        ch.lastSentCursorRow = screen.cursorRow();
        ch.lastSentCursorCol = screen.cursorCol();
        ch.lastSentAltScreen = screen.altScreen();
    }

    private String title() {
        Path name = folder.getFileName();
        return "sh: " + (name != null ? name : folder);
    }

    private void screenChanged() {
        Channel ch = channel;
        if (ch == null || !ch.snapshotSent || pendingFlush != null) {
            return;
        }
        pendingFlush = exec.schedule(() -> {
            pendingFlush = null;
            flushPatch();
        }, 15, TimeUnit.MILLISECONDS);
    }

    private void flushPatch() {
        Channel ch = channel;
        if (ch == null || !ch.snapshotSent) {
            return;
        }
        if (screen.altScreen() != ch.lastSentAltScreen) {
            sendSnapshot(ch, false);
            return;
        }
        List<Integer> changed = screen.changedRows(ch.lastSentLines);
        boolean cursorMoved = screen.cursorRow() != ch.lastSentCursorRow || screen.cursorCol() != ch.lastSentCursorCol;
        if (changed.isEmpty() && !cursorMoved) {
            return;
        }
        long from = stateSeq + 1;
        Object patch = Payloads.patch(terminalRunId, ch.baseSnapshotId, from, from, screen, changed);
        if (sealedSize(Payloads.encode(patch)) > MAX_FRAME) {
            sendSnapshot(ch, false);
            return;
        }
        stateSeq = from;
        send(patch);
        ch.lastSentLines = screen.screenLines();
        ch.lastSentCursorRow = screen.cursorRow();
        ch.lastSentCursorCol = screen.cursorCol();
        ch.lastSentAltScreen = screen.altScreen();
    }

    // ================================================================ the shell

    private void startShell() throws IOException {
        Files.createDirectories(folder);
        // The shell reads and writes pipes, not a pseudo-terminal, so the programs it starts see
        // no terminal on stdin or stdout. The -i flag forces interactive mode, and +m turns off
        // job control, which would need a terminal.
        ProcessBuilder pb = new ProcessBuilder("/bin/sh", "+m", "-i");
        pb.directory(folder.toFile());
        pb.redirectErrorStream(true);
        pb.environment().put("TERM", "dumb");
        pb.environment().put("PS1", "$ ");
        pb.environment().put("COLUMNS", Integer.toString(DEFAULT_COLS));
        pb.environment().put("LINES", Integer.toString(DEFAULT_ROWS));
        shell = pb.start();
        shellIn = shell.getOutputStream();
        final Process p = shell;
        Thread reader = new Thread(() -> pumpOutput(p), "stub-cli-shell-" + roomId);
        reader.setDaemon(true);
        reader.start();
        event("shell pid " + p.pid() + " in " + folder);
    }

    private void pumpOutput(Process p) {
        byte[] buf = new byte[8192];
        try (InputStream in = p.getInputStream()) {
            int n;
            while ((n = in.read(buf)) > 0) {
                byte[] chunk = Arrays.copyOf(buf, n);
                post(() -> {
                    screen.feed(chunk, 0, chunk.length);
                    screenChanged();
                });
            }
        } catch (IOException e) {
            // stream closed on shutdown
        }
        int code;
        try {
            code = p.waitFor();
        } catch (InterruptedException e) {
            return;
        }
        post(() -> {
            event("shell exited " + code);
            if (!closed) {
                screen.feed("\r\n[shell exited with code " + code + "]\r\n");
                screenChanged();
            }
        });
    }

    private void stopShell() {
        if (shell != null) {
            shell.descendants().forEach(ProcessHandle::destroy);
            shell.destroy();
        }
    }

    /**
     * input_event_v2: in order per input stream (out-of-order events wait; repeats are skipped), acked with the
     * highest contiguous seq.
     */
    private void onInput(String streamId, long seq, byte[] bytes) {
        InputStreamState st = inputStreams.computeIfAbsent(streamId, k -> new InputStreamState());
        if (Long.compareUnsigned(seq, st.highestContiguous) > 0) {
            st.pending.put(seq, bytes);
            while (!st.pending.isEmpty() && st.pending.firstKey() == st.highestContiguous + 1) {
                long next = st.pending.firstKey();
                writeInput(st.pending.remove(next));
                st.highestContiguous = next;
            }
        }
        send(Payloads.inputAck(streamId, st.highestContiguous));
    }

    /**
     * A small cooked-mode line discipline, as a pty would give the shell: CR or LF ends a line (sent as LF),
     * DEL / BS erase, Ctrl-U kills the line, Ctrl-C interrupts, Ctrl-D on an empty line is end of input; typed
     * characters are echoed on the screen; escape sequences (arrows, bracketed-paste markers) are dropped. While a
     * program is on the alternate screen the bytes go to it as they are.
     */
    private void writeInput(byte[] bytes) {
        // Raw pass-through is chosen from the screen model's alternate-screen flag. With a
        // pseudo-terminal, raw mode is what the program sets through its terminal settings, so a
        // program that reads raw input without switching screens still gets cooked, line-buffered
        // input here.
        if (screen.altScreen()) {
            // A full-screen program (on the alternate screen) reads its input raw, as with a pty in raw mode.
            try {
                shellIn.write(bytes);
                shellIn.flush();
            } catch (IOException e) {
                error("shell stdin closed: " + e.getMessage());
            }
            return;
        }
        for (byte raw : bytes) {
            int b = raw & 0xff;
            boolean wasCr = lastInputWasCr;
            lastInputWasCr = false;
            if (inputEscState == 1) {
                inputEscState = b == '[' || b == 'O' ? 2 : 0;
                continue;
            }
            if (inputEscState == 2) {
                if (b >= 0x40 && b <= 0x7e) {
                    inputEscState = 0;
                }
                continue;
            }
            switch (b) {
                // Escape sequences are dropped here. A canonical-mode terminal would keep them in
                // the line and pass them to the reader.
                case 0x1b:
                    inputEscState = 1;
                    break;
                case '\r':
                case '\n':
                    // An LF that directly follows a CR counts as part of the same line end. A
                    // terminal that maps CR to NL, as is usual, would pass CR LF on as two line
                    // ends.
                    if (b == '\n' && wasCr) {
                        break;
                    }
                    lastInputWasCr = b == '\r';
                    echo("\r\n");
                    lineBuffer.write('\n');
                    flushLine();
                    break;
                case 0x7f:
                case 0x08:
                    if (eraseLastChar()) {
                        echo("\b \b");
                    }
                    break;
                case 0x15:
                    while (eraseLastChar()) {
                        echo("\b \b");
                    }
                    break;
                case 0x03:
                    echo("^C\r\n");
                    lineBuffer.reset();
                    if (shell != null) {
                        // A terminal's interrupt key signals the whole foreground process group.
                        // Here only the shell's descendants are signalled, one kill process each,
                        // and the shell itself gets nothing.
                        shell.descendants().forEach(h -> signal(h.pid(), "INT"));
                    }
                    break;
                case 0x04:
                    if (lineBuffer.size() == 0) {
                        try {
                            shellIn.close();
                        } catch (IOException ignored) {
                            // already closed
                        }
                    } else {
                        flushLine();
                    }
                    break;
                default:
                    if (b < 0x20 && b != '\t') {
                        break;
                    }
                    lineBuffer.write(b);
                    screen.feed(new byte[] {raw}, 0, 1);
                    screenChanged();
            }
        }
    }

    private boolean eraseLastChar() {
        byte[] cur = lineBuffer.toByteArray();
        int n = cur.length;
        if (n == 0) {
            return false;
        }
        n--;
        while (n > 0 && (cur[n] & 0xc0) == 0x80) {
            n--;
        }
        lineBuffer.reset();
        lineBuffer.write(cur, 0, n);
        return true;
    }

    private void echo(String s) {
        screen.feed(s);
        screenChanged();
    }

    private void flushLine() {
        byte[] line = lineBuffer.toByteArray();
        lineBuffer.reset();
        try {
            shellIn.write(line);
            shellIn.flush();
        } catch (IOException e) {
            error("shell stdin closed: " + e.getMessage());
        }
    }

    private static void signal(long pid, String sig) {
        try {
            new ProcessBuilder("kill", "-" + sig, Long.toString(pid)).start();
        } catch (IOException ignored) {
            // best effort
        }
    }

    // ================================================================ cli_status

    private void statusTick() {
        long now = System.currentTimeMillis();
        long rx = rxBytes.get();
        long tx = txBytes.get();
        double seconds = Math.max(0.001, (now - lastStatusAt) / 1000.0);
        long rxRate = Math.round((rx - lastStatusRx) / seconds);
        long txRate = Math.round((tx - lastStatusTx) / seconds);
        lastStatusAt = now;
        lastStatusRx = rx;
        lastStatusTx = tx;

        long pid = shell != null && shell.isAlive() ? shell.pid() : ProcessHandle.current().pid();
        long ticks = cpuTicks(pid);
        int cpuX10 = 0;
        if (ticks >= 0 && lastCpuTicks >= 0 && ticks >= lastCpuTicks) {
            // CLK_TCK is 100 on Linux: ticks / 100 s of CPU per elapsed second, in tenths of a percent.
            cpuX10 = (int) Math.round((ticks - lastCpuTicks) * 10.0 / seconds);
        }
        lastCpuTicks = ticks;
        if (channel != null) {
            send(Payloads.cliStatus(cpuX10, rssBytes(pid), rxRate, txRate, processName(pid), now));
        }
    }

    /** utime + stime + cutime + cstime from /proc/&lt;pid&gt;/stat, or -1. */
    static long cpuTicks(long pid) {
        try {
            String stat = Files.readString(Paths.get("/proc/" + pid + "/stat"));
            String[] f = stat.substring(stat.lastIndexOf(')') + 2).trim().split("\\s+");
            // f[0] is field 3 (state); utime is field 14, stime 15, cutime 16, cstime 17.
            return Long.parseLong(f[11]) + Long.parseLong(f[12]) + Long.parseLong(f[13]) + Long.parseLong(f[14]);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** VmRSS from /proc/&lt;pid&gt;/status in bytes, or 0. */
    static long rssBytes(long pid) {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/" + pid + "/status"))) {
                if (line.startsWith("VmRSS:")) {
                    String[] parts = line.substring(6).trim().split("\\s+");
                    return Long.parseLong(parts[0]) * 1024L;
                }
            }
        } catch (IOException | RuntimeException e) {
            // process gone
        }
        return 0;
    }

    static String processName(long pid) {
        try {
            return Files.readString(Paths.get("/proc/" + pid + "/comm")).trim();
        } catch (IOException e) {
            return null;
        }
    }

    // ================================================================ helpers

    private void error(String s) {
        errors.add(s);
        if (verbose) {
            System.err.println("[stub-cli] ERROR " + s);
        }
    }

    private void event(String s) {
        events.add(s);
        log(s);
    }

    private void log(String s) {
        if (verbose) {
            System.err.println("[stub-cli] " + s);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ================================================================ command line

    /** {@code --relay ws://127.0.0.1:PORT --room ROOM --dir FOLDER [--verbose]}; prints the pairing link. */
    public static void main(String[] args) throws Exception {
        String relay = null;
        String room = null;
        String dir = ".";
        boolean verbose = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--relay":
                    relay = args[++i];
                    break;
                case "--room":
                    room = args[++i];
                    break;
                case "--dir":
                    dir = args[++i];
                    break;
                case "--verbose":
                    verbose = true;
                    break;
                default:
                    System.err.println("usage: StubCli --relay ws://HOST:PORT --room ROOM --dir FOLDER [--verbose]");
                    System.exit(2);
            }
        }
        if (relay == null) {
            System.err.println("usage: StubCli --relay ws://HOST:PORT --room ROOM --dir FOLDER [--verbose]");
            System.exit(2);
        }
        if (room == null) {
            room = UUID.randomUUID().toString();
        }
        if (verbose) {
            System.setProperty("stubcli.verbose", "true");
        }
        StubCli cli = start(relay, room, Paths.get(dir));
        Runtime.getRuntime().addShutdownHook(new Thread(cli::close));
        System.out.println(cli.link());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
