/*
 * Immutable row holding an EntryPoint icon, a title and a detail string, with value equality over
 * all three. Only the icon is checked for null. hashCode calls detail.hashCode() directly, so
 * detail is expected to be non-null.
 */
package app.relay2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class RelayCatAboutRow {

    public final EntryPoint icon;

    public final String title;

    public final String detail;

    public RelayCatAboutRow(EntryPoint entryPoint, String title, String detail) {
        Intrinsics.checkNotNullParameter(entryPoint, "icon");
        this.icon = entryPoint;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayCatAboutRow)) {
            return false;
        }
        RelayCatAboutRow relayCatAboutRow = (RelayCatAboutRow) other;
        // The icon is compared by reference, not with equals.
        if (this.icon != relayCatAboutRow.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, relayCatAboutRow.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, relayCatAboutRow.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The icon hash times 31 is combined with the title through ObjectSupport.hashString, and
        // then the detail hash is added.
        return this.detail.hashCode() + ObjectSupport.hashString(this.icon.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelayCatAboutRow(icon=").append(this.icon).append(", title=").append(this.title).append(", detail=");
        // ObjectSupport.finish appends the detail and the closing parenthesis and returns the
        // built string.
        return ObjectSupport.finish(builder, this.detail, ")");
    }
}
