/*
 * Derives 32-byte keys with HMAC-SHA256, computes HMAC join proofs and relay admission tags keyed
 * by a pairing token, and decrypts ChaCha20-Poly1305 relay messages. Every MAC input and the
 * associated data start with PROTOCOL_SALT, and lengthPrefix frames the variable-length room id
 * and message type. decrypt picks the per-direction key from SessionKeys, rebuilds the 12-byte
 * nonce with buildNonce and the associated data with buildAssociatedData from the same direction
 * and seq, then passes them to chacha20Poly1305Process, which checks the tag.
 */
package protocol;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.relay.WorkspaceUtils;
import org.bouncycastle.crypto.InvalidCipherTextException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.text.StringsKt;

/** Key derivation, join proofs and ChaCha20-Poly1305 processing for relay messages. */
public final class RelayCrypto {

    public static final RelayCrypto INSTANCE = new RelayCrypto();
    /**
     * UTF-8 bytes of a fixed label, used as the first field of the associated data, the join proof
     * and the admission tag.
     */
    public static final byte[] PROTOCOL_SALT = StringsKt.encodeToByteArray("relaycat-v3");

    /** HMAC-SHA256 extract with {@code salt}, then expand with {@code info} to 32 bytes. */
    public static byte[] deriveE2eKey(byte[] shortTermKey, byte[] salt, byte[] info)
            throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac;
        mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        // Extract step: the pseudorandom key is HMAC(salt, shortTermKey), and it keys every expand
        // block below.
        byte[] derivedKey = mac.doFinal(shortTermKey);

        final List derivedBytes = new ArrayList(32);
        byte[] blockList = new byte[0];
        // Expand blocks are HMAC(prk, previous block || info || counter byte), counter starting at
        // 1 and previous block empty at first, as in HKDF; one 32-byte SHA-256 block already fills
        // the key, so the loop runs once.
        int ctr = 1;
        while (derivedBytes.size() < 32) {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(derivedKey, "HmacSHA256"));
            mac.update(blockList);
            mac.update(info);
            mac.update((byte) ctr);
            blockList = mac.doFinal();

            final List currentBlock = ArraysKt.toList(blockList);
            derivedBytes.addAll(currentBlock);
            ctr++;
        }

        byte[] keyBytes = CollectionsKt.toByteArray(CollectionsKt.take(derivedBytes, 32));
        return keyBytes;
    }

    /**
     * Prefixes 4 ASCII bytes chosen by direction to the bytes of seq, so the same seq yields
     * different nonces in the two directions; chacha20Poly1305Process accepts only 12-byte nonces,
     * so longToBytes must yield 8 bytes here.
     */
    public static byte[] buildNonce(Direction direction, long seq) {
        final byte[] prefix = direction == Direction.CLI_TO_APP
            ? StringsKt.encodeToByteArray("RCCI")
            : StringsKt.encodeToByteArray("RCIC");
        return ArraysKt.plus(prefix, CollectionsKt.toByteArray(WorkspaceUtils.longToBytes(seq)));
    }

    /**
     * Concatenates PROTOCOL_SALT, the 4-byte length and bytes of roomId, direction.wireName, the
     * seq bytes, then the 4-byte length and bytes of msgType; for roomId "ab" the room part is 00
     * 00 00 02 61 62. Both sides must build identical bytes or the tag check fails.
     */
    public static byte[] buildAssociatedData(String roomId, Direction direction, long seq, String msgType) {
        final byte[] roomIdBytes = StringsKt.encodeToByteArray(roomId);
        final byte[] msgTypeBytes = StringsKt.encodeToByteArray(msgType);
        final byte[] accumulator = PROTOCOL_SALT;
        final byte[] withRoomLen = ArraysKt.plus(
            ArraysKt.plus(
                ArraysKt.plus(
                    ArraysKt.plus(
                        ArraysKt.plus(
                            ArraysKt.plus(accumulator, lengthPrefix(roomIdBytes)),
                            roomIdBytes
                        ),
                        StringsKt.encodeToByteArray(direction.wireName)
                    ),
                    CollectionsKt.toByteArray(WorkspaceUtils.longToBytes(seq))
                ),
                lengthPrefix(msgTypeBytes)
            ),
            msgTypeBytes
        );
        return withRoomLen;
    }

    public static byte[] decrypt(
        SessionKeys keys,
        Direction direction,
        String roomId,
        long seq,
        String plainMsgType,
        byte[] ciphertext
    ) {
        // Anything shorter than the 16-byte Poly1305 tag cannot be valid, so it is rejected before
        // any key is used.
        if (ciphertext.length < 16) {
            throw new IllegalArgumentException("Crypto failure");
        }

        // Each direction has its own key, and the nonce and associated data are rebuilt from seq
        // and plainMsgType, so a different room, direction, seq or type fails authentication and
        // surfaces as IllegalStateException.
        final byte[] key = direction == Direction.CLI_TO_APP ? keys.cliToApp : keys.appToCli;
        final byte[] nonce = buildNonce(direction, seq);
        final byte[] aad = buildAssociatedData(roomId, direction, seq, plainMsgType);
        return chacha20Poly1305Process(false, key, nonce, aad, ciphertext);
    }

    public static byte[] computeJoinProof(
        byte[] pairingToken,
        String roomId,
        String role,
        byte[] devicePubkey,
        byte[] connectionSalt
    ) throws InvalidKeyException, NoSuchAlgorithmException {
        // Wrong lengths throw here, while verifyJoinProof checks the same lengths first and
        // returns false instead.
        if (devicePubkey.length != 32) throw new IllegalArgumentException("Invalid key length");
        if (connectionSalt.length != 32) throw new IllegalArgumentException("Invalid salt length");

        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pairingToken, "HmacSHA256"));
        mac.update(PROTOCOL_SALT);
        mac.update(lengthPrefix(StringsKt.encodeToByteArray(roomId)));
        mac.update(StringsKt.encodeToByteArray(roomId));
        mac.update(StringsKt.encodeToByteArray(role));
        mac.update(devicePubkey);
        mac.update(connectionSalt);
        byte[] result = mac.doFinal();
        return result;
    }

    public static boolean verifyJoinProof(
        byte[] pairingToken,
        String roomId,
        byte[] cliPubkey,
        byte[] connectionSalt,
        byte[] proof
    ) throws InvalidKeyException, NoSuchAlgorithmException {
        if (cliPubkey.length != 32) return false;
        if (connectionSalt.length != 32) return false;

        // The role is fixed to "cli", so only a proof computed for that role with the same token,
        // room, key and salt verifies.
        final byte[] expected = computeJoinProof(pairingToken, roomId, "cli", cliPubkey, connectionSalt);
        // Constant time comparison
        if (expected.length != proof.length) return false;
        // Differences are ORed over all bytes with no early exit; result stays 0 only if every
        // byte matches.
        int result = 0;
        for (int i = 0; i < expected.length; i++) {
            result |= expected[i] ^ proof[i];
        }
        return result == 0;
    }

    public static byte[] computeRelayAdmission(byte[] pairingToken, String roomId)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // The "relay-admission" label after the salt gives this tag an input layout distinct from
        // the join proof made with the same pairing token.
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pairingToken, "HmacSHA256"));
        mac.update(PROTOCOL_SALT);
        mac.update(StringsKt.encodeToByteArray("relay-admission"));
        mac.update(lengthPrefix(StringsKt.encodeToByteArray(roomId)));
        mac.update(StringsKt.encodeToByteArray(roomId));
        byte[] result = mac.doFinal();
        return result;
    }

    /** Big-endian 4-byte length of {@code value}. */
    public static byte[] lengthPrefix(byte[] value) {
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(4);
        // For a 5-byte value this yields 00 00 00 05.
        buffer.putInt(value.length);
        return buffer.array();
    }

    public static byte[] chacha20Poly1305Process(boolean encrypt, byte[] key, byte[] nonce, byte[] aad, byte[] input) {
        // BouncyCastle's ChaCha20Poly1305 (the code had its internals inlined here).
        final ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        final KeyParameter keyParam = new KeyParameter(key);
        byte[] nonceCopy = org.bouncycastle.util.Arrays.clone(nonce);
        byte[] aadCopy = org.bouncycastle.util.Arrays.clone(aad);
        // Only 32-byte keys and 12-byte nonces pass; a wrong length throws
        // IllegalArgumentException before the cipher is initialised.
        if (32 != keyParam.getKey().length) {
            throw new IllegalArgumentException("Key must be 256 bits");
        }
        if (12 != nonceCopy.length) {
            throw new IllegalArgumentException("Nonce must be 96 bits");
        }
        // The cipher keeps its own copy of key, nonce and associated data.
        cipher.init(encrypt, new AEADParameters(keyParam, 128, nonceCopy, aadCopy));
        // getOutputSize counts the 16-byte tag: input plus 16 when encrypting, input minus 16 when
        // decrypting.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int outputPosition = cipher.processBytes(input, 0, input.length, output, 0);
        int finalLength;
        try {
            // doFinal handles the buffered tail and the tag. An InvalidCipherTextException here
            // reaches callers as IllegalStateException "Crypto failure".
            finalLength = cipher.doFinal(output, outputPosition);
        } catch (InvalidCipherTextException failure) {
            throw new IllegalStateException("Crypto failure", failure);
        }
        // Trim the output to the bytes actually written by processBytes and by doFinal.
        byte[] result = Arrays.copyOf(output, outputPosition + finalLength);
        return result;
    }
}
