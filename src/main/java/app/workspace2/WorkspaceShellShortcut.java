/*
 * A labelled key shortcut for a shell: a title to show and the text it carries, such as a control
 * character, compared on both.
 */
package app.workspace2;

public final class WorkspaceShellShortcut {
    public final String title;
    public final String value;

    public WorkspaceShellShortcut(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceShellShortcut)) {
            return false;
        }
        WorkspaceShellShortcut other = (WorkspaceShellShortcut) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // The title hash is weighted by 31 and the value hash added, so two shortcuts with title
        // and value swapped usually hash differently.
        int i = this.title.hashCode() * 31;
        return this.value.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "WorkspaceShellShortcut(title=" + this.title + ", value=" + this.value + ")";
    }
}
