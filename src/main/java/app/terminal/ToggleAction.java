package app.terminal;

/**
 * Kind 0 flips the checked state. Every other kind forces it to false. All kinds pass the same
 * scope, colors, padding and shape.
 */
public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final v0.w0_2 $checkedState;

    public final kotlinx.coroutines.CoroutineScope $scope;

    public final m.c_2 $colors;

    public final float $padding;

    public final m.t0_2 $shape;

    public ToggleAction(v0.w0_2 flagState, kotlinx.coroutines.CoroutineScope coroutineScope, m.c_2 configVar, float f, m.t0_2 scopeHolder) {
        this.kind = 0;
        this.$checkedState = flagState;
        this.$scope = coroutineScope;
        this.$colors = configVar;
        this.$padding = f;
        this.$shape = scopeHolder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The value is read at the moment of the click, so repeated clicks alternate.
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, !((Boolean) this.$checkedState.getValue()).booleanValue());
                break;
            case 1:
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, false);
                break;
            default:
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Scope comes first here, unlike the other constructor. The other constructor always uses kind
     * 0.
     */
    public ToggleAction(kotlinx.coroutines.CoroutineScope coroutineScope, v0.w0_2 flagState, m.c_2 configVar, float f, m.t0_2 scopeHolder, int i) {
        this.kind = i;
        this.$scope = coroutineScope;
        this.$checkedState = flagState;
        this.$colors = configVar;
        this.$padding = f;
        this.$shape = scopeHolder;
    }
}
