package app.relay2;

import java.util.List;

/** A terminal shortcut: the button title and the text it sends. */
public final class RelayCatShortcut {
    public final String title;
    public final String value;

    public RelayCatShortcut(String title, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
    }

    public static final List SPECIAL_KEYS = kotlin.collections.ArraysKt.asList(new RelayCatShortcut[]{new RelayCatShortcut("Enter", "\r"), new RelayCatShortcut("Esc", "\u001b"), new RelayCatShortcut("⌫", "\u007f"), new RelayCatShortcut("↑", "\u001b[A"), new RelayCatShortcut("↓", "\u001b[B"), new RelayCatShortcut("←", "\u001b[D"), new RelayCatShortcut("→", "\u001b[C"), new RelayCatShortcut("Tab", "\t"), new RelayCatShortcut("Ctrl+C", "\u0003"), new RelayCatShortcut("Del", "\u001b[3~")});
    public static final List CONTINUE_SHORTCUTS = kotlin.collections.CollectionsKt.listOf(new RelayCatShortcut("继续↵", "继续\r"));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelayCatShortcut)) {
            return false;
        }
        RelayCatShortcut other = (RelayCatShortcut) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = title.hashCode() * 31;
        return value.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "RelayCatShortcut(title=" + title + ", value=" + value + ")";
    }
}
