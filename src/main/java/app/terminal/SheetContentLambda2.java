/*
 * Supplies two composable bodies selected at construction. Selector 0, from the five-state
 * constructor, is the label inside an update-check text button, chosen from the checking,
 * downloading, latest-manifest and failed states. Selector 1, from the other constructor, builds a
 * bottom-sheet body: a column of 90% height holding a header box with a centered title and two
 * text buttons, then a vertically scrolling column that lists the custom shortcuts or shows an
 * empty message. The Object fields action, updateInfo and sheetState change meaning with the
 * selector, and invoke casts them back to what its constructor stored.
 */
package app.terminal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.ComposeInterop;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.Language;
import app.shortcuts.ShortcutsContent;
import support.ObjectSupport;
import update.UpdateManifest;

public final class SheetContentLambda2 implements kotlin.jvm.functions.Function3 {
    public final int selector;
    public final Language strings;
    /**
     * Holds the downloading state for selector 0 and the right header button's click action for
     * selector 1.
     */
    public final Object action;
    /**
     * The checking state in both bodies: read for the button label, and handed to the remembered
     * ValueUpdater for the left header button.
     */
    public final MutableState checking;
    /**
     * Holds the latest UpdateManifest state for selector 0 and the UiState whose shortcuts are
     * listed for selector 1.
     */
    public final Object updateInfo;
    /**
     * Holds the failed state for selector 0 and the view model passed to the shortcut rows for
     * selector 1.
     */
    public final Object sheetState;

    /**
     * Builds the sheet body; uiState and itemOptions go into the Object fields and are cast back
     * inside invoke.
     */
    public SheetContentLambda2(Language language, kotlin.jvm.functions.Function0 function0, MutableState flagState, UiState uiState, RelaySessionViewModel itemOptions) {
        this.selector = 1;
        this.strings = language;
        this.action = function0;
        this.checking = flagState;
        this.updateInfo = uiState;
        this.sheetState = itemOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                {
                    // These casts succeed only for instances from the five-state constructor,
                    // which is the one that fixes selector 0.
                    State downloadingState = (MutableState) this.action;
                    State latestState = (MutableState) this.updateInfo;
                    State failedState = (MutableState) this.sheetState;
                    RowScope textButtonScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
                    // The body runs unless bit 0x10 is set and bit 0x01 is clear while the composer
                    // is skipping. For example, 16 skips, while 17 and 0 draw.
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        // All four states are read on each drawing pass, so the label always
                        // reflects their current values.
                        boolean isChecking = (Boolean) this.checking.getValue();
                        boolean isDownloading = (Boolean) downloadingState.getValue();
                        UpdateManifest latest = (UpdateManifest) latestState.getValue();
                        boolean hasFailed = (Boolean) failedState.getValue();
                        Language strings = this.strings;
                        String label;
                        // The checks run in priority order: downloading, then checking, then a
                        // found manifest, then failure; for example downloading with a manifest
                        // present still shows "Downloading".
                        if (isDownloading) {
                            label = strings.pick("Downloading", "下载中");
                        } else if (isChecking) {
                            label = strings.pick("Checking", "检查中");
                        } else if (latest != null) {
                            String version = latest.version;
                            // The manifest's version is inserted in parentheses into both texts.
                            label = strings.pick(ObjectSupport.concat("New Version (", version, ")"), "发现新版(" + version + ")");
                        } else {
                            // With no manifest and no failure the plain check label is shown.
                            label = hasFailed ? strings.pick("Check Failed", "检查失败")
                                    : strings.pick("Check", "检查");
                        }
                        ComposeInterop.text(label, null, 0L, 6, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Selector 1 reads the same Object fields as the click action, the UiState and
                    // the view model.
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.action;
                    UiState uiState = (UiState) this.updateInfo;
                    RelaySessionViewModel itemOptions = (RelaySessionViewModel) this.sheetState;
                    ColumnScope sheetScope = (ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue2 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // Same skip rule as the button label: only masked flags of 16 on a skipping
                    // composer keep the old sheet.
                    if ((intValue2 & 0x11) != 16 || !composer2.getSkipping()) {
                        // The full-width modifier is reused as the base of the outer column, the
                        // header and the empty-message box.
                        Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // The outer column takes 90% of the maximum height and is padded with 16
                        // and 12 through the ComposeInterop helpers.
                        Modifier contentModifier = ComposeInterop.wsPadding(ComposeInterop.padding(SizeKt.fillMaxHeight(fillElement,
                                0.9F), 16, 0.0F), 0.0F, 0.0F, 0.0F, 12);
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                        // Children stack from the top and align to the start edge; the same
                        // horizontal alignment is reused for the list column.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontalAlignment, composer2, 0);
                        int keyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer2, contentModifier);
                        // One node constructor serves every layout node opened in this body.
                        kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // Each node block below follows the same order: startReusableNode(), then
                        // createNode(nodeConstructor) or useNode() depending on inserting, then the
                        // measure policy, the local map, the key hash and finally the modifier.
                        // Every startReusableNode() in this body is matched by exactly one
                        // endNode(), and every startReplaceGroup(...) by one endReplaceGroup().
                        // Adding or removing a block must keep both counts balanced.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer2);
                        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeInterop.updaterSet(localMap, setLocalMap, composer2);
                        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only while inserting or when the remembered
                        // value differs from keyHash.
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeInterop.updaterSet(materialize, setModifier, composer2);
                        // The header is a box across the full width holding a centered title and
                        // two aligned buttons. It is closed by the first endNode() after the
                        // buttons.
                        Modifier headerModifier = ComposeInterop.height(fillElement, 42);
                        MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash2 = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materializeModifier(composer2, headerModifier);
                        // The header node follows the same open, set and write sequence as the
                        // outer column.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeInterop.updaterSet(headerPolicy, setMeasurePolicy, composer2);
                        ComposeInterop.updaterSet(localMap2, setLocalMap, composer2);
                        // The same insert-or-changed rule keeps the header's key hash current.
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash2, composer2, keyHash2, setKeyHash);
                        }
                        ComposeInterop.updaterSet(materialize2, setModifier, composer2);
                        // strings supplies the title, the empty message and the right button's
                        // content.
                        Language strings = this.strings;
                        String shortcuts = strings.pick("Shortcuts", "快捷键");
                        ProvidableCompositionLocal localTextStyles = TypographyKt.getLocalTypography();
                        TextStyle textStyle = ((Typography) composer2.consume(localTextStyles)).getTitleLarge();
                        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                        Alignment centerAlignment = Alignment.Companion.getCenter();
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The title is semi-bold titleLarge text aligned to the header's center.
                        ComposeInterop.updText(shortcuts, boxScope.align(modifierCompanion, centerAlignment), 0L, fontWeight, 0, textStyle, composer2, 0);
                        // The ValueUpdater is built only when rememberedValue() returns the empty
                        // marker, and later passes reuse it. It keeps the checking state seen on
                        // that first pass, so a different state passed later is ignored.
                        Object remembered = composer2.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ValueUpdater(this.checking, 16);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The left button sits at center-start with the remembered callback and
                        // the shared button content; the right one, at center-end, calls action
                        // and draws a RepoContentLambda built from strings and 7.
                        ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart()), false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) FormComposablesKt.getButtonContent(), composer2, 805306374, 508);
                        ButtonKt.TextButton(action, boxScope.align(modifierCompanion, Alignment.Companion.getCenterEnd()), false, null, null, null, null, null, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-470691179, true, new RepoContentLambda(strings, 7), composer2, 54), composer2, 805306368, 508);
                        // Closes the header box, so the scrolling list becomes the outer column's
                        // next child.
                        composer2.endNode();
                        // The list scrolls vertically with a remembered scroll state starting at
                        // 0, so the position survives recomposition.
                        Modifier contentPadding = ScrollKt.verticalScroll(modifierCompanion, ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
                        // Items in the list are spaced 10 apart and aligned to the start edge.
                        MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(ComposeInterop.wsSpacedBy(10), horizontalAlignment, composer2, 6);
                        int keyHash3 = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize3 = ComposedModifierKt.materializeModifier(composer2, contentPadding);
                        // The list node is opened like the others and stays open until the endNode
                        // after the spacer.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeInterop.updaterSet(listPolicy, setMeasurePolicy, composer2);
                        ComposeInterop.updaterSet(localMap3, setLocalMap, composer2);
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash3, composer2, keyHash3, setKeyHash);
                        }
                        ComposeInterop.updaterSet(materialize3, setModifier, composer2);
                        // An empty shortcut list shows a single "No custom shortcuts" line in its
                        // own box. Any other list is handed, with the same uiState and
                        // itemOptions, to a form group. Each branch pairs its startReplaceGroup(...)
                        // with its own endReplaceGroup().
                        if (uiState.customShortcuts.isEmpty()) {
                            composer2.startReplaceGroup(839716335);
                            // The empty-message box spans the full width, gets 0 and 32 through
                            // the padding helper, and centers its content.
                            Modifier emptyModifier = ComposeInterop.padding(fillElement, 0.0F, 32);
                            MeasurePolicy emptyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                            int keyHash4 = composer2.getCompoundKeyHash();
                            CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                            Modifier materialize4 = ComposedModifierKt.materializeModifier(composer2, emptyModifier);
                            // This box node is opened and closed entirely inside the empty branch,
                            // so the list branch never sees it.
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeConstructor);
                            } else {
                                composer2.useNode();
                            }
                            ComposeInterop.updaterSet(emptyPolicy, setMeasurePolicy, composer2);
                            ComposeInterop.updaterSet(localMap4, setLocalMap, composer2);
                            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash4)) {
                                ObjectSupport.updateCompositeKeyHash(keyHash4, composer2, keyHash4, setKeyHash);
                            }
                            ComposeInterop.updaterSet(materialize4, setModifier, composer2);
                            // The message uses the onSurfaceVariant color and bodyMedium type.
                            ComposeInterop.text(strings.pick("No custom shortcuts", "暂无自定义快捷键"),
                                    null, ComposeInterop.onSurfaceVariant((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())), 0,
                                    ((Typography) composer2.consume(localTextStyles)).getBodyMedium(), composer2, 0);
                            // The endNode() closes the placeholder box, and the endReplaceGroup()
                            // closes the startReplaceGroup(839716335) group.
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        } else {
                            // The list branch uses a different group key, so switching between an
                            // empty and a non-empty list replaces the group's whole content.
                            composer2.startReplaceGroup(840242932);
                            // The rows come from a ShortcutsContent built from 3, uiState and
                            // itemOptions, remembered under its own key and passed to formGroup.
                            FormComposablesKt.formGroup(null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1104172257, true, new ShortcutsContent(3, uiState, itemOptions), composer2, 54), composer2, 48);
                            composer2.endReplaceGroup();
                        }
                        // Adds 8 of space after the last list entry.
                        SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, 8), composer2, 6);
                        // Closes the scrolling list column.
                        composer2.endNode();
                        // Closes the outer sheet column, balancing the first startReusableNode.
                        composer2.endNode();
                    } else {
                        // A skipped pass leaves the whole sheet tree as it was.
                        composer2.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Maps its states by position: the first goes to checking, the second to action as the
     * downloading flag, the third to updateInfo as the latest manifest and the fourth to
     * sheetState as the failed flag.
     */
    public SheetContentLambda2(Language language, MutableState flagState, MutableState flagState2, MutableState flagState3, MutableState flagState4) {
        this.selector = 0;
        this.strings = language;
        this.checking = flagState;
        this.action = flagState2;
        this.updateInfo = flagState3;
        this.sheetState = flagState4;
    }
}
