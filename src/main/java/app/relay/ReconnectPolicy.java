/*
 * Three reconnect policies, with ordinals 0 to 2 in declaration order.
 */
package app.relay;

public enum ReconnectPolicy {
    IGNORE,
    FAIL_ONLY,
    RECONNECT
}
