package app.config

import app.ui.n2_2
import app.ui.s3_2
import app.ui.z2_2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Toast

import e2.y0_2
import e2.z0_2

import i18n.AppLanguage

import java.util.ArrayList
import java.util.concurrent.CancellationException

import r0.k3_2

import app.workspace.g1_2
import app.workspace.m1_2

import ui.ImageResult
import ui.ImageScreenState
import ui.ImageStatus
import ui.ListScreenState

import v0.r1_2
import v0.u1_2

/**
 * Which branch runs depends on type; first, second and input must have the types that branch casts
 * them to, or invoke throws ClassCastException.
 */
class TaskDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The function-type casts in branches 4 and 11 cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> o1.g0_2.l(input as q1.d_2, first as o1.g0_2, (second as k3_2).a())
        1 -> {
            val context = first as Context
            val language = second as AppLanguage
            val oid = input as String
            (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("commit", oid))
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, language.text("Commit hash copied", "\u5df2\u590d\u5236\u63d0\u4ea4\u54c8\u5e0c"), 0).show()
        }
        2 -> {
            val listState = first as ListScreenState
            val language = second as AppLanguage
            val listScope = input as v.f
            v.f.a(listScope, d1.f(-1244985901, a3.a_2(6, listState, language), true))
            val projectFiles = listState.items
            val itemType = g1_2(2, projectFiles)
            val itemContent = m1_2(0, projectFiles)
            // The row count and both item lambdas read the same projectFiles list, so they always
            // agree on its size.
            listScope.b(projectFiles.size, null, itemType, d1.f(802480018, itemContent, true))
            if (listState.showFooter) {
                v.f.a(listScope, d1.f(-1485965864, r5.i_2(language, 17), true))
            }
            Unit
        }
        3 -> {
            val screenState = first as ImageScreenState
            val language = second as AppLanguage
            val error = input as Throwable
            // A cancelled save is not a failure, so no message is shown for CancellationException.
            if (error !is CancellationException) {
                screenState.showMessage(language.text("The image could not be saved.", "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25\u3002"))
            }
            Unit
        }
        4 -> {
            val onResult = first as (ImageResult) -> Unit
            val screenState = second as ImageScreenState
            onResult(input as ImageResult)
            // Status becomes READY only after onResult returns; if onResult throws, status stays
            // as it was.
            screenState.status.value = ImageStatus.READY
            Unit
        }
        5 -> {
            val node = first as t.h0_2
            val placeable = second as z0_2
            val placementScope = input as y0_2
            // Both paths pass the same coordinates from node.r and node.s; node.t only chooses
            // which placement call is made.
            if (node.t) {
                y0_2.k(placementScope, placeable, placementScope.P(node.r), placementScope.P(node.s))
            } else {
                y0_2.i(placementScope, placeable, placementScope.P(node.r), placementScope.P(node.s))
            }
        }
        6 -> {
            val offsetNode = first as t.i0_2
            val placeable = second as z0_2
            val placementScope = input as y0_2
            val offset = (offsetNode.r(placementScope) as d3.j_2).a
            if (offsetNode.s) {
                // offset packs x into the high 32 bits and y into the low 32 bits. For example,
                // 0x0000000A_00000014 gives x=10, y=20, and a low word of 0xFFFFFFFF gives y=-1.
                y0_2.m(placementScope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                y0_2.n(placementScope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
            }
        }
        7 -> {
            val node = first as t.j0_2
            val placeable = second as z0_2
            val placementScope = input as y0_2
            if (node.v) {
                y0_2.k(placementScope, placeable, placementScope.P(node.r), placementScope.P(node.s))
            } else {
                y0_2.i(placementScope, placeable, placementScope.P(node.r), placementScope.P(node.s))
            }
        }
        8 -> {
            val holder = first as t.y0_2
            val view = second as View
            val listener = holder.u
            // Listeners are attached only for the first user
            if (holder.t_3 == 0) {
                s3.o_2.a
                s3.j_2.b(view, listener)
                if (view.isAttachedToWindow) {
                    // A view that is already attached will not fire the attach callback for this
                    // listener, so insets are requested here directly.
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                s3.o_2.b(view, listener)
            }
            // Every user is counted, including the first, so later calls skip attaching while the
            // count is above zero.
            holder.t_3++
            z2_2(8, holder, view)
        }
        9 -> {
            val composition = first as v0.x_2
            val modifiedValues = second as j.m0?
            composition.A(input)
            // When modifiedValues is null, only the composition receives the value.
            modifiedValues?.a(input)
            Unit
        }
        10 -> {
            val recomposer = first as u1_2
            var closeCause = second as Throwable?
            var runnerCause = input as Throwable?
            synchronized(recomposer.b) {
                if (closeCause != null) {
                    if (runnerCause != null) {
                        if (runnerCause is CancellationException) {
                            runnerCause = null
                        }
                        if (runnerCause != null) {
                            closeCause.addSuppressed(runnerCause)
                        }
                    }
                } else {
                    closeCause = null
                }
                // The cause is stored before the state becomes ShutDown, and both happen in the
                // same lock.
                recomposer.d = closeCause
                recomposer.t.k(null, r1_2.ShutDown)
            }
            Unit
        }
        11 -> {
            val resolver = first as v2.k_2
            val request = second as v2.b0_2
            val onAsyncCompletion = input as (Any?) -> Any?
            val listAdapter = resolver.d
            val platformLoader = resolver.a
            val createDefaultTypeface = resolver.f
            val family = request.a
            var result: Any?
            if (family !is v2.m_2) {
                result = null
            } else {
                var fonts: List<*> = family.g
                val weight = request.b
                val style = request.c
                // Fonts matching both weight and style
                var matches = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    // Only the requested style is tested against 0, not the font's. With style 0
                    // every font of this weight matches; with any other style none do.
                    if ((font as v2.y_2).b == weight && style == 0) {
                        matches.add(font)
                    }
                }
                // With no exact-weight match, the list is first narrowed to style matches if there
                // are any, and then one weight is chosen by nearness.
                if (matches.isEmpty()) {
                    val styleMatches = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (style == 0) {
                            styleMatches.add(font)
                        }
                    }
                    if (!styleMatches.isEmpty()) {
                        fonts = styleMatches
                    }
                    val normalComparison = weight.a(v2.t_2.e)
                    val weightValue = weight.d
                    if (normalComparison < 0) {
                        // Below normal: nearest lighter weight, else nearest heavier
                        var lighter: v2.t_2? = null
                        var heavier: v2.t_2? = null
                        for (i in 0 until fonts.size) {
                            val candidate = (fonts[i] as v2.y_2).b
                            val candidateWeight = candidate.d
                            if (candidateWeight.compareTo(weightValue) < 0) {
                                if (lighter == null || candidateWeight.compareTo(lighter.d) > 0) {
                                    lighter = candidate
                                }
                            } else {
                                // Only reached when the candidate is not lighter, so <= here means
                                // an equal weight. The first equal font wins and scanning stops.
                                if (candidateWeight.compareTo(weightValue) <= 0) {
                                    lighter = candidate
                                    heavier = candidate
                                    break
                                }
                                if (heavier == null || candidateWeight.compareTo(heavier.d) < 0) {
                                    heavier = candidate
                                }
                            }
                        }
                        // For example, a request of 300 with fonts at 100, 200 and 500 picks 200.
                        // With only 500 available it picks 500.
                        if (lighter == null) {
                            lighter = heavier
                        }
                        matches = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            // Every font with the chosen weight is kept, in list order; only
                            // matches[0] is loaded below.
                            if ((font as v2.y_2).b == lighter) {
                                matches.add(font)
                            }
                        }
                    } else {
                        val medium = v2.t_2.f
                        if (weight.a(medium) > 0) {
                            // Above medium: nearest heavier weight, else nearest lighter
                            var lighter: v2.t_2? = null
                            var heavier: v2.t_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as v2.y_2).b
                                val candidateWeight = candidate.d
                                if (candidateWeight.compareTo(weightValue) < 0) {
                                    if (lighter == null || candidateWeight.compareTo(lighter.d) > 0) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateWeight.compareTo(weightValue) <= 0) {
                                        lighter = candidate
                                        heavier = candidate
                                        break
                                    }
                                    if (heavier == null || candidateWeight.compareTo(heavier.d) < 0) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // For example, a request of 700 with fonts at 400 and 900 picks 900.
                            // With only 400 available it picks 400.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matches = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as v2.y_2).b == lighter) {
                                    matches.add(font)
                                }
                            }
                        } else {
                            // Between normal and medium: weights up to medium first
                            var lighter: v2.t_2? = null
                            var heavier: v2.t_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as v2.y_2).b
                                if (candidate.d.compareTo(medium.d) <= 0) {
                                    val candidateWeight = candidate.d
                                    if (candidateWeight.compareTo(weightValue) < 0) {
                                        if (lighter == null || candidateWeight.compareTo(lighter.d) > 0) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight.compareTo(weightValue) <= 0) {
                                            lighter = candidate
                                            heavier = candidate
                                            break
                                        }
                                        if (heavier == null || candidateWeight.compareTo(heavier.d) < 0) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            // Within the capped range the nearest heavier weight wins. For
                            // example, a request of 450 with fonts at 300 and 500 picks 500; 300
                            // is used only if no font lies between 450 and medium.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matches = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as v2.y_2).b == lighter) {
                                    matches.add(font)
                                }
                            }
                            // Empty only when no font is at or below medium, or when fonts is
                            // empty.
                            if (matches.isEmpty()) {
                                // Then weights from medium upwards
                                val lowerBound = v2.t_2.f
                                var lighterAbove: v2.t_2? = null
                                var heavierAbove: v2.t_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as v2.y_2).b
                                    if (lowerBound == null || candidate.d.compareTo(lowerBound.d) >= 0) {
                                        val candidateWeight = candidate.d
                                        if (candidateWeight.compareTo(weightValue) < 0) {
                                            if (lighterAbove == null || candidateWeight.compareTo(lighterAbove.d) > 0) {
                                                lighterAbove = candidate
                                            }
                                        } else {
                                            if (candidateWeight.compareTo(weightValue) <= 0) {
                                                lighterAbove = candidate
                                                heavierAbove = candidate
                                                break
                                            }
                                            if (heavierAbove == null || candidateWeight.compareTo(heavierAbove.d) < 0) {
                                                heavierAbove = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavierAbove != null) {
                                    lighterAbove = heavierAbove
                                }
                                matches = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as v2.y_2).b == lighterAbove) {
                                        matches.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                // Both the lookup and the store hold cache.g, but the load between them does not.
                // Concurrent callers may therefore load the same font twice.
                val cache = listAdapter.a
                val loadResult: Pair<List<*>?, Any?>
                if (matches.size > 0) {
                    val font = matches[0] as v2.y_2
                    var typeface: Any? = null
                    run load@{
                        // Cached results, including failed loads, skip loading
                        synchronized(cache.g as r7.a_2) {
                            val key = v2.f(font)
                            var entry = (cache.e as j.t_2).a(key) as v2.e_2?
                            if (entry == null) {
                                entry = (cache.f as j.l0_2).g(key) as v2.e_2?
                            }
                            if (entry != null) {
                                typeface = entry.a
                                return@load
                            }
                        }
                        typeface = try {
                            platformLoader.b(font)
                        } catch (error: Exception) {
                            createDefaultTypeface.k(request)
                        }
                        val key = v2.f(font)
                        synchronized(cache.g as r7.a_2) {
                            // A null typeface is stored in cache.f and a non-null one in cache.e,
                            // so a failed load is not retried while its entry remains.
                            if (typeface == null) {
                                (cache.f as j.l0_2).m(key, v2.e_2(null))
                            } else {
                                (cache.e as j.t_2).b(key, v2.e_2(typeface))
                            }
                        }
                    }
                    // A cached null still resolves to the default typeface here.
                    val loaded = typeface ?: createDefaultTypeface.k(request)
                    val styled = o0.a_2.k0(request.d, loaded, font, request.b, request.c)
                    loadResult = Pair(null, styled)
                } else {
                    // When no font matches, the request's default typeface is used.
                    loadResult = Pair(null, createDefaultTypeface.k(request))
                }
                val pendingFonts = loadResult.first
                val resolvedTypeface = loadResult.second
                if (pendingFonts == null) {
                    result = v2.d0_2(resolvedTypeface, true)
                } else {
                    val asyncLoader = v2.d_2(pendingFonts, resolvedTypeface, request, listAdapter.a, onAsyncCompletion, platformLoader)
                    v6.x_2.q(listAdapter.b, null, n2_2(asyncLoader, null, 16), 1)
                    result = v2.c0_2(asyncLoader)
                }
            }
            // A null or v2.g_2 family uses the unnamed default family, a v2.v_2 family uses its
            // name, and any other family type throws.
            if (result == null) {
                val platformAdapter = resolver.e.d as r7.a_2
                val requestFamily = request.a
                val style = request.c
                val weight = request.b
                var platformResult: v2.d0_2? = null
                run platform@{
                    val typeface: Typeface?
                    if (requestFamily != null && requestFamily !is v2.g_2) {
                        if (requestFamily !is v2.v_2) {
                            platformResult = null
                            return@platform
                        }
                        // When adapter a is 6, the family name is passed unchanged, with no suffix
                        // lookup.
                        typeface = when (platformAdapter.a) {
                            6 -> r7.a_2.e(requestFamily.g, weight, style)
                            else -> {
                                // Weight-suffixed family name first, then the plain one
                                var familyName = requestFamily.g
                                // Integer division gives the bucket: 100–199 adds -thin, 200–399
                                // adds -light, 500–599 adds -medium and 800–1099 adds -black.
                                // 400–499 and 600–799 add nothing.
                                val weightBucket = weight.d / 100
                                if (weightBucket >= 0 && weightBucket < 2) {
                                    familyName = familyName + "-thin"
                                } else if (2 <= weightBucket && weightBucket < 4) {
                                    familyName = familyName + "-light"
                                } else if (weightBucket != 4) {
                                    if (weightBucket == 5) {
                                        familyName = familyName + "-medium"
                                    } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                        familyName = familyName + "-black"
                                    }
                                }
                                var named: Typeface? = null
                                if (familyName.length != 0) {
                                    named = r7.a_2.f(familyName, weight, style)
                                    // If a suffixed name resolves to the same typeface as the
                                    // default style or the unnamed family, it counts as unknown
                                    // and the plain family name is tried instead.
                                    if (named == Typeface.create(Typeface.DEFAULT, o5.b0_2.x(weight, style))
                                            || named == r7.a_2.f(null, weight, style)) {
                                        named = null
                                    }
                                }
                                if (named == null) {
                                    named = r7.a_2.f(requestFamily.g, weight, style)
                                }
                                named
                            }
                        }
                    } else {
                        typeface = when (platformAdapter.a) {
                            6 -> r7.a_2.e(null, weight, style)
                            else -> r7.a_2.f(null, weight, style)
                        }
                    }
                    platformResult = v2.d0_2(typeface, true)
                }
                // Only the unsupported-family branch leaves this null.
                if (platformResult == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = platformResult
            }
            result
        }
        12 -> {
            val requestCache = first as s3_2
            val request = second as v2.b0_2
            val finalResult = input as v2.e0_2
            synchronized(requestCache.e as r7.a_2) {
                // A result for which c() is true is stored for its request; otherwise the
                // request's entry is removed. Both happen under requestCache.e.
                if (finalResult.c()) {
                    (requestCache.f_2 as j.t_2).b(request, finalResult)
                } else {
                    (requestCache.f_2 as j.t_2).c(request)
                }
            }
            Unit
        }
        13 -> {
            val holder = first as w.k0_2
            val key = second
            holder.f.i(key)
            z2_2(9, holder, key)
        }
        14 -> w.k0_2(first as e1.g_2, input as Map<*, *>, second as e1.e_2)
        else -> {
            val context = first as w6.d_2
            val block = second as b.c_2
            // Only pending posts of this block are removed; if the block has already run, nothing
            // changes.
            context.f.removeCallbacks(block)
            Unit
        }
    }
}
