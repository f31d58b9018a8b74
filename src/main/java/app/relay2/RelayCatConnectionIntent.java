/*
 * Three values carried by RelayCatConnectionAction and compared by identity there.
 */
package app.relay2;

public enum RelayCatConnectionIntent {
    CONNECT,
    DISCONNECT,
    NONE
}
