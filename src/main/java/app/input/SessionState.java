package app.input;

import java.util.concurrent.atomic.AtomicReference;

import v0.a1_2;

public final class SessionState {
    public final boolean enabled;
    /**
     * Holds the single pending job that SessionAction stage 0 swaps in.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final a1_2 level = new a1_2(0.0f);

    public SessionState(boolean enabled) {
        this.enabled = enabled;
    }
}
