package app.workspace2;

import java.util.Objects;

/**
 * One branch of git_list_refs: the full ref name, its short name (the git_checkout reference),
 * "local" or "remote", and whether it is checked out.
 */
public final class WorkspaceGitRef {
    public final String name;
    public final String shortName;
    public final String type;
    public final boolean current;

    public WorkspaceGitRef(String name, String shortName, String type, boolean current) {
        this.name = name;
        this.shortName = shortName;
        this.type = type;
        this.current = current;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceGitRef)) {
            return false;
        }
        WorkspaceGitRef ref = (WorkspaceGitRef) other;
        return name.equals(ref.name) && shortName.equals(ref.shortName) && type.equals(ref.type) && current == ref.current;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, shortName, type, current);
    }

    @Override
    public String toString() {
        return "WorkspaceGitRef(name=" + name + ", shortName=" + shortName + ", type=" + type + ", current=" + current + ")";
    }
}
