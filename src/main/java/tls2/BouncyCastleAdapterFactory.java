/*
 * Factory half of the Bouncy Castle adapter pair; createAdapter returns a fresh
 * BouncyCastleSocketAdapter on each call.
 */
package tls2;

import javax.net.ssl.SSLSocket;

public final class BouncyCastleAdapterFactory implements SocketAdapterFactory {
   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      boolean available = BouncyCastleSocketAdapter.available;
      return false;
   }

   @Override
   public SocketAdapter createAdapter(SSLSocket sslSocket) {
      return new BouncyCastleSocketAdapter();
   }
}
