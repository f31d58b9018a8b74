/*
 * Item content lambda for a lazy list of device sessions. For each index it fetches the
 * RelayCatSession and reads three things from UiState: whether that session is the active one, its
 * connection state and the language. It then renders FormComposablesKt.DeviceItem. The remove and
 * status callbacks are stored as remembered values in the composer, so they are rebuilt only when
 * their inputs change.
 */
package app.terminal;

import java.util.UUID;

import app.ui.actions.SessionStatusAction;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import app.relay2.ConnectionState;
import app.relay2.RelayCatSession;
import app.relay2.Language;
import kotlin.jvm.internal.Intrinsics;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;

public final class LazyDeviceItem implements Function4 {
  /**
   * Must hold a RelayCatSession at every index the lazy list asks for, because invoke casts the
   * element without checking it.
   */
  public final List devices;
  public final UiState state;
  public final RelaySessionViewModel options;
  public final Function0 onRemoved;
  /**
   * Shared with every SessionStatusAction this lambda builds.
   */
  public final MutableState flags;

  public LazyDeviceItem(
          List devices,
          UiState state,
          RelaySessionViewModel options,
          Function0 onRemoved,
          MutableState flags) {
    this.devices = devices;
    this.state = state;
    this.options = options;
    this.onRemoved = onRemoved;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object first, Object second, Object third, Object fourth) {
    LazyItemScope itemScope = (LazyItemScope)first;
    int index = ((Number)second).intValue();
    Composer composer = (Composer)third;
    int changed = ((Number)fourth).intValue();
    int dirty;
    // Bits 1-2 (mask 6) describe itemScope. When the caller left them unset, composer.changed
    // picks 4 (changed) or 2 (same).
    if ((changed & 6) == 0) {
      dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    // Bits 4-5 (mask 48) do the same for index: 32 if it changed, 16 if it did not.
    if ((changed & 48) == 0) {
      dirty |= composer.changed(index) ? 32 : 16;
    }

    // Mask 147 is 128|16|2|1. For example, with changed 128 and both inputs the same, dirty is 146
    // and the item is skipped; with changed 0, dirty is 18 and the item is drawn.
    if ((dirty & 147) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    // An index outside the list throws IndexOutOfBoundsException.
    RelayCatSession session = (RelayCatSession)this.devices.get(index);
    composer.startReplaceGroup(-96261237);
    UUID id = session.id;
    UiState state = this.state;
    // Intrinsics.areEqual is null-safe, so a null activeSessionId leaves every row unselected.
    boolean selected = Intrinsics.areEqual(id, state.activeSessionId);
    ConnectionState connection = state.connectionStateFor(session.id);
    Language language = state.resolvedLanguage();
    RelaySessionViewModel options = this.options;
    // Uses the non-short-circuit | so every changed check runs in the same order on every
    // composition. Skipping one would shift the composer's slots.
    boolean invalid = composer.changedInstance(options) | composer.changedInstance(session);
    Function0 onRemoved = this.onRemoved;
    boolean removeInvalid = invalid | composer.changed(onRemoved);
    Object removeAction = composer.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // Rebuilds the callback when an input changed or when the slot is still empty, which is the
    // case on first composition.
    if (removeInvalid || removeAction == empty) {
      removeAction = new DeviceRemoveAction(options, session, onRemoved);
      composer.updateRememberedValue(removeAction);
    }

    Function0 remove = (Function0)removeAction;
    // The status action depends only on the session, so only the session is checked for it.
    boolean sessionChanged = composer.changedInstance(session);
    Object statusAction = composer.rememberedValue();
    if (sessionChanged || statusAction == empty) {
      statusAction = new SessionStatusAction(session, this.flags);
      composer.updateRememberedValue(statusAction);
    }

    // Passes 0 as the changed flags, so DeviceItem gets no hints and compares its parameters
    // itself.
    FormComposablesKt.DeviceItem(session, selected, connection, language, remove, (Function0)statusAction, composer, 0);
    composer.endReplaceGroup();
    return Unit.INSTANCE;
  }
}
