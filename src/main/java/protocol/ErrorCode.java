package protocol;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Code of a relay error frame. The app reacts by ordinal (RelayUiHelpers.relayErrorStatus through
 * TerminalEventSwitchMap), so the order is fixed: 6 CLI not online, 10 rate limited, 1, 2, 8 and 9
 * relay temporarily unavailable, 0, 4, 5, 7 and 11 rejected (pair again), 12 evicted, 3 oversized
 * frame. The constant names and wire strings are not in the code; these snake_case names are
 * chosen from the meanings. An unknown code on the wire decodes as no code.
 */
public enum ErrorCode {
    UNAUTHORIZED("unauthorized"),
    INTERNAL_ERROR("internal_error"),
    RELAY_UNAVAILABLE("relay_unavailable"),
    FRAME_TOO_LARGE("frame_too_large"),
    INVALID_ROOM("invalid_room"),
    INVALID_PROOF("invalid_proof"),
    CLI_NOT_REGISTERED("cli_not_registered"),
    INVALID_ADMISSION("invalid_admission"),
    ROOM_BUSY("room_busy"),
    SLOW_CONSUMER("slow_consumer"),
    RATE_LIMITED("rate_limited"),
    INVALID_ROLE("invalid_role"),
    EVICTED("evicted");

    public static final List<ErrorCode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** Wire-format value. */
    public final String wireName;

    ErrorCode(String wireName) {
        this.wireName = wireName;
    }
}
