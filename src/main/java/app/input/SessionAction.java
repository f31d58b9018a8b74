/*
 * Runs one of several small relay-session coroutine bodies, chosen by stage. Stage 1 adds or
 * clears a window flag from keepScreenAwake, stage 2 moves surviving clients' state into the view
 * model, stage 3 checks and decrypts one relay data frame, and stage 4 sends a payload. Stage 5
 * decodes a websocket frame, stage 6 stores a range-checked rows/cols pair, stage 7 syncs a text
 * field with UiState, and stage 8 requests a signed ASR URL over HTTP. invoke builds a fresh
 * instance through create and runs invokeSuspend on it at once with Unit, and no body has a
 * suspension point, so each call finishes synchronously. The channel counters touched by stage 3
 * are shared state, guarded by the lock the channel supplies.
 */
package app.input;

import app.relay.RelaySessionViewModel;
import app.relay.ReconnectPolicy;
import app.relay.UiState;
import app.relay2.TerminalSemanticState;
import app.scanner.MessageUnpacker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dev.sytevio.relaycat.MainActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.connection.RealCall;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import protocol.EncryptedChannel;
import protocol.MessageTypes;
import protocol.Value;
import protocol.PairingMaterial;
import protocol.Payload;
import protocol.ProtocolException;
import protocol.RelayCatWebSocket;
import protocol.RelayCrypto;
import protocol.RelayData;
import protocol.RelayMessage;

import speech.transcription.JsonHttpClient;
import speech.transcription.RtasrUrlResponse;

import util.AppUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import app.compose.ComposeInterop;
import app.ui.IconStyleKt;
import protocol.RelayMessageCodec;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Nine unrelated coroutine bodies share this class, and stage selects which one runs. data and
 * scope hold what each body captured, and their types differ per stage, so create and invokeSuspend
 * must cast them the same way for a given stage. (Stage 0 was Compose foundation's
 * CursorAnimationState.snapToVisibleAndAnimate body, app/input/SessionState being that class: library
 * code on the library's private state, which the library runs itself; it is left out.)
 */
public final class SessionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Carried unchanged into the copy by create for stages 1 to 7; create's default branch
     * hard-codes 8, so any other value becomes 8 on the first create.
     */
    public final int stage;

    public final Object data;
    /**
     * Not final because create for stage 4 assigns it on the new instance after construction; for
     * every other stage it is the captured constructor argument.
     */
    public Object scope;

    /**
     * Used by stages 0 and 4, whose scope is filled in by create from the invocation argument rather
     * than captured.
     */
    public SessionAction(Object source, Continuation continuation, int state) {
        // Arity 2 matches Function2: one scope-like argument plus the continuation.
        super(2, continuation);
        this.stage = state;
        this.data = source;
    }

    /**
     * The first argument becomes scope and the second data, while the three-argument constructor
     * puts its single value in data.
     */
    public SessionAction(Object target, Object source, Continuation continuation, int state) {
        super(2, continuation);
        this.stage = state;
        this.scope = target;
        this.data = source;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Stages 1, 2, 4, 6 and 7 discard the body's value and return Unit. Stages 3, 5 and 8
        // return it, for example the decoded Payload or null from stage 3.
        switch (stage) {
            // The first argument goes to create as scope. For stage 4 it is the Payload to send, not a
            // CoroutineScope.
            case 1: ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 2: ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 3: return ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 4: ((SessionAction) create((Payload) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 5: return ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            case 6: ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 7: ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            default: return ((SessionAction) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        // Apart from stage 4, the coroutineScope argument is ignored and the copy reuses this
        // instance's scope and data, so repeated invocations see the same captured values.
        switch (stage) {
            case 1: return new SessionAction((MainActivity) this.scope, (MutableState) data, continuation, 1);
            case 2: return new SessionAction((ArrayList) this.scope, (RelaySessionViewModel) data, continuation, 2);
            case 3: return new SessionAction((EncryptedChannel) this.scope, (RelayMessage) data, continuation, 3);
            case 4: {
                SessionAction sessionAction2 = new SessionAction((RelaySessionViewModel) data, continuation, 4);
                // The invocation argument, which invoke passes as the Payload, becomes the new
                // instance's scope, where stage 4's body reads it as the message to send.
                sessionAction2.scope = coroutineScope;
                return sessionAction2;
            }
            case 5: return new SessionAction((RelayCatWebSocket) this.scope, (okio.ByteString) data, continuation, 5);
            case 6: return new SessionAction((Pair) this.scope, (RelaySessionViewModel) data, continuation, 6);
            case 7: return new SessionAction((UiState) this.scope, (MutableState) data, continuation, 7);
            // Any stage not listed, including 8, builds a stage-8 copy.
            default: return new SessionAction((PairingMaterial) this.scope, (JsonHttpClient) data, continuation, 8);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Every branch calls throwOnFailure on result before its side effects, so a failed
        // resumption is rethrown instead of being acted on.
        switch (stage) {
            case 1: {
                MainActivity activity = (MainActivity) scope;
                kotlin.ResultKt.throwOnFailure(result);
                MutableState flagState = (MutableState) data;
                // The same window flag is added when keepScreenAwake is true and cleared
                // otherwise, so the window follows the current UiState each time this runs.
                if (((UiState) flagState.getValue()).keepScreenAwake) {
                    activity.getWindow().addFlags(128);
                } else {
                    activity.getWindow().clearFlags(128);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                ArrayList surviving = (ArrayList) scope;
                RelaySessionViewModel viewModel = (RelaySessionViewModel) data;
                // Each element is a Triple of client id, semantic state and name. An id found in
                // peerEntries is removed from it, and its state and name are stored only if
                // sessionStates has no entry yet. Example: id A in peerEntries only is moved; id B
                // absent from peerEntries is skipped entirely; id C in both maps leaves
                // peerEntries but keeps its existing state.
                for (Object obj : surviving) {
                    Triple triple = (Triple) obj;
                    UUID clientId = (UUID) triple.getFirst();
                    TerminalSemanticState semanticState = (TerminalSemanticState) triple.getSecond();
                    String clientName = (String) triple.getThird();
                    Map peerMap = viewModel.peerEntries;
                    Map stateMap = viewModel.sessionStates;
                    // The removal happens even when the state is not copied, so a client is never
                    // left in both peerEntries and a freshly added sessionStates entry.
                    boolean removed = peerMap.remove(clientId) != null;
                    if (removed) {
                        boolean containsKey = stateMap.containsKey(clientId);
                        if (!containsKey) {
                            stateMap.put(clientId, semanticState);
                            viewModel.clientNames.put(clientId, clientName);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(result);
                EncryptedChannel channel = (EncryptedChannel) scope;
                // A missing channel yields null, the same result as a dropped frame.
                if (channel == null) {
                    return null;
                }
                RelayMessage frame = (RelayMessage) data;
                // Only RelayData frames are checked here; any other RelayMessage returns null.
                if (!(frame instanceof RelayData)) {
                    return null;
                }
                // The sequence check, decryption and counter updates below all run under the lock
                // object lockFor returns for this frame's direction, so frames checked against
                // that object see each other's counter changes.
                Object lockObject = channel.lockFor((((RelayData) frame).direction));
                synchronized (lockObject) {
                    boolean sameId = Intrinsics.areEqual(((RelayData) frame).roomId, channel.roomId);
                    if (!sameId) {
                        // A room id mismatch always throws, whether or not the direction is
                        // verified yet.
                        throw new ProtocolException("room id mismatch", 0);
                    }
                    int dirIdx = ((RelayData) frame).direction.ordinal();
                    long expectedSeq;
                    // Ordinal 0 is checked against expectedCliToAppSeq and ordinal 1 against
                    // expectedAppToCliSeq; the same mapping picks counters and flags further down.
                    if (dirIdx == 0) {
                        expectedSeq = channel.expectedCliToAppSeq;
                    } else if (dirIdx == 1) {
                        expectedSeq = channel.expectedAppToCliSeq;
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    byte[] nonce = ((RelayData) frame).nonce;
                    // The frame's nonce must equal the nonce rebuilt from its own direction and
                    // sequence number, so a frame whose nonce and seq disagree is treated like a
                    // stale one.
                    byte[] expectedNonce = RelayCrypto.buildNonce(((RelayData) frame).direction, ((RelayData) frame).seq);
                    boolean nonceMatch = Arrays.equals(nonce, expectedNonce);
                    // Sequence numbers compare as unsigned 64-bit values. With expected 5, seq 3
                    // is rejected as stale, while seq 5 or seq 7 passes, so forward gaps are
                    // allowed.
                    if (!nonceMatch || Long.compareUnsigned(((RelayData) frame).seq, expectedSeq) < 0) {
                        // Until a frame of this direction has been accepted, up to 128 out-of-order frames are dropped silently.
                        int dirIdx3 = ((RelayData) frame).direction.ordinal();
                        switch (dirIdx3) {
                            case 0: {
                                // The failure counter here is the same one that decryption
                                // failures increment below. With a count of 127, one more bad
                                // frame raises it to 128 and is dropped, and the next bad frame
                                // throws.
                                if (channel.cliToAppVerified || channel.cliToAppFailures >= 128) {
                                    String message = ((RelayData) frame).direction.wireName + " seq got=" + Long.toUnsignedString(((RelayData) frame).seq)
                                            + " expected=" + Long.toUnsignedString(expectedSeq);
                                    throw new ProtocolException(message);
                                }
                                channel.cliToAppFailures++;
                                break;
                            }
                            case 1: {
                                if (channel.appToCliVerified || channel.appToCliFailures >= 128) {
                                    String message = ((RelayData) frame).direction.wireName + " seq got=" + Long.toUnsignedString(((RelayData) frame).seq)
                                            + " expected=" + Long.toUnsignedString(expectedSeq);
                                    throw new ProtocolException(message);
                                }
                                channel.appToCliFailures++;
                                break;
                            }
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Null tells the caller the frame was dropped without error.
                        return null;
                    }
                    int dirOrd = ((RelayData) frame).direction.ordinal();
                    List kindList;
                    if (dirOrd == 0) {
                        kindList = MessageTypes.outboundTypes;
                    } else if (dirOrd == 1) {
                        kindList = MessageTypes.inboundTypes;
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    int listSize = kindList.size();
                    int kindIdx = 0;
                    // Try each message kind of the direction until one decrypts to a payload of that kind.
                    while (kindIdx < listSize) {
                        Object kindObj = kindList.get(kindIdx);
                        kindIdx++;
                        String kind = (String) kindObj;
                        Object decoded;
                        try {
                            // The candidate kind is an input to decrypt, so trying a wrong kind
                            // either fails or produces a payload whose own kind differs.
                            byte[] raw = RelayCrypto.decrypt(channel.keys, ((RelayData) frame).direction, channel.roomId, ((RelayData) frame).seq, kind, ((RelayData) frame).ciphertext);
                            byte[] decoded2 = AppUtils.decodePayload(raw);
                            MessageUnpacker unpacker = new MessageUnpacker(decoded2, 1);
                            Object rawResult;
                            try {
                                Value root = unpacker.readValue(0);
                                // Bytes left after the root value count as a failure; for example,
                                // a 10-byte payload whose root value ends at position 9 is
                                // rejected.
                                if (unpacker.position != decoded2.length) {
                                    throw new IllegalArgumentException("Invalid MessagePack");
                                }
                                rawResult = IconStyleKt.decodePayload(root);
                            } catch (Throwable th) {
                                rawResult = kotlin.ResultKt.createFailure(th);
                            }
                            decoded = rawResult;
                        } catch (Throwable th2) {
                            decoded = kotlin.ResultKt.createFailure(th2);
                        }
                        // Decrypt, MessagePack and payload errors all collapse to null here, which
                        // simply moves the loop on to the next kind.
                        if (decoded instanceof kotlin.Result.Failure) {
                            decoded = null;
                        }
                        Payload matched = (Payload) decoded;
                        Object matchedKind = matched != null ? matched.kind() : null;
                        // A null payload never matches, so only a payload that decodes and reports
                        // exactly the kind that was tried is accepted.
                        boolean isMatch = Intrinsics.areEqual(matchedKind, kind);
                        if (isMatch) {
                            int updateResult = ((RelayData) frame).direction.ordinal();
                            switch (updateResult) {
                                case 0: {
                                    // Treated as unsigned, -1 is the largest sequence number.
                                    // Adding 1 would wrap the expected value to 0, after which any
                                    // seq would pass the stale check, so that frame throws
                                    // instead.
                                    if (((RelayData) frame).seq == -1) {
                                        String message = ((RelayData) frame).direction.wireName + " seq overflow";
                                        throw new ProtocolException(message);
                                    }
                                    // Accepting seq 7 sets the expected value to 8, so a replay of
                                    // 7 later fails the check above.
                                    channel.expectedCliToAppSeq = ((RelayData) frame).seq + 1;
                                    // Once set, the failure tolerance for this direction ends, and
                                    // any later stale or undecryptable frame throws.
                                    channel.cliToAppVerified = true;
                                    break;
                                }
                                case 1: {
                                    if (((RelayData) frame).seq == -1) {
                                        String message = ((RelayData) frame).direction.wireName + " seq overflow";
                                        throw new ProtocolException(message);
                                    }
                                    channel.expectedAppToCliSeq = ((RelayData) frame).seq + 1;
                                    channel.appToCliVerified = true;
                                    break;
                                }
                                default:
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                            return matched;
                        }
                    }
                    // Reached when no kind matched. Before verification and under 128 failures the
                    // frame is counted and dropped; otherwise this path throws
                    // IllegalStateException, not the ProtocolException the stale-frame path uses.
                    int finalDir = ((RelayData) frame).direction.ordinal();
                    switch (finalDir) {
                        case 0: {
                            boolean firstEver = channel.cliToAppVerified;
                            boolean overLimit = channel.cliToAppFailures >= 128;
                            if (!firstEver && !overLimit) {
                                channel.cliToAppFailures++;
                            } else {
                                throw new IllegalStateException("Crypto failure");
                            }
                            break;
                        }
                        case 1: {
                            boolean firstEver2 = channel.appToCliVerified;
                            boolean overLimit2 = channel.appToCliFailures >= 128;
                            if (!firstEver2 && !overLimit2) {
                                channel.appToCliFailures++;
                            } else {
                                throw new IllegalStateException("Crypto failure");
                            }
                            break;
                        }
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Reached only after a tolerated decryption failure, so null again means dropped.
                return null;
            }
            case 4: {
                Payload msg = (Payload) scope;
                kotlin.ResultKt.throwOnFailure(result);
                RelaySessionViewModel action = (RelaySessionViewModel) data;
                // A false result is turned into an exception, so the coroutine running this body
                // fails instead of completing as if the payload had gone out.
                boolean ok = action.sendSecure(msg, ReconnectPolicy.FAIL_ONLY);
                if (!ok) {
                    throw new IllegalStateException("Workspace send failed");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                kotlin.ResultKt.throwOnFailure(result);
                RelayCatWebSocket ws = (RelayCatWebSocket) scope;
                okio.ByteString frame = (okio.ByteString) data;
                // The frame's bytes are copied to an array and decoded by RelayMessageCodec;
                // whatever it returns, or throws, is the stage's result.
                return RelayMessageCodec.decode(frame.toByteArray());
            }
            case 6: {
                kotlin.ResultKt.throwOnFailure(result);
                Pair size = (Pair) scope;
                // A null pair leaves activeConnection untouched.
                if (size == null) {
                    return Unit.INSTANCE;
                }
                RelaySessionViewModel item = (RelaySessionViewModel) data;
                int rows = ((Number) size.getFirst()).intValue();
                int cols = ((Number) size.getSecond()).intValue();
                RelaySessionViewModel viewModel = (RelaySessionViewModel) item;
                Pair accepted;
                // Rows must lie in 20..65535 and cols in 5..65535, both inclusive. For example, 24
                // by 80 is accepted, while 10 by 80 yields null.
                if (rows >= 20 && cols >= 5 && rows <= 65535 && cols <= 65535) {
                    Integer rowVal = rows;
                    Integer colVal = cols;
                    accepted = new Pair(rowVal, colVal);
                } else {
                    accepted = null;
                }
                Pair existing = viewModel.activeConnection;
                // An existing value always wins, so only the first accepted pair is stored. If
                // (24, 80) is already set, a later (30, 100) is ignored, and a null result never
                // clears a set value.
                viewModel.activeConnection = existing != null ? existing : accepted;
                return Unit.INSTANCE;
            }
            case 7: {
                kotlin.ResultKt.throwOnFailure(result);
                MutableState textOutput = (MutableState) data;
                String currentOutput = ((TextFieldValue) textOutput.getValue()).getText();
                UiState currentState = (UiState) scope;
                String savedInput = currentState.inputText;
                String inputText = currentState.inputText;
                boolean outputMatches = Intrinsics.areEqual(currentOutput, savedInput);
                // The field is rewritten only when its text differs from inputText and it has no
                // active composition, so a field that is composing is left alone.
                if (!outputMatches) {
                    boolean hasBuffer = ComposeInterop.compositionOf((TextFieldValue) textOutput.getValue()) != null;
                    if (!hasBuffer) {
                        int end = inputText.length();
                        // A collapsed range at the text's length puts the cursor at the end; for
                        // inputText "abc" the range is (3, 3).
                        long cursor = androidx.compose.ui.text.TextRangeKt.TextRange(end, end);
                        TextFieldValue newState = ComposeInterop.textFieldValue(inputText, cursor);
                        textOutput.setValue(newState);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    PairingMaterial material = (PairingMaterial) scope;
                    String url = material.relayUrl;
                    URI requestUri = new URI(url);
                    String protocol = requestUri.getScheme();
                    Locale localeRoot = Locale.ROOT;
                    // Lower-casing with Locale.ROOT makes "WSS" map the same as "wss" whatever the
                    // device locale.
                    String scheme = protocol != null ? protocol.toLowerCase(localeRoot) : null;
                    String httpScheme = null;
                    if (scheme != null) {
                        int hash = scheme.hashCode();
                        // Each case value is only a first filter; the equals check inside confirms
                        // the scheme, so a string with a colliding hash still leaves httpScheme
                        // null.
                        switch (hash) {
                            case 3804: {
                                if ("ws".equals(scheme)) {
                                    httpScheme = "http";
                                }
                                break;
                            }
                            case 118039: {
                                if ("wss".equals(scheme)) {
                                    httpScheme = "https";
                                }
                                break;
                            }
                            case 3213448: {
                                if ("http".equals(scheme)) {
                                    httpScheme = "http";
                                }
                                break;
                            }
                            case 99617003: {
                                if ("https".equals(scheme)) {
                                    httpScheme = "https";
                                }
                                break;
                            }
                        }
                    }
                    // A missing scheme, or any scheme other than ws, wss, http or https, ends
                    // here.
                    if (httpScheme == null) {
                        throw new IllegalStateException("Invalid pairing URL");
                    }
                    String authority = requestUri.getAuthority();
                    // Only the authority of the relay URL is kept, and its path and query are
                    // dropped. A wss relay at host:8443 becomes an https request to host:8443 at
                    // the fixed path.
                    String asrUrl = new URI(httpScheme, authority, "/api/asr/xfyun/rtasr-url", null, null)
                            .toASCIIString();
                    byte[] admissionKey = material.pairingToken;
                    String roomId = material.roomId;
                    byte[] admission = RelayCrypto.computeRelayAdmission(admissionKey, roomId);
                    JSONObject requestJson = new JSONObject().put("room_id", roomId);
                    // The admission bytes are derived from the pairing token and room id, then
                    // sent URL-safe Base64 encoded without padding next to room_id.
                    String encodedAdmission = Base64.getUrlEncoder().withoutPadding().encodeToString(admission);
                    String json = requestJson.put("relay_admission", encodedAdmission).toString();
                    MediaType mediaType = JsonHttpClient.JSON_MEDIA_TYPE;
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    // If the media type names a charset, the body is encoded in it. If not, ";
                    // charset=utf-8" is appended and the body is UTF-8, and should that string
                    // fail to parse, the request goes out with no media type.
                    if (mediaType != null) {
                        Charset declaredCharset = mediaType.charset();
                        if (declaredCharset == null) {
                            String withCharset = mediaType + "; charset=utf-8";
                            mediaType = null;
                            try {
                                mediaType = MediaType.get(withCharset);
                            } catch (IllegalArgumentException ignored) {
                            }
                        } else {
                            charset = declaredCharset;
                        }
                    }
                    byte[] bytes = json.getBytes(charset);
                    int length = bytes.length;
                    okhttp3.internal._UtilCommonKt.checkOffsetAndCount(bytes.length, 0, length);
                    RequestBody requestBody = RequestBody.Companion.create(bytes, mediaType, 0, length);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(asrUrl);
                    requestBuilder.method("POST", requestBody);
                    Request request = new Request(requestBuilder);
                    OkHttpClient client = ((JsonHttpClient) data).client;
                    // execute runs the HTTP call synchronously on the calling thread.
                    Response response = new RealCall(client, request, false).execute();
                    RtasrUrlResponse rtasrUrl;
                    try {
                        ResponseBody responseBody = response.body();
                        // A missing body is read as empty text, so the error message below can
                        // always be built.
                        String responseText = responseBody != null ? responseBody.string() : null;
                        if (responseText == null) {
                            responseText = "";
                        }
                        if (!response.isSuccessful()) {
                            // Any non-successful status throws with the status code and the raw
                            // body text.
                            throw new IllegalStateException("ASR URL request failed (" + response.code() + "): " + responseText);
                        }
                        // getString and getLong throw if url, expires_at or max_duration_seconds
                        // is missing or of the wrong type, and that error goes through the same
                        // close-and-rethrow path.
                        JSONObject reply = new JSONObject(responseText);
                        String signedUrl = reply.getString("url");
                        long expiresAt = reply.getLong("expires_at");
                        long maxDurationSeconds = reply.getLong("max_duration_seconds");
                        rtasrUrl = new RtasrUrlResponse(signedUrl, expiresAt, maxDurationSeconds);
                    } catch (Throwable error) {
                        // On any failure while reading, the response is closed with the error
                        // passed along and the error is rethrown; the success path closes it on
                        // the next line instead.
                        kotlin.io.CloseableKt.closeFinally(response, error);
                        throw error;
                    }
                    response.close();
                    return rtasrUrl;
                } catch (Throwable th) {
                    // Covers URI parsing and the network call, whose checked exceptions
                    // invokeSuspend cannot declare; they leave this method unwrapped.
                    throw sneakyThrow(th);
                }
            }
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. The RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
