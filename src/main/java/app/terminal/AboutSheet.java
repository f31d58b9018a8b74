package app.terminal;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.relay2.Language;
import app.relay2.RelayCatAboutSection;
import app.scan.ButtonContent;
import app.scan.ComposableLambdaKt;
import app.ui.compose.TextStyleSpec;
import app.update.Alignment;
import app.update.HorizontalAlignment;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;
import app.update.VerticalAlignment;
import checks.Preconditions;
import dev.sytevio.relaycat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import layout.Arrangements;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.ModalSheetScope;
import layout.RowPolicy;
import layout.Spacers;
import layout.TerminalOp;
import layout.VerticalArrangement;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.HorizontalDivider;
import material.Text;
import material.TypographyLocal;
import material.TypographyStyles;
import modifiers.DpMath;
import node.ComposeLayoutKt;
import node.ComposeUiNodes;
import node.MeasureBlock;
import node.NodeFactory;
import resources.Images;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.Composers;
import runtime.CompositionLocalMap;
import runtime.FlagState;
import runtime.ProvidedLocal;
import scroll.ScrollPosition;
import shapes.RoundedShapes;
import style.TextAlignment;
import support.ObjectSupport;
import text.FontWeights;

import java.util.List;

/**
 * Content of the about bottom sheet, called as a composable lambda with the sheet scope, the
 * composer and the changed-flags int. The five FlagState fields go unchanged to the update
 * section.
 */
public final class AboutSheet implements Function3 {

    public final Language strings;

    public final Function0 onDismiss;

    public final List items;

    public final Function1 onUpdate;

    public final FlagState updateAvailable;

    public final FlagState upgradeInProgress;

    public final FlagState dialogOpen;

    public final FlagState checkingUpdate;

    public final FlagState updateStatus;

    public AboutSheet(Language language, Function0 function0, List list, Function1 function1, FlagState flagState, FlagState flagState2, FlagState flagState3, FlagState flagState4, FlagState flagState5) {
        this.strings = language;
        this.onDismiss = function0;
        this.items = list;
        this.onUpdate = function1;
        this.updateAvailable = flagState;
        this.upgradeInProgress = flagState2;
        this.dialogOpen = flagState3;
        this.checkingUpdate = flagState4;
        this.updateStatus = flagState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModalSheetScope modalSheetScope = (ModalSheetScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$ModalBottomSheet");
        // The body runs only when the changed flags or the composer require it. Otherwise
        // skipToGroupEnd keeps what the last pass emitted.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            Modifier sheetModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.c(fillElement, 0.9f), 16, 0.0f, 2);
            // The value 12 is used twice: as the sheet's bottom padding and as the gap inside the
            // brand column.
            float largeSpacing = 12;
            Modifier paddedSheetModifier = androidx.compose.foundation.layout.c_2.k(sheetModifier, 0.0f, 0.0f, 0.0f, largeSpacing, 7);
            VerticalArrangement topArrangement = Arrangements.top;
            HorizontalAlignment startAlignment = Alignment.start;
            ColumnPolicy sheetPolicy = ColumnPolicies.columnPolicy(topArrangement, startAlignment, composer, 0);
            int sheetKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap sheetLocals = composer.currentCompositionLocalMap();
            Modifier sheetNodeModifier = ModifierKt.materialize(paddedSheetModifier, composer);
            ComposeUiNodes.companion.getClass();
            NodeFactory nodeFactory = ComposeLayoutKt.factory;
            // Every layout node follows the same order. It starts a reusable node, creates it on
            // first insertion or reuses the existing one, then sets the measure policy, locals,
            // key hash and modifier. Each start needs a matching end(true) below, closed in
            // reverse nesting order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MeasureBlock setMeasurePolicy = ComposeLayoutKt.setMeasurePolicy;
            ComposerKt.set(sheetPolicy, setMeasurePolicy, composer);
            MeasureBlock setLocals = ComposeLayoutKt.setLocals;
            ComposerKt.set(sheetLocals, setLocals, composer);
            MeasureBlock setCompositeKeyHash = ComposeLayoutKt.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so recomposition skips a redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(sheetKeyHash))) {
                ObjectSupport.updateKeyHash(sheetKeyHash, composer, sheetKeyHash, setCompositeKeyHash);
            }
            MeasureBlock setModifier = ComposeLayoutKt.setModifier;
            ComposerKt.set(sheetNodeModifier, setModifier, composer);
            Modifier headerRowModifier = androidx.compose.foundation.layout.d_2.f(fillElement, 42);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowPolicy headerRowPolicy = TerminalOp.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int headerRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerRowLocals = composer.currentCompositionLocalMap();
            Modifier headerRowNodeModifier = ModifierKt.materialize(headerRowModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(headerRowPolicy, setMeasurePolicy, composer);
            ComposerKt.set(headerRowLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerRowKeyHash))) {
                ObjectSupport.updateKeyHash(headerRowKeyHash, composer, headerRowKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(headerRowNodeModifier, setModifier, composer);
            Language language = this.strings;
            // All user-facing text goes through localized, which is given an English string and an
            // alternative string.
            String aboutTitle = language.localized("About", "\u5173\u4e8e");
            ProvidedLocal typographyLocal = TypographyLocal.local;
            TextStyleSpec titleStyle = ((TypographyStyles) composer.consume(typographyLocal)).titleLarge;
            FontWeights titleWeight = FontWeights.semiBold;
            // This is the same check a weight modifier applies to its argument. With the constant
            // 1 it never fails.
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the title all the width the close button leaves, which
            // pushes the button to the row's end.
            Text.render(aboutTitle, new LayoutWeightElement(1.0f, true), 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131004);
            ButtonContent closeButtonContent = ComposableLambdaKt.rememberLambda(880111156, new RepoContentLambda(language, 5), composer);
            HorizontalDivider.iconButton(this.onDismiss, null, false, null, null, null, closeButtonContent, composer, 805306368, 510);
            // Closes the header row. The outer sheet column stays open until the final two end
            // calls.
            composer.end(true);
            // Only the content column scrolls, so the header with the close button stays in place.
            ScrollPosition scrollPosition = DpMath.rememberScroll(composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier scrollModifier = DpMath.verticalScroll(modifierCompanion, scrollPosition, true);
            // The value 10 is both the gap between content items and the brand column's vertical
            // padding.
            float smallSpacing = 10;
            ColumnPolicy contentPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(smallSpacing), startAlignment, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
            Modifier contentNodeModifier = ModifierKt.materialize(scrollModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(contentPolicy, setMeasurePolicy, composer);
            ComposerKt.set(contentLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(contentKeyHash))) {
                ObjectSupport.updateKeyHash(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(contentNodeModifier, setModifier, composer);
            Modifier brandModifier = androidx.compose.foundation.layout.c_2.i(fillElement, 0.0f, smallSpacing, 1);
            ColumnPolicy brandPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(largeSpacing), Alignment.centerHorizontally, composer, 54);
            int brandKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap brandLocals = composer.currentCompositionLocalMap();
            Modifier brandNodeModifier = ModifierKt.materialize(brandModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(brandPolicy, setMeasurePolicy, composer);
            ComposerKt.set(brandLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(brandKeyHash))) {
                ObjectSupport.updateKeyHash(brandKeyHash, composer, brandKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(brandNodeModifier, setModifier, composer);
            // The logo is clipped to a rounded shape with radius 18.
            Images.image(Images.painterResource(R.drawable.relaycat_logo, composer), DpMath.clip(androidx.compose.foundation.layout.d_2.k(modifierCompanion, 80), RoundedShapes.rounded(18)), null, null, 0.0f, composer, 48, 120);
            TextStyleSpec nameStyle = ((TypographyStyles) composer.consume(typographyLocal)).titleLarge;
            Text.render("RelayCat", null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 1572870, 0, 131006);
            String description = language.localized("A lightweight terminal companion for secure remote access across your AI Coding Agent.", "\u8f7b\u91cf\u7ea7\u7ec8\u7aef\u4f34\u4fa3\uff0c\u7528\u624b\u673a\u8f7b\u677e\u63a5\u7ba1\u672c\u5730 AI Coding Agent\u3002");
            ProvidedLocal colorSchemeLocal = ColorSchemeLocal.local;
            Text.render(description, null, ((ColorScheme) composer.consume(colorSchemeLocal)).mutedColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114);
            Text.render(language.localized("Version 0.1.8", "\u7248\u672c 0.1.8"), null, ((ColorScheme) composer.consume(colorSchemeLocal)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer.consume(typographyLocal)).bodySmall, composer, 0, 0, 131066);
            // Closes the brand column. The scrolling content column is still open.
            composer.end(true);
            // The section loop has its own replace group, so a changed item count replaces this
            // group without shifting the remembered slots that follow it.
            composer.startReplaceGroup(1770136876);
            for (RelayCatAboutSection relayCatAboutSection : (List<RelayCatAboutSection>) this.items) {
                // The expanded flag is remembered per item slot. It is rebuilt from
                // expandedByDefault only when the kind at that slot changes, so a user's toggle
                // survives recomposition. An empty list emits no sections.
                boolean kindChanged = composer.changed(relayCatAboutSection.kind.ordinal());
                Object rememberedState = composer.rememberedValue();
                ComposerEmpty composerEmpty = Composers.empty;
                if (kindChanged || rememberedState == composerEmpty) {
                    rememberedState = ComposerKt.mutableStateOf(relayCatAboutSection.expandedByDefault);
                    composer.updateRememberedValue(rememberedState);
                }
                FlagState expandedState = (FlagState) rememberedState;
                boolean expanded = (Boolean) expandedState.getValue();
                // The click callback is rebuilt only when the state object changes, so the section
                // gets the same callback on every pass.
                boolean stateChanged = composer.changed(expandedState);
                Object rememberedToggle = composer.rememberedValue();
                if (stateChanged || rememberedToggle == composerEmpty) {
                    rememberedToggle = new StateCallback(expandedState, 5);
                    composer.updateRememberedValue(rememberedToggle);
                }
                FormComposablesKt.expandableSection(relayCatAboutSection, expanded, (Function0) rememberedToggle, composer, 0);
            }
            // end(false) closes the replace group, not a node.
            composer.end(false);
            FormComposablesKt.sectionTitle(language.localized("Update", "\u5347\u7ea7"), composer, 0);
            FormComposablesKt.sectionCard(ComposableLambdaKt.rememberLambda(-1736226582, new UpdateSectionContent(this.onUpdate, language, this.updateAvailable, this.upgradeInProgress, this.dialogOpen, this.checkingUpdate, this.updateStatus), composer), composer, 6);
            Spacers.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 8), composer);
            // Closes the scrolling content column, then the outer sheet column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
