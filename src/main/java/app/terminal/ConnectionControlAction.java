package app.terminal;

import app.relay.RelaySessionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import protocol.AppJoinIntent;

/**
 * controller is the session view model. Kind 0
 * connects with TAKEOVER, kind 1 first clears the pending error, and any other kind clears it and
 * disconnects.
 */
public final class ConnectionControlAction implements Function0 {
    public final int kind;
    public final RelaySessionViewModel controller;

    public ConnectionControlAction(RelaySessionViewModel controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.connect(AppJoinIntent.TAKEOVER);
                break;
            case 1: {
                RelaySessionViewModel manager = this.controller;
                manager.clearPendingError();
                manager.connect(AppJoinIntent.TAKEOVER);
                break;
            }
            default: {
                RelaySessionViewModel manager = this.controller;
                manager.clearPendingError();
                manager.disconnect();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
