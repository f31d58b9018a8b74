/*
 * Acts as a restart lambda: when invoked with a Composer it calls one of two composables again
 * with the arguments captured at construction, ConfirmCard for kind 0 and ShortcutDialog for every
 * other kind. The changed flags passed on are built from the stored changedBits, not from the
 * incoming argument.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 forwards to ConfirmCard and kind 1 to ShortcutDialog. In kind 1 the fields hold uiState
 * in title, controller in message, connectionState in confirmLabel and onDismiss in dismissLabel.
 */
public final class DialogHostLambda implements Function2 {
    /**
     * Only 0 takes the ConfirmCard path; any other value, including the 1 set by the second
     * constructor, takes the ShortcutDialog path.
     */
    public final int kind;
    public final Object title;
    public final Object message;
    public final Object confirmLabel;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Object dismissLabel;
    public final boolean dismissable;
    /**
     * Holds the changed flags of the original call, which invoke reuses on every restart.
     */
    public final int changedBits;

    /**
     * For kind 0, each argument goes into the field of the same name, so invoke can pass them
     * straight through.
     */
    public DialogHostLambda(String title, String message, String confirmLabel, Function0 onConfirm, Function0 onCancel, String dismissLabel, boolean dismissable, int changedBits) {
        this.kind = 0;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.dismissLabel = dismissLabel;
        this.dismissable = dismissable;
        this.changedBits = changedBits;
    }

    public DialogHostLambda(UiState uiState, RelaySessionViewModel controller, ConnectionState connectionState, boolean dismissable, Function0 onConfirm, Function0 onCancel, Function0 onDismiss, int changedBits) {
        this.kind = 1;
        this.title = uiState;
        this.message = controller;
        this.confirmLabel = connectionState;
        this.dismissable = dismissable;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.dismissLabel = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.title;
                String message = (String) this.message;
                String confirmLabel = (String) this.confirmLabel;
                String dismissLabel = (String) this.dismissLabel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the lowest bit of the stored flags before updateChangedFlags; for example,
                // changedBits 6 goes in as 7.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DialogComposables.ConfirmCard(title, message, confirmLabel, this.onConfirm, this.onCancel, dismissLabel, this.dismissable, composer, updateChangedFlags);
                break;
            }
            default: {
                UiState uiState = (UiState) this.title;
                RelaySessionViewModel controller = (RelaySessionViewModel) this.message;
                // The fields are cast back in the kind 1 packing, while dismissable, onConfirm and
                // onCancel keep their own fields.
                ConnectionState connectionState = (ConnectionState) this.confirmLabel;
                Function0 onDismiss = (Function0) this.dismissLabel;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FormComposablesKt.ShortcutDialog(uiState, controller, connectionState, this.dismissable, this.onConfirm, this.onCancel, onDismiss, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
