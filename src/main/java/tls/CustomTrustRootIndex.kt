/*
 * Adapts a trust manager to OkHttp's TrustRootIndex by reflectively calling the supplied Method on
 * it and returning the certificate of the TrustAnchor it yields. equals, hashCode and toString all
 * cover both constructor properties, so two indexes built from the same manager and method compare
 * equal.
 */
package tls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import okhttp3.internal.tls.TrustRootIndex

/**
 * Finds the trusted issuer of a certificate by reflectively invoking
 * [findByIssuerAndSignatureMethod] on [trustManager].
 */
class CustomTrustRootIndex(
  val trustManager: X509TrustManager,
  val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {
  override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
    return try {
      // The certificate is passed as the invoked method's only argument, and the result is cast to
      // TrustAnchor.
      val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, certificate) as TrustAnchor
      trustAnchor.trustedCert
    } catch (e: IllegalAccessException) {
      // An access failure is rethrown as an AssertionError rather than being reported as "no
      // issuer found".
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // The lookup itself failed; report that no trusted issuer was found.
      null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomTrustRootIndex) return false

    if (trustManager != other.trustManager) return false
    if (findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod) return false

    return true
  }

  override fun hashCode(): Int {
    var result = trustManager.hashCode()
    // This combines the same two properties that equals compares, keeping equal instances' hashes
    // equal.
    result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
  }
}
