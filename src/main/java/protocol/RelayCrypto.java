package protocol;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import aead.ChaChaPolyCipher;
import arrayutil.ArrayCopies;
import byteorder.LittleEndian;
import cipherparams.CipherKey;
import collectionutil.ArrayHelpers;
import collectionutil.ListUtils;
import app.relay.WorkspaceUtils;
import cryptocore.CipherTextException;
import cryptocore.CryptoRegistry;
import cryptocore.InputLengthException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import macs.Poly1305Mac;
import streamcipher.ChaChaEngine;
import textutil.StringBytes;

/** Key derivation, join proofs and ChaCha20-Poly1305 processing for relay messages. */
public final class RelayCrypto {

    /**
     * Every method is static, so INSTANCE carries no data.
     */
    public static final RelayCrypto INSTANCE = new RelayCrypto();
    /**
     * Leads every join proof, admission MAC and associated data block built in this class.
     */
    public static final byte[] PROTOCOL_SALT = StringBytes.encode("relaycat-v3");

    /** HMAC-SHA256 extract with {@code salt}, then expand with {@code info} to 32 bytes. */
    public static byte[] deriveE2eKey(byte[] shortTermKey, byte[] salt, byte[] info)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // Extract step: the salt is the HMAC key and shortTermKey is the message, giving a 32-byte
        // key for the expand step.
        Mac mac;
        mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        byte[] derivedKey = mac.doFinal(shortTermKey);

        final List derivedBytes = new ArrayList(32);
        byte[] blockList = new byte[0];
        int ctr = 1;
        // Expand step: each block is HMAC(derivedKey, previous block || info || counter), starting
        // from an empty block and counter 1. One SHA-256 block already gives 32 bytes, so the loop
        // runs once and ctr never passes 1.
        while (derivedBytes.size() < 32) {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(derivedKey, "HmacSHA256"));
            mac.update(blockList);
            mac.update(info);
            // The counter goes in as a single byte.
            mac.update((byte) ctr);
            blockList = mac.doFinal();

            final List currentBlock = ArrayHelpers.toList(blockList);
            derivedBytes.addAll(currentBlock);
            ctr++;
        }

        // Only the first 32 bytes are kept, whatever the loop produced.
        byte[] keyBytes = ListUtils.toByteArray(ListUtils.take(32, derivedBytes));
        return keyBytes;
    }

    /**
     * The nonce is the direction tag followed by the seq bytes. The two directions use different
     * tags, so the same seq never gives the same nonce in both directions. chacha20Poly1305Process
     * rejects any nonce that is not 12 bytes.
     */
    public static byte[] buildNonce(Direction direction, long seq) {
        final byte[] prefix = direction == Direction.CLI_TO_APP
            ? StringBytes.encode("RCCI")
            : StringBytes.encode("RCIC");
        return ArrayHelpers.concat(prefix, ListUtils.toByteArray(WorkspaceUtils.longToBytes(seq)));
    }

    public static byte[] buildAssociatedData(String roomId, Direction direction, long seq, String msgType) {
        final byte[] roomIdBytes = StringBytes.encode(roomId);
        final byte[] msgTypeBytes = StringBytes.encode(msgType);
        final byte[] accumulator = PROTOCOL_SALT;
        // Layout: salt, 4-byte room id length, room id, direction wire name, seq bytes, 4-byte
        // type length, type. The length prefixes stop bytes moving between the room id and the
        // fields after it. Changing any part or the order means earlier sealed messages no longer
        // open.
        final byte[] withRoomLen = ArrayHelpers.concat(
            ArrayHelpers.concat(
                ArrayHelpers.concat(
                    ArrayHelpers.concat(
                        ArrayHelpers.concat(
                            ArrayHelpers.concat(accumulator, lengthPrefix(roomIdBytes)),
                            roomIdBytes
                        ),
                        StringBytes.encode(direction.wireName)
                    ),
                    ListUtils.toByteArray(WorkspaceUtils.longToBytes(seq))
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
        // Anything shorter than the 16-byte tag cannot authenticate, so it is rejected before any
        // key work.
        if (ciphertext.length < 16) {
            throw new IllegalArgumentException("Crypto failure");
        }

        // Each direction has its own key. The receiver must pass the sender's direction so that
        // key, nonce and associated data all match.
        final byte[] key = direction == Direction.CLI_TO_APP ? keys.cliToApp : keys.appToCli;
        final byte[] nonce = buildNonce(direction, seq);
        final byte[] aad = buildAssociatedData(roomId, direction, seq, plainMsgType);
        // A mismatch in room, seq, type or direction fails the tag check and comes back as
        // IllegalStateException.
        return chacha20Poly1305Process(false, key, nonce, aad, ciphertext);
    }

    public static byte[] computeJoinProof(
        byte[] pairingToken,
        String roomId,
        String role,
        byte[] devicePubkey,
        byte[] connectionSalt
    ) throws InvalidKeyException, NoSuchAlgorithmException {
        // Both values must be exactly 32 bytes. Other lengths throw here, while verifyJoinProof
        // turns them into false.
        if (devicePubkey.length != 32) throw new IllegalArgumentException("Invalid key length");
        if (connectionSalt.length != 32) throw new IllegalArgumentException("Invalid salt length");

        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pairingToken, "HmacSHA256"));
        mac.update(PROTOCOL_SALT);
        // The room id is length-prefixed so its bytes cannot run into the role that follows.
        mac.update(lengthPrefix(StringBytes.encode(roomId)));
        mac.update(StringBytes.encode(roomId));
        mac.update(StringBytes.encode(role));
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
        // These checks come first so bad input gives false instead of the exception
        // computeJoinProof would throw.
        if (cliPubkey.length != 32) return false;
        if (connectionSalt.length != 32) return false;

        // Only the cli role is checked here.
        final byte[] expected = computeJoinProof(pairingToken, roomId, "cli", cliPubkey, connectionSalt);
        // Constant time comparison
        if (expected.length != proof.length) return false;
        // The OR of XORs stays 0 only if every byte matches. The loop always visits every byte, so
        // timing does not show where a mismatch is. The length check above reveals only the
        // length.
        int result = 0;
        for (int i = 0; i < expected.length; i++) {
            result |= expected[i] ^ proof[i];
        }
        return result == 0;
    }

    public static byte[] computeRelayAdmission(byte[] pairingToken, String roomId)
            throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pairingToken, "HmacSHA256"));
        mac.update(PROTOCOL_SALT);
        // The label makes this input differ from a join proof's, even for the same token and room.
        mac.update(StringBytes.encode("relay-admission"));
        mac.update(lengthPrefix(StringBytes.encode(roomId)));
        mac.update(StringBytes.encode(roomId));
        byte[] result = mac.doFinal();
        return result;
    }

    /** Big-endian 4-byte length of {@code value}. */
    public static byte[] lengthPrefix(byte[] value) {
        final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(4);
        // Example: an 11-byte value gives 00 00 00 0B.
        buffer.putInt(value.length);
        return buffer.array();
    }

    /**
     * Runs one ChaCha20-Poly1305 pass on a new cipher. Encrypting returns ciphertext plus a
     * 16-byte tag. Decrypting expects that layout and returns the plaintext.
     */
    public static byte[] chacha20Poly1305Process(boolean encrypt, byte[] key, byte[] nonce, byte[] aad, byte[] input) {
        byte[] source = input;
        final ChaChaPolyCipher cipher = new ChaChaPolyCipher();
        int keyLength = key.length;
        final CipherKey keyParam = new CipherKey(key, keyLength);
        byte[] nonceCopy = ArrayCopies.cloneBytes(nonce);
        byte[] aadCopy = ArrayCopies.cloneBytes(aad);
        byte[] ivCopy = ArrayCopies.cloneBytes(nonceCopy);
        int ivLength = ivCopy.length;
        new androidx.lifecycle.i0_2(7);
        byte[] iv = new byte[ivLength];
        System.arraycopy(ivCopy, 0, iv, 0, ivLength);
        cipher.initialAad = ArrayCopies.cloneBytes(aadCopy);
        // The key must be 32 bytes and the nonce 12 bytes. Any other length throws
        // IllegalArgumentException.
        if (32 != keyParam.key.length) {
            throw new IllegalArgumentException("Key must be 256 bits");
        }
        if (12 != ivCopy.length) {
            throw new IllegalArgumentException("Nonce must be 96 bits");
        }
        int previousState = cipher.state;
        byte[] cipherKey = cipher.key;
        byte[] cipherNonce = cipher.nonce;
        if (previousState != 0 && encrypt && Arrays.equals(cipherNonce, ivCopy) && Arrays.equals(cipherKey, keyParam.key)) {
            throw new IllegalArgumentException("cannot reuse nonce for ChaCha20Poly1305 encryption");
        }
        byte[] keyBytes = keyParam.key;
        if (keyBytes.length != 32) {
            throw new IllegalArgumentException("len");
        }
        // The cipher keeps its own copy of key and nonce.
        System.arraycopy(keyBytes, 0, cipherKey, 0, 32);
        System.arraycopy(ivCopy, 0, cipherNonce, 0, 12);
        ChaChaEngine engine = cipher.engine;
        int[] engineState = engine.state;
        if (ivLength != 12) {
            throw new IllegalArgumentException("ChaCha7539 requires exactly 12 bytes of IV");
        }
        byte[] engineKey = keyParam.key;
        if (engineKey != null) {
            if (engineKey.length != 32) {
                throw new IllegalArgumentException("ChaCha7539 requires 256 bit key");
            }
            // Constants and key words fill state words 0 to 11.
            int constantOffset = (engineKey.length - 16) / 4;
            int[] constants = ChaChaEngine.CONSTANTS;
            engineState[0] = constants[constantOffset];
            engineState[1] = constants[constantOffset + 1];
            engineState[2] = constants[constantOffset + 2];
            engineState[3] = constants[constantOffset + 3];
            int keyOffset = 0;
            for (int word = 0; word < 8; word++) {
                // Key words are read little-endian into state words 4 to 11.
                engineState[4 + word] = LittleEndian.readInt(keyOffset, engineKey);
                keyOffset += 4;
            }
        }
        // Nonce words fill state words 13 to 15.
        int ivOffset = 0;
        for (int word = 0; word < 3; word++) {
            engineState[13 + word] = LittleEndian.readInt(ivOffset, iv);
            ivOffset += 4;
        }
        int engineKeyLength = engineKey.length;
        CryptoRegistry.current.get();
        engine.index = 0;
        engine.counter0 = 0;
        engine.counter1 = 0;
        engine.counter2 = 0;
        // Word 12 is the block counter. It and the engine counters restart at 0 before the first
        // keystream block is made.
        engineState[12] = 0;
        engine.generateKeyStream(engine.keyStream);
        engine.initialized = true;
        // States 1-3 are the encryption path and states 5-7 the decryption path. The size
        // calculation and the switch below rely on this split.
        cipher.state = encrypt ? 1 : 5;
        cipher.reset(true, false);
        int totalLength = Math.max(0, input.length) + cipher.bufferPosition;
        int outputState = cipher.state;
        int outputSize;
        // Decryption drops the 16-byte tag, never going below 0: 116 bytes in gives 100 out.
        // Encryption adds the tag: 100 bytes in gives 116 out.
        if (outputState != 1 && outputState != 2 && outputState != 3) {
            if (outputState != 5 && outputState != 6 && outputState != 7) {
                throw new IllegalStateException();
            }
            outputSize = Math.max(0, totalLength - 16);
        } else {
            outputSize = totalLength + 16;
        }
        byte[] output = new byte[outputSize];
        int remaining = input.length;
        if (remaining < 0) {
            throw new IllegalArgumentException("'len' cannot be negative");
        }
        if (input.length - remaining < 0) {
            throw new InputLengthException("Input buffer too short");
        }
        if (input == output) {
            int updateSize = Math.max(0, remaining) + cipher.bufferPosition;
            int updateState = cipher.state;
            if (updateState != 1 && updateState != 2 && updateState != 3) {
                if (updateState != 5 && updateState != 6 && updateState != 7) {
                    throw new IllegalStateException();
                }
                updateSize -= 16;
                updateSize = Math.max(0, updateSize);
            }
            int alignedSize = updateSize - updateSize % 64;
            if (remaining > 0 && alignedSize > 0 && alignedSize > 0 && remaining > 0) {
                source = new byte[remaining];
                System.arraycopy(output, 0, source, 0, remaining);
            }
        }
        int dataState = cipher.state;
        Poly1305Mac mac = cipher.mac;
        byte[] zeroes = ChaChaPolyCipher.ZEROES;
        // Pad the authenticated data to a 16-byte boundary before the payload.
        switch (dataState) {
            case 1:
            case 2:
                {
                    // aadCount & 0xf is aadCount mod 16. For example, 45 bytes of AAD leave 13, so
                    // 3 zero bytes are fed to the MAC.
                    int aadRemainder = (int) cipher.aadCount & 0xf;
                    if (aadRemainder != 0) {
                        mac.update(zeroes, 0, 16 - aadRemainder);
                    }
                    cipher.state = 3;
                    break;
                }
            case 3:
            case 7:
                break;
            case 4:
                throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
            case 5:
            case 6:
                {
                    int aadRemainder = (int) cipher.aadCount & 0xf;
                    if (aadRemainder != 0) {
                        mac.update(zeroes, 0, 16 - aadRemainder);
                    }
                    cipher.state = 7;
                    break;
                }
            default:
                throw new IllegalStateException();
        }
        int processState = cipher.state;
        byte[] buffer = cipher.buffer;
        int outputPosition;
        if (processState != 3) {
            if (processState != 7) {
                throw new IllegalStateException();
            }
            // Decryption keeps the last 16 bytes buffered, as they may be the tag.
            outputPosition = 0;
            for (int inputIndex = 0; inputIndex < remaining; inputIndex++) {
                int position = cipher.bufferPosition;
                buffer[position] = source[inputIndex];
                if ((cipher.bufferPosition = position + 1) == buffer.length) {
                    // Poly1305 covers the ciphertext, so the block is MACed before it is
                    // decrypted.
                    mac.update(buffer, 0, 64);
                    cipher.processData(0, 64, outputPosition, buffer, output);
                    // The 16 bytes after the processed block stay buffered as possible tag bytes.
                    // For 116 input bytes, 64 are decrypted once 80 have arrived, and the other 36
                    // plus the 16-byte tag are left for finish.
                    System.arraycopy(buffer, 64, buffer, 0, 16);
                    cipher.bufferPosition = 16;
                    outputPosition += 64;
                }
            }
        } else {
            int inputOffset;
            // Encryption first tops up any partly filled buffer to a full 64-byte block.
            if (cipher.bufferPosition != 0) {
                inputOffset = 0;
                while (true) {
                    if (remaining <= 0) {
                        outputPosition = 0;
                        break;
                    }
                    remaining--;
                    int position = cipher.bufferPosition;
                    int nextOffset = inputOffset + 1;
                    buffer[position] = source[inputOffset];
                    if ((cipher.bufferPosition = position + 1) == 64) {
                        cipher.processData(0, 64, 0, buffer, output);
                        // On encryption the MAC is fed the produced ciphertext, not the input.
                        mac.update(output, 0, 64);
                        cipher.bufferPosition = 0;
                        inputOffset = nextOffset;
                        outputPosition = 64;
                        break;
                    }
                    inputOffset = nextOffset;
                }
            } else {
                inputOffset = 0;
                outputPosition = 0;
            }
            // Whole 64-byte blocks go straight from source to output.
            while (remaining >= 64) {
                cipher.processData(inputOffset, 64, outputPosition, source, output);
                mac.update(output, outputPosition, 64);
                inputOffset += 64;
                remaining -= 64;
                outputPosition += 64;
            }
            // A tail under 64 bytes waits in the buffer for finish.
            if (remaining > 0) {
                System.arraycopy(source, inputOffset, buffer, 0, remaining);
                cipher.bufferPosition = remaining;
            }
        }
        int finalLength;
        try {
            // finish handles the buffered tail and the tag. A CipherTextException here reaches
            // callers as IllegalStateException "Crypto failure".
            finalLength = cipher.finish(outputPosition, output);
        } catch (CipherTextException failure) {
            throw new IllegalStateException("Crypto failure", failure);
        }
        // Trim the output to the bytes actually written by the block loop and by finish.
        byte[] result = Arrays.copyOf(output, outputPosition + finalLength);
        return result;
    }
}
