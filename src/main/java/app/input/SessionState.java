/*
 * Holds an enabled flag fixed at construction, an atomic reference that starts empty, and a
 * Compose float state starting at 0.
 */
package app.input;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class SessionState {
    public final boolean enabled;
    public final AtomicReference pending = new AtomicReference(null);
    public final ParcelableSnapshotMutableFloatState level = new ParcelableSnapshotMutableFloatState(0.0f);

    public SessionState(boolean enabled) {
        this.enabled = enabled;
    }
}
