/*
 * Android calls onAvailable and onLost once this callback is registered with ConnectivityManager.
 * Each handler sets networkAvailable before calling refreshRoomState, so the refresh sees the new
 * value.
 */
package app.relay;

import android.net.ConnectivityManager;
import android.net.Network;

import dev.sytevio.relaycat.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feeds network changes into the activity's view model. Available marks the network available;
 * lost keeps it available only while another network is active.
 */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;
    public final ConnectivityManager connectivityManager;

    public NetworkWatcher(MainActivity activity, ConnectivityManager connectivityManager2) {
        this.activity = activity;
        this.connectivityManager = connectivityManager2;
    }

    /**
     * Whichever branch runs, activity.reconnectPending ends true. When a stop was requested or a
     * reconnect was already pending, the session is also driven forward unless the view model is
     * closed. It calls resumeSession when the view model has no reconnect pending, and
     * finishResume otherwise.
     */
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        int i = MainActivity.DEFAULT_STATE;
        final RelaySessionViewModel viewModel = this.activity.getViewModel();
        viewModel.networkAvailable = true;
        viewModel.refreshRoomState();
        if (this.activity.stopRequested || this.activity.reconnectPending) {
            this.activity.reconnectPending = true;
            final RelaySessionViewModel viewModel2 = this.activity.getViewModel();
            viewModel2.networkAvailable = true;
            viewModel2.refreshRoomState();
            if (viewModel2.closed) {
                return;
            }
            if (!viewModel2.reconnectPending) {
                viewModel2.resumeSession();
            } else {
                viewModel2.finishResume();
            }
        } else {
            this.activity.reconnectPending = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        int i = MainActivity.DEFAULT_STATE;
        final RelaySessionViewModel viewModel = this.activity.getViewModel();
        final android.net.Network active_network = this.connectivityManager.getActiveNetwork();
        // getActiveNetwork is read at the moment of the loss, and a null result sets the flag
        // false.
        viewModel.networkAvailable = active_network != null;
        viewModel.refreshRoomState();
    }
}
