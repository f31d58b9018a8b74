package update;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parsed update manifest (schema 1, platform android). minSupportedCode and
 * minSupportedVersionName are null when the manifest leaves them out. It is also the release the
 * update check reports and the install downloads (written UpdateInfo, ReleaseInfo and UpdateRelease
 * by its readers, who read the latest version name as version and the apk entry as asset).
 */
public final class UpdateManifest {
    public final String version;
    public final int latestVersionCode;
    public final Integer minSupportedCode;
    public final boolean mandatory;
    public final ApkAsset asset;
    public final String minSupportedVersionName;

    public UpdateManifest(String latestVersionName, int latestVersionCode, Integer minSupportedCode, boolean mandatory,
            ApkAsset apk, String minSupportedVersionName) {
        Intrinsics.checkNotNullParameter(latestVersionName, "latestVersionName");
        Intrinsics.checkNotNullParameter(apk, "apk");
        this.version = latestVersionName;
        this.latestVersionCode = latestVersionCode;
        this.minSupportedCode = minSupportedCode;
        this.mandatory = mandatory;
        this.asset = apk;
        this.minSupportedVersionName = minSupportedVersionName;
    }
}
