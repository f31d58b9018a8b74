/*
 * Three restart blocks for the Files panel: ActionInvoker for renderPreview, ByteFileWriter for
 * imagePreview and ComposableRestarter for FilePreview. Each stores one call's arguments at
 * construction. When Compose invokes it with a composer, it calls the same ChatComposables method
 * with those arguments. The second invoke argument is ignored. The variant number given to each
 * constructor is not stored.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceTextFindState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The restart blocks of the Files panel's composables in ChatComposables: each composes its
// composable again with the captured arguments (the caller's changed flags with bit 0 set).

/** Restart of ChatComposables.renderPreview; its variants (one per return point) do the same. */
final class ActionInvoker implements Function2 {
    private final WorkspaceTaggedValue value;
    private final String path;
    private final Language language;
    private final Modifier modifier;
    private final WorkspaceTextFindState findState;
    private final Function0 onSave;
    private final int changed;
    /**
     * Bit mask of the renderPreview parameters that took their defaults. It is passed back
     * unchanged, unlike changed, which goes through updateChangedFlags.
     */
    private final int defaults;

    ActionInvoker(WorkspaceTaggedValue value, String path, Language language, Modifier modifier,
            WorkspaceTextFindState findState, Function0 onSave, int changed, int defaults, int variant) {
        this.value = value;
        this.path = path;
        this.language = language;
        this.modifier = modifier;
        this.findState = findState;
        this.onSave = onSave;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatComposables.renderPreview(value, path, language, modifier, findState, onSave, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** Restart of ChatComposables.imagePreview (variant 0: undecodable bytes, 1: the image). */
final class ByteFileWriter implements Function2 {
    /**
     * Held by reference and handed back to imagePreview on each restart.
     */
    private final byte[] bytes;
    private final Modifier modifier;
    private final Function0 onSave;
    private final int changed;

    ByteFileWriter(byte[] bytes, Modifier modifier, Function0 onSave, int changed, int variant) {
        this.bytes = bytes;
        this.modifier = modifier;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The flags are handled as in the other restarts. imagePreview takes no defaults mask.
        ChatComposables.imagePreview(bytes, modifier, onSave, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Restart of ChatComposables.FilePreview. */
final class ComposableRestarter implements Function2 {
    private final SessionState session;
    private final RelaySessionViewModel options;
    private final WorkspaceAvailabilityPolicy policy;
    /**
     * Passed through to FilePreview unchanged, so a restarted panel keeps the close callback of
     * the call that created this block.
     */
    private final Function0 onClose;
    private final int changed;

    ComposableRestarter(SessionState session, RelaySessionViewModel options, WorkspaceAvailabilityPolicy policy,
            Function0 onClose, int changed, int variant) {
        this.session = session;
        this.options = options;
        this.policy = policy;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The session, view model and policy are the instances captured at construction, so a
        // restart reads their current state.
        ChatComposables.FilePreview(session, options, policy, onClose, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
