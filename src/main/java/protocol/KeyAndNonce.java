package protocol;

import cipherparams.CipherKey;

/**
 * Pairs a cipher key with its nonce. Both are held as given.
 */
public final class KeyAndNonce {
    public final CipherKey key;
    public final byte[] nonce;

    public KeyAndNonce(CipherKey key, byte[] nonce) {
        this.key = key;
        this.nonce = nonce;
    }
}
