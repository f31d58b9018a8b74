/*
 * Draws one of two pieces of UI, given a composer and change flags. Variant 0 comes from the first
 * constructor: a box holding a surface with PathBreadcrumbContent, plus a small canvas marker
 * whose horizontal offset comes from primaryState. Variant 1 comes from the second constructor: a
 * row of Fetch, Pull and Push labels, each with an AddRemoteAction click handler. Both variants
 * share the Object-typed fields, and each branch casts them back to the types its constructor
 * stored. Click and draw handlers are kept in the composer's remembered slots and rebuilt only
 * when the values they capture change.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.Language;
import app.relay2.RelayCatSession;
import app.ui.ClickLambda;
import app.workspace.AddRemoteAction;
import app.workspace.ChatComposables;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceGitSummary;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeInterop;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ActionsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 for the breadcrumb layout, 1 for the git action row; which one depends only on the
     * constructor used.
     */
    public final int variant;
    /**
     * Holds a Density in variant 0 and a SessionState in variant 1.
     */
    public final Object owner;
    /**
     * In variant 0 its integer value drives the marker offset; in variant 1 it is only handed to
     * each AddRemoteAction.
     */
    public final MutableState primaryState;
    /**
     * Holds a ContentInput in variant 0 and a WorkspaceAvailabilityPolicy in variant 1.
     */
    public final Object input;
    /**
     * Holds a RelayCatSession in variant 0 and a RelaySessionViewModel in variant 1.
     */
    public final Object session;
    /**
     * Holds a ConnectionState in variant 0 and a FocusManager in variant 1.
     */
    public final Object connection;
    /**
     * Holds a UiState in variant 0 and a SoftwareKeyboardController in variant 1.
     */
    public final Object uiTarget;
    public final Language language;
    /**
     * Holds Function0 callbacks in variant 0 and MutableState values in variant 1; secondHandler
     * follows the same split.
     */
    public final Object firstHandler;
    public final Object secondHandler;
    /**
     * Passed to PathBreadcrumbContent in variant 0 and to each AddRemoteAction in variant 1.
     */
    public final MutableState secondaryState;

    /**
     * Builds the breadcrumb variant. Each argument goes into the field that case 0 casts it back
     * from, so any change to this pairing must match those casts.
     */
    public ActionsLambda(Density density, MutableState primaryState, ContentInput contentInput, RelayCatSession relaySession, ConnectionState connectionState, UiState uiState, Language language, Function0 onFirst, Function0 onSecond, MutableState secondaryState) {
        this.variant = 0;
        this.owner = density;
        this.primaryState = primaryState;
        this.input = contentInput;
        this.session = relaySession;
        this.connection = connectionState;
        this.uiTarget = uiState;
        this.language = language;
        this.firstHandler = onFirst;
        this.secondHandler = onSecond;
        this.secondaryState = secondaryState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Density density = (Density) this.owner;
                ContentInput contentInput = (ContentInput) this.input;
                RelayCatSession relaySession = (RelayCatSession) this.session;
                ConnectionState connectionState = (ConnectionState) this.connection;
                UiState uiState = (UiState) this.uiTarget;
                Function0 onFirst = (Function0) this.firstHandler;
                Function0 onSecond = (Function0) this.secondHandler;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // This is false only when the low two bits of changed are exactly 2 and the composer
                // may skip. For example, changed 2 or 6 skips, while 3 or 0 draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // 14 is the first size given to the marker below. For example, toDp returning 30
                    // gives (30 - 14) / 2 = 8, and the marker is shifted by -8.
                    float offset = (ComposeInterop.toDp(density, ((Number) primaryState.getValue()).intValue()) - 14.0F) / 2.0F;
                    // A toDp result under 14 would give a negative offset and shift the marker the
                    // other way; clamping holds it at 0.
                    if (offset < 0.0F) {
                        offset = 0.0F;
                    }
                    // Uses top-start alignment with no minimum-size propagation, so the surface
                    // and the marker are placed from the top-left unless their own modifiers move
                    // them.
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the box's layout node: a new node is created while inserting,
                    // otherwise the existing one is reused. The endNode call below closes it, so
                    // the surface and canvas emitted in between become its children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInterop.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    ComposeInterop.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written to the node only on insert or when it differs from
                    // the remembered value, which avoids setting it again on every pass.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    ComposeInterop.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // The surface starts 7 below the box top, while the 14 by 8 marker is aligned
                    // to the top center. The marker therefore fills that gap and overlaps the
                    // surface's top edge by 1.
                    ComposeInterop.wsSurface(ComposeInterop.wsPadding(companion, 0.0F, 7.0F, 0.0F, 0.0F), ComposeInterop.roundedCorner(8),
                            contentInput.containerColor, contentInput.contentColor, 0.0F, 4,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(650898953, true, new PathBreadcrumbContent(relaySession, connectionState, uiState, contentInput, this.language, onFirst, onSecond, secondaryState), composer, 54),
                            0, composer, 0);
                    // The offset is applied after top-center alignment, so a positive offset moves
                    // the marker left of center and a clamped offset of 0 leaves it centered.
                    androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopCenter();
                    Modifier markerModifier = ComposeInterop.wsSize(ComposeInterop.offset(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(companion,
                            alignment), -offset, 0.0F), 14.0F, 8.0F);
                    // ClickLambda captures contentInput, so it is rebuilt when contentInput changed
                    // or when nothing is remembered yet. Reusing the stored one
                    // after a change would keep the old input.
                    boolean inputChanged = composer.changed(contentInput);
                    Object onDraw = composer.rememberedValue();
                    if (inputChanged || onDraw == Composer.Companion.getEmpty()) {
                        onDraw = new ClickLambda(19, contentInput);
                        composer.updateRememberedValue(onDraw);
                    }
                    // The remembered ClickLambda is the Canvas draw function, so the marker is
                    // drawn from the current contentInput.
                    androidx.compose.foundation.CanvasKt.Canvas(markerModifier, (Function1) onDraw, composer, 0);
                    // Closes the node opened by startReusableNode above; the two calls must stay
                    // paired.
                    composer.endNode();
                } else {
                    // When skipping is allowed, the whole box is left as it was last composed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Casts the fields back to the types stored by the second constructor.
                SessionState sessionState = (SessionState) this.owner;
                WorkspaceAvailabilityPolicy policy = (WorkspaceAvailabilityPolicy) this.input;
                RelaySessionViewModel itemOptions = (RelaySessionViewModel) this.session;
                androidx.compose.ui.focus.FocusManager focus = (androidx.compose.ui.focus.FocusManager) this.connection;
                androidx.compose.ui.platform.SoftwareKeyboardController keyboard = (androidx.compose.ui.platform.SoftwareKeyboardController) this.uiTarget;
                MutableState firstExtra = (MutableState) this.firstHandler;
                MutableState secondExtra = (MutableState) this.secondHandler;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Uses the same skip test as variant 0: it skips only when the low two bits are 2
                // and the composer allows skipping.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // This group is ended after endNode, so the row node and its loop sit inside
                    // it. The end calls must mirror the start calls in reverse order.
                    composer.startReplaceGroup(1265979710);
                    // Lays the labels out side by side, 4 apart and aligned to the top.
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ComposeInterop.wsSpacedBy(4.0F), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInterop.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    ComposeInterop.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    ComposeInterop.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // Wraps the loop in its own group, ended before the row node closes.
                    composer.startReplaceGroup(-193042166);
                    // Each of the three kinds yields one label and one click handler, always in
                    // the order fetch, pull, push.
                    for (String kind : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"fetch", "pull", "push"})) {
                        // The branch summary is read again for every kind. A null summary counts
                        // as zero commits ahead, so Push then shows no count.
                        WorkspaceGitSummary summary = (WorkspaceGitSummary) sessionState.branchInfo.getValue();
                        int ahead;
                        if (summary != null) {
                            ahead = summary.ahead;
                        } else {
                            ahead = 0;
                        }
                        String label;
                        if (kind.equals("fetch")) {
                            label = "Fetch";
                        } else if (kind.equals("pull")) {
                            label = "Pull";
                        } else {
                            label = "Push";
                        }
                        // Push shows how many commits are waiting to go out
                        if (kind.equals("push") && Integer.compareUnsigned(ahead, 0) > 0) {
                            // For example, ahead 3 gives "Push (3)", while ahead 0 leaves the
                            // label as "Push".
                            label = label + " (" + Integer.toUnsignedString(ahead) + ")";
                        }
                        // Every label gets the same enabled flag, taken from whether the policy
                        // reports the transport as connected.
                        boolean connected = policy.transportConnected;
                        // The click handler captures these values, kind and the language. A change
                        // in any of them, or nothing remembered yet, builds a new
                        // AddRemoteAction; otherwise the stored one is reused.
                        boolean instancesChanged = composer.changedInstance(itemOptions) | composer.changedInstance(sessionState) | composer.changedInstance(focus) | composer.changed(keyboard);
                        Language language = this.language;
                        boolean anyChanged = composer.changed(language.ordinal()) | instancesChanged | composer.changed(kind);
                        Object onClick = composer.rememberedValue();
                        if (anyChanged || onClick == Composer.Companion.getEmpty()) {
                            AddRemoteAction addRemoteAction = new AddRemoteAction(kind, primaryState, sessionState, itemOptions, focus, keyboard, language, secondaryState, firstExtra, secondExtra);
                            composer.updateRememberedValue(addRemoteAction);
                            onClick = addRemoteAction;
                        }
                        // Each label is drawn with its connected flag and its remembered or
                        // rebuilt handler.
                        ChatComposables.drawPathLabel(label, connected, (Function0) onClick, composer, 0);
                    }
                    // Ends the loop group, then the row node, then the outer group, reversing the
                    // order in which they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // When skipping is allowed, the row and its three labels are left unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the git action row variant. Here firstHandler and secondHandler hold MutableState
     * values rather than callbacks, and both primaryState and secondaryState are only passed
     * through to AddRemoteAction.
     */
    public ActionsLambda(androidx.compose.ui.platform.SoftwareKeyboardController keyboard, androidx.compose.ui.focus.FocusManager focus, RelaySessionViewModel itemOptions, Language language, MutableState primaryState, MutableState secondaryState, MutableState firstExtra, MutableState secondExtra, WorkspaceAvailabilityPolicy policy,
            SessionState sessionState) {
        this.variant = 1;
        this.owner = sessionState;
        this.language = language;
        this.input = policy;
        this.session = itemOptions;
        this.connection = focus;
        this.uiTarget = keyboard;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.firstHandler = firstExtra;
        this.secondHandler = secondExtra;
    }
}
