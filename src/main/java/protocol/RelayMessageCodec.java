/*
 * Converts relay messages to and from MessagePack bytes through the Value tree types. The four
 * field-less messages (join_accepted, evicted, ping, pong) travel as a bare string, and every
 * other message is a one-entry map from its type name to a map of named fields. encode checks
 * fixed byte lengths, builds the tree and passes it to IconStyleKt.encode. decode unpacks one
 * value, dispatches on the bare string or the type key, and reads each field through shared
 * helpers. Those helpers reject a missing required field or a wrongly typed value with
 * IllegalStateException "Invalid frame".
 */
package protocol;

import app.scanner.MessageUnpacker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import encoding.IconStyleKt;
import kotlin.NoWhenBranchMatchedException;
import java.util.List;
import support.ObjectSupport;
import kotlin.text.StringsKt;

public final class RelayMessageCodec {
    /**
     * Shared instance with no state; every method is static.
     */
    public static final RelayMessageCodec INSTANCE = new RelayMessageCodec();

    // Encoded size of a string: header bytes chosen by UTF-8 length, plus the UTF-8 bytes themselves.
    public static int lengthPrefixedSize(String str) {
        // Counts encoded UTF-8 bytes, not chars, so "é" counts as 2.
        int length = StringsKt.encodeToByteArray(str).length;
        // Header sizes follow the MessagePack string forms: one byte below 32, two up to 255,
        // three up to 65535, five beyond; e.g. "hello" is 5 bytes giving 6, and a 300-byte string
        // gives 303.
        if (length < 32) {
            return Math.addExact(1, length);
        }
        if (length <= 255) {
            return Math.addExact(2, length);
        }
        if (length <= 65535) {
            return Math.addExact(3, length);
        }
        // addExact throws ArithmeticException instead of wrapping when the sum overflows int.
        return Math.addExact(5, length);
    }

    /**
     * Builds a Value tree for the message's concrete type and encodes it, with each map's fields
     * in the listed order; a subtype matching no branch raises NoWhenBranchMatchedException.
     */
    public static byte[] encode(RelayMessage relayMessage) {
        boolean isJoin = relayMessage instanceof RelayJoin;
        // One nil marker for every absent optional byte field, which decode reads back as null.
        Object nullValue = NullValue.INSTANCE;
        Value value;
        if (isJoin) {
            RelayJoin relayJoin = (RelayJoin) relayMessage;
            byte[] connectionSalt = relayJoin.connectionSalt;
            byte[] relayAdmission = relayJoin.relayAdmission;
            byte[] pairingTokenProof = relayJoin.pairingTokenProof;
            byte[] devicePubkey = relayJoin.devicePubkey;
            // device_pubkey must be exactly 32 bytes, and each optional byte field must also be 32
            // when present; any violation throws before anything is built.
            if (devicePubkey.length != 32 || pairingTokenProof != null && pairingTokenProof.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (relayAdmission != null && relayAdmission.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (connectionSalt != null && connectionSalt.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            List fields = CollectionsKt.listOf(new Pair[]{
                    new Pair(new Str("room_id"), new Str(relayJoin.roomId)),
                    new Pair(new Str("role"), new Str(relayJoin.role.wireName)),
                    new Pair(new Str("device_pubkey"), IconStyleKt.arrayValueOf(devicePubkey)),
                    new Pair(new Str("pairing_token_proof"), pairingTokenProof != null ? IconStyleKt.arrayValueOf(pairingTokenProof) : nullValue),
                    new Pair(new Str("relay_admission"), relayAdmission != null ? IconStyleKt.arrayValueOf(relayAdmission) : nullValue),
                    new Pair(new Str("connection_salt"), connectionSalt != null ? IconStyleKt.arrayValueOf(connectionSalt) : nullValue),
                    new Pair(new Str("supports_join_accepted"), new BoolVal(relayJoin.supportsJoinAccepted)),
                    new Pair(new Str("app_join_intent"), new Str(relayJoin.appJoinIntent.wireName))
            });
            // Wraps the fields as {"join": {...}}, the one-entry shape that split expects on
            // decode.
            List pairOf = ObjectSupport.pairOf(new Str("join"), new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof PeerJoined) {
            PeerJoined peerJoined = (PeerJoined) relayMessage;
            byte[] connectionSalt = peerJoined.connectionSalt;
            // For peer_joined, only connection_salt has its 32-byte length checked here.
            if (connectionSalt != null && connectionSalt.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            byte[] pairingTokenProof = peerJoined.pairingTokenProof;
            List fields = CollectionsKt.listOf(new Pair[]{
                    new Pair(new Str("role"), new Str(peerJoined.role.wireName)),
                    new Pair(new Str("device_pubkey"), IconStyleKt.arrayValueOf(peerJoined.devicePubkey)),
                    new Pair(new Str("pairing_token_proof"), pairingTokenProof != null ? IconStyleKt.arrayValueOf(pairingTokenProof) : nullValue),
                    new Pair(new Str("connection_salt"), connectionSalt != null ? IconStyleKt.arrayValueOf(connectionSalt) : nullValue)
            });
            List pairOf = ObjectSupport.pairOf(new Str("peer_joined"), new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof PeerLeft) {
            Str typeKey = new Str("peer_left");
            List fields = CollectionsKt.listOf(new Pair(new Str("role"), new Str(((PeerLeft) relayMessage).role.wireName)));
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof RelayData) {
            Str typeKey = new Str("data");
            RelayData relayData = (RelayData) relayMessage;
            Pair field = new Pair(new Str("room_id"), new Str(relayData.roomId));
            Pair field2 = new Pair(new Str("direction"), new Str(relayData.direction.wireName));
            // seq is written as an unsigned integer, so a negative long here stands for a value
            // above Long.MAX_VALUE.
            Pair field3 = new Pair(new Str("seq"), new UIntVal(relayData.seq));
            // nonce uses the same array form as the join keys, while ciphertext on the next line
            // is written as bin; readBytes accepts either form.
            Pair field4 = new Pair(new Str("nonce"), IconStyleKt.arrayValueOf(relayData.nonce));
            Pair field5 = new Pair(new Str("ciphertext"), new BytesValue(relayData.ciphertext));
            List fields = CollectionsKt.listOf(new Pair[]{field, field2, field3, field4, field5});
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof Ack) {
            Str typeKey = new Str("ack");
            Ack ack = (Ack) relayMessage;
            Pair field = new Pair(new Str("room_id"), new Str(ack.roomId));
            Pair field2 = new Pair(new Str("direction"), new Str(ack.direction.wireName));
            Pair field3 = new Pair(new Str("seq"), new UIntVal(ack.seq));
            List fields = CollectionsKt.listOf(new Pair[]{field, field2, field3});
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage.equals(JoinAccepted.INSTANCE)) {
            value = new Str("join_accepted");
        } else if (relayMessage.equals(SessionEvicted.INSTANCE)) {
            value = new Str("evicted");
        } else if (relayMessage.equals(Ping.INSTANCE)) {
            value = new Str("ping");
        } else if (relayMessage.equals(Pong.INSTANCE)) {
            value = new Str("pong");
        } else if (relayMessage instanceof RelayError) {
            Str typeKey = new Str("error");
            List listBuilder = CollectionsKt.createListBuilder();
            RelayError relayError = (RelayError) relayMessage;
            listBuilder.add(new Pair(new Str("message"), new Str(relayError.message)));
            ErrorCode relayErrorCode = relayError.code;
            // A null code leaves the key out entirely rather than writing nil; decode treats both
            // cases the same way.
            if (relayErrorCode != null) {
                listBuilder.add(new Pair(new Str("code"), new Str(relayErrorCode.wireName)));
            }
            List fields = CollectionsKt.build(listBuilder);
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return IconStyleKt.encode(value);
    }

    /**
     * Decodes one outer frame (RelayCatWebSocket's frame decoder; the same body is the bound
     * reference BridgeFunction kind 4). One complete MessagePack value must use every byte. Any
     * malformed or unknown frame throws IllegalStateException "Invalid frame".
     */
    public static RelayMessage decode(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        MessageUnpacker messageUnpacker = new MessageUnpacker(data, 1);
        Value unpacked = messageUnpacker.readValue(0);
        // Bytes left after the first value reject the frame, so two concatenated values never pass
        // as one.
        if (messageUnpacker.position != data.length) {
            throw new IllegalArgumentException("Invalid MessagePack");
        }
        // Bare strings are matched before split, because split accepts only a map and would reject
        // them.
        if (unpacked.equals(new Str("join_accepted"))) {
            return JoinAccepted.INSTANCE;
        }
        if (unpacked.equals(new Str("evicted"))) {
            return SessionEvicted.INSTANCE;
        }
        if (unpacked.equals(new Str("ping"))) {
            return Ping.INSTANCE;
        }
        if (unpacked.equals(new Str("pong"))) {
            return Pong.INSTANCE;
        }
        Pair typeAndFrame = split(unpacked);
        String type = (String) typeAndFrame.getFirst();
        Value frame = (Value) typeAndFrame.getSecond();
        switch (type) {
            case "data": {
                String roomId = readString(frame, "room_id");
                Direction direction = readDirection(frame);
                long seq = readLong(frame, "seq");
                // The nonce must be exactly 12 bytes; ciphertext may have any length but must be
                // present.
                byte[] nonce = readSizedBytes(frame, "nonce", 12);
                byte[] ciphertext = readSizedBytes(frame, "ciphertext", null);
                return new RelayData(roomId, direction, seq, nonce, ciphertext);
            }
            case "join": {
                // A missing or nil app_join_intent defaults to RESUME, while a name matching no
                // AppJoinIntent wireName leaves joinIntent null and rejects the frame.
                String intentName = readOptionalString(frame, "app_join_intent");
                AppJoinIntent joinIntent;
                if (intentName != null) {
                    joinIntent = null;
                    for (AppJoinIntent candidate : AppJoinIntent.entries) {
                        if (candidate.wireName.equals(intentName)) {
                            joinIntent = candidate;
                            break;
                        }
                    }
                } else {
                    joinIntent = AppJoinIntent.RESUME;
                }
                if (joinIntent == null) {
                    throw new IllegalStateException("Invalid frame");
                }
                String roomId = readString(frame, "room_id");
                PeerRole role = readRole(frame);
                byte[] devicePubkey = readSizedBytes(frame, "device_pubkey", 32);
                // These optional fields come back as null when absent or nil, and otherwise at
                // whatever length was sent.
                byte[] pairingTokenProof = readBytes(frame, "pairing_token_proof");
                byte[] relayAdmission = readBytes(frame, "relay_admission");
                byte[] connectionSalt = readBytes(frame, "connection_salt");
                Value supportsField = optionalField(frame, "supports_join_accepted");
                boolean supportsJoinAccepted;
                // An absent or nil supports_join_accepted means false; any other non-boolean value
                // rejects the frame.
                if (supportsField != null && !supportsField.equals(NullValue.INSTANCE)) {
                    if (!(supportsField instanceof BoolVal)) {
                        throw new IllegalStateException("Invalid frame");
                    }
                    supportsJoinAccepted = ((BoolVal) supportsField).value;
                } else {
                    supportsJoinAccepted = false;
                }
                return new RelayJoin(roomId, role, devicePubkey, pairingTokenProof, relayAdmission, connectionSalt, supportsJoinAccepted, joinIntent);
            }
            case "error": {
                String message = readString(frame, "message");
                // Unlike the join intent, an unrecognised code name is no error: errorCode stays
                // null, just as when the key is missing.
                String codeName = readOptionalString(frame, "code");
                ErrorCode errorCode = null;
                if (codeName != null) {
                    for (ErrorCode candidate : ErrorCode.entries) {
                        if (candidate.wireName.equals(codeName)) {
                            errorCode = candidate;
                            break;
                        }
                    }
                }
                return new RelayError(message, errorCode);
            }
            case "peer_joined":
                // device_pubkey must be exactly 32 bytes; pairing_token_proof and connection_salt
                // are optional.
                return new PeerJoined(readRole(frame), readSizedBytes(frame, "device_pubkey", 32), readBytes(frame, "pairing_token_proof"), readBytes(frame, "connection_salt"));
            case "ack":
                return new Ack(readString(frame, "room_id"), readDirection(frame), readLong(frame, "seq"));
            case "peer_left":
                return new PeerLeft(readRole(frame));
            // Reached for a well-formed {type: {...}} map whose type is not one of the six names
            // above, and leads to the final throw.
            default:
                break;
        }
        throw new IllegalStateException("Invalid frame");
    }

    // A frame with fields is a one-entry map {type: {fields}}.
    private static Pair split(Value value) {
        if (value instanceof MapVal) {
            List entries = ((MapVal) value).entries;
            // Exactly one entry is required; e.g. {"ack": {...}, "x": 1} is rejected for its two
            // entries, and {"ack": 5} because its value is not a map.
            if (entries.size() == 1) {
                Pair entry = (Pair) entries.get(0);
                if (entry.getFirst() instanceof Str && entry.getSecond() instanceof MapVal) {
                    // Pairs the type name, as a Java String, with the untouched field map.
                    return new Pair(((Str) entry.getFirst()).text, entry.getSecond());
                }
            }
        }
        throw new IllegalStateException("Invalid frame");
    }

    // The first entry with the key, or null. Every key must be a string.
    private static Value optionalField(Value frame, String key) {
        if (!(frame instanceof MapVal)) {
            throw new IllegalStateException("Invalid frame");
        }
        // Entries are scanned in order and the first matching key wins, so a duplicate key
        // resolves to its earliest entry; keys after the match are not checked for being strings.
        for (Object item : ((MapVal) frame).entries) {
            Pair entry = (Pair) item;
            if (!(entry.getFirst() instanceof Str)) {
                throw new IllegalStateException("Invalid frame");
            }
            if (((Str) entry.getFirst()).text.equals(key)) {
                return (Value) entry.getSecond();
            }
        }
        // Null here means the key is absent, which differs from a present nil that comes back as
        // NullValue.
        return null;
    }

    private static String readString(Value frame, String key) {
        Value value = optionalField(frame, key);
        // A missing key gives null, which also fails this instanceof check, so the field is
        // required and may not be nil.
        if (!(value instanceof Str)) {
            throw new IllegalStateException("Invalid frame");
        }
        return ((Str) value).text;
    }

    // Absent or nil gives null.
    private static String readOptionalString(Value frame, String key) {
        Value value = optionalField(frame, key);
        if (value == null || value.equals(NullValue.INSTANCE)) {
            return null;
        }
        if (!(value instanceof Str)) {
            throw new IllegalStateException("Invalid frame");
        }
        return ((Str) value).text;
    }

    // An unsigned 64-bit number.
    private static long readLong(Value frame, String key) {
        Value value = optionalField(frame, key);
        // Only UIntVal is accepted; a value past Long.MAX_VALUE comes back negative, e.g. 2^64-1
        // as -1, and Ack.toString prints it unsigned again.
        if (!(value instanceof UIntVal)) {
            throw new IllegalStateException("Invalid frame");
        }
        return ((UIntVal) value).value;
    }

    private static Direction readDirection(Value frame) {
        String name = readString(frame, "direction");
        // Matches on wireName rather than the constant name; an unknown name rejects the frame.
        for (Direction direction : Direction.values()) {
            if (direction.wireName.equals(name)) {
                return direction;
            }
        }
        throw new IllegalStateException("Invalid frame");
    }

    private static PeerRole readRole(Value frame) {
        String name = readString(frame, "role");
        for (PeerRole role : PeerRole.values()) {
            if (role.wireName.equals(name)) {
                return role;
            }
        }
        throw new IllegalStateException("Invalid frame");
    }

    // Bytes as written by the encoder (an array of uints 0..255) or as bin. Absent or nil gives
    // null.
    private static byte[] readBytes(Value frame, String key) {
        Value value = optionalField(frame, key);
        if (value == null || value.equals(NullValue.INSTANCE)) {
            return null;
        }
        if (value instanceof BytesValue) {
            return ((BytesValue) value).bytes;
        }
        if (value instanceof ArrayValue) {
            List items = ((ArrayValue) value).values;
            // The array's size sets the output length, so an empty array gives an empty byte array
            // rather than null.
            byte[] bytes = new byte[items.size()];
            for (int i = 0; i < bytes.length; i++) {
                Object item = items.get(i);
                // The unsigned compare rejects anything above 255, including values past
                // Long.MAX_VALUE that a signed check would see as negative; non-integer items are
                // rejected too.
                if (!(item instanceof UIntVal) || Long.compareUnsigned(((UIntVal) item).value, 255L) > 0) {
                    throw new IllegalStateException("Invalid frame");
                }
                // The cast keeps the low 8 bits, so 200 is stored as the signed byte -56.
                bytes[i] = (byte) ((UIntVal) item).value;
            }
            return bytes;
        }
        throw new IllegalStateException("Invalid frame");
    }

    // Required bytes; with a size, the length must match it exactly.
    private static byte[] readSizedBytes(Value frame, String key, Integer size) {
        byte[] bytes = readBytes(frame, key);
        // A null size accepts any length, but a missing or nil field always fails here, since
        // readBytes returns null for both.
        if (bytes == null || (size != null && bytes.length != size)) {
            throw new IllegalStateException("Invalid frame");
        }
        return bytes;
    }
}
