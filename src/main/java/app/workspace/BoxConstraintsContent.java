/*
 * Lays out the workspace overlay inside a BoxWithConstraints: a translucent column of three status
 * buttons pinned to the top end and, when a listing is selected, a full-height side panel at the
 * center end. The panel width comes from the box's maximum width and height. The panel's content
 * is delegated to a remembered PanelSurfaceContent that gets the same view model, UI state,
 * language, policy, session and selection held here. The button column's layout node is created
 * and updated by hand through the composer, so its start and end calls must stay paired.
 */
package app.workspace;

import app.relay.UiState;
import app.relay2.Language;
import app.workspace2.ListingSource;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BoxConstraintsContent implements Function3 {
    /**
     * The open listing. Null leaves only the button column on screen, and the value is handed to
     * every status button call as well as to the panel content.
     */
    public final ListingSource selected;
    public final app.relay.RelaySessionViewModel itemOptions;
    public final Language language;
    public final SessionState session;
    public final WorkspaceAvailabilityPolicy policy;
    public final UiState uiState;

    public BoxConstraintsContent(app.relay.RelaySessionViewModel itemOptions, UiState uiState, Language language, WorkspaceAvailabilityPolicy policy, SessionState session, ListingSource selected) {
        this.selected = selected;
        this.itemOptions = itemOptions;
        this.language = language;
        this.session = session;
        this.policy = policy;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope constraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
        // Bits 1 to 3 describe the scope argument. When the caller left them at zero, the composer
        // is asked directly and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // The body is skipped, and the previous output reused, only when the scope is reported
        // unchanged and the composer is in skipping mode. Any other flag combination composes
        // everything again.
        if (((changed & 0x13) != 18 || !composer.getSkipping())) {
            // Landscape is detected as width strictly greater than height; a square box counts as
            // narrow.
            int wide = Float.compare(app.compose.ComposeInterop.wsMaxWidth(constraintsScope), app.compose.ComposeInterop.wsMaxHeight(constraintsScope)) > 0 ? 1 : 0;
            // Wide boxes use 70% of the width and narrow ones 90%, capped at 720. For example, a
            // 1200 by 800 box gives 840, which is capped to 720, while a 400 by 800 box gives 360.
            float panelWidth = Math.min(720.0F, app.compose.ComposeInterop.wsMaxWidth(constraintsScope) * (wide != 0 ? 0.7F : 0.9F));
            androidx.compose.ui.Alignment barAlignment = androidx.compose.ui.Alignment.Companion.getTopEnd();
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier alignedModifier = boxScope.align(modifier, barAlignment);
            float barPadding = 12;
            // Modifier order matters here. The outer padding of 12 comes before alpha and
            // background, so the margin stays transparent. The background is clipped to a rounded
            // shape of radius 12. The final padding of 5 insets the buttons inside the colored
            // area.
            androidx.compose.ui.Modifier barModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(androidx.compose.ui.draw.AlphaKt.alpha(app.compose.ComposeInterop.padding(alignedModifier,
                    barPadding), 0.85F), app.compose.ComposeInterop.colorCopy(0.8F, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), app.compose.ComposeInterop.roundedCorner(barPadding)), 5);
            float spacing = 6;
            // The column stacks its children at the start edge with a gap of 6 between them. The
            // same spacing value is reused later for the panel surface.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, barModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is built from the factory. On later passes
            // the existing node is reused, and only the updater calls below push changed values
            // into it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids redundant updates on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            androidx.compose.ui.graphics.vector.ImageVector filesIcon = app.util.CoreUtils.getFolderOpenIcon();
            ListingSource filesPanel = ListingSource.FILES;
            ListingSource selected = this.selected;
            app.relay.RelaySessionViewModel options = this.itemOptions;
            Language lang = language;
            // All three buttons share the same selection, view model and language, so they react
            // to the same current listing.
            ChatComposables.drawStatusButton(filesPanel, selected, filesIcon, options, lang, null, composer, 6, 32);
            androidx.compose.ui.graphics.vector.ImageVector gitIcon = androidx.compose.material.icons.outlined.AccountTreeKt.getAccountTree(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
            ChatComposables.drawStatusButton(ListingSource.GIT, selected, gitIcon, options, lang, null, composer, 6, 32);
            androidx.compose.ui.graphics.vector.ImageVector terminalIcon = app.workspace.WorkspaceIcons.terminal;
            if (terminalIcon == null) {
                // Built once and cached for later compositions
                androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = app.compose.ComposeInterop.wsVectorBuilder("Outlined.Terminal", 24.0F, 24.0F, 24.0F, 24.0F, false);
                int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                androidx.compose.ui.graphics.SolidColor fill = app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.wsColorBlack());
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                path.moveTo(20.0F, 4.0F);
                path.horizontalLineTo(4.0F);
                path.curveTo(2.89F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(6.0F);
                path.curveTo(22.0F, 4.9F, 21.11F, 4.0F, 20.0F, 4.0F);
                path.close();
                path.moveTo(20.0F, 18.0F);
                path.horizontalLineTo(4.0F);
                path.verticalLineTo(8.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineTo(18.0F);
                path.close();
                path.moveTo(18.0F, 17.0F);
                path.horizontalLineToRelative(-6.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineTo(17.0F);
                path.close();
                path.moveTo(7.5F, 17.0F);
                path.lineToRelative(-1.41F, -1.41F);
                path.lineTo(8.67F, 13.0F);
                path.lineToRelative(-2.59F, -2.59F);
                path.lineTo(7.5F, 9.0F);
                path.lineToRelative(4.0F, 4.0F);
                path.lineTo(7.5F, 17.0F);
                path.close();
                app.compose.ComposeInterop.wsAddPath(iconBuilder, path.getNodes(), fill);
                terminalIcon = iconBuilder.build();
                app.workspace.WorkspaceIcons.terminal = terminalIcon;
            }
            SessionState session = this.session;
            // The shell button shows a badge of 1 as soon as at least one terminal session exists,
            // and no badge when the list is empty. A session list of 3 still shows 1, not 3.
            Integer shellBadge = ((List) session.terminalSessions.getValue()).size() > 0 ? Integer.valueOf(1) : null;
            ChatComposables.drawStatusButton(ListingSource.SHELL, selected, terminalIcon, options, lang, shellBadge, composer, 6, 0);
            // This closes the column node opened by startReusableNode, so the three buttons become
            // its children and the panel below does not.
            composer.endNode();
            // Distinct group keys for the two branches let the composer tell "no panel" from
            // "panel shown" and replace one with the other cleanly when the selection toggles.
            if (selected == null) {
                composer.startReplaceGroup(493614466);
            } else {
                composer.startReplaceGroup(493614467);
                // The panel is aligned to the center end of the outer box, takes the computed
                // width and the full height, and draws its content through a composer-remembered
                // lambda built from this object's captured state.
                app.compose.ComposeInterop.wsSurface(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(app.compose.ComposeInterop.width(boxScope.align(modifier,
                        androidx.compose.ui.Alignment.Companion.getCenterEnd()), panelWidth), 1.0F), null, 0L, 0L, spacing, 14,
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2100048618, true, new PanelSurfaceContent(options, uiState, lang, policy, session, selected), composer, 54), 14, composer, 0);
            }
            // Both branches open a replace group, so this single end call balances whichever one
            // ran.
            composer.endReplaceGroup();
        } else {
            // Reached only on the skip path; it jumps past this group's recorded content so the
            // previous UI stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
