package app.ui;


import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.workspace.ChatComposables;
import app.workspace2.DelimitedTable;
import app.workspace2.WorkspaceJsonNode;

/**
 * Re-invokes one composable with its captured target and payload. Most kinds pass flags | 1
 * through updateChangedFlags, which sets bit 0, the bit shouldExecute takes as its first argument.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int flags;

    public ContentLambda(int flags, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 6:
                ((Integer) obj2).intValue();
                ChatComposables.renderBlock((DelimitedTable) this.target, (Modifier) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                ChatComposables.showTreeNode((WorkspaceJsonNode) this.target, (Modifier) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                ChatComposables.renderWebView((String) this.target, (Modifier) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default: // kind 9
                ((Integer) obj2).intValue();
                screens.WorkspaceComposables.LanguageButton((Language) this.target, (Function0) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields in a different argument order: target, flags, payload, with kind last.
     */
    public ContentLambda(Object target, int flags, Object payload, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.payload = payload;
    }
}
