/*
 * Wraps one composable call and its two captured arguments as a Function2, so a recompose scope
 * can run the call again later with a Composer. The switch on kind picks which call runs. Both
 * constructors set the four fields once, and invoke only reads them. The Integer that arrives as
 * the second argument is unboxed in most branches, but the call uses the flags captured at
 * construction instead.
 */
package app.ui;

import java.util.List;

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
 * Kinds 0-2, 10, 11 and the default are library restarts (InlineChildren, ContextMenuArea,
 * ComposableLambdaImpl.invoke, LazyLayoutItemProvider.Item, CompositionLocalProvider); kinds 3-5
 * (callees not identified or found nowhere) are left out.
 */
public final class ContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. Any value without its own case falls to default, which casts
     * target to a ProvidedValue array, so an unexpected kind fails there with a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Changed bits captured from the original call. In kind 10 this value is passed to Item as its
     * first argument, and the changed bits become the constant updateChangedFlags(1).
     */
    public final int flags;

    /**
     * The argument order here is flags, kind, target, payload. The second constructor takes target
     * first, so watch the order when adding call sites.
     */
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
                // Unlike the other branches, this one never touches obj2, so a non-Integer second
                // argument does not fail here.
                androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt.InlineChildren((androidx.compose.ui.text.AnnotatedString) this.target, (List) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                androidx.compose.foundation.text.ContextMenu_androidKt.ContextMenuArea((androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.target, (Function2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.target).invoke(this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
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
            case 9:
                ((Integer) obj2).intValue();
                screens.WorkspaceComposables.LanguageButton((Language) this.target, (Function0) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                ((androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) this.target).Item(this.flags, this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue) this.target, (Function2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // This is the array form of CompositionLocalProvider, while kind 11 passes a
                // single ProvidedValue. Both use payload as the content lambda.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue[]) this.target, (Function2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth int parameter is accepted but never stored. Only target, flags, payload and kind
     * reach the fields.
     */
    public ContentLambda(Object target, int flags, Object payload, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.payload = payload;
    }
}
