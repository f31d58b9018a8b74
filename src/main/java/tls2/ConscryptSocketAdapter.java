/*
 * Reads and sets ALPN protocols on Conscrypt sockets through Conscrypt's static helpers. A
 * load-time check records whether Conscrypt is present, reports itself available and is at least
 * version 2.1.0; supportsAlpn returns that flag. Each socket operation first confirms the socket
 * is a Conscrypt socket; otherwise it returns null or does nothing.
 */
package tls2;


import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;

public final class ConscryptSocketAdapter implements SocketAdapter {
   public static final ConscryptAdapterFactory factory = new ConscryptAdapterFactory();
   public static final boolean available;

   static {
      String versionClass = "org.conscrypt.Conscrypt$Version";

      boolean fallback = false;
      boolean found;
      try {
         // Loads the version class without initializing it; if the class is missing, control
         // reaches a catch block and available stays false.
         Class.forName(versionClass, false, ConscryptPlatform.class.getClassLoader());

         boolean conscryptAvailable = Conscrypt.isAvailable();
         found = fallback;
         if (conscryptAvailable) {
            found = fallback;
            // For example, version 2.0.x leaves found false, while 2.1.0 or later sets it true.
            if (ConscryptPlatform.Companion.atLeastVersion(2, 1, 0)) {
               found = true;
            }
         }
      } catch (NoClassDefFoundError e) {
         found = fallback;
      } catch (ClassNotFoundException e) {
         found = fallback;
      }

      available = found;
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      return Conscrypt.isConscrypt((SSLSocket) socket);
   }

   @Override
   public boolean supportsAlpn() {
      return available;
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      String protocol;
      if (this.isSupported(socket)) {
         protocol = Conscrypt.getApplicationProtocol(socket);
      } else {
         protocol = null;
      }
      return protocol;
   }

   @Override
   public void configureProtocols(SSLSocket socket, String str, List list) {

      Intrinsics.checkNotNullParameter(list, "protocols");

      if (this.isSupported(socket)) {
         // Session tickets are switched on together with the protocol list for the same socket.
         Conscrypt.setUseSessionTickets(socket, true);
         Platform.Companion platform = Platform.Companion;
         Conscrypt.setApplicationProtocols(socket, (String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
      }
   }
}
