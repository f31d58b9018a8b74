package app.workspace;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Two behaviours chosen by kind: 0 composes a text preview of lines, and any other value searches
 * a CharSequence for the earliest of lines starting at or after a given index.
 */
public final class TextPreviewLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    public final List lines;

    public TextPreviewLambda(int kind, List lines) { this.kind = kind; this.lines = lines; }

    @Override
    public Object invoke(Object obj, Object obj2)
    {
        switch (kind)
        {
            case 0: {
                v0.r_2 composer = (v0.r_2)obj;
                int i = ((Integer)obj2).intValue();
                // The low two bits of the changed mask decide whether the body runs; when R
                // returns false the else branch is taken and nothing below is emitted.
                if (composer.R(i & 1, (i & 3) != 2))
                {
                    h1.q_2 scrolled = n6.a_2.I(androidx.compose.foundation.layout.d_2.c, n6.a_2.E(composer), true);
                    float padding = 8;
                    // The second side gets 10 and the other three sides get 8.
                    h1.q_2 padded = androidx.compose.foundation.layout.c_2.j(scrolled, padding, 10, padding, padding);
                    t.q_2 measurePolicy = t.o_2.a(t.i_2.c, h1.c_2.p, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(padded, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 nodeFactory = g2.i_2.b;
                    composer.c0();
                    // The node factory is used only when S is set; otherwise m0 runs on the
                    // existing node.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 keyHashSetter = g2.i_2.f;
                    // The key hash is written only when S is set or the stored value differs from
                    // hashCode, so an unchanged hash is not written again.
                    if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), Integer.valueOf(hashCode)))
                    {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);

                    // Only the first 40 entries are shown, one per line
                    String text = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(lines, 40), "\n", "", "", -1, "...", null);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    r2.o0_2 textStyle = ((z3_2)composer.j(a4_2.a)).l;
                    c3.k_2 textAlign = new c3.k_2(5);
                    o3_2.b(text, fillElement, 0L, 0L, null, v2.j_2.f, 0L, textAlign, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 129916);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Finds the first of the strings at or after startIndex and returns (index, matched length)
                CharSequence $this$findAnyOf = (CharSequence)obj;
                int startIndex = ((Integer)obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$findAnyOf, "$this$DelimitedRangesSequence");
                List strings = this.lines;
                kotlin.Pair found = null;
                search: {
                    // With exactly one candidate, a single direct search is used, and the match
                    // length comes from that one string.
                    if (strings.size() == 1) {
                        String string = (String)kotlin.collections.CollectionsKt.single(strings);
                        int index = kotlin.text.StringsKt.indexOf($this$findAnyOf, string, startIndex, false);
                        if (index >= 0) {
                            found = new kotlin.Pair(Integer.valueOf(index), string);
                        }
                        break search;
                    }
                    // A negative startIndex is clamped to 0, and the scan runs from there up to
                    // the text length with step 1.
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex, $this$findAnyOf.length());
                    // String input takes its own loop; only other CharSequence types reach the
                    // generic loop below, because every String path leaves through break search.
                    boolean z = $this$findAnyOf instanceof String;
                    int step = range.getStep();
                    int last = range.getLast();
                    if (z) {
                        // An empty range means there is no match, so found stays null.
                        if ((step <= 0 || startIndex > last) && (step >= 0 || last > startIndex)) {
                            break search;
                        }
                        while (true)
                        {
                            // Candidates are tried in list order at each position, so at the same
                            // index the earlier entry in lines wins.
                            Iterator it = strings.iterator();
                            Object match = null;
                            while (it.hasNext())
                            {
                                Object next = it.next();
                                String candidate = (String)next;
                                String text = (String)$this$findAnyOf;
                                if (kotlin.text.StringsKt.regionMatches(candidate, 0, text, startIndex, candidate.length(), false)) {
                                    match = next;
                                    break;
                                }
                            }
                            String matched = (String)match;
                            if (matched != null) {
                                found = new kotlin.Pair(Integer.valueOf(startIndex), matched);
                                break search;
                            }
                            // The position equal to last is checked before stopping, so the final
                            // position is included.
                            if (startIndex == last) {
                                break search;
                            }
                            startIndex += step;
                        }
                    }
                    if ((step <= 0 || startIndex > last) && (step >= 0 || last > startIndex)) {
                        break search;
                    }
                    while (true)
                    {
                        Iterator it2 = strings.iterator();
                        Object match = null;
                        while (it2.hasNext())
                        {
                            Object next = it2.next();
                            String candidate = (String)next;
                            if (kotlin.text.StringsKt.regionMatchesImpl(candidate, 0, $this$findAnyOf, startIndex, candidate.length(), false)) {
                                match = next;
                                break;
                            }
                        }
                        String matched = (String)match;
                        if (matched != null) {
                            found = new kotlin.Pair(Integer.valueOf(startIndex), matched);
                            break search;
                        }
                        if (startIndex == last) {
                            break search;
                        }
                        startIndex += step;
                    }
                }
                if (found == null) {
                    return null;
                }
                // The caller gets the index paired with the matched length, not the string itself;
                // null means nothing matched at any position.
                return new kotlin.Pair(found.getFirst(), Integer.valueOf(((String)found.getSecond()).length()));
            }
        }
    }
}
