package speech.transcription;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class JsonHttpClient {
    public final OkHttpClient client = new OkHttpClient();
    public static final MediaType JSON_MEDIA_TYPE;

    static {
        MediaType.Companion companion = MediaType.Companion;
        // Media type for JSON bodies, declaring UTF-8 as the charset.
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    }
}
