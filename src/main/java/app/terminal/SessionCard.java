/*
 * Fills a card with the connecting view for a relay session. A top-start box holds a close button
 * at its top end and a centered column with a spinner, the status text and a session title; when
 * $showStatus is set, a thin progress bar runs along the bottom. The close button calls disconnect
 * on the captured view model. The title comes from the active session's project path, falling back
 * to the session kind and then to a localized default. Both layout nodes are opened with
 * startReusableNode and must be closed in reverse with endNode, the column before the box.
 */
package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeInterop;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.Language;
import app.relay2.RelayCatSession;
import java.util.List;
import java.util.ListIterator;
import protocol.SessionKind;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;

public final class SessionCard implements kotlin.jvm.functions.Function3 {
    public final RelaySessionViewModel $connection;

    public final boolean $showStatus;

    public final String $text;

    public final UiState $state;

    public final Language $localizer;

    public SessionCard(RelaySessionViewModel itemOptions, boolean z, String str, UiState uiState, Language language) {
        this.$connection = itemOptions;
        this.$showStatus = z;
        this.$text = str;
        this.$state = uiState;
        this.$localizer = language;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope Card = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Skips only when the flags report no change and no force and the composer allows it; the
        // card receiver itself is never compared.
        if (!(($changed & 0x11) != 16 || !$composer.getSkipping())) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The outer box aligns children top-start and does not pass its minimum constraints on.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = $composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap $this$CompositionLocalMapInjectionEffect = $composer.getCurrentCompositionLocalMap();
        Modifier.Companion androidx_compose_ui_Modifier$default$iv = Modifier.Companion;
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, androidx_compose_ui_Modifier$default$iv);
                ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Opens the box node: created while inserting, reused otherwise. The measure policy,
        // locals, key hash and modifier are then set before any child.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeInterop.updaterSet(measurePolicy, setMeasurePolicy, $composer);
        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeInterop.updaterSet($this$CompositionLocalMapInjectionEffect, setLocalMap, $composer);
        kotlin.jvm.functions.Function2 setCompositeKeyHash$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the remembered one differs.
        if ($composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
            support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash$iv$iv);
        }
        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeInterop.updaterSet(materializedModifier, setModifier, $composer);
        RelaySessionViewModel connection = this.$connection;
        // A new disconnect reference is built only when the connection check is true or the stored
        // value is Composer.Empty. Otherwise the stored one is reused, so the button keeps the same
        // handler between calls.
        boolean changed = $composer.changedInstance(connection);
        Object it = $composer.rememberedValue();
        if (changed || it == Composer.Companion.getEmpty()) {
            // The reference targets RelaySessionViewModel.disconnect() on the captured connection.
            it = new app.compose.ActionFunctionReference(0, connection, RelaySessionViewModel.class, "disconnect", "disconnect()V", 0, 0, 4);
            $composer.updateRememberedValue(it);
        }
        kotlin.jvm.functions.Function0 onDisconnect = (kotlin.jvm.functions.Function0) it;
        androidx.compose.ui.Alignment topEnd = androidx.compose.ui.Alignment.Companion.getTopEnd();
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        float closePadding;
        // The close button sits at the box's top end, 30 square, with closePadding of 6 on two
        // edges. It is the box's first child, and its icon comes from getDisconnectButtonContent.
        androidx.compose.material3.IconButtonKt.IconButton(onDisconnect,
                ComposeInterop.size(ComposeInterop.wsPadding(boxScope.align(androidx_compose_ui_Modifier$default$iv, topEnd),
                0.0F, closePadding = 6, closePadding, 0.0F), 30), false, null, null, FormComposablesKt.getDisconnectButtonContent(), $composer, 1572864, 60);
        androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        // Column children are spaced 10 apart and centered horizontally.
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = ComposeInterop.wsSpacedBy(10);
        Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        float contentPadding = 28;
        // Padding is 28 on three edges and 24 on the last one.
        Modifier columnModifier = ComposeInterop.wsPadding(fillMaxWidth, contentPadding, contentPadding, contentPadding, 24);
        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, centerHorizontally, $composer, 54);
        int compositeKeyHash2 = $composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap $this$CompositionLocalMapInjectionEffect2 = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, columnModifier);
        // The column node is nested inside the still-open box node and reuses the box's node
        // factory and setters.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        ComposeInterop.updaterSet(columnMeasurePolicy, setMeasurePolicy, $composer);
        ComposeInterop.updaterSet($this$CompositionLocalMapInjectionEffect2, setLocalMap, $composer);
        if ($composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash2)) {
            support.ObjectSupport.setCompositeKeyHash(compositeKeyHash2, $composer, compositeKeyHash2, setCompositeKeyHash$iv$iv);
        }
        ComposeInterop.updaterSet(materializedModifier2, setModifier, $composer);
        Modifier indicatorModifier = ComposeInterop.size(androidx_compose_ui_Modifier$default$iv, 26);
        float strokeWidth = 3;
        // The spinner is 26 across with a stroke of 3; the same 3 later sets the progress bar's
        // height.
        ComposeInterop.wsCircularProgress(indicatorModifier, 0L, strokeWidth, 0L, 0, 58, $composer, 390);
        androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
        // The captured status text is drawn semi-bold, directly under the spinner.
        ComposeInterop.wsText(this.$text, null, 0L, 0.0F, fontWeight, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262078, $composer, 1572864, 0);
        UiState state = this.$state;
        // With no active session, both projectPath and sessionKind stay null.
        RelayCatSession relayCatSessionActiveSession = state.activeSession();
        String fallback = null;
        String projectPath = relayCatSessionActiveSession != null ? relayCatSessionActiveSession.projectPath : null;
        RelayCatSession relayCatSessionActiveSession2 = state.activeSession();
        SessionKind kind;
        String sessionKind;
        // The raw value of the session kind is kept as the second source for the title.
        if (relayCatSessionActiveSession2 != null && (kind = relayCatSessionActiveSession2.sessionKind) != null) {
            sessionKind = kind.rawValue;
        } else {
            sessionKind = null;
        }
        // Last non-blank segment of the project path
        String title;
        if (projectPath != null) {
            // A path that trims to empty yields no title. Splitting on both / and \ covers either
            // separator style.
            String it2 = kotlin.text.StringsKt.trim((CharSequence) projectPath).toString();
            if (it2 != null) {
                if (it2.length() <= 0) {
                    it2 = null;
                }
                if (it2 != null) {
                    List segments = kotlin.text.StringsKt.split(it2, new char[]{'/', '\\'}, false, 0);
                    // Walks the segments from the end and stops at the first non-blank one; if
                    // every segment is blank the title is null. For example, /srv/app/ splits into
                    // '', srv, app, '' and gives app.
                    ListIterator iterator = segments.listIterator(segments.size());
                    Object segment;
                    do {
                        if (!iterator.hasPrevious()) {
                            segment = null;
                            break;
                        }
                        segment = iterator.previous();
                    } while (kotlin.text.StringsKt.isBlank((String) segment));
                    title = (String) segment;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // A missing or blank title falls back to the trimmed session kind when that is non-empty,
        // otherwise to the localizer's pick between the two given strings.
        if (title == null || kotlin.text.StringsKt.isBlank(title)) {
            if (sessionKind != null) {
                String it3 = kotlin.text.StringsKt.trim((CharSequence) sessionKind).toString();
                if (it3 != null && it3.length() > 0) {
                    fallback = it3;
                }
            }
            if (fallback != null) {
                title = fallback;
            } else {
                // Reached only when neither the path nor the session kind gives anything usable,
                // including when there is no active session.
                title = this.$localizer.pick("Current session", "\u5f53\u524d\u4f1a\u8bdd");
            }
        }
        androidx.compose.runtime.ProvidableCompositionLocal localColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
        // The title uses the scheme's secondary colour and the bodySmall typography.
        ComposeInterop.wsText(title, null, ComposeInterop.wsSecondary((ColorScheme) $composer.consume(localColorScheme)), 0.0F, null, null, 0.0F, null, 0.0F, 2, false, 1, 0,
                ((Typography) $composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), 110586, $composer, 0, 24960);
        // Closes the column, so the progress bar below is emitted as a child of the box.
        $composer.endNode();
        if (this.$showStatus) {
            // The two replace groups carry different keys, so switching $showStatus swaps the bar
            // in or out as a whole group rather than reusing slots.
            $composer.startReplaceGroup(871541062);
            // The bar is aligned bottom-center across the full width, in the accent colour over a
            // surfaceVariant track.
            ComposeInterop.wsLinearProgress(ComposeInterop.height(boxScope.align(androidx_compose_ui_Modifier$default$iv, androidx.compose.ui.Alignment.Companion.getBottomCenter())
                    .then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), strokeWidth), AppColors.accent, ComposeInterop.wsSurfaceVariant((ColorScheme) $composer.consume(localColorScheme)), 0, 0.0F, $composer,
                    48);
        } else {
            $composer.startReplaceGroup(850419801);
        }
        $composer.endReplaceGroup();
        // Closes the outer box opened at the top.
        $composer.endNode();
        return kotlin.Unit.INSTANCE;
    }
}
