package app.terminal;

import app.relay.ItemOptions;
import app.relay.RelaySessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import protocol.MessageType;

/**
 * controller must be a RelaySessionManager at runtime, or invoke throws ClassCastException. Kind 0
 * connects with TAKEOVER, kind 1 first clears the pending error, and any other kind clears it and
 * disconnects.
 */
public final class ActionLambda2 implements Function0 {
    public final int kind;
    public final ItemOptions controller;

    public ActionLambda2(ItemOptions controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RelaySessionManager) this.controller).connect(MessageType.TAKEOVER);
                break;
            case 1: {
                RelaySessionManager manager = (RelaySessionManager) this.controller;
                manager.clearPendingError();
                manager.connect(MessageType.TAKEOVER);
                break;
            }
            default: {
                RelaySessionManager manager = (RelaySessionManager) this.controller;
                manager.clearPendingError();
                manager.disconnect();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
