/*
 * Fills a LazyColumn with three consecutive item blocks: the rows of state, then density, then
 * header. Each block is keyed by an ItemKeyFactory built with its own first argument, 0, 1 or 2.
 * The first block is drawn by TextRowItemRenderer with one foreground colour resolved from the
 * palette. The other two use LazyItemRenderer variants 0 and 1, and all three share style and
 * sections.
 */
package app.terminal;

import app.relay2.FontFamily;
import app.relay2.TerminalSemanticState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import protocol.PaletteState;

public final class LazyListContent implements Function1 {
    public final TerminalSemanticState footer;
    public final List state;
    public final List density;
    public final List header;
    public final FontFamily style;
    public final double sections;

    public LazyListContent(TerminalSemanticState terminalSemanticState, List state, List density, List header, FontFamily fontFamily, double sections) {
        this.footer = terminalSemanticState;
        this.state = state;
        this.density = density;
        this.header = header;
        this.style = fontFamily;
        this.sections = sections;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        TerminalSemanticState terminalSemanticState = this.footer;
        PaletteState paletteState = terminalSemanticState.palette;
        // The colour is resolved once per call from the palette's defaultFg, with
        // TerminalViewKt.defaultForeground as the third argument, and every row of the first block
        // uses it.
        long foreground = TerminalViewKt.resolveColor(paletteState.defaultFg, paletteState, TerminalViewKt.defaultForeground);
        List state = this.state;
        // Item counts are read when the scope is built; an empty list adds no items for its block.
        int size = state.size();
        ItemKeyFactory itemKeyFactory = new ItemKeyFactory(0, state);
        // No content types (LazyListScope.items' default).
        Function1 noContentType = index -> null;
        FontFamily fontFamily;
        double sections;
        // Assignments inside the call put style and sections into locals that the later two
        // renderers reuse.
        TextRowItemRenderer textRowItemRenderer = new TextRowItemRenderer(state, fontFamily = this.style, sections = this.sections, foreground);
        // Indices passed to each renderer run from 0 within its own list; the lazy list stacks the
        // blocks in call order.
        lazyListScope.items(size, itemKeyFactory, noContentType, (kotlin.jvm.functions.Function4) (Object) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-95617456, true, textRowItemRenderer));
        List density = this.density;
        int size2 = density.size();
        ItemKeyFactory itemKeyFactory2 = new ItemKeyFactory(1, density);
        // This block and the header block use the same LazyItemRenderer class; the last argument,
        // 0 or 1, picks the variant.
        LazyItemRenderer lazyItemRenderer = new LazyItemRenderer(density, terminalSemanticState, fontFamily, sections, 0);
        lazyListScope.items(size2, itemKeyFactory2, noContentType, (kotlin.jvm.functions.Function4) (Object) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1733564537, true, lazyItemRenderer));
        List header = this.header;
        int size3 = header.size();
        ItemKeyFactory itemKeyFactory3 = new ItemKeyFactory(2, header);
        LazyItemRenderer lazyItemRenderer2 = new LazyItemRenderer(header, terminalSemanticState, fontFamily, sections, 1);
        lazyListScope.items(size3, itemKeyFactory3, noContentType, (kotlin.jvm.functions.Function4) (Object) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1545182632, true, lazyItemRenderer2));
        return Unit.INSTANCE;
    }
}
