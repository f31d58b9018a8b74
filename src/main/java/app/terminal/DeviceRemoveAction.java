package app.terminal;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.DeviceSession;
import app.relay.ItemOptions;
import state.RelaySessionViewModel;

public final class DeviceRemoveAction implements Function0 {
  public final ItemOptions options;
  public final DeviceSession session;
  public final Function0 onDone;

  public DeviceRemoveAction(ItemOptions options, DeviceSession session, Function0 onDone) {
    super();
    this.options = options;
    this.session = session;
    this.onDone = onDone;
  }

  @Override
  public Object invoke() {
    UUID id = this.session.id;
    // Throws ClassCastException unless options is a RelaySessionViewModel. The device is switched
    // first, then onDone runs.
    RelaySessionViewModel viewModel = (RelaySessionViewModel)this.options;
    viewModel.switchActiveDevice(id);
    this.onDone.invoke();
    return Unit.INSTANCE;
  }
}
