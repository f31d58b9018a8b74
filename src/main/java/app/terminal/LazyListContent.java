package app.terminal;

import app.relay2.FontFamily;
import app.relay2.TerminalSemanticState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import protocol.PaletteState;

/**
 * Adds three sections in a fixed order: state, then density, then header. Each section gets its
 * own ItemKeyFactory index (0, 1, 2). An empty list is passed with size 0.
 */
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
        v.f lazyListScope = (v.f) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        TerminalSemanticState terminalSemanticState = this.footer;
        PaletteState paletteState = terminalSemanticState.palette;
        // The foreground is resolved once per call from the palette's default and handed only to
        // the state rows. The other two sections receive the whole semantic state instead.
        long foreground = TerminalViewKt.resolveColor(paletteState.defaultFg, paletteState, TerminalViewKt.defaultForeground);
        List state = this.state;
        int size = state.size();
        ItemKeyFactory itemKeyFactory = new ItemKeyFactory(0, state);
        FontFamily fontFamily;
        double sections;
        // The inline assignments keep fontFamily and sections in locals for reuse by the two later
        // renderers.
        TextRowItemRenderer textRowItemRenderer = new TextRowItemRenderer(state, fontFamily = this.style, sections = this.sections, foreground);
        v.f.c(lazyListScope, size, itemKeyFactory, new d1.f(-95617456, textRowItemRenderer, true));
        List density = this.density;
        int size2 = density.size();
        ItemKeyFactory itemKeyFactory2 = new ItemKeyFactory(1, density);
        // Density and header share LazyItemRenderer, and the final 0 or 1 is the only difference
        // between them.
        LazyItemRenderer lazyItemRenderer = new LazyItemRenderer(density, terminalSemanticState, fontFamily, sections, 0);
        v.f.c(lazyListScope, size2, itemKeyFactory2, new d1.f(1733564537, lazyItemRenderer, true));
        List header = this.header;
        int size3 = header.size();
        ItemKeyFactory itemKeyFactory3 = new ItemKeyFactory(2, header);
        LazyItemRenderer lazyItemRenderer2 = new LazyItemRenderer(header, terminalSemanticState, fontFamily, sections, 1);
        v.f.c(lazyListScope, size3, itemKeyFactory3, new d1.f(-1545182632, lazyItemRenderer2, true));
        return Unit.INSTANCE;
    }
}
