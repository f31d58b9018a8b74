/*
 * Zero-argument click callback, built for each device row by LazyDeviceItem. It makes the captured
 * session the active device on the view model and then runs onDone.
 */
package app.terminal;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.relay2.RelayCatSession;
import app.relay.RelaySessionViewModel;

public final class DeviceRemoveAction implements Function0 {
  public final RelaySessionViewModel options;
  public final RelayCatSession session;
  public final Function0 onDone;

  public DeviceRemoveAction(RelaySessionViewModel options, RelayCatSession session, Function0 onDone) {
    super();
    this.options = options;
    this.session = session;
    this.onDone = onDone;
  }

  @Override
  public Object invoke() {
    // The id is read when the callback runs, not when it is built, so it reflects the session's id
    // at click time.
    UUID id = this.session.id;
    // The device is switched first, then onDone runs.
    RelaySessionViewModel viewModel = this.options;
    viewModel.switchActiveDevice(id);
    this.onDone.invoke();
    return Unit.INSTANCE;
  }
}
