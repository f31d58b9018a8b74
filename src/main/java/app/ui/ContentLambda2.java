package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import panels.Panels;
import r0.a4_2;
import r0.z3_2;
import schema.Column;
import schema.Formats;
import schema.SchemaInfo;
import schema.SchemaObject;
import screens.ControllerAction;
import screens.Dialogs;
import screens.Screens;
import screens.StateAction;
import session.SessionController;
import session.SessionState;
import app.relay2.Language;
import settings.Settings;

// Shared two-argument lambda; state selects which body runs.
public final class ContentLambda2 implements Function2<Object, Object, Object> {
    /**
     * Selects the body to run. Values 0 to 10 have their own case, and any other value takes the
     * default list panel.
     */
    public final int state;
    public final Object onNewPassword;
    public final Object theme;
    public final Object tooWeak;

    /**
     * What the three fields hold depends on state. Each case casts them to its own types, so
     * pairing them with the wrong state throws ClassCastException.
     */
    public ContentLambda2(Object onNewPassword, Object theme, Object tooWeak, int state) {
        this.state = state;
        this.onNewPassword = onNewPassword;
        this.theme = theme;
        this.tooWeak = tooWeak;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (state) {
            case 0:
                {
                    h1.q_2 modifier = (h1.q_2) this.onNewPassword;
                    l0.u1_2 manager = (l0.u1_2) this.theme;
                    d1.f content = (d1.f) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    RangeChecks.rootBox(modifier, manager, content, composer, v0.b_2.B(385));
                    break;
                }
            case 1:
                {
                    q.k0_2 node = (q.k0_2) this.onNewPassword;
                    Ref.LongRef lastPosition = (Ref.LongRef) this.theme;
                    b2.d_2 tracker = (b2.d_2) tooWeak;
                    a2.x_2 change = (a2.x_2) p1;
                    n1.b_2 delta = (n1.b_2) p2;
                    // Node A moves only when the position differs from the last one, and it moves
                    // by the offset between them. lastPosition is updated afterwards so the next
                    // event compares against this one.
                    long position = g2.f.u(node).b(0L);
                    if (!n1.b_2.c(position, lastPosition.element)) {
                        long offset = n1.b_2.e(position, lastPosition.element);
                        node.A = n1.b_2.f(node.A, offset);
                    }
                    lastPosition.element = position;
                    // This receives node.A after any shift from this event.
                    p7.g_2.j(tracker, change, node.A);
                    x6.r_2 channel = node.x;
                    // With no channel, the delta is dropped and nothing else changes.
                    if (channel != null) {
                        channel.s(new q.p_2(delta.a));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Ref.FloatRef consumed = (Ref.FloatRef) this.onNewPassword;
                    q.z1_2 scrolling = (q.z1_2) this.theme;
                    q.x1_2 scope = (q.x1_2) tooWeak;
                    float value = (Float) p1;
                    // p1 is a running total, so subtracting consumed.element sends only the new
                    // part. If every call is fully used, totals 10 then 25 send 10 then 15.
                    long offset = scrolling.h(scrolling.d(value - consumed.element));
                    q.z1_2 logic = scope.a;
                    float used = scrolling.d(scrolling.g(logic.c(logic.k, offset, 1)));
                    // This adds what was actually used, which can be less than requested. The next
                    // call then asks again for the remainder.
                    consumed.element += used;
                    break;
                }
            case 3:
                {
                    Language language = (Language) this.onNewPassword;
                    Function1 onChange = (Function1) this.theme;
                    Function0 onDismiss = (Function0) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    Screens.languageRow(language, onChange, onDismiss, composer, v0.b_2.B(385));
                    break;
                }
            case 4:
                {
                    SessionState session = (SessionState) this.onNewPassword;
                    SessionController controller = (SessionController) this.theme;
                    Function0 onBack = (Function0) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    Screens.sessionPanel(session, controller, onBack, composer, v0.b_2.B(1));
                    break;
                }
            case 5:
                {
                    Function0 onPrevious = (Function0) this.onNewPassword;
                    String title = (String) this.theme;
                    Function0 onNext = (Function0) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    int changed = (Integer) p2;
                    // The body runs only when composer.R accepts. Its second argument is false
                    // when the low two bits of changed equal 2.
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // Both arrow buttons share this 34 square size, so the title sits between
                        // equal targets.
                        float size = 34;
                        h1.n_2 companion = h1.n_2.a;
                        r0.o2_2.h(onPrevious, androidx.compose.foundation.layout.d_2.l(companion, size, size), false, null,
                                null, null, Screens.leadingIcon, composer, 805306416, 508);
                        r0.o3_2.b(title, androidx.compose.foundation.layout.c_2.i(companion, 8, 0.0F, 2), 0L, 0L,
                                v2.t_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076);
                        r0.o2_2.h(onNext, androidx.compose.foundation.layout.d_2.l(companion, size, size), false, null,
                                null, null, Screens.trailingIcon, composer, 805306416, 508);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    u1.f icon = (u1.f) this.onNewPassword;
                    String title = (String) this.theme;
                    String subtitle = (String) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    Screens.infoRow(icon, title, subtitle, composer, v0.b_2.B(1));
                    break;
                }
            case 7:
                {
                    Settings settings = (Settings) this.onNewPassword;
                    SessionState session = (SessionState) this.theme;
                    SessionController controller = (SessionController) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    Screens.settingsPanel(settings, session, controller, composer, v0.b_2.B(1));
                    break;
                }
            case 8:
                {
                    SessionState session = (SessionState) this.onNewPassword;
                    SessionController controller = (SessionController) this.theme;
                    v0.w0_2 dialogState = (v0.w0_2) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Language language = session.language();
                        int pending = session.pendingInputBytes;
                        String title = language.text("Disconnect?", "\u65ad\u5f00\u8fde\u63a5\uff1f");
                        String message;
                        // Warn about input the computer has not acknowledged yet.
                        if (pending > 0) {
                            String base = session.language().text("This will stop the current session connection.",
                                    "\u8fd9\u4f1a\u65ad\u5f00\u5f53\u524d\u4f1a\u8bdd\u8fde\u63a5\u3002");
                            message = base + "\n\n" + session.language().text(pending
                                    + " B of input has not been acknowledged by the computer yet. Disconnecting now may lose it or run it without confirmation.",
                                    "\u8fd8\u6709 " + pending
                                    + " B \u8f93\u5165\u5c1a\u672a\u88ab\u7535\u8111\u786e\u8ba4\u3002\u73b0\u5728\u65ad\u5f00\u53ef\u80fd\u4f1a\u4e22\u5931\u8fd9\u4e9b\u8f93\u5165\uff0c\u6216\u5728\u672a\u786e\u8ba4\u7684\u60c5\u51b5\u4e0b\u6267\u884c\u3002");
                        } else {
                            message = session.language().text("This will stop the current session connection.",
                                    "\u8fd9\u4f1a\u65ad\u5f00\u5f53\u524d\u4f1a\u8bdd\u8fde\u63a5\u3002");
                        }
                        String confirm = session.language().text("Disconnect", "\u65ad\u5f00");
                        String cancel = session.language().text("Cancel", "\u53d6\u6d88");
                        // The confirm action is rebuilt whenever the controller changes, so it
                        // never calls an old controller.
                        boolean controllerChanged = composer.h(controller);
                        Object confirmCache = composer.O();
                        v0.s0_2 empty = v0.n_2.a;
                        if (controllerChanged || confirmCache == empty) {
                            confirmCache = new ControllerAction(controller, dialogState, 0);
                            composer.j0(confirmCache);
                        }
                        Function0 onConfirm = (Function0) confirmCache;
                        // This slot read must stay after the confirm slot, because slots are read
                        // in call order.
                        Object dismissCache = composer.O();
                        // The dismiss action depends only on dialogState and is created once per
                        // slot. It is not rebuilt when the controller changes.
                        if (dismissCache == empty) {
                            dismissCache = new StateAction(dialogState, 9);
                            composer.j0(dismissCache);
                        }
                        Dialogs.confirmDialog(title, message, confirm, onConfirm, (Function0) dismissCache, cancel, true,
                                composer, 1597440);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    o.m1_2 verticalScroll = (o.m1_2) this.onNewPassword;
                    o.m1_2 horizontalScroll = (o.m1_2) this.theme;
                    r2.g_2 text = (r2.g_2) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        h1.q_2 modifier = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(n6.a_2.I(
                                androidx.compose.foundation.layout.d_2.c(h1.n_2.a, 1.0F), verticalScroll, false),
                                horizontalScroll, true), 10);
                        r2.o0_2 textStyle = ((z3_2) composer.j(a4_2.a)).l;
                        r0.o3_2.c(text, modifier, 0L, 0L, v2.j_2.f, 0L, 0L, 0, false, 0, 0, null, null, textStyle,
                                composer, 0, 3072, 253820);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    h1.q_2 modifier = (h1.q_2) this.onNewPassword;
                    SchemaInfo schema = (SchemaInfo) this.theme;
                    Language language = (Language) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    int changed = (Integer) p2;
                    // The same start alignment is shared by the outer column and every object
                    // column.
                    h1.f start = h1.c_2.p;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        h1.q_2 columnModifier = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(n6.a_2.I(modifier,
                                n6.a_2.E(composer), false), n6.a_2.E(composer), true), 10);
                        t.q_2 columnPolicy = t.o_2.a(t.i_2.c, start, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.q_2 materialized = h1.a_2.c(columnModifier, composer);
                        g2.c0_2 constructor = g2.i_2.b;
                        // Every c0 in this case is matched by a later p(true), and every Z by a
                        // p(false). An early return or a skipped close leaves the nesting
                        // unbalanced for what follows.
                        composer.c0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(columnPolicy, g2.i_2.e, composer);
                        v0.b_2.y(locals, g2.i_2.d, composer);
                        g2.h_2 setHash = g2.i_2.f;
                        // The hash is written when the node is new or the stored value differs,
                        // and left alone otherwise.
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                            support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                        }
                        v0.b_2.y(materialized, g2.i_2.c, composer);
                        // Locale.ROOT keeps upper-casing independent of the device locale. A
                        // Turkish locale, for example, would otherwise change how i is
                        // upper-cased.
                        String kind = schema.kind.toUpperCase(Locale.ROOT);
                        r0.o3_2.b(kind + " \u00b7 " + Formats.format(schema.detail), null,
                                ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).n, composer, 0, 0, 131066);
                        composer.Z(66046720);
                        // This is an indexed loop over the list. An empty list shows only the
                        // header line and any truncation note.
                        ArrayList objects = schema.objects;
                        int size = objects.size();
                        int index = 0;
                        h1.n_2 companion;
                        while (true) {
                            companion = h1.n_2.a;
                            if (index >= size) {
                                break;
                            }
                            Object item = objects.get(index);
                            index++;
                            SchemaObject entry = (SchemaObject) item;
                            h1.q_2 itemModifier = androidx.compose.foundation.layout.c_2.k(companion, 0.0F, 12, 0.0F,
                                    0.0F, 13);
                            t.q_2 itemPolicy = t.o_2.a(t.i_2.c, start, composer, 0);
                            int itemHash = Long.hashCode(composer.T);
                            v0.k1_2 itemLocals = composer.l();
                            h1.q_2 itemMaterialized = h1.a_2.c(itemModifier, composer);
                            g2.c0_2 nodeConstructor = g2.i_2.b;
                            composer.c0();
                            if (composer.S) {
                                composer.k(nodeConstructor);
                            } else {
                                composer.m0();
                            }
                            g2.h_2 setPolicy = g2.i_2.e;
                            v0.b_2.y(itemPolicy, setPolicy, composer);
                            g2.h_2 setLocals = g2.i_2.d;
                            v0.b_2.y(itemLocals, setLocals, composer);
                            g2.h_2 setItemHash = g2.i_2.f;
                            if (composer.S || !Intrinsics.areEqual(composer.O(), itemHash)) {
                                support.ObjectSupport.setCompositeKeyHash(itemHash, composer, itemHash, setItemHash);
                            }
                            g2.h_2 setModifier = g2.i_2.c;
                            v0.b_2.y(itemMaterialized, setModifier, composer);
                            t.q0_2 rowPolicy = t.p0.a(t.i_2.g(7), h1.c_2.n, composer, 54);
                            int rowHash = Long.hashCode(composer.T);
                            v0.k1_2 rowLocals = composer.l();
                            h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
                            composer.c0();
                            if (composer.S) {
                                composer.k(nodeConstructor);
                            } else {
                                composer.m0();
                            }
                            v0.b_2.y(rowPolicy, setPolicy, composer);
                            v0.b_2.y(rowLocals, setLocals, composer);
                            if (composer.S || !Intrinsics.areEqual(composer.O(), rowHash)) {
                                support.ObjectSupport.setCompositeKeyHash(rowHash, composer, rowHash, setItemHash);
                            }
                            v0.b_2.y(rowMaterialized, setModifier, composer);
                            String type = entry.type.toUpperCase(Locale.ROOT);
                            // This colour value matches the PK label below, so object types and
                            // key markers look alike.
                            long accent = o1.g0_2.d(4294937149L);
                            v0.p2_2 typography = a4_2.a;
                            r2.o0_2 labelStyle = ((z3_2) composer.j(typography)).o;
                            r0.o3_2.b(type, null, accent, 0L, v2.t_2.k, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                                    composer, 1573248, 0, 131002);
                            String name = entry.name;
                            r2.o0_2 nameStyle = ((z3_2) composer.j(typography)).k;
                            v2.t_2 weight = v2.t_2.j;
                            v2.v_2 monospace = v2.j_2.f;
                            r0.o3_2.b(name, null, 0L, 0L, weight, monospace, 0L, null, 0L, 0, false, 0, 0, nameStyle,
                                    composer, 1572864, 0, 130878);
                            String target = entry.target;
                            if (target == null) {
                                // The two branches use different group keys, so gaining or losing
                                // a target does not reuse the other branch's slots.
                                composer.Z(-1051355699);
                            } else {
                                composer.Z(-1051355698);
                                r0.o3_2.b("\u2192 ".concat(target), null, ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null,
                                        null, 0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(typography)).o, composer,
                                        0, 0, 131066);
                            }
                            // Closes the target group, then the row node. The object's column
                            // entries follow outside the row.
                            composer.p(false);
                            composer.p(true);
                            composer.Z(1461305913);
                            ArrayList columns = entry.columns;
                            int columnCount = columns.size();
                            int columnIndex = 0;
                            while (columnIndex < columnCount) {
                                Object columnItem = columns.get(columnIndex);
                                columnIndex++;
                                Column column = (Column) columnItem;
                                h1.q_2 columnRowModifier = androidx.compose.foundation.layout.c_2.k(companion, 14, 4,
                                        0.0F, 0.0F, 12);
                                t.q0_2 columnRowPolicy = t.p0.a(t.i_2.g(8), h1.c_2.m, composer, 6);
                                int columnHash = Long.hashCode(composer.T);
                                v0.k1_2 columnLocals = composer.l();
                                h1.q_2 columnMaterialized = h1.a_2.c(columnRowModifier, composer);
                                g2.c0_2 columnConstructor = g2.i_2.b;
                                composer.c0();
                                if (composer.S) {
                                    composer.k(columnConstructor);
                                } else {
                                    composer.m0();
                                }
                                v0.b_2.y(columnRowPolicy, g2.i_2.e, composer);
                                v0.b_2.y(columnLocals, g2.i_2.d, composer);
                                g2.h_2 setColumnHash = g2.i_2.f;
                                if (composer.S || !Intrinsics.areEqual(composer.O(), columnHash)) {
                                    support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, setColumnHash);
                                }
                                v0.b_2.y(columnMaterialized, g2.i_2.c, composer);
                                String columnName = column.name;
                                v0.p2_2 columnTypography = a4_2.a;
                                r0.o3_2.b(columnName, null, 0L, 0L, null, monospace, 0L, null, 0L, 0, false, 0, 0,
                                        ((z3_2) composer.j(columnTypography)).l, composer, 0, 0, 130942);
                                String columnType = column.type;
                                // An empty column type is shown as "ANY". A null type would throw
                                // here.
                                if (columnType.length() == 0) {
                                    columnType = "ANY";
                                }
                                r0.o3_2.b(columnType, null, o1.g0_2.d(4280908287L), 0L, null, monospace, 0L, null, 0L, 0,
                                        false, 0, 0, ((z3_2) composer.j(columnTypography)).l, composer, 384, 0, 130938);
                                if (column.primaryKey) {
                                    // The PK and NOT NULL groups each open and close on both
                                    // branches. The empty branches share one key because they hold
                                    // nothing.
                                    composer.Z(363751873);
                                    r0.o3_2.b("PK", null, o1.g0_2.d(4294937149L), 0L, null, null, 0L, null, 0L, 0,
                                            false, 0, 0, ((z3_2) composer.j(columnTypography)).o, composer, 390, 0,
                                            131066);
                                } else {
                                    composer.Z(-1668122317);
                                }
                                composer.p(false);
                                // The label appears only for columns that do not allow null.
                                if (!column.nullable) {
                                    composer.Z(363756288);
                                    r0.o3_2.b("NOT NULL", null, ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, ((z3_2) composer.j(columnTypography)).o, composer,
                                            6, 0, 131066);
                                } else {
                                    composer.Z(-1668122317);
                                }
                                composer.p(false);
                                // Closes the column row node opened by this iteration's c0.
                                composer.p(true);
                            }
                            composer.p(false);
                            // Closes the object's node, after the columns group has been closed.
                            composer.p(true);
                        }
                        composer.p(false);
                        // The 50 appears only in the message text. This code shows every entry in
                        // schema.objects and relies on the truncated flag alone.
                        if (schema.truncated) {
                            composer.Z(2049078209);
                            r0.o3_2.b(language.text("Showing the first 50 objects",
                                    "\u4ec5\u663e\u793a\u524d 50 \u4e2a\u5bf9\u8c61"),
                                    androidx.compose.foundation.layout.c_2.k(companion, 0.0F, 12, 0.0F, 0.0F, 13),
                                    ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((z3_2) composer.j(a4_2.a)).l, composer, 48, 0, 131064);
                        } else {
                            composer.Z(1989162866);
                        }
                        composer.p(false);
                        // Closes the outer column node opened before the header.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            // Any state outside 0 to 10 lands here.
            default:
                {
                    List items = (List) this.onNewPassword;
                    Language language = (Language) this.theme;
                    Function0 onDismiss = (Function0) tooWeak;
                    v0.r_2 composer = (v0.r_2) p1;
                    Panels.listPanel(items, language, onDismiss, composer, v0.b_2.B(385));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * flags is ignored. This builds the same object as the four-argument constructor.
     */
    public ContentLambda2(Object onNewPassword, Object theme, Object tooWeak, int flags, int state) {
        this.state = state;
        this.onNewPassword = onNewPassword;
        this.theme = theme;
        this.tooWeak = tooWeak;
    }
}
