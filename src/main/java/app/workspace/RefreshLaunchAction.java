package app.workspace;

import app.relay.ItemOptions;
import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;
import h2.o2_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Runs the git panel refresh with the eight values captured at construction; the argument passed
 * to invoke is only checked, never read.
 */
public final class RefreshLaunchAction implements Function1 {
    public final SessionState session;
    public final ItemOptions itemOptions;
    public final m1.i_2 actionsHandler;
    public final o2_2 formState;
    public final Language language;
    public final v0.w0_2 primaryState;
    public final v0.w0_2 secondaryState;
    public final v0.w0_2 tertiaryState;

    public RefreshLaunchAction(SessionState session, ItemOptions itemOptions, m1.i_2 actionsHandler, o2_2 formState, Language language, v0.w0_2 primaryState, v0.w0_2 secondaryState, v0.w0_2 tertiaryState) {
        this.session = session;
        this.itemOptions = itemOptions;
        this.actionsHandler = actionsHandler;
        this.formState = formState;
        this.language = language;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here, and any argument that is not a WorkspaceTaggedValue fails
        // the cast before the refresh runs.
        Intrinsics.checkNotNullParameter((WorkspaceTaggedValue) obj, "it");
        ChatComposables.updateGitPanel(session, itemOptions, actionsHandler, formState, language, primaryState, secondaryState, tertiaryState);
        return Unit.INSTANCE;
    }
}
