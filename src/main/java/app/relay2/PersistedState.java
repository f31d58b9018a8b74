/*
 * Immutable snapshot of app state to persist: the session list, the active session id, a map of
 * terminal snapshots, language, terminal font size and family, the keep-awake flag, the connection
 * timeout in seconds, and custom shortcuts. activeSessionId is the only reference field that may
 * be null. The constructor rejects null for every other reference argument through Kotlin's
 * Intrinsics checks. equals, hashCode and toString cover all nine fields in declaration order.
 */
package app.relay2;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PersistedState {
    /**
     * These are raw List and Map types, so element types are not enforced here. Equality and
     * hashing rely on the collections' own equals and hashCode.
     */
    public final List sessions;
    public final java.util.UUID activeSessionId;
    public final Map terminalSnapshots;
    public final Language language;
    public final double terminalFontSize;
    public final FontFamily terminalFont;
    public final boolean keepScreenAwake;
    public final double connectionTimeoutSeconds;
    public final List customShortcuts;

    public PersistedState(List sessions, java.util.UUID activeSessionId, Map terminalSnapshots, Language language, double terminalFontSize, FontFamily terminalFont, boolean keepScreenAwake, double connectionTimeoutSeconds, List customShortcuts) {
        // Each check throws, naming the parameter, if that argument is null, and all checks run
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(terminalSnapshots, "terminalSnapshots");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(terminalFont, "terminalFont");
        Intrinsics.checkNotNullParameter(customShortcuts, "customShortcuts");
        this.sessions = sessions;
        // This is the one reference argument left unchecked, so a null id is stored as given;
        // equals and hashCode both handle null for it.
        this.activeSessionId = activeSessionId;
        this.terminalSnapshots = terminalSnapshots;
        this.language = language;
        this.terminalFontSize = terminalFontSize;
        this.terminalFont = terminalFont;
        this.keepScreenAwake = keepScreenAwake;
        this.connectionTimeoutSeconds = connectionTimeoutSeconds;
        this.customShortcuts = customShortcuts;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PersistedState s)) return false;
        // The doubles are compared with Double.compare rather than ==. As a result NaN equals NaN
        // and 0.0 differs from -0.0, which matches the Double.hashCode values used in hashCode.
        return java.util.Objects.equals(sessions, s.sessions)
            && java.util.Objects.equals(activeSessionId, s.activeSessionId)
            && java.util.Objects.equals(terminalSnapshots, s.terminalSnapshots)
            && java.util.Objects.equals(language, s.language)
            && java.lang.Double.compare(terminalFontSize, s.terminalFontSize) == 0
            && java.util.Objects.equals(terminalFont, s.terminalFont)
            && keepScreenAwake == s.keepScreenAwake
            && java.lang.Double.compare(connectionTimeoutSeconds, s.connectionTimeoutSeconds) == 0
            && java.util.Objects.equals(customShortcuts, s.customShortcuts);
    }

    @Override public int hashCode() {
        // Each field is added and then multiplied by 31 in declaration order. A null
        // activeSessionId contributes 0.
        int result = sessions.hashCode() * 31;
        result = (result + (activeSessionId == null ? 0 : activeSessionId.hashCode())) * 31;
        result = (terminalSnapshots.hashCode() + result) * 31;
        result = (language.hashCode() + result) * 31;
        result = (java.lang.Double.hashCode(terminalFontSize) + result) * 31;
        // Two fields are folded in one step. terminalFont is added and multiplied, then the
        // boolean hash (1231 for true, 1237 for false) is added and multiplied again.
        result = ((terminalFont.hashCode() + result) * 31 + java.lang.Boolean.hashCode(keepScreenAwake)) * 31;
        result = (java.lang.Double.hashCode(connectionTimeoutSeconds) + result) * 31;
        return customShortcuts.hashCode() + result;
    }

    @Override public String toString() {
        // The text label reads RelayCatPersistedState, not the class name.
        return "RelayCatPersistedState(" +
            "sessions=" + java.util.Objects.toString(sessions) + ", " +
            "activeSessionId=" + java.util.Objects.toString(activeSessionId) + ", " +
            "terminalSnapshots=" + java.util.Objects.toString(terminalSnapshots) + ", " +
            "language=" + java.util.Objects.toString(language) + ", " +
            "terminalFontSize=" + java.lang.Double.toString(terminalFontSize) + ", " +
            "terminalFont=" + java.util.Objects.toString(terminalFont) + ", " +
            "keepScreenAwake=" + java.lang.Boolean.toString(keepScreenAwake) + ", " +
            "connectionTimeoutSeconds=" + java.lang.Double.toString(connectionTimeoutSeconds) + ", " +
            "customShortcuts=" + java.util.Objects.toString(customShortcuts) + ")";
    }


}
