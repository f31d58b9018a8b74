/*
 * Watches device orientation sensor events and, when the display's rotation changes, stores the
 * new rotation in the shared RotationTracker and schedules a delayed callback on the scanner view.
 * Events are dropped until the tracker holds both a window manager and a callback.
 */
package app.scanner;

import camera.RotationTracker;
import app.ui.MultiTypeDelegate;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import androidx.lifecycle.y_2;

import com.journeyapps.barcodescanner.BarcodeView;

public final class DisplayRotationListener extends OrientationEventListener {
    public final RotationTracker host;

    public DisplayRotationListener(RotationTracker tracker, Context context) {
        // Sensor rate 3 is SensorManager's normal delay.
        super(context, 3);
        this.host = tracker;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        RotationTracker tracker = this.host;
        WindowManager windowManager = (WindowManager) tracker.windowManager;
        MultiTypeDelegate callback = (MultiTypeDelegate) tracker.callback;
        if (windowManager != null) {
            if (callback != null) {
                int rotation = windowManager.getDefaultDisplay().getRotation();
                // Only the display rotation counts, not the raw degrees, so tilts that keep the
                // same rotation post nothing, and each change posts once because lastRotation is
                // updated first.
                if (rotation != tracker.lastRotation) {
                    tracker.lastRotation = rotation;
                    // Handle the new rotation a little later on the view's handler.
                    ((BarcodeView) callback.target).f.postDelayed(new y_2(9, callback), 250L);
                }
            }
        }
    }
}
