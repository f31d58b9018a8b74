package app.workspace;

import app.relay.ItemOptions;
import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;

import h2.o2_2;

/**
 * Result callback that checks the value only for null and then refreshes the Git panel with the
 * stored states.
 */
public final class FormSubmitHandler implements kotlin.jvm.functions.Function1 {
    public final SessionState host;
    public final ItemOptions repository;
    public final Language strings;
    public final v0.w0_2 tabState;
    public final o2_2 hostState;
    public final v0.w0_2 busyState;
    public final v0.w0_2 resultState;
    public final m1.i_2 scope;

    /**
     * Parameter names do not match the fields they fill. flagState goes to tabState, and the
     * parameter named tabState goes to busyState. Callers must pass arguments by position.
     */
    public FormSubmitHandler(SessionState sessionState, ItemOptions itemOptions, m1.i_2 scope, o2_2 hostState, Language language, v0.w0_2 flagState, v0.w0_2 tabState, v0.w0_2 resultState) {
        this.host = sessionState;
        this.repository = itemOptions;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = language;
        this.tabState = flagState;
        this.busyState = tabState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((WorkspaceTaggedValue) obj, "it");
        ChatComposables.updateGitPanel(this.host, this.repository, this.scope, this.hostState, this.strings, this.tabState, this.busyState, this.resultState);
        return kotlin.Unit.INSTANCE;
    }
}
