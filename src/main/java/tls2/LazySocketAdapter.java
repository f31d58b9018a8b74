/*
 * Defers creating a real socket adapter until a socket arrives that the factory accepts, then
 * reuses that one delegate for every later call. Protocol reads and writes go through the
 * delegate; while no delegate exists, reads return null and writes do nothing.
 */
package tls2;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class LazySocketAdapter implements SocketAdapter {
   public final SocketAdapterFactory factory;
   public SocketAdapter delegate;

   public LazySocketAdapter(SocketAdapterFactory factory) {
      this.factory = factory;
   }

   // Creates the delegate on first use, once the factory accepts the socket.
   public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
      // Once set, the delegate is never replaced, even for sockets the factory would reject; until
      // then, each call asks the factory again.
      if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
         this.delegate = this.factory.createAdapter(sslSocket);
      }

      return this.delegate;
   }

   @Override
   public boolean isSupported(SSLSocket sslSocket) {
      // Asks the factory each time and never creates the delegate.
      return this.factory.matchesSocket(sslSocket);
   }

   @Override
   public boolean supportsAlpn() {
      // Returns true whether or not a delegate exists yet.
      return true;
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      SocketAdapter adapter = this.getDelegate(socket);
      String protocol = null;
      if (adapter != null) {
         protocol = adapter.getSelectedProtocol(socket);
      }
      return protocol;
   }

   @Override
   public void configureProtocols(SSLSocket socket, String str, List list) throws IOException, NoSuchMethodException {
      Intrinsics.checkNotNullParameter(list, "protocols");
      SocketAdapter adapter = this.getDelegate(socket);
      if (adapter != null) {
         adapter.configureProtocols(socket, str, list);
      }
   }
}
