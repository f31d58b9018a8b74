/*
 * Value holder for the four strings of a permission alert, title, message, cancelTitle and
 * settingsTitle, with field-by-field equality, hashing and text form.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAlertContent {
    public final String title;
    public final String message;
    public final String cancelTitle;
    public final String settingsTitle;

    /**
     * Arguments are stored as given without null checks.
     */
    public PermissionAlertContent(String title, String message, String cancelTitle, String settingsTitle) {
        this.title = title;
        this.message = message;
        this.cancelTitle = cancelTitle;
        this.settingsTitle = settingsTitle;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionAlertContent)) return false;
        PermissionAlertContent that = (PermissionAlertContent) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.cancelTitle, that.cancelTitle)) return false;
        if (!Intrinsics.areEqual(this.settingsTitle, that.settingsTitle)) return false;
        return true;
    }

    /**
     * Folds the four string hashes in declaration order with multiplier 31; equals compares the
     * same four fields, so equal alerts share a hash.
     */
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + cancelTitle.hashCode();
        result = 31 * result + settingsTitle.hashCode();
        return result;
    }

    /**
     * Prints every field by name in declaration order inside a fixed prefix.
     */
    public String toString() {
        return "RelayCatPermissionAlertContent(" + ("title=" + title + ", message=" + message + ", cancelTitle=" + cancelTitle + ", settingsTitle=" + settingsTitle) + ")";
    }
}
