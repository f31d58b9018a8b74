package app.terminal;

import app.relay.ItemOptions;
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
import d3.Density;
import e2.MeasurePolicy;
import app.update.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import r0.f3_2;
import v0.ComposerImpl;
import v0.MutableState;
import kotlin.Unit;

/**
 * Each constructor fixes variant and decides what the shared fields hold. For 0, owner is a
 * Density and input a ContentInput. For 1, owner is a SessionState, input a
 * WorkspaceAvailabilityPolicy, session an ItemOptions, connection and uiTarget the focus and
 * keyboard, and both handler fields MutableStates. invoke casts by variant, so a field filled for
 * one variant must never be read as the other.
 */
public final class ActionsLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object owner;
    public final MutableState primaryState;
    public final Object input;
    public final Object session;
    public final Object connection;
    public final Object uiTarget;
    public final Language language;
    public final Object firstHandler;
    public final Object secondHandler;
    public final MutableState secondaryState;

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
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                // This is false only when the low two bits of changed are exactly 2. For example,
                // changed 2 or 6 goes to U(), while 3 or 0 draws.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // 14 is the first size given to the marker below. For example, o0 returning 30
                    // gives (30 - 14) / 2 = 8, and the marker is shifted by -8.
                    float offset = (density.o0(((Number) primaryState.getValue()).intValue()) - 14.0F) / 2.0F;
                    // An o0 result under 14 would give a negative offset and shift the marker the
                    // other way; clamping holds it at 0.
                    if (offset < 0.0F) {
                        offset = 0.0F;
                    }
                    MeasurePolicy measurePolicy = t.l_2.d(h1.c_2.d, false);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.n_2 companion = h1.n_2.a;
                    Modifier materialized = h1.a_2.c(companion, composer);
                    g2.c0_2 constructor = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    f3_2.a(androidx.compose.foundation.layout.c_2.k(companion, 0.0F, 7.0F, 0.0F, 0.0F, 13), z.e_2.a(8),
                            contentInput.containerColor, contentInput.contentColor, 0.0F, 4,
                            d1.l_2.d(650898953, new PathBreadcrumbContent(relaySession, connectionState, uiState, contentInput, this.language, onFirst, onSecond, secondaryState), composer),
                            composer, 12779526, 80);
                    h1.h_2 alignment = h1.c_2.f;
                    Modifier markerModifier = androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.a.a(companion,
                            alignment), -offset, 0.0F, 2), 14.0F, 8.0F);
                    // ClickLambda captures contentInput, so it is rebuilt when the check on
                    // contentInput is true or when O() returns v0.n_2.a. Reusing the stored one
                    // after a change would keep the old input.
                    boolean inputChanged = composer.f(contentInput);
                    Object onDraw = composer.O();
                    if (inputChanged || onDraw == v0.n_2.a) {
                        onDraw = new ClickLambda(19, contentInput);
                        composer.j0(onDraw);
                    }
                    n6.a_2.a(markerModifier, (Function1) onDraw, composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                SessionState sessionState = (SessionState) this.owner;
                WorkspaceAvailabilityPolicy policy = (WorkspaceAvailabilityPolicy) this.input;
                ItemOptions itemOptions = (ItemOptions) this.session;
                m1.i_2 focus = (m1.i_2) this.connection;
                h2.o2_2 keyboard = (h2.o2_2) this.uiTarget;
                MutableState firstExtra = (MutableState) this.firstHandler;
                MutableState secondExtra = (MutableState) this.secondHandler;
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.Z(1265979710);
                    t.q0_2 rowPolicy = t.p0.a(t.i_2.g(4.0F), h1.c_2.m, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    Modifier materialized = h1.a_2.c(h1.n_2.a, composer);
                    g2.c0_2 constructor = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(rowPolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    composer.Z(-193042166);
                    // There is one drawPathLabel call per kind, in this fixed order.
                    for (String kind : (List<String>) x5.k_2.w0(new String[]{"fetch", "pull", "push"})) {
                        // The summary is read again for every button. A null summary counts as
                        // zero commits ahead, so Push then shows no count.
                        WorkspaceGitSummary summary = (WorkspaceGitSummary) sessionState.selectedFile.getValue();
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
                            // This is reached for any nonzero ahead, negative values included,
                            // because the comparison above is unsigned.
                            label = label + " (" + w5.m_2.a(ahead) + ")";
                        }
                        boolean connected = policy.transportConnected;
                        // The click handler captures these values, kind and the language. A change
                        // in any of them, or an O() result of v0.n_2.a, builds a new
                        // AddRemoteAction; otherwise the stored one is reused.
                        boolean instancesChanged = composer.h(itemOptions) | composer.h(sessionState) | composer.h(focus) | composer.f(keyboard);
                        Language language = this.language;
                        boolean anyChanged = composer.d(language.ordinal()) | instancesChanged | composer.f(kind);
                        Object onClick = composer.O();
                        if (anyChanged || onClick == v0.n_2.a) {
                            AddRemoteAction addRemoteAction = new AddRemoteAction(kind, primaryState, sessionState, itemOptions, focus, keyboard, language, secondaryState, firstExtra, secondExtra);
                            composer.j0(addRemoteAction);
                            onClick = addRemoteAction;
                        }
                        ChatComposables.drawPathLabel(label, connected, (Function0) onClick, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor builds variant 1. language has its own field, which invoke reads when
     * building each button's AddRemoteAction.
     */
    public ActionsLambda(h2.o2_2 keyboard, m1.i_2 focus, ItemOptions itemOptions, Language language, MutableState primaryState, MutableState secondaryState, MutableState firstExtra, MutableState secondExtra, WorkspaceAvailabilityPolicy policy,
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
