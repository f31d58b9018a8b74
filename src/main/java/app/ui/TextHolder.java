package app.ui;

import androidx.compose.ui.text.AnnotatedString;

/** Keeps the original text and a current one that starts out as the original. */
public final class TextHolder {
    public final AnnotatedString original;
    /**
     * Only this field can be replaced; original is final.
     */
    public AnnotatedString current;
    public TextHolder(AnnotatedString original) { this.original = original; this.current = original; }
}
