/*
 * Link-quality levels, declared from disconnected through connecting to poor, fair and good.
 */
package app.relay2;

public enum LinkQuality {
    DISCONNECTED,
    CONNECTING,
    POOR,
    FAIR,
    GOOD;

}
