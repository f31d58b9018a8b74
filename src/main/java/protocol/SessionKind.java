/*
 * Wraps a raw session-kind string, with two predefined values, "shell" and "opencode"; any other
 * string can be wrapped too.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SessionKind {
    public final String rawValue;

    public SessionKind(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final SessionKind SHELL = new SessionKind("shell");
    public static final SessionKind OPENCODE = new SessionKind("opencode");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionKind)) return false;
        SessionKind other = (SessionKind) o;
        // Equality is by string, so new SessionKind("shell") equals SHELL even though it is a
        // different object.
        return Intrinsics.areEqual(rawValue, other.rawValue);
    }

    @Override
    public int hashCode() {
        return rawValue.hashCode();
    }

    @Override
    public String toString() {
        return "RelayCatSessionKind(rawValue=" + rawValue + ")";
    }
}
