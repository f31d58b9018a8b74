/*
 * Five connection states: disconnected, connecting, syncing, live and failed.
 */
package app.relay2;

/// 连接状态定义
public enum ConnectionStatus {
    DISCONNECTED, CONNECTING, SYNCING, LIVE, FAILED
}
