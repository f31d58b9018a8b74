package app.relay2;

/**
 * The app's display language. SYSTEM follows the device locale (UiState.resolvedLanguage); the UI
 * texts come in English and Simplified Chinese.
 */
public enum Language {
    SYSTEM,
    EN,
    ZH_HANS;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The text for this language: the Chinese one for ZH_HANS, the English one otherwise. */
    public final String pick(String english, String chinese) {
        return this == ZH_HANS ? chinese : english;
    }
}
