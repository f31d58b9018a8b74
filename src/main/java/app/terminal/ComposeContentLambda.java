package app.terminal;

import androidx.compose.foundation.layout.FillElement;
import app.relay.ItemOptions;
import app.relay2.Language;
import app.ui.InvokeDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Content for two different composables, chosen by kind. Kind 0 is set by the first constructor
 * and draws a card with a title, a description and one or two buttons. Kind 1 is set by the second
 * constructor and draws the new-shortcut bottom sheet. The Object fields hold different things per
 * kind, so the casts in invoke must match what each constructor stores.
 */
public final class ComposeContentLambda implements Function3 {
    public final int kind;
    public final Object content;
    public final Object model;
    public final Object values;
    public final Function0 onClick;
    public final boolean enabled;
    public final Object shortcut;
    public final Object onSave;

    /**
     * Kind 0. onSecondaryClick is kept in onSave and primaryLabel in shortcut, and invoke reads
     * them back from those fields. secondaryLabel may be null; that selects the single-button
     * layout.
     */
    public ComposeContentLambda(String title, String description, String secondaryLabel, Function0 onClick, Function0 onSecondaryClick, String primaryLabel, boolean enabled) {
        this.kind = 0;
        this.content = title;
        this.model = description;
        this.values = secondaryLabel;
        this.onClick = onClick;
        this.onSave = onSecondaryClick;
        this.shortcut = primaryLabel;
        this.enabled = enabled;
    }

    /**
     * Kind 1. The three state holders go into values, shortcut and onSave, and are passed in that
     * same order to ModalSaveLambda.
     */
    public ComposeContentLambda(Function0 onClick, Language strings, ItemOptions controller, boolean enabled, v0.w0_2 state, v0.w0_2 stateDialogMessage, v0.w0_2 state2) {
        this.kind = 1;
        this.onClick = onClick;
        this.content = strings;
        this.model = controller;
        this.enabled = enabled;
        this.values = state;
        this.shortcut = stateDialogMessage;
        this.onSave = state2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object onSave = this.onSave;
        Object shortcut = this.shortcut;
        Object values = this.values;
        Object model = this.model;
        Object content = this.content;
        // Every kind other than 0 takes the sheet branch, although the constructors only ever set
        // 0 or 1.
        switch (kind) {
            case 0: {
                String title = (String) content;
                String description = (String) model;
                String secondaryLabel = (String) values;
                String primaryLabel = (String) shortcut;
                Function0 onSecondaryClick = (Function0) onSave;
                t.r_2 cardScope = (t.r_2) scopeArg;
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                // A null receiver makes Intrinsics throw a NullPointerException naming
                // "$this$Card".
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // The second argument is false only when (changed & 0x11) is exactly 16. For
                // example, 16 gives false, while 0 or 17 give true. The first argument is bit 0
                // alone. When R returns false, U is called and nothing is emitted.
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    h1.f alignment = h1.c_2.q;
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    float horizontalPadding = 20;
                    float bottomPadding = 18;
                    // The padding is 20 on each side, 22 on top and 18 at the bottom. The same 18
                    // becomes the top offset of the button area below, so both gaps stay equal.
                    h1.q_2 padding = androidx.compose.foundation.layout.c_2.j(fillMaxWidth, horizontalPadding, 22, horizontalPadding, bottomPadding);
                    t.q_2 measurePolicy = t.o_2.a(t.i_2.c, alignment, composer, 48);
                    int compoundKey = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(padding, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 constructor = g2.i_2.b;
                    // Each c0 here is closed later by a p(true), in reverse order of opening. In
                    // the two-button path the row closes before the column, and the Z group closes
                    // in between. Keep these calls paired when moving code.
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    g2.h_2 setMeasurePolicy = g2.i_2.e;
                    v0.b_2.y(measurePolicy, setMeasurePolicy, composer);
                    g2.h_2 setLocals = g2.i_2.d;
                    v0.b_2.y(localMap, setLocals, composer);
                    g2.h_2 setCompoundKey = g2.i_2.f;
                    // The compound key is written only when S is set or O() differs from the hash
                    // of T.
                    if (composer.S || !Intrinsics.areEqual(composer.O(), compoundKey)) {
                        support.ObjectSupport.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    g2.h_2 setModifier = g2.i_2.c;
                    v0.b_2.y(materialized, setModifier, composer);
                    v0.p2_2 localTypography = a4_2.a;
                    r2.o0_2 titleStyle = ((z3_2) composer.j(localTypography)).i;
                    v2.t_2 fontWeight = v2.t_2.j;
                    v0.p2_2 localColors = r0.a0_2.a;
                    o3_2.b(title, null, ((r0.z_2) composer.j(localColors)).q, 0L, fontWeight, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 129978);
                    r2.o0_2 bodyStyle = ((z3_2) composer.j(localTypography)).l;
                    long descriptionColor = ((r0.z_2) composer.j(localColors)).f;
                    long bodyLineHeight = ((z3_2) composer.j(localTypography)).l.b.c;
                    h1.n_2 modifierCompanion = h1.n_2.a;
                    o3_2.b(description, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 0.0F, 7, 0.0F, 0.0F, 13), descriptionColor, 0L, null, null, 0L, new c3.k_2(3), bodyLineHeight, 0, false, 0, 0, bodyStyle, composer, 48, 0, 127992);
                    Function0 onClick = this.onClick;
                    boolean enabled = this.enabled;
                    // Without a secondary label only the primary button is shown
                    if (secondaryLabel == null) {
                        // Each branch opens Z with its own constant and closes it with p(false).
                        // Keep the two constants different.
                        composer.Z(-1613082105);
                        DialogComposables.TextButtonSurface(onClick,
                                androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.c_2.k(fillMaxWidth, 0.0F, bottomPadding, 0.0F, 0.0F, 13), 40),
                                enabled, d1.l_2.d(424566579, new TextLambda(primaryLabel, 0, (byte) 0), composer), composer, 3120);
                        composer.p(false);
                    } else {
                        composer.Z(-1612619771);
                        // The value 10 is used both as the gap between the two buttons and as the
                        // corner size of the secondary button's shape.
                        float spacing = 10;
                        t.g_2 arrangement = t.i_2.g(spacing);
                        h1.q_2 buttonsPadding = androidx.compose.foundation.layout.c_2.k(fillMaxWidth, 0.0F, bottomPadding, 0.0F, 0.0F, 13);
                        t.q0_2 buttonsPolicy = t.p0.a(arrangement, h1.c_2.m, composer, 6);
                        int buttonsKey = Long.hashCode(composer.T);
                        v0.k1_2 buttonsLocalMap = composer.l();
                        h1.q_2 buttonsMaterialized = h1.a_2.c(buttonsPadding, composer);
                        composer.c0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(buttonsPolicy, setMeasurePolicy, composer);
                        v0.b_2.y(buttonsLocalMap, setLocals, composer);
                        if (composer.S || !Intrinsics.areEqual(composer.O(), buttonsKey)) {
                            support.ObjectSupport.setCompositeKeyHash(buttonsKey, composer, buttonsKey, setCompoundKey);
                        }
                        v0.b_2.y(buttonsMaterialized, setModifier, composer);
                        z.d_2 shape = z.e_2.a(spacing);
                        t.l0_2 buttonPadding = r0.q_2.a;
                        long outlineColor = ((r0.z_2) composer.j(localColors)).f;
                        long defaultColor = o1.r_2.i;
                        // The second color slot uses the same f color as the description text. The
                        // other three slots get o1.r_2.i.
                        r0.p_2 colors = r0.q_2.c((r0.z_2) composer.j(localColors)).a(defaultColor, outlineColor, defaultColor, defaultColor);
                        // Both buttons take an equal t.r0_2.a share of the row and a height of 40.
                        // enabled applies only to the primary button.
                        h1.q_2 weighted = t.r0_2.a(modifierCompanion);
                        float buttonHeight = 40;
                        r0.o2_2.h(onSecondaryClick, androidx.compose.foundation.layout.d_2.f(weighted, buttonHeight), false, shape, colors, null,
                                d1.l_2.d(846364638, new InvokeDispatcher(5, secondaryLabel), composer), composer, 805306368, 484);
                        DialogComposables.TextButtonSurface(onClick, androidx.compose.foundation.layout.d_2.f(t.r0_2.a(modifierCompanion), buttonHeight), enabled,
                                d1.l_2.d(-2006743968, new TextLambda(primaryLabel, 1, (byte) 0), composer), composer, 3072);
                        composer.p(true);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.U();
                }
                return result;
            }
            default: {
                Language strings = (Language) content;
                ItemOptions controller = (ItemOptions) model;
                v0.w0_2 state = (v0.w0_2) values;
                v0.w0_2 stateDialogMessage = (v0.w0_2) shortcut;
                v0.w0_2 state2 = (v0.w0_2) onSave;
                t.r_2 sheetScope = (t.r_2) scopeArg;
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                // Same skip rule as the card branch: if (changed & 0x11) == 16, U is called
                // instead of drawing.
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    h1.q_2 padding = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.c(fillMaxWidth,
                            0.62F), 16, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12, 7);
                    t.d_2 arrangement = t.i_2.c;
                    h1.f alignment = h1.c_2.p;
                    t.q_2 measurePolicy = t.o_2.a(arrangement, alignment, composer, 0);
                    int compoundKey = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(padding, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 constructor = g2.i_2.b;
                    // Three nodes are opened here: the outer column, the 42-high header box and
                    // the form column. The p(true) calls close them as header, form, then outer.
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    g2.h_2 setMeasurePolicy = g2.i_2.e;
                    v0.b_2.y(measurePolicy, setMeasurePolicy, composer);
                    g2.h_2 setLocals = g2.i_2.d;
                    v0.b_2.y(localMap, setLocals, composer);
                    g2.h_2 setCompoundKey = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), compoundKey)) {
                        support.ObjectSupport.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    g2.h_2 setModifier = g2.i_2.c;
                    v0.b_2.y(materialized, setModifier, composer);
                    // Header: cancel button, title and save button
                    h1.q_2 headerSize = androidx.compose.foundation.layout.d_2.f(fillMaxWidth, 42);
                    e2.p0 headerPolicy = t.l_2.d(h1.c_2.d, false);
                    int headerKey = Long.hashCode(composer.T);
                    v0.k1_2 headerLocalMap = composer.l();
                    h1.q_2 headerMaterialized = h1.a_2.c(headerSize, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(headerPolicy, setMeasurePolicy, composer);
                    v0.b_2.y(headerLocalMap, setLocals, composer);
                    if (composer.S || !Intrinsics.areEqual(composer.O(), headerKey)) {
                        support.ObjectSupport.setCompositeKeyHash(headerKey, composer, headerKey, setCompoundKey);
                    }
                    v0.b_2.y(headerMaterialized, setModifier, composer);
                    h1.h_2 startAlignment = h1.c_2.g;
                    androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                    h1.n_2 modifierCompanion = h1.n_2.a;
                    // Inside the header box, cancel is aligned with g, the title with h and save
                    // with i.
                    h1.q_2 startModifier = boxScope.a(modifierCompanion, startAlignment);
                    d1.f cancelContent = d1.l_2.d(233462048, new LanguageContentLambda(strings, 8), composer);
                    Function0 onClick = this.onClick;
                    r0.o2_2.h(onClick, startModifier, false, null, null, null, cancelContent, composer, 805306368, 508);
                    String sheetTitle = strings.localize("New Shortcut", "新建快捷键");
                    r2.o0_2 titleStyle = ((z3_2) composer.j(a4_2.a)).h;
                    v2.t_2 fontWeight = v2.t_2.j;
                    o3_2.b(sheetTitle, boxScope.a(modifierCompanion, h1.c_2.h), 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864,
                            0, 131004);
                    h1.q_2 endModifier = boxScope.a(modifierCompanion, h1.c_2.i);
                    // The save action is rebuilt only when controller or onClick change. The three
                    // state holders are captured when it is built, so replacing them alone keeps
                    // the old ones.
                    boolean invalid = composer.h(controller) | composer.f(onClick);
                    Object remembered = composer.O();
                    if (invalid || remembered == v0.n_2.a) {
                        remembered = new ModalSaveLambda(controller, onClick, state, stateDialogMessage, state2);
                        composer.j0(remembered);
                    }
                    Function0 onSaveClick = (Function0) remembered;
                    d1.f saveContent = d1.l_2.d(382935241, new LanguageContentLambda(strings, 9), composer);
                    // Only the save button depends on enabled.
                    r0.o2_2.h(onSaveClick, endModifier, enabled, null, null, null, saveContent, composer, 805306368, 504);
                    composer.p(true);
                    h1.q_2 formModifier = n6.a_2.I(modifierCompanion, n6.a_2.E(composer), true);
                    t.q_2 formPolicy = t.o_2.a(t.i_2.g(10), alignment, composer, 6);
                    int formKey = Long.hashCode(composer.T);
                    v0.k1_2 formLocalMap = composer.l();
                    h1.q_2 formMaterialized = h1.a_2.c(formModifier, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(formPolicy, setMeasurePolicy, composer);
                    v0.b_2.y(formLocalMap, setLocals, composer);
                    if (composer.S || !Intrinsics.areEqual(composer.O(), formKey)) {
                        support.ObjectSupport.setCompositeKeyHash(formKey, composer, formKey, setCompoundKey);
                    }
                    v0.b_2.y(formMaterialized, setModifier, composer);
                    // The fields appear as label/section pairs. state feeds the label field, and
                    // stateDialogMessage and state2 feed the text-to-send field.
                    FormComposablesKt.FormLabel(strings.localize("Label", "标签"), null, composer, 0);
                    FormComposablesKt.FormSection(null, d1.l_2.d(-2121129439, new FormFieldLambda(0, strings, state), composer), composer, 48);
                    FormComposablesKt.FormLabel(strings.localize("Text to Send", "发送内容"), null, composer, 0);
                    FormComposablesKt.FormSection(null, d1.l_2.d(1231167178, new SendTextLambda(strings, stateDialogMessage, state2, 1), composer), composer, 48);
                    // An 8-high spacer closes the form.
                    t.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 8), composer);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return result;
            }
        }
    }
}
