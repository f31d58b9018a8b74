package update;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parsed update manifest (schema 1, platform android). minSupportedCode and
 * minSupportedVersionName are null when the manifest leaves them out.
 */
public final class UpdateManifest {
    public final String latestVersionName;
    public final int latestVersionCode;
    public final Integer minSupportedCode;
    public final boolean mandatory;
    public final ApkAsset apk;
    public final String minSupportedVersionName;

    public UpdateManifest(String latestVersionName, int latestVersionCode, Integer minSupportedCode, boolean mandatory,
            ApkAsset apk, String minSupportedVersionName) {
        Intrinsics.checkNotNullParameter(latestVersionName, "latestVersionName");
        Intrinsics.checkNotNullParameter(apk, "apk");
        this.latestVersionName = latestVersionName;
        this.latestVersionCode = latestVersionCode;
        this.minSupportedCode = minSupportedCode;
        this.mandatory = mandatory;
        this.apk = apk;
        this.minSupportedVersionName = minSupportedVersionName;
    }
}
