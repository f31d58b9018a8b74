package app.ui;

/**
 * A click that hands a fixed value to a one-argument callback. Kind 25: the commit header's
 * actions button (ChatComposables.FileGroupHeader), onActionsClick(commit).
 */
public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Object value;

    public ClickAction(int kind, kotlin.jvm.functions.Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        callback.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
