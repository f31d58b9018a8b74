package updater

import java.io.File

/** Outcome of the update install (app.update.RelayUpdateSuspendLambda kind 10). */
sealed class InstallOutcome

/** The app may not install packages: the unknown-sources settings screen was opened instead. */
object NeedsInstallPermission : InstallOutcome()

/** The APK was downloaded to file and the package installer was opened for it. */
class InstallerLaunched(@JvmField val file: File) : InstallOutcome()
