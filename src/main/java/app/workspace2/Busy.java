/*
 * Stateless singleton WorkspacePreview variant; every Busy instance equals every other, so the
 * fixed hash code and the text Busy stay consistent with equals.
 */
package app.workspace2;

public final class Busy extends WorkspacePreview {
    public static final Busy INSTANCE = new Busy();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Busy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1076671640;
    }

    @Override
    public final String toString() {
        return "Busy";
    }
}
