package speech.transcription;

import e7.q_2;
import e7.s_2;

public final class JsonHttpClient {
    public final s_2 client = new s_2();
    public static final q_2 JSON_MEDIA_TYPE;

    static {
        t6.h_2 companion = q_2.c;
        // Media type for JSON bodies, declaring UTF-8 as the charset.
        JSON_MEDIA_TYPE = n6.a_2.o("application/json; charset=utf-8");
    }
}
