/*
 * Holds the recomposition callbacks for DialogComposables and the content of its confirm dialog
 * window. Each Restart class stores the arguments of one call and, when invoked with a Composer,
 * calls the same composable again with them, passing its changed flags through
 * DialogFlags.restart. The ConfirmDialog and DismissOverlay restarts also hand back their default
 * mask unchanged. ConfirmDialogContent composes DismissOverlay with a lambda that draws
 * ConfirmCard as its content.
 */
package app.terminal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The restart lambdas and the dialog content DialogComposables names (missing own classes).

/** Restart of DialogComposables.ActionButton. */
class ActionButtonRestart(
    private val onClick: Function0<Unit>, private val modifier: Modifier?, private val destructive: Boolean,
    private val buttonContent: Function2<Composer, Int, Unit>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int from the runtime is ignored; the stored changed value, with its lowest bit set by
     * DialogFlags.restart, is what the composable receives.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        DialogComposables.ActionButton(onClick, modifier, destructive, buttonContent, composer, DialogFlags.restart(changed))
}

/** Restart of DialogComposables.ConfirmDialog (values after defaults, with the original $default). */
class ConfirmDialogRestart(
    private val title: String, private val message: String, private val confirmText: String,
    private val onConfirm: Function0<Unit>, private val onDismiss: Function0<Unit>, private val details: String?,
    private val isDestructive: Boolean, private val changed: Int, private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The stored default mask is passed back, so the composable treats the same parameters as
     * defaulted as on the first call.
     */
    override fun invoke(composer: Composer, ignored: Int) = DialogComposables.ConfirmDialog(
        title, message, confirmText, onConfirm, onDismiss, details, isDestructive, composer, DialogFlags.restart(changed), default)
}

/** Restart of DialogComposables.DismissOverlay. */
class DismissOverlayRestart(
    private val onDismiss: Function0<Unit>, private val modifier: Modifier?, private val buttonContent: Function2<Composer, Int, Unit>,
    private val changed: Int, private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        DialogComposables.DismissOverlay(onDismiss, modifier, buttonContent, composer, DialogFlags.restart(changed), default)
}

/**
 * Content of ConfirmDialog's window: the scrim (DismissOverlay, a tap outside dismisses) with the
 * ConfirmCard on top.
 */
class ConfirmDialogContent(
    private val onDismiss: Function0<Unit>, private val title: String, private val message: String, private val confirmText: String,
    private val onConfirm: Function0<Unit>, private val details: String?, private val isDestructive: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits equal 2, meaning nothing changed, and the
        // composer is skipping; any other case composes.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The card ignores its changed argument and calls ConfirmCard with 0, so ConfirmCard
            // gets no stability hints and checks its arguments itself.
            val card: (Composer, Int) -> Unit = { c, _ ->
                DialogComposables.ConfirmCard(title, message, confirmText, onConfirm, onDismiss, details, isDestructive, c, 0)
            }
            // Default mask 2 sets the bit of the second parameter, so the null modifier is
            // replaced by DismissOverlay's own default.
            DialogComposables.DismissOverlay(onDismiss, null, card, composer, 0, 2)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
