package app.workspace;

import app.workspace2.DiffView;
import app.workspace2.JsonLinesDocument;
import app.workspace2.WorkspaceContent;
import app.workspace2.WorkspaceDiffLine;
import app.workspace2.WorkspaceJsonLine;
import app.workspace2.WorkspaceJsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * One content lambda for three panel bodies, chosen by kind. Kind 0 renders a JsonLinesDocument
 * and kind 1 a DiffView. Any other value passes data to ChatComposables.RenderElement. In kinds 0
 * and 1, data is cast to the matching type, so pairing a kind with the wrong data throws
 * ClassCastException when invoked.
 */
public final class RepoPanelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final h1.q_2 modifier;
    public final WorkspaceContent data;

    /**
     * This overload stores its int as kind unchanged, so the caller must pair 0 or 1 with the
     * matching data type.
     */
    public RepoPanelContent(h1.q_2 modifier, WorkspaceContent workspaceContent, int i) {
        this.kind = i;
        this.modifier = modifier;
        this.data = workspaceContent;
    }

    /**
     * This overload ignores its int argument and always sets kind to 2, which selects the
     * RenderElement branch.
     */
    public RepoPanelContent(WorkspaceContent workspaceContent, h1.q_2 modifier, int i) {
        this.kind = 2;
        this.data = workspaceContent;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h1.q_2 modifier = this.modifier;
        switch (this.kind) {
            case 0: {
                // JSON lines: each row shows its label, then the parsed tree or the error text
                v0.r_2 composer = (v0.r_2) obj;
                int intValue = (Integer) obj2;
                // When R returns false, nothing is emitted and the branch ends with only a call to
                // U.
                boolean active = composer.R(intValue & 1, (intValue & 3) != 2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if (active) {
                    o.m1_2 scrollState = n6.a_2.E(composer);
                    // The modifier is wrapped by n6.a_2.I twice, first with false and then with
                    // true, each time with a separate state from n6.a_2.E, and then padded by 10.
                    h1.q_2 paddedModifier = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(n6.a_2.I(modifier, scrollState, false), n6.a_2.E(composer), true), 10);
                    t.q_2 measurePolicy = t.o_2.a(t.i_2.c, h1.c_2.p, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(paddedModifier, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 constructor = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setKeyHash = g2.i_2.f;
                    if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keyHash)) {
                        support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    composer.Z(-1202873021);
                    // Rows are emitted in list order. An empty rows list leaves the column with no
                    // children.
                    for (WorkspaceJsonLine workspaceJsonLine : (List<WorkspaceJsonLine>) ((JsonLinesDocument) this.data).rows) {
                        h1.q_2 modifierK = androidx.compose.foundation.layout.c_2.k(h1.n_2.a, 0.0F, 0.0F, 0.0F, 6, 7);
                        t.q0_2 rowMeasurePolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
                        int keyHash2 = Long.hashCode(composer.T);
                        v0.k1_2 localMap2 = composer.l();
                        h1.q_2 materialized2 = h1.a_2.c(modifierK, composer);
                        g2.j_2.a.getClass();
                        g2.c0_2 constructor2 = g2.i_2.b;
                        composer.c0();
                        if (composer.S) {
                            composer.k(constructor2);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(rowMeasurePolicy, g2.i_2.e, composer);
                        v0.b_2.y(localMap2, g2.i_2.d, composer);
                        g2.h_2 setKeyHash2 = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keyHash2)) {
                            support.ObjectSupport.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash2);
                        }
                        v0.b_2.y(materialized2, g2.i_2.c, composer);
                        // The two trailing spaces separate the label from the tree or error text
                        // that follows it in the same row.
                        String label = workspaceJsonLine.label + "  ";
                        long labelColor = ((r0.z_2) composer.j(r0.a0_2.a)).s;
                        v2.v_2 fontFamily = v2.j_2.f;
                        o3_2.b(label, null, labelColor, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262010);
                        WorkspaceJsonNode workspaceJsonNode = workspaceJsonLine.node;
                        kotlin.Unit rendered;
                        // A row with a node shows its flattened tree. rendered is then set to
                        // unit, which skips the error branch below.
                        if (workspaceJsonNode != null) {
                            composer.Z(716791731);
                            composer.Z(1270049200);
                            // The iterator is cast to ListIterator on every pass.
                            ListIterator it = ChatComposables.flattenJsonTree(workspaceJsonNode, 0).listIterator(0);
                            while (true) {
                                ListIterator listIterator = it;
                                if (!listIterator.hasNext()) {
                                    break;
                                }
                                ChatComposables.showTreeRow((JsonDisplayRow) listIterator.next(), composer, 0);
                            }
                            composer.p(false);
                            composer.p(false);
                            rendered = unit;
                        } else {
                            composer.Z(716791730);
                            composer.p(false);
                            rendered = null;
                        }
                        // A null rendered means the row had no node, so the error text is shown
                        // instead of a tree.
                        if (rendered == null) {
                            composer.Z(1270051088);
                            String str = workspaceJsonLine.error;
                            // A null error becomes an empty string, so a row without a node still
                            // gets a text element.
                            if (str == null) {
                                str = "";
                            }
                            o3_2.b(str, null, o1.g0_2.d(4292030255L), 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262010);
                            composer.p(false);
                        } else {
                            composer.Z(1270048112);
                            composer.p(false);
                        }
                        composer.p(true);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                // diff preview: one colored line per diff entry, colored by its kind
                v0.r_2 composer2 = (v0.r_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    o.m1_2 scrollState2 = n6.a_2.E(composer2);
                    h1.q_2 paddedModifier2 = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(n6.a_2.I(modifier, scrollState2, false), n6.a_2.E(composer2), true), 10);
                    t.q_2 measurePolicy2 = t.o_2.a(t.i_2.c, h1.c_2.p, composer2, 0);
                    int keyHash3 = Long.hashCode(composer2.T);
                    v0.k1_2 localMap3 = composer2.l();
                    h1.q_2 materialized3 = h1.a_2.c(paddedModifier2, composer2);
                    g2.j_2.a.getClass();
                    g2.c0_2 constructor3 = g2.i_2.b;
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(constructor3);
                    } else {
                        composer2.m0();
                    }
                    v0.b_2.y(measurePolicy2, g2.i_2.e, composer2);
                    v0.b_2.y(localMap3, g2.i_2.d, composer2);
                    g2.h_2 setKeyHash3 = g2.i_2.f;
                    if (composer2.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.O(), keyHash3)) {
                        support.ObjectSupport.setCompositeKeyHash(keyHash3, composer2, keyHash3, setKeyHash3);
                    }
                    v0.b_2.y(materialized3, g2.i_2.c, composer2);
                    composer2.Z(1638628436);
                    ArrayList lines = ((DiffView) this.data).preview.lines;
                    int size = lines.size();
                    int index = 0;
                    while (index < size) {
                        Object next = lines.get(index);
                        index++;
                        WorkspaceDiffLine workspaceDiffLine = (WorkspaceDiffLine) next;
                        String strT = workspaceDiffLine.text;
                        // Empty text is replaced by a single space, so blank diff lines are never
                        // passed as empty strings.
                        if (strT.length() == 0) {
                            strT = " ";
                        }
                        // The color follows the ordinal of kind. Ordinals 0 to 3 use fixed color
                        // values, 4 uses theme field q, and any other ordinal throws kotlin.NoWhenBranchMatchedException. A new
                        // kind constant needs its own branch here.
                        int iOrdinal = workspaceDiffLine.kind.ordinal();
                        long lineColor;
                        if (iOrdinal == 0) {
                            composer2.Z(1757786944);
                            composer2.p(false);
                            lineColor = o1.g0_2.d(4280908287L);
                        } else if (iOrdinal == 1) {
                            composer2.Z(1757789376);
                            composer2.p(false);
                            lineColor = o1.g0_2.d(4288433612L);
                        } else if (iOrdinal == 2) {
                            composer2.Z(1757791936);
                            composer2.p(false);
                            lineColor = o1.g0_2.d(4281240407L);
                        } else if (iOrdinal == 3) {
                            composer2.Z(1757794464);
                            composer2.p(false);
                            lineColor = o1.g0_2.d(4292030255L);
                        } else {
                            // Even the throwing branch calls p(false) after its Z before it
                            // throws.
                            if (iOrdinal != 4) {
                                composer2.Z(1757784698);
                                composer2.p(false);
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            composer2.Z(1757797816);
                            lineColor = ((r0.z_2) composer2.j(r0.a0_2.a)).q;
                            composer2.p(false);
                        }
                        r2.o0_2 textStyle = ((z3_2) composer2.j(a4_2.a)).l;
                        o3_2.b(strT, null, lineColor, 0L, null, v2.j_2.f, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 3072, 122746);
                    }
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                v0.r_2 composer3 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                // The changed flags are always B(49). obj2 is only unboxed, which throws if it is
                // null.
                int iUpdateChangedFlags = v0.b_2.B(49);
                ChatComposables.RenderElement(this.data, modifier, composer3, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
