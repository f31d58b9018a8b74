/*
 * Handles ALPN for sockets that Android's SSLSockets helper recognizes. It reports the negotiated
 * protocol, enables session tickets and writes the offered protocol list into the socket's
 * parameters. supportsAlpn returns true only from SDK level 29 on.
 */
package tls2;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;

public final class AndroidSocketAdapter implements SocketAdapter {
   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      String protocol;
      try {
         // A socket that cannot report ALPN throws UnsupportedOperationException, which is treated
         // as no protocol.
         protocol = socket.getApplicationProtocol();
      } catch (UnsupportedOperationException e) {
         return null;
      }

      // An empty string means nothing was negotiated, so callers see either a real name or null.
      if (protocol != null && !protocol.equals("")) {
         return protocol;
      } else {
         return null;
      }
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      return SSLSockets.isSupportedSocket(socket);
   }

   @Override
   public boolean supportsAlpn() {
      Platform.Companion platform = Platform.Companion;
      boolean supported = false;
      if (Build.VERSION.SDK_INT >= 29) {
         supported = true;
      }
      return supported;
   }

   @Override
   public void configureProtocols(SSLSocket socket, String str, List list) throws IOException {
      Intrinsics.checkNotNullParameter(list, "protocols");
      try {
         SSLSockets.setUseSessionTickets(socket, true);
         // getSSLParameters returns a copy, so the change takes effect only after the
         // setSSLParameters call below.
         SSLParameters parameters = socket.getSSLParameters();
         Platform.Companion platform = Platform.Companion;
         parameters.setApplicationProtocols((String[]) platform.alpnProtocolNames(list).toArray(new String[0]));
         socket.setSSLParameters(parameters);
      } catch (IllegalArgumentException e) {
         // SSLSockets throws IllegalArgumentException for sockets it does not support; it is
         // wrapped here so callers handle an I/O failure instead.
         throw new IOException("Android internal error", e);
      }
   }
}
