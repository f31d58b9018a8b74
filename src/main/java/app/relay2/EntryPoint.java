/*
 * Nine entry-point kinds, with no behaviour attached to them here.
 */
package app.relay2;

public enum EntryPoint {
    PROMOTION,
    DESKTOP,
    DESKTOP_DOWNLOAD,
    PHONE,
    TERMINAL,
    QR_CODE,
    LOCAL,
    ENCRYPTED,
    MIRROR
}
