package app.relay2;

import protocol.ErrorCode;

/**
 * Table from ErrorCode ordinal to case label 1 through 13. Ordinals not listed stay 0 and fall
 * to a switch's default.
 */
public abstract class TerminalEventSwitchMap {

    /* Maps enum ordinals to switch case labels. */
    public static final int[] $SwitchMap$protocol$ErrorCode;

    static {
        int[] mapping = new int[ErrorCode.values().length];
        try {
            // Entries are keyed by ordinal, so reordering ErrorCode constants changes which
            // event each label matches. For example, ordinal 6 maps to 1 and ordinal 3 maps to 13.
            mapping[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$protocol$ErrorCode = mapping;
    }
}
