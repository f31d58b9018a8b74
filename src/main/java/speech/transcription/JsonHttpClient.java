package speech.transcription;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import app.input.SessionAction;
import kotlin.Unit;
import protocol.PairingMaterial;

public final class JsonHttpClient {
    public final OkHttpClient client = new OkHttpClient();
    public static final MediaType JSON_MEDIA_TYPE;

    static {
        MediaType.Companion companion = MediaType.Companion;
        // Media type for JSON bodies, declaring UTF-8 as the charset.
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Asks the pairing's relay for a signed speech-recognition socket URL (SessionAction stage 8).
     * Blocks on the network: call it off the main thread.
     */
    public final RtasrUrlResponse connect(PairingMaterial material) {
        return (RtasrUrlResponse) new SessionAction(material, this, null, 8).invokeSuspend(Unit.INSTANCE);
    }
}
