/*
 * Accepts a socket only when Conscrypt passed its load-time check and the socket is a Conscrypt
 * socket. createAdapter then returns a new ConscryptSocketAdapter.
 */
package tls2;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      // The && short-circuits, so Conscrypt.isConscrypt is not called when available is false.
      return ConscryptSocketAdapter.available && Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public SocketAdapter createAdapter(SSLSocket sslSocket) {
      return new ConscryptSocketAdapter();
   }
}
