/*
 * Cleans a server certificate chain by asking the platform trust manager extensions to verify it
 * for a host name and returning the chain they produce. A failed verification surfaces as
 * SSLPeerUnverifiedException with the original exception as its cause. Two cleaners are equal when
 * they wrap the very same trust manager instance, and the hash follows that identity.
 */
package tls2;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions trustManagerExtensions;

   public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
      this.trustManager = trustManager;
      this.trustManagerExtensions = trustManagerExtensions;
   }

   public boolean equals(Object other) {
      // Uses reference comparison, which matches the identity-based hash below.
      return other instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner) other).trustManager == this.trustManager;
   }

   public int hashCode() {
      return System.identityHashCode(this.trustManager);
   }

   @Override
   public List clean(List chain, String hostName) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Intrinsics.checkNotNullParameter(hostName, "hostname");

      X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);

      try {
         // The chain returned by the platform replaces the input chain; the auth type is fixed as
         // RSA and the host name is passed for host-aware verification.
         List trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostName);
         Intrinsics.checkNotNullExpressionValue(trusted, "checkServerTrusted(...)");
         return trusted;
      } catch (CertificateException e) {
         Throwable exception = new SSLPeerUnverifiedException(e.getMessage());
         exception.initCause((Throwable)e);
         // rethrow never returns normally; the throw keyword here only satisfies the compiler's
         // flow check.
         throw rethrow(exception);
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original exception object propagates
      // unchanged.
      throw (T) thrown;
   }
}
