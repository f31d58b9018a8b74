package app.workspace;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.ui.ClickLambda;
import app.ui.ContentLambda;
import app.ui.ReadyAction;
import app.workspace2.CodeBlock;
import app.workspace2.HeadingBlock;
import app.workspace2.ImagePlaceholderBlock;
import app.workspace2.MarkdownBlock;
import app.workspace2.NodeContent;
import app.workspace2.OrderedItem;
import app.workspace2.Paragraph;
import app.workspace2.Quote;
import app.workspace2.RecordContent;
import app.workspace2.SelectableContent;
import app.workspace2.SelectableTextContent;
import app.workspace2.Table;
import app.workspace2.Task;
import app.workspace2.ThematicBreak;
import app.workspace2.UnorderedItem;
import app.workspace2.WebContent;
import app.workspace2.WorkspaceContent;
import app.workspace2.WorkspaceMarkdownSpan;

import java.util.ArrayList;
import java.util.List;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

import v0.p2_2;

/**
 * Renderers for chat workspace content: single markdown blocks, table lines, compact rows, web
 * markup and the top-level content switch. Every method opens a group with a fixed key in a0 and
 * registers a restart action on the scope returned by t().
 */
public abstract class ChatComposables {

    public static final d1.f primaryContent;
    public static final d1.f secondaryContent;

    /**
     * Draws one markdown block. The instanceof chain picks one branch per block type. Any type
     * that no branch matches throws kotlin.NoWhenBranchMatchedException after its group has been closed.
     */
    public static final void RenderBlock(MarkdownBlock block, v0.r_2 composer, int changed) {
        h1.f startAlignment = h1.c_2.p;
        composer.a0(-1478203611);
        // The block's slot gets 4 when f(block) is true and 2 otherwise. With changed = 0 and f
        // false, dirty is 2, so (dirty & 3) != 2 is false and the else branch calls U().
        int dirty = changed | (composer.f(block) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            if (block instanceof HeadingBlock) {
                composer.Z(-863963675);
                HeadingBlock headingBlock = (HeadingBlock) block;
                String text = headingBlock.getText();
                int level = headingBlock.getLevel();
                r2.o0_2 textStyleSpec;
                // Levels 1, 2 and 3 map to styles f, g and h. Every other level, including 0,
                // negatives and anything above 3, falls through to style i.
                if (level != 1) {
                    if (level != 2) {
                        if (level != 3) {
                            composer.Z(1080517935);
                            textStyleSpec = ((z3_2) composer.j(a4_2.a)).i;
                            composer.p(false);
                        } else {
                            composer.Z(1080515984);
                            textStyleSpec = ((z3_2) composer.j(a4_2.a)).h;
                            composer.p(false);
                        }
                    } else {
                        composer.Z(1080514159);
                        textStyleSpec = ((z3_2) composer.j(a4_2.a)).g;
                        composer.p(false);
                    }
                } else {
                    composer.Z(1080512242);
                    textStyleSpec = ((z3_2) composer.j(a4_2.a)).f;
                    composer.p(false);
                }
                o3_2.b(text, null, 0L, 0L, v2.t_2.j, null, 0L, null, 0L, 0, false, 0, 0, textStyleSpec, composer,
                        1572864, 0, 131006);
                composer.p(false);
            } else {
                boolean isParagraph = block instanceof Paragraph;
                v2.v_2 codeFont = v2.j_2.f;
                if (isParagraph) {
                    composer.Z(1080523065);
                    composer.Z(1080523219);
                    r2.d_2 textBuilder = new r2.d_2();
                    composer.Z(1080524666);
                    // Spans are appended in list order, so the finished text keeps the span order
                    // of the paragraph. An empty list gives empty text. An element that is not a
                    // WorkspaceMarkdownSpan throws ClassCastException.
                    ArrayList spans = ((Paragraph) block).getSpans();
                    int size = spans.size();
                    int index = 0;
                    while (index < size) {
                        Object item = spans.get(index);
                        index++;
                        WorkspaceMarkdownSpan workspaceMarkdownSpan = (WorkspaceMarkdownSpan) item;
                        // Pick the span style that matches the span's kind
                        r2.f0_2 spanStyle;
                        // The switch uses the kind's ordinal, so reordering the kind constants
                        // changes which style each span gets. Ordinal 0 gets a style with every
                        // argument left at its default.
                        switch (workspaceMarkdownSpan.getKind().ordinal()) {
                            case 0:
                                composer.Z(230665204);
                                composer.p(false);
                                // The last argument follows the Kotlin default-argument mask: a
                                // set bit leaves that parameter at its default. 65535 is 0xFFFF,
                                // so all sixteen are defaults.
                                spanStyle = new r2.f0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65535);
                                break;
                            case 1:
                                composer.Z(230667408);
                                composer.p(false);
                                // 65531 is 0xFFFB. Only bit 2 is clear, matching the one value
                                // passed in third position. A new argument needs its bit cleared
                                // as well.
                                spanStyle = new r2.f0_2(0L, 0L, v2.t_2.k, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65531);
                                break;
                            case 2:
                                composer.Z(230670544);
                                composer.p(false);
                                spanStyle = new r2.f0_2(0L, 0L, null, new v2.p_2(1), null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65527);
                                break;
                            case 3:
                                composer.Z(230673855);
                                composer.p(false);
                                spanStyle = new r2.f0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        c3.l_2.d, null, 61439);
                                break;
                            case 4:
                                composer.Z(230677360);
                                composer.p(false);
                                // 65502 is 0xFFDE, which clears bits 0 and 5 for the color and
                                // codeFont. The same color constant draws the quote bar, but the
                                // two are written separately and must be changed together.
                                spanStyle = new r2.f0_2(o1.g0_2.d(4294937149L), 0L, null, null, null, codeFont, null,
                                        0L, null, null, null, 0L, null, null, 65502);
                                break;
                            case 5:
                                composer.Z(230681400);
                                composer.p(false);
                                spanStyle = new r2.f0_2(o1.g0_2.d(4280908287L), 0L, null, null, null, null, null, 0L,
                                        null, null, null, 0L, c3.l_2.c, null, 61438);
                                break;
                            case 6:
                                composer.Z(230686116);
                                spanStyle = new r2.f0_2(((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, new v2.p_2(1),
                                        null, null, null, 0L, null, null, null, 0L, null, null, 65526);
                                composer.p(false);
                                break;
                            // An ordinal outside 0 to 6 closes the group and then throws. A kind
                            // added without a case fails here.
                            default:
                                composer.Z(230663659);
                                composer.p(false);
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The index from e is handed back to d in finally, so it runs even when
                        // appending the span text throws.
                        int styleIndex = textBuilder.e(spanStyle);
                        try {
                            textBuilder.a(workspaceMarkdownSpan.getText());
                        } finally {
                            textBuilder.d(styleIndex);
                        }
                    }
                    composer.p(false);
                    r2.g_2 annotatedText = textBuilder.f();
                    composer.p(false);
                    o3_2.c(annotatedText, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
                            524286);
                    composer.p(false);
                } else if (block instanceof Task) {
                    composer.Z(1080555870);
                    Task taskBlock = (Task) block;
                    // The checked or empty ballot box, then two spaces, then the text. Bullets and
                    // ordered items use the same two-space gap.
                    o3_2.b((taskBlock.getChecked() ? "\u2611" : "\u2610") + "  " + taskBlock.getText(), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else if (block instanceof UnorderedItem) {
                    composer.Z(1080559325);
                    o3_2.b("\u2022  ".concat(((UnorderedItem) block).getText()), null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else if (block instanceof OrderedItem) {
                    composer.Z(1080561707);
                    OrderedItem orderedBlock = (OrderedItem) block;
                    // The number shown is getIndex() from the block itself, not the item's
                    // position among its siblings.
                    o3_2.b(orderedBlock.getIndex() + ".  " + orderedBlock.getText(), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else {
                    boolean isCodeBlock = block instanceof CodeBlock;
                    h1.n_2 companion = h1.n_2.a;
                    if (isCodeBlock) {
                        composer.Z(1080564870);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        p2_2 localColorScheme = r0.a0_2.a;
                        h1.q_2 boxModifier = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(
                                androidx.compose.foundation.a_2.b(fillMaxWidth,
                                        o1.r_2.b(0.55F, ((r0.z_2) composer.j(localColorScheme)).r), z.e_2.a(6)),
                                n6.a_2.E(composer), false), 10);
                        e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 boxLocals = composer.l();
                        h1.q_2 boxMaterialized = h1.a_2.c(boxModifier, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the box layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        g2.h_2 setMeasurePolicy = g2.i_2.e;
                        v0.b_2.y(boxPolicy, setMeasurePolicy, composer);
                        g2.h_2 setLocals = g2.i_2.d;
                        v0.b_2.y(boxLocals, setLocals, composer);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), boxKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        g2.h_2 setModifier = g2.i_2.c;
                        v0.b_2.y(boxMaterialized, setModifier, composer);
                        t.q_2 columnPolicy = t.o_2.a(t.i_2.c, startAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 columnLocals = composer.l();
                        h1.q_2 columnMaterialized = h1.a_2.c(companion, composer);
                        // Emit the column layout node inside the box
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
                        v0.b_2.y(columnLocals, setLocals, composer);
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        v0.b_2.y(columnMaterialized, setModifier, composer);
                        CodeBlock codeBlock = (CodeBlock) block;
                        String language = codeBlock.getLanguage();
                        // A null or blank language gets no label line.
                        // Only the code text is drawn then.
                        if (language == null || kotlin.text.StringsKt.isBlank(language)) {
                            language = null;
                        }
                        if (language == null) {
                            composer.Z(451397006);
                            composer.p(false);
                        } else {
                            composer.Z(451397007);
                            o3_2.b(language, null, ((r0.z_2) composer.j(localColorScheme)).s, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, ((z3_2) composer.j(a4_2.a)).o, composer, 0, 0, 131066);
                            composer.p(false);
                        }
                        o3_2.b(codeBlock.getText(), null, 0L, 0L, null, codeFont, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).l, composer, 0, 3072, 122750);
                        // Two p(true) calls close the column and the box in reverse order of the
                        // two c0 calls above. A node added or removed here needs its matching
                        // close.
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else if (block instanceof Quote) {
                        composer.Z(1080585375);
                        t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
                        int rowKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 rowLocals = composer.l();
                        h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the row layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(rowPolicy, g2.i_2.e, composer);
                        v0.b_2.y(rowLocals, g2.i_2.d, composer);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
                        // Colored bar in front of the quoted text
                        t.l_2.a(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.q(
                                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(companion,
                                        0.0F, 0.0F, 8, 0.0F, 11), o1.g0_2.d(4294937149L), o1.g0_2.a), 3, 0.0F, 2),
                                0.0F, 12, 1), composer, 6);
                        // The text is emitted after the bar inside the same row, so the bar sits
                        // at its start. The single p(true) below closes this row.
                        o3_2.b(((Quote) block).getText(), null, ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(true);
                        composer.p(false);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(block, ThematicBreak.INSTANCE)) {
                        composer.Z(1080593528);
                        r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                        composer.p(false);
                    } else if (block instanceof Table) {
                        composer.Z(1080595706);
                        h1.q_2 scrollModifier = n6.a_2.I(companion, n6.a_2.E(composer), false);
                        t.q_2 columnPolicy = t.o_2.a(t.i_2.c, startAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 columnLocals = composer.l();
                        h1.q_2 columnMaterialized = h1.a_2.c(scrollModifier, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the column layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(columnPolicy, g2.i_2.e, composer);
                        v0.b_2.y(columnLocals, g2.i_2.d, composer);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        v0.b_2.y(columnMaterialized, g2.i_2.c, composer);
                        Table table = (Table) block;
                        // The header is drawn first with header = true, then each row with false.
                        // An empty row list shows only the header and its divider.
                        renderLines(table.getHeader(), true, composer, 48);
                        composer.Z(-82604196);
                        ArrayList rows = table.getRows();
                        int size = rows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            // Each row is cast to List without a check. A row of another type
                            // throws ClassCastException here.
                            renderLines((List) row, false, composer, 48);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Any block left over after the image check closes its group and throws.
                        if (!(block instanceof ImagePlaceholderBlock)) {
                            composer.Z(1080509762);
                            composer.p(false);
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        composer.Z(1080603252);
                        o3_2.b(support.ObjectSupport.concat("\u25a7  [Image: ", ((ImagePlaceholderBlock) block).getAlt(), "]"), null,
                                ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).l, composer, 0, 0, 131066);
                        composer.p(false);
                    }
                }
            }
        } else {
            composer.U();
        }
        // The restart action gets the original changed, not dirty, so a rerun recomputes the
        // block's bit itself.
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ReadyAction(changed, 20, block);
        }
    }

    /**
     * Draws one table line as a row of cells. Only lines is checked via h, so a change in header
     * alone is seen only through the bits the caller passes.
     */
    public static final void renderLines(List lines, boolean header, v0.r_2 composer, int changed) {
        composer.a0(1582428109);
        int dirty = changed | (composer.h(lines) ? 4 : 2);
        // The callers pass 48. If lines is unchanged, dirty is 50 and 50 & 0x13 is 18, so the body
        // is skipped. If lines changed, dirty is 52, which gives 16, so it runs.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            v0.k1_2 rowLocals = composer.l();
            h1.n_2 companion = h1.n_2.a;
            h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
            g2.c0_2 nodeFactory = g2.i_2.b;
            // Emit the row layout node
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(rowPolicy, g2.i_2.e, composer);
            v0.b_2.y(rowLocals, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
            composer.Z(1779301205);
            // Cells are cast to String as they are iterated. A non-String element throws
            // ClassCastException partway through the row.
            for (String cell : (List<String>) lines) {
                h1.q_2 cellWidth = androidx.compose.foundation.layout.d_2.q(companion, 96, 0.0F, 2);
                long background;
                if (header) {
                    composer.Z(-1954726009);
                    background = ((r0.z_2) composer.j(r0.a0_2.a)).r;
                    composer.p(false);
                } else {
                    composer.Z(-1954725180);
                    composer.p(false);
                    background = o1.r_2.h;
                }
                o3_2.b(cell,
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(cellWidth,
                                background, o1.g0_2.a), 7),
                        0L, 0L, header ? v2.t_2.j : v2.t_2.h, null, 0L, null, 0L, 0, false, 0, 0,
                        ((z3_2) composer.j(a4_2.a)).l, composer, 0, 0, 131004);
            }
            composer.p(false);
            composer.p(true);
            // A divider follows every line, including the header. It is the same call used for a
            // thematic break.
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The trailing 1 here and 0 in renderCompactRow are the only difference between the
            // two restart actions.
            scopeUpdate.d = new SwitchableContent(lines, header, changed, 1);
        }
    }

    /**
     * Shows markup through a view created by viewFactory. The view is kept between runs, and new
     * content goes through the update lambda.
     */
    public static final void renderWebView(String content, h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(-716383302);
        int dirty;
        // The content slot is checked only when the caller left bits 1 and 2 at zero. The modifier
        // slot works the same way with 0x30. renderContent passes 48, so modifier is never
        // compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.f(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(h2.r0_2.b);
            h1.q_2 modifierE = modifier.d(androidx.compose.foundation.layout.d_2.c);
            boolean contextChanged = composer.h(context);
            // The two O() reads take successive slots. Their order, and which object goes into
            // each, must stay the same on every run.
            Object factory = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            // The factory is rebuilt only when the context changed or the slot still equals
            // v0.n_2.a.
            if (contextChanged || factory == empty) {
                factory = new ClickLambda(23, context);
                composer.j0(factory);
            }
            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) factory;
            // Bits 1 to 3 equal to 4 mean f(content) reported a change. A caller that sets those
            // bits itself decides whether the update lambda is rebuilt.
            boolean contentChanged = (dirty & 0xe) == 4;
            Object update = composer.O();
            if (contentChanged || update == empty) {
                update = new r0.k_2(5, content);
                composer.j0(update);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, modifierE, (kotlin.jvm.functions.Function1) update, composer, 0, 0);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContentLambda(changed, 8, content, modifier);
        }
    }

    /**
     * Draws one compact row of cells. Only cells is compared. highlighted switches the background
     * and weight, and a change in it alone is seen only through the caller's bits.
     */
    public static final void renderCompactRow(List cells, boolean highlighted, v0.r_2 composer, int changed) {
        composer.a0(1053863897);
        int dirty = changed | (composer.h(cells) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            v0.k1_2 rowLocals = composer.l();
            h1.n_2 companion = h1.n_2.a;
            h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
            g2.c0_2 nodeFactory = g2.i_2.b;
            // Emit the row layout node
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(rowPolicy, g2.i_2.e, composer);
            v0.b_2.y(rowLocals, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
            composer.Z(705225235);
            // As in renderLines, every cell is cast to String. An empty list gives an empty row
            // with no divider.
            for (String cell : (List<String>) cells) {
                h1.q_2 cellModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.p(companion, 96, 220),
                        highlighted ? o1.g0_2.c(536840765) : o1.r_2.h, o1.g0_2.a), 6);
                v2.t_2 fontWeight = highlighted ? v2.t_2.j : v2.t_2.h;
                r2.o0_2 textStyleSpec = ((z3_2) composer.j(a4_2.a)).l;
                o3_2.b(cell, cellModifier, 0L, 0L, fontWeight, v2.j_2.f, 0L, null, 0L, 0, false, 3, 0,
                        textStyleSpec, composer, 0, 24576, 114492);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The trailing 0 picks the other restart variant from the one used by renderLines.
            scopeUpdate.d = new SwitchableContent(cells, highlighted, changed, 0);
        }
    }

    /**
     * Chooses the renderer for one of five content kinds. Unlike renderWebView, it always calls
     * f(content), whatever bits the caller passed.
     */
    public static final void renderContent(WorkspaceContent content, h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(1778639105);
        int dirty = (composer.f(content) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (content instanceof NodeContent) {
                composer.Z(-124798459);
                // 48 sets both bits of the callee's second slot, so the callee does not compare
                // modifier itself.
                renderNodeContent(((NodeContent) content).getData(), modifier, composer, 48);
                composer.p(false);
            } else if (content instanceof SelectableContent) {
                composer.Z(-124795024);
                // The two selectable kinds use separate keys and lambda variants 0 and 1. Swapping
                // either would draw one kind with the other's content.
                l0.a1_2.b(null, d1.l_2.d(-403752251, new WorkspaceContentLambda(modifier, content, 0), composer),
                        composer, 48, 1);
                composer.p(false);
            } else if (content instanceof RecordContent) {
                composer.Z(-124773141);
                renderRecordContent(((RecordContent) content).getData(), modifier, composer, 48);
                composer.p(false);
            } else if (content instanceof WebContent) {
                composer.Z(-124770325);
                renderWebView(((WebContent) content).getMarkup(), modifier, composer, 48);
                composer.p(false);
            } else {
                // A content kind outside these five closes its group and throws.
                if (!(content instanceof SelectableTextContent)) {
                    composer.Z(-124798501);
                    composer.p(false);
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.Z(-124766515);
                l0.a1_2.b(null, d1.l_2.d(358980258, new WorkspaceContentLambda(modifier, content, 1), composer),
                        composer, 48, 1);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new WorkspaceContentLambda(content, modifier, changed);
        }
    }
}
