/*
 * Static protocol capabilities for this side of the connection: the advertised protocol versions
 * and restore strategies. It also holds a builder for the failure reported when the two sides
 * disagree on the protocol version.
 */
package app.relay2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.UStringsKt;
import protocol.RestoreStrategy;

public abstract class ProtocolCompatibility {

    /**
     * Only protocol version 2 is advertised. The element is a boxed kotlin.UShort, which Java can
     * only obtain through parsing.
     */
    public static final List protocolVersions = CollectionsKt.listOf(UStringsKt.toUShortOrNull("2"));

    /**
     * Two restore strategies, listed with TERMINAL_STATE first and SNAPSHOT_RECOVERY second.
     */
    public static final List restoreStrategies = CollectionsKt.listOf(new RestoreStrategy[]{
            RestoreStrategy.TERMINAL_STATE,
            RestoreStrategy.SNAPSHOT_RECOVERY
    });

    /**
     * Builds a ConnectionFailure whose English and Chinese messages both embed versions verbatim;
     * language.pick chooses between them, and the failure carries the non-retryable
     * PROTOCOL_INCOMPATIBLE reason.
     */
    public static ConnectionFailure protocolIncompatibleAlert(String versions, Language language) {
        Intrinsics.checkNotNullParameter(language, "language");

        return new ConnectionFailure(
                language.pick(
                        "This app and the computer's relaycat CLI speak incompatible protocol versions: " + versions + ". Update both sides to the latest release.",
                        "手机 App 与电脑端 relaycat CLI 的协议版本不兼容：" + versions + "。请将两端升级到最新版本。"
                ),
                true,
                DisconnectReason.PROTOCOL_INCOMPATIBLE,
                12
        );
    }
}
