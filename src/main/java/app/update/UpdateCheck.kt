package app.update

import android.content.Context
import app.util.CoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import util.AppUtils
import version.Version

/**
 * The setting that says where the update manifest is: the system property relaycat.update.url
 * (e.g. the update server of this machine). With none set, the check fails.
 */
const val UPDATE_URL_PROPERTY = "relaycat.update.url"

/**
 * The update check: fetches the manifest, parses it (CoreUtils.parseUpdateManifest: schema 1,
 * platform android) and compares its version with the app's (the manifest's versionName).
 */
suspend fun checkForUpdate(context: Context, client: OkHttpClient): UpdateState = withContext(Dispatchers.IO) {
    val url = System.getProperty(UPDATE_URL_PROPERTY) ?: throw IllegalStateException("No update manifest URL is set")
    val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        require(response.isSuccessful) { "Update check failed: " + response.code }
        response.body.string()
    }
    val manifest = CoreUtils.parseUpdateManifest(body)
    val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    val latest = requireNotNull(AppUtils.parseVersion(manifest.version)) { "Invalid version " + manifest.version }
    val installed = requireNotNull(AppUtils.parseVersion(current)) { "Invalid version $current" }
    if (isNewer(latest, installed)) UpdateAvailable(manifest) else UpToDate
}

/** Whether version a comes after b (major, then minor, then patch). */
private fun isNewer(a: Version, b: Version): Boolean =
    compareValuesBy(a, b, { it.major }, { it.minor }, { it.patch }) > 0
