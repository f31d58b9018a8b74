// Stand-in for the RelayCat CLI's cryptography (the computer-side peer of the Android app): X25519 key pair,
// pairing token, join proof, relay admission, session key derivation (HKDF-SHA256), nonce, associated data and
// ChaCha20-Poly1305 sealing, written independently of the app's protocol.RelayCrypto (BouncyCastle for X25519 and
// HKDF, the JDK's "ChaCha20-Poly1305" cipher for the AEAD), so that a fault on either side shows.
package stubs.cli;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/** The CLI side of RelayCat's key material and AEAD (PROTOCOL.md sections 1, 4, 5; protocol-choices.md). */
public final class CliCrypto {

    public static final String PROTOCOL_SALT = "relaycat-v3";
    public static final String CLI_TO_APP = "cli_to_app";
    public static final String APP_TO_CLI = "app_to_cli";
    public static final int TAG_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private CliCrypto() {
    }

    // ------------------------------------------------------------ keys and randomness

    /** A static X25519 key pair: the private key and its 32-byte public key. */
    public static final class KeyPair {
        public final X25519PrivateKeyParameters privateKey;
        public final byte[] publicKey;

        KeyPair(X25519PrivateKeyParameters privateKey) {
            this.privateKey = privateKey;
            this.publicKey = privateKey.generatePublicKey().getEncoded();
        }
    }

    public static KeyPair generateKeyPair() {
        return new KeyPair(new X25519PrivateKeyParameters(RANDOM));
    }

    public static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    /** X25519(own private, peer public): the 32-byte shared secret. */
    public static byte[] sharedSecret(KeyPair own, byte[] peerPublicKey) {
        if (peerPublicKey == null || peerPublicKey.length != 32) {
            throw new IllegalArgumentException("peer public key must be 32 bytes");
        }
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(own.privateKey);
        byte[] out = new byte[agreement.getAgreementSize()];
        agreement.calculateAgreement(new X25519PublicKeyParameters(peerPublicKey, 0), out, 0);
        return out;
    }

    public static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ------------------------------------------------------------ join proof and admission

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] be32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] be64(long v) {
        return ByteBuffer.allocate(8).putLong(v).array();
    }

    private static byte[] hmacSha256(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] p : parts) {
                mac.update(p);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * pairing_token_proof = HMAC-SHA256(token, "relaycat-v3" ‖ BE32(len(room)) ‖ room ‖ role ‖ pubkey ‖ salt).
     */
    public static byte[] joinProof(byte[] token, String roomId, String role, byte[] devicePubkey, byte[] salt) {
        if (devicePubkey.length != 32 || salt.length != 32) {
            throw new IllegalArgumentException("pubkey and salt must be 32 bytes");
        }
        byte[] room = utf8(roomId);
        return hmacSha256(token, utf8(PROTOCOL_SALT), be32(room.length), room, utf8(role), devicePubkey, salt);
    }

    /** Constant-time check of a peer's join proof; wrong lengths or a null give false. */
    public static boolean verifyJoinProof(byte[] token, String roomId, String role, byte[] devicePubkey, byte[] salt,
            byte[] proof) {
        if (devicePubkey == null || salt == null || proof == null || devicePubkey.length != 32 || salt.length != 32) {
            return false;
        }
        return MessageDigest.isEqual(joinProof(token, roomId, role, devicePubkey, salt), proof);
    }

    /** relay_admission = HMAC-SHA256(token, "relaycat-v3" ‖ "relay-admission" ‖ BE32(len(room)) ‖ room). */
    public static byte[] relayAdmission(byte[] token, String roomId) {
        byte[] room = utf8(roomId);
        return hmacSha256(token, utf8(PROTOCOL_SALT), utf8("relay-admission"), be32(room.length), room);
    }

    // ------------------------------------------------------------ session keys

    /** HKDF-SHA256 (RFC 5869), 32 bytes of output. */
    public static byte[] hkdf(byte[] ikm, byte[] salt, byte[] info) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(ikm, salt, info));
        byte[] out = new byte[32];
        generator.generateBytes(out, 0, 32);
        return out;
    }

    /** The two directional keys of one connection. */
    public static final class SessionKeys {
        public final byte[] cliToApp;
        public final byte[] appToCli;

        public SessionKeys(byte[] cliToApp, byte[] appToCli) {
            this.cliToApp = cliToApp;
            this.appToCli = appToCli;
        }
    }

    /**
     * ikm = X25519(CLI static private, app device_pubkey); salt = app salt ‖ CLI salt; info "relaycat-v3 cli_to_app" /
     * "relaycat-v3 app_to_cli" (protocol-choices.md).
     */
    public static SessionKeys deriveSessionKeys(KeyPair cli, byte[] appPubkey, byte[] appSalt, byte[] cliSalt) {
        byte[] ikm = sharedSecret(cli, appPubkey);
        ByteArrayOutputStream salt = new ByteArrayOutputStream();
        salt.write(appSalt, 0, appSalt.length);
        salt.write(cliSalt, 0, cliSalt.length);
        byte[] s = salt.toByteArray();
        return new SessionKeys(
                hkdf(ikm, s, utf8(PROTOCOL_SALT + " " + CLI_TO_APP)),
                hkdf(ikm, s, utf8(PROTOCOL_SALT + " " + APP_TO_CLI)));
    }

    // ------------------------------------------------------------ nonce, AAD, AEAD

    /** "RCCI" (cli_to_app) or "RCIC" (app_to_cli) ‖ BE64(seq). */
    public static byte[] nonce(String direction, long seq) {
        byte[] prefix;
        if (CLI_TO_APP.equals(direction)) {
            prefix = utf8("RCCI");
        } else if (APP_TO_CLI.equals(direction)) {
            prefix = utf8("RCIC");
        } else {
            throw new IllegalArgumentException("direction " + direction);
        }
        return ByteBuffer.allocate(12).put(prefix).put(be64(seq)).array();
    }

    /** "relaycat-v3" ‖ BE32(len(room)) ‖ room ‖ direction ‖ BE64(seq) ‖ BE32(len(type)) ‖ type. */
    public static byte[] associatedData(String roomId, String direction, long seq, String type) {
        byte[] room = utf8(roomId);
        byte[] t = utf8(type);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(utf8(PROTOCOL_SALT));
        out.writeBytes(be32(room.length));
        out.writeBytes(room);
        out.writeBytes(utf8(direction));
        out.writeBytes(be64(seq));
        out.writeBytes(be32(t.length));
        out.writeBytes(t);
        return out.toByteArray();
    }

    /** ChaCha20-Poly1305 (RFC 8439): ciphertext ‖ 16-byte tag. */
    public static byte[] seal(byte[] key, byte[] nonce, byte[] aad, byte[] plaintext) {
        try {
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
            cipher.updateAAD(aad);
            return cipher.doFinal(plaintext);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens ciphertext ‖ tag; null when it does not authenticate. */
    public static byte[] open(byte[] key, byte[] nonce, byte[] aad, byte[] ciphertext) {
        if (ciphertext.length < TAG_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
            cipher.updateAAD(aad);
            return cipher.doFinal(ciphertext);
        } catch (javax.crypto.AEADBadTagException e) {
            return null;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] copy(byte[] b) {
        return b == null ? null : Arrays.copyOf(b, b.length);
    }
}
