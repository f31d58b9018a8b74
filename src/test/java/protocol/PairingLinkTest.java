package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.util.CoreUtils;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;

/** J5: the pairing link is parsed into pairing material, which builds the relay's WebSocket URL. */
public class PairingLinkTest {
    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            data[i] = (byte) (i * 7 + 1);
        }
        return data;
    }

    private static String base64Url(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    private static String link(String relay, byte[] pubkey, byte[] token, String kind) {
        String url = "relaycat://pair?relay=" + URLEncoder.encode(relay, StandardCharsets.UTF_8) + "&room=room%201"
                + "&pubkey=" + base64Url(pubkey) + "&token=" + base64Url(token);
        return kind == null ? url : url + "&kind=" + kind;
    }

    @Test
    public void parsesLinkAndBuildsRelayUrl() throws Exception {
        PairingMaterial material = CoreUtils.parsePairingUrl(
                link("wss://relay.example:8443/base?x=1&room_id=old#frag", bytes(32), bytes(16), "build-v2.1"));

        assertEquals("wss://relay.example:8443/base?x=1&room_id=old#frag", material.relayUrl);
        assertEquals("room 1", material.roomId);
        assertArrayEquals(bytes(32), material.cliPublicKey);
        assertArrayEquals(bytes(16), material.pairingToken);
        assertEquals("build-v2.1", material.sessionKind.rawValue);
        // The old room_id is replaced, role=app is added, the fragment stays last.
        assertEquals("wss://relay.example:8443/base?x=1&room_id=room%201&role=app#frag", material.buildUrl());
    }

    @Test
    public void defaultsAndRejections() throws Exception {
        PairingMaterial plain = CoreUtils.parsePairingUrl(link("ws://127.0.0.1:9000", bytes(32), bytes(32), null));
        assertEquals(SessionKind.SHELL, plain.sessionKind);
        assertEquals("ws://127.0.0.1:9000/ws?room_id=room%201&role=app", plain.buildUrl());

        assertMessage("Invalid pairing URL", () -> CoreUtils.parsePairingUrl(
                link("ws://h", bytes(32), bytes(16), null).replace("relaycat://", "https://")));
        assertMessage("Invalid pairing URL", () -> CoreUtils.parsePairingUrl(
                link("ws://h", bytes(32), bytes(16), null).replaceAll("&token=[^&]*", "")));
        assertMessage("Invalid session kind", () -> CoreUtils.parsePairingUrl(link("ws://h", bytes(32), bytes(16), "Build")));
        assertMessage("Invalid session kind", () -> CoreUtils.parsePairingUrl(link("ws://h", bytes(32), bytes(16), "-x")));
        assertMessage("Invalid pairing key length", () -> CoreUtils.parsePairingUrl(link("ws://h", bytes(31), bytes(16), null)));
        assertMessage("Invalid pairing key length", () -> CoreUtils.parsePairingUrl(link("ws://h", bytes(32), bytes(20), null)));
    }

    private static void assertMessage(String message, org.junit.function.ThrowingRunnable call) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
    }
}
