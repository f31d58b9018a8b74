/*
 * Updates the shell list and the selection in SessionState from a relay reply and then notifies
 * the RelaySessionViewModel, with the behaviour chosen by kind. Kind 0 reads a single snapshot map
 * with a descriptor. Kind 1 clears the shells whatever the reply holds. Any other kind reads a
 * list of shells. The store is always changed before the view model callback runs, at most one
 * shell is ever stored, and when a list reply holds no shell a new shell session is requested
 * after clearing.
 */
package app.workspace;

import java.util.List;

import app.relay.RelaySessionViewModel;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.WorkspaceShellDescriptor;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;
import util.AppUtils;

public final class ShellSnapshotHandler implements kotlin.jvm.functions.Function1
{
    /**
     * 0 handles a snapshot, 1 a clear, and any other value a shell list.
     */
    public final int kind;
    public final SessionState store;
    public final app.relay.RelaySessionViewModel navigator;

    public ShellSnapshotHandler(int kind, app.relay.RelaySessionViewModel navigator, SessionState store)
    {
        this.kind = kind;
        this.store = store;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object obj)
    {
        switch (this.kind)
        {
            case 0:
                WorkspaceTaggedValue tagged = (WorkspaceTaggedValue)obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagged, "tagged");
                JsonValue jsonValue = tagged.value;
                MapValue mapValue = jsonValue instanceof MapValue ? (MapValue)jsonValue : null;
                if (mapValue == null)
                {
                    throw new IllegalStateException("Invalid Shell snapshot");
                }
                // The descriptor must itself be a map; a missing or differently typed field throws
                // "Missing Shell descriptor".
                JsonValue descriptorValue = mapValue.findField("descriptor");
                MapValue mapValue2 = descriptorValue instanceof MapValue ? (MapValue)descriptorValue : null;
                if (mapValue2 == null)
                {
                    throw new IllegalStateException("Missing Shell descriptor");
                }
                WorkspaceShellDescriptor descriptor = AppUtils.toShell(mapValue2);
                // The snapshot replaces the whole shell list with just this one shell.
                List descriptorList = kotlin.collections.CollectionsKt.listOf(descriptor);
                SessionState state = this.store;
                state.shells.setValue(descriptorList);
                state.selectedShellId.setValue(descriptor.shellId);
                ((RelaySessionViewModel)this.navigator).onShellLoaded();
                break;
            case 1:
                // The reply is only checked for null; its content does not affect the clearing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((WorkspaceTaggedValue)obj, "it");
                kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
                SessionState settingsState = this.store;
                settingsState.shells.setValue(empty);
                settingsState.selectedShellId.setValue(null);
                ((RelaySessionViewModel)this.navigator).onShellCleared();
                break;
            default:
                SessionState sessionState = this.store;
                androidx.compose.runtime.MutableState selectedState = sessionState.selectedShellId;
                androidx.compose.runtime.MutableState shellsState = sessionState.shells;
                WorkspaceTaggedValue workspaceTaggedValue = (WorkspaceTaggedValue)obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceTaggedValue, "tagged");
                List descriptors = AppUtils.toShellList(workspaceTaggedValue);
                app.relay.RelaySessionViewModel navigatorRef = this.navigator;
                // Only the first shell of the list is kept: three descriptors leave a one-element
                // list with the first one selected.
                WorkspaceShellDescriptor shellDescriptor = (WorkspaceShellDescriptor)kotlin.collections.CollectionsKt.firstOrNull(descriptors);
                // When firstOrNull yields null, the shells are set to the empty list and the selection is cleared.
                if (shellDescriptor == null)
                {
                    shellsState.setValue(kotlin.collections.EmptyList.INSTANCE);
                    selectedState.setValue(null);
                    RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel)navigatorRef;
                    relaySessionViewModel.onShellCleared();
                    // With no shell available, the state is cleared and onShellCleared runs before
                    // createShellSession is called with the same view model and store.
                    ChatComposables.createShellSession(relaySessionViewModel, sessionState);
                } else {
                    List shellList = kotlin.collections.CollectionsKt.listOf(shellDescriptor);
                    shellsState.setValue(shellList);
                    selectedState.setValue(shellDescriptor.shellId);
                    ((RelaySessionViewModel)navigatorRef).onShellLoaded();
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
