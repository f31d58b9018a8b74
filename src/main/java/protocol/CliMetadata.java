/*
 * Holds a project path and an optional project id, with value equality over both fields.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class CliMetadata {
    public final String projectPath;
    public final String projectId;

    public CliMetadata(String projectPath, String projectId) {
        this.projectPath = projectPath;
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CliMetadata)) {
            return false;
        }
        CliMetadata cliMetadata = (CliMetadata)other;
        // Intrinsics.areEqual is null-safe, so two null project ids count as equal.
        if (!Intrinsics.areEqual(this.projectPath, cliMetadata.projectPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectId, cliMetadata.projectId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // projectPath is hashed directly and must be non-null here, while a null projectId
        // contributes 0; for example a null id gives projectPath.hashCode() * 31.
        int n = this.projectPath.hashCode();
        String string = this.projectId;
        return n * 31 + (string == null ? 0 : string.hashCode());
    }

    @Override
    public final String toString() {
        return "CliMetadata(projectPath=" + this.projectPath + ", projectId=" + this.projectId + ")";
    }
}
