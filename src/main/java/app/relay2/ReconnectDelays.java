/*
 * Backoff steps in seconds: zero first, roughly doubling, ending at 30.
 */
package app.relay2;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class ReconnectDelays {
    public static final List<Long> BACKOFF_SECONDS = ArraysKt.asList(new Long[]{0L, 1L, 2L, 4L, 8L, 15L, 30L});
}
