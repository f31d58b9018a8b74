/*
 * Reads and sets ALPN protocols through Bouncy Castle's JSSE socket API. Whether the provider
 * class can be found is checked once, when the class loads, and supportsAlpn reports that flag.
 * configureProtocols changes the socket only when isSupported accepts it.
 */
package tls2;


import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.Platform;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
   public static final BouncyCastleAdapterFactory factory = new BouncyCastleAdapterFactory();
   public static final boolean available;

   static {
      // The provider is looked up by name through the platform class loader without initializing
      // it; if it is not found, available stays false.
      String providerClass = "org.bouncycastle.jsse.provider.BouncyCastleJsseProvider";

      boolean fallback = false;
      boolean found;
      try {
         Class.forName(providerClass, false, BouncyCastlePlatform.class.getClassLoader());
         found = true;
      } catch (ClassNotFoundException e) {
         found = fallback;
      }

      available = found;
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      return false;
   }

   @Override
   public boolean supportsAlpn() {
      return available;
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      // The cast requires a Bouncy Castle socket; any other SSLSocket fails with
      // ClassCastException.
      String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
      // An empty string means no protocol was negotiated and is reported as null.
      if (protocol != null && !protocol.equals("")) {
         return protocol;
      } else {
         return null;
      }
   }

   @Override
   public void configureProtocols(SSLSocket socket, String str, List list) {
      Intrinsics.checkNotNullParameter(list, "protocols");
      if (this.isSupported(socket)) {
         BCSSLSocket bcSocket = (BCSSLSocket) socket;
         // The parameters are fetched, changed and written back, so the socket sees the new
         // protocol list only after setParameters.
         BCSSLParameters parameters = bcSocket.getParameters();
         Platform.Companion platform = Platform.Companion;
         parameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
         bcSocket.setParameters(parameters);
      }
   }
}
