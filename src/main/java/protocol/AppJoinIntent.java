package protocol;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The join frame's app_join_intent: RESUME for a normal connect (also the decoder's default when
 * the key is missing), TAKEOVER when the user takes the session over from another device. The wire
 * strings are not in the code; "resume" and "takeover" are chosen here.
 */
public enum AppJoinIntent {
    RESUME("resume"),
    TAKEOVER("takeover");

    public static final List<AppJoinIntent> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** Wire-format value. */
    public final String wireName;

    AppJoinIntent(String wireName) {
        this.wireName = wireName;
    }
}
