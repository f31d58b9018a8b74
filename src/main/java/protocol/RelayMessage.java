package protocol;

/**
 * An outer relay frame: RelayJoin, PeerJoined, PeerLeft, RelayData, Ack, RelayError, or one of the
 * unit frames JoinAccepted, SessionEvicted, Ping and Pong.
 */
public sealed interface RelayMessage permits RelayJoin, PeerJoined, PeerLeft, RelayData, Ack, RelayError, JoinAccepted, SessionEvicted, Ping, Pong {
}
