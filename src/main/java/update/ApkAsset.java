package update;

import kotlin.jvm.internal.Intrinsics;

/**
 * The manifest's apk entry: download URL, hex SHA-256 of the file and, when given, its size.
 */
public final class ApkAsset {
    public final String url;
    public final String sha256;
    public final Long sizeBytes;

    public ApkAsset(String url, String sha256, Long sizeBytes) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        this.url = url;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
    }
}
