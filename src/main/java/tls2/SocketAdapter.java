package tls2;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * OkHttp's Android socket adapter (okhttp3.internal.platform.android.SocketAdapter, in OkHttp's Android artifact,
 * not in okhttp-jvm): what the bundled adapters in this package implement.
 */
public interface SocketAdapter {
   boolean supportsAlpn();

   boolean isSupported(SSLSocket sslSocket);

   String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

   void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
