/*
 * Serves two separate roles chosen by kind, both using the captured list. Kind 0 is composable
 * content that lays out a full-size, vertically scrollable, padded column holding one monospace
 * small-body text of the first 40 entries, one per line. Any other kind searches a character
 * sequence from a start index for the earliest position where any listed string occurs. It returns
 * that position with the matched string's length, or null when nothing occurs. The strings are
 * tried in list order at each position, so the first listed match wins there.
 */
package app.workspace;


import java.util.Iterator;
import java.util.List;


public final class TextPreviewLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    /**
     * The entries to display for kind 0; for other kinds, the candidate strings to search for.
     */
    public final List lines;

    public TextPreviewLambda(int kind, List lines) { this.kind = kind; this.lines = lines; }

    @Override
    public Object invoke(Object obj, Object obj2)
    {
        switch (kind)
        {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                int i = ((Integer)obj2).intValue();
                // When the low two bits of the flags equal 2 and the composer may skip, nothing is
                // emitted and the group is skipped.
                if (((i & 3) != 2 || !composer.getSkipping()))
                {
                    androidx.compose.ui.Modifier scrolled = app.compose.ComposeInterop.wsScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true);
                    float padding = 8;
                    androidx.compose.ui.Modifier padded = app.compose.ComposeInterop.wsPadding(scrolled, padding, 10, padding, padding);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The reusable node started here is closed by endNode after the text; it is
                    // created while inserting and reused on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode)))
                    {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter);
                    }
                    app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);

                    // Only the first 40 entries are shown, one per line
                    String text = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(lines, 40), "\n", "", "", -1, "...", null);
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography)composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall();
                    Object textAlign = app.compose.ComposeInterop.wsTextAlign(5);
                    app.compose.ComposeInterop.wsText(text, fillElement, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, textAlign, 0.0F, 0, false, 0, 0, textStyle, 129916, composer, 0, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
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
                    // With exactly one candidate the search is a plain indexOf from startIndex,
                    // without the clamping below.
                    if (strings.size() == 1) {
                        String string = (String)kotlin.collections.CollectionsKt.single(strings);
                        int index = kotlin.text.StringsKt.indexOf($this$findAnyOf, string, startIndex, false);
                        if (index >= 0) {
                            found = new kotlin.Pair(Integer.valueOf(index), string);
                        }
                        break search;
                    }
                    // A negative start is clamped to 0 for the multi-string search, and an empty
                    // list walks the positions without a match and yields null.
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    // The range runs up to the length itself, so for "abc" positions 0 to 3 are
                    // tried and an empty candidate matches at the end.
                    kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex, $this$findAnyOf.length());
                    boolean z = $this$findAnyOf instanceof String;
                    int step = range.getStep();
                    int last = range.getLast();
                    if (z) {
                        // The step is 1 here, so this stops only when the start is past the
                        // length; for example, start 5 on "abc" gives null.
                        if ((step <= 0 || startIndex > last) && (step >= 0 || last > startIndex)) {
                            break search;
                        }
                        while (true)
                        {
                            // At each position the candidates are tried in list order, so for
                            // ["ab", "abc"] in "xabc" the result is position 1 with "ab", not the
                            // longer "abc".
                            Iterator it = strings.iterator();
                            Object match = null;
                            while (it.hasNext())
                            {
                                Object next = it.next();
                                String candidate = (String)next;
                                String text = (String)$this$findAnyOf;
                                // regionMatches fails for a candidate that would run past the end
                                // of the text, so such a candidate cannot match near the end.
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
                            if (startIndex == last) {
                                break search;
                            }
                            startIndex += step;
                        }
                    }
                    // CharSequence values that are not Strings run the same position loop through
                    // regionMatchesImpl.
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
                // The matched string is replaced by its length: (1, "ab") becomes (1, 2).
                return new kotlin.Pair(found.getFirst(), Integer.valueOf(((String)found.getSecond()).length()));
            }
        }
    }
}
