package app.update

import update.UpdateManifest

/** Outcome of an update check (the dialogs in app.terminal.UpdateDialogContent show it). */
sealed class UpdateState

/** The app's version is the manifest's latest. */
object UpToDate : UpdateState()

/** The manifest names a newer version; release is that manifest. */
class UpdateAvailable(@JvmField val release: UpdateManifest) : UpdateState()
