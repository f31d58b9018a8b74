/*
 * Immutable selection defined by an anchor point and a focus point; the constructor rejects null
 * for either.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSelection {

    public final TerminalSelectionPoint anchor;

    public final TerminalSelectionPoint focus;

    public TerminalSelection(TerminalSelectionPoint anchor, TerminalSelectionPoint focus) {
        // Each check fails with an exception naming the parameter, so equals and hashCode below
        // can dereference both fields directly.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(focus, "focus");
        this.anchor = anchor;
        this.focus = focus;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalSelection)) return false;
        TerminalSelection that = (TerminalSelection) other;
        // Order matters: swapping anchor and focus gives an unequal selection.
        return this.anchor.equals(that.anchor) && this.focus.equals(that.focus);
    }

    public int hashCode() {
        return this.anchor.hashCode() * 31 + this.focus.hashCode();
    }

    public String toString() {
        return "TerminalSelection(anchor=" + this.anchor + ", focus=" + this.focus + ")";
    }
}
