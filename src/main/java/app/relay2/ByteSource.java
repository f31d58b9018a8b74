/*
 * Contract for anything that can yield its content as bytes.
 */
package app.relay2;

public interface ByteSource {
   byte[] toBytes();
}
