/*
 * Stateless singleton variant of WorkspacePreview whose equality is by type alone: any Binary
 * equals any other, hashes to one fixed constant and prints as Binary.
 */
package app.workspace2;

public final class Binary extends WorkspacePreview {
    public static final Binary INSTANCE = new Binary();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Binary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 394421680;
    }

    @Override
    public final String toString() {
        return "Binary";
    }
}
