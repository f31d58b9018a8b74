/*
 * Holds a relay URL, room id, 32-byte cliPublicKey, 16- or 32-byte pairing token and session kind,
 * and builds the app's connection URL from them. The constructor rejects bad key or token lengths.
 * buildUrl keeps the relay's scheme, authority, non-root path, unrelated query parameters and
 * fragment, and replaces room_id and role. Equality and hashing compare the byte arrays by
 * content.
 */
package protocol;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;
import util.AppUtils;

public final class PairingMaterial {
    public final String relayUrl;
    public final String roomId;
    public final byte[] cliPublicKey;
    public final byte[] pairingToken;
    public final SessionKind sessionKind;

    public PairingMaterial(String relayUrl, String roomId, byte[] cliPublicKey, byte[] pairingToken, SessionKind sessionKind) {
        Intrinsics.checkNotNullParameter(relayUrl, "relayUrl");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(sessionKind, "sessionKind");
        this.relayUrl = relayUrl;
        this.roomId = roomId;
        this.cliPublicKey = cliPublicKey;
        this.pairingToken = pairingToken;
        this.sessionKind = sessionKind;
        // Runs after the fields are set and throws IllegalArgumentException, so no instance with
        // bad lengths is returned; a 24-byte token fails, while 16 or 32 bytes pass.
        if (cliPublicKey.length != 32 || (pairingToken.length != 16 && pairingToken.length != 32)) {
            throw new IllegalArgumentException("Invalid pairing key length");
        }
    }

    public final String buildUrl() throws UnsupportedEncodingException, URISyntaxException {
        URI relay = new URI(this.relayUrl);
        String path;
        // A missing, empty or "/" path becomes "/ws"; any other path is kept as given.
        if (relay.getPath() != null && relay.getPath().length() != 0 && !Intrinsics.areEqual(relay.getPath(), "/")) {
            path = relay.getPath();
        } else {
            path = "/ws";
        }

        // Existing room_id and role parameters are dropped; fresh ones are appended below.
        String rawQuery = relay.getRawQuery();
        if (rawQuery == null) rawQuery = "";
        // Empty pieces, such as those from "a=1&&b=2" or a trailing "&", are dropped.
        Iterable<String> parts = kotlin.text.StringsKt.split(rawQuery, new String[]{"&"}, false, 0);
        java.util.ArrayList<String> filteredParts = new java.util.ArrayList<String>();
        for (String part : parts) {
            if (part.length() > 0) {
                filteredParts.add(part);
            }
        }

        java.util.ArrayList<String> kept = new java.util.ArrayList<String>();
        for (String part : filteredParts) {
            // A piece without "=" counts as all key. Keys are URL-decoded before the check, so an
            // encoded form of room_id is dropped too; if decoding throws, the raw key is compared
            // instead.
            String key = kotlin.text.StringsKt.substringBefore(part, "=", part);
            Object decodedKey;
            try {
                decodedKey = AppUtils.urlDecode(key);
            } catch (Throwable t) {
                decodedKey = kotlin.ResultKt.createFailure(t);
            }
            String actualKey = (String) ((decodedKey instanceof kotlin.Result.Failure) ? key : decodedKey);
            if (!actualKey.equals("room_id") && !actualKey.equals("role")) {
                kept.add(part);
            }
        }

        java.util.ArrayList<String> all = new java.util.ArrayList<String>(kept);
        String encodedRoomId = URLEncoder.encode(this.roomId, kotlin.text.Charsets.UTF_8.name());
        Intrinsics.checkNotNullExpressionValue(encodedRoomId, "encode(...)");
        // URLEncoder writes spaces as "+", and this turns them into "%20"; a literal "+" was
        // already encoded as "%2B", so only spaces change, for example "a b" becomes "a%20b".
        String encodedRoomIdPlus = kotlin.text.StringsKt.replace(encodedRoomId, "+", "%20", false);
        java.util.ArrayList<String> newParts = new java.util.ArrayList<String>();
        newParts.add("room_id=".concat(encodedRoomIdPlus));
        String encodedRole = URLEncoder.encode("app", kotlin.text.Charsets.UTF_8.name());
        Intrinsics.checkNotNullExpressionValue(encodedRole, "encode(...)");
        String encodedRolePlus = kotlin.text.StringsKt.replace(encodedRole, "+", "%20", false);
        newParts.add("role=".concat(encodedRolePlus));
        all.addAll(newParts);

        // Kept parameters come first in their original order, then room_id and role; the query
        // "x=1&role=cli" becomes "x=1&room_id=...&role=app".
        String query = kotlin.collections.CollectionsKt.joinToString(all, "&", "", "", -1, "...", null);
        // Rebuilding from scheme, authority and path drops the old query and fragment, keeps any
        // user info and port, and percent-encodes non-ASCII characters; the raw fragment is then
        // appended after the new query.
        URI baseUri = new URI(relay.getScheme(), relay.getAuthority(), path, null, null);
        String uriAscii = baseUri.toASCIIString();
        String rawFragment = relay.getRawFragment();
        String fragmentStr = rawFragment != null ? "#".concat(rawFragment) : null;
        if (fragmentStr == null) fragmentStr = "";
        return uriAscii + "?" + query + fragmentStr;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PairingMaterial)) return false;
        PairingMaterial that = (PairingMaterial) other;
        return Intrinsics.areEqual(this.relayUrl, that.relayUrl) && Intrinsics.areEqual(this.roomId, that.roomId) && Arrays.equals(this.cliPublicKey, that.cliPublicKey) && Arrays.equals(this.pairingToken, that.pairingToken) && Intrinsics.areEqual(this.sessionKind, that.sessionKind);
    }

    public final int hashCode() {
        int result = this.relayUrl.hashCode();
        result = ObjectSupport.mixString(result * 31, 31, this.roomId);
        result = (result + Arrays.hashCode(this.cliPublicKey)) * 31;
        result = (result + Arrays.hashCode(this.pairingToken)) * 31;
        return result + this.sessionKind.rawValue.hashCode();
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("PairingMaterial(relayUrl=");
        result.append(this.relayUrl);
        result.append(", roomId=");
        result.append(this.roomId);
        result.append(", cliPublicKey=");
        result.append(Arrays.toString(this.cliPublicKey));
        result.append(", pairingToken=");
        result.append(Arrays.toString(this.pairingToken));
        result.append(", sessionKind=");
        result.append(this.sessionKind);
        result.append(")");
        return result.toString();
    }
}
