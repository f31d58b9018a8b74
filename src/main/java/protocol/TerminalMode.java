package protocol;

/**
 * Terminal mode switched by SetMode. TerminalSemanticState handles exactly ordinal 0 (bracketed
 * paste) and 1 (application cursor); the alternate screen has its own op, SwitchAltScreen.
 */
public enum TerminalMode {
    BRACKETED_PASTE,
    APPLICATION_CURSOR;
}
