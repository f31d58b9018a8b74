package protocol;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

/**
 * An X25519 key pair (CoreUtils.generateKeyPair): key is the private key, nonce the 32-byte public
 * key. Both are held as given.
 */
public final class KeyAndNonce {
    public final X25519PrivateKeyParameters key;
    public final byte[] nonce;

    public KeyAndNonce(X25519PrivateKeyParameters key, byte[] nonce) {
        this.key = key;
        this.nonce = nonce;
    }
}
