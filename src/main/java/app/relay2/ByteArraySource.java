/*
 * Adapts a fixed byte array to ByteSource; toBytes hands back that same array, uncopied.
 */
package app.relay2;

public final class ByteArraySource implements ByteSource {
    public final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public  byte[] toBytes() {
        return this.bytes;
    }
}
