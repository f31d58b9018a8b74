package app.terminal;

import java.util.UUID;

import actions.SessionStatusAction;
import androidx.compose.foundation.lazy.LazyItemScope;
import immutable.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import app.relay2.ConnectionState;
import model.DeviceSession;
import app.relay2.Language;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyValue;
import runtime.FlagState;
import app.relay.ItemOptions;
import app.relay.UiState;

/**
 * Lazy list item content that renders the device at the given index with remembered remove and
 * status actions.
 */
public final class LazyDeviceItem implements Function4 {
  public final ItemList devices;
  public final UiState state;
  public final ItemOptions options;
  public final Function0 onRemoved;
  public final FlagState flags;

  public LazyDeviceItem(
          ItemList devices,
          UiState state,
          ItemOptions options,
          Function0 onRemoved,
          FlagState flags) {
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
    // When the caller leaves bits 6 unset, the scope is compared here: 4 means changed, 2 means
    // same. Bits 48 do the same for the index with 32 and 16.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      dirty |= composer.changed(index) ? 32 : 16;
    }

    // Skips when every checked group reports unchanged, that is when dirty & 147 equals 146.
    if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    DeviceSession session = (DeviceSession)this.devices.get(index);
    // The two remembered values are read in a fixed order inside this group. That order must stay
    // the same across recompositions.
    composer.startReplaceableGroup(-96261237);
    UUID id = session.id;
    UiState state = this.state;
    boolean selected = id.equals(state.selectedId);
    ConnectionState connection = state.connectionStateFor(session.id);
    Language language = state.resolvedLanguage();
    ItemOptions options = this.options;
    boolean invalid = composer.changedInstance(options) | composer.changedInstance(session);
    Function0 onRemoved = this.onRemoved;
    boolean removeInvalid = invalid | composer.changed(onRemoved);
    Object removeAction = composer.rememberedValue();
    EmptyValue empty = ComposerEmpty.INSTANCE;
    // Rebuilt when options, session or onRemoved change, or on first composition when the slot
    // still holds the empty sentinel.
    if (removeInvalid || removeAction == empty) {
      removeAction = new DeviceRemoveAction(options, session, onRemoved);
      composer.updateRememberedValue(removeAction);
    }

    Function0 remove = (Function0)removeAction;
    boolean sessionChanged = composer.changedInstance(session);
    Object statusAction = composer.rememberedValue();
    // Depends only on session, so a different flags instance alone does not rebuild it.
    if (sessionChanged || statusAction == empty) {
      statusAction = new SessionStatusAction(session, this.flags);
      composer.updateRememberedValue(statusAction);
    }

    FormComposablesKt.DeviceItem(session, selected, connection, language, remove, (Function0)statusAction, composer, 0);
    composer.endGroup(false);
    return Unit.INSTANCE;
  }
}
