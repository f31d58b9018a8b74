package protocol;

import base.Field;
import builders.ListBuilder;
import collections.CollectionsKt;
import encoding.IconStyleKt;
import errors.UnhandledCaseException;
import java.util.List;
import support.ObjectSupport;
import text.TextBytes;
import app.relay.WorkspaceUtils;

public final class RelayMessageCodec {
    public static final RelayMessageCodec INSTANCE = new RelayMessageCodec();

    // Encoded size of a string: header bytes chosen by UTF-8 length, plus the UTF-8 bytes themselves.
    public static int lengthPrefixedSize(String str) {
        // Counts UTF-8 bytes, not chars. Examples: 31 bytes gives 32, 32 gives 34, 255 gives 257,
        // 256 gives 259, 65535 gives 65538, 65536 gives 65541. addExact throws ArithmeticException
        // instead of wrapping near Integer.MAX_VALUE.
        int length = TextBytes.toUtf8Bytes(str).length;
        if (length < 32) {
            return Math.addExact(1, length);
        }
        if (length <= 255) {
            return Math.addExact(2, length);
        }
        if (length <= 65535) {
            return Math.addExact(3, length);
        }
        return Math.addExact(5, length);
    }

    /**
     * A message with data becomes a one-entry map from its type key to a field map. The four
     * singleton messages become a bare string. A fixed-size byte field of the wrong length throws
     * IllegalArgumentException before anything is encoded.
     */
    public static byte[] encode(RelayMessage relayMessage) {
        boolean isJoin = relayMessage instanceof RelayJoin;
        Object nullValue = NullValue.INSTANCE;
        Value value;
        if (isJoin) {
            RelayJoin relayJoin = (RelayJoin) relayMessage;
            byte[] connectionSalt = relayJoin.connectionSalt;
            byte[] relayAdmission = relayJoin.relayAdmission;
            byte[] pairingTokenProof = relayJoin.pairingTokenProof;
            byte[] devicePubkey = relayJoin.devicePubkey;
            // devicePubkey must be exactly 32 bytes. The three optional byte fields may be null,
            // but if present they must also be 32 bytes.
            if (devicePubkey.length != 32 || pairingTokenProof != null && pairingTokenProof.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (relayAdmission != null && relayAdmission.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (connectionSalt != null && connectionSalt.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Absent optional fields are written as explicit null values rather than left out, so
            // every join map carries all eight keys in this fixed order.
            List fields = CollectionsKt.listOf(new Field[]{
                    new Field(new Str("room_id"), new Str(relayJoin.roomId)),
                    new Field(new Str("role"), new Str(relayJoin.role.wireName)),
                    new Field(new Str("device_pubkey"), IconStyleKt.arrayValueOf(devicePubkey)),
                    new Field(new Str("pairing_token_proof"), pairingTokenProof != null ? IconStyleKt.arrayValueOf(pairingTokenProof) : nullValue),
                    new Field(new Str("relay_admission"), relayAdmission != null ? IconStyleKt.arrayValueOf(relayAdmission) : nullValue),
                    new Field(new Str("connection_salt"), connectionSalt != null ? IconStyleKt.arrayValueOf(connectionSalt) : nullValue),
                    new Field(new Str("supports_join_accepted"), new BoolVal(relayJoin.supportsJoinAccepted)),
                    new Field(new Str("app_join_intent"), new Str(relayJoin.appJoinIntent.wireName))
            });
            List pairOf = ObjectSupport.pairOf(new Str("join"), new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof PeerJoined) {
            PeerJoined peerJoined = (PeerJoined) relayMessage;
            byte[] connectionSalt = peerJoined.connectionSalt;
            // Only connectionSalt is length-checked in this branch. devicePubkey and
            // pairingTokenProof are encoded with whatever length they have.
            if (connectionSalt != null && connectionSalt.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            byte[] pairingTokenProof = peerJoined.pairingTokenProof;
            List fields = CollectionsKt.listOf(new Field[]{
                    new Field(new Str("role"), new Str(peerJoined.role.wireName)),
                    new Field(new Str("device_pubkey"), IconStyleKt.arrayValueOf(peerJoined.devicePubkey)),
                    new Field(new Str("pairing_token_proof"), pairingTokenProof != null ? IconStyleKt.arrayValueOf(pairingTokenProof) : nullValue),
                    new Field(new Str("connection_salt"), connectionSalt != null ? IconStyleKt.arrayValueOf(connectionSalt) : nullValue)
            });
            List pairOf = ObjectSupport.pairOf(new Str("peer_joined"), new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof PeerLeft) {
            Str typeKey = new Str("peer_left");
            List fields = WorkspaceUtils.listOf(new Field(new Str("role"), new Str(((PeerLeft) relayMessage).role.wireName)));
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof RelayData) {
            Str typeKey = new Str("data");
            RelayData relayData = (RelayData) relayMessage;
            Field field = new Field(new Str("room_id"), new Str(relayData.roomId));
            Field field2 = new Field(new Str("direction"), new Str(relayData.direction.wireName));
            Field field3 = new Field(new Str("seq"), new UIntVal(relayData.seq));
            Field field4 = new Field(new Str("nonce"), IconStyleKt.arrayValueOf(relayData.nonce));
            Field field5 = new Field(new Str("ciphertext"), new BytesValue(relayData.ciphertext));
            List fields = CollectionsKt.listOf(new Field[]{field, field2, field3, field4, field5});
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else if (relayMessage instanceof Ack) {
            Str typeKey = new Str("ack");
            Ack ack = (Ack) relayMessage;
            Field field = new Field(new Str("room_id"), new Str(ack.roomId));
            Field field2 = new Field(new Str("direction"), new Str(ack.direction.wireName));
            Field field3 = new Field(new Str("seq"), new UIntVal(ack.seq));
            List fields = CollectionsKt.listOf(new Field[]{field, field2, field3});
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
            ListBuilder listBuilder = WorkspaceUtils.createListBuilder();
            RelayError relayError = (RelayError) relayMessage;
            listBuilder.add(new Field(new Str("message"), new Str(relayError.message)));
            RelayErrorCode relayErrorCode = relayError.code;
            // The code key is left out entirely when null. This differs from join, where nulls are
            // written explicitly.
            if (relayErrorCode != null) {
                listBuilder.add(new Field(new Str("code"), new Str(relayErrorCode.wireName)));
            }
            ListBuilder fields = WorkspaceUtils.build(listBuilder);
            List pairOf = ObjectSupport.pairOf(typeKey, new MapVal(fields));
            value = new MapVal(pairOf);
        } else {
            // Any RelayMessage type without a branch above ends here, so a new message type fails
            // at encode time until it gets a branch.
            throw new UnhandledCaseException(0);
        }
        return IconStyleKt.encode(value);
    }
}
