/*
 * Dispatches one two-argument call to one of 29 numbered branches or a fallback, chosen by the
 * constructor's kind. Kinds 0 to 9 and 27 to 28 read fields from annotations, styles and other
 * holders and return them, in most branches after passing each field through c0_2.a with a
 * per-type object and bundling the results with o5.b0_2.h. Kinds 10 to 23 emit UI through a
 * composer, and several of them build vector icons once, keep them in static fields, and reuse
 * those icons on later calls. Kinds 24 and 25 compute an offset from a size and a layout
 * direction. Kind 26 delegates to an x0_2, and any other kind parses one JSON-with-comments line.
 */
package app.ui.compose

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.unit.LayoutDirection
import app.terminal.FormSpacer
import app.workspace2.FilePreviews
import app.workspace2.WorkspaceJsonLine
import r0.a4_2
import r0.o3_2
import r0.s0_2
import r0.z3_2
import app.ui.compose.c0_2
import app.ui.compose.e0_2
import app.ui.compose.e_2
import app.ui.compose.i_2
import app.ui.compose.k_2
import app.ui.compose.l0_2
import app.ui.compose.v_2
import t.x0_2
import v0.b1_2

// Several two-argument lambdas merged into one class; [kind] selects which one runs.
class ComposeSlotRenderer(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts first and second to the types it expects, so passing the wrong types for
     * the chosen kind throws ClassCastException; composer branches return Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val nullableHint = first as e1.b_2
            val range = second as e_2
            val item = range.a
            // Classifies the range's item into an i_2 tag; any item type not listed throws
            // UnsupportedOperationException before anything is converted.
            val type = when (item) {
                is ParagraphStyle -> i_2.Paragraph
                is SpanStyle -> i_2.Span
                is VerbatimTtsAnnotation -> i_2.VerbatimTts
                is UrlAnnotation -> i_2.Url
                is LinkAnnotation.Url -> i_2.Link
                is LinkAnnotation.Clickable -> i_2.Clickable
                is StringAnnotation -> i_2.String
                else -> throw UnsupportedOperationException()
            }
            // The second when switches on the tag rather than the item, and each branch re-casts
            // the item to the type the first when matched, so the two lists must stay in step when
            // a type is added. StringAnnotation is the only case whose field a is returned without
            // going through c0_2.a. Example: a SpanStyle item gets tag Span and is converted with
            // c0_2.h.
            val saved = when (type) {
                i_2.Paragraph -> c0_2.a(item as ParagraphStyle, c0_2.g, nullableHint)
                i_2.Span -> c0_2.a(item as SpanStyle, c0_2.h, nullableHint)
                i_2.VerbatimTts -> c0_2.a(item as VerbatimTtsAnnotation, c0_2.c, nullableHint)
                i_2.Url -> c0_2.a(item as UrlAnnotation, c0_2.d, nullableHint)
                i_2.Link -> c0_2.a(item as LinkAnnotation.Url, c0_2.e, nullableHint)
                i_2.Clickable -> c0_2.a(item as LinkAnnotation.Clickable, c0_2.f, nullableHint)
                i_2.String -> (item as StringAnnotation).a
            }
            // The bundle holds the tag and the converted item, followed by range.b, range.c and
            // range.d unchanged.
            o5.b0_2.h(type, saved, range.b, range.c, range.d)
        }
        1 -> {
            val nullableHint = first as e1.b_2
            val clickable = second as LinkAnnotation.Clickable
            // Keeps clickable.a as is and converts only clickable.b, using c0_2.i.
            o5.b0_2.h(clickable.a, c0_2.a(clickable.b, c0_2.i, nullableHint))
        }
        2 -> {
            val nullableHint = first as e1.b_2
            val ttsAnnotation = second as VerbatimTtsAnnotation
            // Returns the annotation's a field directly; the cast hint is not passed on.
            ttsAnnotation.a
        }
        3 -> {
            val nullableHint = first as e1.b_2
            val urlAnnotation = second as UrlAnnotation
            // Same shape as kind 2, applied to a UrlAnnotation.
            urlAnnotation.a
        }
        4 -> {
            val nullableHint = first as e1.b_2
            val paragraphStyle = second as ParagraphStyle
            // Nine ParagraphStyle fields go into the bundle in order a through i. Fields a, b and
            // h are only wrapped by c3 functions, while the rest go through c0_2.a. Field c is
            // first wrapped by d3.o_2 and converted with c0_2.q, the same object kind 5 uses for
            // its two d3.o_2 values.
            o5.b0_2.h(c3.k_2(paragraphStyle.a), c3.m_2(paragraphStyle.b), c0_2.a(d3.o_2(paragraphStyle.c), c0_2.q, nullableHint), c0_2.a(paragraphStyle.d, c0_2.l, nullableHint), c0_2.a(paragraphStyle.e, e0_2.a, nullableHint), c0_2.a(paragraphStyle.f, c0_2.u, nullableHint), c0_2.a(c3.e_2(paragraphStyle.g), e0_2.b, nullableHint), c3.d_2(paragraphStyle.h), c0_2.a(paragraphStyle.i, e0_2.c, nullableHint))
        }
        5 -> {
            val nullableHint = first as e1.b_2
            val spanStyle = second as SpanStyle
            // Fourteen values follow SpanStyle field order, and the sixth slot holds the constant
            // -1. Fields d, e and g pass through unconverted, while a (via a.b()) and l both go
            // through o1.r_2 and then c0_2.p.
            o5.b0_2.h(c0_2.a(o1.r_2(spanStyle.a.b()), c0_2.p, nullableHint), c0_2.a(d3.o_2(spanStyle.b), c0_2.q, nullableHint), c0_2.a(spanStyle.c, c0_2.m, nullableHint), spanStyle.d, spanStyle.e, -1, spanStyle.g, c0_2.a(d3.o_2(spanStyle.h), c0_2.q, nullableHint), c0_2.a(spanStyle.i, c0_2.n, nullableHint), c0_2.a(spanStyle.j, c0_2.k, nullableHint), c0_2.a(spanStyle.k, c0_2.s, nullableHint), c0_2.a(o1.r_2(spanStyle.l), c0_2.p, nullableHint), c0_2.a(spanStyle.m, c0_2.j, nullableHint), c0_2.a(spanStyle.n, c0_2.o, nullableHint))
        }
        6 -> {
            val nullableHint = first as e1.b_2
            val actionLambda = second as l0_2
            // One converter, c0_2.h, is applied to all four fields a through d; it is the same
            // object kind 0 uses for a SpanStyle.
            val saver = c0_2.h
            o5.b0_2.h(c0_2.a(actionLambda.a, saver, nullableHint), c0_2.a(actionLambda.b, saver, nullableHint), c0_2.a(actionLambda.c, saver, nullableHint), c0_2.a(actionLambda.d, saver, nullableHint))
        }
        7 -> {
            val nullableHint = first as e1.b_2
            val wrapper = second as v_2
            // Pairs wrapper.a with a k_2 constructed fresh on every call, so results never share a
            // k_2 instance.
            o5.b0_2.h(wrapper.a, k_2())
        }
        8 -> {
            val nullableHint = first as e1.b_2
            val indexValue = second as c3.e_2
            indexValue.a
        }
        9 -> {
            val nullableHint = first as e1.b_2
            val layoutFlag = second as c3.s_2
            // Wraps layoutFlag.a with c3.r_2 and keeps layoutFlag.b unchanged.
            o5.b0_2.h(c3.r_2(layoutFlag.a), layoutFlag.b)
        }
        10 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            // The body runs only when composer.R returns true; R receives bit 0 of changed and
            // whether the low two bits differ from 2. Example: changed = 2 gives R(0, false), and
            // changed = 3 gives R(1, true). When R returns false, composer.U is called and nothing
            // is emitted. This check repeats in every composer branch below.
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Passes the literal string with default values for the other parameters and 6 and
                // 0 as flag arguments.
                o3_2.b("relaycat://pair?...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            } else {
                composer.U()
            }
            Unit
        }
        11 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Emits only a FormSpacer, whose modifier comes from d_2.k applied to h1.n_2.a
                // with 24.
                FormSpacer(androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 24), composer, 6)
            } else {
                composer.U()
            }
            Unit
        }
        12 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(1 and changed, (changed and 3) != 2)) {
                // p7.g_2.g is a static cache; the same holder keeps the delete icon in field d,
                // which kind 19 uses.
                var settingsIcon = p7.g_2.g
                // Builds the icon once and keeps it in the shared cache field.
                if (settingsIcon == null) {
                    // The builder gets 24 for each of its four size arguments and false for its
                    // boolean argument.
                    val builder = u1.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = o1.m0(o1.r_2.b)
                    // Commands are recorded on an e7.l_2 helper, and its accumulated list path.a
                    // is added to the builder together with the fill.
                    val path = e7.l_2(3)
                    path.m(19.14f, 12.94f)
                    path.f(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                    path.f(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                    path.l(2.03f, -1.58f)
                    path.f(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                    path.l(-1.92f, -3.32f)
                    path.f(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                    path.l(-2.39f, 0.96f)
                    path.f(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                    path.k(14.4f, 2.81f)
                    path.f(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                    path.j(-3.84f)
                    path.f(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                    path.k(9.25f, 5.35f)
                    path.e(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                    path.k(5.24f, 5.33f)
                    path.f(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                    path.k(2.74f, 8.87f)
                    path.e(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                    path.l(2.03f, 1.58f)
                    path.e(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                    path.o(0.02f, 0.64f, 0.07f, 0.94f)
                    path.l(-2.03f, 1.58f)
                    path.f(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                    path.l(1.92f, 3.32f)
                    path.f(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                    path.l(2.39f, -0.96f)
                    path.f(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                    path.l(0.36f, 2.54f)
                    path.f(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                    path.j(3.84f)
                    path.f(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                    path.l(0.36f, -2.54f)
                    path.f(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                    path.l(2.39f, 0.96f)
                    path.f(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                    path.l(1.92f, -3.32f)
                    path.f(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                    path.k(19.14f, 12.94f)
                    path.d()
                    path.m(12.0f, 15.6f)
                    path.f(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                    path.o(1.62f, -3.6f, 3.6f, -3.6f)
                    path.o(3.6f, 1.62f, 3.6f, 3.6f)
                    path.n(13.98f, 15.6f, 12.0f, 15.6f)
                    path.d()
                    u1.e_2.a(builder, path.a, fill)
                    // builder.b() produces the finished icon, and writing it back to the static
                    // field lets later calls skip the whole path build.
                    settingsIcon = builder.b()
                    p7.g_2.g = settingsIcon
                }
                // The tint is field f of the value read through composer.j(r0.a0_2.a) and cast to
                // r0.z_2; the flags 48 and 4 go with a null modifier.
                s0_2.b(settingsIcon, null, null, (composer.j(r0.a0_2.a) as r0.z_2).f, composer, 48, 4)
            } else {
                composer.U()
            }
            Unit
        }
        13 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // n6.a_2.d caches this icon the same way, and n6.a_2.p(), which kinds 14 and 16
                // use, comes from the same holder.
                var infoIcon = n6.a_2.d
                // Builds the icon once and keeps it in the shared cache field.
                if (infoIcon == null) {
                    // Uses the same builder settings as the settings icon; only the name and the
                    // path differ.
                    val builder = u1.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = o1.m0(o1.r_2.b)
                    val path = e7.l_2(3)
                    path.m(12.0f, 2.0f)
                    path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.o(4.48f, 10.0f, 10.0f, 10.0f)
                    path.o(10.0f, -4.48f, 10.0f, -10.0f)
                    path.n(17.52f, 2.0f, 12.0f, 2.0f)
                    path.d()
                    path.m(13.0f, 17.0f)
                    path.j(-2.0f)
                    path.r(-6.0f)
                    path.j(2.0f)
                    path.r(6.0f)
                    path.d()
                    path.m(13.0f, 9.0f)
                    path.j(-2.0f)
                    path.k(11.0f, 7.0f)
                    path.j(2.0f)
                    path.r(2.0f)
                    path.d()
                    u1.e_2.a(builder, path.a, fill)
                    infoIcon = builder.b()
                    n6.a_2.d = infoIcon
                }
                // Drawn exactly like the settings icon in kind 12.
                s0_2.b(infoIcon, null, null, (composer.j(r0.a0_2.a) as r0.z_2).f, composer, 48, 4)
            } else {
                composer.U()
            }
            Unit
        }
        14 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                val icon = n6.a_2.p()
                // The tint comes from o1.r_2.b with 0.55f and the same colour field f that the
                // plain icon branches use; kind 19 passes 0.78f with field w instead.
                val tint = o1.r_2.b(0.55f, (composer.j(r0.a0_2.a) as r0.z_2).f)
                // Passing a modifier built with 18 pairs with flag 432 and a final 0, while
                // branches with a null modifier pass 48 and 4.
                s0_2.b(icon, null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 18), tint, composer, 432, 0)
            } else {
                composer.U()
            }
            Unit
        }
        15 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                var arrowIcon = y1.c_2.a
                // Builds the icon once and keeps it in the shared cache field.
                if (arrowIcon == null) {
                    // The boolean argument is true here, unlike the settings, info and delete
                    // builders, which pass false.
                    val builder = u1.e_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fill = o1.m0(o1.r_2.b)
                    // Nodes go straight into a list of u1 node objects instead of being recorded
                    // through e7.l_2. Eight entries are added, the last being the shared u1.j_2.c,
                    // well below the capacity of 32.
                    val nodes = ArrayList<Any>(32)
                    nodes.add(u1.n_2(8.59f, 16.59f))
                    nodes.add(u1.m_2(13.17f, 12.0f))
                    nodes.add(u1.m_2(8.59f, 7.41f))
                    nodes.add(u1.m_2(10.0f, 6.0f))
                    nodes.add(u1.u_2(6.0f, 6.0f))
                    nodes.add(u1.u_2(-6.0f, 6.0f))
                    nodes.add(u1.u_2(-1.41f, -1.41f))
                    nodes.add(u1.j_2.c)
                    u1.e_2.a(builder, nodes, fill)
                    arrowIcon = builder.b()
                    // Cached in y1.c_2.a; kind 17 draws y1.c_2.x() from the same holder.
                    y1.c_2.a = arrowIcon
                }
                s0_2.b(arrowIcon, null, null, (composer.j(r0.a0_2.a) as r0.z_2).f, composer, 48, 4)
            } else {
                composer.U()
            }
            Unit
        }
        16 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Passes tint 0L with a final 8, unlike kind 14, which shares this icon but
                // computes a tint and passes 0.
                s0_2.b(n6.a_2.p(), null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 16), 0L, composer, 432, 8)
            } else {
                composer.U()
            }
            Unit
        }
        17 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                s0_2.b(y1.c_2.x(), null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 18), (composer.j(r0.a0_2.a) as r0.z_2).f, composer, 432, 0)
            } else {
                composer.U()
            }
            Unit
        }
        18 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Same as kind 17, except that the icon comes from p7.g_2.F().
                s0_2.b(p7.g_2.F(), null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 18), (composer.j(r0.a0_2.a) as r0.z_2).f, composer, 432, 0)
            } else {
                composer.U()
            }
            Unit
        }
        19 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                var deleteIcon = p7.g_2.d
                // Builds the icon once and keeps it in the shared cache field.
                if (deleteIcon == null) {
                    val builder = u1.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = o1.m0(o1.r_2.b)
                    val path = e7.l_2(3)
                    path.m(6.0f, 19.0f)
                    path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.j(8.0f)
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.q(7.0f)
                    path.i(6.0f)
                    path.r(12.0f)
                    path.d()
                    path.m(19.0f, 4.0f)
                    path.j(-3.5f)
                    path.l(-1.0f, -1.0f)
                    path.j(-5.0f)
                    path.l(-1.0f, 1.0f)
                    path.i(5.0f)
                    path.r(2.0f)
                    path.j(14.0f)
                    path.q(4.0f)
                    path.d()
                    u1.e_2.a(builder, path.a, fill)
                    deleteIcon = builder.b()
                    p7.g_2.d = deleteIcon
                }
                // Uses size 16 and a tint from field w scaled with 0.78f through o1.r_2.b, unlike
                // the other cached icons, which pass f unchanged and no modifier.
                s0_2.b(deleteIcon, null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 16), o1.r_2.b(0.78f, (composer.j(r0.a0_2.a) as r0.z_2).w), composer, 432, 0)
            } else {
                composer.U()
            }
            Unit
        }
        20 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // The only difference from kind 21 is that the size-15 modifier is passed through
                // p7.g_2.V with 180.0f.
                s0_2.b(p.d_2.t(), null, p7.g_2.V(androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 15), 180.0f), 0L, composer, 432, 8)
            } else {
                composer.U()
            }
            Unit
        }
        21 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                s0_2.b(p.d_2.t(), null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 15), 0L, composer, 432, 8)
            } else {
                composer.U()
            }
            Unit
        }
        22 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            // Emits nothing in either case; U is still called when R returns false, matching the
            // call pattern of the other composer branches.
            if (!composer.R(changed and 1, (changed and 3) != 2)) {
                composer.U()
            }
            Unit
        }
        23 -> {
            val composer = first as v0.r_2
            val changed = second as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Draws "+" using style field h, read through composer.j(a4_2.a) and cast to z3_2.
                o3_2.b("+", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(a4_2.a) as z3_2).h, composer, 6, 0, 131070)
            } else {
                composer.U()
            }
            Unit
        }
        24 -> {
            val density = first as Int
            val layoutDirection = second as LayoutDirection
            // (1 + -1.0f) is 0, so the result is 0 for every input; for example, 200 gives round(0
            // × 100) = 0. The layout direction is cast but does not affect the result.
            Math.round((1 + -1.0f) * ((density + 0) / 2.0f))
        }
        25 -> {
            val intSize = first as Int
            // The factor is -1 for Ltr and +1 for any other direction, so the result is 0 for Ltr
            // and the whole size otherwise. Example: size 101 with Rtl gives round(2 × 50.5) =
            // 101, while Ltr gives 0.
            Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (intSize / 2.0f))
        }
        26 -> {
            val boxWithConstraintsScopeImpl = first as x0_2
            val density = second as d3.c_2
            // Calls c on the x0_2 with the d3.c_2 and returns its result unchanged.
            boxWithConstraintsScopeImpl.c(density)
        }
        27 -> {
            val nullableHint = first as e1.b_2
            val holder = second as t0.i_2
            // The cast throws if holder.a.d() returns anything other than a Float, and a null
            // result also fails the cast.
            holder.a.d() as Float
        }
        28 -> {
            val nullableHint = first as e1.b_2
            val size = second as v.s_2
            // Both size.e.b and size.e.c must be b1_2 for the casts to pass; their h() values form
            // a two-element array, in that order, for x5.k_2.w0.
            x5.k_2.w0(arrayOf((size.e.b as b1_2).h(), (size.e.c as b1_2).h()))
        }
        else -> {
            val index = first as Int
            val line = second as String
            // Any Throwable from parsing or from the constructor is caught here, so one bad line
            // does not end the caller's processing of later lines.
            val parsed = try {
                WorkspaceJsonLine(index + 1, FilePreviews.parseJsonWithComments(line))
            } catch (e: Throwable) {
                null
            }
            // parsed is null only after the catch, so a failed line still yields a
            // WorkspaceJsonLine that carries just its line number.
            if (parsed == null) WorkspaceJsonLine(index + 1) else parsed
        }
    }
}
