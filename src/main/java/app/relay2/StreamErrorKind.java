/*
 * Four stream failure kinds: network, peer unavailable, secure stream desync and stop.
 */
package app.relay2;

/// 流错误类型定义
public enum StreamErrorKind {
    NETWORK_FAILURE, PEER_UNAVAILABLE, SECURE_STREAM_DESYNC, STOP_ERROR
}
