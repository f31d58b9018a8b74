package app.ui;

import java.util.List;

import app.animation.FieldBox;
import app.scan.ButtonContent;
import app.relay2.Language;
import kotlin.Unit;
import app.dimens.ColumnKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.Shape;
import app.lazy.Size2;
import app.runtime.ComposableSlot;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.selection.TextFieldState;
import app.terminal.FormComposablesKt;
import app.ui.compose.Session;
import app.update.Modifier;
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
            case 0:
                // Case 0 never reads obj2.
                TextContent.content((Session) this.target, (List) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // From here on, obj2 is unboxed and discarded; the cast throws if obj2 is not an
            // Integer.
            case 1:
                ((Integer) obj2).intValue();
                SelectionMenu.menuArea((TextFieldState) this.target, (ButtonContent) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Here bit 0 is added after updateChangedFlags rather than before it.
            case 2:
                ((Integer) obj2).intValue();
                ((ButtonContent) this.target).invokeContent(this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                ((FieldBox) this.target).content(this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                ColumnKt.column((Modifier) this.target, (Function1) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                // Cases 5 and 10 pass flags to the callee as an ordinary argument, and their
                // changed flags are the constant 1.
                FormComposablesKt.lazyItem((Size2) this.target, this.flags, (Modifier) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                ChatComposables.table((DelimitedTable) this.target, (Modifier) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                ChatComposables.jsonNode((WorkspaceJsonNode) this.target, (Modifier) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                ChatComposables.label((String) this.target, (Modifier) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                ChatComposables.languageSelector((Language) this.target, (Function0) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                ((Shape) this.target).item(this.flags, this.payload, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                ComposerKt.provide((ComposableSlot) this.target, (Function2) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ComposerKt.provideAll((ComposableSlot[]) this.target, (Function2) this.payload, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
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
