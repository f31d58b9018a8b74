package app.ui.compose

import app.workspace2.WorkspaceMarkdownDocument

/**
 * kind picks the branch; any value outside 0 to 21 falls to the last branch.
 */
class SwitchMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                return c3.e_2(o as Int)
            }
            1 -> {
                val l = o as List<*>
                // Needs a list whose first two elements are non-null; a null element throws.
                return c3.s_2((l[0] as c3.r_2?)!!.a, (l[1] as Boolean?)!!)
            }
            2 -> {
                val it = o as Boolean
                // Reads the value; the result is unused.
                r5.r0_2.c
                return Unit
            }
            3 -> {
                val it = o as app.relay2.RelayCatSession
                return it.id
            }
            4 -> {
                val measurable = o as o2.k_2?
                // Reads the value; the result is unused.
                s0.b_2.a
                return Unit
            }
            5 -> {
                val node = o as g2.e2_2?
                val parent = node as s0.b0_2
                // The node must be an s0.b0_2; s is cleared before it is passed on.
                parent.s = false
                g2.f.n(parent)
                return false
            }
            6 -> {
                val it = o as app.workspace2.WorkspaceDirectoryEntry
                return it.path
            }
            7 -> {
                val it = o as app.workspace2.WorkspaceGitChange
                // Two spaces separate status from path.
                return "${it.status.uppercase()}  ${it.path}"
            }
            8 -> {
                o as Throwable
                return Unit
            }
            9 -> {
                return (o as app.workspace2.WorkspaceGitRef).name
            }
            10 -> {
                // The prefix keeps staged and unstaged keys for one path distinct.
                return "staged:${(o as app.workspace2.WorkspaceGitChange).path}"
            }
            11 -> {
                return "unstaged:${(o as app.workspace2.WorkspaceGitChange).path}"
            }
            12 -> {
                return (o as app.workspace2.WorkspaceGitHistoryItem).oid
            }
            13 -> {
                val last = x5.l_2.Y(o as List<app.workspace2.WorkspaceSourceLine>)
                return last?.number ?: 0
            }
            14 -> {
                o as e2.y0_2?
                return Unit
            }
            15 -> {
                return t0.i_2(m.c_2(o as Float, m.d_2.j, null, 12))
            }
            16 -> {
                o as Int
                return null
            }
            17 -> {
                val l = o as List<*>
                return v.s_2(l[0] as Int, l[1] as Int)
            }
            18 -> {
                o as w.n0?
                return Unit
            }
            19 -> {
                o!!
                // Always fails the cast.
                throw ClassCastException()
            }
            20 -> {
                val request = o as p8.t_2
                // Reads the value; the result is unused.
                WorkspaceMarkdownDocument.blockPlugins
                return o8.c_2.E(request)
            }
            21 -> {
                return (o as app.workspace2.SourceSegment).text
            }
            else -> {
                // Returns null rather than throwing when the value is not a v6.r_2.
                return (o as b6.f?) as? v6.r_2
            }
        }
    }

    /**
     * Fixes kind at 18; both arguments are unused.
     */
    constructor(i: Int, state: v.l_2) : this(18)

    /**
     * Fixes kind at 19, so every invoke throws.
     */
    constructor(value: d3.e_2) : this(19)
}
