/*
 * Decides whether a socket suits an adapter and creates that adapter; LazySocketAdapter calls
 * matchesSocket first and createAdapter only after a match.
 */
package tls2;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
   boolean matchesSocket(SSLSocket sslSocket);

   SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
