/*
 * Composable and callback lambdas for the terminal screen, chosen by kind. Kind 0 builds the
 * screen: a full-size box holding a tinted strip the height of the status bar and an inner box
 * padded by the safe-drawing insets. The inner box shows a side panel plus content pane when
 * enabled and a compact layout otherwise, and in the enabled layout an overlay dialog appears
 * while a remembered flag is true. Kind 1 draws an entry row, kind 2 forwards two indices to
 * onIndicesChanged, and any other kind draws a selectable row.
 */
package app.terminal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeInterop;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SettingsRowLambda implements Function2 {
    public final int kind;
    /**
     * Meaning depends on kind: UiState for 0, the row entry for 1, a MutableState for 2, the label
     * String otherwise.
     */
    public final Object payload;
    /**
     * Forwarded as is to SelectableRow, EntryRow and onIndicesChanged; in kind 0 it picks the
     * two-pane layout and gates the dialog.
     */
    public final boolean enabled;
    /**
     * RelaySessionViewModel for kinds 0 and 2; the row's click Function0 for kind 1 and the
     * default.
     */
    public final Object callback;

    public SettingsRowLambda(Object payload, boolean enabled, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        boolean enabled = this.enabled;
        Object payload = this.payload;
        // Kind 0 falls through its empty case to the screen layout after the switch.
        switch (kind) {
            default: {
                String label = (String)payload;
                Function0 action = (Function0)callback;
                Composer composer = (Composer)first;
                app.components.Components.SelectableRow(label, enabled, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                // Here the two invoke arguments are Integers, not a Composer, so this kind is an
                // index-change callback rather than composable content.
                FormComposablesKt.onIndicesChanged(enabled, (RelaySessionViewModel)callback, (MutableState)payload, (Integer)first, (Integer)second);
                return unit;
            }
            case 1: {
                // The entry's type (written app.relay2.ListEntry) exists nowhere; EntryRow takes it as Object.
                Object entry = payload;
                Function0 action = (Function0)callback;
                Composer composer = (Composer)first;
                FormComposablesKt.EntryRow(entry, enabled, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 0: 
        }
        UiState uiState = (UiState)payload;
        RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel)callback;
        Composer composer = (Composer)first;
        int changed = (Integer)second;
        // Unchanged parameters while the composer is skipping: nothing is laid out and only
        // skipToGroupEnd runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // fillModifier is reused for the outer box, as the base of the padded inner box, and
            // for the two-pane row.
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Alignment alignment = Alignment.Companion.getTopStart();
            // TopStart serves both as the box content alignment and to pin the status-bar strip to
            // the top.
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The key hash is compared with the stored slot, so its setter runs only when inserting
            // or when the hash changed.
            int outerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Outer layout node; it is closed by the last endNode, after the inner node's.
            composer.startReusableNode();
            // The inserting check chooses createNode or useNode. The same pattern, with the policy,
            // locals, key-hash and modifier setters in this order, repeats for each nested layout
            // below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeInterop.updaterSet(outerPolicy, setPolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeInterop.updaterSet(outerLocals, setLocals, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeInterop.updaterSet(outerModifier, setModifier, composer);
            Modifier widthModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The strip is as wide as the box and exactly as tall as the status-bar top inset, so
            // it covers the area under the status bar.
            WindowInsetsHolder insetsHolder = WindowInsetsHolder.Companion.current(composer, 0);
            WindowInsets topInsets = insetsHolder.getStatusBars();
            Modifier barModifier = WindowInsetsSizeKt.windowInsetsTopHeight(widthModifier, topInsets);
            // Its background is the theme's surfaceVariant passed through colorCopy with 0.55, on
            // a rectangle; as the box's first child it is drawn beneath the inner box.
            BoxKt.Box(ComposeInterop.background(BoxScopeInstance.INSTANCE.align(barModifier, alignment),
                    ComposeInterop.colorCopy(0.55F, ComposeInterop.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()))), RectangleShapeKt.getRectangleShape()), composer, 0);
            // The inner box fills the same area but is padded by the safe-drawing insets, keeping
            // the panels clear of system bars and cutouts.
            WindowInsets contentInsets = WindowInsetsHolder.Companion.current(composer, 0).getSafeDrawing();
            Modifier innerModifier = WindowInsetsPaddingKt.windowInsetsPadding(fillModifier, contentInsets);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int innerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            // Inner node, closed by the first of the two trailing endNode calls.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.updaterSet(innerPolicy, setPolicy, composer);
            ComposeInterop.updaterSet(innerLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            ComposeInterop.updaterSet(innerMaterialized, setModifier, composer);
            // dialogVisible is remembered with no keys before the enabled branch, so its slot does
            // not move when enabled flips and its value survives switching layouts; it starts
            // false on first composition.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState dialogVisible = (MutableState)remembered;
            if (enabled) {
                // Each layout branch has its own replace-group key, so switching enabled discards
                // one subtree and builds the other.
                composer.startReplaceGroup(418533805);
                // The row lays its children out from the start edge, top-aligned: a side panel of
                // width 280, then the content pane.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeInterop.updaterSet(rowPolicy, setPolicy, composer);
                ComposeInterop.updaterSet(rowLocals, setLocals, composer);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ComposeInterop.updaterSet(rowModifier, setModifier, composer);
                FormComposablesKt.SidePanel(uiState, relaySessionViewModel, ComposeInterop.width(Modifier.Companion, 280), null, composer, 384, 8);
                // Both actions are remembered with no keys, so ContentPane gets the same instances
                // on every recomposition.
                Object firstRemembered = composer.rememberedValue();
                if (firstRemembered == empty) {
                    firstRemembered = new r0.NoOpAction(8);
                    composer.updateRememberedValue(firstRemembered);
                }
                Function0 firstAction = (Function0)firstRemembered;
                Object showRemembered = composer.rememberedValue();
                if (showRemembered == empty) {
                    // This action wraps dialogVisible, the flag that gates OverlayDialog below.
                    showRemembered = new a0.StateWriteAction(dialogVisible, 10);
                    composer.updateRememberedValue(showRemembered);
                }
                Function0 showDialog = (Function0)showRemembered;
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // LayoutWeightElement(1.0F, true) gives the pane weight 1 with fill, so it takes
                // all the width left after the side panel.
                FormComposablesKt.ContentPane(uiState, relaySessionViewModel, false, firstAction, showDialog, new LayoutWeightElement(1.0F, true), null, composer, 28032, 64);
                // Closes the row node before its replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(419205792);
                // Compact mode shows only CompactLayout, with no side panel and no dialog.
                FormComposablesKt.CompactLayout(uiState, relaySessionViewModel, composer, 0);
                composer.endReplaceGroup();
            }
            // The dialog needs both the wide layout and a true flag. In compact mode a true flag
            // is kept but not shown, so the dialog returns if enabled turns true again.
            if (enabled && (Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(419347462);
                Object dismissRemembered = composer.rememberedValue();
                if (dismissRemembered == empty) {
                    dismissRemembered = new a0.StateWriteAction(dialogVisible, 11);
                    composer.updateRememberedValue(dismissRemembered);
                }
                Function0 onDismiss = (Function0)dismissRemembered;
                // Dismiss and confirm actions are remembered once, like the pane actions, and both
                // wrap dialogVisible.
                Object confirmRemembered = composer.rememberedValue();
                if (confirmRemembered == empty) {
                    confirmRemembered = new a0.StateWriteAction(dialogVisible, 12);
                    composer.updateRememberedValue(confirmRemembered);
                }
                FormComposablesKt.OverlayDialog(uiState, relaySessionViewModel, onDismiss, (Function0)confirmRemembered, composer, 3456);
            } else {
                // An empty group with its own key keeps exactly one startReplaceGroup per pass,
                // matched by the endReplaceGroup that follows.
                composer.startReplaceGroup(415334047);
            }
            composer.endReplaceGroup();
            // The inner node ends first, then the outer one, the reverse of the order in which
            // they were started.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }

    /**
     * Builds the kind 2 callback: payload is the MutableState passed on to onIndicesChanged and
     * callback is the view model.
     */
    public SettingsRowLambda(boolean enabled, RelaySessionViewModel callback, MutableState payload) {
        this.kind = 2;
        this.enabled = enabled;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Builds the kind 0 screen content, where enabled selects the two-pane layout.
     */
    public SettingsRowLambda(boolean enabled, UiState payload, RelaySessionViewModel callback) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = payload;
        this.callback = callback;
    }
}
