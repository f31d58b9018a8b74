/*
 * Tests of RelayUiHelpers. errorStatusFor maps a thrown exception and a Language to a
 * ConnectionFailure with a category, a message and reconnect flags. relayErrorStatus does the same
 * from a relay's error text or ErrorCode. backoffDelay turns a jitter value and a retry index into
 * a ReconnectAttempt, or null once retries run out.
 */
package app.relay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import protocol.ErrorCode;
import protocol.ProtocolException;

/** J18: connection errors map to the user's message and a reconnect decision; retries back off. */
public class RelayUiHelpersTest {
    @Test
    public void mapsErrors() {
        // A ProtocolException is classed as a secure desync and asks for the terminal stream to be
        // reset.
        ConnectionFailure desync = RelayUiHelpers.errorStatusFor(new ProtocolException("x"), Language.EN);
        assertEquals(DisconnectReason.SECURE_DESYNC, desync.category);
        assertTrue(desync.shouldResetTerminalStream);

        // A failed TLS handshake stops reconnecting at once instead of backing off.
        ConnectionFailure tls = RelayUiHelpers.errorStatusFor(new javax.net.ssl.SSLHandshakeException("x"), Language.EN);
        assertTrue(tls.shouldStopReconnectImmediately);

        // The category comes from the message text "closed 1013 evicted"; the same input with
        // ZH_HANS gives the Simplified Chinese message.
        ConnectionFailure evicted = RelayUiHelpers.errorStatusFor(new RuntimeException("closed 1013 evicted"), Language.EN);
        assertEquals(DisconnectReason.EVICTED, evicted.category);
        assertEquals("Another device has connected and taken this session.", evicted.message);
        assertEquals("另一台设备已连接，当前已断开。",
                RelayUiHelpers.errorStatusFor(new RuntimeException("closed 1013 evicted"), Language.ZH_HANS).message);

        // An exception with no message still yields a message that names its class, and
        // reconnecting goes on.
        ConnectionFailure generic = RelayUiHelpers.errorStatusFor(new IllegalStateException(), Language.EN);
        assertTrue(generic.message.contains("IllegalStateException"));
        assertFalse(generic.shouldStopReconnectImmediately);

        // Text alone, with a null code, gives CLI_EXITED; the next line gets the same category
        // from empty text and the enum's seventh ErrorCode.
        ConnectionFailure offline = RelayUiHelpers.relayErrorStatus("cli not registered", Language.EN, null);
        assertEquals(DisconnectReason.CLI_EXITED, offline.category);
        assertEquals(offline.category, RelayUiHelpers.relayErrorStatus("", Language.EN, ErrorCode.values()[6]).category);
    }

    @Test
    public void backsOffWithJitterThenGivesUp() {
        // Base delays for retry indexes 0 to 6; jitter 0.5 yields exactly these.
        long[] seconds = {0, 1, 2, 4, 8, 15, 30};
        for (int i = 0; i < seconds.length; i++) {
            ReconnectAttempt attempt = RelayUiHelpers.backoffDelay(0.5, i);
            // attempt counts from 1, one more than the index.
            assertEquals(i + 1, attempt.attempt);
            assertEquals(seconds[i] * 1_000_000_000L, attempt.delayNanos);
        }
        // At index 4 (8 s), jitter 0.0 gives 6.4 s and 1.0 gives 9.6 s, consistent with a factor
        // of 0.8 + 0.4 × jitter.
        assertEquals(6_400_000_000L, RelayUiHelpers.backoffDelay(0.0, 4).delayNanos);
        assertEquals(9_600_000_000L, RelayUiHelpers.backoffDelay(1.0, 4).delayNanos);
        // Index 7 is past the seven delays, so no further attempt is given.
        assertNull(RelayUiHelpers.backoffDelay(0.5, 7));
    }
}
