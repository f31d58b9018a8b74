/*
 * Keeps a WebView from fetching or navigating anywhere. Resource requests other than data: and
 * about: are answered locally, and every navigation is taken over and dropped.
 */
package app.workspace;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

public final class ExternalLinkBlocker extends WebViewClient {
    // only data: and about: loads pass; everything else gets an empty body
    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null request or null URL yields a null scheme, which falls through to the empty
        // response. The match is exact string equality, so "DATA" does not count as "data".
        String scheme = (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) ? null : url.getScheme();
        if (kotlin.jvm.internal.Intrinsics.areEqual(scheme, "data") || kotlin.jvm.internal.Intrinsics.areEqual(scheme, "about")) {
            return null;
        }
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true tells WebView the app handles the URL, and nothing here loads it, so
        // every link click goes nowhere.
        return true;
    }
}
