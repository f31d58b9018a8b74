package app.terminal;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.relay.WorkspaceUtils;
import app.relay2.RelayCatAboutRow;
import app.relay2.RelayCatAboutSection;
import app.state.Color;
import app.update.Alignment;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;
import kotlin.Unit;
import checks.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import icons.IconsKt;
import kotlin.jvm.internal.Intrinsics;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.HorizontalDivider;
import material.IconButton;
import material.Text;
import node.ComposeKt;
import node.ComposeLayoutKt;
import node.ComposeUpdater;
import node.LayoutNodeFactory;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import scope.Arrangement;
import scope.ModalSheetScope;
import scope.RowKt;
import scope.RowMeasurePolicy;
import support.ObjectSupport;
import tls2.ModifierExtKt;

import java.util.Iterator;
import java.util.List;

/**
 * One about section: a clickable header row with icon, title and expand/collapse icon, followed by
 * its rows when expanded.
 */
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
        ModalSheetScope modalSheetScope = (ModalSheetScope) scope;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            Modifier clickableModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.a, false, null, null, this.onClick, 15);
            // The same 12 is used for the row's vertical padding and for the title's start
            // padding.
            float padding = 12;
            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.i(clickableModifier, 0.0F, padding, 1);
            Alignment.Vertical vertical = Alignment.CenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierKt.materialize(paddedModifier, composer);
            ComposeKt.Root.getClass();
            LayoutNodeFactory constructor = ComposeLayoutKt.Constructor;
            // Reuses the existing node when recomposing and creates one only while inserting.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are applied to the row node in
            // this order. The key hash is written only while inserting or when it differs from the
            // remembered value.
            ComposerKt.set(rowMeasurePolicy, ComposeLayoutKt.SetMeasurePolicy, composer);
            ComposerKt.set(currentCompositionLocalMap, ComposeLayoutKt.SetResolvedCompositionLocals, composer);
            ComposeUpdater setCompositeKeyHash = ComposeLayoutKt.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposerKt.set(modifierMaterialize, ComposeLayoutKt.SetModifier, composer);
            RelayCatAboutSection relayCatAboutSection = this.section;
            List<RelayCatAboutRow> list = relayCatAboutSection.rows;
            IconButton.Icon(FormComposablesKt.iconFor(relayCatAboutSection.icon), null, null, 0L, composer, 48, 12);
            String title = relayCatAboutSection.title;
            Modifier modifierPadding = androidx.compose.foundation.layout.c_2.k(ModifierCompanion.instance, padding, 0.0F, 0.0F, 0.0F, 14);
            // Layout weights must be positive; 1.0 always passes this check.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the title take the remaining width, which pushes the
            // expand icon to the row's end.
            Text.Text(title, modifierPadding.then(new LayoutWeightElement(1.0F, true)), 0L, 0L, Color.Unspecified, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262076);
            boolean isExpanded = this.expanded;
            // A collapse icon is shown while expanded, and an expand icon otherwise.
            IconButton.Icon(isExpanded ? IconsKt.collapseIcon() : ModifierExtKt.expandIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).onSurfaceVariant, composer, 48, 4);
            // Closes the row node before the section rows are emitted, so those rows lie below the
            // header instead of inside it.
            composer.endGroup(true);
            if (isExpanded) {
                // The expanded and collapsed branches use distinct group keys, so the composer
                // does not reuse one branch's slots for the other.
                composer.startReplaceableGroup(1433130774);
                HorizontalDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                Iterator it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // Guards against the running index overflowing.
                    if (index < 0) {
                        WorkspaceUtils.throwIndexOverflow();
                        throw null;
                    }
                    RelayCatAboutRow relayCatAboutRow = (RelayCatAboutRow) next;
                    FormComposablesKt.SettingsItemRow(FormComposablesKt.iconFor(relayCatAboutRow.icon), relayCatAboutRow.title, relayCatAboutRow.detail, composer, 0);
                    // A divider goes between rows but not after the last one. With 3 rows there
                    // are 2 such dividers, plus the one under the header.
                    if (index < WorkspaceUtils.lastIndex(list)) {
                        // Both branches open a group, so the endGroup that follows balances either
                        // way.
                        composer.startReplaceableGroup(2115186977);
                        HorizontalDivider.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    } else {
                        composer.startReplaceableGroup(1127940212);
                    }
                    composer.endGroup(false);
                    index = nextIndex;
                }
            } else {
                composer.startReplaceableGroup(1414986164);
            }
            // Closes the expanded or collapsed branch group.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
