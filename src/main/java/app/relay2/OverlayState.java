/*
 * Two overlay modes: dimmed, or showing a connecting state.
 */
package app.relay2;

public enum OverlayState {
    DIMMED,
    CONNECTING
}
