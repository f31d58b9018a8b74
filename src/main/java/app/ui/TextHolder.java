package app.ui;

import app.ui.compose.Session;

/** Keeps the original text and a current one that starts out as the original. */
public final class TextHolder {
    public final Session original;
    /**
     * Only this field can be replaced; original is final.
     */
    public Session current;
    public TextHolder(Session original) { this.original = original; this.current = original; }
}
