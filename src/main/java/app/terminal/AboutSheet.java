/*
 * Builds the about bottom sheet's content by driving the Compose composer directly: each layout
 * node is opened with startReusableNode, given its measure policy, composition locals, key hash
 * and modifier, filled with children, then closed with endNode. The outer column holds a
 * fixed-height header row and a vertically scrolling column. The scrolling column holds a centred
 * brand block, one expandable section per about item, and an update card. Visible text is chosen
 * through the Language held in strings, and the update card receives the update callback and the
 * five state holders.
 */
package app.terminal;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.ComposeInterop;
import app.relay2.Language;
import app.relay2.RelayCatAboutSection;
import dev.sytevio.relaycat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import support.ObjectSupport;

import java.util.List;

/**
 * Content of the about bottom sheet, called as a composable lambda with the sheet scope, the
 * composer and the changed-flags int. The five state fields go unchanged to the update
 * section.
 */
public final class AboutSheet implements Function3 {

    /**
     * Chooses between the English and alternative text for every title, label and description in
     * the sheet; it is also captured by the close button's content and the update card.
     */
    public final Language strings;

    /**
     * Used as the onClick of the header's text button.
     */
    public final Function0 onDismiss;

    /**
     * Cast to a list of RelayCatAboutSection when iterated; each element becomes one expandable
     * section, in list order, below the brand block.
     */
    public final List items;

    /**
     * Not called here; it is only forwarded to VersionSettingsContent for the update card.
     */
    public final Function1 onUpdate;

    public final MutableState updateAvailable;

    public final MutableState upgradeInProgress;

    public final MutableState dialogOpen;

    public final MutableState checkingUpdate;

    public final MutableState updateStatus;

    /**
     * The five MutableState arguments are stored by position, so callers must pass them in the
     * order updateAvailable, upgradeInProgress, dialogOpen, checkingUpdate, updateStatus; a
     * swapped pair still compiles but wires the wrong state into the update card.
     */
    public AboutSheet(Language language, Function0 function0, List list, Function1 function1, MutableState flagState, MutableState flagState2, MutableState flagState3, MutableState flagState4, MutableState flagState5) {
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

    /**
     * Receives the sheet's ColumnScope, the composer and the changed flags, and returns Unit on
     * both the emit path and the skip path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope modalSheetScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // A null scope throws here before anything is emitted.
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$ModalBottomSheet");
        // The content is emitted unless the changed flags mark the parameters as unchanged and the
        // composer allows skipping; in that case skipToGroupEnd keeps the previous output.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The root column fills the full width and 90% of the available height, padded with 16
            // and 0; fillElement is reused later so the header row and the brand block span the
            // width too.
            Modifier sheetModifier = ComposeInterop.padding(SizeKt.fillMaxHeight(fillElement, 0.9f), 16, 0.0f);
            // 12 serves both as the last padding value given to wsPadding on the root column and
            // as the gap between children of the brand block.
            float largeSpacing = 12;
            Modifier paddedSheetModifier = ComposeInterop.wsPadding(sheetModifier, 0.0f, 0.0f, 0.0f, largeSpacing);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            // Hash, locals and materialized modifier are read before the node opens; the hash is
            // written to the node further down only when needed.
            int sheetKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
            Modifier sheetNodeModifier = ComposedModifierKt.materializeModifier(composer, paddedSheetModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each startReusableNode in this method is paired with a later endNode: the header row
            // closes first, then the brand block, then the scrolling column, then this root
            // column, and the pairs must stay balanced.
            composer.startReusableNode();
            // On first composition a new UI node is created from the factory; on recomposition the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The updater setters fetched for this node are reused for every child node opened
            // below.
            ComposeInterop.updaterSet(sheetPolicy, setMeasurePolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeInterop.updaterSet(sheetLocals, setLocals, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged recomposition skips that node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(sheetKeyHash))) {
                ObjectSupport.updateKeyHash(sheetKeyHash, composer, sheetKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeInterop.updaterSet(sheetNodeModifier, setModifier, composer);
            // The header row is 42 high, spans the width, and centres its children vertically.
            Modifier headerRowModifier = ComposeInterop.height(fillElement, 42);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerRowNodeModifier = ComposedModifierKt.materializeModifier(composer, headerRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.updaterSet(headerRowPolicy, setMeasurePolicy, composer);
            ComposeInterop.updaterSet(headerRowLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerRowKeyHash))) {
                ObjectSupport.updateKeyHash(headerRowKeyHash, composer, headerRowKeyHash, setCompositeKeyHash);
            }
            ComposeInterop.updaterSet(headerRowNodeModifier, setModifier, composer);
            Language language = this.strings;
            // All user-facing text goes through pick, which is given an English string and an
            // alternative string.
            String aboutTitle = language.pick("About", "\u5173\u4e8e");
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title gets a layout weight of 1 with fill, so it takes all the width left over
            // by the close button and pushes the button to the end of the row.
            ComposeInterop.updText(aboutTitle, new LayoutWeightElement(1.0f, true), 0L, titleWeight, 0, titleStyle, composer, 0);
            // The button's content is a remembered composable lambda under a fixed key, so it is
            // not rebuilt on every recomposition; the language is captured into it.
            ComposableLambda closeButtonContent = ComposableLambdaKt.rememberComposableLambda(880111156, true, new RepoContentLambda(language, 5), composer, 54);
            ButtonKt.TextButton(this.onDismiss, null, false, null, null, null, null, null, null, (Function3) closeButtonContent, composer, 805306368, 510);
            // Closes the header row before the scrolling column opens as the next child of the
            // root column.
            composer.endNode();
            // The scroll position starts at 0 and is remembered, so it survives recomposition
            // while the sheet stays in the composition.
            ScrollState scrollPosition = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.verticalScroll(modifierCompanion, scrollPosition, true, null, false);
            float smallSpacing = 10;
            // Children of the scrolling column are spaced 10 apart and aligned to the start.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(ComposeInterop.wsSpacedBy(smallSpacing), startAlignment, composer, 6);
            int contentKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.updaterSet(contentPolicy, setMeasurePolicy, composer);
            ComposeInterop.updaterSet(contentLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(contentKeyHash))) {
                ObjectSupport.updateKeyHash(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash);
            }
            ComposeInterop.updaterSet(contentNodeModifier, setModifier, composer);
            // The brand block is a full-width column padded with 0 and smallSpacing, whose
            // children are spaced 12 apart and centred horizontally.
            Modifier brandModifier = ComposeInterop.padding(fillElement, 0.0f, smallSpacing);
            MeasurePolicy brandPolicy = ColumnKt.columnMeasurePolicy(ComposeInterop.wsSpacedBy(largeSpacing), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int brandKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap brandLocals = composer.getCurrentCompositionLocalMap();
            Modifier brandNodeModifier = ComposedModifierKt.materializeModifier(composer, brandModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.updaterSet(brandPolicy, setMeasurePolicy, composer);
            ComposeInterop.updaterSet(brandLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(brandKeyHash))) {
                ObjectSupport.updateKeyHash(brandKeyHash, composer, brandKeyHash, setCompositeKeyHash);
            }
            ComposeInterop.updaterSet(brandNodeModifier, setModifier, composer);
            // The logo is drawn at size 80 and clipped to corners of radius 18; its content
            // description is null.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.relaycat_logo, composer, 0), null, ClipKt.clip(ComposeInterop.size(modifierCompanion, 80), ComposeInterop.roundedCorner(18)), null, null, 0.0f, null, composer, 432, 120);
            TextStyle nameStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            ComposeInterop.updText("RelayCat", null, 0L, FontWeight.Companion.getBold(), 0, nameStyle, composer, 0);
            String description = language.pick("A lightweight terminal companion for secure remote access across your AI Coding Agent.", "\u8f7b\u91cf\u7ea7\u7ec8\u7aef\u4f34\u4fa3\uff0c\u7528\u624b\u673a\u8f7b\u677e\u63a5\u7ba1\u672c\u5730 AI Coding Agent\u3002");
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            // The description is drawn in the color scheme's onSurfaceVariant color.
            ComposeInterop.text(description, null, ComposeInterop.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 3, null, composer, 0);
            // The version label is a fixed literal in both languages, so changing the shown
            // version means editing both strings; it uses the small body style.
            ComposeInterop.text(language.pick("Version 0.1.8", "\u7248\u672c 0.1.8"), null, ComposeInterop.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), 0, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0);
            // Closes the brand block; the item sections and the update card below are direct
            // children of the scrolling column.
            composer.endNode();
            // A replace group with a fixed key wraps the loop so a changing number of items stays
            // inside one group; it must remain paired with endReplaceGroup after the loop.
            composer.startReplaceGroup(1770136876);
            for (RelayCatAboutSection relayCatAboutSection : (List<RelayCatAboutSection>) this.items) {
                // The expanded flag is remembered per item slot. It is rebuilt from
                // startsExpanded only when the kind at that slot changes, so a user's toggle
                // survives recomposition. An empty list emits no sections.
                boolean kindChanged = composer.changed(relayCatAboutSection.kind.ordinal());
                Object rememberedState = composer.rememberedValue();
                Object composerEmpty = Composer.Companion.getEmpty();
                if (kindChanged || rememberedState == composerEmpty) {
                    rememberedState = SnapshotStateKt.mutableStateOf(relayCatAboutSection.startsExpanded, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedState);
                }
                MutableState expandedState = (MutableState) rememberedState;
                boolean expanded = (Boolean) expandedState.getValue();
                // The toggle callback is remembered against the state instance, so when a changed
                // kind creates a new state, the callback is rebuilt to point at it rather than at
                // the discarded one.
                boolean stateChanged = composer.changed(expandedState);
                Object rememberedToggle = composer.rememberedValue();
                if (stateChanged || rememberedToggle == composerEmpty) {
                    rememberedToggle = new ValueUpdater(expandedState, 5);
                    composer.updateRememberedValue(rememberedToggle);
                }
                // Each section receives its item, the expanded value read above and the remembered
                // toggle.
                FormComposablesKt.expandableSection(relayCatAboutSection, expanded, (Function0) rememberedToggle, composer, 0);
            }
            composer.endReplaceGroup();
            // The update heading and card follow the item sections inside the same scrolling
            // column.
            FormComposablesKt.sectionTitle(language.pick("Update", "\u5347\u7ea7"), composer, 0);
            // The card content is a remembered lambda under a fixed key, built from onUpdate, the
            // language and the five states.
            FormComposablesKt.sectionCard((Function3) ComposableLambdaKt.rememberComposableLambda(-1736226582, true, new VersionSettingsContent(this.onUpdate, language, this.updateAvailable, this.upgradeInProgress, this.dialogOpen, this.checkingUpdate, this.updateStatus), composer, 54), composer, 6);
            // An 8-high spacer leaves room below the card at the end of the scrolling content.
            SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, 8), composer, 6);
            // Closes the scrolling column and then the root column, matching the two outermost
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
