/*
 * Content of a collapsible settings section. It draws a clickable, full-width header row with the
 * section's icon, its title and an expand or collapse icon. While expanded, it adds one
 * SettingsItemRow per section row, with dividers. The header row is emitted by hand as a reusable
 * layout node that gets a row measure policy (start arrangement, vertical centering), the
 * composition locals, the key hash and the materialized modifier. Clicking the header only calls
 * the captured onClick; expanded is a fixed field read on each invocation.
 */
package app.terminal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ExpandLessKt;
import androidx.compose.material.icons.outlined.ExpandMoreKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeInterop;
import app.relay2.RelayCatAboutRow;
import app.relay2.RelayCatAboutSection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

import java.util.Iterator;
import java.util.List;

public final class SettingsItemListContent implements Function3 {
    public final Function0 onClick;
    public final boolean expanded;
    public final RelayCatAboutSection section;

    public SettingsItemListContent(Function0 onClick, boolean expanded, RelayCatAboutSection section) {
        this.onClick = onClick;
        this.expanded = expanded;
        this.section = section;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ColumnScope modalSheetScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        // The group is skipped only when the flags masked with 0x11 equal 16 and the composer
        // allows skipping.
        if ((changedFlags & 0x11) != 16 || !composer.getSkipping()) {
            // fillMaxWidth is applied before clickable, so the click target spans the full width,
            // and the padding added afterwards lies inside that target.
            Modifier clickableModifier = ComposeInterop.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), this.onClick);
            // The same value, 12, is used for the row padding and the title padding.
            float padding = 12;
            Modifier paddedModifier = ComposeInterop.padding(clickableModifier, 0.0F, padding);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new layout node is created on first composition; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeInterop.updaterSet(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeInterop.updaterSet(currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insertion, or when the remembered value differs from the
            // current compound key hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposeInterop.updaterSet(modifierMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
            RelayCatAboutSection relayCatAboutSection = this.section;
            List<RelayCatAboutRow> list = relayCatAboutSection.rows;
            ComposeInterop.icon(FormComposablesKt.iconFor(relayCatAboutSection.icon), null, null, 0L, composer, 48);
            String title = relayCatAboutSection.title;
            Modifier modifierPadding = ComposeInterop.wsPadding(Modifier.Companion, padding, 0.0F, 0.0F, 0.0F);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the title all the width left after both icons, which pushes
            // the second icon to the row's end.
            ComposeInterop.text(title, modifierPadding.then(new LayoutWeightElement(1.0F, true)), 0L, 0, null, composer, 0);
            boolean isExpanded = this.expanded;
            // A collapse icon is shown while expanded, and an expand icon otherwise (Outlined
            // ExpandLess / ExpandMore, a guess: the cached icons' path data is not in the code).
            ComposeInterop.icon(isExpanded ? ExpandLessKt.getExpandLess(Icons.Outlined.INSTANCE) : ExpandMoreKt.getExpandMore(Icons.Outlined.INSTANCE), null, null, ComposeInterop.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48);
            composer.endNode();
            // Each branch opens its own replace group, so expanded and collapsed compositions keep
            // separate slot structures; the endReplaceGroup after the branch closes whichever
            // group was opened.
            if (isExpanded) {
                composer.startReplaceGroup(1433130774);
                // This divider separates the header from the rows and is drawn even when the
                // section has no rows.
                ComposeInterop.divider(composer, 0);
                Iterator it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RelayCatAboutRow relayCatAboutRow = (RelayCatAboutRow) next;
                    FormComposablesKt.SettingsItemRow(FormComposablesKt.iconFor(relayCatAboutRow.icon), relayCatAboutRow.title, relayCatAboutRow.detail, composer, 0);
                    // Dividers go only between rows. With three rows, dividers follow rows 0 and
                    // 1, so three are drawn in all, counting the header divider.
                    if (index < CollectionsKt.getLastIndex(list)) {
                        composer.startReplaceGroup(2115186977);
                        ComposeInterop.divider(composer, 0);
                    } else {
                        // The empty group for the last row keeps each row's group structure the
                        // same shape as in the divider branch.
                        composer.startReplaceGroup(1127940212);
                    }
                    composer.endReplaceGroup();
                    index = nextIndex;
                }
            } else {
                composer.startReplaceGroup(1414986164);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
